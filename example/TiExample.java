/*
 * Runs the library through a sample app session under Robolectric, printing each result rather
 * than asserting it. The online start points the auth client at a local stub server, waits on a
 * latch for the init callback, then drains the main looper so posted work such as observer notices
 * has run. The offline start, resource listing, manager setup, rendering, settings round-trip and
 * watermark checks follow in that order on one shared application context.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.lanratra.sdk.TiSDK;
import cn.lanratra.sdk.TiSDKManager;
import cn.lanratra.sdk.TiSDKManagerBuilder;
import cn.lanratra.sdk.bean.InitStatus;
import cn.lanratra.sdk.bean.TiFilterEnum;
import cn.lanratra.sdk.bean.TiGift;
import cn.lanratra.sdk.bean.TiHairEnum;
import cn.lanratra.sdk.bean.TiRotation;
import cn.lanratra.sdk.bean.TiSticker;
import cn.lanratra.sdk.net.AuthClient;
import cn.lanratra.sdk.net.AuthServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * What an app does with the library, run under Robolectric: start it against the licence-server
 * stand-in, list resources, build the manager, render a frame, keep the settings, place a
 * watermark. Run with: mvn -q -Pexample test [-Dlicence=...]
 */
@RunWith(RobolectricTestRunner.class)
public class TiExample {

    @Test
    public void run() throws Exception {
        // Sends Android log output to stdout so library log lines appear among the prints.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // Falls back to "example-licence" unless -Dlicence is given.
        String licence = System.getProperty("licence", "example-licence");

        // 1. online start, against the licence-server stand-in on this machine
        AuthServerStub server = new AuthServerStub();
        // Set before init so the key request goes to the stub rather than a remote server.
        AuthClient.authUrl = server.getUrl();
        System.out.println("licence server stand-in at " + server.getUrl() + ", licence \"" + licence + "\"");
        final CountDownLatch done = new CountDownLatch(1);
        TiSDK.init(licence, context, new TiSDK.TiInitCallback() {
            @Override
            public void finish(InitStatus initStatus) {
                System.out.println("init finish: code " + initStatus.getCode() + ", message " + initStatus.getMessage());
                done.countDown();
            }
        });
        // await returns false if finish has not run within 10 seconds; the callback may arrive on
        // another thread, which the latch covers.
        System.out.println("finish called: " + done.await(10, TimeUnit.SECONDS));
        server.stop();
        // Runs Runnables already posted to the main looper, including the observer notification
        // init queues on success, before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast shown: " + ShadowToast.getTextOfLatestToast());

        // 2. offline start
        InitStatus offline = TiSDK.initOffline("example-key", context);
        System.out.println("initOffline: code " + offline.getCode() + ", message " + offline.getMessage());

        // 3. resources after the start
        System.out.println("sticker path: " + TiSDK.getStickerPath(context));
        System.out.println("stickers: " + TiSticker.getAllStickers(context) + ", gifts: " + TiGift.getAllGifts(context));

        // 4. the manager, one NV21 frame and one texture
        TiSDKManager manager = new TiSDKManagerBuilder()
                .setBeautyEnable(true)
                .setSkinWhitening(80)
                .setEyeMagnifying(65)
                .setFilterEnum(TiFilterEnum.COFFEE_FILTER, 55)
                .build();
        manager.setHair(TiHairEnum.ROSE_GOLD_HAIR, 45);
        int width = 4;
        int height = 4;
        // An NV21 frame takes width × height × 3 / 2 bytes: 4 × 4 gives 16 luma plus 8 chroma, 24
        // in all.
        manager.renderPixels(new byte[width * height * 3 / 2], TiSDKManager.FORMAT_NV21, width, height, TiRotation.CLOCKWISE_ROTATION_0, false);
        // The first texture render records the current EGL context; later calls compare against
        // it.
        int texture = manager.renderTexture2D(7, width, height, TiRotation.CLOCKWISE_ROTATION_90, true);
        System.out.println("renderTexture2D(7) returned texture " + texture);
        printValues("manager", manager);
        // Both progress values come from the preference store; hair reads back 45 although native
        // code received 45 × 0.12 = 5.4.
        System.out.println("filter progress " + TiFilterEnum.COFFEE_FILTER.getString(context) + ": " + manager.getFilterProgress(TiFilterEnum.COFFEE_FILTER)
                + ", hair progress " + TiHairEnum.ROSE_GOLD_HAIR.getString(context) + ": " + manager.getHairProgress(TiHairEnum.ROSE_GOLD_HAIR));

        // 5. settings kept across a new manager
        manager.destroy();
        // destroy() wrote the cached fields to the store, and the new manager reads them back, so
        // the printed values should match those set earlier.
        printValues("new TiSDKManager() after destroy()", new TiSDKManager());

        // 6. watermark: x 70 + size 40 is over 100 and refused; then a placement inside the frame
        System.out.println("setWatermark(x 70, y 10, size 40):");
        // 70 + 40 = 110 exceeds 100, so the call only logs an error and nothing reaches native
        // code.
        manager.setWatermark(true, 70, 10, 40, TiSDK.getWatermarkPath(context) + "/logo");
        System.out.println("setWatermark(x 10, y 10, size 20):");
        // 10 + 20 = 30 stays within bounds and is passed on.
        manager.setWatermark(true, 10, 10, 20, TiSDK.getWatermarkPath(context) + "/logo");
        System.out.println("example done");
    }

    private static void printValues(String title, TiSDKManager manager) {
        System.out.println(title + ": beauty " + manager.isBeautyEnable() + ", whitening " + manager.getSkinWhitening()
                + ", eye magnifying " + manager.getEyeMagnifying());
    }
}
