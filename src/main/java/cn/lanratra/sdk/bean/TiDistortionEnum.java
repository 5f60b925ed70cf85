package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

@Keep
public enum TiDistortionEnum {

    /**
     * Each value is the funhouse-mirror code sent to the native side; 0 turns it off.
     */
    NO_DISTORTION(0),
    ET_HEAD_DISTORTION(1),
    PEAR_FACE_DISTORTION(2),
    SLIM_FACE_DISTORTION(3),
    SQUARE_FACE_DISTORTION(4);

    private int value;

    TiDistortionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
