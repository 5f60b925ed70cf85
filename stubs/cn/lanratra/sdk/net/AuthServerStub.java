package cn.lanratra.sdk.net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the licence server that AuthClient.requestEncryptKey posts to, which cannot be had
 * here. It listens on a free port of 127.0.0.1 and refuses every licence: each POST to
 * /api/v1/auth/getEncryptKey is answered with code 22002, which TiSDK.init turns into
 * INVALID_LICENSE. Point AuthClient.authUrl at getUrl() to use it.
 */
public class AuthServerStub {

    private final HttpServer server;

    public AuthServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v1/auth/getEncryptKey", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream input = exchange.getRequestBody();
                while (input.read() != -1) {
                    // the licence in the request is not looked at: every one is refused
                }
                byte[] reply = "{\"code\":22002,\"body\":\"{}\"}".getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? 200 : 405, reply.length);
                OutputStream output = exchange.getResponseBody();
                output.write(reply);
                output.close();
            }
        });
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
