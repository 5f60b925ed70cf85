/*
 * Describes one downloadable sticker, with its directory and thumbnail names and its download
 * state, and builds its URLs from ResourcePaths. The sticker list comes from the config that
 * TiResourceManager loads for a Context. stickerDownload marks the entry with the same name in a
 * freshly loaded config and writes that config back, so the stored state is what changes.
 */
package cn.lanratra.sdk.bean;

import android.content.Context;

import androidx.annotation.Keep;

import cn.lanratra.sdk.ResourcePaths;
import cn.lanratra.sdk.common.TiResourceManager;

import java.util.List;

@Keep
public class TiSticker {

    /**
     * A preset "no sticker" entry that is already marked as downloaded; unlike the portrait
     * preset, its thumb is null.
     */
    @Keep
    public static final TiSticker NO_STICKER = new TiSticker("", "", null, true);

    private String name;
    private String dir;
    private String thumb;
    private boolean downloaded;

    public TiSticker(String name, String dir, String thumb, boolean downloaded) {
        this.name = name;
        this.dir = dir;
        this.thumb = thumb;
        this.downloaded = downloaded;
    }

    @Keep
    public static List<TiSticker> getAllStickers(Context context) {
        TiStickerConfig tiStickerConfig = TiResourceManager.getStickerConfig(context);
        return tiStickerConfig.getStickers();
    }

    @Keep
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    @Keep
    public String getThumb() {
        // Only the thumbnail file name is stored; the sticker thumbnail base URL is prepended on
        // every call.
        return ResourcePaths.stickerThumbUrl + thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Keep
    public boolean isDownloaded() {
        return downloaded;
    }

    @Keep
    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    @Keep
    public String getUrl() {
        // For example, dir "x" gives stickerBaseUrl + "x.zip".
        return ResourcePaths.stickerBaseUrl + dir + ".zip";
    }

    /**
     * The name must match an entry in the stored config, since findSticker returns null when
     * nothing matches. The flag is set on the entry from the loaded config, and then the whole
     * config is saved.
     */
    @Keep
    public void stickerDownload(Context context) {
        TiStickerConfig tiStickerConfig = TiResourceManager.getStickerConfig(context);
        TiSticker tiSticker = tiStickerConfig.findSticker(name);
        tiSticker.setDownloaded(true);
        TiResourceManager.saveStickerConfig(context, tiStickerConfig);
    }
}
