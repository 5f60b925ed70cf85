package cn.lanratra.sdk.bean;

import androidx.annotation.Keep;

/**
 * One makeup of the makeups.json config; Gson fills and writes every field.
 */
@Keep
public class TiMakeup {

    private String name;
    private String dir;
    private String thumb;
    private boolean downloaded;

    @Keep
    public String getName() {
        return name;
    }
}
