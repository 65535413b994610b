/*
 * Game activity that starts on a LoadingScreen and can share Settings.score as plain text through
 * a send intent.
 */
package landario.stickball;

import android.content.Intent;

import framework.Screen;

import impl.AndroidGame;

public class Straight extends AndroidGame{

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
	@Override
	public void shareScore(){
		 Intent sendIntent = new Intent();
		 sendIntent.setAction(Intent.ACTION_SEND);
		 // The score is read when sharing starts, so it is whatever Settings holds at that moment.
		 sendIntent.putExtra(Intent.EXTRA_TEXT, "I scored " + Settings.score + " in #StickBall  Can you beat me?\n"+ "https://play.google.com/store/apps/details?id=com.example.ballgame");
		 sendIntent.setType("text/plain");
		 startActivity(sendIntent);
	}
}
