// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: hears the end of initialisation.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
