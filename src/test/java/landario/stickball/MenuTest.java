package landario.stickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Rule
    public final Device device = new Device();

    @Test
    public void soundIconFlipsTheSoundFlag() {
        device.menu();
        device.tap(290, 560);
        device.waitFor("sound off", () -> !Settings.isZvuk);
        device.tap(290, 560);
        device.waitFor("sound on", () -> Settings.isZvuk);
    }

    @Test
    public void helpStaysOverTheMenuUntilTheNextTap() {
        device.menu();
        StartScreen menu = (StartScreen) device.screen();
        device.tap(438, 560);
        device.waitFor("the help", () -> menu.what);
        // The tap that closes the help lands on START, which stays untouched.
        device.tap(364, 380);
        device.waitFor("the help to close", () -> !menu.what);
        assertTrue(device.screen() instanceof StartScreen);
    }

    @Test
    public void leaderboardShowsWhenSignedInAndSignsInOtherwise() {
        device.menu();
        assertTrue(Settings.mGoogleApiClient.isConnected());
        device.tap(586, 560);
        device.waitFor("the leaderboard", () -> !device.started.isEmpty());
        assertEquals(Games.Leaderboards.ACTION_SHOW, device.started.get(0).getAction());

        Settings.mGoogleApiClient = new GoogleApiClient.Builder(device.game()).addConnectionCallbacks(device.game()).build();
        device.started.clear();
        device.tap(586, 560);
        device.waitFor("signing in", () -> Settings.mGoogleApiClient.isConnected());
        assertFalse(Settings.mShouldResolve);
        assertTrue(device.started.isEmpty());
    }
}
