/*
 * Sends JSON POST requests on a shared five-thread pool and reports each outcome through a
 * callback. requestEncryptKey builds the licence body and passes it to post, which queues doPost.
 * doPost writes the body, checks the status code and, on success, reads the reply with readStream.
 * Callbacks run on a pool thread, not on the caller's thread.
 */
package cn.lanratra.sdk.net;

import cn.lanratra.sdk.common.TiLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuthClient {

    private final String TAG = "TiNet";

    /**
     * Address of the licence server; the request path is added to it.
     */
    public static String authUrl = "http://203.0.113.10:2000";

    /**
     * Any non-200 status or any exception leads to onError, while onSuccess receives the whole
     * response body; onFinish follows either of them.
     */
    public interface AuthCallback {
        void onSuccess(String response);

        void onError();

        void onFinish();
    }

    /**
     * Up to five requests run at once; any further requests wait in the executor's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);

    private AuthClient() {

    }

    private static AuthClient instance = new AuthClient();

    public synchronized static AuthClient getInstance() {
        return instance;
    }

    public void requestEncryptKey(String license, final AuthCallback callback) {
        final String url = authUrl + "/api/v1/auth/getEncryptKey";
        // JSONObject.quote escapes the licence into a JSON string literal, so abc becomes
        // {"license":"abc"}.
        final String body = "{\"license\":" + JSONObject.quote(license) + "}";
        post(url, body, callback);
    }

    public void post(final String url, final String body, final AuthCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doPost(url, body, callback);
            }
        });
    }

    private void doPost(String url, String body, AuthCallback callback) {
        try {
            URL urlConnection = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
            // Only the connect step is bounded, to 3000 ms.
            connection.setConnectTimeout(3000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("charset", "UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            OutputStream output = connection.getOutputStream();
            output.write(body.getBytes("UTF-8"));
            output.flush();
            output.close();
            int code = connection.getResponseCode();
            TiLog.logInfo(TAG, code);
            // Only HTTP 200 counts as success, so a 201 or 204 reply also goes to onError.
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream input = connection.getInputStream();
                callback.onSuccess(readStream(input));
                callback.onFinish();
            } else {
                callback.onError();
                callback.onFinish();
            }
        } catch (Exception e) {
            TiLog.logError(TAG, "failed connect to auth server after 3000ms,check your net status!");
            callback.onError();
            callback.onFinish();
        }
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
     * platform default charset through ByteArrayOutputStream.toString().
     */
    private String readStream(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte buffer[] = new byte[1024];
        int lens;
        while ((lens = input.read(buffer)) != -1) {
            output.write(buffer, 0, lens);
        }
        input.close();
        String response = output.toString();
        output.close();
        return response;
    }

}
