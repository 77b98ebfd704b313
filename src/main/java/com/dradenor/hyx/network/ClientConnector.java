/*
 * Keeps one TCP connection to ip:port on which each message is a single line. The constructor
 * starts a thread that connects and then reads lines in a loop. Each line is either plain JSON
 * starting with "{" or Base64 AES text decrypted with key. Every message goes to the handler as
 * what 1000 and to the listener's onReceiveData. Outgoing lines pass through a single-thread
 * executor, so writes from any thread are serialized. disconnect closes the socket, which ends the
 * read loop, and shuts down the executor, so an instance cannot reconnect.
 */
package com.dradenor.hyx.network;

import android.os.Handler;
import android.os.Message;

import com.raltenex.sdk.common.Base64;
import com.raltenex.sdk.common.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 长链接: 每条消息一行; send 的内容用 key 做 AES 加密后 Base64, send_unencode 为明文(心跳)。
 * 收到的消息解密后以 what=1000 交给 handler; 心跳回应更新 time_xt。
 */
public class ClientConnector {

    public interface ConnectLinstener {
        void onReceiveData(String data);

        void onDisConnect();

        void onConnect();
    }

    /**
     * Time in milliseconds of the last received message whose text contains "xt" in quotes. It
     * stays 0 until the first one arrives and is written by the reader thread.
     */
    public long time_xt = 0;
    public String connId = "";

    private final String ip;
    private final int port;
    private final String key;
    private final Handler handler;
    private ConnectLinstener linstener;
    private Socket socket;
    private OutputStream out;
    /**
     * Volatile because the reader thread, disconnect and callers of isconnect all touch these
     * flags from different threads.
     */
    private volatile boolean connected = false, closed = false;
    /**
     * One thread keeps lines in the order they were sent and keeps socket I/O off the caller's
     * thread.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    public ClientConnector(String ip, int port, String key, Handler handler) {
        this.ip = ip;
        this.port = port;
        this.key = key;
        this.handler = handler;
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler_connect();
            }
        }).start();
    }

    public void setOnConnectLinstener(ConnectLinstener linstener) {
        this.linstener = linstener;
    }

    private void handler_connect() {
        try {
            // Checking closed and creating the socket under the same lock as disconnect means an
            // early disconnect stops the connect. A later disconnect closes the socket, so connect
            // fails.
            synchronized (this) {
                if (closed) return;
                socket = new Socket();
            }
            // Failing to connect within 10 s lands in the catch and then in the disconnect path
            // below.
            socket.connect(new InetSocketAddress(ip, port), 10000);
            out = socket.getOutputStream();
            connected = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // closed is checked again when the post runs, so onConnect is skipped if
                    // disconnect happened in between.
                    if (linstener != null && !closed) linstener.onConnect();
                }
            });
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                // A line that fails to decrypt throws out of the loop and ends the connection.
                final String content = line.startsWith("{") ? line : decode(line);
                // This is a text match, not a JSON parse.
                if (content.contains("\"xt\"")) {
                    time_xt = System.currentTimeMillis();
                }
                // Each message is delivered twice: as Message obj to the handler, and to the
                // listener if one is set when the post runs.
                Message msg = handler.obtainMessage(1000, content);
                handler.sendMessage(msg);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (linstener != null) linstener.onReceiveData(content);
                    }
                });
            }
        } catch (Exception e) {
            Utils.println("长链接异常：" + e);
        }
        // Read before disconnect sets closed. onDisConnect therefore fires only when the loop
        // ended by itself, not after a caller's disconnect.
        boolean wasOpen = !closed;
        disconnect();
        if (wasOpen) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (linstener != null) linstener.onDisConnect();
                }
            });
        }
    }

    private Cipher cipher(int mode) throws Exception {
        // A new Cipher is made on each call, because Cipher objects are not thread-safe and encode
        // and decode run on different threads.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are cut or zero-padded to 16 bytes for AES-128. A 10-byte key gets
        // 6 zero bytes, and a 20-byte key loses its last 4.
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes("UTF-8"), 16), "AES"));
        return cipher;
    }

    private String encode(String json) throws Exception {
        // Line breaks are stripped, because one inside the text would split the message across two
        // lines.
        return Base64.encode(cipher(Cipher.ENCRYPT_MODE).doFinal(json.getBytes("UTF-8"))).replace("\n", "").replace("\r", "");
    }

    private String decode(String line) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(line)), "UTF-8");
    }

    /**
     * type: 消息类型("login" 或 null), 仅用于日志
     */
    public void send(String type, String json) {
        try {
            // If encryption fails the message is logged and dropped, and nothing is queued.
            write(encode(json));
        } catch (Exception e) {
            Utils.println("长链接发送失败：" + type + " " + e);
        }
    }

    public void send_unencode(String json) {
        write(json);
    }

    private void write(final String line) {
        try {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // out stays null until connect succeeds, so lines sent earlier are dropped
                    // without an error.
                    if (out != null) {
                        out.write((line + "\n").getBytes("UTF-8"));
                        out.flush();
                    }
                } catch (Exception e) {
                    Utils.println("长链接发送失败：" + e);
                }
            }
        });
        } catch (RejectedExecutionException e) {
            Utils.println("长链接发送失败：" + e);
        }
    }

    public boolean isconnect() {
        return connected && !closed;
    }

    public void disconnect() {
        synchronized (this) {
            closed = true;
            connected = false;
        }
        try {
            // Closing the socket unblocks readLine in the reader thread, which then exits its
            // loop.
            if (socket != null) socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Already-queued writes still run but fail on the closed socket and are logged.
        sender.shutdown();
    }
}
