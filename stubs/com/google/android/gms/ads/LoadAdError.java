package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: a failed load. With no network here, no load fails. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
