package framework;

import android.graphics.Bitmap;

public interface Pixmap {
	public int getWidth();
	public int getHeight();
	public Graphics.PixmapFormat getFormat();
	public void dispose();
	
	/**
	 * Interface fields are implicitly static and final, so this is always null.
	 */
	Bitmap bm = null;
}
