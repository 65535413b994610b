/*
 * A green triangle obstacle like TraingleMini, but moving at twice its speed and drawn without
 * alpha.
 */
package landario.stickball;

import android.graphics.Matrix;

import framework.Graphics;

public class TraingleMiniFast {
	Matrix mat;
	float radius,radiuss,x,y,vX,vR;
	public TraingleMiniFast() {
		mat = new Matrix();
		vR=(float)(Math.random()*20);
		int rand;
		rand=(int)(Math.random()*5);
		if(rand>1) {
			vR=(float)Math.random()*50;
			if(rand>2) {
				vR=(float)Math.random()*100;
				if(rand>3)
					vR=(float)Math.random()*500;
			}
		}
		vX=600*Settings.miniscale;
		radiuss=Assets.trainglegreen.getHeight()*2.f/3;
		x=1024*Settings.scaleX+Assets.trainglegreen.getWidth()/2;
		y=(float)(130+Math.random()*508)*Settings.miniscale+20*Settings.scaleY+Assets.offerdark.getHeight();
		// The hit radius is 38% of radiuss, which is two thirds of the sprite height.
		radius=(float)(0.38*radiuss);
		mat.preTranslate(x-Assets.trainglegreen.getWidth()/2, y-radiuss);
		}
	public void update(float deltaTime) {
		x-=vX*deltaTime;
		// x moves first, so x+vX*deltaTime is the previous centre. The matrix rotates around that
		// point, then shifts left by the same step to follow x.
		mat.postRotate(vR*deltaTime,x+vX*deltaTime, y);
		mat.postTranslate(-vX*deltaTime, 0);
	}
	public void draw(Graphics g) {
		g.drawPixmap(Assets.trainglegreen, mat);
	}
	
}
