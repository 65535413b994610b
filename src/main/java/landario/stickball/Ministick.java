/*
 * Small stick fragment drawn through an android Matrix first translated to its spawn point. Each
 * update moves it by (vX+dvx, vY) per second, spins it at a random 0 to 100 degrees per second
 * about its centre before the move, and fades its alpha; boomtranslate adds sideways speed and
 * sets tr.
 */
package landario.stickball;

import android.graphics.Matrix;

import framework.Graphics;

public class Ministick {
    float x;
    float y;
    float vY;
    float vX;
    float dvx;
    float vR;

    float radius;
    boolean tr=false;
    Matrix mat;

    int alpha=153;

    public Ministick(float x, float y, float dvx, float vY){
        mat = new Matrix();
        vR=(float)Math.random()*100;
        this.dvx=dvx;
        this.vY=vY;
        this.x=x;
        this.y=y;
        radius=Assets.sticksmall.getHeight()/2.0f;
        mat.preTranslate(x,y);

    }

    public void update(float deltaTime){
        x+=(vX+dvx)*deltaTime;
        y+=vY*deltaTime;
        mat.postRotate(vR*deltaTime,x-(vX+dvx)*deltaTime+radius,y-vY*deltaTime+radius);
        mat.postTranslate((vX+dvx)*deltaTime,vY*deltaTime);
        if(alpha-80*deltaTime>=0) alpha-=20*deltaTime;
        else alpha=0;

    }

    public void boomtranslate(float dopoponkax){
        dvx+=dopoponkax;
        tr=true;}

    public void draw(Graphics g){
        g.drawPixmap(Assets.sticksmall,mat,alpha);
    }
}
