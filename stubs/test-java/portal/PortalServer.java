/*
 * Stand-in for the member portal (www.sample-portal.example, /api/member/...) and the config host
 * (cfg.example), which can't be reached here. One HttpServer on 127.0.0.1; useAsProxy() points the
 * JVM's HTTP proxy at it, so the app's own URLs reach it unchanged. Accounts are kept in memory;
 * the portal's data is 3DES/CBC with the key and IV that sdkMger.initSdk passes to the app.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class PortalServer implements HttpHandler {
    private static final String KEY = "XaYxRRdAZ2y8q+XNlaiPwtm7/ERrtR4/";
    private static final String IV = "n7jFhll2Dw8=";
    private static final Map<String, String> CONFIG = new HashMap<String, String>();

    static {
        CONFIG.put("/serverCfg.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<servers>\n"
                + "  <server id=\"1\" name=\"Abyss\" host=\"s1.cfg.example\" port=\"8001\"/>\n"
                + "  <server id=\"2\" name=\"Inferno\" host=\"s2.cfg.example\" port=\"8001\"/>\n</servers>\n");
        CONFIG.put("/x1/zoneCfgEN.xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<zones>\n"
                + "  <zone id=\"1\" name=\"Europe\" servers=\"1,2\"/>\n</zones>\n");
    }

    private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
    private final HttpServer server;

    public PortalServer() throws IOException {
        // Port 0 makes the system pick a free loopback port, so useAsProxy reads the real port
        // back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void addAccount(String account, String password) {
        accounts.put(account, password);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        System.out.println("[server] GET " + uri);
        if ("cfg.example".equals(uri.getHost()) && CONFIG.containsKey(path)) {
            answer(exchange, 200, CONFIG.get(path));
        } else if (path.startsWith("/api/member/")) {
            answer(exchange, member(path.substring("/api/member/".length()), uri.getRawQuery()), null);
        } else {
            answer(exchange, 404, null);
        }
    }

    private int member(String action, String query) {
        JSONObject data;
        try {
            // A missing data parameter, bad Base64, a wrong key or non-JSON text all end here as
            // 400.
            data = new JSONObject(decrypt(param(query, "data")));
        } catch (Exception e) {
            return 400;
        }
        String account = data.optString("Account");
        String password = data.optString("Password");
        if ("registration".equals(action)) {
            // Registration never overwrites: an account already held gives 409 and keeps its old
            // password.
            return accounts.putIfAbsent(account, password) == null ? 200 : 409;
        }
        boolean known = password.equals(accounts.get(account));
        if ("login".equals(action)) {
            // A login with Source "Facebook" gets 200 for any account and password.
            return "Facebook".equals(data.optString("Source")) || known ? 200 : 404;
        }
        if ("change-password".equals(action) && known) {
            accounts.put(account, data.optString("NewPassword"));
            return 200;
        }
        return 404;
    }

    private static String param(String query, String name) throws Exception {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    private static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(KEY), "DESede"),
                new IvParameterSpec(Base64.getDecoder().decode(IV)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
