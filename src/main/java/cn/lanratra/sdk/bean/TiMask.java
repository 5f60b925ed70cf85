package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

/**
 * One mask of the masks.json config; Gson fills and writes every field.
 */
@Keep
public class TiMask {

    private String name;
    private String dir;
    private String thumb;
    private boolean downloaded;

    @Keep
    public String getName() {
        return name;
    }
}
