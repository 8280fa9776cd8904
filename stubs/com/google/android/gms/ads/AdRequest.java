/*
 * Stand-in for the ad service's ad request: there is no ad network here, so a request carries
 * nothing. Only the members that MainActivity calls are here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
