package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner: it takes its ad size in dp, and once loaded shows a solid
 * orange bar in place of the ad.
 */
public class AdView extends View {

    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        // There is no network here, so the unit id chooses nothing.
    }

    public void loadAd(AdRequest request) {
        MobileAds.later(() -> setBackgroundColor(Color.rgb(255, 160, 0)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
