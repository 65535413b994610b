/*
 * Holds four TraingleW slots, with the newest last, and updates and draws them each frame. A new
 * triangle spawns whenever the newest reaches addThreshold. The scene also tests the ball and the
 * stick for overlap. boom and antiboom are set by the owning screen.
 */
package landario.stickball;

import framework.Graphics;

/**
 * Scene for DarkScreen: the same slots, spawning, scoring, boom and antiboom as Scene, with the
 * white TraingleW triangles, which DarkScreen flashes through their field a.
 */
public class SceneW {
    int len = 4;
    boolean boom = false;
    boolean antiboom = false;
    TraingleW[] traingles = new TraingleW[len];
    /**
     * With both scales at 1, a new triangle spawns once the newest reaches x = 684.
     */
    float addThreshold;

    public SceneW() {
        // add increments Settings.score, so building the scene already counts one point.
        add();
        addThreshold = 1024 * Settings.scaleX - 340 * Settings.scaleY;
    }

    public void draw(Graphics g) {
        for (int i = 0; i < len; i++)
            if (traingles[i] != null)
                traingles[i].draw(g);
    }

    public void update(float deltaTime) {
        for (int i = 0; i < len; i++)
            if (traingles[i] != null)
                traingles[i].update(deltaTime);
        if (boom)
            for (int i = 0; i < len; i++)
                if (traingles[i] != null) {
                    // A large frame step can leave vX negative for one frame, e.g. 20 - 400 * 0.1
                    // = -20, before the next frame clamps it to 0.
                    if (traingles[i].vX > 0) traingles[i].vX -= 400f * deltaTime;
                    else traingles[i].vX = 0;
                }
        // antiboom speeds the triangles back up to their own 300*scaleY.
        if (antiboom && !boom)
            for (int i = 0; i < len; i++)
                if (traingles[i] != null) {
                    if (traingles[i].vX < Settings.scaleY * 300) traingles[i].vX += 400f * deltaTime;
                    else traingles[i].vX = Settings.scaleY * 300;
                }
        if (traingles[len - 1] != null && traingles[len - 1].x <= addThreshold)
            add();
    }

    public boolean isSelected(Ball ball) {
        // No collision counts while a revive is newer than timeA ms.
        if (Settings.isSecond && System.currentTimeMillis() - Settings.time < Settings.timeA)
            return false;
        for (int i = 0; i < len; i++) {
            TraingleW t = traingles[i];
            if (t == null) continue;
            // A hit needs the centre distance to be strictly below the sum of radii: with radii 20
            // and 30, centres exactly 50 apart do not hit.
            if (t.isTwo && Math.sqrt((t.x - ball.x) * (t.x - ball.x) + (t.y2 - ball.y) * (t.y2 - ball.y)) < ball.radius + t.radius)
                return true;
            if (Math.sqrt((t.x - ball.x) * (t.x - ball.x) + (t.y - ball.y) * (t.y - ball.y)) < ball.radius + t.radius)
                return true;
        }
        return false;
    }

    public boolean isSelected(Stick stick) {
        if (Settings.isSecond && System.currentTimeMillis() - Settings.time < Settings.timeA)
            return false;
        for (int i = 0; i < len; i++) {
            TraingleW t = traingles[i];
            // The horizontal test skips triangles whose span x minus radius to x plus radius does
            // not reach into the stick; shared edges do not count.
            if (t == null || t.x - t.radius >= stick.x + stick.width || t.x + t.radius <= stick.x) continue;
            if (t.isTwo && t.y2 - t.radius < stick.y + stick.height && t.y2 + t.radius > stick.y)
                return true;
            if (t.y - t.radius < stick.y + stick.height && t.y + t.radius > stick.y)
                return true;
        }
        return false;
    }

    private void add() {
        Settings.score++;
        for (int i = 0; i < len - 1; i++)
            traingles[i] = traingles[i + 1];
        traingles[len - 1] = new TraingleW();
    }
}
