/*
 * Activity built on AndroidGame that starts the game with a LANDARIO screen, passing mIsPremium
 * (false here); perexod opens the Straight activity and closes this one.
 */
package landario.stickball;

import android.content.Intent;
import android.os.Bundle;

import framework.Screen;

import impl.AndroidGame;

public class MainActivity extends AndroidGame {
    boolean mIsPremium=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, true);

    }

    @Override
    public Screen getStartScreen() {

        return new LANDARIO(this,mIsPremium);

    }
    public void perexod(){

        // Starts the Straight activity, then finishes this one.
        Intent intent = new Intent(this, Straight.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
