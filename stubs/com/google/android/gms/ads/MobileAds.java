package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads, which no registry serves. As from the real SDK, its answers come
 * later on the main looper.
 */
public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        later(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
