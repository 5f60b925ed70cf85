/*
 * Singleton front end for a beauty-effect renderer: every setter forwards its value to JniMethod,
 * and the skin and face-shape setters also cache the value in a field so the getters can answer
 * without a native call. On construction those fields are loaded from TiBeautyPreferences and
 * pushed back through the setters, and destroy() writes them back to the same store, so the
 * settings survive a release and re-creation. Filter and hair strengths are stored per enum
 * constant as soon as they are set. The texture render methods remember the EGL context they last
 * ran on and release native render state when the thread's current context changes. The pixel and
 * image paths first call glesHelper.a(width, height) when the calling thread has no current EGL
 * context.
 */
package cn.lanratra.sdk;

import androidx.annotation.Keep;

import cn.lanratra.sdk.bean.TiDistortionEnum;
import cn.lanratra.sdk.bean.TiFilterEnum;
import cn.lanratra.sdk.bean.TiHairEnum;
import cn.lanratra.sdk.bean.TiRockEnum;
import cn.lanratra.sdk.bean.TiRotation;
import cn.lanratra.sdk.common.TiBeautyPreferences;
import cn.lanratra.sdk.common.TiLog;
import cn.lanratra.sdk.library.JniMethod;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * 描述: SDK接口调用入口
 */
public class TiSDKManager {

    /**
     * NV21数据格式
     */
    @Keep
    public static final int FORMAT_NV21 = 1;

    /**
     * RGBA数据格式
     */
    @Keep
    public static final int FORMAT_RGBA = 3;

    /**
     * NV12数据格式
     */
    @Keep
    public static final int FORMAT_NV12 = 4;

    /**
     * I420数据格式
     */
    @Keep
    public static final int FORMAT_I420 = 5;

    /**
     * Created eagerly when the class is initialised, so the constructor's store reads and
     * JniMethod calls run at that point. The constructor is public, so a separately created
     * instance loads and pushes the stored settings again and keeps its own cached fields.
     */
    private static final TiSDKManager INSTANCE = new TiSDKManager();

    /**
     * Persistent settings store: read in the constructor, written in destroy(), and read or
     * written directly for the per-filter and per-hair strengths.
     */
    private TiBeautyPreferences store;
    /**
     * EGL context on which a texture render last ran. It is null until the first texture render
     * and again after destroy(), and it is compared by reference with the thread's current context
     * to detect a switch.
     */
    private EGLContext eglContext;
    /**
     * Created in the constructor and used only by renderPixels, renderImage (when no EGL context
     * is current) and destroy().
     */
    private cn.lanratra.sdk.gles.a glesHelper;

    /**
     * Cached skin settings. Each setter assigns its field after the JniMethod call, and destroy()
     * persists all of them.
     */
    private boolean beautyEnable;
    private int skinWhitening;
    private int skinBlemishRemoval;
    private int skinSaturation;
    private int skinTenderness;
    private int skinBrightness;
    private int skinSharpness;

    /**
     * Cached face-shape settings, handled the same way as the skin settings above.
     */
    private boolean faceTrimEnable;
    private int eyeMagnifying;
    private int chinSlimming;
    private int jawTransforming;
    private int foreheadTransforming;
    private int mouthTransforming;
    private int noseMinifying;
    private int teethWhitening;
    private int faceNarrowing;
    private int eyeSpacing;
    private int noseElongating;
    private int eyeCorners;

