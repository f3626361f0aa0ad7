/*
 * Calls each bridge method as the game's scripts would and checks what comes out: the scripts sent
 * to the JS bridge stub, lines under the SDK log tags, views, the vibrator, toasts and started
 * intents. startGame resets the AdManager singleton and builds the activity before each test. The
 * ad stubs post every answer to the main looper, so nothing reaches the logs until logs() idles
 * it. The first ad call of a test finds no ad ready, and the calls after a logs() call find one.
 */
package org.cocos2dx.javascript.gameSdk.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.FullScreenAd;

import java.lang.reflect.Field;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.gameSdk.ad.AdmobAd;
import org.cocos2dx.javascript.gameSdk.base.GameSdkActivity;
import org.cocos2dx.javascript.gameSdk.manager.AdManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as Android does, then makes the bridge calls as the game's scripts make them.
 * What the scripts would receive is read from the log of the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAndroidJsbCallTest {

    private GameSdkActivity activity;

    @Before
    public void startGame() throws Exception {
        // AdManager lives as long as the process; every test starts from a game that has not built it.
        Field instance = AdManager.class.getDeclaredField("instance");
        // The field is private, so reflection must open it before it can be set to null.
        instance.setAccessible(true);
        instance.set(null, null);
        // AdManager's constructor reads GameSdkActivity.getInstance(), which onCreate sets, so the
        // activity has to exist before anything builds AdManager; setup() runs create through
        // resume.
        activity = Robolectric.buildActivity(GameSdkActivity.class).setup().get();
        MyAndroidJsbCall.init();
    }

    /** Lets the queued work run, then gives what was logged under the tag. */
    private static List<String> logs(String tag) {
        // Idling runs every answer the stubs have posted, before the log is read. The log keeps
        // all entries of the test, so each call returns every line so far, not only the new ones.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void start() {
        assertTrue(AdManager.getInstance().ad instanceof AdmobAd);
        assertEquals(List.of("admob初始化完成", "Ad was loaded.", "onAdLoaded", "onAdLoaded"), logs("sdkdev_admob_"));
    }

    @Test
    public void playVideoAd() {
        MyAndroidJsbCall.playVideoAd("");
        // No ad is ready yet, so the bridge answers at once with code -1.
        assertEquals(List.of("GameSdkJsCallback.videoAdLoadError(-1, \"未准备好\")"), scripts());

        MyAndroidJsbCall.playVideoAd("");
        // Called only to run the looper: this show plays to the end, and its videoAdSuccess is
        // checked below with the rest.
        scripts();
        // Closed early, the stub shows and dismisses the ad without a reward, which the bridge
        // reports as videoAdFail.
        FullScreenAd.nextShow = FullScreenAd.Show.CLOSED_EARLY;
        MyAndroidJsbCall.playVideoAd("");
        scripts();
        // The stub then reports AdError(1, "The ad could not be shown."), which reaches the
        // scripts as videoAdLoadError with that code and message.
        FullScreenAd.nextShow = FullScreenAd.Show.FAILED;
        MyAndroidJsbCall.playVideoAd("");
        assertEquals(List.of("GameSdkJsCallback.videoAdLoadError(-1, \"未准备好\")",
                "GameSdkJsCallback.videoAdSuccess()",
                "GameSdkJsCallback.videoAdFail()",
                "GameSdkJsCallback.videoAdLoadError(1, \"The ad could not be shown.\")"), scripts());
    }

    @Test
    public void showRewardedInterstitialAd() {
        MyAndroidJsbCall.showRewardedInterstitialAd("1");
        // With no ad loaded yet, this path sends nothing to the scripts, unlike playVideoAd.
        assertEquals(List.of(), scripts());

        MyAndroidJsbCall.showRewardedInterstitialAd("1");
        scripts();
        FullScreenAd.nextShow = FullScreenAd.Show.FAILED;
        MyAndroidJsbCall.showRewardedInterstitialAd("1");
        // The watched show's lines were all logged before nextShow became FAILED, so
        // intVideoAdLoadError, the last line, comes from the FAILED show.
        assertEquals(List.of("GameSdkJsCallback.intVideoAdSuccess()",
                "GameSdkJsCallback.intVideoAdFail()",
                "GameSdkJsCallback.intVideoAdLoadError()"), scripts());
    }

    @Test
    public void showAndHideBanner() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        MyAndroidJsbCall.hideBanner("");
        // Only the stub's game view is in the content frame, and hiding before any show adds no
        // banner.
        assertEquals(1, content.getChildCount());

        MyAndroidJsbCall.showBanner("");
        // Showing adds the banner after the game view, as child 1.
        View banner = content.getChildAt(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        MyAndroidJsbCall.hideBanner("");
        // Hiding leaves the banner attached and makes it INVISIBLE, so it still takes its layout
        // space.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void showInterstitial() {
        MyAndroidJsbCall.showInterstitial("1");
        // No interstitial is loaded yet, so nothing is logged under sdkdev.
        assertEquals(List.of(), logs("sdkdev"));

        MyAndroidJsbCall.showInterstitial("1");
        List<String> events = logs("sdkdev");
        assertEquals(2, events.size());
        // The stub reports shown before dismissed, and the game logs a line for each.
        assertTrue(events.get(0).contains("The ad was shown."));
        assertTrue(events.get(1).contains("The ad was dismissed."));
        MyAndroidJsbCall.showInterstitial("1");
        // The third show logs the same two events again; the log is cumulative, so there are 4.
        assertEquals(4, logs("sdkdev").size());
    }

    @Test
    public void setTypes() {
        MyAndroidJsbCall.setInterstitialType("2");
        MyAndroidJsbCall.setRewardedInterstitialType("3");
        AdmobAd ad = (AdmobAd) AdManager.getInstance().ad;
        // The setters store the strings on the AdmobAd fields exactly as passed.
        assertEquals("2", ad.interstitialType);
        assertEquals("3", ad.rewardedInterstitialType);
    }

    @Test
    public void isCanPlay() {
        assertTrue(MyAndroidJsbCall.isCanPlay("any"));
    }

    @Test
    public void vibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        MyAndroidJsbCall.vibrate("200");
        // The string is parsed as a duration in milliseconds: "200" gives 200.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        long[] pattern = {0, 100, 200, 300};
        MyAndroidJsbCall.Vibrate(pattern, true);
        assertArrayEquals(pattern, shadowOf(vibrator).getPattern());
        // With repeat true the pattern loops from index 1; false passes -1, which Vibrator takes
        // as no repeat.
        assertEquals(1, shadowOf(vibrator).getRepeat());
        MyAndroidJsbCall.Vibrate(pattern, false);
        assertEquals(-1, shadowOf(vibrator).getRepeat());

        // An empty string is not a number, and vibrate lets the NumberFormatException through.
        assertThrows(NumberFormatException.class, () -> MyAndroidJsbCall.vibrate(""));
    }

    @Test
    public void reportEvent() {
        MyAndroidJsbCall.reportEvent("level", "win", "stage 3");
        String logged = logs("sdkdev").get(0);
        // isDebug is true, so reportEvent only logs; endsWith allows for text before the event
        // fields.
        assertTrue(logged.endsWith("eventId:level--- eventName:win--- eventInfo:stage 3"));
    }

    @Test
    public void timeStamp2Date() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
            // 1000 ms is one second after the epoch, and at GMT+08:00 that reads 08:00:01.
            assertEquals("1970-01-01 08:00:01", MyAndroidJsbCall.timeStamp2Date(1000L));
        } finally {
            // The default zone is shared by the whole process, so it is put back even when the
            // assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void showShare() {
        MyAndroidJsbCall.showShare("my score: 10");
        // showShare shows a "share" toast and starts a chooser whose inner intent sends the text
        // as text/plain.
        assertEquals("share", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("my score: 10", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void log() {
        MyAndroidJsbCall.log("hello");
        // log writes its argument unchanged under the androidUtils tag.
        assertEquals(List.of("hello"), logs("androidUtils"));
    }
}
