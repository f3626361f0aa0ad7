package org.cocos2dx.javascript.gameSdkConfig;

/**
 * Build settings: the debug switch and the ad unit ids of this game.
 */
public class GameSdkConfig {

    /** In a debug build reportEvent only logs. */
    public static final boolean isDebug = true;

    public static final String GOOGLE_AD_BANNER_ID = "game-banner";
    public static final String GOOGLE_AD_Interstitial_ID = "game-interstitial";
    public static final String GOOGLE_AD_VIDEO_ID = "game-video";
}