    /**
     * Returns the eagerly created shared instance. TiSDKManagerBuilder works on this same
     * instance.
     */
    @Keep
    public static TiSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Restores saved settings in two passes: it reads every field from the store, then passes each
     * one to its setter.
     */
    @Keep
    public TiSDKManager() {
        glesHelper = new cn.lanratra.sdk.gles.a();
        eglContext = null;

        // Every cached field is loaded before any setter runs. Each setter call below reassigns
        // its field with the same value.
        store = new TiBeautyPreferences();
        beautyEnable = store.isBeautyEnable();
        skinWhitening = store.getSkinWhiting();
        skinBlemishRemoval = store.getSkinBlemishRemoval();
        skinSaturation = store.getSkinSaturation();
        skinTenderness = store.getSkinTenderness();
        skinBrightness = store.getSkinBrightness();
        skinSharpness = store.getSkinSharpness();

        faceTrimEnable = store.isTrimEnable();
        eyeMagnifying = store.getEyeMagnifying();
        chinSlimming = store.getChinSlimming();
        jawTransforming = store.getJawTransforming();
        foreheadTransforming = store.getForeheadTransforming();
        mouthTransforming = store.getMouthTransforming();
        noseMinifying = store.getNoseMinifying();
        teethWhitening = store.getTeethWhitening();
        faceNarrowing = store.getFaceNarrowing();
        eyeSpacing = store.getEyeSpacing();
        noseElongating = store.getNoseElongating();
        eyeCorners = store.getEyeCorners();

        // The setter pass is what sends the stored values to JniMethod. Assigning the fields alone
        // would leave the getters and the native side out of step.
        setBeautyEnable(beautyEnable);
        setSkinWhitening(skinWhitening);
        setSkinBlemishRemoval(skinBlemishRemoval);
        setSkinSaturation(skinSaturation);
        setSkinTenderness(skinTenderness);
        setSkinBrightness(skinBrightness);
        setSkinSharpness(skinSharpness);

        setFaceTrimEnable(faceTrimEnable);
        setEyeMagnifying(eyeMagnifying);
        setChinSlimming(chinSlimming);
        setJawTransforming(jawTransforming);
        setForeheadTransforming(foreheadTransforming);
        setMouthTransforming(mouthTransforming);
        setNoseMinifying(noseMinifying);
        setTeethWhitening(teethWhitening);
        setFaceNarrowing(faceNarrowing);
        setEyeSpacing(eyeSpacing);
        setNoseElongating(noseElongating);
        setEyeCorners(eyeCorners);
    }

    /**
     * 美颜道具渲染OES纹理
     *
     * @param textureId 输入纹理的ID（OES纹理）
     * @param width     纹理的宽
     * @param height    纹理的高
     * @param rotation  渲染的方向
     * @param mirror    输入图像是否需要水平镜像
     * @return 输出纹理ID
     */
    @Keep
    public int renderOESTexture(int textureId, int width, int height, TiRotation rotation, boolean mirror) {
        // Unlike the six-argument overload, this one does not compare the current EGL context with
        // eglContext, so it never calls renderRelease() on a context change. The output format is
        // fixed to FORMAT_NV21, and a null rotation throws NullPointerException when getValue() is
        // read.
        return JniMethod.renderOesTexture(textureId, width, height, 0, 0, mirror, rotation.getValue(), TiSDKManager.FORMAT_NV21);
    }

    /**
     * 美颜道具渲染OES纹理
     *
     * @param textureId 输入纹理的ID（OES纹理）
     * @param width     纹理的宽
     * @param height    纹理的高
     * @param rotation  渲染的方向
     * @param mirror    输入图像是否需要水平镜像
     * @param format    format{@link TiSDKManager#FORMAT_RGBA}
     * @return 输出纹理ID
     */
    @Keep
    public int renderOESTexture(int textureId, int width, int height, TiRotation rotation, boolean mirror, int format) {
        // The first call only records the current context. A later call on a different context
        // records the new one and calls JniMethod.renderRelease() before rendering, so state built
        // on the old context is not reused. A call on the same context skips both steps. After
        // destroy() the field is null again, so the next call just records the context without
        // releasing.
        if (eglContext == null) {
            eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        } else if (eglContext != ((EGL10) EGLContext.getEGL()).eglGetCurrentContext()) {
            eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
            JniMethod.renderRelease();
        }
        return JniMethod.renderOesTexture(textureId, width, height, 0, 0, mirror, rotation.getValue(), format);
    }

    /**
     * 美颜道具渲染2D纹理
     *
     * @param textureId 输入纹理的ID（2D纹理）
     * @param width     纹理的宽
     * @param height    纹理的高
     * @param rotation  渲染的方向
     * @param mirror    输入图像是否需要水平镜像
     * @return 输出纹理的ID
     */
    @Keep
    public int renderTexture2D(int textureId, int width, int height, TiRotation rotation, boolean mirror) {
        // Delegates with FORMAT_NV21, so unlike the five-argument renderOESTexture this path does
        // get the EGL context check.
        return renderTexture2D(textureId, width, height, rotation, mirror, TiSDKManager.FORMAT_NV21);
    }

