package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK, a service that is not rebuilt here: no ad ever loads and nothing is
 * shown; it only lets the app's code run.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
