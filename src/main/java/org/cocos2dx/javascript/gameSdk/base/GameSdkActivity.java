package org.cocos2dx.javascript.gameSdk.base;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity. The SDK code reaches the running one through getInstance().
 */
public class GameSdkActivity extends Cocos2dxActivity {

    private static GameSdkActivity instance;

    public static GameSdkActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }
}
