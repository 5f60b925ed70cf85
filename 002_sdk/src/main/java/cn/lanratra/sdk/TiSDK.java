package cn.lanratra.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.lanratra.sdk.bean.InitStatus;
import cn.lanratra.sdk.common.b;
import cn.lanratra.sdk.common.c;
import cn.lanratra.sdk.library.JniMethod;
import cn.lanratra.sdk.net.AuthResult;

import com.google.gson.Gson;

import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; every public entry point is static and works on this one instance, so a
 * second init call replaces the stored context and reuses the same status object.
 */
public class TiSDK {

    /**
     * The held context is always the application context, so the static field does not pin an
     * activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static TiSDK instance = new TiSDK();
    private Context context;
    /**
     * The same InitStatus object is filled and handed out on every init path; a fallback path sets
     * only the code, so the toast from an earlier result can remain.
     */
    private InitStatus initStatus = new InitStatus();
    private b observers = new b();
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, and
     * throws if that thread has none, so touch TiSDK first from a looper thread such as the main
     * thread.
     */
    private Handler handler = new Handler();

    private TiSDK() {
    }

    @Keep
    public static void addObserver(Observer observer) {
        instance.observers.addObserver(observer);
    }

    @Keep
    public static void deleteObserver(Observer observer) {
        instance.observers.deleteObserver(observer);
    }

    public static TiSDK c() {
        return instance;
    }

    @Keep
    public static void init(@NonNull String appKey, @NonNull Context context) {
        init(appKey, context, new TiInitCallback() {
            @Override
            public void finish(InitStatus initStatus) {

            }
        });
    }

