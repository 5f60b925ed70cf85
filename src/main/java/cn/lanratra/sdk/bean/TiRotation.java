/*
 * Represents the four clockwise right-angle rotations and converts between a degree count and the
 * matching constant.
 */
package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

@Keep
public enum TiRotation {

    CLOCKWISE_ROTATION_0(0),
    CLOCKWISE_ROTATION_90(90),
    CLOCKWISE_ROTATION_180(180),
    CLOCKWISE_ROTATION_270(270);

    private int value;

    TiRotation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches degrees exactly and does not normalize them, so 360 or -90 do not map to 0 or 270;
     * for example, fromValue(90) gives CLOCKWISE_ROTATION_90.
     */
    public static TiRotation fromValue(int value) {
        switch (value) {
            case 0:
                return CLOCKWISE_ROTATION_0;
            case 90:
                return CLOCKWISE_ROTATION_90;
            case 180:
                return CLOCKWISE_ROTATION_180;
            case 270:
                return CLOCKWISE_ROTATION_270;
            default:
                // Any other value falls back to 270 degrees
                return CLOCKWISE_ROTATION_270;
        }
    }

}
