// Stand-in for the in-app billing helper (package billing), which is not served here.
package billing;

import java.util.HashMap;
import java.util.Map;

/**
 * What the player owns, by SKU.
 */
public class Inventory {
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
