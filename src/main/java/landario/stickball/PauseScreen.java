/*
 * Shows a menu of four buttons in a row at mid-height, with the current score centered to their
 * left and a best score centered to their right, drawn in one of three color themes chosen by the
 * number passed in. The constructor shows ads and submits a positive score to the Play Games
 * leaderboard when the shared API client is connected. It also computes the four button centers
 * once, and both update and present read those same centers, so the touch areas and the drawn
 * icons line up. Scores come from the static Settings and are drawn digit by digit from one image
 * per digit.
 */
package landario.stickball;

import com.google.android.gms.games.Games;

import framework.Graphics;
import framework.Input;
import framework.Screen;

import impl.AndroidGame;

import java.util.List;
import java.util.Random;

public class PauseScreen extends Screen {
    /**
     * Selects the theme in present: 1 is blue with light icons, 2 is dark grey with dark icons and
     * the t digit images, and any other value is orange. The constructor always overwrites the
     * default.
     */
    int screenNumber = 1;
    /**
     * The screen that the replay button switches back to. It is the same instance that was passed
     * in, not a new one.
     */
    Screen screen;
    Stick stick;
    Ball ball;
    /**
     * Button centers in screen pixels, computed once in the constructor from game.scaleX,
     * game.scaleY and the ratedark width. Each y is the vertical middle 384 * scaleY.
     */
    float xshear,yshear;
    float xrate,yrate,xreplay,yreplay,xexit,yexit;

    /**
     * number picks the theme described at screenNumber, and returnScreen is where replay leads.
     */
    public PauseScreen(AndroidGame game,Screen returnScreen,int number) {
        super(game);
        game.showBanner();
        game.showLargeAds();
        screen = returnScreen;
        screenNumber=number;
        // A second large ad is shown only for a positive score: always from 40 up, and on a coin
        // flip below that. For example, a score of 10 gives a 50% chance, 45 always shows it, and
        // 0 never does.
        if(Settings.score>0&&(Settings.score>=40||(new Random()).nextBoolean()))
            game.showLargeAds();
        // The score is submitted only if it is positive and a connected API client exists.
        // Otherwise the call is skipped without any error.
        if(Settings.score>0&&Settings.mGoogleApiClient!=null&&Settings.mGoogleApiClient.isConnected())
        {
            Games.Leaderboards.submitScore(Settings.mGoogleApiClient, "YOUR_LEADERBOARD_ID" , Settings.score);
        }
        stick = new Stick();
        ball = new Ball();
        // The four centers are spaced so that buttons of width w (the ratedark width) sit in a row
        // centered on 512 * scaleX, with a 48 * scaleX gap between neighbors. With scaleX = 1 and
        // w = 100 the centers are share 290, rate 438, replay 586 and exit 734, so the share
        // button spans 240 to 340 and the rate button 388 to 488.
        xshear = 512* game.scaleX -(72* game.scaleX)-((Assets.ratedark.getWidth()*3)/2);
        yshear = 384* game.scaleY;
        // Rate is the inner left button and replay the inner right one, so the order from left to
        // right is share, rate, replay, exit.
        xrate = 512* game.scaleX -(24* game.scaleX)-(Assets.ratedark.getWidth()/2);
        yrate = 384* game.scaleY;
        xreplay = 512* game.scaleX +(24* game.scaleX)+(Assets.ratedark.getWidth()/2);
        yreplay = 384* game.scaleY;
        xexit = 512* game.scaleX +(72* game.scaleX)+((Assets.ratedark.getWidth()*3)/2);
        yexit = 384* game.scaleY;
    }

