/*
 * Holds the list of watermarks and finds one by exact name; addItem and findWatermark act only on
 * a list supplied through setWatermarks.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiWatermarkConfig {
    private List<TiWatermark> watermarks;

    public List<TiWatermark> getWatermarks() {
        return watermarks;
    }

    public void setWatermarks(List<TiWatermark> watermarks) {
        this.watermarks = watermarks;
    }

    /**
     * While no list has been set, the watermark is dropped without error.
     */
    public void addItem(TiWatermark watermark) {
        if (watermarks != null) {
            watermarks.add(watermark);
        }
    }

    /**
     * A linear search returning the first exact name match, or null when none matches; the list
     * must be set first.
     */
    public TiWatermark findWatermark(String name) {
        for (TiWatermark watermark : watermarks) {
            if (name.equals(watermark.getName())){
                return watermark;
            }
        }

        return null;
    }

}
