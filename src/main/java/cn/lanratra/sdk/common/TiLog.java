/*
 * Wraps android.util.Log at info, warning, debug and error level, printing msg.toString() only
 * while the static flag ResourcePaths.enabled is true.
 */
package cn.lanratra.sdk.common;

import android.util.Log;

import cn.lanratra.sdk.ResourcePaths;

public class TiLog {

    public static void logInfo(String tag, Object msg) {
        if (ResourcePaths.enabled)
            Log.i(tag, msg.toString());
    }

    public static void logWarning(String tag, Object msg) {
        if (ResourcePaths.enabled)
            Log.w(tag, msg.toString());
    }

    public static void logDebug(String tag, Object msg) {
        if (ResourcePaths.enabled)
            Log.d(tag, msg.toString());
    }

    public static void logError(String tag, Object msg) {
        if (ResourcePaths.enabled)
            Log.e(tag, msg.toString());
    }

}
