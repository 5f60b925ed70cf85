/*
 * Copies bundled assets into the device paths that ResourcePaths gives. It also uses Gson to turn
 * the JSON configuration files for stickers, interactions, gifts, masks, watermarks, green
 * screens, makeup and portraits into config objects and back. copyAssets must run before the get
 * methods can find their files: it copies the model and beauty directories and every config JSON
 * on the calling thread, then copies the larger resource directories on a new thread. An existing
 * destination file is never copied over, so a config written by a save method survives later calls
 * to copyAssets. All get and save methods are synchronized on this class, so their reads and
 * writes of the JSON files do not interleave.
 */
package cn.lanratra.sdk.common;

import android.content.Context;

import cn.lanratra.sdk.ResourcePaths;
import cn.lanratra.sdk.bean.TiGiftConfig;
import cn.lanratra.sdk.bean.TiGreenScreenConfig;
import cn.lanratra.sdk.bean.TiInteractionConfig;
import cn.lanratra.sdk.bean.TiMakeupConfig;
import cn.lanratra.sdk.bean.TiMaskConfig;
import cn.lanratra.sdk.bean.TiPortraitConfig;
import cn.lanratra.sdk.bean.TiStickerConfig;
import cn.lanratra.sdk.bean.TiWatermarkConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

public class TiResourceManager {

