/*
 * Retries opening the card reader through the reader's device every half second until the call
 * returns 0, then exits; a thrown exception is logged and the loop tries again.
 */
package gedi;

class CardPollThread extends Thread {
    final MsrReader reader;

    CardPollThread(MsrReader reader) {
        this.reader = reader;
    }

    public void run() {
        int ret = -1;

        do {
            try {
                ret = this.reader.device.openCloseCardReader(4, 1);
                sleep(500L);
            } catch (Exception e) {
                MsrReader.log.debug("Error opening card reader.");
            }
        } while(ret != 0);

    }
}
