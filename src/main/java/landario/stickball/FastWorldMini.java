/*
 * Runs one round of the fast mini game, with the dark world's Running/GameOver flow but the fast
 * ball, a six-triangle scene and no triangle fading. Each frame steps the current state, then
 * bounces the ball off the intact stick. The first hit or bounds exit explodes the object and
 * stores the time; two seconds later screen.gameover() is called.
 */
package landario.stickball;

import framework.Graphics;

public class FastWorldMini {
	float scaleX,scaleY,height,width;
	long time;
	States state;
	BallMiniFast ball;
	StickMini stick;
	MiniSceneFast scene;
	BillingScreen screen;
	enum States {
		Running,
		GameOver
	}
	public FastWorldMini(BillingScreen screen) {
		this.screen=screen;
		height=748*Settings.scaleY-Assets.offerdark.getHeight();
		Settings.miniscale=height/768;
		ball=new BallMiniFast();
		stick=new StickMini();
		scene=new MiniSceneFast();
		state=States.Running;
	}
	public void update(float deltaTime) {
		deltaTime=deltaTime/1000000000.f;
		if(this.state==States.Running) updateRunning(deltaTime);
		else if(this.state==States.GameOver) updateGameOver(deltaTime);
		if(ball.y+ball.radius>=stick.y&&!stick.boom){
			ball.y=stick.y-ball.radiuss;
			// The bounce speed is -1000 scaled by miniscale, twice the dark world's.
			ball.vY=-1000*Settings.miniscale;
		}
	}
	private void updateGameOver(float deltaTime) {
		if(scene.isSelected(stick)&&!stick.boom) {
			stick.boom();
			scene.boom=true;
		}
		if(scene.isSelected(ball)&&!ball.boom) {
			ball.boom();
			scene.boom=true;
		}
		this.ball.update(deltaTime);
		this.scene.update(deltaTime);
		this.stick.update(deltaTime);
		if(this.scene.traingles[scene.traingles.length-1].vX!=0) {
			ball.vX+=100*deltaTime;
			stick.vX+=100*deltaTime;
		}
		else {
			ball.vX-=ball.vX*0.05*deltaTime;
			stick.vX-=stick.vX*0.05*deltaTime;
		}
		// Two seconds, in nanoseconds, after time was stored at the hit.
		if(System.nanoTime()-time >=2000000000)  screen.gameover();
		else if(!stick.boom) {
			for(int i=0;i<ball.balls.length;i++) 
				for(int j=0;j<ball.balls[i].length;j++) {
					if(ball.boom&&ball.balls[i][j].y+ball.balls[i][j].radiuss >= stick.y&&ball.balls[i][j].x>stick.x&&ball.balls[i][j].x<stick.x+stick.width) {
						ball.balls[i][j].y = stick.y-ball.balls[i][j].radiuss;
						if(ball.balls[i][j].vY>0) ball.balls[i][j].vY=(float)(-0.5*ball.balls[i][j].vY);
						else ball.balls[i][j].vY=-200*Settings.miniscale;
					}
				}
		}
		else if(!ball.boom) {
			// With the stick exploded and the ball intact, each stick piece is checked. A piece
			// whose x or y plus radius lies within ball.radius of the ball centre on both axes
			// gets boomtranslate(40) if that point is right of the ball, and -40 otherwise.
			for(int i=0;i<2;i++)
				for(int j=0;j<5;j++){
					if(Math.abs(ball.x-stick.sticks[i][j].x-stick.sticks[i][j].radius)<ball.radius&& 
							Math.abs(ball.y-stick.sticks[i][j].y-stick.sticks[i][j].radius)<ball.radius) {
						if(stick.sticks[i][j].x+stick.sticks[i][j].radius>ball.x) stick.sticks[i][j].boomtranslate(40);
						else stick.sticks[i][j].boomtranslate(-40);
					}
				}
		}
	}

	private void updateRunning(float deltaTime) {
		ball.update(deltaTime);
		scene.update(deltaTime);
		//ищем треугольники пересекающиеся со стиком
		//если нашли - запускаем игровое поле на анимацию гэмоавера
		if(scene.isSelected(stick)) {
			state=States.GameOver;
			stick.boom();
			scene.boom=true;
			time=System.nanoTime();
		}
		if(scene.isSelected(ball)) {
			state=States.GameOver;
			ball.boom();
			Assets.boomS.play(1);
			scene.boom=true;
			time=System.nanoTime();
		}
		// Game over also fires when the stick is below 786*Settings.scaleY or the ball rises above
		// 20*Settings.scaleY plus Assets.offerdark's height. That sum is the same top offset used
		// to place the ball, stick and triangles.
		if(stick.y>786*Settings.scaleY||ball.y<20*Settings.scaleY+Assets.offerdark.getHeight()) {
			state=States.GameOver;
			stick.boom();
			Assets.boomS.play(1);
			scene.boom=true;
			time=System.nanoTime();
		}
	}
	public void draw(Graphics g) {
		ball.draw(g);
		stick.draw(g);
		scene.draw(g);
	}
}
