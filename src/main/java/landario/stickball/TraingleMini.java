/*
 * A triangle obstacle with a random spin, created at a random height half a sprite width beyond
 * 1024*Settings.scaleX and moved left at a fixed speed. Its sprite is placed by a Matrix and drawn
 * with the alpha the world sets.
 */
package landario.stickball;

import android.graphics.Matrix;

import framework.Graphics;

public class TraingleMini {
	Matrix mat;
	float radius,radiuss,x,y,vX,vR;
	int alpha=0;
	public TraingleMini() {
		mat = new Matrix();
		vR=(float)(Math.random()*20);
		int rand;
		// rand is 0–4: 0 or 1 keep the spin below 20, 2 below 50, 3 below 100, 4 below 500.
		rand=(int)(Math.random()*5);
		if(rand>1) {
			vR=(float)Math.random()*50;
			if(rand>2) {
				vR=(float)Math.random()*100;
				if(rand>3)
					vR=(float)Math.random()*500;
			}
		}
		vX=300*Settings.miniscale;
		radiuss=Assets.trainglep.getHeight()*2.f/3;
		x=1024*Settings.scaleX+Assets.trainglep.getWidth()/2;
		y=(float)(130+Math.random()*508)*Settings.miniscale+20*Settings.scaleY+Assets.offerdark.getHeight();
		radius=(float)(0.38*radiuss);
		mat.preTranslate(x-Assets.trainglep.getWidth()/2, y-radiuss);
		}
	public void update(float deltaTime) {
		x-=vX*deltaTime;
		mat.postRotate(vR*deltaTime,x+vX*deltaTime, y);
		mat.postTranslate(-vX*deltaTime, 0);
	}
	public void draw(Graphics g) {
		g.drawPixmap(Assets.trainglewhite, mat, alpha);
	}
	
}
