/*
 * Parses a card broadcast into the owning MsrReader's shared track buffers and per-track statuses,
 * which that reader later hands out through Read and LastErrorGet. Only broadcasts whose first
 * byte is 2 are handled. The track buffers and statuses are replaced together under the reader's
 * lock. Any exception is printed and leaves the previous state in place.
 */
package gedi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.alvonia.gedi.enums.GEDI_MSR_e_Status;
import br.com.alvonia.gedi.structs.GEDI_MSR_st_Tracks;

import java.util.Arrays;

class CardInfoReceiver extends BroadcastReceiver {
    final MsrReader reader;

    CardInfoReceiver(MsrReader reader) {
        this.reader = reader;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            String cardInfo = intent.getStringExtra("cardInfo");
            byte[] data = ByteUtil2.toBytes(cardInfo);
            MsrReader.log.debug("Received card broadcast. Type: " + data[0]);
            // Broadcasts with any other type byte are only logged, leaving tracks and statuses
            // untouched.
            if(data[0] == 2) {
                // bytes 2..4 hold the track lengths, track data starts at offset 5
                if(data[2] + data[3] + data[4] > data.length - 5) {
                    // When the declared lengths exceed the bytes after the five-byte header, all
                    // three tracks are marked UNKNOWN_CHAR and the old tracks object is kept; for
                    // example, lengths 3, 0 and 2 need at least 10 bytes.
                    this.reader.track1Status = GEDI_MSR_e_Status.UNKNOWN_CHAR;
                    this.reader.track2Status = GEDI_MSR_e_Status.UNKNOWN_CHAR;
                    this.reader.track3Status = GEDI_MSR_e_Status.UNKNOWN_CHAR;
                    MsrReader.log.info("Received card broadcast. Wrong length.");
                    return;
                }

                synchronized(this.reader.lock) {
                    this.reader.tracks = new GEDI_MSR_st_Tracks();
                    this.reader.track1Status = GEDI_MSR_e_Status.SUCCESS;
                    this.reader.track2Status = GEDI_MSR_e_Status.SUCCESS;
                    this.reader.track3Status = GEDI_MSR_e_Status.SUCCESS;
                    // With lengths 3, 0 and 2, track 1 is data[5..8), track 2 is empty and track 3
                    // is data[8..10); data[1] is never read.
                    this.reader.tracks.abTk1Buf = Arrays.copyOfRange(data, 5, data[2] + 5);
                    int offset = data[2] + 5;
                    this.reader.tracks.abTk2Buf = Arrays.copyOfRange(data, offset, data[3] + offset);
                    offset += data[3];
                    this.reader.tracks.abTk3Buf = Arrays.copyOfRange(data, offset, data[4] + offset);
                    // An empty slice marks that track ABSENT_TRACK while the others stay SUCCESS.
                    if(this.reader.tracks.abTk1Buf.length == 0) {
                        this.reader.track1Status = GEDI_MSR_e_Status.ABSENT_TRACK;
                    }

                    if(this.reader.tracks.abTk2Buf.length == 0) {
                        this.reader.track2Status = GEDI_MSR_e_Status.ABSENT_TRACK;
                    }

                    if(this.reader.tracks.abTk3Buf.length == 0) {
                        this.reader.track3Status = GEDI_MSR_e_Status.ABSENT_TRACK;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
