/*
 * Lays out the menu from Assets pixmaps in 1024x768 design units times the game's scales. On each
 * update it reads the touch events and acts on every touch up in the first region it falls in. The
 * actions switch screens, toggle sound, show help, open the leaderboards or offer ad removal. A
 * screen change returns at once, so later events in the same batch are not handled by this menu.
 */
package landario.stickball;

import com.google.android.gms.games.Games;

import framework.Graphics;
import framework.Input.TouchEvent;
import framework.Pixmap;
import framework.Screen;

import impl.AndroidGame;

import java.util.List;

/**
 * The menu: the title, the three modes, and a row of sound, help, leaderboard and remove-ads icons.
 * As on GameOver, each icon acts on touch up inside a square of half sheardark's width around its
 * centre.
 */
public class StartScreen extends Screen {
    /**
     * Request code passed to startActivityForResult when the leaderboards are opened.
     */
    static final int RC_LEADERBOARD = 5001;

    float xstart, xfast, xdark, ymodes;
    float xzvuk, xwhat, xlead, xnoads, yicons;
    boolean what = false;

    public StartScreen(AndroidGame game) {
        super(game);
        game.showBanner();
        // The modes centre on 512 in the 1024x768 design units; the icon row below is spaced as
        // the game-over buttons are.
        ymodes = 380 * game.scaleY;
        // Mode centres sit one ratedark width plus 48 apart; with scales at 1 and a 100-wide
        // ratedark, they fall at 364, 512 and 660.
        xstart = 512 * game.scaleX - 48 * game.scaleX - Assets.ratedark.getWidth();
        xfast = 512 * game.scaleX;
        xdark = 512 * game.scaleX + 48 * game.scaleX + Assets.ratedark.getWidth();
        yicons = 560 * game.scaleY;
        // Icon centres are spaced the same way, W + 48 apart; with W at 100 they fall at 290, 438,
        // 586 and 734. W * 3 / 2 uses integer division.
        xzvuk = 512 * game.scaleX - 72 * game.scaleX - Assets.ratedark.getWidth() * 3 / 2;
        xwhat = 512 * game.scaleX - 24 * game.scaleX - Assets.ratedark.getWidth() / 2;
        xlead = 512 * game.scaleX + 24 * game.scaleX + Assets.ratedark.getWidth() / 2;
        xnoads = 512 * game.scaleX + 72 * game.scaleX + Assets.ratedark.getWidth() * 3 / 2;
    }

    boolean hit(TouchEvent e, float x, float y) {
        // Edges count as hits, and an odd width rounds down, so 101 gives 50.
        return Math.abs(e.x - x) <= Assets.sheardark.getWidth() / 2 && Math.abs(e.y - y) <= Assets.sheardark.getWidth() / 2;
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Reads and drops the key events so they do not queue up while the menu shows.
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent e = touchEvents.get(i);
            if (e.type != TouchEvent.TOUCH_UP) continue;
            // The help picture stays over the menu until the next tap.
            if (what) {
                what = false;
            } else if (hit(e, xstart, ymodes)) {
                game.setScreen(new GameScreen(game));
                return;
            } else if (hit(e, xfast, ymodes)) {
                game.setScreen(new FastScreen(game));
                return;
            } else if (hit(e, xdark, ymodes)) {
                game.setScreen(new DarkScreen(game));
                return;
            } else if (hit(e, xzvuk, yicons)) {
                Settings.isZvuk = !Settings.isZvuk;
            } else if (hit(e, xwhat, yicons)) {
                what = true;
            } else if (hit(e, xlead, yicons)) {
                // When not connected, this tap only starts the connection and sets mShouldResolve;
                // the leaderboards open on a later tap once connected.
                if (Settings.mGoogleApiClient.isConnected()) {
                    game.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(Settings.mGoogleApiClient), RC_LEADERBOARD);
                } else {
                    Settings.mShouldResolve = true;
                    Settings.mGoogleApiClient.connect();
                }
            } else if (Settings.isRADS == 0 && hit(e, xnoads, yicons)) {
                game.setScreen(new BillingScreen(game));
                return;
            }
        }
    }

    void drawIcon(Graphics g, Pixmap icon, float x, float y) {
        // Uses the same half sheardark width as hit, so each icon's top-left corner sits at the
        // corner of its touch square.
        g.drawPixmap(icon, x - Assets.sheardark.getWidth() / 2, y - Assets.sheardark.getWidth() / 2);
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.clear(0, 113, 188);
        g.drawPixmap(Assets.stickball, 512 * game.scaleX - Assets.stickball.getWidth() / 2, 170 * game.scaleY - Assets.stickball.getHeight() / 2);
        drawIcon(g, Assets.startbutton, xstart, ymodes);
        drawIcon(g, Assets.fastbutton, xfast, ymodes);
        drawIcon(g, Assets.darkbutton, xdark, ymodes);
        drawIcon(g, Settings.isZvuk ? Assets.zvuk : Assets.zvuknot, xzvuk, yicons);
        drawIcon(g, Assets.what, xwhat, yicons);
        drawIcon(g, Assets.lead, xlead, yicons);
        if (Settings.isRADS == 0) drawIcon(g, Assets.noads, xnoads, yicons);
        if (what) {
            // The help picture is centred on (512, 384), and the tap hint is drawn just under its
            // bottom edge.
            g.drawPixmap(Assets.whatpicture, 512 * game.scaleX - Assets.whatpicture.getWidth() / 2, 384 * game.scaleY - Assets.whatpicture.getHeight() / 2);
            g.drawPixmap(Assets.taptoscreen, 512 * game.scaleX - Assets.taptoscreen.getWidth() / 2, 384 * game.scaleY + Assets.whatpicture.getHeight() / 2);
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
