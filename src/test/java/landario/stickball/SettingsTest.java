/*
 * Checks that the best scores and the sound switch survive leaving the game. It sets them on the
 * menu, leaves, starts a fresh process with Device.newProcess, and reads them back from Settings
 * once the menu returns.
 */
package landario.stickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Device device = new Device();

    @Test
    public void bestScoresAndSoundComeBackAfterThePlayerLeavesAndReturns() {
        device.menu();
        // Sound is turned off through the menu icon, while the three best scores below are written
        // straight into Settings.
        device.tap(290, 560);
        device.waitFor("sound off", () -> !Settings.isZvuk);
        Settings.bestscore = 12;
        Settings.bestfast = 7;
        Settings.bestdark = 5;
        device.leave();

        Device.newProcess();
        device.menu();
        assertEquals(12, Settings.bestscore);
        assertEquals(7, Settings.bestfast);
        assertEquals(5, Settings.bestdark);
        assertFalse(Settings.isZvuk);
    }
}
