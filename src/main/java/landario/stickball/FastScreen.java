/*
 * Runs one round of a drag-the-stick game as a state machine: Ready waits for a touch, Running
 * plays, GameOver lets the pieces settle, then control passes to GameOverFast. The player drags
 * the stick up and down, a ball bounces on it, and a round ends when the scene's isSelected test
 * hits either object or one of them leaves the play area. Each update converts the frame time to
 * seconds, may reset the objects for a second chance, calls the handler for the current state and
 * then applies the ball's bounce. present draws the objects and then the overlay for the current
 * state. Drag tracking lives in the pointer and y fields, and the score is shared through
 * Settings.
 */
package landario.stickball;

import framework.Graphics;
import framework.Input.TouchEvent;
import framework.Screen;

import impl.AndroidGame;

import java.util.List;

public class FastScreen extends Screen {


   /**
    * Upward speed given to the ball at every bounce, scaled with screen height so the bounce rises
    * the same share of the screen on any device.
    */
   float bounceVelocity = 800*Settings.scaleY;
	int number = 0;
	int y = 0;
	/**
	 * Id of the finger that moves the stick, or -1 when no finger is tracked; y holds that
	 * finger's last drag position, and 0 means no reference is stored yet.
	 */
	int pointer = -1;
	 
	 /**
	  * Alpha of the drag hint: it rises by 7 per frame in Ready and falls by 7 per frame in
	  * Running, kept within 0..255.
	  */
	 int fadeAlpha ;
	 
	/**
	 * System.nanoTime() when the round ended; GameOver switches screens two seconds after this.
	 */
	long time;
	enum States {
		Running,
		Ready,
		Pause,
		GameOver
	}
	
	States state;
	
	

	Stick stick;
	BallF ball;
	SceneF scene;

	/**
	 * Lets the impact sound play once per bounce; it is re-armed only when the ball is at least 70
	 * units above the stick.
	 */
	boolean sound = true;
	 private boolean restarted = false;
	 private boolean wasSecondBefore = false;
	public FastScreen(AndroidGame gamee) {
		super(gamee);
		game.hideBanner();	
		state = States.Ready;
		stick = new Stick();
		ball = new BallF();
		scene = new SceneF(); 
		Settings.screen = this;
		Settings.isSecond = false;
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		// The division turns nanoseconds into seconds, e.g. 16,666,667 becomes about 0.0167.
		deltaTime = deltaTime / 1000000000.0f;
		
		 // While Settings.isSecond is set, this block resets the stick and ball and puts the state
		 // in Running. It runs on two updates: the first only sets wasSecondBefore, and the second
		 // also stamps Settings.time and sets restarted, which stops it from running again.
		 if (Settings.isSecond && !restarted) {
		        game.hideBanner();
		        scene.antiboom = true;
		        scene.boom = false;
		        state = States.Running;
		        stick = new Stick();
		        ball = new BallF();
		        if (wasSecondBefore) {
		            Settings.time = System.currentTimeMillis();
		            restarted = true; 
		        }
		        wasSecondBefore = true; 
		    }
		 
		
		

		if (state == States.Running)
			updateRunning(touchEvents, deltaTime);
		else if (state == States.Ready)
			updateReady(touchEvents, deltaTime);
		else if (state == States.Pause)
			updatePause(touchEvents, deltaTime);
		else if (state == States.GameOver)
			updateGameOver(touchEvents, deltaTime);
		
		//sound
		if (stick.y - ball.y >= 70) {
			sound = true;
		}
		
		// This runs in every state while the stick is whole. When the bottom of the ball reaches
		// the stick, the ball is placed on top of the stick and sent up at bounceVelocity. The
		// sound flag keeps a resting contact from replaying the impact sound on each frame.
		if (ball.y + ball.radius >= stick.y && !stick.boom){
			if(sound && Settings.isZvuk){
				Assets.impact.play(1);
				sound = false;
			}
				
		ball.y =  stick.y - ball.radiuss;
		 ball.vY = -bounceVelocity;
		} 
	}
	
