/*
 * Turns each ad outcome into one call on the scripts' GameSdkJsCallback object and hands that
 * source text, with the activity, to CallJsUtils.callJsFunction. The tests show playVideoAd ending
 * in the videoAd methods and showRewardedInterstitialAd in the intVideoAd ones.
 */
package org.cocos2dx.javascript.gameSdk.tool;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

/**
 * Sends ad outcomes to the game's scripts, which define the GameSdkJsCallback object.
 */
public class GameSdkJsCallback {

    public static void callVideoAdSuccess(Cocos2dxActivity activity) {
        CallJsUtils.callJsFunction(activity, "GameSdkJsCallback.videoAdSuccess()");
    }

    public static void callVideoAdFail(Cocos2dxActivity activity) {
        CallJsUtils.callJsFunction(activity, "GameSdkJsCallback.videoAdFail()");
    }

    /**
     * The code goes in as a bare number, and JSONObject.quote makes err a quoted, escaped script
     * string, so quotes or newlines in a message cannot break the call. For example, code 1 and
     * "The ad could not be shown." give GameSdkJsCallback.videoAdLoadError(1, "The ad could not be
     * shown.").
     */
    public static void callVideoAdLoadError(Cocos2dxActivity activity, int code, String err) {
        CallJsUtils.callJsFunction(activity, "GameSdkJsCallback.videoAdLoadError(" + code + ", " + JSONObject.quote(err) + ")");
    }

    public static void callIntVideoAdSuccess(Cocos2dxActivity activity) {
        CallJsUtils.callJsFunction(activity, "GameSdkJsCallback.intVideoAdSuccess()");
    }

    public static void callIntVideoAdFail(Cocos2dxActivity activity) {
        CallJsUtils.callJsFunction(activity, "GameSdkJsCallback.intVideoAdFail()");
    }

    public static void callIntVideoAdLoadError(Cocos2dxActivity activity) {
        CallJsUtils.callJsFunction(activity, "GameSdkJsCallback.intVideoAdLoadError()");
    }
}
