// Stand-in for the AdMob SDK's AdRequest (com.google.android.gms.ads): a plain ad request.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
