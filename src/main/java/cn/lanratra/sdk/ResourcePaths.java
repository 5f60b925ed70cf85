/*
 * Lays out where SDK resources live on disk and holds the URL prefixes that the item classes join
 * with their own names. Every folder is getBasePath plus one subfolder, and every index JSON file
 * sits inside its folder, so changing the root moves everything. The URL fields are plain mutable
 * statics that start empty. Download and thumbnail URLs built from them are only full addresses
 * after something assigns these prefixes.
 */
package cn.lanratra.sdk;

import android.content.Context;

import java.io.File;

public class ResourcePaths {

    public static boolean enabled = true;

    /**
     * Prefixes are joined to item names by plain string concatenation, for example giftUrl + dir +
     * ".zip" in TiGift. While a prefix is still empty, the result is just the bare relative name.
     */
    public static String stickerBaseUrl = "";
    public static String stickerThumbUrl = "";
    public static String giftUrl = "";
    public static String giftThumbUrl = "";
    public static String maskUrl = "";
    public static String maskThumbUrl = "";
    public static String watermarkUrl = "";
    public static String watermarkThumbUrl = "";
    public static String greenScreenBaseUrl = "";
    public static String greenScreenThumbUrl = "";
    public static String interactionBaseUrl = "";
    public static String interactionThumbUrl = "";
    public static String makeupUrl = "";
    public static String makeupThumbUrl = "";
    public static String portraitUrl = "";
    public static String portraitThumbUrl = "";

    // Root directory for SDK resources, or null when the files dir is unavailable
    public static String getBasePath(Context context) {
        // Stays null when getFilesDir returns null, and that null is what the method returns.
        String basePath = null;
        // Going through the application context gives the same root whichever Context the caller
        // passes in.
        File fileDir = context.getApplicationContext().getFilesDir();
        if (fileDir != null) {
            // For example, files dir "<files>" becomes "<files>/lanratra". Every other path in
            // this class hangs off this root.
            basePath = fileDir.getAbsolutePath() + File.separator + "lanratra";
        }
        return basePath;
    }

    public static String getModelPath(Context context) {
        // If getBasePath returned null, string concatenation does not throw; it yields
        // "null/model". Every derived path carries that same prefix.
        return getBasePath(context) + File.separator + "model";
    }

    public static String getBeautyPath(Context context) {
        return getBasePath(context) + File.separator + "beauty";
    }

    public static String getStickerPath(Context context) {
        return getBasePath(context) + File.separator + "sticker";
    }

    public static String getInteractionPath(Context context) {
        return getBasePath(context) + File.separator + "interaction";
    }

    public static String getStickersJsonPath(Context context) {
        // For example, this gives "<files>/lanratra/sticker/stickers.json", built by nesting two
        // calls.
        return getStickerPath(context) + File.separator + "stickers.json";
    }

    public static String getInteractionsJsonPath(Context context) {
        return getInteractionPath(context) + File.separator + "interactions.json";
    }

    public static String getGiftPath(Context context) {
        return getBasePath(context) + File.separator + "gift";
    }

    public static String getGiftsJsonPath(Context context) {
        return getGiftPath(context) + File.separator + "gifts.json";
    }

    public static String getMaskPath(Context context) {
        return getBasePath(context) + File.separator + "mask";
    }

    public static String getMasksJsonPath(Context context) {
        return getMaskPath(context) + File.separator + "masks.json";
    }

    public static String getMakeupPath(Context context) {
        return getBasePath(context) + File.separator + "makeup";
    }

    public static String getMakeupsJsonPath(Context context) {
        return getMakeupPath(context) + File.separator + "makeups.json";
    }

    public static String getFilterPath(Context context) {
        return getBasePath(context) + File.separator + "filter";
    }

    public static String getGreenScreenPath(Context context) {
        // The folder is named "greenscreen", with no separator between the words, and the JSON
        // file inside it follows the same spelling.
        return getBasePath(context) + File.separator + "greenscreen";
    }

    public static String getGreenScreensJsonPath(Context context) {
        return getGreenScreenPath(context) + File.separator + "greenscreens.json";
    }

    public static String getWatermarkPath(Context context) {
        return getBasePath(context) + File.separator + "watermark";
    }

    public static String getWatermarksJsonPath(Context context) {
        return getWatermarkPath(context) + File.separator + "watermarks.json";
    }

    public static String getPortraitPath(Context context) {
        return getBasePath(context) + File.separator + "portrait";
    }

    public static String getPortraitsJsonPath(Context context) {
        return getPortraitPath(context) + File.separator + "portraits.json";
    }
}
