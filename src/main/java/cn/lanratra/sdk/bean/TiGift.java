/*
 * Describes one downloadable gift: a name, a folder name, a thumbnail name and a downloaded flag.
 * Its URLs come from ResourcePaths prefixes. The full list and the persisted downloaded state are
 * loaded from and saved to the gift config through TiResourceManager.
 */
package cn.lanratra.sdk.bean;

import android.content.Context;

import androidx.annotation.Keep;

import cn.lanratra.sdk.ResourcePaths;
import cn.lanratra.sdk.common.TiResourceManager;

import java.util.List;

@Keep
public class TiGift {

    /**
     * Placeholder with an empty name and a null thumb, already marked downloaded. Its getThumb
     * therefore returns the prefix followed by "null".
     */
    @Keep
    public static final TiGift NO_GIFT = new TiGift("", "", null, true);

    private String name;
    private String dir;
    private String thumb;
    private boolean downloaded;

    public TiGift(String name, String dir, String thumb, boolean downloaded) {
        this.name = name;
        this.dir = dir;
        this.thumb = thumb;
        this.downloaded = downloaded;
    }

    @Keep
    public static List<TiGift> getAllGifts(Context context) {
        TiGiftConfig tiGiftConfig = TiResourceManager.getGiftConfig(context);
        return tiGiftConfig.getGifts();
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
        // Returns the prefix joined to the stored name, while setThumb stores only the name. A
        // getThumb result fed back into setThumb would gain the prefix a second time.
        return ResourcePaths.giftThumbUrl + thumb;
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
        return ResourcePaths.giftUrl + dir + ".zip";
    }

    @Keep
    public void giftDownload(Context context) {
        // Reloads the saved config, flags the entry with this name and writes it back; this
        // instance's own flag is left unchanged. An unknown name makes findGift return null, and
        // the next line then throws NullPointerException.
        TiGiftConfig tiGiftConfig = TiResourceManager.getGiftConfig(context);
        TiGift tiGift = tiGiftConfig.findGift(name);
        tiGift.setDownloaded(true);
        TiResourceManager.saveGiftConfig(context, tiGiftConfig);
    }
}
