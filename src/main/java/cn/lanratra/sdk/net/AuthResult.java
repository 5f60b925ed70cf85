/*
 * A plain holder with no setters or logic: Gson fills its fields straight from the reply's JSON,
 * and callers only read them through the getters. No field carries a serialized-name mapping, so
 * each field name must match its JSON key exactly, and renaming one leaves that value null.
 */
package cn.lanratra.sdk.net;

import androidx.annotation.Keep;

/**
 * The "body" of an accepted licence reply, read by Gson: the key for the native start, the
 * server's start texts, and the download and thumbnail addresses of each resource kind.
 */
@Keep
public class AuthResult {

    /**
     * Stays null when the reply has no such key, because Gson leaves absent fields at their Java
     * default.
     */
    private String encryptKey;
    /**
     * Gson reads this as a nested object into TiToast; it is null if the reply omits it.
     */
    private TiToast toast;
    /**
     * From here on the fields come in pairs per kind, xUrl then xIconUrl, and any one of them may
     * be null.
     */
    private String stickerUrl;
    private String stickerIconUrl;
    private String interactionUrl;
    private String interactionIconUrl;
    private String giftUrl;
    private String giftIconUrl;
    private String watermarkUrl;
    private String watermarkIconUrl;
    private String maskUrl;
    private String maskIconUrl;
    private String greenScreenUrl;
    private String greenScreenIconUrl;
    private String portraitUrl;
    private String portraitIconUrl;

    public String getEncryptKey() {
        return encryptKey;
    }

    public TiToast getToast() {
        return toast;
    }

    public String getStickerUrl() {
        return stickerUrl;
    }

    public String getStickerIconUrl() {
        return stickerIconUrl;
    }

    public String getInteractionUrl() {
        return interactionUrl;
    }

    public String getInteractionIconUrl() {
        return interactionIconUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public String getWatermarkIconUrl() {
        return watermarkIconUrl;
    }

    public String getMaskUrl() {
        return maskUrl;
    }

    public String getMaskIconUrl() {
        return maskIconUrl;
    }

    public String getGreenScreenUrl() {
        return greenScreenUrl;
    }

    public String getGreenScreenIconUrl() {
        return greenScreenIconUrl;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getPortraitIconUrl() {
        return portraitIconUrl;
    }
}
