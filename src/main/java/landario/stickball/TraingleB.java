/*
 * Spawns a spinning obstacle just past the right edge that moves left at a fixed speed. Once the
 * score passes 10, there is a 35% chance of a second copy lower down. Call update each frame
 * before draw, which paints trainglep.
 */
package landario.stickball;

import android.graphics.Matrix;

import framework.Graphics;

public class TraingleB {
	Matrix mat;
	Matrix mat2;
	float x,y,y2,radiuss;
	float radius;
	boolean isTwo=false;
	float vX,vR,vR2;
	
	public TraingleB(){ 
		mat=new Matrix();
		if (Settings.score > 10 && (Math.random()) > 0.65){
			isTwo = true;
			mat2 = new Matrix();
			vR=(float) (Math.random() * (20));
			vR2=(float) (Math.random() * (20));
			vX= (300*Settings.scaleY);
			// rand is 0 to 4: 0 or 1 keeps the 0–20 spin, 2 gives 0–50, 3 gives 0–100, and 4 gives
			// 0–500 degrees per second.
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
			radiuss=Assets .trainglep.getHeight()*2f/3;
			x=Settings.scaleX*1024+Assets .trainglep.getWidth()/2;
			y=(float) (90+Math.random()*330)*Settings.scaleY;
			// y2 runs from y+250 up to 620, scaled; with scaleY 1 and y 200 it lands between 450
			// and 620.
			y2=(float) (y+250*Settings.scaleY+(370*Settings.scaleY-(y))*Math.random());
			radius= (float) (radiuss*.65);
			mat2.preTranslate(x-Assets .trainglep.getWidth()/2,y2-radiuss);
		}
		else{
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
			radiuss=Assets .trainglep.getHeight()*2f/3;
			x=Settings.scaleX*1024+Assets .trainglep.getWidth()/2;
			y=(float) (130+Math.random()*508)*Settings.scaleY;
			radius= (float) (radiuss*.65);		}
		// Puts the bitmap's point at half width and two-thirds height onto (x, y).
		mat.preTranslate(x-Assets .trainglep.getWidth()/2,y-radiuss);
	}
	public void update(float deltaTime){
		x-=(vX*deltaTime);
		// x has already moved, so x+vX*deltaTime is last frame's centre, where the matrix still
		// places the shape before the translate below.
		mat.postRotate(vR*deltaTime,x+vX*deltaTime,y);
		mat.postTranslate(-vX*deltaTime, 0);
		if(isTwo){
			mat2.postRotate(vR2*deltaTime,x+vX*deltaTime,y2);
			mat2.postTranslate(-vX*deltaTime, 0);
		}
	}
	public void draw(Graphics g){
		g.drawPixmap(Assets.trainglep,mat);
		if (isTwo){
			g.drawPixmap(Assets.trainglep,mat2);
		}
	}
}
