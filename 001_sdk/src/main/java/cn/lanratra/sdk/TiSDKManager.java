package cn.lanratra.sdk;

import android.support.annotation.Keep;

import cn.lanratra.sdk.bean.TiDistortionEnum;
import cn.lanratra.sdk.bean.TiFilterEnum;
import cn.lanratra.sdk.bean.TiRockEnum;
import cn.lanratra.sdk.bean.TiRotation;
import cn.lanratra.sdk.common.SdkSettings;
import cn.lanratra.sdk.gles.PixelFrame;
import cn.lanratra.sdk.library.JniMethod;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class TiSDKManager {

    /**
     * NV21 data. YVU420 data. FORMAT_YVU.
     */
    @Keep
    public static final int FORMAT_NV21 = 1;

    /**
     * RGBA data. FORMAT_RGBA
     */
    @Keep
    public static final int FORMAT_RGBA = 3;

    private boolean beautyEnable;
    private int skinWhitening;
    private int skinBlemishRemoval;
    private int skinSaturation;
    private int skinTenderness;

    private boolean faceTrimEnable;
    private int eyeMagnifying;
    private int chinSlimming;

    private SdkSettings settings;

    private PixelFrame pixelFrame = null;

    @Keep
    public TiSDKManager() {
        // restore the stored settings
        this.settings = new SdkSettings();

        this.beautyEnable = this.settings.getBeautyEnable();
        this.skinWhitening = this.settings.getSkinWhitening();
        this.skinBlemishRemoval = this.settings.getSkinBlemishRemoval();
        this.skinSaturation = this.settings.getSkinSaturation();
        this.skinTenderness = this.settings.getSkinTenderness();

        this.faceTrimEnable = this.settings.getFaceTrimEnable();
        this.eyeMagnifying = this.settings.getEyeMagnifying();
        this.chinSlimming = this.settings.getChinSlimming();

        setBeautyEnable(beautyEnable);
        setSkinWhitening(skinWhitening);
        setSkinBlemishRemoval(skinBlemishRemoval);
        setSkinSaturation(skinSaturation);
        setSkinTenderness(skinTenderness);

        setFaceTrimEnable(faceTrimEnable);
        setEyeMagnifying(eyeMagnifying);
        setChinSlimming(chinSlimming);
    }

    @Keep
    public int renderOESTexture(int textureId, int textureWidth, int textureHeight, TiRotation rotation, boolean isFrontCamera) {
        int textureOut = JniMethod.renderOesTexture(textureId, textureWidth, textureHeight, 0, 0, isFrontCamera, rotation.getValue());
        return textureOut;
    }


    @Keep
    public int renderTexture2D(int textureId, int textureWidth, int textureHeight, TiRotation rotation, boolean isFrontCamera) {
        int textureOut = JniMethod.renderTexture2D(textureId, textureWidth, textureHeight, 0, 0, isFrontCamera, rotation.getValue());
        return textureOut;
    }


    /**
     * @param data          image data.
     * @param imageFormat   image data format. TiSDKManager.FORMAT_NV21 or TiSDKManager.FORMAT_RGBA.
     * @param imageWidth    image width.
     * @param imageHeight   image height.
     * @param rotation      image rotation.
     * @param isFrontCamera is front camera.
     */
    @Keep
    public void renderPixels(byte[] data, int imageFormat, int imageWidth, int imageHeight, TiRotation rotation, boolean isFrontCamera) {

        EGL10 egl = (EGL10) EGLContext.getEGL();

        EGLContext eglContext = egl.eglGetCurrentContext();

        if (eglContext == EGL10.EGL_NO_CONTEXT) {
            pixelFrame = new PixelFrame(imageWidth, imageHeight);
        }

        JniMethod.renderPixels(data, imageFormat, imageWidth, imageHeight, 0, 0, isFrontCamera, rotation.getValue());
    }

    @Keep
    public void switchCamera() {
        destroy();
    }

    @Keep
    public void destroy() {
        JniMethod.renderRelease();

        if (pixelFrame != null) {
            pixelFrame.release();
            pixelFrame = null;
        }

        // store the current settings
        this.settings.setBeautyEnable(beautyEnable);
        this.settings.setSkinWhitening(skinWhitening);
        this.settings.setSkinBlemishRemoval(skinBlemishRemoval);
        this.settings.setSkinSaturation(skinSaturation);
        this.settings.setSkinTenderness(skinTenderness);

        this.settings.setFaceTrimEnable(faceTrimEnable);
        this.settings.setEyeMagnifying(eyeMagnifying);
        this.settings.setChinSlimming(chinSlimming);
    }

    @Keep
    public void setBeautyEnable(boolean enable) {
        JniMethod.enableBeauty(enable);
        beautyEnable = enable;
    }

    @Keep
    public boolean isBeautyEnable() {
        return beautyEnable;
    }

    @Keep
    public void setSkinWhitening(int progress) {
        JniMethod.setSkinWhitening(progress);
        skinWhitening = progress;
    }

    @Keep
    public int getSkinWhitening() {
        return skinWhitening;
    }

    @Keep
    public void setSkinBlemishRemoval(int progress) {
        JniMethod.setSkinBlemishRemoval(progress);
        skinBlemishRemoval = progress;
    }

    @Keep
    public int getSkinBlemishRemoval() {
        return skinBlemishRemoval;
    }

    @Keep
    public void setSkinSaturation(int progress) {
        JniMethod.setSkinSaturation(progress);
        skinSaturation = progress;
    }

    @Keep
    public int getSkinSaturation() {
        return skinSaturation;
    }

    @Keep
    public void setSkinTenderness(int progress) {
        JniMethod.setSkinTenderness(progress);
        skinTenderness = progress;
    }

    @Keep
    public int getSkinTenderness() {
        return skinTenderness;
    }

    @Keep
    public void setFaceTrimEnable(boolean enable) {
        JniMethod.enableFaceTrim(enable);
        faceTrimEnable = enable;
    }

    @Keep
    public boolean isFaceTrimEnable() {
        return faceTrimEnable;
    }

    @Keep
    public void setEyeMagnifying(int progress) {
        JniMethod.setEyeMagnifying(progress);
        eyeMagnifying = progress;
    }

    @Keep
    public int getEyeMagnifying() {
        return eyeMagnifying;
    }

    @Keep
    public void setChinSlimming(int progress) {
        JniMethod.setChinSlimming(progress);
        chinSlimming = progress;
    }

    @Keep
    public int getChinSlimming() {
        return chinSlimming;
    }

    @Keep
    public void setFilterEnum(TiFilterEnum tiFilterEnum) {
        JniMethod.setFilter(tiFilterEnum.getValue());
    }

    @Keep
    public void setRockEnum(TiRockEnum tiRockEnum) {
        JniMethod.setRock(tiRockEnum.getValue());
    }

    @Keep
    public void setDistortionEnum(TiDistortionEnum distortionEnum) {
        JniMethod.setDistortion(distortionEnum.getValue());
    }

    @Keep
    public void setSticker(String stickerPath) {
        JniMethod.setSticker(stickerPath);
    }

    @Keep
    public void setGift(String giftPath) {
        JniMethod.setGift(giftPath);
    }

}
