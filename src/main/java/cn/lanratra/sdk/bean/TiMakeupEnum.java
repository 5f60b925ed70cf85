/*
 * Maps each makeup type to an integer code and a string resource id, so callers can pass the code
 * along and show a localized label resolved through a Context.
 */
package cn.lanratra.sdk.bean;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cn.lanratra.sdk.R;

@Keep
public enum TiMakeupEnum {
    /**
     * The codes skip 3, so ordinal() and getValue() differ from BLUSHER onward; for example,
     * BLUSHER has ordinal 3 but value 4.
     */
    NO_MAKEUP(0, R.string.makeup_no),
    EYE_BROW(1, R.string.makeup_eye_brow),
    EYE_LASH(2, R.string.makeup_eye_lash),
    BLUSHER(4, R.string.makeup_blusher),
    EYE_SHADOW(5, R.string.makeup_eye_shadow),
    EYE_LINE(6, R.string.makeup_eye_line);

    private int value;
    private int stringId;

    TiMakeupEnum(int value, @StringRes int string) {
        this.value = value;
        this.stringId = string;
    }

    public int getValue() {
        return value;
    }

    public int getStringId() {
        return stringId;
    }

    public String getString(@NonNull Context context) {
        return context.getResources().getString(stringId);
    }

}
