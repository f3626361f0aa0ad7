package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: the outcome of a full-screen ad's load. */
public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
