/*
 * Holds the sticker list loaded from storage and finds a sticker by exact name; TiSticker uses
 * this lookup to update download state before saving.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TiStickerConfig {
    private List<TiSticker> stickers;

    public List<TiSticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<TiSticker> stickers) {
        this.stickers = stickers;
    }

    /**
     * While no list has been set, the sticker is dropped.
     */
    public void addItem(TiSticker sticker) {
        if (stickers != null) {
            stickers.add(sticker);
        }
    }

    /**
     * Returns the first sticker whose name equals the argument, or null; stickers and name must be
     * non-null.
     */
    public TiSticker findSticker(String name) {
        for (TiSticker sticker : stickers) {
            if (name.equals(sticker.getName())){
                return sticker;
            }
        }

        return null;
    }

}
