package cn.lanratra.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import cn.lanratra.sdk.bean.SdkState;
import cn.lanratra.sdk.common.SdkInitializer;
import cn.lanratra.sdk.library.JniMethod;
import cn.lanratra.sdk.net.AuthClient;

import org.json.JSONException;
import org.json.JSONObject;

public class TiSDK {

    private final String TAG = "TiSDK";
    @SuppressLint("StaticFieldLeak")
    private static TiSDK instance = new TiSDK();
    private Context context;
    private SdkState sdkState = new SdkState();

    private TiSDK() {
    }

    public Context getContext() {
        return context;
    }

    public static TiSDK getInstance() {
        return instance;
    }

    @Keep
    public static void init(@NonNull final String license, @NonNull Context context) {
        instance.context = context.getApplicationContext();

        SdkInitializer.init(instance.context);

        AuthClient.getInstance().requestEncryptKey(license, new AuthClient.AuthCallback() {
            @Override
            public void onSuccess(String response) {
                int result;
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.getInt("code") != 10001) {
                        result = -102;
                        instance.sdkState.setResult(result);
                    } else {
                        String encryptKey = jsonResponse.getString("body");
                        result = JniMethod.init(encryptKey, instance.context, SdkConfig.getBaseDir(instance.context));
                        instance.sdkState.setResult(result);
                    }
                } catch (JSONException e) {
                    // unreadable response: let the native side initialise without a key
                    result = JniMethod.init(null, instance.context, SdkConfig.getBaseDir(instance.context));
                    instance.sdkState.setResult(result);
                }
            }

            @Override
            public void onError() {
                int result = JniMethod.init(null, instance.context, SdkConfig.getBaseDir(instance.context));
                instance.sdkState.setResult(result);
            }

            @Override
            public void onFinish() {
            }

        });

    }

    @Keep
    public static void initOffline(String encryptKey, Context context) {
        instance.context = context.getApplicationContext();

        SdkInitializer.init(instance.context);

        final int result = JniMethod.init(encryptKey, instance.context, SdkConfig.getBaseDir(instance.context));
        instance.sdkState.setResult(result);
    }

    @Keep
    public static void setLog(boolean logEnabled) {
        SdkConfig.logEnabled = logEnabled;
    }

    @Keep
    public static String getModelPath(Context context) {
        return SdkConfig.getModelPath(context);
    }

    @Keep
    public static String getStickerPath(Context context) {
        return SdkConfig.getStickerPath(context);
    }

    @Keep
    public static String getGiftPath(Context context) {
        return SdkConfig.getGiftPath(context);
    }

    @Keep
    public static void setStickerUrl(String stickerUrl) {
        SdkConfig.stickerUrl = stickerUrl;
    }

    @Keep
    public static void setStickerThumbUrl(String stickerThumbUrl) {
        SdkConfig.stickerThumbUrl = stickerThumbUrl;
    }

    @Keep
    public static void setGiftUrl(String giftUrl) {
        SdkConfig.giftUrl = giftUrl;
    }

    @Keep
    public static void setGiftThumbUrl(String giftThumbUrl) {
        SdkConfig.giftThumbUrl = giftThumbUrl;
    }

}
