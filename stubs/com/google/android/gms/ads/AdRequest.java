// Stand-in for Google's mobile ads SDK (com.google.android.gms.ads), which is not served here.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries nothing here.
 */
public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
