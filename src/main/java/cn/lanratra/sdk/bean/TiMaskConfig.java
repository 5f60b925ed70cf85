/*
 * Holds the list of masks and finds one by exact name. Both addItem and findMask work only on a
 * list supplied earlier through setMasks.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiMaskConfig {
    private List<TiMask> masks;

    public List<TiMask> getMasks() {
        return masks;
    }

    public void setMasks(List<TiMask> masks) {
        this.masks = masks;
    }

    /**
     * While no list has been set, the item is dropped without any error.
     */
    public void addItem(TiMask mask) {
        if (masks != null) {
            masks.add(mask);
        }
    }

    /**
     * Returns the first mask whose name equals the argument, or null if none matches; the list and
     * the name must both be non-null.
     */
    public TiMask findMask(String name) {
        for (TiMask mask : masks) {
            if (name.equals(mask.getName())){
                return mask;
            }
        }

        return null;
    }

}