	/**
	 * Drag input still works after the round ends, and the pieces keep moving. The screen switches
	 * two seconds after time was stamped.
	 */
	private void updateGameOver(List<TouchEvent> touchEvents, float deltaTime) {
		int len = touchEvents.size();
		
		
		for (int i = 0; i < len; i++) {
			
			TouchEvent e = touchEvents.get(i);
			// The first drag event only records y. Later events move the stick by the change, so y
			// 300 followed by 320 moves the stick down 20.
			if (e.type == TouchEvent.TOUCH_DRAGGED && pointer == e.pointer) {
				if(y == 0)
					y = e.y;
				else {
					stick.y += e.y - y;
					y = e.y;
				}
			}
			
			

			// Only a touch-down made while no finger is tracked takes control of the stick.
			if (e.type == TouchEvent.TOUCH_DOWN && pointer == -1)
				pointer = e.pointer;

			if (e.type == TouchEvent.TOUCH_UP && e.pointer == pointer) {
				pointer = -1;
				y = 0;
			}
		}
		// The boom flags make each explosion and its sound happen only once.
		if(scene.isSelected(stick) && !stick.boom) {
			stick.boom();
			if(Settings.isZvuk) Assets.boomS.play(1);
			scene.boom = true;
			
		}
		if(scene.isSelected(ball) && !ball.boom) {
			
			ball.boom();
			if(Settings.isZvuk) Assets.boomS.play(1);
			scene.boom = true;
		}
		ball.update(deltaTime);
		scene.update(deltaTime);
		// After the updates, the code below changes vX. While the last scene triangle has
		// horizontal speed, the ball and stick gain 100 per second. Otherwise their vX loses 5%
		// per second.
		stick.update(deltaTime);
		
			
		//проверяем перемещение палки и шара
				if (scene.traingles[scene.traingles.length-1].vX != 0)
						{ball.vX += 100* deltaTime;
						stick.vX += 100*deltaTime;
						}
       			else 
       			{ball.vX -= (ball.vX * 0.05)* deltaTime;
       			stick.vX -= (stick.vX * 0.05)* deltaTime;}
			
       			
       	// 2,000,000,000 ns is two seconds. bestfast is raised only if the new score beats it.
       	if(System.nanoTime() - time >= 2000000000)
    		{		if(Settings.score > Settings.bestfast){
						Settings.bestfast = Settings.score;}
    				game.setScreen(new GameOverFast(game));
    	}
			
		// With the stick whole and the ball exploded, fragments that reach the stick within its x
		// span rest on top of it. A fragment that is falling rebounds at half speed (vY 300
		// becomes -150); any other fragment is pushed up at 200*scaleY.
		if (!stick.boom) {
			for(int i = 0; i < ball.balls.length; i++) {
				for(int j = 0; j < ball.balls[i].length; j++) {
					
					if(ball.boom) {
						if ((ball.balls[i][j].y + ball.balls[i][j].radiuss >= stick.y)){
							if(ball.balls[i][j].x > stick.x && ball.balls[i][j].x < stick.x + stick.width) {
			
									{ball.balls[i][j].y = stick.y - ball.balls[i][j].radiuss;
						    		if (ball.balls[i][j].vY > 0 )
						    		ball.balls[i][j].vY = (float) (- ball.balls[i][j].vY * 0.5);
						    		else ball.balls[i][j].vY = - 200 * game.scaleY;
						    		if(Settings.isZvuk) Assets.impactsmall.play(0.01f);}
				    		}
										
				    	}
					}
		    	}
		    	}

			
		
			}
			else {
				// With the stick exploded, each stick piece within ball.radius of the ball centre
				// on both axes is pushed 40 away: +40 if the piece's centre is right of the ball,
				// -40 otherwise. The loops read sticks as 2 rows of 5.
				if(!ball.boom) {
				for(int i = 0; i < 2; i++) {
					for(int j = 0; j < 5; j++) {
						
						if(Math.abs(ball.x - stick.sticks[i][j].x - stick.sticks[i][j].radius) < ball.radius &&
								Math.abs(ball.y - stick.sticks[i][j].y - stick.sticks[i][j].radius) < ball.radius ) {
							if(stick.sticks[i][j].x + stick.sticks[i][j].radius > ball.x)
							stick.sticks[i][j].boomtranslate(40);
							else {stick.sticks[i][j].boomtranslate(-40);}
						}
					}
				}
			}
			}
	
			
			
		}
		
	
		
		
		

