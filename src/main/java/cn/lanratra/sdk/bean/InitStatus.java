/*
 * Turns an integer initialization result into a message and a show-toast decision, logs it, and
 * can pop an Android Toast. Each text comes either from built-in defaults or from a TiToast
 * supplied through setToast. setToast therefore has to be called before setCode for the overrides
 * to take effect. setCode also logs the native library version and, when a toast is wanted, posts
 * the Toast to the main thread. The message and flag stay in fields and are read back later by
 * getMessage and by the posted Runnable.
 */
package cn.lanratra.sdk.bean;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Keep;

import cn.lanratra.sdk.TiSDK;
import cn.lanratra.sdk.common.TiLog;
import cn.lanratra.sdk.library.JniMethod;
import cn.lanratra.sdk.net.TiToast;

@Keep
public class InitStatus {

    /**
     * Positive codes mean initialization succeeded and negative codes mean it failed.
     */
    public static final int INIT_OK = 100;
    public static final int INIT_TEST = 101;
    public static final int INVALID_LICENSE = -102;
    public static final int OVERDUE_LICENSE = -103;
    public static final int INVALID_PACKAGE = -104;
    public static final int INVALID_PATH = -105;
    public static final int INVALID_MODEL = -106;
    public static final int INVALID_APP_NAME = -107;
    public static final int INEFFECTIVE_LICENSE = -108;
    public static final int VERSION_TOO_LOW = -109;

    private final String TAG = "InitStatus";
    private final String LOG_PRE = "--- 示例公司 --- ";

    /**
     * Stays 0 until setCode runs.
     */
    private int code;

    private TiToast toast;
    /**
     * Decides whether setCode posts a Toast. It is false until a recognized code sets it.
     */
    private boolean sToast = false;
    private String message;

    public InitStatus() {
        code = 0;
        message = "未初始化";
    }

    public void setCode(int code) {
        this.code = code;
        // Each known case takes its message and toast flag from the TiToast override when one is
        // present, and from the built-in defaults otherwise.
        switch (code) {
            case INIT_OK:
                if (toast == null) {
                    message = "示例公司:初始化成功";
                    // With default texts a normal success is logged only. The test-license and
                    // failure cases all show a Toast.
                    sToast = false;
                } else {
                    message = toast.getSuccess();
                    sToast = toast.getsSuccess();
                }
                TiLog.logInfo(TAG, LOG_PRE + message);
                break;
            case INIT_TEST:
                if (toast == null) {
                    message = "示例公司:初始化成功，该证书为测试证书，请勿上线发布使用！";
                    sToast = true;
                } else {
                    message = toast.getTest();
                    sToast = toast.getsTest();
                }
                TiLog.logWarning(TAG, LOG_PRE + message);
                break;
            case VERSION_TOO_LOW:
                if (toast == null) {
                    message = "示例公司:版本号过低，初始化失败，请更新再试";
                    sToast = true;
                } else {
                    message = toast.getLowVer();
                    sToast = toast.getsLowVer();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            case INEFFECTIVE_LICENSE:
                if (toast == null) {
                    message = "示例公司:失效的证书";
                    sToast = true;
                } else {
                    message = toast.getIeLi();
                    sToast = toast.getsIeLi();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            case INVALID_APP_NAME:
                if (toast == null) {
                    message = "示例公司:非法的应用名";
                    sToast = true;
                } else {
                    message = toast.getIvAn();
                    sToast = toast.getsIvAn();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            case INVALID_MODEL:
                if (toast == null) {
                    message = "示例公司:无效的模型文件";
                    sToast = true;
                } else {
                    message = toast.getIvM();
                    sToast = toast.getsIvM();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            case INVALID_PATH:
                if (toast == null) {
                    message = "示例公司:无效路径";
                    sToast = true;
                } else {
                    message = toast.getIvPath();
                    sToast = toast.getsIvPath();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            case INVALID_PACKAGE:
                if (toast == null) {
                    message = "示例公司:无效的包名";
                    sToast = true;
                } else {
                    message = toast.getIvPkg();
                    sToast = toast.getsIvPkg();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            case OVERDUE_LICENSE:
                if (toast == null) {
                    message = "示例公司:过期的证书";
                    sToast = true;
                } else {
                    message = toast.getOdLi();
                    sToast = toast.getsOdLi();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            case INVALID_LICENSE:
                if (toast == null) {
                    message = "示例公司:无效的证书";
                    sToast = true;
                } else {
                    message = toast.getIvLi();
                    sToast = toast.getsIvLi();
                }
                TiLog.logError(TAG, LOG_PRE + message);
                break;
            // Unknown codes leave message and sToast as they were. On a first call that re-logs
            // the initial text without a Toast; after an earlier call it repeats the earlier
            // message and its toast decision.
            default:
                TiLog.logError(TAG, LOG_PRE + message);
                break;
        }
        // Runs for every code, including unknown ones, and joins the native version with a
        // constant suffix.
        TiLog.logInfo(TAG, LOG_PRE + "version: " + JniMethod.version() + "-" + 40401);

        if (sToast) {
            // Toast must be shown from a thread with a Looper, so the Toast is posted to the main
            // looper; setCode itself may run on any thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Reads the message field when the Runnable runs, not when it is posted. A
                    // later setCode that runs before then changes the text shown.
                    Toast.makeText(TiSDK.getInstance().getContext(), message, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Only affects setCode calls made after it, because messages are picked inside setCode.
     */
    public void setToast(TiToast toast) {
        this.toast = toast;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
