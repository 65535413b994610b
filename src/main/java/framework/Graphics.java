package framework;

import android.graphics.Matrix;

public interface Graphics {
	/**
	 * newPixmap reports the format of the decoded bitmap through this enum, which may differ from
	 * the one requested.
	 */
	public static enum PixmapFormat {
		ARGB88888, ARGB4444, RGB565
	}

	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void clear(int color);
	
	public void clear(int r, int g, int b);

	public void drawPixel(float x, float y, int color);

	public void drawLine(float x, float y, float x2, float y2, int color);

	public void drawRect(float x, float y, float width, float height, int color);
	
	/**
	 * a replaces the alpha of color; 0 is transparent and 255 is opaque.
	 */
	public void drawRect(float x, float y, float width, float height, int a, int color);
	
	public void drawRect(float x, float y, float width, float height, int a, int r, int g, int b);

	public void drawPixmap(Pixmap pixmap, float x, float y, float srcX, float scrY,
			float srcWidht, float srcHeight);
	
	public void drawPixmap(Pixmap pixmap, float x, float y);
	
	public void drawPixmap(Pixmap pixmap, Matrix mat, int a);
	
	public void drawPixmap(Pixmap pixmap, Matrix mat);

	public void drawPixmap(Pixmap pixmap, float x, float y, int a);
	
	public void drawCircle (float x, float y, float radius, int color);
	
	public void drawText(float x, float y, float size, String text, int color);
	
	public void drawCircle (float x, float y, float radius,int a, int r, int g, int b);
	
	public int getWidht();

	public int getHeight();
}
