package framework;

public interface Game {
	
public Input getInput();	
public FileIO getFileIO();
public Graphics getGraphics();
public Audio getAudio();

/**
 * Screens are switched only through setScreen; the render loop polls getCurrentScreen every frame.
 */
public void setScreen(Screen screen);
public Screen getCurrentScreen();
public Screen getStartScreen();
public void showUnityAds();
public void rateApp();
public void removeADS();
public void showLargeAds();
public void showBanner();
public void hideBanner();
public void shareScore();

}
