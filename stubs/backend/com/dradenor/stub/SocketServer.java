/*
 * Stand-in for the company's long-connection server (tfUrl "host:port"): one JSON message a line;
 * lines from the app other than heartbeats are AES/ECB encrypted with the AES key, then Base64.
 * Answers login (refused unless its sign is sha256("MOBILE" + a time within 5 minutes + the user's tfKey)) and
 * heartbeat (unless a test switched heartbeats off), and keeps the app's log-upload reports (logUploads: the object must be in the bucket);
 * push() sends a server message (call, connClose, otehrLogin, logUpload ...).
 */
package com.dradenor.stub;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SocketServer {

    private static SocketServer instance;
    private final Backend backend;
    private final List<Conn> conns = new ArrayList<>();
    /** Whether heartbeats are answered (off: the link looks dead to the app). */
    public volatile boolean heartbeats = true;
    /** Every message the app sent, decrypted, in order. */
    public final List<JSONObject> received = new ArrayList<>();

    class Conn {
        Socket socket;
        String connId;
        String acctId;
    }

    SocketServer(Backend backend, int port) throws Exception {
        this.backend = backend;
        instance = this;
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(Backend.HOST));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    new Thread(() -> serve(s)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "socket-server");
        t.setDaemon(true);
        t.start();
    }

    /** The running server (tests push through it). */
    public static SocketServer get() {
        return instance;
    }

    /** Whether the login's sign is the user's: sha256("MOBILE" + yyyyMMddHHmmss + tfKey) of a time within 5 minutes. */
    private boolean signed(JSONObject l) throws Exception {
        JSONObject u = Business.findBy(backend, "users", "qfyAcctId", l.optString("qfyAcctId"));
        if (u == null) return false;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        for (long t = now - 300000; t <= now + 300000; t += 1000) {
            if (Account.sha256("MOBILE" + f.format(new java.util.Date(t)) + u.optString("tfKey", "local-tf-key")).equals(l.optString("sign"))) return true;
        }
        return false;
    }

    static String key() throws Exception {
        String v = System.getenv("HYJ_AES_KEY");
        return v == null || v.isEmpty() ? "local-aes-key-16" : v;
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Arrays.copyOf(key().getBytes(StandardCharsets.UTF_8), 16), "AES"));
        return c;
    }

    private void serve(Socket s) {
        Conn conn = new Conn();
        conn.socket = s;
        synchronized (conns) {
            conns.add(conn);
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String text = line.startsWith("{") ? line
                        : new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(line)), StandardCharsets.UTF_8);
                JSONObject m = new JSONObject(text);
                Backend.log("socket -> " + text);
                synchronized (received) {
                    received.add(m);
                }
                if (m.has("login")) {
                    JSONObject l = m.getJSONObject("login");
                    if (!signed(l)) {
                        write(conn, new JSONObject().put("login", new JSONObject().put("code", "SIGN_ERR").put("desc", "签名错误")));
                        continue;
                    }
                    conn.acctId = l.optString("qfyAcctId");
                    conn.connId = "conn-" + System.nanoTime();
                    write(conn, new JSONObject().put("login", new JSONObject().put("code", "_SUCCESS").put("connId", conn.connId)));
                } else if (m.has("xt") && heartbeats) {
                    write(conn, new JSONObject().put("xt", new JSONObject().put("code", "_SUCCESS")));
                } else if (m.has("logUpload") && conn.connId != null) {
                    JSONObject u = m.getJSONObject("logUpload");
                    synchronized (backend) {
                        for (java.util.Map.Entry<String, byte[]> f : backend.files.entrySet()) {
                            if (f.getKey().endsWith("/" + u.optString("logName"))) {
                                backend.table("logUploads").put(new JSONObject().put("acctId", conn.acctId).put("logServCode", u.optString("logServCode"))
                                        .put("logName", u.optString("logName")).put("size", f.getValue().length));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Backend.log("socket closed: " + e);
        }
        synchronized (conns) {
            conns.remove(conn);
        }
    }

    private void write(Conn c, JSONObject m) throws Exception {
        String line = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(m.toString().getBytes(StandardCharsets.UTF_8)));
        synchronized (c) {
            OutputStream out = c.socket.getOutputStream();
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    /** Sends {type:{connId, ...fields}} to every connection of the account; returns how many got it. */
    public int push(String acctId, String type, JSONObject fields) throws Exception {
        int n = 0;
        synchronized (conns) {
            for (Conn c : conns) {
                if (c.connId != null && (acctId == null || acctId.equals(c.acctId))) {
                    write(c, new JSONObject().put(type, new JSONObject(fields.toString()).put("connId", c.connId)));
                    n++;
                }
            }
        }
        return n;
    }

    /** Drops every connection (a server restart, as the app sees it). */
    public void dropAll() throws Exception {
        synchronized (conns) {
            for (Conn c : conns) c.socket.close();
        }
    }
}
