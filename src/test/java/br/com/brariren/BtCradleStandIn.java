/*
 * Plays the printer cradle on the far side of a Robolectric Bluetooth socket. A daemon thread
 * reads everything the app writes, appends it to a shared buffer and answers each 3-byte command
 * on the socket's input feeder. Tests read the buffer through bytes() and may change status, mac,
 * sn and pn while the thread runs.
 */
package br.com.brariren;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The far end of the Bluetooth printer link (the printer in its cradle), on Robolectric's socket
 * streams: keeps every byte it receives and answers the 3-byte cradle commands 0x23 cmd 0x01 and
 * the status query 0x23 0xBB 0x00: MAC (0x66), serial (0x77) and part number (0xAA) of the cradle.
 */
public final class BtCradleStandIn {
    /**
     * Written by the reader thread and read by the test, so every access locks on the buffer
     * itself.
     */
    public final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** Status byte of the printer: bit 1 no paper, bit 0 too hot, bit 4 busy. */
    public volatile int status;
    public String mac = "00:11:22:AA:BB:CC";
    public String sn = "CRADLE0001";
    public String pn = "PN-CRADLE-2";

    public BtCradleStandIn(BluetoothSocket socket) {
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        Thread t = new Thread(() -> {
            byte[] buf = new byte[4096];
            int n;
            try {
                // The loop ends when read returns -1 or 0, or when the link closes with an
                // IOException.
                while ((n = fromApp.read(buf)) > 0) {
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                    // Only a read of exactly 3 bytes starting with 0x23 is answered; a command
                    // split across reads or merged with other bytes is only recorded.
                    if (n == 3 && buf[0] == 0x23) answer(buf[1], buf[2], toApp);
                }
            } catch (IOException ignored) {
                // the link closed
            }
        }, "bt-cradle");
        // Daemon, so a reader still blocked on the socket does not keep the JVM running.
        t.setDaemon(true);
        t.start();
    }

    private void answer(byte cmd, byte arg, OutputStream toApp) throws IOException {
        byte[] reply;
        if (cmd == (byte) 0xBB) {
            reply = new byte[]{0x23, (byte) 0xBB, (byte) status};
        } else if (cmd == 0x66 || cmd == 0x77 || cmd == (byte) 0xAA) {
            byte[] v = (cmd == 0x66 ? mac : cmd == 0x77 ? sn : pn).getBytes();
            reply = new byte[4 + v.length];
            reply[0] = 0x23;
            reply[1] = cmd;
            reply[2] = 0x01;
            // The length byte counts the value plus one: "CRADLE0001" has 10 bytes, so the reply
            // is 14 bytes with 11 in reply[3].
            reply[3] = (byte) (v.length + 1);
            System.arraycopy(v, 0, reply, 4, v.length);
        } else {
            // Any other command is answered with 0x23, the command and 0x00.
            reply = new byte[]{0x23, cmd, 0x00};
        }
        toApp.write(reply);
        toApp.flush();
    }

    /**
     * Returns a copy taken under the lock, so later bytes from the reader thread do not change it.
     */
    public byte[] bytes() {
        synchronized (received) {
            return received.toByteArray();
        }
    }
}
