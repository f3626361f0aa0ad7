/*
 * Queues a JavaScript string for evaluation on the activity's GL thread, so callers on the UI or
 * other threads don't run the script bridge themselves.
 */
package org.cocos2dx.javascript.gameSdk.tool;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CallJsUtils {
    public static void callJsFunction(Cocos2dxActivity activity, String script) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

}
