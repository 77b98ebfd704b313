/*
 * Stand-in backend for the app's servers (account, version check, business, HYJ/HYX, IM, telephony,
 * OSS uploads, IM relay, socket), on this machine only. JDK plus org.json; state lives in memory,
 * seeded from stubs/backend/seed.json. Start: Backend.start(port) (tests, launcher) or main().
 */
package com.dradenor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    public static final String HOST = "127.0.0.1";
    private static Backend running;

    public final int port;
    public final String base;
    public final JSONObject data;
    private final HttpServer server;
    final SocketServer socket;
    final Map<String, byte[]> files = new HashMap<>();
    private final Account account = new Account(this);
    private final Business business = new Business(this);

    /** The port of HYJ_BACKEND (default 18080), the address the native config points the app at. */
    public static int defaultPort() throws Exception {
        String b = System.getProperty("hyj.backend", System.getenv("HYJ_BACKEND"));
        if (b == null || b.isEmpty()) return 18080;
        return Integer.parseInt(b.replaceAll(".*:(\\d+).*", "$1"));
    }

    /** Starts the backend once per JVM; later calls return the running one (its data reset). */
    public static synchronized Backend start(int port) throws Exception {
        if (running == null) {
            running = new Backend(port);
        } else {
            running.reset();
        }
        return running;
    }

    private Backend(int port) throws Exception {
        this.port = port;
        this.base = "http://" + HOST + ":" + port;
        this.data = new JSONObject();
        reset();
        socket = new SocketServer(this, port + 1);
        server = HttpServer.create(new InetSocketAddress(HOST, port), 50);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
    }

    /** Reloads the seed data: every test starts from the same store. */
    public synchronized void reset() throws Exception {
        String seed = System.getProperty("hyj.seed", "stubs/backend/seed.json");
        JSONObject fresh = new JSONObject(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8));
        for (java.util.Iterator<String> it = data.keys(); it.hasNext(); ) {
            it.next();
            it.remove();
        }
        for (java.util.Iterator<String> it = fresh.keys(); it.hasNext(); ) {
            String k = it.next();
            data.put(k, fresh.get(k));
        }
        files.clear();
        ImRelay.reset();
        Account.reset();
        // the work notices waiting for a user (from outside the app) lie in the user's box, as offline messages do
        JSONArray notices = table("workNotices");
        for (int i = 0; i < notices.length(); i++) {
            JSONObject n = notices.getJSONObject(i);
            Im.notice(this, n.getString("userId"), n.getString("subBusinessType"), n.optString("msgTitle"), n.optString("msgText"), n.getJSONObject("appParameter"));
        }
    }

    public JSONArray table(String name) throws Exception {
        JSONArray t = data.optJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            data.put(name, t);
        }
        return t;
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = new HashMap<>();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            byte[] bytes = read(ex.getRequestBody());
            String body = new String(bytes, StandardCharsets.UTF_8);
            log("-> " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + abbreviate(body));
            String reply;
            String type = "application/json;charset=UTF-8";
            synchronized (this) {
                if (path.startsWith("/tim/file/") && "GET".equals(ex.getRequestMethod())) {
                    byte[] f = ImRelay.file(path);
                    send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "application/octet-stream");
                    return;
                } else if (path.startsWith("/tim/")) {
                    reply = ImRelay.handle(path, body);
                } else if ("PUT".equals(ex.getRequestMethod())) {
                    // OSS object upload, path style: /<bucket>/<key>
                    files.put(path, bytes);
                    reply = "";
                } else if (files.containsKey(path)) {
                    send(ex, 200, files.get(path), "application/octet-stream");
                    return;
                } else if (path.equals("/version")) {
                    reply = account.version(new JSONObject(body)).toString();
                } else if (path.equals("/account") && !Tel.accountOp(query.get("type"))) {
                    reply = account.handle(query.get("type"), body.isEmpty() ? new JSONObject() : new JSONObject(body)).toString();
                } else {
                    reply = business.handle(path, query, ex.getRequestHeaders().getFirst("qfyAcctId"), ex.getRequestHeaders().getFirst("entpId"), body);
                }
            }
            if (reply == null) {
                send(ex, 404, "{}".getBytes(StandardCharsets.UTF_8), type);
                return;
            }
            log("<- " + abbreviate(reply));
            send(ex, 200, reply.getBytes(StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
            } catch (Exception ignored) {
            }
        }
    }

    private static void send(HttpExchange ex, int code, byte[] out, String type) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String abbreviate(String s) {
        return s.length() > 600 ? s.substring(0, 600) + "..." : s;
    }

    static void log(String s) {
        if (Boolean.parseBoolean(System.getProperty("hyj.backend.log", "true"))) System.out.println("[backend] " + s);
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : defaultPort());
        System.out.println("stand-in backend on " + b.base + ", socket on " + HOST + ":" + (b.port + 1));
    }
}
