/*
 * Obstacle that spawns off the right edge, scrolls left at 300 scaled units per second and spins,
 * with an optional second copy once the score exceeds 10. Its radius is 0.38 of two-thirds the
 * height, smaller than the other types, and it is drawn with trainglewhite.
 */
package landario.stickball;

import android.graphics.Matrix;

import framework.Graphics;

public class TraingleW {
	Matrix mat;
	/**
	 * Passed as the third drawPixmap argument; it starts at 0 and this class never changes it.
	 */
	int a=0;
	float radius;
	boolean isTwo=false; Matrix mat2;
	float x,y,y2,radiuss,vX,vR,vR2;
	
	
	public TraingleW(){
		if (Settings.score > 10 && (Math.random()) > 0.65){
			isTwo = true; 
			mat = new Matrix();
			mat2 = new Matrix();
			vR=(float) (Math.random() * (20));
			vR2=(float) (Math.random() * (20));
			vX= (300*Settings.scaleY);
			// The spin cap depends on rand in 0..4: 20, 20, 50, 100, 500 degrees per second.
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
			// The second copy sits at least 250 scaled units below the first and at most at 620
			// scaled.
			y2=(float) (y+250*Settings.scaleY+(370*Settings.scaleY-(y))*Math.random());
			radius= (float) (radiuss*.38);
			mat2.preTranslate(x-Assets.trainglep.getWidth()/2,y2-radiuss);
		}
		else{
			mat = new Matrix();
			vR=(float) (Math.random() * (20));
			vX= (300*Settings.scaleY);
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
			radius= (float) (radiuss*.38);		}
		// Shifts the bitmap so (x, y) is at its half-width, two-thirds-height point, which is the
		// rotation pivot.
		mat.preTranslate(x-Assets.trainglep.getWidth()/2,y-radiuss);
	}
	public void update(float deltaTime){
		x-=(vX*deltaTime);
		// The pivot uses the pre-move x because the translation comes after it.
		mat.postRotate(vR*deltaTime,x+vX*deltaTime,y);
		mat.postTranslate(-vX*deltaTime, 0);
		if(isTwo){
			mat2.postRotate(vR2*deltaTime,x+vX*deltaTime,y2);
			mat2.postTranslate(-vX*deltaTime, 0);
		}
	}
	public void draw(Graphics g){
		// mat2 is drawn only when isTwo is set, since it stays null otherwise.
		g.drawPixmap(Assets.trainglewhite, mat,a);
		if(isTwo){
			g.drawPixmap(Assets.trainglewhite, mat2,a);
		}
	}
	
}
