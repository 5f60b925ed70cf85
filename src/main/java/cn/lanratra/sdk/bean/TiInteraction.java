/*
 * Describes one downloadable interaction effect: a name, a folder, a thumbnail, a downloaded flag
 * and a hint text. URLs are built from ResourcePaths prefixes. The list and the persisted
 * downloaded state come from and go back to TiResourceManager's interaction config, matched by
 * name.
 */
package cn.lanratra.sdk.bean;

import android.content.Context;

import androidx.annotation.Keep;

import cn.lanratra.sdk.ResourcePaths;
import cn.lanratra.sdk.common.TiResourceManager;

import java.util.List;

@Keep
public class TiInteraction {

    @Keep
    public static final TiInteraction NO_INTERACTION = new TiInteraction("", "", null, true, "");

    private String name;
    private String dir;
    private String thumb;
    private boolean downloaded;
    /**
     * Extra text carried with the item and handed out unchanged by getHint. The placeholder's hint
     * is an empty string.
     */
    private String hint;

    public TiInteraction(String name, String dir, String thumb, boolean downloaded, String hint) {
        this.name = name;
        this.dir = dir;
        this.thumb = thumb;
        this.downloaded = downloaded;
        this.hint = hint;
    }

    @Keep
    public static List<TiInteraction> getAllInteractions(Context context) {
        TiInteractionConfig tiInteractionConfig = TiResourceManager.getInteractionConfig(context);
        return tiInteractionConfig.getInteractions();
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
        // The stored thumb is a bare name with the prefix added on read. The placeholder's null
        // thumb therefore comes back as the prefix followed by "null".
        return ResourcePaths.interactionThumbUrl + thumb;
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
    public String getHint() {
        return hint;
    }

    @Keep
    public void setHint(String hint) {
        this.hint = hint;
    }

    @Keep
    public String getUrl() {
        // For example, dir "wave" gives
        // interactionBaseUrl + "wave.zip".
        return ResourcePaths.interactionBaseUrl + dir + ".zip";
    }

    @Keep
    public void interactionDownload(Context context) {
        // Works on a freshly loaded config rather than on this object, so only the saved entry
        // changes. A name missing from the config makes findInteraction return null, and
        // setDownloaded then throws NullPointerException.
        TiInteractionConfig tiInteractionConfig = TiResourceManager.getInteractionConfig(context);
        TiInteraction tiInteraction = tiInteractionConfig.findInteraction(name);
        tiInteraction.setDownloaded(true);
        TiResourceManager.saveInteractionConfig(context, tiInteractionConfig);
    }
}
