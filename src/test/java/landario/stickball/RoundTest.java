/*
 * Plays whole rounds of each mode through Device and checks Settings and the screens that follow.
 * round and pausedRound are shared steps that ServicesTest also calls, and every test here first
 * reaches the menu with device.menu(). round picks a mode by the x of its tap at y 380: 364 is
 * classic, 512 fast and 660 dark, each paired with its own game-over class.
 */
package landario.stickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import framework.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    @Rule
    public final Device device = new Device();

    /**
     * From the menu button to the game-over screen: a tap starts the round, the player waits for
     * a triangle or two to come in, then drags the stick off the bottom.
     */
    static <T extends Screen> T round(Device device, float modeX, long survive, Class<T> gameOver) {
        device.tap(modeX, 380);
        // Waits for StartScreen to go, not for a given class, so one helper serves every mode's
        // round screen.
        device.waitFor("the round", () -> !(device.screen() instanceof StartScreen));
        device.tap(512, 600);
        // A score of 0 is taken as the sign that the first tap began counting.
        device.waitFor("the first tap", () -> Settings.score == 0);
        // survive is how long the player lasts before losing. Callers pass 1000 or 1400 ms and
        // then expect a score above zero.
        device.waitMs(survive);
        device.drag(600, 300, 600, 760);
        // The class passed in decides which mode's game-over screen the drag must lead to.
        return device.waitForScreen(gameOver);
    }

    /** From the menu: a tap starts a classic round, and the pause icon pauses it. */
    static GameScreen pausedRound(Device device) {
        device.tap(364, 380);
        GameScreen game = device.waitForScreen(GameScreen.class);
        device.tap(512, 600);
        device.waitFor("the round to start", () -> game.state == GameScreen.States.Running);
        device.tap(960, 50);
        device.waitForScreen(PauseScreen.class);
        return game;
    }

    @Test
    public void classicRoundCountsTheScoreAndRaisesTheBest() {
        device.menu();
        round(device, 364, 1400, GameOver.class);
        assertTrue(Settings.score > 0);
        // Holds only if bestscore began below this score. The fast and dark tests show it starts
        // at 0.
        assertEquals(Settings.score, Settings.bestscore);

        device.tap(438, 384);
        // Each button adds one Intent to device.started, so waiting for counts 1 and 2 also fixes
        // the order: index 0 is rating and index 1 is sharing.
        device.waitFor("rating", () -> device.started.size() == 1);
        device.tap(290, 384);
        device.waitFor("sharing", () -> device.started.size() == 2);
        Intent rate = device.started.get(0);
        Intent share = device.started.get(1);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market", rate.getData().getScheme());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I scored " + Settings.score + " "));

        device.tap(734, 384);
        device.waitForScreen(StartScreen.class);
    }

    @Test
    public void fastRoundCountsTheScoreAndRaisesTheFastBest() {
        device.menu();
        round(device, 512, 1000, GameOverFast.class);
        assertTrue(Settings.score > 0);
        assertEquals(Settings.score, Settings.bestfast);
        // A fast round raises only bestfast, and the classic best stays apart at 0.
        assertEquals(0, Settings.bestscore);

        // On this game-over screen the button at 586 starts another fast round, while 734 returns
        // to the menu after the other modes.
        device.tap(586, 384);
        device.waitForScreen(FastScreen.class);
    }

    @Test
    public void darkRoundCountsTheScoreAndRaisesTheDarkBest() {
        device.menu();
        round(device, 660, 1400, GameOverDark.class);
        assertTrue(Settings.score > 0);
        assertEquals(Settings.score, Settings.bestdark);
        assertEquals(0, Settings.bestscore);

        device.tap(734, 384);
        device.waitForScreen(StartScreen.class);
    }

    @Test
    public void pauseMenuResumesTheSameRoundAndExitsToTheMenu() {
        device.menu();
        GameScreen game = pausedRound(device);
        device.tap(586, 384);
        // Resuming must bring back the very same GameScreen instance, so the round goes on rather
        // than restarting.
        device.waitFor("the round to resume", () -> device.screen() == game);
        assertSame(GameScreen.States.Running, game.state);

        device.tap(960, 50);
        device.waitForScreen(PauseScreen.class);
        device.tap(734, 384);
        device.waitForScreen(StartScreen.class);
    }
}
