/*
 * Holds the makeup list and looks entries up by the name each TiMakeup reports through getName.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiMakeupConfig {
    private List<TiMakeup> makeups;

    public List<TiMakeup> getMakeups() {
        return makeups;
    }

    public void setMakeups(List<TiMakeup> makeups) {
        this.makeups = makeups;
    }

    public void addItem(TiMakeup tiMakeup) {
        // When the list is unset, the add is silently skipped.
        if (makeups != null) {
            makeups.add(tiMakeup);
        }
    }

    public TiMakeup findMakeup(String name) {
        // Returns the first entry with an equal name, or null. A null list or a null name throws
        // NullPointerException.
        for (TiMakeup tiMakeup : makeups) {
            if (name.equals(tiMakeup.getName())) {
                return tiMakeup;
            }
        }
        return null;
    }
}
