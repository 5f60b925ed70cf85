/*
 * Holds process-wide SDK settings in mutable static fields and builds the on-disk folder layout
 * under the app's private files directory. Every folder path is derived from getBaseDir, and the
 * two JSON index paths are derived from the sticker and gift folders in turn.
 */
package cn.lanratra.sdk;

import android.content.Context;

import java.io.File;

public class SdkConfig {

    public static boolean logEnabled = true;
    public static String stickerUrl = "http://assets.example/";
    public static String stickerThumbUrl = "http://thumbs.example/";
    public static String giftUrl = "http://assets.example/";
    public static String giftThumbUrl = "http://thumbs.example/";

    public static int maxSize = 1280;

    /**
     * Returns null when the application context has no files directory; otherwise a files
     * directory at <files> yields <files>/lanratra, which every other path getter extends.
     */
    public static String getBaseDir(Context context) {
        File file = context.getApplicationContext().getFilesDir();
        String path = null;
        if (file != null) {
            path = file.getAbsolutePath() + File.separator + "lanratra";
        }
        return path;
    }

    public static String getModelPath(Context context) {
        return getBaseDir(context) + File.separator + "model";
    }

    public static String getStickerPath(Context context) {
        return getBaseDir(context) + File.separator + "sticker";
    }

    public static String getStickersJsonPath(Context context) {
        // Built from the sticker folder, so it resolves to <base>/sticker/stickers.json.
        return getStickerPath(context) + File.separator + "stickers.json";
    }

    public static String getGiftPath(Context context) {
        return getBaseDir(context) + File.separator + "gift";
    }

    public static String getGiftsJsonPath(Context context) {
        return getGiftPath(context) + File.separator + "gifts.json";
    }

    public static String getFilterPath(Context context) {
        return getBaseDir(context) + File.separator + "filter";
    }

    public static String getGreenscreenPath(Context context) {
        return getBaseDir(context) + File.separator + "greenscreen";
    }

}