	private void updatePause(List<TouchEvent> touchEvents, float deltaTime) {
		
	}

	/**
	 * When fadeAlpha is 250, adding 7 would give 257, so it is capped at 255. Any touch-down takes
	 * the pointer, resets the score and starts Running.
	 */
	private void updateReady(List<TouchEvent> touchEvents, float deltaTime) {
		ball.update(deltaTime);
		if (fadeAlpha + 7 <= 255) {
			fadeAlpha += 7;
		} else
			fadeAlpha = 255;
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			TouchEvent e = touchEvents.get(i);
			if (e.type == TouchEvent.TOUCH_DOWN) {
				
				
				pointer = e.pointer;
				state = States.Running;

				Settings.score = 0;
				
			}
		}
	}
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {
		ball.update(deltaTime);
		scene.update(deltaTime);
		if (fadeAlpha - 7 >= 0) {
			fadeAlpha -= 7;
		} else
			fadeAlpha = 0;
		
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			
			TouchEvent e = touchEvents.get(i);
			if (e.type == TouchEvent.TOUCH_DRAGGED && pointer == e.pointer) {
				if(y == 0)
					y = e.y;
				else {
					stick.y += e.y - y;
					y = e.y;
				}
			}
			
			

			if (e.type == TouchEvent.TOUCH_DOWN && pointer == -1)
				pointer = e.pointer;
			// This hit area matches where drawRunning puts the pause icon. The return skips the
			// remaining events and the end checks for this frame.
			if (e.type == TouchEvent.TOUCH_DOWN && e.x > 914 * game.scaleX
					&& e.y < 110 *game.scaleY)
			{game.setScreen(new PauseScreen(game, this, 3));
			return;
			}

			if (e.type == TouchEvent.TOUCH_UP && e.pointer == pointer) {	
				pointer = -1;
				y = 0;
			}
		}
		
		
		
	
	
	
	
		// Each of the three checks below ends the round and stamps time. If more than one is true
		// in the same frame, the later check stamps time again.
		if(scene.isSelected(stick)) {
			state = States.GameOver;
			stick.boom();
			if(Settings.isZvuk) Assets.boomS.play(1);
			scene.boom = true;
			time = System.nanoTime();
		}
		if(scene.isSelected(ball)) {
			state = States.GameOver;
			ball.boom();
			if(Settings.isZvuk) Assets.boomS.play(1);
			scene.boom = true;
			time = System.nanoTime();
		}
		
		if(stick.y > 786 * game.scaleY ||  ball.y  < 0) {
			state = States.GameOver;
			stick.boom();
			if(Settings.isZvuk) Assets.boomS.play(1);
			scene.boom = true;
			time = System.nanoTime();
		}
	}

	
	

	/**
	 * While paused, only the score is drawn; otherwise the objects and the fading hint are drawn
	 * first, then the overlay for the current state.
	 */
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(0xfb, 0xae, 0x17);
		
		
		if(state == States.Pause) 
			drawPause(g);
		else {
		ball.draw(g);
		stick.draw(g);
		scene.draw(g);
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
	 * Draws the score one digit at a time from p0..p9 at alpha 180, starting at x 7 with 39*scaleX
	 * between digits; a score of 42 puts '4' at 7 and '2' at 7+39*scaleX. A character that is not
	 * a digit draws nothing but still moves x along.
	 */
	private void drawGameOver(Graphics g) {
		String score = Integer.toString(Settings.score);
		int len = score.length();
		float x = 7;
		for (int i = 0; i < len; i++) {
			switch (score.charAt(i)) {
			case '0':
				g.drawPixmap(Assets.p0, x, 5
					, 180);
				break;
			case '1':
				g.drawPixmap(Assets.p1, x, 5
					, 180);
				break;
			case '2':
				g.drawPixmap(Assets.p2, x, 5
					, 180);
				break;
			case '3':
				g.drawPixmap(Assets.p3, x, 5
					, 180);
				break;
			case '4':
				g.drawPixmap(Assets.p4, x, 5
					, 180);
				break;
			case '5':
				g.drawPixmap(Assets.p5, x, 5
					, 180);
				break;
			case '6':
				g.drawPixmap(Assets.p6, x, 5
					, 180);
				break;
			case '7':
				g.drawPixmap(Assets.p7, x, 5
					, 180);
				break;
			case '8':
				g.drawPixmap(Assets.p8, x, 5
					, 180);
				break;
			case '9':
				g.drawPixmap(Assets.p9, x, 5
					, 180);
			}
			x += 39 * Settings.scaleX;
			}	
	}
	/**
	 * Uses the same digit layout as drawGameOver.
	 */
	private void drawPause(Graphics g) {
		String score = Integer.toString(Settings.score);
		int len = score.length();
		float x = 7;
		for (int i = 0; i < len; i++) {
			switch (score.charAt(i)) {
			case '0':
				g.drawPixmap(Assets.p0, x, 5
					, 180);
				break;
			case '1':
				g.drawPixmap(Assets.p1, x, 5
					, 180);
				break;
			case '2':
				g.drawPixmap(Assets.p2, x, 5
					, 180);
				break;
			case '3':
				g.drawPixmap(Assets.p3, x, 5
					, 180);
				break;
			case '4':
				g.drawPixmap(Assets.p4, x, 5
					, 180);
				break;
			case '5':
				g.drawPixmap(Assets.p5, x, 5
					, 180);
				break;
			case '6':
				g.drawPixmap(Assets.p6, x, 5
					, 180);
				break;
			case '7':
				g.drawPixmap(Assets.p7, x, 5
					, 180);
				break;
			case '8':
				g.drawPixmap(Assets.p8, x, 5
					, 180);
				break;
			case '9':
				g.drawPixmap(Assets.p9, x, 5
					, 180);
			}
			x += 39 * Settings.scaleX;
			}	
	}

	private void drawReady(Graphics g) {
			
	}

	/**
	 * The pause icon sits at the x where the touch area in updateRunning begins.
	 */
	private void drawRunning(Graphics g) {
		g.drawPixmap(Assets.pausefast, 914  * game.scaleX, 10
				, 190);
		String score = Integer.toString(Settings.score);
		int len = score.length();
		float x = 7;
		for (int i = 0; i < len; i++) {
			switch (score.charAt(i)) {
			case '0':
				g.drawPixmap(Assets.p0, x, 5
					, 180);
				break;
			case '1':
				g.drawPixmap(Assets.p1, x, 5
					, 180);
				break;
			case '2':
				g.drawPixmap(Assets.p2, x, 5
					, 180);
				break;
			case '3':
				g.drawPixmap(Assets.p3, x, 5
					, 180);
				break;
			case '4':
				g.drawPixmap(Assets.p4, x, 5
					, 180);
				break;
			case '5':
				g.drawPixmap(Assets.p5, x, 5
					, 180);
				break;
			case '6':
				g.drawPixmap(Assets.p6, x, 5
					, 180);
				break;
			case '7':
				g.drawPixmap(Assets.p7, x, 5
					, 180);
				break;
			case '8':
				g.drawPixmap(Assets.p8, x, 5
					, 180);
				break;
			case '9':
				g.drawPixmap(Assets.p9, x, 5
					, 180);
			}
			x += 39 * Settings.scaleX;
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
