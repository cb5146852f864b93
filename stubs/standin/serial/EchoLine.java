// Stand-in for the device at the far end of a terminal's serial line: it sends back every byte it receives.
package standin.serial;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class EchoLine {
    private final ByteArrayOutputStream echoed = new ByteArrayOutputStream();

    public synchronized void send(byte[] data) {
        echoed.write(data, 0, data.length);
        // Echoed bytes can be read at once, with none of the transmission delay of a real serial
        // line.
        notifyAll();
    }

    /** Up to maxLength bytes of the echo, waiting up to timeoutMillis for the first; empty when none came. */
    public synchronized byte[] recv(int maxLength, int timeoutMillis) {
        if (echoed.size() == 0) {
            try {
                wait(Math.max(1, timeoutMillis));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] all = echoed.toByteArray();
        int n = Math.min(maxLength, all.length);
        echoed.reset();
        echoed.write(all, n, all.length - n);
        return Arrays.copyOf(all, n);
    }

    /** Ends a wait in recv. */
    public synchronized void cancel() {
        notifyAll();
    }

    public synchronized void clear() {
        echoed.reset();
    }
}
