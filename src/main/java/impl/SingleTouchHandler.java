package impl;

import android.view.MotionEvent;
import android.view.View;

import framework.Input.TouchEvent;

/**
 * One finger only, as pointer 0; AndroidInput uses it below API level 5. The pool, the touch state
 * and the event list are MultiTouchHandler's.
 */
public class SingleTouchHandler extends MultiTouchHandler {

	public SingleTouchHandler(View view) {
		super(view);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		synchronized (this) {
			TouchEvent touchEvent = touchEventPool.newObject();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchEvent.type = TouchEvent.TOUCH_DOWN;
					isTouched[0] = true;
					break;
				case MotionEvent.ACTION_MOVE:
					touchEvent.type = TouchEvent.TOUCH_DRAGGED;
					isTouched[0] = true;
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					touchEvent.type = TouchEvent.TOUCH_UP;
					isTouched[0] = false;
					break;
			}
			touchEvent.pointer = 0;
			touchEvent.x = touchX[0] = (int) event.getX();
			touchEvent.y = touchY[0] = (int) event.getY();
			touchEventBuffer.add(touchEvent);
			return true;
		}
	}
}
