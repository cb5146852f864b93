/*
 * Sleeps the calling thread for the given milliseconds, printing the stack trace instead of
 * propagating an interrupt.
 */
package br.com.priritix.tectoysallmodules;

public abstract class SleepUtil {
    public static void sleep(final int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
