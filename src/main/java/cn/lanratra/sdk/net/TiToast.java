/*
 * Holds only what Gson reads from the licence reply's toast object and exposes it through
 * read-only getters with no logic of their own. The field names are the JSON keys as they stand,
 * so renaming a field stops Gson from reading it.
 */
package cn.lanratra.sdk.net;

import androidx.annotation.Keep;

/**
 * The licence server's text for each start result and whether InitStatus shows it as a Toast;
 * read by Gson from the licence reply. Each text x has its show flag in sX.
 */
@Keep
public class TiToast {

    /**
     * A text missing from the reply stays null.
     */
    private String success;
    /**
     * A flag missing from the reply reads false, its Java default. The boolean getters are named
     * getsX rather than isX; Gson works on the fields, so these getter names do not affect
     * reading.
     */
    private boolean sSuccess;
    private String test;
    private boolean sTest;
    private String lowVer;
    private boolean sLowVer;
    private String ieLi;
    private boolean sIeLi;
    private String ivAn;
    private boolean sIvAn;
    private String ivM;
    private boolean sIvM;
    private String ivPath;
    private boolean sIvPath;
    private String ivPkg;
    private boolean sIvPkg;
    private String odLi;
    private boolean sOdLi;
    private String ivLi;
    private boolean sIvLi;

    /**
     * Each getter returns its field unchanged, including null or false.
     */
    public String getSuccess() {
        return success;
    }

    public boolean getsSuccess() {
        return sSuccess;
    }

    public String getTest() {
        return test;
    }

    public boolean getsTest() {
        return sTest;
    }

    public String getLowVer() {
        return lowVer;
    }

    public boolean getsLowVer() {
        return sLowVer;
    }

    public String getIeLi() {
        return ieLi;
    }

    public boolean getsIeLi() {
        return sIeLi;
    }

    public String getIvAn() {
        return ivAn;
    }

    public boolean getsIvAn() {
        return sIvAn;
    }

    public String getIvM() {
        return ivM;
    }

    public boolean getsIvM() {
        return sIvM;
    }

    public String getIvPath() {
        return ivPath;
    }

    public boolean getsIvPath() {
        return sIvPath;
    }

    public String getIvPkg() {
        return ivPkg;
    }

    public boolean getsIvPkg() {
        return sIvPkg;
    }

    public String getOdLi() {
        return odLi;
    }

    public boolean getsOdLi() {
        return sOdLi;
    }

    public String getIvLi() {
        return ivLi;
    }

    public boolean getsIvLi() {
        return sIvLi;
    }
}
