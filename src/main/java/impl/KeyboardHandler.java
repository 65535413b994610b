/*
 * Records the view's key presses into a buffer on the UI thread and hands them to the game through
 * getKeyEvents; both sides lock on the handler. Events come from a pool that keeps up to 100 freed
 * objects. The next getKeyEvents call returns them to the pool, so a returned list and its events
 * are valid only until that call.
 */
package impl;

import android.view.View;
import android.view.View.OnKeyListener;

import framework.Input.KeyEvent;
import framework.Pool;
import framework.PoolObjectFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the view's key events. onKey returns false, so the activity still sees every key.
 */
public class KeyboardHandler implements OnKeyListener {
	boolean[] pressedKeys = new boolean[128];
	Pool<KeyEvent> keyEventPool;
	List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();
	List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public KeyboardHandler(View view) {
		PoolObjectFactory<KeyEvent> factory = new PoolObjectFactory<KeyEvent>() {
			@Override
			public KeyEvent createObject() {
				return new KeyEvent();
			}
		};
		keyEventPool = new Pool<KeyEvent>(factory, 100);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		// The view has to hold focus to receive key events at all.
		view.requestFocus();
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		// ACTION_MULTIPLE events are dropped, and every other action except ACTION_DOWN is
		// recorded as KEY_UP.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		synchronized (this) {
			KeyEvent keyEvent = keyEventPool.newObject();
			keyEvent.keyCode = keyCode;
			boolean down = event.getAction() == android.view.KeyEvent.ACTION_DOWN;
			keyEvent.type = down ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
			// Codes outside 1 to 127 still queue an event but leave the pressed-state table
			// untouched.
			if (keyCode > 0 && keyCode < 128)
				pressedKeys[keyCode] = down;
			keyEventsBuffer.add(keyEvent);
		}
		return false;
	}

	public boolean isKeyPressed(int keyCode) {
		if (keyCode < 0 || keyCode > 127)
			return false;
		return pressedKeys[keyCode];
	}

	public List<KeyEvent> getKeyEvents() {
		synchronized (this) {
			int len = keyEvents.size();
			for (int i = 0; i < len; i++)
				keyEventPool.free(keyEvents.get(i));
			keyEvents.clear();
			keyEvents.addAll(keyEventsBuffer);
			keyEventsBuffer.clear();
			return keyEvents;
		}
	}
}
