/*
 * Keeps calling openCloseCardReader(1, 1) on the manager's wpos from a background thread, sleeping
 * 500 ms after each attempt; exceptions are logged and retried, and the loop ends once the call
 * returns 0.
 */
package gedi;

class CardReaderOpener extends Thread {
    final SmartCardImpl manager;

    CardReaderOpener(SmartCardImpl pGediSmartCard) {
        this.manager = pGediSmartCard;
    }

    @Override
    public void run() {
        int ret = -1;

        // Retry until the card reader opens.
        do {
            try {
                ret = this.manager.wpos.openCloseCardReader(1, 1);
                Thread.sleep(500L);
            } catch (Exception e) {
                SmartCardImpl.LOG.debug("Error opening card reader.");
            }
        } while(ret != 0);

    }
}
