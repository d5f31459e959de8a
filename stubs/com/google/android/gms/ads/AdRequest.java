// Stand-in for Google Mobile Ads' ad request (play-services-ads is not served here and an ad
// service is not rebuilt): an empty request that AdView.loadAd takes.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
