/*
 * Runs one round of the dark mini game: the ball, stick and triangle scene advance each frame. In
 * the Running state, a triangle touching the ball or stick, or either object leaving the vertical
 * bounds, explodes it, stores the time and switches to GameOver. GameOver animates the debris for
 * two seconds and then calls screen.gameover(). The ball's bounce off the stick is applied after
 * either state's update.
 */
package landario.stickball;

import framework.Graphics;

public class DarkMiniWorld {
	float scaleX,scaleY,height,width;
	BillingScreen screen;
	long time;
	States state;
	BallMini ball;
	StickMini stick;
	MiniScene scene;
	enum States {
		Running,
		GameOver
	}
	public DarkMiniWorld(BillingScreen screen) {
		this.screen=screen;
		height=748*Settings.scaleY-Assets.offerdark.getHeight();
		// miniscale must be set before the ball, stick and scene are built, because their
		// constructors read it.
		Settings.miniscale=height/768;
		ball=new BallMini();
		stick=new StickMini();
		scene=new MiniScene();
		state=States.Running;
	}
	public void update(float deltaTime) {
		// Incoming time is in nanoseconds: 16,000,000 becomes 0.016 seconds.
		deltaTime=deltaTime/1000000000.f;
		if(this.state==States.Running) updateRunning(deltaTime);
		else if(this.state==States.GameOver) updateGameOver(deltaTime);
		// Only vertical positions are compared, and an exploded stick no longer catches the ball.
		// Each bounce flashes the triangles to alpha 250, which updateRunning then fades by 10 per
		// frame.
		if(ball.y+ball.radius>=stick.y&&!stick.boom){
			for(int i=0;i<scene.traingles.length;i++)
				if(scene.traingles[i]!=null) scene.traingles[i].alpha=250;
			ball.y=stick.y-ball.radiuss;
			ball.vY=-500*Settings.miniscale;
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
		// The newest triangle's vX stays nonzero while the scene's boom braking is still slowing
		// it. Until then the debris speeds up to the right; afterwards its vX decays by 5% per
		// second.
		if(this.scene.traingles[scene.traingles.length-1].vX!=0) {
			ball.vX+=100*deltaTime;
			stick.vX+=100*deltaTime;
		}
		else {
			ball.vX-=ball.vX*0.05*deltaTime;
			stick.vX-=stick.vX*0.05*deltaTime;
		}
		// Fires once 2,000,000,000 ns, two seconds, have passed since time was stored at the hit.
		if(System.nanoTime()-time >=2000000000) screen.gameover();
		else if(!stick.boom) {
			for(int i=0;i<ball.balls.length;i++) 
				for(int j=0;j<ball.balls[i].length;j++) {
					if(ball.boom&&ball.balls[i][j].y+ball.balls[i][j].radiuss >= stick.y&&ball.balls[i][j].x>stick.x&&ball.balls[i][j].x<stick.x+stick.width) {
						ball.balls[i][j].y = stick.y-ball.balls[i][j].radiuss;
						// A falling shard rebounds at half speed, e.g. vY 300 becomes -150; a
						// shard that is already rising gets a fixed upward speed.
						if(ball.balls[i][j].vY>0) ball.balls[i][j].vY=(float)(-0.5*ball.balls[i][j].vY);
						else {
							ball.balls[i][j].vY=-200*Settings.miniscale;
						}
					}
				}
		}
		else if(!ball.boom) {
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
		for ( int i=0;i<scene.traingles.length;i++)
			if(scene.traingles[i]!=null&&scene.traingles[i].alpha-10>=0) scene.traingles[i].alpha-=10;
		if(scene.isSelected(stick)) {
			for(int i=0;i<scene.traingles.length;i++)
				if(scene.traingles[i]!=null) scene.traingles[i].alpha=100;
			state=States.GameOver;
			stick.boom();
			scene.boom=true;
			time=System.nanoTime();
		}
		if(scene.isSelected(ball)) {
			state=States.GameOver;
			for(int i=0;i<scene.traingles.length;i++)
				if(scene.traingles[i]!=null) scene.traingles[i].alpha=100;
			ball.boom();
			Assets.boomS.play(1);
			scene.boom=true;
			time=System.nanoTime();
		}
		if(stick.y>786*Settings.scaleY||ball.y<20*Settings.scaleY+Assets.offerdark.getHeight()) {
			for(int i=0;i<scene.traingles.length;i++)
				if(scene.traingles[i]!=null) scene.traingles[i].alpha=100;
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
