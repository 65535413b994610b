/*
 * Drives a classic round through Device and checks that raw touches reach GameScreen. A press
 * starts the round and claims pointer 0. Two moves shift the stick, a release frees the pointer,
 * and a press at the top right opens PauseScreen.
 */
package landario.stickball;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
    @Rule
    public final Device device = new Device();

    @Test
    public void pressDragAndReleaseReachTheScreenWithTheirPointerAndCoordinates() {
        device.menu();
        device.tap(364, 380);
        GameScreen game = device.waitForScreen(GameScreen.class);

        device.press(500, 400);
        device.waitFor("the round to start", () -> game.state == GameScreen.States.Running);
        assertEquals(0, game.pointer);
        // y is read only once the round runs, so any change after it comes from the two moves
        // alone.
        float y = game.stick.y;
        device.move(500, 450);
        device.move(500, 480);
        device.waitFor("the stick to follow", () -> game.stick.y != y);
        // Expects 30 units, the gap between the moves at 450 and 480, not the 80 from the press at
        // 400.
        assertEquals(y + 30, game.stick.y, 0.001);
        device.release(500, 480);
        device.waitFor("the pointer to be let go", () -> game.pointer == -1);

        device.press(960, 50);
        device.waitForScreen(PauseScreen.class);
    }
}
