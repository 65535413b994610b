/*
 * Wraps an Android Bitmap together with the format it was requested in. Width and height are read
 * live from the bitmap.
 */
package impl;

import android.graphics.Bitmap;

import framework.Graphics.PixmapFormat;
import framework.Pixmap;

/**
 * A bitmap made by AndroidGraphics.newPixmap, which draws its field bm.
 */
public class AndroidPixmap implements Pixmap {
	Bitmap bm;
	PixmapFormat format;

	public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
		this.bm = bitmap;
		this.format = format;
	}

	@Override
	public int getWidth() {
		return bm.getWidth();
	}

	@Override
	public int getHeight() {
		return bm.getHeight();
	}

	@Override
	public PixmapFormat getFormat() {
		return format;
	}

	@Override
	public void dispose() {
		// Once recycled, the bitmap must not be drawn again.
		bm.recycle();
	}
}
