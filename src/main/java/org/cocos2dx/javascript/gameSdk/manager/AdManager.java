package org.cocos2dx.javascript.gameSdk.manager;

import org.cocos2dx.javascript.gameSdk.ad.AdmobAd;
import org.cocos2dx.javascript.gameSdk.base.BaseAd;
import org.cocos2dx.javascript.gameSdk.base.GameSdkActivity;

/**
 * Holds the ad network in use. The first getInstance() builds it and starts its initialisation.
 */
public class AdManager {

    private static AdManager instance;

    public BaseAd ad;

    private AdManager() {
        ad = new AdmobAd();
        ad.initial(GameSdkActivity.getInstance());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
