/*
 * Holds the portrait list loaded from storage and finds entries by name; TiPortrait uses this
 * lookup to change download state before the config is saved.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiPortraitConfig {
    private List<TiPortrait> portraits;

    public List<TiPortrait> getPortraits() {
        return portraits;
    }

    public void setPortraits(List<TiPortrait> portraits) {
        this.portraits = portraits;
    }

    /**
     * While no list has been set, the portrait is dropped.
     */
    public void addItem(TiPortrait portrait) {
        if (portraits != null) {
            portraits.add(portrait);
        }
    }

    /**
     * A linear search that returns the first exact name match, or null; the list must be set
     * beforehand.
     */
    public TiPortrait findPortrait(String name) {
        for (TiPortrait portrait : portraits) {
            if (name.equals(portrait.getName())){
                return portrait;
            }
        }

        return null;
    }
}
