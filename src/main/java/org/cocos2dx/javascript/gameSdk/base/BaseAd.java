package org.cocos2dx.javascript.gameSdk.base;

/**
 * One ad network behind AdManager. The game's scripts reach it through MyAndroidJsbCall.
 */
public interface BaseAd {

    void initial(GameSdkActivity activity);

    boolean isCanPlay();

    void showBanner();

    void hideBanner();

    void showInterstitial(String type);

    void playVideoAd(OnPlayVideoAdListener listener);

    interface OnPlayVideoAdListener {
        void onExit();

        void onFinish();

        void onLoadErr(int code, String err);
    }

    interface OnRewardedInterstitialAdListener {
        void onExit();

        void onFinish();

        void onLoadErr();
    }
}
