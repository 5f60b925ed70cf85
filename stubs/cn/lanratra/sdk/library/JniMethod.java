/*
 * Keeps no state: every method is static and either ignores its arguments or returns a fixed value
 * or the texture id it was given, so call order never changes a result.
 */
package cn.lanratra.sdk.library;

import android.content.Context;

import cn.lanratra.sdk.bean.InitStatus;

/**
 * Stand-in for the JNI face of the native face-tracking and rendering engine, which cannot be had
 * here. The licence check always refuses, the renders hand the frame back unchanged, no face is
 * ever tracked, and every effect setter accepts its values and does nothing else.
 */
public class JniMethod {

    // Licence check of the native engine: this stand-in refuses every key, null included.
    public static int init(String encryptKey, Context context, String path) {
        return InitStatus.INVALID_LICENSE;
    }

    public static String version() {
        return "stand-in-1.0";
    }

    public static int renderOesTexture(int textureId, int width, int height, int cropX, int cropY, boolean mirror, int rotation, int format) {
        return textureId;
    }

    public static int renderTexture2D(int textureId, int width, int height, int cropX, int cropY, boolean mirror, int rotation, int format) {
        return textureId;
    }

    public static void renderPixels(byte[] pixels, int format, int width, int height, int cropX, int cropY, boolean mirror, int rotation, int resultFormat) {
    }

    public static void renderImage(byte[] pixels, int format, int width, int height, int cropX, int cropY, boolean mirror, int rotation, int resultFormat) {
    }

    public static void renderRelease() {
    }

    public static void renderSwitch(boolean enable) {
    }

    public static int getFaceNumber() {
        return 0;
    }

    public static void setTrackShorter(int distance) {
    }

    public static void enableBeauty(boolean enable) {
    }

    public static void setSkinWhitening(int progress) {
    }

    public static void setSkinBlemishRemoval(int progress) {
    }

    public static void setSkinSaturation(int progress) {
    }

    public static void setSkinTenderness(int progress) {
    }

    public static void setSkinBrightness(int progress) {
    }

    public static void setSkinSharpness(int progress) {
    }

    public static void enableFaceTrim(boolean enable) {
    }

    public static void setEyeMagnifying(int progress) {
    }

    public static void setChinSlimming(int progress) {
    }

    public static void setJawTransforming(int progress) {
    }

    public static void setForeheadTransforming(int progress) {
    }

    public static void setMouthTransforming(int progress) {
    }

    public static void setNoseMinifying(int progress) {
    }

    public static void setTeethWhitening(int progress) {
    }

    public static void setFaceNarrowing(int progress) {
    }

    public static void setEyeSpacing(int progress) {
    }

    public static void setNoseElongating(int progress) {
    }

    public static void setEyeCorners(int progress) {
    }

    public static void setGreenScreen(String path) {
    }

    public static void setFilter(int filter) {
    }

    public static void setFilter(int filter, int progress) {
    }

    public static void setRock(int rock) {
    }

    public static void setDistortion(int distortion) {
    }

    public static void setSticker(String path) {
    }

    public static void setGift(String path) {
    }

    public static void setMask(String path) {
    }

    public static void enableMakeup(boolean enable) {
    }

    public static void setBlusher(String path, int progress) {
    }

    public static void setEyeBrow(String path, int progress) {
    }

    public static void setEyeLash(String path, int progress) {
    }

    public static void setEyeShadow(String path, int progress) {
    }

    public static void setEyeLine(String path, int progress) {
    }

    public static void enableBodyShaping(boolean enable) {
    }

    public static void setLongLeg(int longLeg, int ratio, int cropTail) {
    }

    public static void setSlimBody(int slimBody, int ratio, int cropHeight) {
    }

    public static void setWatermark(boolean enable, int ratioX, int ratioY, int ratioWidthHeight, String path) {
    }

    public static void setInteraction(String path) {
    }

    public static void setHair(int r, int g, int b, int a, float ratio) {
    }

    public static void setPortrait(String path) {
    }
}
