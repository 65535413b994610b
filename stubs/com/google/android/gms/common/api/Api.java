// Stand-in for Google Play services' sign-in (com.google.android.gms.common.api), which is not served here.
package com.google.android.gms.common.api;

/**
 * A service a client asks for, such as Plus.API or Games.API.
 */
public final class Api {
}