    /**
     * Returns once the synchronous copies end; the background thread may still be copying, and
     * nothing here signals when it finishes.
     */
    public static void copyAssets(final Context context) {
        copyAssetPath(context, "model", ResourcePaths.getModelPath(context));
        copyAssetPath(context, "beauty", ResourcePaths.getBeautyPath(context));
        // The JSON files are copied first and on this thread, so they exist before the background
        // copy of their directories runs; that copy then finds each file, e.g.
        // "sticker/stickers.json", already in place and skips it.
        copyAssetPath(context, "sticker/stickers.json", ResourcePaths.getStickersJsonPath(context));
        copyAssetPath(context, "interaction/interactions.json", ResourcePaths.getInteractionsJsonPath(context));
        copyAssetPath(context, "gift/gifts.json", ResourcePaths.getGiftsJsonPath(context));
        copyAssetPath(context, "mask/masks.json", ResourcePaths.getMasksJsonPath(context));
        copyAssetPath(context, "watermark/watermarks.json", ResourcePaths.getWatermarksJsonPath(context));
        copyAssetPath(context, "greenscreen/greenscreens.json", ResourcePaths.getGreenScreensJsonPath(context));
        copyAssetPath(context, "makeup/makeups.json", ResourcePaths.getMakeupsJsonPath(context));
        copyAssetPath(context, "portrait/portraits.json", ResourcePaths.getPortraitsJsonPath(context));

        // Each call starts a new thread; if copyAssets is called twice, two threads walk the same
        // trees, and the exists check skips only files already present when it looks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                copyAssetPath(context, "sticker", ResourcePaths.getStickerPath(context));
                copyAssetPath(context, "gift", ResourcePaths.getGiftPath(context));
                copyAssetPath(context, "interaction", ResourcePaths.getInteractionPath(context));
                copyAssetPath(context, "mask", ResourcePaths.getMaskPath(context));
                copyAssetPath(context, "filter", ResourcePaths.getFilterPath(context));
                copyAssetPath(context, "greenscreen", ResourcePaths.getGreenScreenPath(context));

                copyAssetPath(context, "watermark", ResourcePaths.getWatermarkPath(context));
                copyAssetPath(context, "makeup", ResourcePaths.getMakeupPath(context));
                copyAssetPath(context, "portrait", ResourcePaths.getPortraitPath(context));
            }
        }).start();


    }

    // Asset paths containing a '.' are copied as files, all others as directories.
    private static void copyAssetPath(Context context, String src, String dst) {
        // Example: "sticker/stickers.json" takes the file branch, while "sticker" and
        // "sticker/abc" take the directory branch.
        if (src.contains(".")) {
            File file = new File(dst);
            // Existence alone decides: a file already at dst is kept even if the asset's content
            // differs, which is what lets saved configs persist.
            if (file.exists()) {
                TiLog.logInfo("TiResource", "copy file is exist,path:" + dst);
                return;
            }
            TiLog.logInfo("TiResource", "copy file to path,from:" + src + ",to:" + dst);

            InputStream is = null;
            BufferedOutputStream fos = null;
            try {
                is = new BufferedInputStream(context.getAssets().open(src));
                // The parent directory of dst is made first, so the file lands on a new install.
                file.getParentFile().mkdirs();
                fos = new BufferedOutputStream(new FileOutputStream(file));
                // Copies in 1 KB chunks, writing only the len bytes read each time; e.g. a
                // 2500-byte asset goes out as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                // flush pushes the last buffered bytes out before the stream is closed in finally.
                fos.flush();
            } catch (IOException e) {
                TiLog.logError("TiResource", "close,e:" + e);
                // A partly written file would be taken as existing by later copies, so it goes.
                file.delete();
            } finally {
                // Each stream is closed in its own try, so a failing close of one still lets the
                // other close.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        TiLog.logError("TiResource", "is close,e:" + e);
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        TiLog.logError("TiResource", "fos close,e:" + e);
                    }
                }
            }
        } else {
            // dst is made even when the asset directory is empty or cannot be listed, so the
            // target directory exists as long as mkdirs succeeds.
            File file = new File(dst);
            file.mkdirs();
            // Starting from an empty array means a failed list() leaves a loop with nothing to do
            // rather than a null.
            String fileNames[] = new String[0];
            try {
                fileNames = context.getAssets().list(src);
            } catch (IOException e) {
                TiLog.logError("TiResource", "getAssets().list failed" + e);
            }
            // Recurses once per entry, building both child paths with "/", so the whole asset tree
            // is mirrored under dst.
            for (String fileName : fileNames) {
                String subFileSrc = src + "/" + fileName;
                String subFileDst = dst + "/" + fileName;
                copyAssetPath(context, subFileSrc, subFileDst);
            }

        }
    }

    /**
     * Reads the whole file as UTF-8 and parses it with Gson; if the file cannot be read,
     * readFileText gives null and fromJson returns null for a null string, so the caller gets
     * null. Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
     */
    public synchronized static TiStickerConfig getStickerConfig(Context context) {
        String stickerConfigJson = TiUtils.readFileText(new File(ResourcePaths.getStickersJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        // The TypeToken yields the plain config class type; each of the other get methods builds
        // its type the same way.
        Type configType = new TypeToken<TiStickerConfig>() {
        }.getType();
        return gson.fromJson(stickerConfigJson, configType);
    }

    public synchronized static TiInteractionConfig getInteractionConfig(Context context) {
        String interactionConfigJson = TiUtils.readFileText(new File(ResourcePaths.getInteractionsJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        Type configType = new TypeToken<TiInteractionConfig>() {
        }.getType();
        return gson.fromJson(interactionConfigJson, configType);
    }

    public synchronized static TiWatermarkConfig getWatermarkConfig(Context context) {
        String watermarkConfigJson = TiUtils.readFileText(new File(ResourcePaths.getWatermarksJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        Type configType = new TypeToken<TiWatermarkConfig>() {
        }.getType();
        return gson.fromJson(watermarkConfigJson, configType);
    }

    public synchronized static TiGiftConfig getGiftConfig(Context context) {
        String giftConfigJson = TiUtils.readFileText(new File(ResourcePaths.getGiftsJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        Type configType = new TypeToken<TiGiftConfig>() {
        }.getType();
        return gson.fromJson(giftConfigJson, configType);
    }

    /**
     * Serializes the config and overwrites the mask JSON with append false; the boolean that
     * writeFileText returns is dropped, so a failed write is not reported to the caller.
     */
    public synchronized static void saveMaskConfig(Context context, TiMaskConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getMasksJsonPath(context)), configJson, false);
    }

    /**
     * Reads back what saveMaskConfig last wrote, or the copied asset if nothing was saved yet,
     * since both use the same ResourcePaths file.
     */
    public synchronized static TiMaskConfig getMaskConfig(Context context) {
        String maskConfigJson = TiUtils.readFileText(new File(ResourcePaths.getMasksJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        Type configType = new TypeToken<TiMaskConfig>() {
        }.getType();
        return gson.fromJson(maskConfigJson, configType);
    }

    /**
     * Same overwrite scheme for makeup; getMakeupConfig then sees the new content, because both
     * methods take the class lock in turn.
     */
    public synchronized static void saveMakeupConfig(Context context, TiMakeupConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getMakeupsJsonPath(context)), configJson, false);
    }

    public synchronized static TiMakeupConfig getMakeupConfig(Context context) {
        String configJson = TiUtils.readFileText(new File(ResourcePaths.getMakeupsJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        Type configType = new TypeToken<TiMakeupConfig>() {
        }.getType();
        return gson.fromJson(configJson, configType);
    }

    public synchronized static TiPortraitConfig getPortraitConfig(Context context) {
        String portraitConfigJson = TiUtils.readFileText(new File(ResourcePaths.getPortraitsJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        Type configType = new TypeToken<TiPortraitConfig>() {
        }.getType();
        return gson.fromJson(portraitConfigJson, configType);
    }

    /**
     * Same overwrite scheme as the other save methods, applied to the green screen JSON.
     */
    public synchronized static void saveGreenScreenConfig(Context context, TiGreenScreenConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getGreenScreensJsonPath(context)), configJson, false);
    }

    public synchronized static TiGreenScreenConfig getGreenScreenConfig(Context context) {
        String greenScreenConfigJson = TiUtils.readFileText(new File(ResourcePaths.getGreenScreensJsonPath(context)), "utf-8");
        Gson gson = new Gson();
        Type configType = new TypeToken<TiGreenScreenConfig>() {
        }.getType();
        return gson.fromJson(greenScreenConfigJson, configType);
    }

    /**
     * Replaces the sticker JSON that copyAssets placed; because the copy never overwrites an
     * existing file, this content remains after later copyAssets calls.
     */
    public synchronized static void saveStickerConfig(Context context, TiStickerConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getStickersJsonPath(context)), configJson, false);
    }

    public synchronized static void saveInteractionConfig(Context context, TiInteractionConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getInteractionsJsonPath(context)), configJson, false);
    }

    public synchronized static void saveWatermarkConfig(Context context, TiWatermarkConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getWatermarksJsonPath(context)), configJson, false);
    }

    public synchronized static void saveGiftConfig(Context context, TiGiftConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getGiftsJsonPath(context)), configJson, false);
    }

    /**
     * Last of the save methods; like the others it writes the whole config, never merging it with
     * the file's previous content.
     */
    public synchronized static void savePortraitConfig(Context context, TiPortraitConfig config) {
        Gson gson = new Gson();
        String configJson = gson.toJson(config);
        TiUtils.writeFileText(new File(ResourcePaths.getPortraitsJsonPath(context)), configJson, false);
    }


}
