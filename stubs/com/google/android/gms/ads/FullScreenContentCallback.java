package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: what a full-screen ad tells while it is shown. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
