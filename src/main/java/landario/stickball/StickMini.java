/*
 * The stick the ball bounces on. It is drawn as one sprite and moves only horizontally by vX.
 * boom() swaps it for a 2×5 grid of Ministick pieces laid out from its top-left corner, one
 * small-stick height apart.
 */
package landario.stickball;

import framework.Graphics;

public class StickMini {
		float x,y,vX;
		int alpha;
		float width,height;
		boolean boom=false;
		Ministick[][] sticks=new Ministick[2][5];
		public StickMini() {
			vX=0;
			alpha=153;
			x=1024*Settings.scaleX/3-Assets.stick.getWidth()/2;
			y=20*Settings.scaleY+Assets.offerdark.getHeight()+768*Settings.miniscale*2/3-Assets.stick.getHeight()/2;
			width=Assets.stick.getWidth();
			height=Assets.stick.getHeight();
		}
		public void update(float deltaTime) {
			x+=vX*deltaTime;
			if(boom==true) 
				for (int i=0;i<2;i++)
					for (int j=0;j<5;j++) {
						sticks[i][j].update(deltaTime);
						// After each piece's own update, its vX is replaced by the stick's, which
						// the world changes during game over.
						sticks[i][j].vX=vX;
					}
		}
		public void draw(Graphics g) {
			if(boom==true)  for (int i=0;i<2;i++) for (int j=0;j<5;j++) sticks[i][j].draw(g);
			else g.drawPixmap(Assets.stick, x, y, alpha);
		}
		public void boom() {
			boom=true;
			// A stick at or below 768*Settings.scaleY gives each piece an extra
			// -100*Settings.scaleY in its last constructor argument.
			if(y>=768*Settings.scaleY)
				for (int i=0;i<2;i++)
					for (int j=0;j<5;j++)
							sticks[i][j]=new Ministick(x+Assets.sticksmall.getHeight()*j, y+Assets.sticksmall.getHeight()*i, (float)((j-2)*30*Math.random()),(float)(30*(j-0.5)*Math.random())-100*Settings.scaleY);
			else
				for (int i=0;i<2;i++)
				for (int j=0;j<5;j++)
						sticks[i][j]=new Ministick(x+Assets.sticksmall.getHeight()*j, y+Assets.sticksmall.getHeight()*i, (float)((j-2)*30*Math.random()),(float)(30*(j-0.5)*Math.random()));
		}
		}