    /**
     * 美颜道具渲染2D纹理
     *
     * @param textureId 输入纹理的ID（2D纹理）
     * @param width     纹理的宽
     * @param height    纹理的高
     * @param rotation  渲染的方向
     * @param mirror    输入图像是否需要水平镜像
     * @param format    format{@link TiSDKManager#FORMAT_RGBA}
     * @return 输出纹理的ID
     */
    @Keep
    public int renderTexture2D(int textureId, int width, int height, TiRotation rotation, boolean mirror, int format) {
        // Same context-switch check as renderOESTexture: record the context on first use, and
        // release native render state when the current context is a different object.
        if (eglContext == null) {
            eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
        } else if (eglContext != ((EGL10) EGLContext.getEGL()).eglGetCurrentContext()) {
            eglContext = ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
            JniMethod.renderRelease();
        }
        return JniMethod.renderTexture2D(textureId, width, height, 0, 0, mirror, rotation.getValue(), format);
    }

    /**
     * Delegates with resultFormat fixed to FORMAT_NV21, while the input format still comes from
     * the caller.
     */
    @Keep
    public void renderPixels(byte[] pixels, int format, int width, int height, TiRotation rotation, boolean mirror) {
        renderPixels(pixels, format, width, height, rotation, mirror, TiSDKManager.FORMAT_NV21);
    }

