/*
 * Models the falling ball of the dark mini game. It accelerates downward and is drawn as one
 * translucent sprite until boom() fills the 3×3 grid of Miniball pieces and sets the flag. After
 * that, update and draw work on the pieces instead. DarkMiniWorld calls update every frame with
 * seconds, and calls boom() on a hit.
 */
package landario.stickball;

import framework.Graphics;

public class BallMini {
        boolean boom=false;
        Miniball[][] balls=new Miniball[3][3];
        float vX;
        int alpha;
        float x,y,vY,aY;
        float radius,radiuss;
        public BallMini() {
                vX=0;
                alpha=127;
                x=1024*Settings.scaleX/3.f;
                y=20*Settings.scaleY+Assets.offerdark.getHeight()+768*Settings.miniscale/3.f;
                vY=0;
                // Constant downward acceleration, scaled by Settings.miniscale, which the world
                // sets before it constructs the ball.
                aY=500*Settings.miniscale;
                radius=radiuss=Assets.ball.getWidth()/2;
        }
        public void draw(Graphics g) {
                if(boom==true) {
                        for (int i=0;i<balls.length;i++)
                                for (int j=0;j<balls[i].length;j++)
                                        balls[i][j].draw(g);
                }
                else g.drawPixmap(Assets.ball, x-radiuss, y-radiuss,alpha);
        }
        public void update(float deltaTime) {
                if(boom==true) {
                        for(int i=0;i<balls.length;i++)
                                for(int j=0;j<balls[i].length;j++) {
                                        balls[i][j].update(deltaTime);
                                        // The pieces also take the ball's horizontal drift on top
                                        // of their own update.
                                        balls[i][j].x+=vX*deltaTime;
                                }
                }
                else {
                        // Position moves with the old velocity before gravity is added. With
                        // miniscale 1 and dt=0.02, vY=0 leaves y unchanged and makes vY 10.
                        x+=vX*deltaTime;
                        y+=vY*deltaTime;
                        vY+=aY*deltaTime;
                }
        }
        public void boom() {
                boom=true;
                for (int i=0;i<balls.length;i++)
                        for (int j=0;j<balls[i].length;j++)
                                balls[i][j]=new Miniball(x+Assets.ballsmall.getWidth()*(i-1), y+Assets.ballsmall.getWidth()*(j-1), (float)((i-1)*30*Math.random()),(float)(0.6*vY+(float)((j-1)*10*Math.random())));
        }
}
