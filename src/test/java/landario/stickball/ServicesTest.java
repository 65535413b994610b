package landario.stickball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import impl.AndroidGame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public final Device device = new Device();

    @Test
    public void removeAdsUnpaidChangesNothing() {
        AndroidGame game = device.menu();
        device.tap(734, 560);
        device.waitForScreen(BillingScreen.class);
        device.waitFor("the purchase flow to end", () -> ShadowLog.getLogsForTag("billing").stream()
                .anyMatch(log -> log.msg.startsWith("Purchase finished: IabResult: User canceled.")));
        device.waitMs(100);
        assertEquals(0, Settings.isRADS);
        assertTrue(device.screen() instanceof BillingScreen);
        assertTrue(game.mHelper != null);
    }

    @Test
    public void removeAdsOwnedRemovesTheAdsAndReturnsToTheMenu() {
        AndroidGame game = device.menu();
        // The store answers on the main thread, so the purchase is recorded before it turns.
        device.touch(MotionEvent.ACTION_DOWN, 734, 560);
        device.touch(MotionEvent.ACTION_UP, 734, 560);
        while (!(device.screen() instanceof BillingScreen))
            Device.sleep(5);
        game.mHelper.recordPurchase("remove_ads");
        StartScreen menu = device.waitForScreen(StartScreen.class);
        assertEquals(1, Settings.isRADS);
        assertFalse(device.bannerShown());

        // The remove-ads icon is gone; the sound tap after it shows that the tap was handled.
        device.tap(734, 560);
        device.tap(290, 560);
        device.waitFor("sound off", () -> !Settings.isZvuk);
        assertSame(menu, device.screen());
    }

    /**
     * The banner is on the menu, leaves when a round starts and is back at game over; a pause
     * shows the interstitial that was loaded at the start.
     */
    @Test
    public void bannerAndInterstitialFollowTheScreens() {
        device.menu();
        device.waitFor("the banner on the menu", () -> device.bannerShown());
        assertTrue(Settings.adsLarge.isLoaded());
        RoundTest.pausedRound(device);
        device.waitFor("the interstitial to show", () -> !Settings.adsLarge.isLoaded());

        device.tap(734, 384);
        device.waitForScreen(StartScreen.class);
        device.tap(364, 380);
        device.waitFor("the banner to leave", () -> !device.bannerShown());
        device.drag(600, 300, 600, 760);
        device.waitForScreen(GameOver.class);
        device.waitFor("the banner", () -> device.bannerShown());
    }

    @Test
    public void reviveAfterTheVideoGoesOnWithTheSameScore() {
        device.menu();
        // The videos fetched at the start are not shown until the player asks for one.
        device.waitMs(200);
        assertFalse(Settings.isSecond);
        Settings.bestscore = 100;
        RoundTest.round(device, 364, 1400, GameOver.class);
        GameScreen round = (GameScreen) Settings.screen;
        int score = Settings.score;

        device.tap(512, 200);
        device.waitFor("the round to go on", () -> device.screen() == round);
        assertTrue(Settings.isSecond);
        assertSame(GameScreen.States.Running, round.state);
        assertEquals(score, Settings.score);
    }

    @Test
    public void scoreIsSubmittedAtGameOverWhileSignedIn() {
        device.menu();
        RoundTest.round(device, 364, 1400, GameOver.class);
        device.tap(734, 384);
        device.waitForScreen(StartScreen.class);
        device.tap(586, 560);
        device.waitFor("the leaderboard", () -> !device.started.isEmpty());
        assertEquals("CggIr6f5tGMQAhAH=" + Settings.score, device.started.get(0).getData().getQuery());
    }
}
