/*
 * A ball sprite that moves by its velocity under a strong downward acceleration. Once boom is
 * called, it is replaced by a 5×5 grid of Miniball pieces that scatter and keep the ball's
 * horizontal drift.
 */
package landario.stickball;

import framework.Graphics;

public class BallF {
	
	Miniball[][] balls = new Miniball[5][5];
	float vX;// velocity along the X- axis
	int a;
	boolean boom = false;
	boolean alpha = false;
	float x, y, vY;// coordinates of the circle and vertical velocity
	float aY, radiuss, radius; 
	
	public BallF() {
		vX = 0;
		// The ball starts at alpha 150 and keeps it until draw's fade logic changes it.
		a = 150;
		x = 1024* Settings.scaleX / 3f;
		y = 768* Settings.scaleY / 3f;
		vY = 0;
		// A 0.1 s frame adds about 128 scaled units to vY.
		aY = 1280.0001f * Settings.scaleY;
		radiuss = Assets.ball.getWidth()/ 2;
		radius = radiuss;
		
	}
	
	public void draw(Graphics g) {
		if(boom){
			for(int i = 0; i< balls.length;i++){
				for(int j = 0;j< balls[i].length;j++){
					balls[i][j].draw(g);
				}
			}
		}else{
			 if(!alpha&&Settings.isSecond){
			 a = 30;
			// The ball stays faint at alpha 30 until Settings.timeA ms have passed since
			// Settings.time, and then it switches permanently to 127.
			if(System.currentTimeMillis()-Settings.time>Settings.timeA){
				alpha = true;
				a = 127;
			}
			}
			g.drawPixmap(Assets.ball, x - radiuss, y - radiuss, a );
		}
	}

	public void update(float deltaTime) {
		if(boom){
		for(int i = 0; i< balls.length;i++){
			for(int j = 0;j< balls[i].length;j++){
				balls[i][j].update(deltaTime);
				// After the burst, each piece also shifts by the ball's vX, so the pieces keep the
				// ball's sideways motion.
				balls[i][j].x+= vX*deltaTime;
				
				}
			}
		}else{
			x += vX * deltaTime;
			y += vY * deltaTime;
			vY+= aY*deltaTime;
			}	
		}
	public void boom(){
		boom = true;
		for(int i = 0; i< balls.length;i++){
			for(int j = 0;j< balls[i].length;j++){
				// Pieces are laid out from x − 2w to x + 2w in each axis, where w is the small
				// sprite's size. Outer columns get larger random horizontal speeds, and every
				// piece inherits 0.6 of vY.
				balls[i][j] = new Miniball(x-Assets.ballsmall.getWidth()*2+Assets.ballsmall.getWidth()*i,y-Assets.ballsmall.getHeight()*2+Assets.ballsmall.getHeight()*j,(float)((Assets.ballsmall.getWidth()*-2+Assets.ballsmall.getWidth()*i)*4*Math.random()+(0.5- Math.random()*(Assets.ballsmall.getWidth()*-2+Assets.ballsmall.getWidth()*i/10))),(float)(0.6*vY+(float)((Assets.ballsmall.getHeight()*-2+Assets.ballsmall.getHeight()*j)*2*Math.random()+0.5-Math.random()*(Assets.ballsmall.getHeight()*-2+Assets.ballsmall.getHeight()*j/10))));
					
			}
		}
	}
	}
