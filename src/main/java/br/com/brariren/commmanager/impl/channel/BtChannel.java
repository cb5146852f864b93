/*
 * Switches Bluetooth on and off and reads its state through the comm service fetched once from
 * SelravelServiceManager when the channel is built. Every method first checks that the service was
 * obtained, then makes one call on it, turning any failure into a CommException with a
 * Bluetooth-specific code.
 */
package br.com.brariren.commmanager.impl.channel;

import br.com.brariren.comm.CommErrorCode;
import br.com.brariren.comm.CommException;
import br.com.brariren.commmanager.IChannel;

import com.selravel.transireservice.ICommService;
import com.selravel.transireservice.SelravelServiceManager;

public class BtChannel implements IChannel {

	private static final String TAG = "BtChannel";
	/**
	 * Set only in the constructor; if it is null, every method throws BIND_REMOTE_SERVICE_FAILED
	 * and never asks for the service again.
	 */
	ICommService mCommService;
	public BtChannel() {
		mCommService = SelravelServiceManager.getInstance().getCommService();
	}
	@Override
	public void disable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setBtEnable(false);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.BT_ENABLE_SET_FAILED,"set bt enable failed");
		}
	}

	@Override
	public void enable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setBtEnable(true);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.BT_ENABLE_SET_FAILED,"set bt enable failed");
		}
	}

	@Override
	public boolean isEnabled() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			return mCommService.isBtEnable();
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.BT_ENABLE_GET_FAILED,"get bt enable failed");
		}
	}

}
