package framework;

import impl.AndroidGame;

/**
 * update and present are called once per frame on the render thread, update first.
 */
public abstract class Screen {
protected final AndroidGame game;

public Screen(AndroidGame gamee){
	game = gamee;
}	
public abstract void update (float deltaTime);

public abstract void present (float deltaTime);

public abstract void pause();

public abstract void resume();

public abstract void dispose();
}
