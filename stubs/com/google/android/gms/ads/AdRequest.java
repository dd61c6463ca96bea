// Stand-in for Google's ads SDK, which no registry here serves: no ad service, only the calls the app makes.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
