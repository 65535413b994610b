// Stand-in for Google Play services' sign-in (com.google.android.gms.common.api), which is not served here.
package com.google.android.gms.common.api;

/**
 * A permission a client asks the player for.
 */
public final class Scope {
	final String name;

	public Scope(String name) {
		this.name = name;
	}
}
