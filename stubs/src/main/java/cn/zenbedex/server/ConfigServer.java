/*
 * Stand-in for the device-info SDK's config server (an outside service), on 127.0.0.1 only:
 * GET /config?...&s=<client public key>&sign=<md5 of the query> answers {"bk", "ck", "vk"}: its own
 * public key, the config from a data file (stubs/data/zenbedex-config.json) encrypted with the shared
 * key made the way CryptoUtil makes it, and the config's tag. A bad sign or key answers 400.
 */
package cn.zenbedex.server;

import cn.zenbedex.android.common.RequestSigner;
import cn.zenbedex.android.crypto.CryptoUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ConfigServer {
    private static final byte[] IV = "nicaiwohuiyongsa".getBytes(StandardCharsets.UTF_8);

    private final HttpServer server;
    private final JSONObject config;

    /** Port 0 takes any free port. */
    public ConfigServer(File dataFile, int port) throws Exception {
        config = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config", this::answer);
        server.start();
    }

    /** The config address, e.g. http://127.0.0.1:8731/config */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        int signAt = query == null ? -1 : query.lastIndexOf("&sign=");
        String clientKey = signAt < 0 ? null : param(query, "s");
        PublicKey publicKey = clientKey == null ? null : CryptoUtil.toPublicKey(Base64.getUrlDecoder().decode(clientKey));
        if (publicKey == null || !RequestSigner.md5(query.substring(0, signAt)).equals(query.substring(signAt + 6))) {
            send(exchange, 400, "{\"msg\":\"bad request\"}");
            return;
        }
        try {
            KeyPair own = CryptoUtil.generateKeyPair();
            byte[] shared = CryptoUtil.sharedKey(own.getPrivate(), publicKey);
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(shared, 0, 16), "AES"), new IvParameterSpec(IV));
            JSONObject plain = new JSONObject().put("ik", config.getJSONArray("ik"));
            JSONObject answer = new JSONObject()
                    .put("bk", Base64.getUrlEncoder().encodeToString(own.getPublic().getEncoded()))
                    .put("ck", Base64.getUrlEncoder().encodeToString(cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8))))
                    .put("vk", config.optString("vk"));
            send(exchange, 200, answer.toString());
        } catch (Exception e) {
            send(exchange, 500, "{\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
