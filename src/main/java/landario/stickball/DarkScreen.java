/*
 * A one-touch game screen in which the player drags a stick up and down to keep a bouncing ball
 * off hazards in the scene, run as a small state machine. update divides deltaTime by one billion,
 * hands the touch events to the handler for the current state, and then applies the ball-on-stick
 * bounce that runs in every state. Running moves to GameOver when the scene reports a hit on the
 * stick or ball, or when either leaves its bounds, and records the time. GameOver keeps the
 * explosion pieces moving for two seconds, then saves the best score and switches to GameOverDark.
 * Settings carries the shared static state: this screen, the isSecond restart flag, the score, the
 * sound switch and scaling.
 */
package landario.stickball;

import framework.Graphics;
import framework.Input;
import framework.Screen;

import impl.AndroidGame;

import java.util.List;

public class DarkScreen extends Screen {
    /**
     * Alpha of the drag hint, kept in 0..255. It rises by 7 per update in Ready and falls by 7 in
     * Running. From 250 a Ready step would give 257, so it is clamped to 255.
     */
    int fadeAlpha;
    /**
     * System.nanoTime() stamp taken when the game ends; GameOver switches screens once
     * 2,000,000,000 ns have passed since it.
     */
    long time;
    boolean restarted = false;
    boolean wasSecondBefore = false;
    enum States {

        Running,
        Ready,
        Pause,
        GameOver
    }
    /**
     * Last y of the steering pointer's drag. A value of 0 means no earlier sample, so the next
     * drag event only records its position and does not move the stick.
     */
    int y = 0;
    /**
     * Id of the single touch that steers the stick, or -1 when no touch is tracked; other fingers
     * are ignored for dragging.
     */
    int pointer = -1;
    /**
     * Lets the impact sound and triangle flash fire once per contact; it is set again only after
     * the ball has risen well clear of the stick.
     */
    boolean sound = true;
    States state;
    Stick stick;
    Ball ball;
    SceneW scene;

