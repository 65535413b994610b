/*
 * Same moving, spinning obstacle as the other triangle types, but faster at 480 scaled units per
 * second. It is drawn with trainglegreen, yet positioned using trainglep's size. A second copy can
 * appear once the score is above 10.
 */
package landario.stickball;

import android.graphics.Matrix;

import framework.Graphics;

public class TraingleF {
	Matrix mat;
	Matrix mat2;
	float x,y,y2,radiuss;
	float radius;
	boolean isTwo=false;
	float vX,vR,vR2;
	
	public TraingleF(){ //green
		if (Settings.score > 10 && (Math.random()) > 0.65){
			isTwo = true;
			mat = new Matrix();
			mat2 = new Matrix();
			vR=(float) (Math.random() * (20));
			vR2=(float) (Math.random() * (20));
			// This speed is scaled by scaleY even though x is scaled by scaleX.
			vX= (480*Settings.scaleY);
			int rand=(int) (Math.random()*5);
			if(rand>1){
				vR=(float) Math.random()*50;
				if(rand>2){
					vR=(float) Math.random()*100;
					if(rand>3){
						vR=(float) Math.random()*500;
					}
				}
			}
			// rrand picks vR2's range the same way: 0–1 keeps 0–20, 2 gives 50, 3 gives 100, and 4
			// gives 500 as the upper bound.
			int rrand=(int) (Math.random()*5);
			if(rrand>1){
				vR2=(float) Math.random()*50;
				if(rrand>2){
					vR2=(float) Math.random()*100;
					if(rrand>3){
						vR2=(float) Math.random()*500;
					}
				}
			}
			radiuss=Assets.trainglep.getHeight()*2f/3;
			x=Settings.scaleX*1024+Assets.trainglep.getWidth()/2;
			y=(float) (90+Math.random()*330)*Settings.scaleY;
			// y2 lies between y+250 and 620, scaled; y at 420 with scale 1 gives 620 to 670.
			y2=(float) (y+250*Settings.scaleY+(370*Settings.scaleY-(y))*Math.random());
			radius= (float) (radiuss*.65);
			mat2.preTranslate(x-Assets.trainglep.getWidth()/2,y2-radiuss);
		}
		else{
			mat = new Matrix();
			vR=(float) (Math.random() * (20));
			vX= (480*Settings.scaleY);
			int rand=(int) (Math.random()*5);
			if(rand>1){
				vR=(float) Math.random()*50;
				if(rand>2){
					vR=(float) Math.random()*100;
					if(rand>3){
						vR=(float) Math.random()*500;
					}
				}
			}
			radiuss=Assets.trainglep.getHeight()*2f/3;
			x=Settings.scaleX*1024+Assets.trainglep.getWidth()/2;
			y=(float) (130+Math.random()*508)*Settings.scaleY;
			radius= (float) (radiuss*.65);		}
		// Both branches create mat, so this line can rely on it existing.
		mat.preTranslate(x-Assets.trainglep.getWidth()/2,y-radiuss);
	}
	public void update(float deltaTime){
		x-=(vX*deltaTime);
		// Rotates about the position before this frame's move, then translates, keeping rotation
		// and travel consistent.
		mat.postRotate(vR*deltaTime,x+vX*deltaTime,y);
		mat.postTranslate(-vX*deltaTime, 0);
		if(isTwo){
			mat2.postRotate(vR2*deltaTime,x+vX*deltaTime,y2);
			mat2.postTranslate(-vX*deltaTime, 0);
		}
	}
	public void draw(Graphics g){
		g.drawPixmap(Assets.trainglegreen,mat);
		if (isTwo){
			g.drawPixmap(Assets.trainglegreen,mat2);
		}
	}
}
