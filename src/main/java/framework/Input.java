/*
 * Gives screens the current touch, key and accelerometer state, plus queues of KeyEvent and
 * TouchEvent objects. getKeyEvents and getTouchEvents each return the events that arrived since
 * their own previous call.
 */
package framework;

import java.util.List;

/**
 * Touch, key and accelerometer input. The event lists hold what arrived since the previous call.
 */
public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		public int x, y;
		/**
		 * Identifies which finger the event belongs to; SingleTouchHandler always sets 0.
		 */
		public int pointer;
	}

	public boolean isKeyPressed(int keyCode);

	public boolean isTouchDown(int pointer);

	public int getTouchX(int pointer);

	public int getTouchY(int pointer);

	public float getAccelX();

	public float getAccelY();

	public float getAccelZ();

	public List<KeyEvent> getKeyEvents();

	public List<TouchEvent> getTouchEvents();
}