    /**
     * Starts in Ready with new actors and registers itself in Settings.screen. It clears
     * Settings.isSecond so the restart block in update stays idle until something sets that flag
     * again.
     */
    public DarkScreen(AndroidGame game) {
        super(game);

        game.hideBanner();
        state = States.Ready;
        stick = new Stick();
        ball = new Ball();
        scene = new SceneW();
        Settings.screen = this;
        Settings.isSecond = false;
    }


    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        float d = deltaTime / 1000000000.0f;
        // While Settings.isSecond is set, this block runs on two updates in a row. The first sets
        // wasSecondBefore. The second records Settings.time and sets restarted, which stops it
        // from running again. Each run rebuilds the stick and ball and goes straight to Running.
        if (Settings.isSecond && !restarted){
            game.hideBanner();
            scene.antiboom = true;
            scene.boom = false;
            state = States.Running;
            stick = new Stick();
            ball = new Ball();
            if (wasSecondBefore) {

                Settings.time = System.currentTimeMillis();
                restarted = true;
            }
            wasSecondBefore = true;
        }
        // Pause has no body, and no code here assigns it.
        if (state == States.Running)
            updateRunning(touchEvents, d);
        else if (state == States.Ready)
            updateReady(touchEvents, d);
        else if (state == States.Pause)
            updatePause(touchEvents, d);
        else if (state == States.GameOver)
            updateGameOver(touchEvents, d);
        // Re-arms the sound once the gap is at least 70. For example, stick.y 600 and ball.y 520
        // give 80, so it re-arms; 560 gives 40, so it does not.
        if (stick.y - ball.y >= 70)
        sound = true;
        // Runs after the state handler, so the ball bounces in Ready and GameOver too, unless the
        // stick has exploded. The ball is snapped to sit on the stick using ball.radiuss, and its
        // vertical speed is reset to -500 * scaleY whatever speed it had.
        if (ball.y + ball.radius >= stick.y && !stick.boom ) {

            if (sound) {
                if (Settings.isZvuk) {
                    Assets.impact.play(1);
                }
                sound = false;
                for (int i = 0; i< scene.traingles.length; i++){
                    if (scene.traingles[i] != null) scene.traingles[i].a = 250;
                }
            }
            ball.y = stick.y - ball.radiuss;
            ball.vY = -500 * game.scaleY;
        }
    }

    /**
     * Drag steering works as it does in Running, so the stick can still be moved while the pieces
     * settle.
     */
    private void updateGameOver(List<Input.TouchEvent> touchEvents, float d) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DRAGGED && pointer == event.pointer) {
                if (y == 0) {
                    y = event.y;
                } else {
                    stick.y = stick.y + (event.y - y);
                    y = event.y;
                }

            }
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (pointer == -1)
                    pointer = event.pointer;
            }
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (event.pointer == pointer) {
                    pointer = -1;
                    y = 0;
                }
            }

        }
        // The boom flags make each object explode at most once, even though isSelected is checked
        // on every update.
        if (scene.isSelected(stick) && !stick.boom) {
            stick.boom();
            if (Settings.isZvuk) {
                Assets.boomS.play(1);
            }
            scene.boom = true;
        }
        if (scene.isSelected(ball) && !ball.boom ) {
            ball.boom();
            if (Settings.isZvuk) {
                Assets.boomS.play(1);
            }
            scene.boom = true;
        }
        ball.update(d);
        scene.update(d);
        stick.update(d);
        // While the last triangle moves sideways, the ball and stick gain 100 units/s of
        // horizontal speed per second. Otherwise their vX decays by 5% per second, for example 200
        // * 0.05 * 0.016 = 0.16 removed in a 16 ms step.
        if (scene.traingles[scene.traingles.length-1].vX != 0 ){
            ball.vX += 100*d;
            stick.vX+= 100*d;
        }
        else{
            ball.vX -= (ball.vX * 0.05*d);
            stick.vX -= (stick.vX * 0.05*d);
        }
        // The best score is updated only when it is beaten, and only at this switch, so an early
        // leave from GameOver does not record it.
        if (System.nanoTime() - time >= 2000000000) {
            if (Settings.score>Settings.bestdark) Settings.bestdark = Settings.score;
            game.setScreen(new GameOverDark(game));
        }
        else{
            // While the stick is intact, each fragment of an exploded ball that reaches the
            // stick's top inside its x span lands on it. A falling fragment bounces back at half
            // speed (vY 300 becomes -150); one that is not falling is kicked up at -200 * scaleY,
            // and a quiet impact sound plays.
            if (!stick.boom) {
                for (int i = 0; i < ball.balls.length; i++) {
                    for (int c = 0; c < ball.balls[i].length; c++) {
                        if (ball.boom && ball.balls[i][c].y + ball.balls[i][c].radiuss >= stick.y && ball.balls[i][c].x > stick.x && ball.balls[i][c].x < stick.x + stick.width) {
                            ball.balls[i][c].y = stick.y - ball.balls[i][c].radiuss;
                            if (ball.balls[i][c].vY > 0) {
                                ball.balls[i][c].vY = (float) (-0.5 * ball.balls[i][c].vY);
                            }        else {
                                ball.balls[i][c].vY = -200 * game.scaleY;
                            }
                            if (Settings.isZvuk) Assets.impactsmall.play(0.01f);
                        }

                    }
                }
            }
        else {
                // When the stick has exploded but the ball has not, each of the 2 by 5 stick
                // pieces inside the ball's radius on both axes is pushed 40 away from the ball. It
                // goes right if its centre is right of the ball, otherwise left.
                if (!ball.boom) {
                    for (int i = 0; i < 2; i++) {
                        for (int c = 0; c < 5; c++) {
                            if (Math.abs(ball.x - stick.sticks[i][c].x - stick.sticks[i][c].radius) < ball.radius && Math.abs(ball.y - stick.sticks[i][c].y - stick.sticks[i][c].radius) < ball.radius) {
                                if (stick.sticks[i][c].x + stick.sticks[i][c].radius > ball.x) {
                                    stick.sticks[i][c].boomtranslate(40);
                                } else {
                                    stick.sticks[i][c].boomtranslate(-40);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void updatePause(List<Input.TouchEvent> touchEvents, float d) {
    }

    /**
     * The ball keeps bouncing while the hint fades in. The first touch down becomes the steering
     * pointer, starts Running and resets the score to 0.
     */
    private void updateReady(List<Input.TouchEvent> touchEvents, float d) {
        ball.update(d);
        if (fadeAlpha + 7 <= 255){
            fadeAlpha += 7;
        }
        else{
            fadeAlpha = 255;
        }
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                pointer = event.pointer;
                state = States.Running;
                Settings.score = 0;
            }

        }


    }

    private void updateRunning(List<Input.TouchEvent> touchEvents, float d) {
            ball.update(d);
            scene.update(d);
            // Triangle alpha falls by 10 per update but only while the result stays at least 0, so
            // 250 reaches 0 after 25 updates, while a value like 5 stays at 5.
            for (int i = 0; i< scene.traingles.length; i++){
                if (scene.traingles[i] != null && scene.traingles[i].a-10 >= 0) scene.traingles[i].a = scene.traingles[i].a-10;
            }
            if (fadeAlpha - 7 >= 0){
                fadeAlpha -= 7;
            }
            else{
                fadeAlpha = 0;
            }
            int len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                Input.TouchEvent event = touchEvents.get(i);
                if (event.type == Input.TouchEvent.TOUCH_DRAGGED && pointer == event.pointer) {
                    if (y == 0) {
                        y = event.y;
                    } else {
                        stick.y = stick.y + (event.y - y);
                        y = event.y;
                    }

                }
                if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                    if (pointer == -1)
                        pointer = event.pointer;
                }
                if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                    // A touch in the top-right pause area (x > 914 * scaleX, y < 110 * scaleY)
                    // opens PauseScreen with this screen and the value 2. The return skips the
                    // remaining events and the game-over checks for this frame.
                    if (event.x > 914 * game.scaleX && event.y < 110 * game.scaleY) {
                        game.setScreen(new PauseScreen(game, this, 2));
                        return;
                    }
                }
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    if (event.pointer == pointer) {
                        pointer = -1;
                        y = 0;
                    }
                }

            }

            // Each of the three end conditions below sets triangle alpha to 100, explodes
            // something, plays the boom sound and stamps time. More than one can fire in the same
            // update, and the last one sets the stamp.
            if (scene.isSelected(stick)) {
                for (int i = 0; i< scene.traingles.length; i++){
                    if (scene.traingles[i] != null) scene.traingles[i].a = 100;
                }
                state = States.GameOver;
                stick.boom();
                if (Settings.isZvuk) {
                    Assets.boomS.play(1);
                }
                scene.boom = true;
                time = System.nanoTime();
            }
            // A scene hit on the ball explodes only the ball; the stick stays whole, so its pieces
            // are not scattered yet.
            if (scene.isSelected(ball) ) {
                state = States.GameOver;
                for (int i = 0; i< scene.traingles.length; i++){
                    if (scene.traingles[i] != null) scene.traingles[i].a = 100;
                }
                ball.boom();
                if (Settings.isZvuk) {
                    Assets.boomS.play(1);
                }
                scene.boom = true;
                time = System.nanoTime();
            }
            // The stick falling below 786 * scaleY or the ball leaving the top edge explodes the
            // stick.
            if (stick.y > 786 * game.scaleY || ball.y < 0) {
                for (int i = 0; i< scene.traingles.length; i++){
                    if (scene.traingles[i] != null) scene.traingles[i].a = 100;
                }
                state = States.GameOver;
                stick.boom();
                if (Settings.isZvuk) {
                    Assets.boomS.play(1);
                }
                scene.boom = true;
                time = System.nanoTime();
            }
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Clears to a dark grey (0x33 on each channel) before the actors are drawn.
        g.clear(0x33, 0x33, 0x33);
        if (state == States.Pause){
            drawPause(g);
        }
        else {
            ball.draw(g);
            stick.draw(g);
            scene.draw(g);
            // The hint is drawn in every non-pause state at fadeAlpha, so it becomes invisible
            // once Running has faded it to 0.
            g.drawPixmap(Assets.draghere, 20 * game.scaleY, 0, fadeAlpha);
            if (state == States.Running)
                drawRunning(g);
            else if (state == States.Ready)
                drawReady(g);
            else if (state == States.GameOver)
                drawGameOver(g);
        }
    }

    /**
     * Draws the score digit by digit from x 7, y 5 at alpha 180, moving 39 * Settings.scaleX right
     * per digit. Score 42 draws t4 at 7, then t2 at 7 + 39 * scaleX; characters other than digits
     * draw nothing but still advance x.
     */
    private void drawGameOver(Graphics g) {
        float x = 7;
        int y = 5;
        String d = Integer.toString(Settings.score);
        int len = d.length();
        for (int i = 0; i < len; i++) {
            char character = d.charAt(i);

            if (character == '0') {
                g.drawPixmap(Assets.t0, x, y,180);
            }
            if (character == '1') {
                g.drawPixmap(Assets.t1, x, y,180);
            }
            if (character == '2') {
                g.drawPixmap(Assets.t2, x, y,180);
            }
            if (character == '3') {
                g.drawPixmap(Assets.t3, x, y,180);
            }
            if (character == '4') {
                g.drawPixmap(Assets.t4, x, y,180);
            }
            if (character == '5') {
                g.drawPixmap(Assets.t5, x, y,180);
            }
            if (character == '6') {
                g.drawPixmap(Assets.t6, x, y,180);
            }
            if (character == '7') {
                g.drawPixmap(Assets.t7, x, y,180);
            }
            if (character == '8') {
                g.drawPixmap(Assets.t8, x, y,180);
            }
            if (character == '9') {
                g.drawPixmap(Assets.t9, x, y,180);
            }
            x += 39 * Settings.scaleX;
        }
    }

    /**
     * Shows only the score, in the same layout as drawGameOver, without the actors.
     */
    private void drawPause(Graphics g) {
        float x = 7;
        int y = 5;
        String d = Integer.toString(Settings.score);
        int len = d.length();
        for (int i = 0; i < len; i++) {
            char character = d.charAt(i);

            if (character == '0') {
                g.drawPixmap(Assets.t0, x, y,180);
            }
            if (character == '1') {
                g.drawPixmap(Assets.t1, x, y,180);
            }
            if (character == '2') {
                g.drawPixmap(Assets.t2, x, y,180);
            }
            if (character == '3') {
                g.drawPixmap(Assets.t3, x, y,180);
            }
            if (character == '4') {
                g.drawPixmap(Assets.t4, x, y,180);
            }
            if (character == '5') {
                g.drawPixmap(Assets.t5, x, y,180);
            }
            if (character == '6') {
                g.drawPixmap(Assets.t6, x, y,180);
            }
            if (character == '7') {
                g.drawPixmap(Assets.t7, x, y,180);
            }
            if (character == '8') {
                g.drawPixmap(Assets.t8, x, y,180);
            }
            if (character == '9') {
                g.drawPixmap(Assets.t9, x, y,180);
            }
            x += 39 * Settings.scaleX;
        }
    }

    private void drawReady(Graphics g) {

    }

    /**
     * The pause icon sits at 914 * scaleX, the same x where updateRunning starts its pause touch
     * area.
     */
    private void drawRunning(Graphics g) {
        g.drawPixmap(Assets.pausedark, 914*game.scaleX, 10, 190);
        float x = 7;
        int y = 5;
        String d = Integer.toString(Settings.score);
        int len = d.length();
        for (int i = 0; i < len; i++) {
            char character = d.charAt(i);

            if (character == '0') {
                g.drawPixmap(Assets.t0, x, y,180);
            }
            if (character == '1') {
                g.drawPixmap(Assets.t1, x, y,180);
            }
            if (character == '2') {
                g.drawPixmap(Assets.t2, x, y,180);
            }
            if (character == '3') {
                g.drawPixmap(Assets.t3, x, y,180);
            }
            if (character == '4') {
                g.drawPixmap(Assets.t4, x, y,180);
            }
            if (character == '5') {
                g.drawPixmap(Assets.t5, x, y,180);
            }
            if (character == '6') {
                g.drawPixmap(Assets.t6, x, y,180);
            }
            if (character == '7') {
                g.drawPixmap(Assets.t7, x, y,180);
            }
            if (character == '8') {
                g.drawPixmap(Assets.t8, x, y,180);
            }
            if (character == '9') {
                g.drawPixmap(Assets.t9, x, y,180);
            }
            x += 39 * Settings.scaleX;
        }
    }

    /**
     * pause, resume and dispose do nothing; the game state lives in the fields and Settings.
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
