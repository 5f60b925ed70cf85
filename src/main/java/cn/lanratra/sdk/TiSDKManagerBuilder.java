/*
 * Fluent wrapper over the shared TiSDKManager instance: each setter forwards straight to the
 * manager and returns this, so calls can be chained. Effects apply immediately rather than at
 * build(), which only returns the same singleton. Every builder therefore changes the same state,
 * and the skin and face-shape values set through it are cached and persisted by the manager as
 * usual.
 */
package cn.lanratra.sdk;

import androidx.annotation.Keep;

import cn.lanratra.sdk.bean.TiDistortionEnum;
import cn.lanratra.sdk.bean.TiFilterEnum;
import cn.lanratra.sdk.bean.TiRockEnum;

/**
 * 描述: 链式设置 TiSDKManager 参数
 */
@Keep
public class TiSDKManagerBuilder {

    /**
     * Always the instance from getInstance(), assigned once. The builder holds no settings of its
     * own.
     */
    private final TiSDKManager tiSDKManager;

    /**
     * Creating a builder resets nothing; it starts from whatever state the shared manager already
     * has.
     */
    public TiSDKManagerBuilder() {
        tiSDKManager = TiSDKManager.getInstance();
    }

    /**
     * Returns the instance obtained in the constructor, whether or not any setter was called.
     */
    public TiSDKManager build() {
        return tiSDKManager;
    }

    public TiSDKManagerBuilder setBeautyEnable(boolean enable) {
        tiSDKManager.setBeautyEnable(enable);
        return this;
    }

    public TiSDKManagerBuilder setSkinWhitening(int progress) {
        tiSDKManager.setSkinWhitening(progress);
        return this;
    }

    public TiSDKManagerBuilder setSkinBlemishRemoval(int progress) {
        tiSDKManager.setSkinBlemishRemoval(progress);
        return this;
    }

    public TiSDKManagerBuilder setSkinSaturation(int progress) {
        tiSDKManager.setSkinSaturation(progress);
        return this;
    }

    public TiSDKManagerBuilder setSkinTenderness(int progress) {
        tiSDKManager.setSkinTenderness(progress);
        return this;
    }

    public TiSDKManagerBuilder setSkinBrightness(int progress) {
        tiSDKManager.setSkinBrightness(progress);
        return this;
    }

    public TiSDKManagerBuilder setFaceTrimEnable(boolean enable) {
        tiSDKManager.setFaceTrimEnable(enable);
        return this;
    }

    public TiSDKManagerBuilder setEyeMagnifying(int progress) {
        tiSDKManager.setEyeMagnifying(progress);
        return this;
    }

    public TiSDKManagerBuilder setChinSlimming(int progress) {
        tiSDKManager.setChinSlimming(progress);
        return this;
    }

    public TiSDKManagerBuilder setJawTransforming(int progress) {
        tiSDKManager.setJawTransforming(progress);
        return this;
    }

    public TiSDKManagerBuilder setForeheadTransforming(int progress) {
        tiSDKManager.setForeheadTransforming(progress);
        return this;
    }

    public TiSDKManagerBuilder setMouthTransforming(int progress) {
        tiSDKManager.setMouthTransforming(progress);
        return this;
    }

    public TiSDKManagerBuilder setNoseMinifying(int progress) {
        tiSDKManager.setNoseMinifying(progress);
        return this;
    }

    public TiSDKManagerBuilder setTeethWhitening(int progress) {
        tiSDKManager.setTeethWhitening(progress);
        return this;
    }

    public TiSDKManagerBuilder setFaceNarrowing(int progress) {
        tiSDKManager.setFaceNarrowing(progress);
        return this;
    }

    /**
     * The filter strength is not saved on this path, unlike the two-argument form below.
     */
    @Deprecated
    public TiSDKManagerBuilder setFilterEnum(TiFilterEnum tfe) {
        tiSDKManager.setFilterEnum(tfe);
        return this;
    }

    /**
     * The manager saves this progress per filter in its store, so the strength can be read back
     * with getFilterProgress.
     */
    public TiSDKManagerBuilder setFilterEnum(TiFilterEnum tfe, int progress) {
        tiSDKManager.setFilterEnum(tfe, progress);
        return this;
    }

    public TiSDKManagerBuilder setRockEnum(TiRockEnum tre) {
        tiSDKManager.setRockEnum(tre);
        return this;
    }

    public TiSDKManagerBuilder setDistortionEnum(TiDistortionEnum tde) {
        tiSDKManager.setDistortionEnum(tde);
        return this;
    }

    public TiSDKManagerBuilder setSticker(String path) {
        tiSDKManager.setSticker(path);
        return this;
    }

    public TiSDKManagerBuilder setInteraction(String path) {
        tiSDKManager.setInteraction(path);
        return this;
    }

    public TiSDKManagerBuilder setGift(String path) {
        tiSDKManager.setGift(path);
        return this;
    }

    /**
     * The manager logs and drops invalid ratios, yet this method still returns this, so a chain
     * continues with no sign of the rejection.
     */
    public TiSDKManagerBuilder setWatermark(boolean enable, int ratioX, int ratioY, int ratioWidthHeight, String path) {
        tiSDKManager.setWatermark(enable, ratioX, ratioY, ratioWidthHeight, path);
        return this;
    }

    public TiSDKManagerBuilder enableMakeup(boolean enable) {
        tiSDKManager.enableMakeup(enable);
        return this;
    }

    public TiSDKManagerBuilder setBlusher(String path, int progress) {
        tiSDKManager.setBlusher(path, progress);
        return this;
    }

    public TiSDKManagerBuilder setEyeBrow(String path, int progress) {
        tiSDKManager.setEyeBrow(path, progress);
        return this;
    }

    public TiSDKManagerBuilder setEyeLash(String path, int progress) {
        tiSDKManager.setEyeLash(path, progress);
        return this;
    }

    public TiSDKManagerBuilder setEyeLine(String path, int progress) {
        tiSDKManager.setEyeLine(path, progress);
        return this;
    }

    public TiSDKManagerBuilder setEyeShadow(String path, int progress) {
        tiSDKManager.setEyeShadow(path, progress);
        return this;
    }

    public TiSDKManagerBuilder enableBodyShaping(boolean enable) {
        tiSDKManager.enableBodyShaping(enable);
        return this;
    }

    public TiSDKManagerBuilder setLongLeg(int longLeg, int ratio, int cropTail) {
        tiSDKManager.setLongLeg(longLeg, ratio, cropTail);
        return this;
    }

    /**
     * cropTail is passed as the manager's third slim-body argument, named cropHight there.
     */
    public TiSDKManagerBuilder setSlimBody(int slimBody, int ratio, int cropTail) {
        tiSDKManager.setSlimBody(slimBody, ratio, cropTail);
        return this;
    }

    /**
     * Toggles native rendering through the manager. Neither class keeps a flag for it.
     */
    public TiSDKManagerBuilder renderEnable(boolean enable) {
        tiSDKManager.renderEnable(enable);
        return this;
    }
}
