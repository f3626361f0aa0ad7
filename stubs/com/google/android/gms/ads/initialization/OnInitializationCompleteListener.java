package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads: told once initialisation has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