    @Override
    public void update(float deltaTime) {
        // Touches are the only input used. The key event list is fetched on the next line, but
        // nothing on this screen reads it.
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        int i;
        // Events are handled in arrival order. The first touch-up that hits a button returns from
        // update, so any events after it in the same list are not handled.
        for(i=0;i<len;i++){
            Input.TouchEvent event = touchEvents.get(i);
            // Only touch-up events act; every other type is ignored.
            if(event.type== Input.TouchEvent.TOUCH_UP){
                // Each hit area is a square centered on the button, reaching half the sheardark
                // width on every side. The same square is used for all four buttons, and a point
                // exactly on the edge counts as a hit.
                if(Math.abs(event.x-xshear)<=Assets.sheardark.getWidth()/2&&Math.abs(event.y-yshear)<=Assets.sheardark.getWidth()/2)
                {
                    // Share hands the score to a share intent; nothing else on this screen runs
                    // after it.
                    game.shareScore();
                    return;

                }
                // Replay is checked before rate even though rate lies further left. The areas do
                // not overlap, so the order only matters for which branch returns.
                if(Math.abs(event.x-xreplay)<=Assets.sheardark.getWidth()/2&&Math.abs(event.y-yreplay)<=Assets.sheardark.getWidth()/2)
                {
                    // Going back to the stored screen resumes that same object, keeping whatever
                    // state it had when this screen was opened.
                    game.setScreen(screen);
                    return;
                }
                if(Math.abs(event.x-xrate)<=Assets.sheardark.getWidth()/2&&Math.abs(event.y-yrate)<=Assets.sheardark.getWidth()/2)
                {
                    game.rateApp();
                    return;
                }
                if(Math.abs(event.x-xexit)<=Assets.sheardark.getWidth()/2&&Math.abs(event.y-yexit)<=Assets.sheardark.getWidth()/2)
                {
                    // Exit builds a fresh StartScreen instead of reusing one.
                    game.setScreen(new StartScreen(game));
                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        int i;
        // The three branches differ only in background color, icon images, digit images and which
        // best score is shown: bestscore for 1, bestdark for 2, bestfast otherwise. Layout and
        // spacing are the same in all three.
        if(screenNumber==1) {
            g.clear(0, 113, 188);
            // Each icon's top-left corner is its center minus half the sheardark width on both
            // axes. This matches the square used for hit testing in update.
            g.drawPixmap(Assets.shear,xshear-Assets.sheardark.getWidth()/2,yshear-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.playsimple,xreplay-Assets.sheardark.getWidth()/2,yreplay-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.rate,xrate-Assets.sheardark.getWidth()/2,yrate-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.exit,xexit-Assets.sheardark.getWidth()/2,yexit-Assets.sheardark.getWidth()/2);
            String str = Integer.toString(Settings.score);
            int len =str.length();
            // Centers the digit string in the strip between x = 0 and the share button's left
            // edge, 512 * scaleX - 72 * scaleX - 2w. Digits sit 39 * Settings.scaleX apart, and
            // the last term shifts from a digit's center to its left side. With scaleX = 1, w =
            // 100, p0 width 40 and score 12, the strip center is 120 and pos = 120 - 19.5 - 20 =
            // 80.5. The two digit centers are then 100.5 and 139.5, whose midpoint is 120.
            float pos = ((512* game.scaleX -(72* game.scaleX)-(Assets.ratedark.getWidth()*2))/2)-((len-1)*39*Settings.scaleX)/2-Assets.p0.getWidth()/2;
            for(i=0;i<len;i++)
            {
                // Only the ten digit characters draw anything. A '-' from a negative value matches
                // no case, so its slot stays blank while pos still advances.
                switch (str.charAt(i)) {
                    case '1':
                        // Every digit's top is the vertical middle minus half the p0 height, so
                        // all digits share one row, including in the dark theme that draws the t
                        // images.
                        g.drawPixmap(Assets.p1, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2),180);
                        break;
                    case '2':
                        g.drawPixmap(Assets.p2, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '3':
                        g.drawPixmap(Assets.p3, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '4':
                        g.drawPixmap(Assets.p4, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '5':
                        g.drawPixmap(Assets.p5, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '6':
                        g.drawPixmap(Assets.p6, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '7':
                        g.drawPixmap(Assets.p7, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '8':
                        g.drawPixmap(Assets.p8, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '9':
                        g.drawPixmap(Assets.p9, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '0':
                        g.drawPixmap(Assets.p0, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                }
                // Advances by the fixed digit pitch whether or not a digit was drawn.
                pos+=39*Settings.scaleX;
            }
            str = Integer.toString(Settings.bestscore);
            len =str.length();
            // The first term is the exit button's right edge, 512 * scaleX + 72 * scaleX + 2w, and
            // the second adds half the distance from that edge to 1024 * scaleX. Together they
            // give the center of the right-hand strip. With scaleX = 1 and w = 100 the edge is 784
            // and the center is 904, so a single digit with p0 width 40 starts at 884.
            pos =(512* game.scaleX +(72* game.scaleX)+(Assets.ratedark.getWidth()*2))+((1024* game.scaleX -(512* game.scaleX +(72* game.scaleX)+(Assets.ratedark.getWidth()*2)))/2)-((len-1)*39*Settings.scaleX)/2-Assets.p0.getWidth()/2;
            for(i=0;i<len;i++)
            {
                switch (str.charAt(i)) {
                    case '1':
                        g.drawPixmap(Assets.p1, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '2':
                        g.drawPixmap(Assets.p2, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '3':
                        g.drawPixmap(Assets.p3, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '4':
                        g.drawPixmap(Assets.p4, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '5':
                        g.drawPixmap(Assets.p5, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '6':
                        g.drawPixmap(Assets.p6, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '7':
                        g.drawPixmap(Assets.p7, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '8':
                        g.drawPixmap(Assets.p8, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '9':
                        g.drawPixmap(Assets.p9, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '0':
                        g.drawPixmap(Assets.p0, pos, (int) (384 * game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                }
                pos+=39*Settings.scaleX;
            }
        }
        else if(screenNumber==2) {
            g.clear(51, 51, 51);
            g.drawPixmap(Assets.sheardark,xshear-Assets.sheardark.getWidth()/2,yshear-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.playdark,xreplay-Assets.sheardark.getWidth()/2,yreplay-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.ratedark,xrate-Assets.sheardark.getWidth()/2,yrate-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.exirdark,xexit-Assets.sheardark.getWidth()/2,yexit-Assets.sheardark.getWidth()/2);
            String str = Integer.toString(Settings.score);
            int len =str.length();
            // The same left-strip centering as in the first theme. The dark digit images are
            // positioned using p0's width and height.
            float pos = (( 512* game.scaleX -(72* game.scaleX)-(Assets.ratedark.getWidth()*2))/2)-((len-1)*39*Settings.scaleX)/2-Assets.p0.getWidth()/2;
            for(i=0;i<len;i++)
            {
                switch (str.charAt(i))
                {
                    case '1':
                        g.drawPixmap(Assets.t1, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '2':
                        g.drawPixmap(Assets.t2, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2),180);
                        break;
                    case '3':
                        g.drawPixmap(Assets.t3, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '4':
                        g.drawPixmap(Assets.t4, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '5':
                        g.drawPixmap(Assets.t5, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '6':
                        g.drawPixmap(Assets.t6, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '7':
                        g.drawPixmap(Assets.t7, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '8':
                        g.drawPixmap(Assets.t8, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '9':
                        g.drawPixmap(Assets.t9, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '0':
                        g.drawPixmap(Assets.t0, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                }
                pos+=39*Settings.scaleX;
            }
            // In this theme the right-hand number is bestdark instead of bestscore.
            str = Integer.toString(Settings.bestdark);
            len =str.length();
            pos = (512* game.scaleX +(72* game.scaleX)+(Assets.ratedark.getWidth()*2))+((1024* game.scaleX -(512* game.scaleX +(72* game.scaleX)+(Assets.ratedark.getWidth()*2)))/2)-((len-1)*39*Settings.scaleX)/2-Assets.p0.getWidth()/2;
            for(i=0;i<len;i++)
            {
                switch (str.charAt(i))
                {
                    case '1':
                        g.drawPixmap(Assets.t1, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '2':
                        g.drawPixmap(Assets.t2, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2),180);
                        break;
                    case '3':
                        g.drawPixmap(Assets.t3, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '4':
                        g.drawPixmap(Assets.t4, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '5':
                        g.drawPixmap(Assets.t5, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '6':
                        g.drawPixmap(Assets.t6, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '7':
                        g.drawPixmap(Assets.t7, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '8':
                        g.drawPixmap(Assets.t8, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '9':
                        g.drawPixmap(Assets.t9, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '0':
                        g.drawPixmap(Assets.t0, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                }
                pos+=39*Settings.scaleX;
            }
        }
        else
        {
            // Any screenNumber other than 1 or 2 ends up in this orange theme.
            g.clear(251, 174, 23);
            g.drawPixmap(Assets.shearfast,xshear-Assets.sheardark.getWidth()/2,yshear-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.playfast,xreplay-Assets.sheardark.getWidth()/2,yreplay-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.ratefast,xrate-Assets.sheardark.getWidth()/2,yrate-Assets.sheardark.getWidth()/2);
            g.drawPixmap(Assets.exirfast,xexit-Assets.sheardark.getWidth()/2,yexit-Assets.sheardark.getWidth()/2);
            String str = Integer.toString(Settings.score);
            int len =str.length();
            float pos = ((512* game.scaleX -(72* game.scaleX)-(Assets.ratedark.getWidth()*2))/2)-((len-1)*39*Settings.scaleX)/2-Assets.p0.getWidth()/2;
            for(i=0;i<len;i++)
            {
                switch (str.charAt(i))
                {
                    case '1':
                        g.drawPixmap(Assets.p1, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '2':
                        g.drawPixmap(Assets.p2, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2),180);
                        break;
                    case '3':
                        g.drawPixmap(Assets.p3, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '4':
                        g.drawPixmap(Assets.p4, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '5':
                        g.drawPixmap(Assets.p5, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '6':
                        g.drawPixmap(Assets.p6, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '7':
                        g.drawPixmap(Assets.p7, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '8':
                        g.drawPixmap(Assets.p8, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '9':
                        g.drawPixmap(Assets.p9, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '0':
                        g.drawPixmap(Assets.p0, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                }
                pos+=39*Settings.scaleX;
            }
            // In this theme the right-hand number is bestfast.
            str = Integer.toString(Settings.bestfast);
            len =str.length();
            pos = (512* game.scaleX +(72* game.scaleX)+(Assets.ratedark.getWidth()*2))+((1024* game.scaleX -(512* game.scaleX +(72* game.scaleX)+(Assets.ratedark.getWidth()*2)))/2)-((len-1)*39*Settings.scaleX)/2-Assets.p0.getWidth()/2;
            for(i=0;i<len;i++)
            {
                switch (str.charAt(i))
                {
                    case '1':
                        g.drawPixmap(Assets.p1, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '2':
                        g.drawPixmap(Assets.p2, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2),180);
                        break;
                    case '3':
                        g.drawPixmap(Assets.p3, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '4':
                        g.drawPixmap(Assets.p4, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '5':
                        g.drawPixmap(Assets.p5, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '6':
                        g.drawPixmap(Assets.p6, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '7':
                        g.drawPixmap(Assets.p7, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '8':
                        g.drawPixmap(Assets.p8, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '9':
                        g.drawPixmap(Assets.p9, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                    case '0':
                        g.drawPixmap(Assets.p0, pos , (int)(384* game.scaleY- Assets.p0.getHeight()/2), 180);
                        break;
                }
                pos+=39*Settings.scaleX;
            }
        }
    }

    /**
     * No lifecycle work is needed here. Every value this screen draws is recomputed in each
     * present call from the centers and Settings.
     */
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
