/*
 * Holds the gift list and finds gifts by exact name.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiGiftConfig {
    private List<TiGift> gifts;

    public List<TiGift> getGifts() {
        return gifts;
    }

    public void setGifts(List<TiGift> gifts) {
        this.gifts = gifts;
    }

    public void addItem(TiGift tiGift) {
        // When the list was never set, the add is silently dropped.
        if (gifts != null) {
            gifts.add(tiGift);
        }
    }

    public TiGift findGift(String name) {
        // Returns the first gift with an equal name. Throws NullPointerException if the list is
        // null or the name is null.
        for (TiGift tiGift : gifts) {
            if (name.equals(tiGift.getName())) {
                return tiGift;
            }
        }
        return null;
    }
}
