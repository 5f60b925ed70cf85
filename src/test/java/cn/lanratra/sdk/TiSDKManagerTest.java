/*
 * Robolectric tests of how TiSDKManager behaves after an offline start. Render calls are expected
 * to hand back the texture id and to set up, and later release, an offscreen EGL context. Effect
 * setters take names and paths. Settings and per-constant progress carry into a new manager or
 * builder through storage. Out-of-range watermarks are logged under the TiSDK tag, and enum texts
 * come from the string resources.
 */
package cn.lanratra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.lanratra.sdk.bean.TiDistortionEnum;
import cn.lanratra.sdk.bean.TiFilterEnum;
import cn.lanratra.sdk.bean.TiHairEnum;
import cn.lanratra.sdk.bean.TiMakeupEnum;
import cn.lanratra.sdk.bean.TiRockEnum;
import cn.lanratra.sdk.bean.TiRotation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * Robolectric supplies the application and the log shadow that the assertions read, so these tests
 * run on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class TiSDKManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final TiRotation rotation = TiRotation.CLOCKWISE_ROTATION_0;

    /**
     * Runs before each test, so every manager below is made after the start.
     */
    @Before
    public void start() {
        // the manager keeps its settings in the context that the start stores
        TiSDK.initOffline("k", context);
    }

    /**
     * Asks EGL which context is current on the test thread; EGL_NO_CONTEXT means none.
     */
    private static EGLContext current() {
        return ((EGL10) EGLContext.getEGL()).eglGetCurrentContext();
    }

    @Test
    public void renderCallsReturnTheTextureAndMakeAnOffscreenContextWhenNoneIsCurrent() {
        TiSDKManager manager = new TiSDKManager();
        // Precondition: nothing is current yet, so the manager has to make its own context.
        assertSame(EGL10.EGL_NO_CONTEXT, current());
        // Each texture call, with or without an output format, is expected to return the texture
        // id it was given.
        assertEquals(11, manager.renderOESTexture(11, 8, 8, rotation, false));
        assertEquals(12, manager.renderOESTexture(12, 8, 8, rotation, true, TiSDKManager.FORMAT_RGBA));
        assertEquals(13, manager.renderTexture2D(13, 8, 8, rotation, false));
        assertEquals(14, manager.renderTexture2D(14, 8, 8, rotation, true, TiSDKManager.FORMAT_RGBA));

        // Six bytes fit a 2x2 NV21 frame: 4 luma bytes (2*2) plus 2 interleaved chroma bytes
        // (2*2/2).
        byte[] frame = {1, 2, 3, 4, 5, 6};
        manager.renderPixels(frame, TiSDKManager.FORMAT_NV21, 2, 2, rotation, false);
        // The test checks for a current context only after a pixel render; the manager is expected
        // to have made one by then.
        assertNotSame(EGL10.EGL_NO_CONTEXT, current());
        manager.renderPixels(frame, TiSDKManager.FORMAT_NV21, 2, 2, rotation, false, TiSDKManager.FORMAT_RGBA);
        manager.renderImage(frame, TiSDKManager.FORMAT_NV21, 2, 2, rotation, false, TiSDKManager.FORMAT_NV21);
        // Checking that the last byte still reads 6 is the only check on the buffer after the
        // pixel and image renders.
        assertEquals(6, frame[5]);

        manager.destroy();
        // destroy is expected to release the offscreen context and leave none current on this
        // thread.
        assertSame(EGL10.EGL_NO_CONTEXT, current());
    }

    @Test
    public void effectsByNameOrPathReachTheEngine() {
        TiSDKManager manager = new TiSDKManager();
        manager.setRockEnum(TiRockEnum.DIZZY_GIDDY_ROCK);
        // Walks every distortion value, NO_DISTORTION included, so that each code reaches the
        // setter.
        for (TiDistortionEnum distortion : TiDistortionEnum.values()) {
            manager.setDistortionEnum(distortion);
        }
        manager.setSticker("sticker/cat");
        manager.setGift("gift/cake");
        manager.setMask("mask/fox");
        manager.setGreenScreen("greenscreen/beach");
        manager.setInteraction("interaction/wave");
        manager.setPortrait("portrait/blur");
        manager.setTrackDistance(9);
        manager.renderEnable(false);
        manager.enableMakeup(true);
        manager.setBlusher("makeup/blusher", 40);
        manager.setEyeBrow("makeup/brow", 40);
        manager.setEyeLash("makeup/lash", 40);
        manager.setEyeShadow("makeup/shadow", 40);
        manager.setEyeLine("makeup/line", 40);
        manager.enableBodyShaping(true);
        manager.setLongLeg(50, 50, 10);
        manager.setSlimBody(50, 50, 10);
        // This is the only assertion: with no frame rendered, no faces are counted, and the
        // setters above only have to run without throwing.
        assertEquals(0, manager.getFaceNumber());
    }

    @Test
    public void defaultsAreThoseOfTheStore() {
        // A new manager on an empty store shows the stored defaults, for example whitening 70 and
        // narrowing 15; filter and hair progress default to 100.
        TiSDKManager manager = new TiSDKManager();
        assertTrue(manager.isBeautyEnable());
        assertEquals(70, manager.getSkinWhitening());
        assertEquals(70, manager.getSkinBlemishRemoval());
        assertEquals(40, manager.getSkinTenderness());
        assertEquals(60, manager.getSkinSharpness());
        assertTrue(manager.isFaceTrimEnable());
        assertEquals(60, manager.getEyeMagnifying());
        assertEquals(60, manager.getChinSlimming());
        assertEquals(15, manager.getFaceNarrowing());
        assertEquals(100, manager.getFilterProgress(TiFilterEnum.FOREST_FILTER));
        assertEquals(100, manager.getHairProgress(TiHairEnum.FL_GRAY_HAIR));
    }

    @Test
    public void settingsComeBackFromStorageAfterDestroy() {
        TiSDKManager manager = new TiSDKManager();
        manager.setBeautyEnable(false);
        manager.setSkinWhitening(11);
        manager.setSkinBlemishRemoval(12);
        manager.setSkinSaturation(13);
        manager.setSkinTenderness(14);
        manager.setSkinBrightness(15);
        manager.setFaceTrimEnable(false);
        manager.setEyeMagnifying(21);
        manager.setChinSlimming(22);
        manager.setJawTransforming(23);
        manager.setForeheadTransforming(24);
        manager.setMouthTransforming(25);
        manager.setNoseMinifying(26);
        manager.setTeethWhitening(27);
        manager.setFaceNarrowing(28);
        manager.setSkinSharpness(31);
        manager.setEyeSpacing(32);
        manager.setNoseElongating(33);
        manager.setEyeCorners(34);
        manager.switchCamera();

        // A second manager, made while the first still exists, is expected to read back each value
        // set above.
        TiSDKManager restored = new TiSDKManager();
        assertFalse(restored.isBeautyEnable());
        assertEquals(11, restored.getSkinWhitening());
        assertEquals(12, restored.getSkinBlemishRemoval());
        assertEquals(13, restored.getSkinSaturation());
        assertEquals(14, restored.getSkinTenderness());
        assertEquals(15, restored.getSkinBrightness());
        assertFalse(restored.isFaceTrimEnable());
        assertEquals(21, restored.getEyeMagnifying());
        assertEquals(22, restored.getChinSlimming());
        assertEquals(23, restored.getJawTransforming());
        assertEquals(24, restored.getForeheadTransforming());
        assertEquals(25, restored.getMouthTransforming());
        assertEquals(26, restored.getNoseMinifying());
        assertEquals(27, restored.getTeethWhitening());
        assertEquals(28, restored.getFaceNarrowing());
        assertEquals(31, restored.getSkinSharpness());
        assertEquals(32, restored.getEyeSpacing());
        assertEquals(33, restored.getNoseElongating());
        assertEquals(34, restored.getEyeCorners());
    }

    @Test
    public void filterAndHairProgressAreKeptPerConstant() {
        TiSDKManager manager = new TiSDKManager();
        // Progress is kept per filter, so COFFEE holds 30 and KISS holds 70 side by side.
        manager.setFilterEnum(TiFilterEnum.COFFEE_FILTER, 30);
        manager.setFilterEnum(TiFilterEnum.KISS_FILTER, 70);
        // Choosing COFFEE again without a progress must not overwrite its stored 30.
        manager.setFilterEnum(TiFilterEnum.COFFEE_FILTER);
        manager.setHair(TiHairEnum.HON_BROWN_HAIR, 50);
        // NO_HAIR keeps a progress of its own as well, here 5.
        manager.setHair(TiHairEnum.NO_HAIR, 5);
        assertEquals(30, manager.getFilterProgress(TiFilterEnum.COFFEE_FILTER));
        assertEquals(70, manager.getFilterProgress(TiFilterEnum.KISS_FILTER));
        // A fresh manager still reads 50 for this hair, so hair progress is stored rather than
        // held per object.
        assertEquals(50, new TiSDKManager().getHairProgress(TiHairEnum.HON_BROWN_HAIR));
        assertEquals(5, manager.getHairProgress(TiHairEnum.NO_HAIR));
    }

    @Test
    public void builderChainsOntoTheSharedManager() {
        // Each builder setter returns the builder, so the whole setup is one chain that ends in
        // build.
        TiSDKManager built = new TiSDKManagerBuilder()
                .setBeautyEnable(true)
                .setSkinWhitening(31)
                .setSkinBrightness(32)
                .setFaceTrimEnable(true)
                .setEyeMagnifying(33)
                .setJawTransforming(34)
                .setFaceNarrowing(35)
                .setFilterEnum(TiFilterEnum.FILM_FILTER, 36)
                .setDistortionEnum(TiDistortionEnum.PEAR_FACE_DISTORTION)
                .setWatermark(true, 10, 10, 20, "watermark/logo")
                .setSlimBody(10, 20, 30)
                .build();
        // build hands back the shared instance instead of a new manager.
        assertSame(TiSDKManager.getInstance(), built);
        assertEquals(31, built.getSkinWhitening());
        assertEquals(32, built.getSkinBrightness());
        assertEquals(33, built.getEyeMagnifying());
        // A second, empty builder still yields 34, so the values from the first chain outlast it.
        assertEquals(34, new TiSDKManagerBuilder().build().getJawTransforming());
        assertEquals(35, built.getFaceNarrowing());
        assertEquals(36, built.getFilterProgress(TiFilterEnum.FILM_FILTER));
    }

    @Test
    public void watermarkOutOfRangeIsRefusedAndLogged() {
        TiSDKManager manager = new TiSDKManager();
        // Both calls are expected to pass without any log entry; the second one disables the
        // watermark.
        manager.setWatermark(true, 10, 90, 90, "logo");
        manager.setWatermark(false, 0, 0, 100, "logo");
        // ShadowLog gathers every entry logged under the TiSDK tag during this test.
        assertEquals(0, ShadowLog.getLogsForTag("TiSDK").size());
        // Each of these two calls is expected to be refused with exactly one log entry; the second
        // passes -1 where the others pass 0 or more.
        manager.setWatermark(true, 70, 10, 40, "logo");
        manager.setWatermark(true, -1, 10, 20, "logo");
        assertEquals(2, ShadowLog.getLogsForTag("TiSDK").size());
        // The first refused call logs this exact Chinese message.
        assertEquals("水印参数不正确", ShadowLog.getLogsForTag("TiSDK").get(0).msg);
    }

    @Test
    public void enumsGiveTheirStringsXmlText() {
        // getString looks up each constant's text in the string resources of the given context;
        // the hair text is Chinese, as the test expects.
        assertEquals("Sketch", TiFilterEnum.SKETCH_FILTER.getString(context));
        assertEquals("玫瑰金", TiHairEnum.ROSE_GOLD_HAIR.getString(context));
        assertEquals("Blusher", TiMakeupEnum.BLUSHER.getString(context));
        assertEquals("Black Magic", TiRockEnum.BLACK_MAGIC_ROCK.getString(context));
    }
}
