/*
 * Implements the SLE4442 memory card interface over a Sunmi ReadCardOptV2 reader, turning each
 * RemoteException into GENERIC_ERROR. openSP starts an asynchronous card check whose callback
 * receives this object. resetSP restarts that check and blocks until the data field is non-empty
 * or 120 s pass. Reads and writes go straight to the reader's SLE calls, while setSlotSP and the
 * protected-memory methods do nothing.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.icc.SPICardSle4442;
import br.com.calmeza.icc.SPSle4442Exception;
import br.com.calmeza.icc.enums.ESle4442SP;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class SunmiSle4442Card implements SPICardSle4442 {

	public final ReadCardOptV2 reader;
	/**
	 * An empty string means no answer has arrived; both construction and closeSP set it to empty.
	 */
	public String data;

	public SunmiSle4442Card(ReadCardOptV2 reader) {
		this.reader = reader;
		this.data = "";
	}

	@Override
	public final void closeSP() throws SPSle4442Exception {
		try {
			reader.cardOff(AidlConstants.CardType.SLE4442.getValue());
			reader.cancelCheckCard();
			// Cleared only after both reader calls succeed, so a RemoteException leaves the
			// previous value in place.
			data = "";
		}
		catch (RemoteException e) {
			throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
	}

	@Override
	public final void openSP() throws SPSle4442Exception {
		try {
			reader.checkCard(AidlConstants.CardType.SLE4442.getValue(), new CheckCardCallback(this), 120);
		}
		catch (RemoteException e) {
			throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
	}

	@Override
	public final byte[] resetSP() throws SPSle4442Exception {
		closeSP();
		openSP();
		try {
			final int res = reader.getCardExistStatus(AidlConstants.CardType.IC.getValue());
			// Any card-exist status other than 2 aborts before the wait.
			if (res != 2) throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
		catch (RemoteException e) {
			throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
		// The detection answers on the reader's thread: waits for the callback to fill data, up to
		// the check's 120 s (empty if the check failed or timed out).
		synchronized (this) {
			try {
				if (data.isEmpty()) wait(120_000);
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// Returns an empty array when no answer came, e.g. after the timeout or an interrupt,
			// whose flag is restored above.
			return data.getBytes(StandardCharsets.UTF_8);
		}
	}

	@Override
	public final void setSlotSP(final byte slot) {
	}

	@Override
	public final void updateScSP(final byte[] key) throws SPSle4442Exception {
		// Keys must be exactly 3 bytes; a null key throws NullPointerException here.
		if (key.length != 3) throw new SPSle4442Exception(ESle4442SP.INVALID_PARAMETER);
		try {
			reader.sleChangeKey(key);
		}
		catch (RemoteException e) {
			throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
	}

	@Override
	public final void verifyScSP(final byte[] key) throws SPSle4442Exception {
		if (key.length != 3) throw new SPSle4442Exception(ESle4442SP.INVALID_PARAMETER);
		try {
			reader.sleAuthKey(key);
		}
		catch (RemoteException e) {
			throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
	}

	@Override
	public final void writeProMMemSP(final int offset, final int length, final byte[] data) {
	}

	@Override
	public final void writeMMemSP(final int offset, final int len, final byte[] data) throws SPSle4442Exception {
		try {
			// Truncates to len when it is shorter: len 4 with 10 bytes sends the first 4, and a
			// len larger than the array sends it whole.
			reader.sleWriteData(offset, len < data.length ? Arrays.copyOf(data, len) : data);
		}
		catch (RemoteException e) {
			throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
	}

	@Override
	public final byte[] readProMMemSP() {
		return new byte[0];
	}

	@Override
	public final byte[] readMMemSP(final int addr, final int numOfBytes) throws SPSle4442Exception {
		// A negative count yields an empty buffer but is still passed to the reader unchanged.
		byte[] res = new byte[Math.max(numOfBytes, 0)];
		try {
			reader.sleReadData(addr, numOfBytes, res);
		}
		catch (RemoteException e) {
			throw new SPSle4442Exception(ESle4442SP.GENERIC_ERROR);
		}
		return res;
	}


}
