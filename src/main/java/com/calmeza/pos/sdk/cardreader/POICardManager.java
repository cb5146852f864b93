/*
 * Gives an app one process-wide entry point to the card reader service registered with
 * ServiceManager. getDefault builds a single instance, and that instance subscribes to a reconnect
 * broadcast. Each typed getter asks the service for a binder by reader type, wraps it once and
 * caches the wrapper. The reconnect broadcast clears every cached wrapper, so the next getter call
 * fetches a fresh binder. The count and support queries go to the service on every call and report
 * 0 when it is missing or the call fails.
 */
package com.calmeza.pos.sdk.cardreader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.calmeza.pos.sdk.PosConstants;
import com.calmeza.pos.sdk.PosLog;
import com.calmeza.pos.sdk.utils.PosUtils;

public class POICardManager
{
	private static final boolean DEBUG = PosConstants.DEBUG;
	private static final String TAG = "PosCardReaderManager";
	/**
	 * Set once by getDefault and never cleared here, so the receiver stays registered on the
	 * context passed to the first call.
	 */
	private static POICardManager mInstance;

	/**
	 * Reader type codes are distinct powers of two, so they can be combined with OR; for example
	 * PSAM | ICC = 1 | 2 = 3. Each typed getter passes exactly one of them to the service.
	 */
	public static final int CARDREADER_TYPE_UNKNOW = 0;
	public static final int CARDREADER_TYPE_PSAM = 1;
	public static final int CARDREADER_TYPE_ICC = 2;
	public static final int CARDREADER_TYPE_MEMORY = 4;
	public static final int CARDREADER_TYPE_PICC = 8;
	public static final int CARDREADER_TYPE_MIFARE = 16;
	public static final int CARDREADER_TYPE_VICC = 32;
	public static final int CARDREADER_TYPE_SID = 64;
	public static final int CARDREADER_TYPE_MAG = 128;
	public static final int CARDREADER_TYPE_FELICA = 256;
	public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL = 0;
	public static final int CARDREADER_APDU_GET_RSP_TYPE_AUTO = 1;
	public static final int CARDREADER_APDU_GET_RSP_TYPE_MANUAL_BY_SDK = 2;

	public static final int CARDREADER_PICC_CARD_TYPE_A = 1;
	public static final int CARDREADER_PICC_CARD_TYPE_B = 2;
	public static final int CARDREADER_PICC_CARD_TYPE_MIFARE = 4;
	public static final int CARDREADER_PICC_CARD_TYPE_VICC = 5;
	public static final int CARDREADER_PICC_CARD_TYPE_FELICA = 3;
	public static final int CARDREADER_PICC_FRAME_MODE_NORMAL = 9;
	public static final int CARDREADER_PICC_FRAME_MODE_SHORT = 7;
	public static final int CARDREADER_PICC_REMOVE_MODE_EMV = 69;
	public static final int CARDREADER_PICC_REMOVE_MODE_HALT = 72;
	public static final int CARDREADER_PICC_REMOVE_MODE_STOP = 83;
	public static final int CARDREADER_PICC_REMOVE_MODE_REMOVE = 82;
	public static final int CARDREADER_PICC_RATE_106K = 106000;
	public static final int CARDREADER_PICC_RATE_212K = 212000;
	public static final int CARDREADER_PICC_RATE_424K = 424000;
	public static final int CARDREADER_PICC_RATE_848K = 848000;
	public static final int CARDREADER_VOLTAGE_50V = 0;
	public static final int CARDREADER_VOLTAGE_18V = 1;
	public static final int CARDREADER_VOLTAGE_33V = 2;
	public static final int CARDREADER_TLV_TAG_BAUDRATE = 65;
	public static final int CARDREADER_TLV_TAG_VOLTAGE = 66;
	public static final int CARDREADER_TLV_TAG_WTX = 67;
	public static final int CARDREADER_BAUDRATE_9600 = 17;
	public static final int CARDREADER_BAUDRATE_19200 = 18;
	public static final int CARDREADER_BAUDRATE_38400 = 19;
	
	/**
	 * Cached wrappers, one per reader type; null means not yet fetched, a failed fetch, or cleared
	 * after a reconnect.
	 */
	private PosPsamCardReader mPsamCardReader;
	private PosIccCardReader mIccCardReader;
	private PosMemoryCardReader mMemoryCardReader;
	private PosPiccCardReader mPiccCardReader;
	private PosMifareCardReader mMifareCardReader;
	private PosViccCardReader mViccCardReader;
	private PosSidCardReader mSidCardReader;
	private PosMagCardReader mMagCardReader;
	private PosFelicaCardReader mFelicaCardReader;
	
	private POICardManager(Context context){
		resetCardReader();
		
		// mReceiver is already assigned here, because instance field initializers run before the
		// constructor body.
		context.registerReceiver(mReceiver, new IntentFilter("com.pos.action.RECONNECT_POS_SERVICE"));
		PosUtils.checkVersion(TAG);
	}

	/**
	 * Synchronized on the class so that concurrent first calls build only one instance; the
	 * context argument is ignored once the instance exists.
	 */
	public synchronized static POICardManager getDefault(Context context){
		if(mInstance == null){
			mInstance = new POICardManager(context);
		}
		return mInstance;
	}

