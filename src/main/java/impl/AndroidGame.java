package impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import billing.IabHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import framework.Audio;
import framework.FileIO;
import framework.Game;
import framework.Graphics;
import framework.Input;
import framework.Screen;

import java.util.HashMap;
import java.util.Map;

import landario.stickball.Settings;

/**
 * Activity that owns the frame buffer, render view and current screen. It also receives the Google
 * API and Unity Ads callbacks.
 */
public class AndroidGame extends Activity implements Game, GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, IUnityAdsListener {
	
	@Override
	public void onVideoStarted() {
		
	}
	@Override
	public void shareScore() {
		
	}
	@Override 
	public void onShow() {
		
	}
	@Override
	public void onHide() {
		
	}
	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// Runs whether or not the video was skipped; setScreen throws if Settings.screen is null.
		Settings.isSecond = true;
		setScreen(Settings.screen);
	}
	boolean videoAsked = false;
	@Override
	public void onFetchCompleted() {
		// Also called directly by showUnityAds, so it shows the rewarded video zone without
		// waiting for a fetch callback; a fetch that ends when no video was asked for shows nothing.
		if (!videoAsked) return;
		videoAsked = false;
		UnityAds.setZone("rewardedVideo");
		Map<String, Object> optionsMap = new HashMap<String, Object>();
		optionsMap.put("noOfferScreen", true);
		optionsMap.put("openAnimated", false);
		optionsMap.put("sid", "gom");
		optionsMap.put("muteVideoSounds", false);
		optionsMap.put("useDeviceOrientationForVideo", false);
		UnityAds.show(optionsMap);
	}
	@Override
	public void onFetchFailed() {
		
	}

	@Override
	public void onConnectionSuspended(int cause) {

	}
	public void showUnityAds(){
		if (UnityAds.canShow()) {
			videoAsked = true;
			onFetchCompleted();
		} 
	}
	public void rateApp() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=com.example.app"));
        startActivity(i);
    }
	/**
	 * Only drops the references. A banner already added to the layout stays there, and
	 * Settings.isRADS is unchanged.
	 */
	public void removeADS() {
		Settings.adsLarge = null;
		mAdView = null;
	}
	/**
	 * Ratio of frame buffer size to a 1024x768 layout, e.g. 2048x1536 gives 2.0 for both.
	 */
	public float scaleX = 0;
	public float scaleY = 0;
	
	AndroidFastRenderView renderView;
	Screen screen;
	Graphics graphics;
	Audio audio;
	Input input;
	FileIO fileIO;
    public IabHelper mHelper;
	PowerManager.WakeLock wakeLock;
	RelativeLayout layout;
	boolean skipSettingsSave = false;
	
    private static final int RC_SIGN_IN = 9001;
	
	
    /**
     * Not a lifecycle override; a subclass must call it. It skips Settings.load, the Google
     * client, the ads and the layout, and skipSettings true stops onPause from saving settings.
     */
    public void onCreate(Bundle savedInstanceState, boolean skipSettings) {
        super.onCreate(savedInstanceState);
        skipSettingsSave = skipSettings;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        float frameBufferWidth = getWindowManager().getDefaultDisplay().getWidth();
        float frameBufferHeight = getWindowManager().getDefaultDisplay().getHeight();
		Bitmap frameBuffer = Bitmap.createBitmap((int)frameBufferWidth,
				(int)frameBufferHeight, Config.RGB_565);
		scaleX = frameBufferWidth/1024f;
		scaleY = frameBufferHeight/768f;
		
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics   = new AndroidGraphics(getAssets(), frameBuffer, this);
		fileIO     = new AndroidFileIO(getAssets());
		audio      = new AndroidAudio(this);
		input      = new AndroidInput(this, renderView);
		screen     = getStartScreen();
		
		PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// Held between onResume and onPause to keep the screen on.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");
		
		setContentView(renderView);
	}
	 
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Settings.mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.addApi(Plus.API)
		.addScope(Plus.SCOPE_PLUS_LOGIN)
		.addApi(Games.API)
		.addScope(Games.SCOPE_GAMES)
		.build();
		float frameBufferWidth = getWindowManager().getDefaultDisplay().getWidth();
	        float frameBufferHeight = getWindowManager().getDefaultDisplay().getHeight();
		Bitmap frameBuffer = Bitmap.createBitmap((int)frameBufferWidth,
				(int)frameBufferHeight, Config.RGB_565);
		scaleY = frameBufferHeight/768f;
		scaleX = frameBufferWidth/1024f;
		// fileIO must exist before Settings.load, and Settings must be loaded before isRADS is
		// read.
		fileIO = new AndroidFileIO(this.getAssets());
		Settings.load(this,fileIO);
		// Ads are set up only while isRADS is 0; showLargeAds and showBanner return early when it
		// is 1.
		if(Settings.isRADS == 0){
			Settings.adsLarge = new InterstitialAd(this);
			Settings.adsLarge.setAdUnitId(Settings.adsLargeId);
			AdRequest addRequest = new AdRequest.Builder().build();
			Settings.adsLarge.loadAd(addRequest);
			Settings.mGoogleApiClient.connect();
		}
		
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics   = new AndroidGraphics(getAssets(), frameBuffer, this);
		audio      = new AndroidAudio(this);
		input      = new AndroidInput(this, renderView);
		screen     = getStartScreen();
		// The banner is built and loaded only once, and it stays out of the layout until
		// showBanner adds it.
		if(Settings.isRADS == 0)
		if(mAdView == null){
		AdRequest addRequest = new AdRequest.Builder().build();
		mAdView = new AdView(this);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mAdView.setLayoutParams(layoutParams);
		mAdView.loadAd(addRequest);
		}
		
		layout = new RelativeLayout(this);
		layout.addView(renderView);
		
		PowerManager powerManager = (PowerManager)getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");
		
		setContentView(layout);
		// Lets onConnectionFailed start a sign-in resolution until a connection succeeds or the
		// user cancels.
		Settings.mShouldResolve = true;
		Settings.mGoogleApiClient.connect();
		UnityAds.init(this, "UNITY_GAME_ID", this);

	    UnityAds.setListener(this);
        UnityAds.setDebugMode(false);
        UnityAds.setTestMode(false);


	}
	 
	
	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
	    Log.d("billing", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		switch (requestCode) {
			case RC_SIGN_IN:
				super.onActivityResult(requestCode, resultCode, data);
				// A cancelled or failed sign-in turns off automatic resolution, so the reconnect
				// below cannot relaunch it.
				if (resultCode != RESULT_OK) {
					Settings.mShouldResolve = false;
				}
				Settings.mIsResolving = false;
				Settings.mGoogleApiClient.connect();
				break;
			default:
				// Pass on the activity result to the helper for handling
				if (mHelper == null) break;
				if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
					// not handled, so handle it ourselves
					super.onActivityResult(requestCode, resultCode, data);
				}
				else {
					Log.d("billing", "onActivityResult handled by IABUtil.");
				}
				break;
		}
	}
	 
    @Override
    public void onResume() {
        super.onResume();
        UnityAds.changeActivity(this);
        wakeLock.acquire();
        // The screen resumes before the render thread starts calling its update and present.
        screen.resume();
        renderView.resume();    
    }
    
	public void onPause() {    
		// Settings are written before the activity pauses, unless the two-argument onCreate asked
		// to skip it.
		if (!skipSettingsSave) {
			Settings.save(getFileIO());
		}
        super.onPause();
        wakeLock.release();    
        // The render thread is joined before the screen pauses, so update and present cannot run
        // during pause or dispose.
        renderView.pause();
        screen.pause();
        
        // The screen is disposed only when the activity is finishing, not on an ordinary pause.
        if(isFinishing())
        screen.dispose();
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}
    
    public Input getInput() {
       return input;
    }
 
    public FileIO getFileIO() {
       return fileIO;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Audio getAudio() {
        return audio;
    }
    
    public synchronized void setScreen(Screen s) {
        if (s == null) 
            throw new IllegalArgumentException("Screen must not to be null");
        // The old screen is paused and disposed, and the new one gets one update(0) before it
        // becomes current; the render loop holds the same lock while it updates and presents.
        screen.pause();
        screen.dispose();
        s.resume();
        s.update(0);
        screen = s;
    }
    
	public Screen getCurrentScreen(){
		return screen;
	}

	/**
	 * Subclasses must override this; onResume and the render loop call methods on the returned
	 * screen without a null check.
	 */
	public Screen getStartScreen(){		
		return null;
	}
        
	@Override
	public void showLargeAds() {
		if(Settings.isRADS == 1) return;
		// Ad work runs on the UI thread; from any other thread, such as the render thread, it is
		// posted there.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			this.doshowi();
	    } 
	    else {
	    runOnUiThread(new Runnable() { 
	    public void run() {  
	    	doshowi();
	            	    
	    } 
	    }); 
	}

	}
	AdView mAdView;
	RelativeLayout.LayoutParams layoutParams;
	/**
	 * Shows the interstitial only if it is already loaded. Otherwise it starts a load and shows
	 * nothing this time, so the first call after a null ad never shows one.
	 */
	public void doshowi(){
		if(Settings.adsLarge != null){
			if(Settings.adsLarge.isLoaded()){
				Settings.adsLarge.show();
			}else{
				AdRequest addRequest = new AdRequest.Builder().build();
				Settings.adsLarge.loadAd(addRequest);
			}
		}else{
		Settings.adsLarge = new InterstitialAd(this);
		Settings.adsLarge.setAdUnitId(Settings.adsLargeId);
		AdRequest addRequest = new AdRequest.Builder().build();
		Settings.adsLarge.loadAd(addRequest);
		}	
	}
	private static final String TAG = "sign";
    /**
     * Called when {@code mGoogleApiClient} is connected.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        Log.d(TAG, "onConnected:" + connectionHint);
        Settings.mShouldResolve = false;
    }

    /**
     * Called when {@code mGoogleApiClient} is trying to connect but failed.
     * Handle {@code result.getResolution()} if there is a resolution
     * available.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Could not connect to Google Play Services.  The user needs to select an account,
        // grant permissions or resolve an error in order to sign in. Refer to the javadoc for
        // ConnectionResult to see possible error codes.
        Log.d(TAG, "onConnectionFailed:" + result);
        // mIsResolving keeps a second resolution from starting while one is in progress; on a send
        // failure the client reconnects.
        if (!Settings.mIsResolving && Settings.mShouldResolve) {
            if (result.hasResolution()) {
                try {
                    result.startResolutionForResult(this, RC_SIGN_IN);
                    Settings.mIsResolving = true;
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "Could not resolve ConnectionResult.", e);
                    Settings.mIsResolving = false;
                    Settings.mGoogleApiClient.connect();
                }
            }
        }
    }
	@Override
	public void showBanner() {
		// bann stops the same view being added twice, which addView rejects with an exception.
		if(bann || Settings.isRADS == 1) return;
		bann = true;
		if (Looper.myLooper() == Looper.getMainLooper()) {
            layout.addView(mAdView);
    } 
    else {
    runOnUiThread(new Runnable() { 
            public void run() {  
            	    layout.addView(mAdView);
            } 
}); 
}		
	}
	boolean bann = false;
	@Override
	public void hideBanner() {
		if(bann){
		bann = false;
		if (Looper.myLooper() == Looper.getMainLooper()) {
	        layout.removeView(mAdView);
	    } 
	    else {
	    runOnUiThread(new Runnable() { 
	            public void run() {  
	            	layout.removeView(mAdView);
	            } 
    }); 
	    }
		}
	}
}
