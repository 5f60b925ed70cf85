/*
 * Lists the rock effect types, each pairing an integer code with a string resource id; getString
 * turns the id into a label using the given Context's resources.
 */
package cn.lanratra.sdk.bean;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cn.lanratra.sdk.R;

@Keep
public enum TiRockEnum {

    /**
     * The codes run from 0 to 10 without gaps, so each getValue() currently equals the constant's
     * ordinal. Inserting a constant out of sequence would make the two differ.
     */
    NO_ROCK(0, R.string.rock_no),
    DAZZLED_COLOR_ROCK(1, R.string.rock_dazzled_color),
    LIGHT_COLOR_ROCK(2, R.string.rock_light_color),
    DIZZY_GIDDY_ROCK(3, R.string.rock_dizzy_giddy),
    ASTRAL_PROJECTION_ROCK(4, R.string.rock_astral_projection),
    BLACK_MAGIC_ROCK(5, R.string.rock_black_magic),
    VIRTUAL_MIRROR_ROCK(6, R.string.rock_virtual_mirror),
    DYNAMIC_SPLIT_SCREEN_ROCK(7, R.string.rock_dynamic_split),
    BLACK_WHITE_FILM_ROCK(8, R.string.rock_black_white_film),
    GRAY_PETRIFACTION_ROCK(9, R.string.rock_gray_petrifaction),
    BULGE_DISTORTION_ROCK(10, R.string.rock_bulge_distortion);


    private int value;
    private int stringId;

    TiRockEnum(int value, @StringRes int string) {
        this.value = value;
        this.stringId = string;
    }

    public int getValue() {
        return value;
    }

    public int getStringId() {
        return stringId;
    }

    /**
     * Resolves the label against the context's current resource configuration, so the text follows
     * the active locale; the context must be non-null.
     */
    public String getString(@NonNull Context context) {
        return context.getResources().getString(stringId);
    }
}
