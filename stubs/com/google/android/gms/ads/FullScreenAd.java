package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in part shared by the full-screen ads of Google Mobile Ads. There is no network, so every
 * load gives a new ad, and a show plays as a user who watches to the end unless a test has set
 * nextShow. Answers come later on the main looper.
 */
public abstract class FullScreenAd {

    public enum Show { WATCHED, CLOSED_EARLY, FAILED }

    /** How the next show goes. Only a test sets it, and every show puts it back to WATCHED. */
    public static Show nextShow = Show.WATCHED;

    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static <T> void deliver(AdLoadCallback<T> loadCallback, T ad) {
        MobileAds.later(() -> loadCallback.onAdLoaded(ad));
    }

    protected void present(OnUserEarnedRewardListener rewardListener) {
        Show show = nextShow;
        nextShow = Show.WATCHED;
        FullScreenContentCallback shown = callback;
        MobileAds.later(() -> {
            if (show == Show.FAILED) {
                shown.onAdFailedToShowFullScreenContent(new AdError(1, "The ad could not be shown."));
                return;
            }
            shown.onAdShowedFullScreenContent();
            if (show == Show.WATCHED && rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            shown.onAdDismissedFullScreenContent();
        });
    }
}
