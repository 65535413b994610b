// Stand-in for the in-app billing helper (package billing), which is not served here.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * A store where nothing is paid for. Setup succeeds, the inventory holds only what a test recorded
 * with recordPurchase, and every purchase flow ends as cancelled by the user. Each answer comes a
 * moment later, on the main thread.
 */
public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	final Handler main = new Handler(Looper.getMainLooper());
	final Inventory inventory = new Inventory();
	int purchaseRequestCode;
	OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		main.post(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		main.post(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
			}
		});
	}

	/**
	 * The store's purchase screen is not there, so the flow comes back as if the player closed it.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, final int requestCode,
			OnIabPurchaseFinishedListener listener, String payload) {
		purchaseRequestCode = requestCode;
		purchaseListener = listener;
		main.post(new Runnable() {
			public void run() {
				handleActivityResult(requestCode, Activity.RESULT_CANCELED, null);
			}
		});
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != purchaseRequestCode || purchaseListener == null)
			return false;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
		return true;
	}

	public void dispose() {
		purchaseListener = null;
	}

	/**
	 * For tests only: the player owns sku, as after a purchase made elsewhere.
	 */
	public void recordPurchase(String sku) {
		inventory.purchases.put(sku, new Purchase(sku, ""));
	}
}
