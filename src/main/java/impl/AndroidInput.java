package impl;

import android.content.Context;
import android.os.Build;
import android.view.View;

import framework.Input;

import java.util.List;

/**
 * Each query is forwarded to the accelerometer, keyboard or touch handler chosen at construction.
 */
public class AndroidInput implements Input {

	AccelerometerHandler accelHandler;
	KeyboardHandler keyHandler;
	TouchHandler touchHandler;
	
	public AndroidInput(Context con, View v){
		accelHandler = new AccelerometerHandler(con);
		keyHandler = new KeyboardHandler(v);
		// API levels below 5 have no multi-touch events, so a single-touch handler is used there;
		// Build.VERSION.SDK is the level as a string.
		if(Integer.parseInt(Build.VERSION.SDK) < 5)
			touchHandler = new SingleTouchHandler(v);
		else
			touchHandler = new MultiTouchHandler(v);
	}
	
	@Override
	public boolean isKeyPressed(int keyCode){
		return keyHandler.isKeyPressed(keyCode);
	}
	@Override
	public boolean isTouchDown(int pointer){
		return touchHandler.isTouchDown(pointer);
	}
	@Override
	public int getTouchX(int pointer){
		return touchHandler.getTouchX(pointer);
	}
	@Override
	public int getTouchY(int pointer){
		return touchHandler.getTouchY(pointer);
	}
	@Override
	public float getAccelX(){
		return accelHandler.getAccelX();
	}
	@Override
	public float getAccelY(){
		return accelHandler.getAccelY();
	}
	@Override
	public float getAccelZ(){
		return accelHandler.getAccelZ();
	}
	@Override
	public List<KeyEvent> getKeyEvents(){
		return keyHandler.getKeyEvents();
	}
	@Override
	public List<TouchEvent> getTouchEvents(){
		return touchHandler.getTouchEvents();
	}
	
}
