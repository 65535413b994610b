/*
 * Launches MainActivity and follows its hand-off. LANDARIO is the first screen, then Straight
 * becomes the game while MainActivity finishes, and the menu appears.
 */
package landario.stickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import impl.AndroidGame;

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
        AndroidGame main = device.launch(MainActivity.class);
        assertTrue(device.screen() instanceof LANDARIO);
        device.waitFor("Straight", () -> device.game() instanceof Straight);
        assertTrue(main.isFinishing());
        device.waitForScreen(StartScreen.class);
        // Both lay out the same 1024x768 units on the same display.
        assertEquals(device.game().scaleX, main.scaleX, 0f);
        // A delta of 0 demands identical scale factors in both activities, not merely close ones.
        assertEquals(device.game().scaleY, main.scaleY, 0f);
    }
}
