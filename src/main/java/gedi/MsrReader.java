/*
 * Serves magnetic-stripe reads in one of two ways, chosen on each Read call. On an old device
 * image it reads the card synchronously through the device bridge; otherwise it hands out tracks
 * that CardInfoReceiver stored from a broadcast. The constructor registers that receiver, and
 * startCardReader launches a CardPollThread to open the reader. The track buffers and the three
 * per-track statuses are the shared state, and the lock keeps a buffer handover and a status
 * snapshot consistent.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.MsrBase;
import br.com.alvonia.gedi.enums.GEDI_MSR_e_Status;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_LastErrors;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_Tracks;

class MsrReader extends MsrBase {
    static final Logger log = Logger.getLogger(MsrReader.class.getName());
    GediBridge device;
    /**
     * Written by the broadcast receiver and cleared by takeTracks; null means there is no unread
     * swipe.
     */
    volatile GEDI_MSR_st_Tracks tracks;
    volatile GEDI_MSR_e_Status track1Status;
    volatile GEDI_MSR_e_Status track2Status;
    volatile GEDI_MSR_e_Status track3Status;
    /**
     * Guards tracks and the statuses against the receiver thread while they are replaced or read
     * together.
     */
    Object lock;
    BroadcastReceiver receiver;

    MsrReader(GediBridge device, Context context) {
        this.track1Status = GEDI_MSR_e_Status.NO_DATA;
        this.track2Status = GEDI_MSR_e_Status.NO_DATA;
        this.track3Status = GEDI_MSR_e_Status.NO_DATA;
        this.lock = new Object();
        this.receiver = new CardInfoReceiver(this);
        this.device = device;
        context.registerReceiver(this.receiver, new IntentFilter("com.wpos.cardinfo.callback"));
    }

    private void startPolling() {
        (new CardPollThread(this)).start();
    }

    /**
     * Hands each received swipe out only once, so a second call before the next broadcast returns
     * null.
     */
    private GEDI_MSR_st_Tracks takeTracks() throws GediException {
        synchronized(this.lock) {
            GEDI_MSR_st_Tracks result = this.tracks;
            this.tracks = null;
            return result;
        }
    }

    private GEDI_MSR_st_Tracks readTracks() throws GediException {
        byte[] buffer = new byte[1024];
        int[] length = new int[1];
        GEDI_MSR_st_Tracks result = null;

        try {
            // Return codes 0 and 2 count as a successful read. Code 1 resets the statuses to
            // NO_DATA, -101 throws, and any other code returns null with the statuses unchanged.
            int ret = this.device.readCard((byte)0, 4, 0, buffer, length, "F");
            if(ret != 0 && ret != 2) {
                if(ret == 1) {
                    this.track1Status = GEDI_MSR_e_Status.NO_DATA;
                    this.track2Status = GEDI_MSR_e_Status.NO_DATA;
                    this.track3Status = GEDI_MSR_e_Status.NO_DATA;
                    log.debug("Mag read. Error");
                } else if(ret == -101) {
                    log.debug("Mag read. Error(No Battery)");
                    throw new GediException(Ret.POWER_NO_BATTERY, "[MSR] MSR error ret=" + ret);
                }
            } else {
                this.track1Status = GEDI_MSR_e_Status.SUCCESS;
                this.track2Status = GEDI_MSR_e_Status.SUCCESS;
                this.track3Status = GEDI_MSR_e_Status.SUCCESS;
                log.debug("Mag read. len={}", Integer.valueOf(length[0]));
                // bytes 0..2 hold the track lengths, track data starts at offset 3
                result = new GEDI_MSR_st_Tracks();
                // For a buffer starting 2, 0, 1, track 1 is bytes 3 and 4, track 2 is empty and
                // ABSENT_TRACK, and track 3 is byte 5.
                result.abTk1Buf = new byte[buffer[0]];
                result.abTk2Buf = new byte[buffer[1]];
                result.abTk3Buf = new byte[buffer[2]];
                System.arraycopy(buffer, 3, result.abTk1Buf, 0, result.abTk1Buf.length);
                int offset = 3 + result.abTk1Buf.length;
                System.arraycopy(buffer, offset, result.abTk2Buf, 0, result.abTk2Buf.length);
                offset += result.abTk2Buf.length;
                System.arraycopy(buffer, offset, result.abTk3Buf, 0, result.abTk3Buf.length);
                if(result.abTk1Buf.length == 0) {
                    this.track1Status = GEDI_MSR_e_Status.ABSENT_TRACK;
                }

                if(result.abTk2Buf.length == 0) {
                    this.track2Status = GEDI_MSR_e_Status.ABSENT_TRACK;
                }

                if(result.abTk3Buf.length == 0) {
                    this.track3Status = GEDI_MSR_e_Status.ABSENT_TRACK;
                }
            }
        } catch (GediException e) {
            // The battery error propagates unchanged; any other exception is logged and yields a
            // null result.
            throw e;
        } catch (Exception e) {
            log.error("MSR read exception", e);
        }

        return result;
    }

    public GEDI_MSR_st_LastErrors LastErrorGet() throws GediException {
        // Snapshots the statuses under the lock so that all three come from the same receiver
        // update.
        synchronized(this.lock) {
            GEDI_MSR_st_LastErrors errors = new GEDI_MSR_st_LastErrors();
            errors.peTk1Err = this.track1Status;
            errors.peTk2Err = this.track2Status;
            errors.peTk3Err = this.track3Status;
            return errors;
        }
    }

    public GEDI_MSR_st_Tracks Read() throws GediException {
        return this.device.isImageVersionOld()?this.readTracks():this.takeTracks();
    }

    void startCardReader() {
        this.startPolling();
    }
}
