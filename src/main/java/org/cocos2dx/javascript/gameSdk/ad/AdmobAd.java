/*
 * Runs Google Mobile Ads for the game. initial() starts the SDK and, once it reports ready,
 * preloads a rewarded ad, an interstitial and a rewarded interstitial into fields. The show
 * methods read those fields and attach FullScreenContentCallback handlers. The handlers forward
 * outcomes to listeners or event reports and start the next load, and each successful load
 * callback overwrites its field with the new ad. The banner is built on the first showBanner()
 * call and after that is only toggled visible or invisible. The rewarded interstitial reports its
 * reward through this class's own onUserEarnedReward, using the listener saved by the latest show
 * call.
 */
package org.cocos2dx.javascript.gameSdk.ad;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import org.cocos2dx.javascript.gameSdk.base.BaseAd;
import org.cocos2dx.javascript.gameSdk.base.GameSdkActivity;
import org.cocos2dx.javascript.gameSdk.tool.MyAndroidJsbCall;
import org.cocos2dx.javascript.gameSdkConfig.GameSdkConfig;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AdmobAd implements BaseAd, OnUserEarnedRewardListener {

    private static final String TAG = "sdkdev_admob_";
    private AdView adBannerView;
    private InterstitialAd mInterstitialAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Listener from the latest showRewardedInterstitialAd call. onUserEarnedReward reads it, so it
     * must be set before a rewarded interstitial can grant a reward.
     */
    private OnRewardedInterstitialAdListener rewardedInterstitialAdListener;
    private RewardedAd mRewardedAd = null;

    /**
     * Set by the reward callback in playVideoAd and read when that ad is dismissed. It is reset to
     * false at the start of each play so a reward from an earlier play isn't counted.
     */
    private boolean videoIsFinish = false;

    /**
     * Wrapper that holds the banner view; showBanner and hideBanner toggle its visibility, not the
     * AdView's. It stays null until the first showBanner call.
     */
    private LinearLayout bannerLayout = null;

    /**
     * Written from the script side through the MyAndroidJsbCall setters.
     */
    public String interstitialType = "1";
    public String rewardedInterstitialType = "1";

    @Override
    public void initial(GameSdkActivity activity) {
        //admob初始化
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e(TAG, "admob初始化完成");
                // Loads start only after initialization completes. Each load stores its ad when
                // its own callback fires, so the show methods find null until then.
                loadRewardedAd();
                loadInterstitialAd();
                loadRewardedInterstitial();
            }
        });
    }

    @Override
    public boolean isCanPlay() {
        // Returns true without checking whether any ad is loaded.
        return true;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void showBanner() {
        Log.e("test_ad","showBnnaer");
        // Only the first call builds the layout and requests an ad. Later calls reuse the same
        // AdView without a new request.
        if(adBannerView == null) {
            bannerLayout = new LinearLayout(GameSdkActivity.getInstance());
            bannerLayout.setOrientation(LinearLayout.VERTICAL);
            adBannerView = new AdView(Cocos2dxActivity.getContext());
            adBannerView.setAdSize(AdSize.BANNER);
            adBannerView.setAdUnitId(GameSdkConfig.GOOGLE_AD_BANNER_ID);
            bannerLayout.addView(adBannerView);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.TOP;
            // Added on top of the existing content, full parent width and pinned to the top of the
            // screen.
            GameSdkActivity.getInstance().addContentView(bannerLayout, layoutParams);
            bannerLayout.setVisibility(View.INVISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();
            adBannerView.loadAd(adRequest);
        }

        // Runs on every call, including the first, so the layout is visible as soon as it is
        // added, even before the banner request finishes.
        bannerLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideBanner() {
        // Before the first showBanner call there is no layout, and this does nothing.
        if(bannerLayout != null) {
            bannerLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showInterstitial(String type) {
        Log.e(TAG,"showInterstitial>>>");
        // The callback is attached only when an ad is loaded. Dismiss, show failure and successful
        // show each start a fresh load, so another interstitial can be ready for the next call.
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "The ad was dismissed.");
                    MyAndroidJsbCall.reportEvent("other", "插屏展示", "广告被驳回了 The ad was dismissed.");

                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d("TAG", "The ad failed to show.");
                    MyAndroidJsbCall.reportEvent("other", "插屏展示", "广告未展示 The ad failed to show.");
                    loadInterstitialAd();
                }

                // The reference is cleared once the ad is shown, so the same ad can't be shown
                // twice before the new load replaces it.
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    mInterstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                    MyAndroidJsbCall.reportEvent("other", "插屏展示", "广告展示 The ad was shown.");

                    loadInterstitialAd();
                }
            });
        }

        if (mInterstitialAd != null) {
            mInterstitialAd.show(GameSdkActivity.getInstance());
        } else {
            // With nothing loaded, the call only starts a load. The game gets no callback and no
            // interstitial appears for this request.
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }

    @Override
    public void playVideoAd(OnPlayVideoAdListener listener) {
        if (mRewardedAd != null) {
            videoIsFinish = false;
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d(TAG, "Ad was dismissed.");
                    // Clears the used ad so that a second call before the reload completes reports
                    // not ready instead of showing it again.
                    mRewardedAd = null;

                    // Example: if the user watches until the reward callback fires and then closes
                    // the ad, videoIsFinish is true and onFinish runs. Closing before the reward
                    // leaves it false, and onExit runs.
                    if(videoIsFinish == true) {
                        listener.onFinish();
                    } else {
                        listener.onExit();
                    }

                    loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.d(TAG, "Ad failed to show.");
                    // Show failures reach the listener through the same onLoadErr path as load
                    // failures, carrying the SDK's error code and message.
                    listener.onLoadErr(adError.getCode(), adError.getMessage());

                    loadRewardedAd();

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d(TAG, "Ad was shown.");
                }
            });

            // This anonymous reward listener covers only the rewarded ad. The rewarded
            // interstitial uses this class's onUserEarnedReward instead.
            mRewardedAd.show(GameSdkActivity.getInstance(),  new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(TAG, "The user earned the reward.");
                    videoIsFinish = true;
                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
            // A load is started so a later call can find an ad. The fixed code -1 with a message
            // marks the not-ready case for the listener.
            loadRewardedAd();
            listener.onLoadErr(-1, "未准备好");
        }
    }

    /**
     * Success stores the interstitial for showInterstitial. Failure clears the field, so
     * showInterstitial takes its not-ready branch.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(Cocos2dxActivity.getContext(), GameSdkConfig.GOOGLE_AD_Interstitial_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }


    /**
     * Same pattern as the interstitial loader, using the activity instance as context. Success
     * fills mRewardedAd for playVideoAd, and failure logs the code and clears it.
     */
    private void loadRewardedAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(GameSdkActivity.getInstance(), GameSdkConfig.GOOGLE_AD_VIDEO_ID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "loadAdError--" + loadAdError.getMessage() + "  code: " + loadAdError.getCode());
                mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                Log.d(TAG, "Ad was loaded.");
            }

        });
    }



    /**
     * Called from initial(). Unlike the other two loaders, a failed load only logs and leaves the
     * field as it was.
     */
    public void loadRewardedInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedInterstitialAd.load(Cocos2dxActivity.getContext(), GameSdkConfig.GOOGLE_AD_Interstitial_ID,
                adRequest, new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        // The reward interstitial ad has been successfully loaded.
                        rewardedInterstitialAd = ad;
                        Log.e(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "onAdFailedToLoad" + loadAdError.getMessage() + "----" + loadAdError.getCode());
                    }
                });
    }

    /**
     * Stores the listener, and if an ad is loaded, routes dismiss to onExit and show failure to
     * onLoadErr and shows it, with this AdmobAd as the reward listener. When no ad is loaded the
     * listener gets no callback here.
     */
    public void showRewardedInterstitialAd(String type, OnRewardedInterstitialAdListener listener) {
        Log.e(TAG, "showRewardedInterstitialAd>>>" + rewardedInterstitialType);
            // Saved before the null check, so onUserEarnedReward always reports to the most recent
            // caller.
            rewardedInterstitialAdListener = listener;

            if (rewardedInterstitialAd != null) {
                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        Log.i(TAG, "onAdDismissedFullScreenContent");
                        listener.onExit();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.i(TAG, "onAdFailedToShowFullScreenContent");
                        listener.onLoadErr();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.i(TAG, "onAdShowedFullScreenContent");
                    }
                });
                // Passing this makes onUserEarnedReward below the reward handler, which calls
                // onFinish on the saved listener. Dismissal still calls onExit afterwards, so a
                // fully watched ad reaches both methods.
                rewardedInterstitialAd.show(GameSdkActivity.getInstance(), this);
            }
    }

    /**
     * Runs only for rewarded interstitials, because playVideoAd passes its own reward listener.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardedInterstitialAdListener.onFinish();
    }

}
