/*
 * A touch listener that also reports per-pointer touch state and returns the queued TouchEvents.
 */
package impl;

import android.view.View.OnTouchListener;

import framework.Input.TouchEvent;

import java.util.List;

public interface TouchHandler extends OnTouchListener {
	public boolean isTouchDown(int pointer);

	public int getTouchX(int pointer);

	public int getTouchY(int pointer);

	public List<TouchEvent> getTouchEvents();
}
