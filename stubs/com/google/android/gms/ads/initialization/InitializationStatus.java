package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads: the finished initialisation. It holds no adapters here. */
public class InitializationStatus {
}
