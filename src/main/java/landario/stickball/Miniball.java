/*
 * Small ball fragment that falls under gravity 500*Settings.scaleY per second squared, loses 10%
 * of its vertical speed per second, fades from alpha 127, and is drawn centred on x, y.
 */
package landario.stickball;

import framework.Graphics;

public class Miniball {
    float x;
    float y;
    float vY;
    float vX;
    float aY;
    float radiuss;
    int alpha=127;
    public Miniball(float xx, float yy, float vxx, float vyy){
        x=xx;
        y=yy;
        vY =vyy;
        vX =vxx;
        aY =500*Settings.scaleY;
        radiuss=Assets.ballsmall.getWidth()/2;

    }

    public void draw(Graphics g){
        g.drawPixmap(Assets.ballsmall,x-radiuss,y-radiuss,alpha);

    }
    public void update(float deltaTime){

        // alpha is an int, so the compound subtraction truncates: at dt 0.0167, 127 minus 0.33
        // gives 126.
        if(alpha-80*deltaTime>=0) alpha-=20*deltaTime;
        else alpha=0;
        x+=vX*deltaTime;
        y+=vY * deltaTime;
        vY += aY * deltaTime;
        vY-=vY*deltaTime*0.1;

    }


}
