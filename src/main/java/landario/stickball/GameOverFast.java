/*
 * Game-over screen for the fast mode: it shows the last score and the fast best score, four
 * buttons (share, rate, replay into a new FastScreen, exit to StartScreen), and a revive video
 * button when an ad is available. Construction fires the banner, possibly a full-screen ad, and a
 * leaderboard submit exactly once. It also fixes the button centers that update() hit-tests and
 * present() draws, so the two always agree. Layout sizes come from the dark-set pixmaps (ratedark,
 * sheardark, p0), while the drawn icons and digits come from the fast set.
 */
package landario.stickball;

import com.google.android.gms.games.Games;
import com.unity3d.ads.android.UnityAds;

import framework.Graphics;
import framework.Input;
import framework.Screen;

import impl.AndroidGame;

import java.util.List;
import java.util.Random;

public class GameOverFast extends Screen {

    Stick stick;
    Ball ball;

    /**
     * The video button is centered at 512 by 200 in scaled units; present() draws it there and
     * update() tests taps against it.
     */
    private final float xvideo;
    private final float yvideo;

    /**
     * All four buttons lie on the y = 384 scaled line; only their x values differ.
     */
    float xshear;
    float yshear;
    float xrate;
    float yrate;
    float xreplay;
    float yreplay;
    float xexit;
    float yexit;


