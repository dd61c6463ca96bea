// Stand-in for Google's ads SDK, which no registry here serves: no ad service, only the calls the app makes.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
