// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: the error of a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
