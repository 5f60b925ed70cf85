/*
 * Describes one downloadable portrait, with its directory and thumbnail names and whether it has
 * been downloaded, and builds its URLs from ResourcePaths. The full list comes from the portrait
 * config that TiResourceManager loads for a Context. portraitDownload marks the matching entry in
 * a freshly loaded config and saves that config back.
 */
package cn.lanratra.sdk.bean;

import android.content.Context;

import androidx.annotation.Keep;

import cn.lanratra.sdk.ResourcePaths;
import cn.lanratra.sdk.common.TiResourceManager;

import java.util.List;

@Keep
public class TiPortrait {

    /**
     * A preset entry with empty fields that is already marked as downloaded.
     */
    @Keep
    public static final TiPortrait NO_Portrait = new TiPortrait("", "", "", true);

    private String name;
    private String dir;
    private String thumb;
    private boolean downloaded;

    public TiPortrait(String name, String dir, String thumb, boolean downloaded) {
        this.name = name;
        this.dir = dir;
        this.thumb = thumb;
        this.downloaded = downloaded;
    }

    @Keep
    public static List<TiPortrait> getAllPortraits(Context context) {
        TiPortraitConfig tiPortraitConfig = TiResourceManager.getPortraitConfig(context);
        return tiPortraitConfig.getPortraits();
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
        // Only the file name is stored; this prefixes it with the thumbnail base URL each time it
        // is called.
        return ResourcePaths.portraitThumbUrl + thumb;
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
        // The archive URL is the portrait base URL, then dir, then ".zip"; for example, dir "x"
        // gives portraitUrl + "x.zip".
        return ResourcePaths.portraitUrl + dir + ".zip";
    }

    /**
     * Finds the entry with this name in the loaded config, sets its flag and saves the whole
     * config. The name must match an entry, because findPortrait returns null when nothing
     * matches.
     */
    @Keep
    public void portraitDownload(Context context) {
        TiPortraitConfig tiPortraitConfig = TiResourceManager.getPortraitConfig(context);
        TiPortrait tiPortrait = tiPortraitConfig.findPortrait(name);
        tiPortrait.setDownloaded(true);
        TiResourceManager.savePortraitConfig(context, tiPortraitConfig);
    }
}
