package impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import framework.Graphics;
import framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * All drawing goes into the frame buffer through one shared Paint, so calls that take an alpha
 * reset it to 255 afterwards.
 */
public class AndroidGraphics implements Graphics {
	AssetManager am;
	Bitmap       frBuf;
	Canvas       canvas;
	Paint paint;
	AndroidGame game;
	
	public AndroidGraphics(AssetManager amm, Bitmap frrBuf, AndroidGame g){
	am = amm;
	frBuf = frrBuf;
	canvas = new Canvas(frBuf);
	paint = new Paint();
	game = g;
	}
	
	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format){
		Config cf;
		if(format == PixmapFormat.RGB565)
				cf =  Config.RGB_565;
		else if(format == PixmapFormat.ARGB4444)
				cf = Config.ARGB_4444;
		else
				cf = Config.ARGB_8888;
		
		BitmapFactory.Options op = new Options();
		op.inPreferredConfig = cf;
		
		InputStream in = null;
		Bitmap      bit = null;
		
		try{
			in = am.open(fileName);
			bit = BitmapFactory.decodeStream(in, null, op);
			if(bit == null)
				throw new RuntimeException("Couldn't load Bitmap from asset" + fileName);
		}catch(IOException e)	{
			throw new RuntimeException("Couldn't load Bitmap from asset" + fileName);
		}finally{
			if(in != null)
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		
		// The returned format follows the decoded bitmap's actual config, not the requested one.
		if(bit.getConfig() == Config.RGB_565)
			format = PixmapFormat.RGB565;
		else if (bit.getConfig() == Config.ARGB_4444)
			format = PixmapFormat.ARGB4444;
		else
			format = PixmapFormat.ARGB88888;
		
		// Both sides scale by scaleY and truncate, e.g. a 100x50 asset at scaleY 1.5 becomes
		// 150x75.
		bit = Bitmap.createScaledBitmap(bit, (int)(bit.getWidth()*game.scaleY), (int)(bit.getHeight()*game.scaleY), true);
		return new AndroidPixmap(bit,format);
	}
	
	@Override
	public void clear(int color){
		// The top byte is ignored, e.g. 0xFF336699 clears to red 0x33, green 0x66, blue 0x99.
		canvas.drawRGB((color & 0xff0000)>>16,
				       (color & 0xff00)>>8,
				       (color & 0xff));
	}
	
	public void clear(int r, int g, int b){
		canvas.drawRGB(r,g,b);
	}
	
	@Override
	public void drawPixel(float x, float y, int color){
		paint.setColor(color);
		canvas.drawPoint(x, y, paint);
	}
	
	@Override
	public void drawLine(float x, float y, float x2, float y2, int color){
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}
	@Override
	public void drawRect(float x, float y, float width, float height, int color){
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		// Right and bottom are x + width - 1 and y + height - 1, e.g. x 10 with width 5 gives
		// right 14.
		canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
	}
	@Override
	public void drawRect(float x, float y, float width, float height, int a, int color){
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		paint.setAlpha(a);
		canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
		paint.setAlpha(255);
	}
	public void drawRect(float x, float y, float width, float height, int a, int r, int g, int b){ 
		// setARGB overwrites the paint color; only alpha is restored afterwards, so the RGB stays
		// for the next call.
		paint.setARGB(a, r, g, b);
		paint.setStyle(Style.FILL);
		canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
		paint.setAlpha(255);
	}
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();
	
	@Override
	public void drawPixmap(Pixmap pixmap, float x, float y, float srcX, float scrY,
			float srcWidht, float srcHeight)	{
		srcRect.left = (int)srcX;
		srcRect.top = (int) scrY;
		srcRect.right = (int) (srcX + srcWidht - 1);
		srcRect.bottom = (int) (scrY + srcHeight - 1);
		dstRect.left = (int) x;
		dstRect.top = (int) y;
		// The destination has the source's size, so the region is drawn unscaled at x, y.
		dstRect.right = (int) (x + srcWidht - 1);
		dstRect.bottom = (int) (y + srcHeight - 1);
		// The cast requires an AndroidPixmap from newPixmap.
		canvas.drawBitmap(((AndroidPixmap) pixmap).bm, srcRect, dstRect, paint);
	}
	public  void drawPixmap(Pixmap pixmap, float x, float y) {
		canvas.drawBitmap(((AndroidPixmap)pixmap).bm, x, y, paint);
	}
	public  void drawPixmap(Pixmap pixmap, Matrix mat, int a) {
		paint.setAlpha(a);
		canvas.drawBitmap(((AndroidPixmap)pixmap).bm, mat, paint);
		paint.setAlpha(255);
	}
	public  void drawPixmap(Pixmap pixmap, Matrix mat) {
		canvas.drawBitmap(((AndroidPixmap)pixmap).bm, mat, paint);
	}
	public  void drawPixmap(Pixmap pixmap, float x, float y, int a) {
		paint.setAlpha(a);
		canvas.drawBitmap(((AndroidPixmap)pixmap).bm, x, y, paint);
		paint.setAlpha(255);
	}
	
	@Override
	public int getWidht(){
		return frBuf.getWidth();
	}
	
	@Override
	public int getHeight(){
		return frBuf.getHeight();
	}
	
	public void drawCircle (float x, float y, float radius, int color){
		paint.setColor(color);
		canvas.drawCircle(x, y, radius, paint);
	}
public void drawText(float x, float y, float size, String text, int color){
	// Text size stays on the shared paint for later text.
	paint.setTextSize(size);
	paint.setColor(color);
	canvas.drawText(text, x, y, paint);
}

public void drawCircle (float x, float y, float radius,int a, int r, int g, int b){
	paint.setARGB(a, r, g,b);
    canvas.drawCircle(x,y,radius,paint);
    paint.setAlpha(255);
}
}