    @Keep
    public static void init(@NonNull String appKey
            , @NonNull Context context
            , @NonNull TiInitCallback callback) {
        // Stored before the request so the response callbacks and the path getters can use it.
        instance.context = context.getApplicationContext();
        c.a(instance.context);

        // The result arrives asynchronously; callback.finish runs on whatever thread delivers the
        // response, not through the handler.
        cn.lanratra.sdk.net.a.a().a(appKey, new cn.lanratra.sdk.net.a.c() {
            // Authentication response received
            @Override
            public void a(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // The body is parsed before the code is checked; a missing "code" or "body"
                    // key throws JSONException and takes the null-key fallback below.
                    AuthResult authResult = new Gson().fromJson(jsonObject.getString("body"), AuthResult.class);
                    switch (code) {
                        case 10001:
                            // A field is taken from the server only while still empty, so values
                            // set through the setters before the response arrives win over the
                            // server's.
                            if (a.c.isEmpty()) {
                                a.c = authResult.getStickerIconUrl();
                            }
                            if (a.b.isEmpty()) {
                                a.b = authResult.getStickerUrl();
                            }
                            if (a.m.isEmpty()) {
                                a.m = authResult.getInteractionIconUrl();
                            }
                            if (a.l.isEmpty()) {
                                a.l = authResult.getInteractionUrl();
                            }
                            if (a.e.isEmpty()) {
                                a.e = authResult.getGiftIconUrl();
                            }
                            if (a.d.isEmpty()) {
                                a.d = authResult.getGiftUrl();
                            }

                            if (a.i.isEmpty()) {
                                a.i = authResult.getWatermarkIconUrl();
                            }
                            if (a.h.isEmpty()) {
                                a.h = authResult.getWatermarkUrl();
                            }
                            if (a.g.isEmpty()) {
                                a.g = authResult.getMaskIconUrl();
                            }
                            if (a.f.isEmpty()) {
                                a.f = authResult.getMaskUrl();
                            }
                            if (a.k.isEmpty()) {
                                a.k = authResult.getGreenScreenIconUrl();
                            }
                            if (a.j.isEmpty()) {
                                a.j = authResult.getGreenScreenUrl();
                            }
                            // a.o and a.n are the fields written by setMakeupThumbUrl and
                            // setMakeupUrl.
                            if (a.o.isEmpty()) {
                                a.o = authResult.getMaskIconUrl();
                            }
                            if (a.n.isEmpty()) {
                                a.n = authResult.getMaskUrl();
                            }
                            if (a.q.isEmpty()) {
                                a.q = authResult.getPortraitIconUrl();
                            }
                            if (a.p.isEmpty()) {
                                a.p = authResult.getPortraitUrl();
                            }

                            // Observers are notified on the handler's thread with an empty-string
                            // argument, and this post is queued before the native init below, so
                            // an observer may run before the status code is set.
                            instance.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    instance.observers.notifyObservers("");
                                }
                            });

                            instance.initStatus.setToast(authResult.getToast());
                            instance.initStatus.setCode(JniMethod.init(authResult.getEncryptKey()
                                    , instance.context
                                    , a.p(instance.context)));
                            callback.finish(instance.initStatus);
                            break;
                        // These three codes skip native init entirely; 22002, 22003 and 22004
                        // become -102, -108 and -109.
                        case 22002:
                            instance.initStatus.setToast(authResult.getToast());
                            instance.initStatus.setCode(-102);
                            callback.finish(instance.initStatus);
                            break;
                        case 22003:
                            instance.initStatus.setToast(authResult.getToast());
                            instance.initStatus.setCode(-108);
                            callback.finish(instance.initStatus);
                            break;
                        case 22004:
                            instance.initStatus.setToast(authResult.getToast());
                            instance.initStatus.setCode(-109);
                            callback.finish(instance.initStatus);
                            break;
                        default:
                            // Any other server code falls back to native init with a null key, the
                            // same as a parse error or a failed request.
                            instance.initStatus.setCode(JniMethod.init(null
                                    , instance.context
                                    , a.p(instance.context)));
                            callback.finish(instance.initStatus);
                            break;
                    }
                } catch (JSONException e) {
                    instance.initStatus.setCode(JniMethod.init(null
                            , instance.context
                            , a.p(instance.context)));
                    callback.finish(instance.initStatus);
                }
            }

            // Authentication request failed
            @Override
            public void a() {
                instance.initStatus.setCode(JniMethod.init(null
                        , instance.context
                        , a.p(instance.context)));
                callback.finish(instance.initStatus);
            }

            @Override
            public void b() {
            }
        });
    }

    @Keep
    public static InitStatus initOffline(String encryptKey, Context context) {
        instance.context = context.getApplicationContext();
        c.a(instance.context);

        instance.initStatus.setCode(JniMethod.init(encryptKey
                , instance.context
                , a.p(instance.context)));

        return instance.initStatus;
    }

    //是否打印logcat
    @Keep
    public static void setLog(boolean isLog) {
        // Controls whether logcat output is printed.
        a.a = isLog;
    }

    @Keep
    public static String getModelPath(Context context) {
        return a.m(context);
    }

    @Keep
    public static String getStickerPath(Context context) {
        return a.r(context);
    }

    @Keep
    public static String getInteractionPath(Context context) {
        return a.h(context);
    }

    @Keep
    public static String getGiftPath(Context context) {
        return a.d(context);
    }

    @Keep
    public static String getMaskPath(Context context) {
        return a.l(context);
    }

    @Keep
    public static String getWatermarkPath(Context context) {
        return a.t(context);
    }

    @Keep
    public static String getMakeupPath(Context context) {
        return a.j(context);
    }

    @Keep
    public static String getGreenScreenPath(Context context) {
        return a.f(context);
    }

    @Keep
    public static String getPortraitPath(Context context) {
        return a.o(context);
    }

    /**
     * The setters write shared static state; call them before init's response arrives for the
     * value to be kept over the server's.
     */
    @Keep
    public static void setStickerUrl(String url) {
        a.b = url;
    }

    @Keep
    public static void setStickerThumbUrl(String url) {
        a.c = url;
    }

    @Keep
    public static void setInteractionUrl(String url) {
        a.l = url;
    }

    @Keep
    public static void setInteractionThumbUrl(String url) {
        a.m = url;
    }

    @Keep
    public static void setGiftUrl(String url) {
        a.d = url;
    }

    @Keep
    public static void setGiftThumbUrl(String url) {
        a.e = url;
    }

    @Keep
    public static void setWatermarkUrl(String url) {
        a.h = url;
    }

    @Keep
    public static void setWatermarkThumbUrl(String url) {
        a.i = url;
    }

    @Keep
    public static void setMaskUrl(String url) {
        a.f = url;
    }

    @Keep
    public static void setMaskThumbUrl(String url) {
        a.g = url;
    }

    @Keep
    public static void setGreenScreenUrl(String url) {
        a.j = url;
    }

    @Keep
    public static void setGreenScreenThumbUrl(String url) {
        a.k = url;
    }

    @Keep
    public static void setMakeupUrl(String url) {
        a.n = url;
    }

    @Keep
    public static void setMakeupThumbUrl(String url) {
        a.o = url;
    }

    @Keep
    public static void setPortraitUrl(String url) {
        a.p = url;
    }

    @Keep
    public static void setPortraitThumbUrl(String url) {
        a.q = url;
    }

    public Context b() {
        return context;
    }

    @Keep
    public interface TiInitCallback {
        void finish(InitStatus initStatus);
    }
}
