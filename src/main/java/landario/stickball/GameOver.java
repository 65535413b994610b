/*
 * Builds the end-of-round screen. The constructor shows the banner, may show a large ad, submits a
 * positive score to the Google Play Games leaderboard and works out the button centres once.
 * update and present both use those centres, so the tap areas line up with the icons. Four buttons
 * (share, rate, replay, exit) sit in a row through the middle of the screen. A revive video button
 * shows only under certain conditions, and the score and best score are drawn on either side of
 * the row.
 */
package landario.stickball;

import com.google.android.gms.games.Games;
import com.unity3d.ads.android.UnityAds;

import framework.Graphics;
import framework.Input.TouchEvent;
import framework.Screen;

import impl.AndroidGame;

import java.util.List;
import java.util.Random;

public class GameOver extends Screen {
	
	Ball ball;
	Stick stick;
	
	 /**
	  * Button centres in screen pixels, set in the constructor and read by update for hit tests
	  * and by present for drawing.
	  */
	 float xvideo ;
	 float yvideo;
	 
	 float xshear ;
	 float yshear ;
	 
	 float xrate ;
	 float yrate ;
	 
	 float xreplay ;
	 float yreplay;
	 
	 float xexit ;
	 float yexit;
	
	public GameOver(AndroidGame gamee) {
		super(gamee);
		game.showBanner();
		// A score of 40 or more always shows the large ad; a lower positive score shows it on a
		// coin flip.
		if (Settings.score > 0
		        && (Settings.score >= 40 || new Random().nextBoolean()))
		    game.showLargeAds();

		// The null check comes first so isConnected is never called on a missing client.
		if (Settings.score > 0 && Settings.mGoogleApiClient != null
		        && Settings.mGoogleApiClient.isConnected()) {
		        Games.Leaderboards.submitScore(Settings.mGoogleApiClient,
		                "CggIr6f5tGMQAhAH", Settings.score);
		}
				    xvideo = 512 * game.scaleX;
	    			yvideo = 200 * game.scaleY;
	    			
	    			// Buttons are symmetric about 512*scaleX. With scaleX 1 and a ratedark width
	    			// of 96, the centres are 296, 440, 584 and 728, each 48+96 apart.
	    			xshear = 512 * game.scaleX - 72 * game.scaleX - (Assets.ratedark.getWidth() * 3) / 2;
	    			yshear = 384 * game.scaleY;
	    			
	    			xrate = 512 * game.scaleX - 24 * game.scaleX - (Assets.ratedark.getWidth()) / 2;
	    			yrate = 384 * game.scaleY;
	    			
	    			xreplay = 512 * game.scaleX + 24 * game.scaleX + (Assets.ratedark.getWidth()) / 2;
	    			yreplay = 384 * game.scaleY;
	    			
	    			xexit = 512 * game.scaleX + 72 * game.scaleX + (Assets.ratedark.getWidth() * 3) / 2;
	    			yexit = 384 * game.scaleY;
		
	
	
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		
		
		int len = touchEvents.size();
		// Only TOUCH_UP acts. Each hit area is a square around a centre, using the icon width for
		// both axes, and the first button that matches returns at once, ignoring the rest of the
		// events.
		for (int i = 0; i < len; i++) {	
			TouchEvent e = touchEvents.get(i);
			if (e.type == TouchEvent.TOUCH_UP) {	
				// These conditions match the ones present uses to draw the video button, so it can
				// only be tapped while it is visible.
				if(Math.abs(e.x - xvideo) <= Assets.video.getWidth() / 2 &&  Math.abs(e.y - yvideo) <= Assets.video.getWidth() /2 &&
						Settings.score < Settings.bestscore && !Settings.isSecond && UnityAds.canShow()) {  	game.showUnityAds();
				return;
		    	}
		    	
		    else if(Math.abs(e.x - xshear) <= Assets.sheardark.getWidth() / 2 &&  Math.abs(e.y - yshear) <= Assets.sheardark.getWidth() /2) {  	
		    	game.shareScore();
		    	return;
		    	}
		    else if(Math.abs(e.x - xreplay) <= Assets.sheardark.getWidth() / 2 &&  Math.abs(e.y - yreplay) <= Assets.sheardark.getWidth() /2) {  	
		    	// Replay starts a new GameScreen, and exit returns to StartScreen.
		    	game.setScreen(new GameScreen(game));
		    	return;
		    	}
		    else if(Math.abs(e.x - xrate) <= Assets.sheardark.getWidth() / 2 &&  Math.abs(e.y - yrate) <= Assets.sheardark.getWidth() /2) {  	
		    	game.rateApp();
		    	return;}
		    
		    else if(Math.abs(e.x - xexit) <= Assets.sheardark.getWidth() / 2 &&  Math.abs(e.y - yexit) <= Assets.sheardark.getWidth() /2) {  	
		    	game.setScreen(new StartScreen(game));
		    	return;}
				}
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.clear(0, 0x71, 0xbc);
		
			
			g.drawPixmap(Assets.shear, xshear - Assets.sheardark.getWidth() / 2, yshear - Assets.sheardark.getWidth() / 2);
		    g.drawPixmap(Assets.replay, xreplay - Assets.sheardark.getWidth() / 2, yreplay - Assets.sheardark.getWidth() / 2);
		    g.drawPixmap(Assets.rate, xrate - Assets.sheardark.getWidth() / 2, yrate - Assets.sheardark.getWidth() / 2);
		    g.drawPixmap(Assets.exit, xexit - Assets.sheardark.getWidth() / 2, yexit - Assets.sheardark.getWidth() / 2);
	
		    if (!Settings.isSecond && Settings.score < Settings.bestscore && UnityAds.canShow()) {
			    // The revive label is centred horizontally and placed 20*scaleY above the video
			    // icon.
			    g.drawPixmap(Assets.revive, 512 * game.scaleX - Assets.revive.getWidth() / 2, yvideo - Assets.video.getHeight() / 2 - 
			    		Assets.revive.getHeight() - 20 * game.scaleY);	
			    	    g.drawPixmap(Assets.video, xvideo - Assets.video.getWidth() / 2, yvideo - Assets.video.getWidth() / 2);	
			    }
			    
				String score = Integer.toString(Settings.score);
				int length = score.length();
				
				// The digits are centred between leftScoreBound and rightScoreBound: x starts half
				// of the spare space, minus the digit spread, from the left bound, then moves back
				// half a digit width.
				float leftScoreBound = 512 * game.scaleX - 72 * game.scaleX - (Assets.ratedark.getWidth() * 2);
				float rightScoreBound = 0;
				float x = ((rightScoreBound - leftScoreBound) - (length - 1) * 39 * Settings.scaleX) / 2.0f;
				x += leftScoreBound;
			
				x -= Assets.p0.getWidth()/2;
						
				for (int i = 0; i < length; i++) {
					switch (score.charAt(i)) {
					case '0':
						// The digits are centred vertically on the button row at 384*scaleY.
						g.drawPixmap(Assets.p0, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '1':
						g.drawPixmap(Assets.p1, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '2':
						g.drawPixmap(Assets.p2, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '3':
						g.drawPixmap(Assets.p3, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '4':
						g.drawPixmap(Assets.p4, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '5':
						g.drawPixmap(Assets.p5, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '6':
						g.drawPixmap(Assets.p6, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '7':
						g.drawPixmap(Assets.p7, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '8':
						g.drawPixmap(Assets.p8, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '9':
						g.drawPixmap(Assets.p9, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
					}
					x += 39 * Settings.scaleX;
					}
				
				//BestScore
				
				
				String bestscore = Integer.toString(Settings.bestscore);
				length = bestscore.length();
				
				// With scaleX 1, a ratedark width of 96 and a two-digit best score, the left bound
				// is 776 and x is 776+(248-39)/2 = 880.5. The digit centres then fall at 880.5 and
				// 919.5, which average to 900, the middle of 776..1024.
				leftScoreBound = 512 * game.scaleX + 72 * game.scaleX + (Assets.ratedark.getWidth() * 2);
				rightScoreBound = 1024 * game.scaleX;
				x = ((rightScoreBound - leftScoreBound) - (length - 1) * 39 * Settings.scaleX) / 2.0f;
				x += leftScoreBound;
			
				x -= Assets.p0.getWidth()/2;
						
				for (int i = 0; i < length; i++) {
					switch (bestscore.charAt(i)) {
					case '0':
						g.drawPixmap(Assets.p0, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '1':
						g.drawPixmap(Assets.p1, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '2':
						g.drawPixmap(Assets.p2, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '3':
						g.drawPixmap(Assets.p3, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '4':
						g.drawPixmap(Assets.p4, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '5':
						g.drawPixmap(Assets.p5, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '6':
						g.drawPixmap(Assets.p6, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '7':
						g.drawPixmap(Assets.p7, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '8':
						g.drawPixmap(Assets.p8, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
						break;
					case '9':
						g.drawPixmap(Assets.p9, x, (int) (384 * game.scaleY - Assets.p0.getHeight()/ 2)
							, 180);
					}
					x += 39 * Settings.scaleX;
					}
				
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
