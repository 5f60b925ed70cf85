/*
 * Describes one downloadable green-screen item: a name, a thumbnail name and a downloaded flag.
 * Unlike gifts, it has no folder field, and its download URL is just the base prefix plus the
 * name, with no ".zip". The list and the persisted downloaded state go through TiResourceManager's
 * green-screen config.
 */
package cn.lanratra.sdk.bean;

import android.content.Context;

import androidx.annotation.Keep;

import cn.lanratra.sdk.ResourcePaths;
import cn.lanratra.sdk.common.TiResourceManager;

import java.util.List;

@Keep
public class TiGreenScreen {

    /**
     * Placeholder with an empty name, a null thumb and the downloaded flag set. Its getUrl returns
     * the bare base prefix.
     */
    @Keep
    public static final TiGreenScreen NO_GreenScreen = new TiGreenScreen("", null, true);

    private String name;
    private String thumb;
    private boolean downloaded;

    public TiGreenScreen(String name, String thumb, boolean downloaded) {
        this.name = name;
        this.thumb = thumb;
        this.downloaded = downloaded;
    }

    @Keep
    public static List<TiGreenScreen> getAllTiGreenScreens(Context context) {
        TiGreenScreenConfig tiGreenScreenConfig = TiResourceManager.getGreenScreenConfig(context);
        return tiGreenScreenConfig.getGreenScreens();
    }

    @Keep
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Keep
    public String getThumb() {
        return ResourcePaths.greenScreenThumbUrl + thumb;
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
        // For example, name "beach" gives greenScreenBaseUrl + "beach".
        return ResourcePaths.greenScreenBaseUrl + name;
    }

    @Keep
    public void greenScreenDownload(Context context) {
        // Loads the saved config, marks the entry whose name matches, and saves it; this object's
        // own flag is left unchanged. If the name is absent, findGreenScreen returns null and the
        // next line throws NullPointerException.
        TiGreenScreenConfig tiGreenScreenConfig = TiResourceManager.getGreenScreenConfig(context);
        TiGreenScreen tiGreenScreen = tiGreenScreenConfig.findGreenScreen(name);
        tiGreenScreen.setDownloaded(true);
        TiResourceManager.saveGreenScreenConfig(context, tiGreenScreenConfig);
    }
}
