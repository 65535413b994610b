/*
 * Runs one round as a screen whose enum state picks both the update handler and the draw method.
 * Each update reads touch events, converts deltaTime to seconds, runs the current state's handler,
 * then bounces the ball off the stick. Ready waits for a touch. Running lets the tracked finger
 * drag the stick and ends the round on a scene hit or out-of-range position. GameOver animates the
 * exploded pieces for two seconds. Score, best score, the sound flag and scales are shared through
 * static Settings fields.
 */
package landario.stickball;

import framework.Graphics;
import framework.Input;
import framework.Screen;

import impl.AndroidGame;

import java.util.List;

public class GameScreen extends Screen {
    enum States{
        Running, Ready, Pause, GameOver}

    States state;
    Stick stick;
    Ball ball;
    /**
     * Alpha of the draghere overlay: Ready raises it by 7 per update up to 255, Running lowers it
     * by 7 down to 0.
     */
    int fadeAlpha;
    /**
     * System.nanoTime() when the round ended; GameOver counts two seconds from here.
     */
    long time;
    int number =0;
    Scene scene;
    boolean restarted=false;
    boolean wasSecondBefore=false;
    /**
     * Last y of the tracked drag; 0 means no reference yet, so the first drag event after a touch
     * only records a position and the stick does not jump.
     */
    int y=0;
    /**
     * Pointer id of the finger that controls the stick, or -1 when none does.
     */
    int pointer=-1;
    /**
     * Allows one impact sound per bounce: cleared after playing, set again once the ball is 70 or
     * more above the stick.
     */
    boolean sound=true;

    public GameScreen(AndroidGame game) {
        super(game);
        game.hideBanner();
        state = States.Ready;
        stick = new Stick();
        ball = new Ball();
        scene = new Scene();
        // Clearing isSecond keeps the reset block in update off until Settings.isSecond is set to
        // true.
        Settings.screen= this;
        Settings.isSecond =false;

    }

    @Override
    public void update(float deltaTime) {
        // Resets stick and ball and jumps straight to Running while Settings.isSecond is set. The
        // first pass only sets wasSecondBefore. The second pass records Settings.time and sets
        // restarted, so the reset runs on two updates in a row and then stops.
        if(Settings.isSecond && !restarted){
            game.hideBanner();
            scene.antiboom=true;
            scene.boom=false;
            state=States.Running;
            stick = new Stick();
            ball = new Ball();
            if(wasSecondBefore) {
                Settings.time = System.currentTimeMillis();
                restarted = true;
            }
            wasSecondBefore=true;
        }
        List<Input.TouchEvent> touchEvents =game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        // Treats the incoming value as nanoseconds: 16,666,667 becomes about 0.0167 s, the unit
        // all velocity math below uses.
        deltaTime=deltaTime/1000000000;
        if (state == States.Running) updateRunning(touchEvents, deltaTime);
        else if (state == States.Ready) updateReady(touchEvents, deltaTime);
        else if (state == States.Pause) updatePause(touchEvents, deltaTime);
        else if (state == States.GameOver) updateGameOver(touchEvents, deltaTime);


        if (stick.y-ball.y >= 70) sound=true;

        // Runs after the handler in every state. When the ball's bottom reaches the stick's top
        // and the stick is whole, the ball is placed on the stick with a fixed upward speed of
        // 500*scaleY, whatever its incoming speed.
        if (ball.y+ball.radius>=stick.y && !stick.boom) {
            if(sound && Settings.isZvuk) {
                Assets.impact.play(1);
                sound=false;
            }
            ball.y = stick.y - ball.radiuss;
            ball.vY = -500*game.scaleY;
        }}


