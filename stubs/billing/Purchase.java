// Stand-in for the in-app billing helper (package billing), which is not served here.
package billing;

public class Purchase {
	final String sku;
	final String developerPayload;

	Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.developerPayload = developerPayload;
	}

	public String getSku() {
		return sku;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}
}