    /**
     * CPU渲染美颜
     *
     * @param pixels       支持多餐数据类型
     * @param format       输入数据格式
     * @param width        宽
     * @param height       高
     * @param rotation     画面方向
     * @param mirror       是否镜像
     * @param resultFormat 输出数据格式
     */
    @Keep
    public synchronized void renderPixels(byte[] pixels, int format, int width, int height, TiRotation rotation, boolean mirror, int resultFormat) {
        // The method is synchronized on this instance, so concurrent renderPixels calls run one at
        // a time. When this thread has no current EGL context, glesHelper is recreated if null and
        // a(width, height) runs before the native call. When a context is already current,
        // glesHelper is not touched.
        if ((((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT)) {
            if (glesHelper == null) {
                glesHelper = new cn.lanratra.sdk.gles.a();
            }
            glesHelper.a(width, height);
        }
        JniMethod.renderPixels(pixels, format, width, height, 0, 0, mirror, rotation.getValue(), resultFormat);
    }

    /**
     * 图片加美颜返回图片数据
     *
     * @param pixels 图片数据
     * @param format format{@link TiSDKManager#FORMAT_RGBA}
     * @param width  图片宽
     * @param height 图片高
     */
    @Keep
    public void renderImage(byte[] pixels, int format, int width, int height, TiRotation rotation, boolean mirror, int resultFormat) {
        // Same preparation as renderPixels, but this method is not synchronized and ends in
        // JniMethod.renderImage.
        if ((((EGL10) EGLContext.getEGL()).eglGetCurrentContext() == EGL10.EGL_NO_CONTEXT)) {
            if (glesHelper == null) {
                glesHelper = new cn.lanratra.sdk.gles.a();
            }
            glesHelper.a(width, height);
        }
        JniMethod.renderImage(pixels, format, width, height, 0, 0, mirror, rotation.getValue(), resultFormat);
    }

    /**
     * 切换前后摄像头调用，释放渲染资源
     */
    @Keep
    public void switchCamera() {
        // Delegates to destroy(), so switching cameras also runs glesHelper.a(), clears eglContext
        // and persists all cached settings.
        destroy();
    }

    /**
     * 释放渲染资源并保存当前美颜参数
     */
    @Keep
    public void destroy() {
        // Native render state is released first. The cached settings stay in the fields and are
        // written to the store below.
        JniMethod.renderRelease();

        if (glesHelper != null) {
            // glesHelper is kept rather than set to null, so the pixel paths reuse the same object
            // afterwards.
            glesHelper.a();
        }
        // Clearing the field makes the next texture render record its context without another
        // renderRelease().
        if (eglContext != null) {
            eglContext = null;
        }

        // Persists every cached skin and face-shape value so that the next constructor run
        // restores them. Filter and hair strengths are not written here because they are saved
        // when they are set.
        store.setBeautyEnable(beautyEnable);
        store.setSkinWhiting(skinWhitening);
        store.setSkinBlemishRemoval(skinBlemishRemoval);
        store.setSkinSaturation(skinSaturation);
        store.setSkinTenderness(skinTenderness);
        store.setSkinBrightness(skinBrightness);
        store.setSkinSharpness(skinSharpness);

        store.setTrimEnable(faceTrimEnable);
        store.setEyeMagnifying(eyeMagnifying);
        store.setChinSlimming(chinSlimming);
        store.setJawTransforming(jawTransforming);
        store.setForeheadTransforming(foreheadTransforming);
        store.setMouthTransforming(mouthTransforming);
        store.setNoseMinifying(noseMinifying);
        store.setTeethWhitening(teethWhitening);
        store.setFaceNarrowing(faceNarrowing);
        store.setEyeSpacing(eyeSpacing);
        store.setNoseElongating(noseElongating);
        store.setEyeCorners(eyeCorners);
    }

    /**
     * 设置美颜开关
     *
     * @param enable：true 开  false 关
     */
    @Keep
    public void setBeautyEnable(boolean enable) {
        // The native call comes first, then the cache. isBeautyEnable() reports this cached flag,
        // not a value read back from JniMethod.
        JniMethod.enableBeauty(enable);
        beautyEnable = enable;
    }

    @Keep
    public boolean isBeautyEnable() {
        return beautyEnable;
    }

    /**
     * 设置美白
     *
     * @param progress：0~100
     */
    @Keep
    public void setSkinWhitening(int progress) {
        // The value goes to JniMethod unchanged, with no clamping to 0~100 here, and is then
        // cached. The field is what getSkinWhitening() returns and what destroy() persists. The
        // other int setters below follow the same pattern.
        JniMethod.setSkinWhitening(progress);
        skinWhitening = progress;
    }

    @Keep
    public int getSkinWhitening() {
        return skinWhitening;
    }

    /**
     * 设置祛斑祛痘
     *
     * @param progress：0~100
     */
    @Keep
    public void setSkinBlemishRemoval(int progress) {
        JniMethod.setSkinBlemishRemoval(progress);
        skinBlemishRemoval = progress;
    }

    @Keep
    public int getSkinBlemishRemoval() {
        return skinBlemishRemoval;
    }

    /**
     * 设置饱和度
     *
     * @param progress：0~100
     */
    @Keep
    public void setSkinSaturation(int progress) {
        JniMethod.setSkinSaturation(progress);
        skinSaturation = progress;
    }

    @Keep
    public int getSkinSaturation() {
        return skinSaturation;
    }

    /**
     * 设置细腻
     *
     * @param progress：0~100
     */
    @Keep
    public void setSkinTenderness(int progress) {
        JniMethod.setSkinTenderness(progress);
        skinTenderness = progress;
    }

    @Keep
    public int getSkinTenderness() {
        return skinTenderness;
    }

    /**
     * 设置亮度
     *
     * @param progress：0~100
     */
    @Keep
    public void setSkinBrightness(int progress) {
        JniMethod.setSkinBrightness(progress);
        skinBrightness = progress;
    }

    @Keep
    public int getSkinBrightness() {
        return skinBrightness;
    }

    /**
     * 设置锐化
     *
     * @param progress：0~100
     */
    @Keep
    public void setSkinSharpness(int progress) {
        JniMethod.setSkinSharpness(progress);
        skinSharpness = progress;
    }

    @Keep
    public int getSkinSharpness() {
        return skinSharpness;
    }

    /**
     * 设置开启智能变形
     *
     * @param enable：true 开  false 关
     */
    @Keep
    public void setFaceTrimEnable(boolean enable) {
        // Same native-then-cache pattern as setBeautyEnable. destroy() persists the flag through
        // store.setTrimEnable.
        JniMethod.enableFaceTrim(enable);
        faceTrimEnable = enable;
    }

    @Keep
    public boolean isFaceTrimEnable() {
        return faceTrimEnable;
    }

    /**
     * 设置大眼
     *
     * @param progress：0~100
     */
    @Keep
    public void setEyeMagnifying(int progress) {
        JniMethod.setEyeMagnifying(progress);
        eyeMagnifying = progress;
    }

    @Keep
    public int getEyeMagnifying() {
        return eyeMagnifying;
    }

    /**
     * 设置下巴
     *
     * @param progress：0~100
     */
    @Keep
    public void setChinSlimming(int progress) {
        JniMethod.setChinSlimming(progress);
        chinSlimming = progress;
    }

    @Keep
    public int getChinSlimming() {
        return chinSlimming;
    }

    /**
     * 设置下颌
     *
     * @param progress：0~100
     */
    @Keep
    public void setJawTransforming(int progress) {
        JniMethod.setJawTransforming(progress);
        jawTransforming = progress;
    }

    @Keep
    public int getJawTransforming() {
        return jawTransforming;
    }

    /**
     * 设置额头
     *
     * @param progress：0~100
     */
    @Keep
    public void setForeheadTransforming(int progress) {
        JniMethod.setForeheadTransforming(progress);
        foreheadTransforming = progress;
    }

    @Keep
    public int getForeheadTransforming() {
        return foreheadTransforming;
    }

    /**
     * 设置嘴巴
     *
     * @param progress：0~100
     */
    @Keep
    public void setMouthTransforming(int progress) {
        JniMethod.setMouthTransforming(progress);
        mouthTransforming = progress;
    }

    @Keep
    public int getMouthTransforming() {
        return mouthTransforming;
    }

    /**
     * 设置鼻子大小
     *
     * @param progress：0~100
     */
    @Keep
    public void setNoseMinifying(int progress) {
        JniMethod.setNoseMinifying(progress);
        noseMinifying = progress;
    }

    @Keep
    public int getNoseMinifying() {
        return noseMinifying;
    }

    /**
     * 设置牙齿美白
     *
     * @param progress：0~100
     */
    @Keep
    public void setTeethWhitening(int progress) {
        JniMethod.setTeethWhitening(progress);
        teethWhitening = progress;
    }

    @Keep
    public int getTeethWhitening() {
        return teethWhitening;
    }

    /**
     * 设置瘦脸
     *
     * @param progress：0~100
     */
    @Keep
    public void setFaceNarrowing(int progress) {
        JniMethod.setFaceNarrowing(progress);
        faceNarrowing = progress;
    }

    @Keep
    public int getFaceNarrowing() {
        return faceNarrowing;
    }

    /**
     * 设置眼间距
     *
     * @param progress：0~100
     */
    @Keep
    public void setEyeSpacing(int progress) {
        JniMethod.setEyeSpacing(progress);
        eyeSpacing = progress;
    }

    @Keep
    public int getEyeSpacing() {
        return eyeSpacing;
    }

    /**
     * 设置鼻子长度
     *
     * @param progress：0~100
     */
    @Keep
    public void setNoseElongating(int progress) {
        JniMethod.setNoseElongating(progress);
        noseElongating = progress;
    }

    @Keep
    public int getNoseElongating() {
        return noseElongating;
    }

    /**
     * 设置眼角
     *
     * @param progress：0~100
     */
    @Keep
    public void setEyeCorners(int progress) {
        JniMethod.setEyeCorners(progress);
        eyeCorners = progress;
    }

    @Keep
    public int getEyeCorners() {
        return eyeCorners;
    }

    /**
     * 绿幕道具
     *
     * @param path：道具路径
     */
    @Keep
    public void setGreenScreen(String path) {
        // Forwards only; the path is neither cached nor stored, so it is not restored on
        // construction.
        JniMethod.setGreenScreen(path);
    }

    /**
     * 设置滤镜效果
     *
     * @param tfe：TiFilterEnum类型
     */
    @Deprecated
    @Keep
    public void setFilterEnum(TiFilterEnum tfe) {
        // Sets the filter without a strength and saves nothing to the store, so
        // getFilterProgress() does not change.
        JniMethod.setFilter(tfe.getValue());
    }

    /**
     * 设置滤镜效果
     *
     * @param tfe      ：TiFilterEnum类型
     * @param progress ：滤镜强度 0~100
     */
    @Keep
    public void setFilterEnum(TiFilterEnum tfe, int progress) {
        // The strength is saved per filter constant at once, independent of destroy(), and
        // getFilterProgress(tfe) later returns this progress.
        JniMethod.setFilter(tfe.getValue(), progress);
        store.setFilterValue(tfe, progress);
    }

    /**
     * 获取滤镜效果强度
     */
    @Keep
    public int getFilterProgress(TiFilterEnum tfe) {
        // Reads straight from the store rather than from a field, so it reflects whatever
        // setFilterEnum(tfe, progress) last saved for tfe.
        return store.getFilterValue(tfe);
    }

    /**
     * 设置抖音道具
     *
     * @param tre：TiRockEnum类型
     */
    @Keep
    public void setRockEnum(TiRockEnum tre) {
        // This and the rock, distortion, sticker, gift, mask, makeup, body, watermark, interaction
        // and portrait setters below only forward. They keep no field or store entry, so the
        // constructor does not restore them.
        JniMethod.setRock(tre.getValue());
    }

    /**
     * 设置哈哈镜
     *
     * @param tde：TiDistortionEnum 类型
     */
    @Keep
    public void setDistortionEnum(TiDistortionEnum tde) {
        JniMethod.setDistortion(tde.getValue());
    }

    /**
     * 设置人脸贴纸效果
     *
     * @param path：人脸贴纸路径
     */
    @Keep
    public void setSticker(String path) {
        JniMethod.setSticker(path);
    }

    /**
     * 设置视频贴纸效果
     *
     * @param path：视频贴纸路径
     */
    @Keep
    public void setGift(String path) {
        JniMethod.setGift(path);
    }

    /**
     * 设置面罩效果
     *
     * @param path：面罩路径
     */
    @Keep
    public void setMask(String path) {
        JniMethod.setMask(path);
    }

    /**
     * 设置美妆开关
     *
     * @param enable：true 开  false 关
     */
    @Keep
    public void enableMakeup(boolean enable) {
        JniMethod.enableMakeup(enable);
    }

    /**
     * 设置腮红效果
     *
     * @param path     : 腮红配置文件路径
     * @param progress ：改变腮红效果强度 0 ～100
     */
    @Keep
    public void setBlusher(String path, int progress) {
        JniMethod.setBlusher(path, progress);
    }

    /**
     * 设置眉毛效果
     *
     * @param path     : 眉毛配置文件路径
     * @param progress ：改变眉毛效果强度 0 ～100
     */
    @Keep
    public void setEyeBrow(String path, int progress) {
        JniMethod.setEyeBrow(path, progress);
    }

    /**
     * 设置眼睫毛效果
     *
     * @param path     : 眼睫毛配置文件路径
     * @param progress ：改变眼睫毛效果强度 0 ～100
     */
    @Keep
    public void setEyeLash(String path, int progress) {
        JniMethod.setEyeLash(path, progress);
    }

    /**
     * 设置眼影效果
     *
     * @param path     : 眼影配置文件路径
     * @param progress ：改变眼影效果强度 0 ～100
     */
    @Keep
    public void setEyeShadow(String path, int progress) {
        JniMethod.setEyeShadow(path, progress);
    }

    /**
     * 设置眼线效果
     *
     * @param path     : 眼线配置文件路径
     * @param progress ：改变眼线效果强度 0 ～100
     */
    @Keep
    public void setEyeLine(String path, int progress) {
        JniMethod.setEyeLine(path, progress);
    }

    /**
     * 设置美体开关
     *
     * @param enable 是否开启
     */
    @Keep
    public void enableBodyShaping(boolean enable) {
        JniMethod.enableBodyShaping(enable);
    }

    /**
     * 设置长腿效果
     *
     * @param longLeg  ：效果强度 0 ～100
     * @param ratio    ：身体大小 0 ～100
     * @param cropTail ：底部裁剪 0 ～100
     */
    @Keep
    public void setLongLeg(int longLeg, int ratio, int cropTail) {
        // Arguments are passed positionally, with no range check here.
        JniMethod.setLongLeg(longLeg, ratio, cropTail);
    }

    /**
     * 瘦身效果
     *
     * @param slimBody  ：效果强度 0 ～100
     * @param ratio     ：身体大小 0 ～100
     * @param cropHight :底部裁剪 0 ～100
     */
    @Keep
    public void setSlimBody(int slimBody, int ratio, int cropHight) {
        // cropHight is passed as the third native argument, the same slot that cropTail fills in
        // setLongLeg.
        JniMethod.setSlimBody(slimBody, ratio, cropHight);
    }

    /**
     * 设置水印效果
     *
     * @param enable           ：是否开启
     * @param ratioX           ：自定义左上角X坐标，取值0~100   X+ACW<=100
     * @param ratioY           ：自定义左上角Y坐标，取值0~100
     * @param ratioWidthHeight ：自定义水印大小，取值0~100 X+ACW<=100
     * @param path             ：水印路径
     */
    @Keep
    public void setWatermark(boolean enable, int ratioX, int ratioY, int ratioWidthHeight, String path) {
        // Rejects any value outside 0~100, and any placement whose left edge plus size exceeds
        // 100. For example, ratioX 60 with ratioWidthHeight 50 gives 110 and is refused, while 60
        // with 40 gives 100 and passes. ratioY is not summed with the size. On rejection the
        // method only logs and returns, so even a request with enable false and bad ratios never
        // reaches JniMethod.
        if (ratioX < 0 || ratioX > 100 || ratioY < 0 || ratioY > 100 || ratioWidthHeight < 0 || ratioWidthHeight > 100 || ratioX + ratioWidthHeight > 100) {
            TiLog.logError("TiSDK", "水印参数不正确");
            return;
        }
        JniMethod.setWatermark(enable, ratioX, ratioY, ratioWidthHeight, path);
    }

    @Keep
    public void setInteraction(String path) {
        JniMethod.setInteraction(path);
    }

    /**
     * 设置染发效果
     *
     * @param tiHair   ：TiHairEnum 染发类型
     * @param progress : 改变染发强度 0 ～100
     */
    @Keep
    public void setHair(TiHairEnum tiHair, int progress) {
        // These defaults are used when tiHair matches none of the cases: all channels are 0 and
        // ratio equals the raw progress.
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        float ratio = progress;

        // Each case picks a color and scales progress by its own factor, so the same progress
        // gives different strengths. CHOCOLATE_HAIR at 50 gives 50 * 0.1 ≈ 5.0, HON_BROWN_HAIR at
        // 100 gives about 12.0, and AJ_BROWN_HAIR at 100 gives about 6.0. A null tiHair throws
        // NullPointerException at the switch.
        switch (tiHair) {
            case MY_PURPLE_HAIR:  //梦幻紫
                r = 255;
                g = 0;
                b = 255;
                a = 255;
                ratio = progress * 0.08f;
                break;
            case CHOCOLATE_HAIR:  //巧克力
                r = 255;
                g = 175;
                b = 0;
                a = 255;
                ratio = progress * 0.1f;
                break;
            case AJ_BROWN_HAIR:   //艾焦菜
                r = 255;
                g = 255;
                b = 0;
                a = 255;
                ratio = progress * 0.06f;
                break;
            case CA_BROWN_HAIR:  //焦糖棕
                r = 255;
                g = 125;
                b = 0;
                a = 255;
                ratio = progress * 0.1f;
                break;
            case HON_BROWN_HAIR:  //蜂蜜棕
                r = 144;
                g = 107;
                b = 68;
                a = 255;
                ratio = progress * 0.12f;
                break;
            case LTG_BROWN_HAIR:  //亮茶灰
                r = 192;
                g = 153;
                b = 120;
                a = 255;
                ratio = progress * 0.12f;
                break;
            case ROSE_GOLD_HAIR:  //玫瑰金
                r = 215;
                g = 180;
                b = 164;
                a = 255;
                ratio = progress * 0.12f;
                break;
            case FW_GOLD_HAIR:   //奶奶灰
                r = 233;
                g = 210;
                b = 197;
                a = 255;
                ratio = progress * 0.12f;
                break;
            case SS_ORANGE_HAIR:  //苏打橘
                r = 195;
                g = 100;
                b = 77;
                a = 255;
                ratio = progress * 0.12f;
                break;
            case FL_ORANGE_HAIR:   //福利橘
                r = 204;
                g = 148;
                b = 131;
                a = 255;
                ratio = progress * 0.12f;
                break;
            case VINTAGE_ROSE_HAIR: //复古玫瑰红
                r = 125;
                g = 0;
                b = 0;
                a = 255;
                ratio = progress * 0.15f;
                break;
            case TENDER_ROSE_HAIR:  //娇嫩红
                r = 255;
                g = 0;
                b = 0;
                a = 255;
                ratio = progress * 0.09f;
                break;
            case MG_PURPLE_HAIR:  //莫轻紫
                r = 160;
                g = 113;
                b = 140;
                a = 255;
                ratio = progress * 0.1f;
                break;
            case SPR_BROWN_HAIR:  //舒浦棕
                r = 183;
                g = 138;
                b = 138;
                a = 255;
                ratio = progress * 0.1f;
                break;
            case FROG_TARO_HAIR: //蟾蜍芋
                r = 0;
                g = 0;
                b = 255;
                a = 255;
                ratio = progress * 0.1f;
                break;
            case PEACOCK_BLUE_HAIR:  //孔雀蓝
                r = 0;
                g = 255;
                b = 255;
                a = 255;
                ratio = progress * 0.08f;
                break;
            case FB_GRAY_HAIR:  //法比灰
                r = 0;
                g = 125;
                b = 255;
                a = 255;
                ratio = progress * 0.08f;
                break;
            case FG_BROWN_HAIR: //法贡灰
                r = 176;
                g = 170;
                b = 164;
                a = 255;
                ratio = progress * 0.1f;
                break;
            case FL_GRAY_HAIR:  //福利灰
                r = 214;
                g = 214;
                b = 214;
                a = 255;
                ratio = progress * 0.08f;
                break;
        }
        // The scaled ratio goes to the native side, but the store keeps the unscaled progress, so
        // getHairProgress() returns the value the caller passed in.
        JniMethod.setHair(r, g, b, a, ratio);
        store.setHairValue(tiHair, progress);
    }

    /**
     * 获取染发效果强度
     */
    @Keep
    public int getHairProgress(TiHairEnum hair) {
        return store.getHairValue(hair);
    }

    @Keep
    public void setPortrait(String portraitPath) {
        JniMethod.setPortrait(portraitPath);
    }

    @Keep
    public void renderEnable(boolean enable) {
        // Forwards to JniMethod.renderSwitch. No Java-side flag is kept, so the render methods
        // above still call into JniMethod while rendering is switched off.
        JniMethod.renderSwitch(enable);
    }

    @Keep
    public int getFaceNumber() {
        // The count comes from JniMethod on every call; nothing is cached.
        return JniMethod.getFaceNumber();
    }

    /**
     * 按档位0~6设置跟踪距离参数，其他档位默认240
     */
    @Keep
    public void setTrackDistance(int flag) {

        // Levels 0 to 5 step by 120 (120, 240, ..., 720), and level 6 jumps to 1280. For example,
        // flag 3 gives 480. Any other flag, such as -1 or 7, falls back to 240, the same value as
        // level 1.
        switch (flag) {
            case 0:
                JniMethod.setTrackShorter(120);
                break;
            case 1:
                JniMethod.setTrackShorter(240);
                break;
            case 2:
                JniMethod.setTrackShorter(360);
                break;
            case 3:
                JniMethod.setTrackShorter(480);
                break;
            case 4:
                JniMethod.setTrackShorter(600);
                break;
            case 5:
                JniMethod.setTrackShorter(720);
                break;
            case 6:
                JniMethod.setTrackShorter(1280);
                break;
            default:
                JniMethod.setTrackShorter(240);
                break;
        }
    }
}
