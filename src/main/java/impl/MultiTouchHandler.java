/*
 * Tracks up to 20 touch pointers for an Android view. onTouch records each pointer's latest
 * position and down state in arrays keyed by pointer id, and queues pooled TouchEvent objects in a
 * buffer. The game code polls the getters and calls getTouchEvents to drain that buffer. Every
 * method locks on the handler because the view's touch callback and the polling code may run on
 * different threads.
 */
package impl;

import android.view.MotionEvent;
import android.view.View;

import framework.Input;
import framework.Input.TouchEvent;
import framework.Pool;
import framework.PoolObjectFactory;

import java.util.ArrayList;
import java.util.List;

public class MultiTouchHandler implements TouchHandler {
	boolean[] isTouched = new boolean[20];
	int[] touchX = new int[20];
	int[] touchY = new int[20];
	Pool<TouchEvent> touchEventPool;
	/**
	 * touchEvents holds what the caller last received, while touchEventBuffer collects events that
	 * arrive between calls.
	 */
	List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	List<TouchEvent> touchEventBuffer = new ArrayList<TouchEvent>();

	public MultiTouchHandler(View view) {
		PoolObjectFactory<TouchEvent> factory = new PoolObjectFactory<Input.TouchEvent>() {
			@Override
			public TouchEvent createObject() {
				return new TouchEvent(); 
			}				
		};
		// pool of reusable touch events
		touchEventPool = new Pool<Input.TouchEvent>(factory, 100);
		// Registering the handler as the listener routes every touch on the view into onTouch.
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		synchronized (this) {
			// each motion event fills a touch event taken from the pool
			
			int action = event.getAction() & MotionEvent.ACTION_MASK;
			// For example, a getAction() of 0x0105 gives action 5 (ACTION_POINTER_DOWN) and
			// pointer index 1, the finger that caused the event.
			int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			
			// A finger's id stays fixed while it is down, but its index can shift between events,
			// so the state arrays are keyed by id.
			int pointerID = event.getPointerId(pointerIndex); //a pointer= 1 finger engaging touch interface

			TouchEvent tE;
			switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN:
					tE = touchEventPool.newObject();
					tE.type = TouchEvent.TOUCH_DOWN;
					tE.pointer = pointerID;
					// The stored position is updated together with the event, so the getters agree
					// with the latest queued event.
					tE.x = touchX[pointerID] = (int) event.getX(pointerIndex);
					tE.y = touchY[pointerID] = (int) event.getY(pointerIndex);
					isTouched[pointerID] = true;
					touchEventBuffer.add(tE);
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_POINTER_UP:
					tE = touchEventPool.newObject();
					tE.type = TouchEvent.TOUCH_UP;
					tE.pointer = pointerID;
					tE.x = touchX[pointerID] = (int) event.getX(pointerIndex);
					tE.y = touchY[pointerID] = (int) event.getY(pointerIndex);
					isTouched[pointerID] = false;
					touchEventBuffer.add(tE);
					break;

				case MotionEvent.ACTION_MOVE: 
					// a move event carries every active pointer, so report each of them
					
					int i = 0;
					
						// Each move event reports every active pointer as a separate TOUCH_DRAGGED
						// event, even pointers whose position did not change.
						while (i < event.getPointerCount() ) {
							pointerIndex = i;
							pointerID= event.getPointerId(pointerIndex);
							tE = touchEventPool.newObject();
							tE.type = TouchEvent.TOUCH_DRAGGED;
							tE.pointer = pointerID;
							tE.x = touchX[pointerID] = (int) event.getX(pointerIndex);
							tE.y = touchY[pointerID] = (int) event.getY(pointerIndex);
							touchEventBuffer.add(tE);
							i++;
						}
				
					break;

			}

			return true;
		}
	}

	@Override
	public boolean isTouchDown(int pointer) {
		synchronized (this) { 
			// Ids outside the 0..19 range of the arrays read as not touched instead of throwing.
			if (pointer < 0 || pointer >= 20)
				return false;
			else
				return isTouched[pointer];
		}
	}

	@Override
	public int getTouchX(int pointer) {
		synchronized (this) { 
			if (pointer < 0 || pointer >= 20)
				return 0;
			else
				return touchX[pointer];
		}
	}

	@Override
	public int getTouchY(int pointer) {
		synchronized (this) {
			if (pointer < 0 || pointer >= 20)
				return 0;
			else
				return touchY[pointer];
		}
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		
		synchronized (this) {
			// return the previous events to the pool
			int len = touchEvents.size();
			// The events handed out on the previous call go back to the pool here, so callers must
			// not keep them, or the returned list, beyond the next call.
			for (int i = 0; i < len; i++)
				touchEventPool.free(touchEvents.get(i));
			
			touchEvents.clear();
			// Copying and then clearing the buffer moves all pending events in one locked step,
			// and the same list instance is returned on every call.
			touchEvents.addAll(touchEventBuffer);
			
			touchEventBuffer.clear();		
			
			return touchEvents; // the events collected since the last call
		}
	}
}
