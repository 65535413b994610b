package landario.stickball;

import android.util.Log;

import billing.IabHelper;
import billing.IabResult;
import billing.Inventory;
import billing.Purchase;

import framework.Graphics;
import framework.Screen;

import impl.AndroidGame;

public class BillingScreen extends Screen {
	
	String sku = "remove_ads";

	public BillingScreen(AndroidGame gamee) {
		super(gamee);
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		 game.mHelper = new IabHelper(game, base64EncodedPublicKey);

		// enable debug logging (for a production application, you should set this to false).
		game.mHelper.enableDebugLogging(false);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		 game.mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d("billing", "Setup finished.");

				if (!result.isSuccess() || game.mHelper == null) {
					// Oh noes, there was a problem.				
					return;
				}

				// Hooray, IAB is fully set up. Now, let's get an inventory
				// of stuff we own.
				Log.d("billing", "Setup successful. Querying inventory.");
				game.mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d("billing", "Query inventory finished.");

			// Have we been disposed of in the meantime? If so, quit.
			if (game.mHelper == null) return;

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			Log.d("billing", "Query inventory was successful.");

			/*
			 * Check for items we own. Notice that for each purchase, we check
			 * the developer payload to see if it's correct! See
			 * verifyDeveloperPayload().
			 */

			// Do we already own the remove-ads item?
			Purchase radsPurchase = inventory.getPurchase("remove_ads");
			boolean remoooo = (radsPurchase != null && verifyDeveloperPayload(radsPurchase));
			
			if (Settings.isRADS == 0 && remoooo) {
				
				Settings.isRADS = 1;
				game.hideBanner();
				game.removeADS();
				game.setScreen(new StartScreen(game));
				return;
			} else {
				
				String payload ="";
				
				game.mHelper.launchPurchaseFlow(game, BillingScreen.this.sku, 10001,
						mPurchaseFinishedListener, payload);
				Log.d("billing", "Initial inventory query finished; enabling main UI.");
				return;
			}
		}
	};

    // Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	        Log.d("billing", "Purchase finished: " + result + ", purchase: " + purchase);

	        String thisR = "IabResult: Unable to buy item (response: 7:Item Already Owned)";
	        String myCOMP = result.toString();
	        boolean bongo = myCOMP.equals(thisR);
	        
	        if(bongo){
	        	Settings.isRADS = 1;
				game.setScreen(new StartScreen(game));	
	        	return;
	        }
	        
	        // if we were disposed of in the meantime, quit.
	        if (game.mHelper == null) return;

	        if (result.isFailure()) {
	            return;
	        }
	        if (!verifyDeveloperPayload(purchase)) {
	        	game.setScreen(new GameScreen(game));
	            return;
	        }

	        Log.d("billing", "Purchase successful.");

	        if (purchase.getSku().equals("remove_ads")) {
	            // bought the ads
	            
	            Log.d("billing", "Infinite gas subscription purchased.");
	            game.hideBanner();
	            Settings.isRADS = 1;
	            game.setScreen(new StartScreen(game));
	        } 
	    }
	};

	/** Reads the developer payload of a purchase; every purchase is accepted. */
	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();

		return true;
	}

	@Override
	public void update(float deltaTime) {
		 
		
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		
		g.clear(0, 113, 188);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
		if (game.mHelper != null)
			game.mHelper.dispose();
		game.mHelper = null;
		Log.d("billing", "mHelper was succesfully desposed");
	}

}
