package landario.stickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import impl.AndroidGame;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Rule
    public final Device device = new Device();

    /**
     * The ball bounces on the stick before the first tap too; the bounce plays the impact sound
     * through the game's SoundPool until the menu's sound icon turns it off.
     */
    @Test
    public void bounceSoundsOnlyWhileTheSoundIconIsOn() {
        AndroidGame game = device.menu();
        ShadowSoundPool pool = Shadow.extract(ReflectionHelpers.getField(game.getAudio(), "soundPool"));
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(pool, "playedSounds");
        int impact = ReflectionHelpers.getField(Assets.impact, "soundId");
        device.tap(364, 380);
        GameScreen first = device.waitForScreen(GameScreen.class);
        device.waitFor("the bounce sound", () -> played.size() > 0);
        // Robolectric gives every sound loaded from a descriptor the id 0; the volume tells the
        // impact (1) from impactsmall (0.01), and no boom can play before the first tap.
        assertEquals(impact, played.get(0).soundId);
        assertEquals(1, played.get(0).leftVolume, 0);

        device.press(500, 400);
        device.waitFor("the round to start", () -> first.state == GameScreen.States.Running);
        device.press(960, 50);
        device.waitForScreen(PauseScreen.class);
        device.tap(734, 384);
        device.waitForScreen(StartScreen.class);
        device.tap(290, 560);
        device.waitFor("sound off", () -> !Settings.isZvuk);
        pool.clearPlayed();
        device.tap(364, 380);
        GameScreen round = device.waitForScreen(GameScreen.class);
        device.waitFor("a bounce", () -> round.ball.vY < 0);
        device.waitMs(50);
        assertEquals(0, played.size());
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