    /**
     * Keeps the stick draggable after the round ends, triggers further explosions the scene
     * reports, and moves all pieces until the two-second wait is over.
     */
    private void updateGameOver(List<Input.TouchEvent> touchEvents, float deltaTime) {
        int len = touchEvents.size();
        int i=0;
        for (i = 0; i < len; i++) {
            Input.TouchEvent e = touchEvents.get(i);
            if(e.type==Input.TouchEvent.TOUCH_DRAGGED && pointer==e.pointer) {
                if(y==0){
                    y=e.y;
                }
                else{
                    stick.y+=(e.y-y);
                    y=e.y;
                }
            }
            if(e.type==Input.TouchEvent.TOUCH_DOWN && pointer==-1){
                pointer=e.pointer;

            }
            if(e.type==Input.TouchEvent.TOUCH_UP && e.pointer==pointer) {
                pointer=-1;
                y=0;
            }
        }
        // The boom flags make each explosion and its sound happen once, although isSelected is
        // checked every update.
        if(scene.isSelected(stick) && !stick.boom){
            stick.boom();
            if(Settings.isZvuk) Assets.boomS.play(1);
            scene.boom=true;
        }
        if(scene.isSelected(ball) && !ball.boom){
            ball.boom();
            if(Settings.isZvuk) Assets.boomS.play(1);
            scene.boom=true;
        }

        ball.update(deltaTime);
        scene.update(deltaTime);
        stick.update(deltaTime);
        // While the scene's last triangle moves sideways, ball and stick gain 100 per second of
        // horizontal speed; otherwise that speed decays 5% per second, e.g. 200 at dt 0.0167 loses
        // about 0.17.
        if(scene.traingles[scene.traingles.length-1].vX!=0) {
            ball.vX += 100 * deltaTime;
            stick.vX += 100 * deltaTime;
        }
        else{
            ball.vX-=ball.vX*0.05*deltaTime;
            stick.vX-=stick.vX*0.05*deltaTime;
        }
        // 2,000,000,000 ns is two seconds; the best score is saved before the screen changes.
        if(System.nanoTime()-time>=2000000000){
            if(Settings.score>Settings.bestscore) Settings.bestscore=Settings.score;
            game.setScreen(new GameOver(game));
        }

        else if(!stick.boom) {
            for (i =0;i<ball.balls.length;i++)
                for(int j=0;j<ball.balls[i].length;j++){
            if(ball.boom && ball.balls[i][j].y+ball.balls[i][j].radiuss>=stick.y && ball.balls[i][j].x>stick.x && ball.balls[i][j].x<stick.x+stick.width){
                ball.balls[i][j].y=stick.y-ball.balls[i][j].radiuss;
                if(ball.balls[i][j].vY>0) ball.balls[i][j].vY=(float)-0.5*ball.balls[i][j].vY;
                else ball.balls[i][j].vY = -200*game.scaleY;
                if(Settings.isZvuk)Assets.impactsmall.play(0.01f);

            }}
        }
        else if(!ball.boom){
            for(i=0;i<2;i++)
                for(int j=0;j<5;j++){
                    if(Math.abs(ball.x-stick.sticks[i][j].x-stick.sticks[i][j].radius)<ball.radius && Math.abs(ball.y-stick.sticks[i][j].y-stick.sticks[i][j].radius)<ball.radius) {
                        if (stick.sticks[i][j].x + stick.sticks[i][j].radius > ball.x) {
                            stick.sticks[i][j].boomtranslate(40);
                        } else {
                            stick.sticks[i][j].boomtranslate(-40);
                        }
                    }
                }}

    }

    private void updatePause(List<Input.TouchEvent> touchEvents, float deltaTime) {

    }