	/**
	 * 0 is returned both when the service is not registered and when the remote call throws.
	 */
	public int getSupportTypes(){
		try {
			IPosCardReaderService service = getService();
			if(service == null) return 0;
			return service.getSupportTypes();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Each typed getter follows this pattern. It fetches once under the instance lock and wraps
	 * the binder. On failure it logs and returns null, leaving the field null so the next call
	 * tries again.
	 */
	public synchronized PosPsamCardReader getPsamCardReader(){
		if(this.mPsamCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_PSAM);
			if(binder != null){
				this.mPsamCardReader = new PosPsamCardReader(binder);
			}else{
				PosLog.e(TAG, "getPsamCardReader failed!");
			}
		}
		return this.mPsamCardReader;
	}

	public synchronized PosIccCardReader getIccCardReader(){
		if(this.mIccCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_ICC);
			if(binder != null){
				this.mIccCardReader = new PosIccCardReader(binder);
			}else{
				PosLog.e(TAG, "getIccCardReader failed!");
			}
		}
		return this.mIccCardReader;
	}

	public synchronized PosMemoryCardReader getMemoryCardReader(){
		if(this.mMemoryCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_MEMORY);
			if(binder != null){
				this.mMemoryCardReader = new PosMemoryCardReader(binder);
			}else{
				PosLog.e(TAG, "getMemoryCardReader failed!");
			}
		}
		return this.mMemoryCardReader;
	}

	public synchronized PosPiccCardReader getPiccCardReader(){
		if(this.mPiccCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_PICC);
			if(binder != null){
				this.mPiccCardReader = new PosPiccCardReader(binder);
			}else{
				PosLog.e(TAG, "getPiccCardReader failed!");
			}
		}
		return this.mPiccCardReader;
	}

	public synchronized PosMifareCardReader getMifareCardReader(){
		if(this.mMifareCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_MIFARE);
			if(binder != null){
				this.mMifareCardReader = new PosMifareCardReader(binder);
			}else{
				PosLog.e(TAG, "getMifareCardReader failed!");
			}
		}
		return this.mMifareCardReader;
	}

	public synchronized PosViccCardReader getViccCardReader(){
		if(this.mViccCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_VICC);
			if(binder != null){
				this.mViccCardReader = new PosViccCardReader(binder);
			}else{
				PosLog.e(TAG, "getViccCardReader failed!");
			}
		}
		return this.mViccCardReader;
	}

	public synchronized PosSidCardReader getSidCardReader(){
		if(this.mSidCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_SID);
			if(binder != null){
				this.mSidCardReader = new PosSidCardReader(binder);
			}else{
				PosLog.e(TAG, "getSidCardReader failed!");
			}
		}
		return this.mSidCardReader;
	}

	public synchronized PosMagCardReader getMagCardReader(){
		if(this.mMagCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_MAG);
			if(binder != null){
				this.mMagCardReader = new PosMagCardReader(binder);
			}else{
				PosLog.e(TAG, "getMagCardReader failed!");
			}
		}
		return this.mMagCardReader;
	}

	public synchronized PosFelicaCardReader getFelicaCardReader(){
		if(this.mFelicaCardReader == null){
			IBinder binder = getCardReaderByType(CARDREADER_TYPE_FELICA);
			if(binder != null){
				this.mFelicaCardReader = new PosFelicaCardReader(binder);
			}else{
				PosLog.e(TAG, "getFelicaCardReader failed!");
			}
		}
		return this.mFelicaCardReader;
	}

	/**
	 * The service is looked up on every call rather than cached. If it is not registered,
	 * asInterface yields null and the callers return null or 0.
	 */
	private IPosCardReaderService getService(){
		IPosCardReaderService service = null;
		IBinder binder = ServiceManager.getService("com.pos.service.cardreader");
		service = IPosCardReaderService.Stub.asInterface(binder);
		return service;
	}

	/**
	 * Prints the RemoteException and returns null, the same result as an absent service.
	 */
	private IBinder getCardReaderByType(int cardType){
		try {
			IPosCardReaderService service = getService();
			if(service == null) return null;
			return service.getCardReaderByType(cardType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Like the other count queries, this yields 0 when the service is absent or the call throws.
	 */
	public int getIcCount(){
		try {
			IPosCardReaderService service = getService();
			if(service == null) return 0;
			return service.getIcCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public int getPiccCount(){
		try {
			IPosCardReaderService service = getService();
			if(service == null) return 0;
			return service.getPiccCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public int getMagCount(){
		try {
			IPosCardReaderService service = getService();
			if(service == null) return 0;
			return service.getMagCount();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Reacts only to the reconnect action registered in the constructor; a matching intent drops
	 * every cached wrapper.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(DEBUG) PosLog.d(TAG, "onReceive:: action= " + action);

			if(action.equals("com.pos.action.RECONNECT_POS_SERVICE")){
				resetCardReader();
			}
		}
	};
	
	/**
	 * Only drops references to the wrappers; the next call to any typed getter asks the service
	 * for a new binder.
	 */
	private void resetCardReader(){
		this.mPsamCardReader = null;
		this.mIccCardReader = null;
		this.mMemoryCardReader = null;
		this.mPiccCardReader = null;
		this.mMifareCardReader = null;
		this.mViccCardReader = null;
		this.mSidCardReader = null;
		this.mMagCardReader = null;
		this.mFelicaCardReader = null;
	}
}
