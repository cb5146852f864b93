/*
 * Retries openCloseCardReader every 500 ms until it returns 0. Exceptions, including an interrupt
 * during sleep, are only logged, so the thread ends only after a zero return.
 */
package gedi;

class CardPollThread2 extends Thread{

    final GediCardReader reader;

    CardPollThread2(GediCardReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        int retVal = -1;
        // Keep trying to open the card reader until it succeeds.
        do {
            try{
                sleep(500);
                retVal = reader.device.openCloseCardReader(2, 1);
            }
            catch(Exception e) {
                GediCardReader.log.debug("Error opening card reader.");
            }
        }
        while(retVal != 0);
    }

}