    /**
     * The ball keeps moving while the overlay fades in; the first touch down claims its pointer,
     * resets the score to 0 and starts Running. The stick stays put here.
     */
    private void updateReady(List<Input.TouchEvent> touchEvents, float deltaTime) {
        ball.update(deltaTime);
        if(fadeAlpha+7<=255) fadeAlpha+=7;
        else fadeAlpha=255;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent e = touchEvents.get(i);
            if (e.type == Input.TouchEvent.TOUCH_DOWN){
                pointer=e.pointer;
                state=States.Running;
                Settings.score=0;


            }
        }
    }

    private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {
       ball.update(deltaTime);
        scene.update(deltaTime);
        if(fadeAlpha-7>=0) fadeAlpha-=7;
        else fadeAlpha=0;
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent e = touchEvents.get(i);
            // Only the tracked pointer moves the stick, by the change in y since its last event:
            // 400 then 430 moves it down 30.
            if(e.type==Input.TouchEvent.TOUCH_DRAGGED && pointer==e.pointer) {
              if(y==0){
                  y=e.y;
              }
                else{
                  stick.y+=(e.y-y);
                  y=e.y;
              }
            }
            // A finger is claimed only when none is tracked, so a second finger cannot take over
            // the stick.
            if(e.type==Input.TouchEvent.TOUCH_DOWN && pointer==-1){
                pointer=e.pointer;

            }

            // touch on the pause icon in the top right corner
            if(e.type==Input.TouchEvent.TOUCH_DOWN && e.x>914*game.scaleX && e.y < 110*game.scaleY){
                // Returning skips the remaining events and the end-of-round checks for this
                // update.
                game.setScreen(new PauseScreen(game,this,1));
                return;
            }
            // Clearing y as well makes the next drag start from a fresh reference.
            if(e.type==Input.TouchEvent.TOUCH_UP && e.pointer==pointer) {
                pointer=-1;
                y=0;
            }

                }
        // Stick and ball hits are checked separately; if both fire in one update, time comes from
        // the later one.
        if(scene.isSelected(stick)){
            state=States.GameOver;
            stick.boom();
            if(Settings.isZvuk)Assets.boomS.play(1);
            scene.boom=true;
            time=System.nanoTime();

        }
        if(scene.isSelected(ball)){
            state=States.GameOver;
            ball.boom();
            if(Settings.isZvuk)Assets.boomS.play(1);
            scene.boom=true;
            time=System.nanoTime();
        }
        // Stick below 786*scaleY or ball above the top edge also ends the round, exploding the
        // stick even when the ball left.
        if(stick.y>786*game.scaleY || ball.y<0){
            state=States.GameOver;
            stick.boom();
            if(Settings.isZvuk)Assets.boomS.play(1);
            scene.boom=true;
            time=System.nanoTime();
        }
    }


    @Override
    public void present(float deltaTime) {
        // Draw order sets layering: background, ball, stick, scene, overlay, then the state's own
        // layer on top.
        Graphics g = game.getGraphics();
        g.clear(0,113,188);
        ball.draw(g);
        stick.draw(g);
        scene.draw(g);
        g.drawPixmap(Assets.draghere,20*game.scaleY,0,fadeAlpha);

        if (state == States.Running) drawRunning(g);
        else if (state == States.Ready) drawReady(g);
        else if (state == States.Pause) drawPause(g);
        else if (state == States.GameOver) drawGameOver(g) ;

    }

    /**
     * Draws the score one digit pixmap at a time from x 7, y 5, alpha 180, stepping
     * 39*Settings.scaleX; score 42 puts p4 at 7 and p2 at 7+39*scaleX.
     */
    private void drawGameOver(Graphics g) {

        String str = Integer.toString(Settings.score);
        int len = str.length();
        float pos = 7;
        for (int i = 0; i < len; i++) {
            switch (str.charAt(i)) {
                case '0':g.drawPixmap(Assets.p0, pos, 5,180);break;
                case '1':g.drawPixmap(Assets.p1, pos, 5,180);break;
                case '2':g.drawPixmap(Assets.p2, pos, 5,180);break;
                case '3':g.drawPixmap(Assets.p3, pos, 5,180);break;
                case '4':g.drawPixmap(Assets.p4, pos, 5,180);break;
                case '5':g.drawPixmap(Assets.p5, pos, 5,180);break;
                case '6':g.drawPixmap(Assets.p6, pos, 5,180);break;
                case '7':g.drawPixmap(Assets.p7, pos, 5,180);break;
                case '8':g.drawPixmap(Assets.p8, pos, 5,180);break;
                case '9':g.drawPixmap(Assets.p9, pos, 5,180);break;
            }
            pos+=39* Settings.scaleX;}

    }

    private void drawPause(Graphics g) {

        String str = Integer.toString(Settings.score);
        int len = str.length();
        float pos = 7;
        for (int i = 0; i < len; i++) {
            switch (str.charAt(i)) {
                case '0':
                    g.drawPixmap(Assets.p0, pos, 5,180);
                    break;
                case '1':
                    g.drawPixmap(Assets.p1, pos, 5,180);
                    break;
                case '2':
                    g.drawPixmap(Assets.p2, pos, 5,180);
                    break;
                case '3':
                    g.drawPixmap(Assets.p3, pos, 5,180);
                    break;
                case '4':
                    g.drawPixmap(Assets.p4, pos, 5,180);
                    break;
                case '5':
                    g.drawPixmap(Assets.p5, pos, 5,180);
                    break;
                case '6':
                    g.drawPixmap(Assets.p6, pos, 5,180);
                    break;
                case '7':
                    g.drawPixmap(Assets.p7, pos, 5,180);
                    break;
                case '8':
                    g.drawPixmap(Assets.p8, pos, 5,180);
                    break;
                case '9':
                    g.drawPixmap(Assets.p9, pos, 5,180);
                    break;

            }
            pos += 39*Settings.scaleX;
        }
    }

    private void drawReady(Graphics g) {

   }

    private void drawRunning(Graphics g) {
        // The pause icon sits at 914*scaleX, matching the touch area updateRunning checks (x above
        // 914*scaleX, y below 110*scaleY).
        g.drawPixmap(Assets.pauseI,game.scaleX*914,10,190);
        String str = Integer.toString(Settings.score);
        int len = str.length();
        float pos = 7;
        for (int i = 0; i < len; i++) {
            switch (str.charAt(i)) {
                case '0':g.drawPixmap(Assets.p0, pos, 5,180);break;
                case '1':g.drawPixmap(Assets.p1, pos, 5,180);break;
                case '2':g.drawPixmap(Assets.p2, pos, 5,180);break;
                case '3':g.drawPixmap(Assets.p3, pos, 5,180);break;
                case '4':g.drawPixmap(Assets.p4, pos, 5,180);break;
                case '5':g.drawPixmap(Assets.p5, pos, 5,180);break;
                case '6':g.drawPixmap(Assets.p6, pos, 5,180);break;
                case '7':g.drawPixmap(Assets.p7, pos, 5,180);break;
                case '8':g.drawPixmap(Assets.p8, pos, 5,180);break;
                case '9':g.drawPixmap(Assets.p9, pos, 5,180);break;
            }
            pos+=39*Settings.scaleX;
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
