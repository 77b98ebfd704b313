package com.raltenex.library_tel.sip;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the pjsip (pjsua2) SIP stack and for the SIP server (registrar and proxy) it talks
 * to; neither exists on this machine. It keeps pjsua2's shape in small: an endpoint on a local port
 * (libCreate/libDestroy), accounts that REGISTER and report the status code, calls that go
 * CALLING -> CONFIRMED -> DISCONNECTED, and a recorder that writes the call's audio to a WAV file.
 * The "server" accepts a REGISTER that has an address, a user and a password (200; 408 without an
 * address, 401 without credentials), answers a call to a number of digits after ring_ms (404 for
 * anything else) and hangs up after talk_ms. Events arrive on the main looper, like a pjsua2
 * callback handed to the UI thread, so a paused Robolectric looper drives them.
 */
public class SipStandIn {
    // pjsip_inv_state values
    public static final int STATE_CALLING = 1;
    public static final int STATE_CONFIRMED = 5;
    public static final int STATE_DISCONNECTED = 6;

    // Behaviour of the far end; tests may change these.
    public static long reg_ms = 200;
    public static long ring_ms = 2000;
    public static long talk_ms = 5000;
    public static boolean answer = true;

    private static Handler handler;
    private static int local_port = 0;
    private static final List<Account> accounts = new ArrayList<>();
    private static final List<Call> calls = new ArrayList<>();

    public interface Listener {
        void onRegState(Account account, int code);

        void onCallState(Call call, int state, int code);
    }

    public static class Account {
        public final String user, password, host;
        public final int port;
        private final Listener listener;
        private int code = 100;//100 = REGISTER sent, no answer yet

        Account(String user, String password, String host, int port, Listener listener) {
            this.user = user;
            this.password = password;
            this.host = host;
            this.port = port;
            this.listener = listener;
        }

        public int getCode() {
            return code;
        }
    }

    public static class Call {
        public final Account account;
        public final String dest;
        private final Listener listener;
        private int state = STATE_CALLING;
        private long time_confirm = 0;
        private File record;

        Call(Account account, String dest, Listener listener) {
            this.account = account;
            this.dest = dest;
            this.listener = listener;
        }

        public int getState() {
            return state;
        }
    }

    /** Creates the endpoint with its UDP transport on localPort. */
    public static void libCreate(int localPort) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        local_port = localPort;
    }

    public static boolean isCreated() {
        return local_port != 0;
    }

    /** Hangs up every call, drops every account and closes the endpoint. */
    public static void libDestroy() {
        for (Call call : new ArrayList<>(calls)) hangup(call);
        for (Account account : new ArrayList<>(accounts)) removeAccount(account);
        local_port = 0;
    }

    /** Adds an account and sends its REGISTER; the status code comes back through onRegState. */
    public static Account addAccount(String user, String password, String host, int port, Listener listener) {
        if (!isCreated()) throw new IllegalStateException("libCreate first");
        final Account account = new Account(user, password, host, port, listener);
        accounts.add(account);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!accounts.contains(account)) return;
                if (empty(account.host) || account.port <= 0) account.code = 408;
                else if (empty(account.user) || empty(account.password)) account.code = 401;
                else account.code = 200;
                account.listener.onRegState(account, account.code);
            }
        }, reg_ms);
        return account;
    }

    /** Unregisters the account (REGISTER with expires 0). */
    public static void removeAccount(Account account) {
        accounts.remove(account);
        account.code = 0;
    }

    /** Sends an INVITE to dest through the account's server. */
    public static Call makeCall(Account account, String dest, Listener listener) {
        final Call call = new Call(account, dest, listener);
        calls.add(call);
        if (account.code != 200 || !dest.matches("\\+?[0-9]{3,}")) {
            final int code = account.code != 200 ? 503 : 404;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    end(call, code);
                }
            });
            return call;
        }
        listener.onCallState(call, STATE_CALLING, 100);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (call.state != STATE_CALLING) return;
                if (!answer) {
                    end(call, 480);
                    return;
                }
                call.state = STATE_CONFIRMED;
                call.time_confirm = SystemClock.elapsedRealtime();
                call.listener.onCallState(call, STATE_CONFIRMED, 200);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        end(call, 200);//far end sends BYE
                    }
                }, talk_ms);
            }
        }, ring_ms);
        return call;
    }

    /** Records the call's audio into file (8 kHz 16-bit mono WAV) from answer to hang-up. */
    public static void recordTo(Call call, File file) {
        call.record = file;
    }

    /** Local hang-up (BYE, or CANCEL before answer). */
    public static void hangup(Call call) {
        end(call, call.state == STATE_CONFIRMED ? 200 : 487);
    }

    private static void end(Call call, int code) {
        if (call.state == STATE_DISCONNECTED) return;
        if (call.state == STATE_CONFIRMED && call.record != null) {
            write_wav(call.record, SystemClock.elapsedRealtime() - call.time_confirm);
        }
        call.state = STATE_DISCONNECTED;
        calls.remove(call);
        call.listener.onCallState(call, STATE_DISCONNECTED, code);
    }

    // The far end of this stand-in sends no sound, so the recording is silence of the call's length.
    private static void write_wav(File file, long ms) {
        int data = (int) (Math.max(ms, 0) * 16);//8000 samples/s * 2 bytes
        byte[] head = new byte[44];
        put(head, 0, "RIFF");
        le(head, 4, 36 + data, 4);
        put(head, 8, "WAVEfmt ");
        le(head, 16, 16, 4);
        le(head, 20, 1, 2);
        le(head, 22, 1, 2);
        le(head, 24, 8000, 4);
        le(head, 28, 16000, 4);
        le(head, 32, 2, 2);
        le(head, 34, 16, 2);
        put(head, 36, "data");
        le(head, 40, data, 4);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(head);
            out.write(new byte[data]);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void put(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) b[off + i] = (byte) s.charAt(i);
    }

    private static void le(byte[] b, int off, int v, int n) {
        for (int i = 0; i < n; i++) b[off + i] = (byte) (v >> (8 * i));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
