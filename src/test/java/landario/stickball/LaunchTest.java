package landario.stickball;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final Device device = new Device();

    @Test
    public void mainActivityHandsOnToStraightWhichReachesTheMenu() {
        device.launch(MainActivity.class);
        assertTrue(device.screen() instanceof LANDARIO);
        device.waitFor("Straight", () -> device.game() instanceof Straight);
        device.waitForScreen(StartScreen.class);
    }
}
