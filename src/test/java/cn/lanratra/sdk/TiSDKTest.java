/*
 * Tests the SDK's start-up and global settings under Robolectric. Each init goes through initAt,
 * which points AuthClient.authUrl at a local HTTP server and blocks until the callback has
 * delivered an InitStatus. The servers are the licence-server stub, a closed port, or a server
 * whose reply the test swaps between calls. The other tests check how InitStatus.setCode maps
 * codes to messages, the observer list, the log switch, the folder getters and the download URL
 * prefixes. AuthClient.authUrl and the SDK settings are static, so each test sets what it reads
 * first.
 */
package cn.lanratra.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import cn.lanratra.sdk.bean.InitStatus;
import cn.lanratra.sdk.bean.TiGift;
import cn.lanratra.sdk.bean.TiGreenScreen;
import cn.lanratra.sdk.bean.TiInteraction;
import cn.lanratra.sdk.bean.TiPortrait;
import cn.lanratra.sdk.bean.TiSticker;
import cn.lanratra.sdk.common.TiLog;
import cn.lanratra.sdk.net.AuthClient;
import cn.lanratra.sdk.net.AuthServerStub;
import cn.lanratra.sdk.net.TiToast;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TiSDKTest {

    /**
     * The Robolectric application, so every path getter and file write goes to its per-test files
     * directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the static auth URL before init so this call reaches the given server. It then waits
     * for the callback and returns the status the callback received.
     */
    private InitStatus initAt(String url) throws InterruptedException {
        AuthClient.authUrl = url;
        // A one-element array and a latch let the anonymous callback hand its result back to the
        // test thread.
        final InitStatus[] result = new InitStatus[1];
        final CountDownLatch done = new CountDownLatch(1);
        TiSDK.init("any-licence", context, new TiSDK.TiInitCallback() {
            @Override
            public void finish(InitStatus initStatus) {
                result[0] = initStatus;
                done.countDown();
            }
        });
        // A callback that never arrives fails the test after 10 seconds instead of hanging it.
        assertTrue("finish was not called", done.await(10, TimeUnit.SECONDS));
        // Runs work posted to the main looper, such as a toast, so that it is visible to the
        // asserts that follow.
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    /**
     * Scans every ShadowLog entry under the tag and returns true as soon as one has the given
     * priority, for example Log.ERROR.
     */
    private static boolean logged(String tag, int priority) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.type == priority) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initIsRefusedByTheLicenceServer() throws Exception {
        // Answers every request with code 22002 and an empty body object.
        AuthServerStub server = new AuthServerStub();
        try {
            InitStatus status = initAt(server.getUrl());
            assertEquals(InitStatus.INVALID_LICENSE, status.getCode());
            // With no toast texts in the reply, the message is the SDK's default text for
            // INVALID_LICENSE, and the same text is shown as the latest toast.
            assertEquals("示例公司:无效的证书", status.getMessage());
            assertEquals(status.getMessage(), ShadowToast.getTextOfLatestToast());
            assertTrue("the server answered", logged("TiNet", Log.INFO));
        } finally {
            server.stop();
        }
    }

    @Test
    public void initFallsBackToTheNativeStartWhenTheServerIsUnreachable() throws Exception {
        int port;
        // Port 0 lets the OS pick a free loopback port; closing the socket at once leaves a port
        // on which the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        InitStatus status = initAt("http://127.0.0.1:" + port);
        // The refused connection is logged as an error, and the result is still INVALID_LICENSE,
        // the fixed value JniMethod.init returns.
        assertEquals(InitStatus.INVALID_LICENSE, status.getCode());
        assertTrue(logged("TiNet", Log.ERROR));
        // initOffline returns the very object the callback received, so the SDK hands out a single
        // InitStatus rather than a new one per start.
        assertSame(status, TiSDK.initOffline("k", context));
    }

    @Test
    public void initMapsTheServerRefusalsAndUnreadableReplies() throws Exception {
        // The handler reads reply[0] on each request, so the test can change the answer between
        // init calls on one server.
        final String[] reply = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes("UTF-8");
            // Every path and method gets status 200, with the body length as the content length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // body is a JSON string holding JSON. Code 22003 maps to INEFFECTIVE_LICENSE.
            reply[0] = "{\"code\":22003,\"body\":\"{}\"}";
            assertEquals(InitStatus.INEFFECTIVE_LICENSE, initAt(url).getCode());
            // The nested body carries toast.lowVer = "update", which becomes the message for
            // VERSION_TOO_LOW.
            reply[0] = "{\"code\":22004,\"body\":\"{\\\"toast\\\":{\\\"lowVer\\\":\\\"update\\\"}}\"}";
            InitStatus status = initAt(url);
            assertEquals(InitStatus.VERSION_TOO_LOW, status.getCode());
            assertEquals("update", status.getMessage());
            // A reply that is not JSON at all still ends in INVALID_LICENSE.
            reply[0] = "not json";
            assertEquals(InitStatus.INVALID_LICENSE, initAt(url).getCode());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void setCodeTakesTheServerTextsAndKeepsTheMessageForAnUnknownCode() {
        TiSDK.initOffline("k", context);
        InitStatus status = new InitStatus();
        status.setCode(InitStatus.INIT_OK);
        assertEquals("示例公司:初始化成功", status.getMessage());
        // After this toast is set, INVALID_LICENSE takes its message from ivLi ("refused"). sIvLi
        // is false, and the final count shows that none of these setCode calls showed a toast.
        status.setToast(new Gson().fromJson("{\"ivLi\":\"refused\",\"sIvLi\":false}", TiToast.class));
        status.setCode(InitStatus.INVALID_LICENSE);
        assertEquals("refused", status.getMessage());
        // An unknown code is stored as given, but the message stays the previous one, "refused".
        status.setCode(12345);
        assertEquals(12345, status.getCode());
        assertEquals("refused", status.getMessage());
        // Any toast posted to the main looper is run first, so a count of 0 means none was posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void addedObserversAreToldEachTimeAndDeletedOnesNot() throws Exception {
        final List<Object> told = new ArrayList<>();
        Observer kept = (o, arg) -> told.add(arg);
        Observer deleted = (o, arg) -> told.add("deleted");
        TiSDK.addObserver(kept);
        TiSDK.addObserver(deleted);
        TiSDK.deleteObserver(deleted);
        // The observer list is reached by reflection on the private field "observers" of the
        // singleton.
        java.lang.reflect.Field field = TiSDK.class.getDeclaredField("observers");
        field.setAccessible(true);
        Observable observers = (Observable) field.get(TiSDK.getInstance());
        // A plain java.util.Observable notifies no one unless setChanged was called. Two entries
        // in told after two calls therefore mean this object tells its observers on every call.
        observers.notifyObservers("");
        observers.notifyObservers("");
        // kept is removed before the asserts, so a failing assert does not leave it registered on
        // the shared singleton.
        TiSDK.deleteObserver(kept);
        assertEquals(2, told.size());
        assertEquals("", told.get(0));
    }

    @Test
    public void setLogSilencesTiLog() {
        // While logging is off, TiLog writes nothing, so only the message logged after it is
        // switched back on reaches ShadowLog.
        TiSDK.setLog(false);
        TiLog.logError("TiLogTest", "hidden");
        TiSDK.setLog(true);
        TiLog.logError("TiLogTest", "shown");
        assertEquals(1, ShadowLog.getLogsForTag("TiLogTest").size());
        assertEquals("shown", ShadowLog.getLogsForTag("TiLogTest").get(0).msg);
    }

    @Test
    public void pathGettersSitUnderTheLanratraFolder() {
        // Every folder is files dir + "/lanratra/" + a fixed name, for example
        // files/lanratra/model.
        String base = context.getFilesDir().getAbsolutePath() + File.separator + "lanratra" + File.separator;
        assertEquals(base + "model", TiSDK.getModelPath(context));
        assertEquals(base + "sticker", TiSDK.getStickerPath(context));
        assertEquals(base + "interaction", TiSDK.getInteractionPath(context));
        assertEquals(base + "gift", TiSDK.getGiftPath(context));
        assertEquals(base + "mask", TiSDK.getMaskPath(context));
        assertEquals(base + "watermark", TiSDK.getWatermarkPath(context));
        assertEquals(base + "makeup", TiSDK.getMakeupPath(context));
        assertEquals(base + "greenscreen", TiSDK.getGreenScreenPath(context));
        assertEquals(base + "portrait", TiSDK.getPortraitPath(context));
    }

    @Test
    public void urlSettersAreWhatTheBeansRead() {
        TiSDK.setStickerUrl("s/");
        TiSDK.setStickerThumbUrl("st/");
        TiSDK.setGiftUrl("g/");
        TiSDK.setGiftThumbUrl("gt/");
        TiSDK.setInteractionUrl("i/");
        TiSDK.setInteractionThumbUrl("it/");
        TiSDK.setGreenScreenUrl("gs/");
        TiSDK.setGreenScreenThumbUrl("gst/");
        TiSDK.setPortraitUrl("p/");
        TiSDK.setPortraitThumbUrl("pt/");
        TiSDK.setWatermarkThumbUrl("w/");

        // A URL is prefix + dir + ".zip", for example "s/" + "cat" + ".zip". A thumb is thumb
        // prefix + thumb file. The prefixes therefore need their own trailing slash.
        assertEquals("s/cat.zip", new TiSticker("n", "cat", "c.png", false).getUrl());
        assertEquals("st/c.png", new TiSticker("n", "cat", "c.png", false).getThumb());
        assertEquals("g/cat.zip", new TiGift("n", "cat", "c.png", false).getUrl());
        assertEquals("gt/c.png", new TiGift("n", "cat", "c.png", false).getThumb());
        assertEquals("i/cat.zip", new TiInteraction("n", "cat", "c.png", false, "").getUrl());
        assertEquals("it/c.png", new TiInteraction("n", "cat", "c.png", false, "").getThumb());
        // A green screen takes its URL from the name as given, with no ".zip" added: "gs/" +
        // "beach.jpg".
        assertEquals("gs/beach.jpg", new TiGreenScreen("beach.jpg", "c.png", false).getUrl());
        assertEquals("gst/c.png", new TiGreenScreen("beach.jpg", "c.png", false).getThumb());
        assertEquals("p/x.zip", new TiPortrait("n", "x", "c.png", false).getUrl());
        assertEquals("pt/c.png", new TiPortrait("n", "x", "c.png", false).getThumb());
    }
}
