// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves: the state initialisation ends in.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, which the SDK's status offers.
 */
public interface InitializationStatus {
}
