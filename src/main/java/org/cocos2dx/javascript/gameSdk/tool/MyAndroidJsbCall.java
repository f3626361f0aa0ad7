/*
 * Static entry points for the script side. Ad calls hop onto the UI thread and forward to
 * AdManager.getInstance().ad, and their outcomes go back through GameSdkJsCallback with the
 * activity. Several methods cast that ad to AdmobAd, so they need AdManager to hold an AdmobAd.
 * The remaining methods wrap vibration, the share sheet, debug event logging and date formatting.
 */
package org.cocos2dx.javascript.gameSdk.tool;

import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.cocos2dx.javascript.gameSdk.ad.AdmobAd;
import org.cocos2dx.javascript.gameSdk.base.BaseAd;
import org.cocos2dx.javascript.gameSdk.base.GameSdkActivity;
import org.cocos2dx.javascript.gameSdk.manager.AdManager;
import org.cocos2dx.javascript.gameSdkConfig.GameSdkConfig;
import org.cocos2dx.lib.Cocos2dxActivity;

public class MyAndroidJsbCall {
    public static void log(String msg) {
        Log.e("androidUtils", msg);
    }

    public static void playVideoAd(String params) {
        Log.e("test","播放视频");

        // Posted to the UI thread because the ad SDK's show calls and the banner view changes are
        // made there.
        GameSdkActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each listener outcome maps to one GameSdkJsCallback: finish goes to success,
                // exit goes to fail, and errors go to load error with the code and message.
                AdManager.getInstance().ad.playVideoAd(new BaseAd.OnPlayVideoAdListener() {
                    @Override
                    public void onExit() {
                        GameSdkJsCallback.callVideoAdFail(GameSdkActivity.getInstance());
                    }

                    @Override
                    public void onFinish() {
                        GameSdkJsCallback.callVideoAdSuccess(GameSdkActivity.getInstance());
                    }

                    @Override
                    public void onLoadErr(int code, String err) {
                        GameSdkJsCallback.callVideoAdLoadError(GameSdkActivity.getInstance(), code, err);
                    }
                });
            }
        });

    }

    /**
     * Stores the string on the AdmobAd instance. The cast throws ClassCastException if the active
     * ad is another BaseAd.
     */
    public static void setInterstitialType(String type) {
        ((AdmobAd) AdManager.getInstance().ad).interstitialType = type;
    }

    public static void setRewardedInterstitialType(String type) {
        ((AdmobAd) AdManager.getInstance().ad).rewardedInterstitialType = type;
    }

    public static void showBanner(String params) {
        Log.e("test","显示banner");

        GameSdkActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().ad.showBanner();
            }
        });
    }

    public static void hideBanner(String params) {
        Log.e("test","隐藏banner");

        GameSdkActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().ad.hideBanner();
            }
        });
    }

    /**
     * Example: pattern {0, 100, 200} with repeat true waits 0 ms, vibrates 100 ms, pauses 200 ms,
     * then loops from index 1. With repeat false it plays once.
     */
    public static void Vibrate(long[] pattern, boolean repeat) {
        Vibrator vibrator = (Vibrator) GameSdkActivity.getInstance().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat ? 1 : -1);
        // -1是不重复，非-1为从pattern的指定下标开始重复
    }

    /**
     * time is a count of milliseconds given as a decimal string; Long.valueOf throws
     * NumberFormatException if the text is not a number.
     */
    public static void vibrate(String time) {
        Vibrator vibrator = (Vibrator) GameSdkActivity.getInstance().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(Long.valueOf(time));
    }

    public static void showInterstitial(String type) {
        Log.e("test","展示插屏");
        GameSdkActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().ad.showInterstitial(type);
            }
        });

    }

    /**
     * Casts to AdmobAd like the type setters. Exit, finish and show failure map to the int-video
     * fail, success and load-error callbacks. Nothing calls back when no rewarded interstitial is
     * loaded.
     */
    public static void showRewardedInterstitialAd(String type) {
        Log.e("test","展示插屏");
        GameSdkActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((AdmobAd)AdManager.getInstance().ad).showRewardedInterstitialAd(type, new BaseAd.OnRewardedInterstitialAdListener(){
                    @Override
                    public void onExit() {
                        GameSdkJsCallback.callIntVideoAdFail(GameSdkActivity.getInstance());
                    }

                    @Override
                    public void onFinish() {
                        GameSdkJsCallback.callIntVideoAdSuccess(GameSdkActivity.getInstance());
                    }

                    @Override
                    public void onLoadErr() {
                        GameSdkJsCallback.callIntVideoAdLoadError(GameSdkActivity.getInstance());
                    }
                });
            }
        });

    }

    /**
     * The interstitialId argument is not passed on; the answer comes from the active ad's
     * isCanPlay.
     */
    public static boolean isCanPlay(String interstitialId) {
        return AdManager.getInstance().ad.isCanPlay();
    }

    public static void reportEvent(String eventId, String eventName, String eventInfo) {
        // In debug builds the event is only logged with its id, name and info.
        if(GameSdkConfig.isDebug) {
            Log.e("sdkdev","测试模式"+" 不进行数据上报 " + " eventId:"+eventId + "--- eventName:"+eventName + "--- eventInfo:"+eventInfo);
        } else {
            HashMap<String, String> eventValue = new HashMap<String, String>();
            eventValue.put("info", eventInfo);
        }

    }


    /**
     * Formats epoch milliseconds in the default time zone; the parse and the second format give
     * back the same text. Example: 0 in a UTC zone gives 1970-01-01 00:00:00. If parsing throws,
     * the stack trace is printed and an empty string is returned.
     */
    public static String timeStamp2Date(Long time){
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String date="";
        try{
            date = sdf.format(sdf.parse(sdf.format(time)));
        }catch (ParseException e){
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Opens the system chooser with a plain-text ACTION_SEND intent carrying content. showShare
     * calls it on the UI thread after a short toast.
     */
    private static void share(String content) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "share");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        Intent chooser = Intent.createChooser(intent, "share");
        GameSdkActivity.getInstance().startActivity(chooser);
    }

    public static void showShare(String content) {
        GameSdkActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Cocos2dxActivity.getContext(), "share", Toast.LENGTH_SHORT).show();
                share(content);
            }
        });

    }

    /**
     * Only obtains the AdManager singleton, doing so on the UI thread so that whatever getInstance
     * sets up on its first call happens there.
     */
    public static void init() {
        Log.e("test", "init");
        GameSdkActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance();
            }
        });

    }




}