    public GameOverFast(AndroidGame androidGame) {
        super(androidGame);

        game.showBanner();
        // Score 0 never gets a full-screen ad, scores of 40 or more always do, and scores 1 to 39
        // get one on a coin flip from a new Random.
        if(Settings.score > 0 && (Settings.score >= 40 || new Random().nextBoolean())){
            game.showLargeAds();
        }
        // The score goes to the leaderboard only if it is positive and the static Games API client
        // is present and connected.
        if(Settings.score > 0 && Settings.mGoogleApiClient != null && Settings.mGoogleApiClient.isConnected()){
            Games.Leaderboards.submitScore(Settings.mGoogleApiClient, "YOUR_LEADERBOARD_ID", Settings.score);
        }

        stick = new Stick();
        ball = new Ball();

        xvideo = 512 * game.scaleX;
        yvideo = 200 * game.scaleY;

        // With scaleX 1 and a button width of 100, these give x centers 290, 438, 586 and 734, so
        // adjacent buttons leave a 48-unit gap.
        xshear = 512 * game.scaleX - 72 * game.scaleX - Assets.ratedark.getWidth()*3/2;
        yshear = 384 * game.scaleY;
        xrate = 512 * game.scaleX - 24 * game.scaleX - Assets.ratedark.getWidth()/2;
        yrate = 384 * game.scaleY;
        xreplay = 512 * game.scaleX + 24 * game.scaleX + Assets.ratedark.getWidth()/2;
        yreplay = 384 * game.scaleY;
        xexit = 512 * game.scaleX + 72 * game.scaleX + Assets.ratedark.getWidth()*3/2;
        yexit = 384 * game.scaleY;
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // The key event list is read but not used.
        game.getInput().getKeyEvents();



        int len = touchEvents.size();
        // The loop stops at the first touch-up that lands on a button, so at most one action runs
        // per frame and the remaining events are dropped.
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            // Only touch-up events are acted on.
            if(event.type == Input.TouchEvent.TOUCH_UP) {
                // The revive video can be tapped only under the same condition that draws it: the
                // fast score is below bestfast, isSecond is false, and UnityAds.canShow() is true.
                if(Math.abs(event.x - xvideo) <= Assets.video.getWidth()/2
                        && Math.abs(event.y - yvideo) <= Assets.video.getWidth()/2
                        && Settings.score < Settings.bestfast && !Settings.isSecond && UnityAds.canShow()) {
                    game.showUnityAds();
                    return;

                }

                if(Math.abs(event.x - xshear) <= Assets.sheardark.getWidth()/2
                        && Math.abs(event.y - yshear) <= Assets.sheardark.getWidth()/2) {
                    game.shareScore();
                    return;
                }

                // Like the others, this hit area is a square of half-side sheardark width / 2; a
                // tap exactly on the border counts.
                if(Math.abs(event.x - xreplay) <= Assets.sheardark.getWidth()/2
                        && Math.abs(event.y - yreplay) <= Assets.sheardark.getWidth()/2) {
                    game.setScreen(new FastScreen(game));

                    return;
                }

                if(Math.abs(event.x - xrate) <= Assets.sheardark.getWidth()/2
                        && Math.abs(event.y - yrate) <= Assets.sheardark.getWidth()/2) {
                    game.rateApp();
                    return;
                }

                if(Math.abs(event.x - xexit) <= Assets.sheardark.getWidth()/2
                        && Math.abs(event.y - yexit) <= Assets.sheardark.getWidth()/2) {
                    game.setScreen(new StartScreen(game));

                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        g.clear(251, 174, 23);


        // When this condition fails, neither the revive label nor the video button is drawn.
        if(!Settings.isSecond && Settings.score < Settings.bestfast && UnityAds.canShow()) {
            // The revive label is horizontally centered and placed so its bottom is 20 scaled
            // units above the video button.
            g.drawPixmap(Assets.revive, 512*game.scaleX - Assets.revive.getWidth() / 2,
                    yvideo - Assets.video.getHeight() / 2 - Assets.revive.getHeight() - 20*game.scaleY);
            g.drawPixmap(Assets.video, xvideo - Assets.video.getWidth() / 2,
                    yvideo - Assets.video.getWidth() / 2);
        }

        // Fast icons are drawn at offsets from the sheardark width, matching the hit areas even
        // though the fast pixmaps are drawn.
        g.drawPixmap(Assets.shearfast, xshear - Assets.sheardark.getWidth()/2, yshear - Assets.sheardark.getWidth()/2);
        g.drawPixmap(Assets.replayfast, xreplay - Assets.sheardark.getWidth()/2, yreplay - Assets.sheardark.getWidth()/2);
        g.drawPixmap(Assets.ratefast, xrate - Assets.sheardark.getWidth()/2, yrate - Assets.sheardark.getWidth()/2);
        g.drawPixmap(Assets.exirfast, xexit - Assets.sheardark.getWidth()/2, yexit - Assets.sheardark.getWidth()/2);



        String scoreString = Integer.toString(Settings.score);
        int length = scoreString.length();
        // The left edge of the share icon is 512 - 72 - 2w, and the score is centered in the space
        // from 0 to that edge. For a three-digit score with both scales 1, w 100 and digit width
        // 30, the start is 120 - 39 - 15 = 66.
        float xscore = (512 * game.scaleX - 72 * game.scaleX - Assets.ratedark.getWidth()*2)/2 - (length - 1)* 39 * Settings.scaleX/2 -
                Assets.p0.getWidth()/2;
        for(int i = 0; i < length; i++) {
            // Digits map to p0 to p9; any other char, such as a minus sign, draws nothing but
            // still advances x.
            switch (scoreString.charAt(i)) {
                case '0' : g.drawPixmap(Assets.p0, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '1' : g.drawPixmap(Assets.p1, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '2' : g.drawPixmap(Assets.p2, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '3' : g.drawPixmap(Assets.p3, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '4' : g.drawPixmap(Assets.p4, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '5' : g.drawPixmap(Assets.p5, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '6' : g.drawPixmap(Assets.p6, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '7' : g.drawPixmap(Assets.p7, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '8' : g.drawPixmap(Assets.p8, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '9' : g.drawPixmap(Assets.p9, xscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                default:
                    break;
            }
            // The 39-unit step must match the spacing used in the centering formula above, or the
            // row drifts off center.
            xscore += 39 * Settings.scaleX;
        }

        String scoreBestString = Integer.toString(Settings.bestfast);
        int length2 = scoreBestString.length();
        // The best score is centered in the space right of the exit icon, from 512 + 72 + 2w to
        // 1024. For w 100 and scale 1 that is 904, the mirror of the left score's 120.
        float xbestscore = (512 * game.scaleX + 72 * game.scaleX + Assets.ratedark.getWidth()*2) +
                ((1024 * game.scaleX - (512 * game.scaleX + 72 * game.scaleX + Assets.ratedark.getWidth()*2))/2)
                - (length2 - 1)* 39 * Settings.scaleX/2 - Assets.p0.getWidth()/2;
        for(int i = 0; i < length2; i++) {
            switch (scoreBestString.charAt(i)) {
                case '0' : g.drawPixmap(Assets.p0, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '1' : g.drawPixmap(Assets.p1, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '2' : g.drawPixmap(Assets.p2, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '3' : g.drawPixmap(Assets.p3, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '4' : g.drawPixmap(Assets.p4, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '5' : g.drawPixmap(Assets.p5, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '6' : g.drawPixmap(Assets.p6, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '7' : g.drawPixmap(Assets.p7, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '8' : g.drawPixmap(Assets.p8, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                case '9' : g.drawPixmap(Assets.p9, xbestscore, (int)(384*game.scaleY - Assets.p0.getHeight()/2), 180);
                    break;
                default:
                    break;
            }

            xbestscore += 39 * Settings.scaleX;
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
