/*
 * Adapts a vendor AT88SC102 card object to the library's SPICardAT88SC102 interface by forwarding
 * each call to the wrapped card. Each method passes its arguments through unchanged. If the vendor
 * throws its own SPAT88SC102Exception, the method rethrows the library's exception, carrying an
 * EAT88SC102SP value that IccEnumResolver resolves from the vendor error code. Methods that take a
 * byte array reject null with INVALID_PARAMETER before any card call. No state is held beyond the
 * wrapped card, so the required call order is whatever the vendor card itself enforces.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT88SC102Exception;
import br.com.calmeza.icc.SPICardAT88SC102;
import br.com.calmeza.icc.enums.EAT88SC102SP;

/**
 * Wraps the Dorvafen AT88SC102 card so that its exceptions come out as this library's
 * SPAT88SC102Exception.
 */
public final class DorvafenAt88sc102Card implements SPICardAT88SC102 {

	/**
	 * The vendor card that every call is forwarded to; being public and final, callers can reach
	 * it directly but cannot replace it.
	 */
	public final com.dorvafen.spiralis.icc.SPICardAT88SC102 card;

	/**
	 * A null card is accepted here; each later call would then throw NullPointerException, which
	 * the catch blocks do not translate because they catch only the vendor exception type.
	 */
	public DorvafenAt88sc102Card(com.dorvafen.spiralis.icc.SPICardAT88SC102 card) {
		this.card = card;
	}

	/**
	 * strLen goes to the card unchecked, so an out-of-range value surfaces only as a translated
	 * vendor code.
	 */
	@Override
	public final void blockErWriteSP(final int strLen) throws SPAT88SC102Exception {
		try {
			card.blockErWriteSP(strLen);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			// The new exception is built from the resolved enum alone, so the vendor message and
			// stack trace are not attached as a cause.
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * passWord is forwarded by reference; only its nullness is checked, not its length.
	 */
	@Override
	public final void eraseAZSL2SP(final int blockNo, final byte[] passWord) throws SPAT88SC102Exception {
		// Null is rejected here so the vendor never sees it; blockNo is not range-checked and
		// reaches the card as given.
		if (passWord == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.eraseAZSL2SP(blockNo, passWord);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * mode is forwarded without any validation.
	 */
	@Override
	public final void fusePGMSP(final int mode) throws SPAT88SC102Exception {
		try {
			card.fusePGMSP(mode);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * Returns the vendor's array as is; this wrapper makes no copy, so the caller holds whatever
	 * the card returned.
	 */
	@Override
	public final byte[] readStringSP(final int blockNo, final int strLen) throws SPAT88SC102Exception {
		try {
			return card.readStringSP(blockNo, strLen);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * resetSP, turnOffSP and turnOnSP take no arguments, so their only work here is translating
	 * the vendor exception.
	 */
	@Override
	public final void resetSP() throws SPAT88SC102Exception {
		try {
			card.resetSP();
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	@Override
	public final void turnOffSP() throws SPAT88SC102Exception {
		try {
			card.turnOffSP();
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * No open or closed state is tracked locally, so calling turnOnSP twice relies entirely on the
	 * vendor card's own checks.
	 */
	@Override
	public final void turnOnSP() throws SPAT88SC102Exception {
		try {
			card.turnOnSP();
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	@Override
	public final void updateSCSP(final byte[] securityCodeArray) throws SPAT88SC102Exception {
		// updateSCSP and verifySCSP pass the security code array through without checking its
		// length; only null is caught before the call.
		if (securityCodeArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.updateSCSP(securityCodeArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	@Override
	public final void verifySCSP(final byte[] securityCodeArray) throws SPAT88SC102Exception {
		if (securityCodeArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.verifySCSP(securityCodeArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * strLen and stringArray.length are not compared here; both reach the card as given, e.g.
	 * strLen 8 with a 4-byte array is still forwarded.
	 */
	@Override
	public final void writeAZSL1SP(final int blockNo, final int strLen, final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeAZSL1SP(blockNo, strLen, stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * Mirrors writeAZSL1SP, calling writeAZSL2SP on the card instead.
	 */
	@Override
	public final void writeAZSL2SP(final int blockNo, final int strLen, final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeAZSL2SP(blockNo, strLen, stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * The single-array writes from here on share one rule: null fails fast with INVALID_PARAMETER,
	 * and any other array, including an empty one, goes to the card unchanged.
	 */
	@Override
	public final void writeCPZSP(final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeCPZSP(stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	@Override
	public final void writeEC2SP(final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeEC2SP(stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	@Override
	public final void writeEZ1SP(final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeEZ1SP(stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	@Override
	public final void writeEZ2SP(final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeEZ2SP(stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	@Override
	public final void writeIZSP(final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeIZSP(stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

	/**
	 * Last of the single-array writes; like the others, it maps any vendor error code through
	 * IccEnumResolver.
	 */
	@Override
	public final void writeMTZSP(final byte[] stringArray) throws SPAT88SC102Exception {
		if (stringArray == null) throw new SPAT88SC102Exception(EAT88SC102SP.INVALID_PARAMETER);
		try {
			card.writeMTZSP(stringArray);
		}
		catch (com.dorvafen.spiralis.icc.SPAT88SC102Exception e) {
			InstanceHolder holder = InstanceHolder.getInstance();
			e.getCodeError();
			e.getMessage();
			holder.getClass();
			throw new SPAT88SC102Exception(IccEnumResolver.getAT88SC102ByOrdinal(e.getCodeError()));
		}
	}

}
