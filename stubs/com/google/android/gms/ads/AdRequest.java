// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is served by no registry here): an empty request.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
