/*
 * Loads the logo into Assets.logotip on construction and draws it centred on white every frame.
 * update adds up frame times until the threshold is reached, then tells the activity to move on.
 */
package landario.stickball;

import framework.Graphics;
import framework.Screen;

/**
 * MainActivity's start screen: the logo, centred, for about two seconds, then perexod() starts
 * Straight.
 */
public class LANDARIO extends Screen {
    MainActivity activity;
    boolean isPremium;
    float time = 0;
    boolean started = false;

    public LANDARIO(MainActivity activity, boolean isPremium) {
        super(activity);
        this.activity = activity;
        this.isPremium = isPremium;
        Assets.logotip = game.getGraphics().newPixmap("logotip.png", Graphics.PixmapFormat.RGB565);
    }

    @Override
    public void update(float deltaTime) {
        // deltaTime is in nanoseconds, so two seconds are 2,000,000,000.
        time += deltaTime;
        // started makes perexod run once; time keeps growing afterwards and would otherwise
        // trigger it on every frame.
        if (time >= 2000000000f && !started) {
            started = true;
            activity.perexod();
        }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        g.clear(255, 255, 255);
        // Centring example: a 1024-wide screen and a 300-wide logo give x = (1024 - 300) / 2 =
        // 362.
        g.drawPixmap(Assets.logotip, (g.getWidht() - Assets.logotip.getWidth()) / 2, (g.getHeight() - Assets.logotip.getHeight()) / 2);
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
