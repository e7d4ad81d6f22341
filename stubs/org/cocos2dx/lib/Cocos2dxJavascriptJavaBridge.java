// Stand-in for the Cocos2d-x engine's bridge into the game's script VM, which is not rebuilt here:
// it logs each script it is given, so a run can read what the game's script would receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(final String script) {
        Log.i(TAG, script);
    }
}
