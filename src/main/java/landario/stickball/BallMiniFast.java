/*
 * Same falling ball with a 3×3 burst as BallMini, but with four times the downward acceleration;
 * FastWorldMini drives it.
 */
package landario.stickball;

import framework.Graphics;

public class BallMiniFast {
	boolean boom=false;
	Miniball[][] balls=new Miniball[3][3];
	float vX;
	int alpha;
	float x,y,vY,aY;
	float radius,radiuss;
	public BallMiniFast() {
		vX=0;
		alpha=127;
		x=1024*Settings.scaleX/3.f;
		y=20*Settings.scaleY+Assets.offerdark.getHeight()+768*Settings.miniscale/3.f;
		vY=0;
		aY=2000*Settings.miniscale;
		radius=radiuss=Assets.ball.getWidth()/2;
	}
	public void draw(Graphics g) {
		if(boom==true) {
			for (int i=0;i<balls.length;i++) 
				for (int j=0;j<balls[i].length;j++) {
					balls[i][j].draw(g);
				}
			}
		else g.drawPixmap(Assets.ball, x-radiuss, y-radiuss,alpha);
	}
	public void update(float deltaTime) {
		if(boom==true)
			{for(int i=0;i<balls.length;i++)
				for(int j=0;j<balls[i].length;j++) {
					balls[i][j].update(deltaTime);
					balls[i][j].x+=vX*deltaTime;
				}
			}
		else  {
			x+=vX*deltaTime;
			y+=vY*deltaTime;
			vY+=aY*deltaTime;
		}
	}
	public void boom() {
		boom=true;
		for (int i=0;i<balls.length;i++)
			for (int j=0;j<balls[i].length;j++)
				balls[i][j]=new Miniball(x+Assets.ballsmall.getWidth()*(i-1),
						y+Assets.ballsmall.getWidth()*(j-1),
						(float)((i-1)*30*Math.random()),(float)(0.6*vY+(float)((j-1)*10*Math.random())));
	}
}
