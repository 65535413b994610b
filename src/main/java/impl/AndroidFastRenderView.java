package impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class AndroidFastRenderView extends SurfaceView implements Runnable {
	AndroidGame game;
    Bitmap          frBuf;
	Thread      thread = null;
    SurfaceHolder holder;
	/**
	 * volatile so the render thread sees pause clearing it.
	 */
	volatile boolean      run    = false;
	
	public AndroidFastRenderView(AndroidGame g, Bitmap f){
		super(g);
		game = g;
		frBuf = f;
		holder = getHolder();
	}	
	
	public void resume(){
		run = true;
		thread = new Thread(this);
		thread.start();
	}
	
	public void run(){
		Rect dstR     = new Rect();
		int cX = 0, cY = 0;
	    Rect finalR   = new Rect(); 
	    long startTime = System.nanoTime();
	    while (run){
	    // Until the surface is valid, the loop spins without updating or drawing.
	    if(! holder.getSurface().isValid()) continue;
		// deltaTime is in nanoseconds, e.g. about 16,666,667 for a 60 fps frame.
		float deltaTime = System.nanoTime() - startTime;
		      startTime = System.nanoTime();
		      synchronized (game) {
		      game.getCurrentScreen().update(deltaTime);
		      game.getCurrentScreen().present(deltaTime);
		      }
		    Canvas c = holder.lockCanvas();
		    c.getClipBounds(dstR);
		    if(dstR.width() * frBuf.getHeight() <= frBuf.getWidth() * dstR.height())
		         { cX =  dstR.width(); cY =  (cX * frBuf.getHeight()) / frBuf.getWidth();}
		    else { cY =  dstR.height(); cX =  (cY * frBuf.getWidth()) / frBuf.getHeight();}
		    // The frame buffer is stretched into this rectangle, anchored at the top-left.
		    finalR.set(0, 0, cX, cY);
		    c.drawBitmap(frBuf, null, finalR, null);
		    holder.unlockCanvasAndPost(c);	
	    }
	    
	}
	public void pause(){
		// join is retried after interrupts, so pause returns only once the loop has exited.
		run = false;
		while(true)	{
			try{
				thread.join();
				return;
			} catch(InterruptedException e)	{
				
			}
				
		}
	}
	
}
