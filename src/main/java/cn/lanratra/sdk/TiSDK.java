/*
 * Licenses the native engine and sets where resource packs are fetched from. init stores the
 * application context and copies bundled assets, then asks AuthClient for a key. The reply code
 * decides which server URLs fill still-empty ResourcePaths fields and whether JniMethod.init gets
 * the server key or null. The native result is written into one shared InitStatus and handed to
 * the callback. initOffline does the native step at once with a key the caller supplies. The
 * static path getters and URL setters pass straight through to ResourcePaths.
 */
package cn.lanratra.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.lanratra.sdk.bean.InitStatus;
import cn.lanratra.sdk.common.TiInitObservable;
import cn.lanratra.sdk.common.TiResourceManager;
import cn.lanratra.sdk.library.JniMethod;
import cn.lanratra.sdk.net.AuthClient;
import cn.lanratra.sdk.net.AuthResult;

import com.google.gson.Gson;

import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class TiSDK {

    /**
     * Suppresses the lint warning for a Context held in a static field; init and initOffline store
     * only the application context here. The instance is created when the class is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    private static TiSDK instance = new TiSDK();
    /**
     * Null until init or initOffline runs, so getContext and b return null before then.
     */
    private Context context;
    /**
     * One InitStatus is reused by every init and initOffline call. Every path overwrites the code,
     * but only some set the toast, so a toast from an earlier call can remain after a fallback
     * path.
     */
    private InitStatus initStatus = new InitStatus();
    private TiInitObservable observers = new TiInitObservable();
    /**
     * The no-argument Handler binds to the Looper of the thread that loads TiSDK and throws if
     * that thread has none; runnables posted from the auth callback run on that thread.
     */
    private Handler handler = new Handler();

    private TiSDK() {
    }

    public Context getContext() {
        return context;
    }

    public static TiSDK getInstance() {
        return instance;
    }

    @Keep
    public static void addObserver(Observer observer) {
        // Observers are notified only on the 10001 branch of init, not by initOffline or by any
        // fallback path.
        instance.observers.addObserver(observer);
    }

    @Keep
    public static void deleteObserver(Observer observer) {
        instance.observers.deleteObserver(observer);
    }

    /**
     * Returns the same singleton as getInstance.
     */
    public static TiSDK c() {
        return instance;
    }

    @Keep
    public static void init(@NonNull String appKey, @NonNull Context context) {
        // The callback does nothing, so a caller of this overload sees the outcome only through
        // observers, and those fire only on the 10001 branch.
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
        // The context is stored before copyAssets and the request, so the auth callback and
        // ResourcePaths.getBasePath read it from instance.context. Keeping the application context
        // rather than the argument means the static singleton never holds the caller's Activity.
        instance.context = context.getApplicationContext();
        TiResourceManager.copyAssets(instance.context);

        // init returns once requestEncryptKey returns. The outcome arrives through these
        // AuthCallback methods, and each branch inside them ends by calling callback.finish.
        AuthClient.getInstance().requestEncryptKey(appKey, new AuthClient.AuthCallback() {
            // Authentication response received
            @Override
            public void onSuccess(String response) {
                try {
                    // getInt and getString throw JSONException when "code" or "body" is missing or
                    // has the wrong type. The catch below then falls back to native init with a
                    // null key.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    AuthResult authResult = new Gson().fromJson(jsonObject.getString("body"), AuthResult.class);
                    // Only 10001 passes a server key to JniMethod.init. 22002, 22003 and 22004 map
                    // to InitStatus constants without calling native init, and any other code
                    // calls native init with a null key.
                    switch (code) {
                        case 10001:
                            // Each URL is taken from the server only if the field is still empty
                            // when the reply arrives. A non-empty value set earlier through
                            // setStickerUrl is kept, while a setter called after this point
                            // replaces the server value.
                            if (ResourcePaths.stickerThumbUrl.isEmpty()) {
                                ResourcePaths.stickerThumbUrl = authResult.getStickerIconUrl();
                            }
                            if (ResourcePaths.stickerBaseUrl.isEmpty()) {
                                ResourcePaths.stickerBaseUrl = authResult.getStickerUrl();
                            }
                            if (ResourcePaths.interactionThumbUrl.isEmpty()) {
                                ResourcePaths.interactionThumbUrl = authResult.getInteractionIconUrl();
                            }
                            if (ResourcePaths.interactionBaseUrl.isEmpty()) {
                                ResourcePaths.interactionBaseUrl = authResult.getInteractionUrl();
                            }
                            if (ResourcePaths.giftThumbUrl.isEmpty()) {
                                ResourcePaths.giftThumbUrl = authResult.getGiftIconUrl();
                            }
                            if (ResourcePaths.giftUrl.isEmpty()) {
                                ResourcePaths.giftUrl = authResult.getGiftUrl();
                            }

                            if (ResourcePaths.watermarkThumbUrl.isEmpty()) {
                                ResourcePaths.watermarkThumbUrl = authResult.getWatermarkIconUrl();
                            }
                            if (ResourcePaths.watermarkUrl.isEmpty()) {
                                ResourcePaths.watermarkUrl = authResult.getWatermarkUrl();
                            }
                            if (ResourcePaths.maskThumbUrl.isEmpty()) {
                                ResourcePaths.maskThumbUrl = authResult.getMaskIconUrl();
                            }
                            if (ResourcePaths.maskUrl.isEmpty()) {
                                ResourcePaths.maskUrl = authResult.getMaskUrl();
                            }
                            if (ResourcePaths.greenScreenThumbUrl.isEmpty()) {
                                ResourcePaths.greenScreenThumbUrl = authResult.getGreenScreenIconUrl();
                            }
                            if (ResourcePaths.greenScreenBaseUrl.isEmpty()) {
                                ResourcePaths.greenScreenBaseUrl = authResult.getGreenScreenUrl();
                            }
                            // makeupThumbUrl and makeupUrl are the fields written by setMakeupThumbUrl and
                            // setMakeupUrl.
                            if (ResourcePaths.makeupThumbUrl.isEmpty()) {
                                ResourcePaths.makeupThumbUrl = authResult.getMaskIconUrl();
                            }
                            if (ResourcePaths.makeupUrl.isEmpty()) {
                                ResourcePaths.makeupUrl = authResult.getMaskUrl();
                            }
                            if (ResourcePaths.portraitThumbUrl.isEmpty()) {
                                ResourcePaths.portraitThumbUrl = authResult.getPortraitIconUrl();
                            }
                            if (ResourcePaths.portraitUrl.isEmpty()) {
                                ResourcePaths.portraitUrl = authResult.getPortraitUrl();
                            }

                            // Observers run on the handler's Looper thread with "" as the
                            // argument. They can run before JniMethod.init below returns, so they
                            // cannot rely on the status code being set yet.
                            instance.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    instance.observers.notifyObservers("");
                                }
                            });

                            instance.initStatus.setToast(authResult.getToast());
                            // The value JniMethod.init returns becomes the status code; the base
                            // path comes from ResourcePaths for the stored application context.
                            instance.initStatus.setCode(JniMethod.init(authResult.getEncryptKey()
                                    , instance.context
                                    , ResourcePaths.getBasePath(instance.context)));
                            callback.finish(instance.initStatus);
                            break;
                        case 22002:
                            // These three cases record the server toast and a fixed status
                            // constant; the native library is not initialized on them.
                            instance.initStatus.setToast(authResult.getToast());
                            instance.initStatus.setCode(InitStatus.INVALID_LICENSE);
                            callback.finish(instance.initStatus);
                            break;
                        case 22003:
                            instance.initStatus.setToast(authResult.getToast());
                            instance.initStatus.setCode(InitStatus.INEFFECTIVE_LICENSE);
                            callback.finish(instance.initStatus);
                            break;
                        case 22004:
                            instance.initStatus.setToast(authResult.getToast());
                            instance.initStatus.setCode(InitStatus.VERSION_TOO_LOW);
                            callback.finish(instance.initStatus);
                            break;
                        default:
                            // Unknown codes ignore the parsed body and leave the toast as it was.
                            instance.initStatus.setCode(JniMethod.init(null
                                    , instance.context
                                    , ResourcePaths.getBasePath(instance.context)));
                            callback.finish(instance.initStatus);
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed reply is handled the same way as an unknown code.
                    instance.initStatus.setCode(JniMethod.init(null
                            , instance.context
                            , ResourcePaths.getBasePath(instance.context)));
                    callback.finish(instance.initStatus);
                }
            }

            // Authentication request failed
            @Override
            public void onError() {
                // A failed request still initializes the native library with a null key and
                // reports its code.
                instance.initStatus.setCode(JniMethod.init(null
                        , instance.context
                        , ResourcePaths.getBasePath(instance.context)));
                callback.finish(instance.initStatus);
            }

            // Nothing to do here; every outcome is already delivered through the finish calls
            // above.
            @Override
            public void onFinish() {
            }
        });
    }

    @Keep
    public static InitStatus initOffline(String encryptKey, Context context) {
        // Same setup as init but with no network step, so it runs synchronously. It returns the
        // shared InitStatus, which later init calls will mutate. The toast is not updated and
        // observers are not notified.
        instance.context = context.getApplicationContext();
        TiResourceManager.copyAssets(instance.context);

        instance.initStatus.setCode(JniMethod.init(encryptKey
                , instance.context
                , ResourcePaths.getBasePath(instance.context)));

        return instance.initStatus;
    }

    //是否打印logcat
    @Keep
    public static void setLog(boolean isLog) {
        // A global static flag, seen by anything that reads ResourcePaths.enabled after this call.
        ResourcePaths.enabled = isLog;
    }

    @Keep
    public static String getModelPath(Context context) {
        // The path getters use the context passed in, not the stored one, so they work before
        // init.
        return ResourcePaths.getModelPath(context);
    }

    @Keep
    public static String getStickerPath(Context context) {
        return ResourcePaths.getStickerPath(context);
    }

    @Keep
    public static String getInteractionPath(Context context) {
        return ResourcePaths.getInteractionPath(context);
    }

    @Keep
    public static String getGiftPath(Context context) {
        return ResourcePaths.getGiftPath(context);
    }

    @Keep
    public static String getMaskPath(Context context) {
        return ResourcePaths.getMaskPath(context);
    }

    @Keep
    public static String getWatermarkPath(Context context) {
        return ResourcePaths.getWatermarkPath(context);
    }

    @Keep
    public static String getMakeupPath(Context context) {
        return ResourcePaths.getMakeupPath(context);
    }

    @Keep
    public static String getGreenScreenPath(Context context) {
        return ResourcePaths.getGreenScreenPath(context);
    }

    @Keep
    public static String getPortraitPath(Context context) {
        return ResourcePaths.getPortraitPath(context);
    }

    @Keep
    public static void setStickerUrl(String url) {
        // The setters assign ResourcePaths fields directly with no check. A value set before
        // init's reply keeps the server value out, and a value set after the reply replaces it.
        ResourcePaths.stickerBaseUrl = url;
    }

    @Keep
    public static void setStickerThumbUrl(String url) {
        ResourcePaths.stickerThumbUrl = url;
    }

    @Keep
    public static void setInteractionUrl(String url) {
        ResourcePaths.interactionBaseUrl = url;
    }

    @Keep
    public static void setInteractionThumbUrl(String url) {
        ResourcePaths.interactionThumbUrl = url;
    }

    @Keep
    public static void setGiftUrl(String url) {
        ResourcePaths.giftUrl = url;
    }

    @Keep
    public static void setGiftThumbUrl(String url) {
        ResourcePaths.giftThumbUrl = url;
    }

    @Keep
    public static void setWatermarkUrl(String url) {
        ResourcePaths.watermarkUrl = url;
    }

    @Keep
    public static void setWatermarkThumbUrl(String url) {
        ResourcePaths.watermarkThumbUrl = url;
    }

    @Keep
    public static void setMaskUrl(String url) {
        ResourcePaths.maskUrl = url;
    }

    @Keep
    public static void setMaskThumbUrl(String url) {
        ResourcePaths.maskThumbUrl = url;
    }

    @Keep
    public static void setGreenScreenUrl(String url) {
        ResourcePaths.greenScreenBaseUrl = url;
    }

    @Keep
    public static void setGreenScreenThumbUrl(String url) {
        ResourcePaths.greenScreenThumbUrl = url;
    }

    @Keep
    public static void setMakeupUrl(String url) {
        ResourcePaths.makeupUrl = url;
    }

    @Keep
    public static void setMakeupThumbUrl(String url) {
        ResourcePaths.makeupThumbUrl = url;
    }

    @Keep
    public static void setPortraitUrl(String url) {
        ResourcePaths.portraitUrl = url;
    }

    @Keep
    public static void setPortraitThumbUrl(String url) {
        ResourcePaths.portraitThumbUrl = url;
    }

    public Context b() {
        // Returns the same stored context as getContext, and is null before init.
        return context;
    }

    @Keep
    public interface TiInitCallback {
        /**
         * Receives the shared InitStatus instance itself, not a copy, so later init calls change
         * the object the callback was given.
         */
        void finish(InitStatus initStatus);
    }
}
