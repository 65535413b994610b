/*
 * Holds the stick's position, speed and alpha. update moves the stick by vX; once broken, update
 * also moves the ten pieces and hands them the stick's vX. draw shows either the whole pixmap or
 * the pieces.
 */
package landario.stickball;

import framework.Graphics;

/**
 * The player's stick. boom() breaks it into 2 by 5 pieces.
 */
public class Stick {
    float x, y, vX;
    int alpha;
    float width, height;
    boolean boom = false;
    Ministick[][] sticks = new Ministick[2][5];

    public Stick() {
        vX = 0;
        alpha = 153;
        // Centred a third across the screen and two thirds down.
        x = 1024 * Settings.scaleX / 3 - Assets.stick.getWidth() / 2;
        y = 768 * Settings.scaleY * 2 / 3 - Assets.stick.getHeight() / 2;
        width = Assets.stick.getWidth();
        height = Assets.stick.getHeight();
    }

    public void update(float deltaTime) {
        x += vX * deltaTime;
        if (boom)
            for (int i = 0; i < 2; i++)
                for (int j = 0; j < 5; j++) {
                    // The pieces exist only after boom() fills the array, so the boom flag must be
                    // set through that method.
                    sticks[i][j].update(deltaTime);
                    sticks[i][j].vX = vX;
                }
    }

    public void draw(Graphics g) {
        if (boom)
            for (int i = 0; i < 2; i++)
                for (int j = 0; j < 5; j++)
                    sticks[i][j].draw(g);
        else g.drawPixmap(Assets.stick, x, y, alpha);
    }

    public void boom() {
        boom = true;
        // A stick dragged off the bottom throws its pieces up harder.
        float up = y >= 768 * Settings.scaleY ? 100 * Settings.scaleY : 0;
        // Pieces sit in a grid spaced by sticksmall's height. Column j scales the random terms: j
        // = 0 gives a third argument in (-60, 0], and j = 4 gives one in [0, 60).
        for (int i = 0; i < 2; i++)
            for (int j = 0; j < 5; j++)
                sticks[i][j] = new Ministick(x + Assets.sticksmall.getHeight() * j, y + Assets.sticksmall.getHeight() * i,
                        (float) ((j - 2) * 30 * Math.random()), (float) (30 * (j - 0.5) * Math.random()) - up);
    }
}
