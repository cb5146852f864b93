/*
 * Switches the wired LAN interface on and off and reads its state through the comm service
 * obtained once from SelravelServiceManager in the constructor. Each method guards against a
 * missing service, makes a single service call, and converts whatever that call throws into a
 * CommException carrying a LAN-specific code.
 */
package br.com.brariren.commmanager.impl.channel;

import br.com.brariren.comm.CommErrorCode;
import br.com.brariren.comm.CommException;
import br.com.brariren.commmanager.IChannel;

import com.selravel.transireservice.ICommService;
import com.selravel.transireservice.SelravelServiceManager;

public class LanChannel implements IChannel {

	private static final String TAG = "LanChannel";
	/**
	 * Assigned only in the constructor; a null here makes every method fail with
	 * BIND_REMOTE_SERVICE_FAILED, with no later retry.
	 */
	ICommService mCommService;
	public LanChannel() {
		mCommService = SelravelServiceManager.getInstance().getCommService();
	}
	@Override
	public void disable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setLanEnable(false);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.LAN_ENABLE_SET_FAILED,"set LAN enable failed");
		}
	}

	@Override
	public void enable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setLanEnable(true);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.LAN_ENABLE_SET_FAILED,"set LAN enable failed");
		}
	}

	@Override
	public boolean isEnabled() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			return mCommService.isLanEnable();
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.LAN_ENABLE_GET_FAILED,"get LAN enable failed");
		}
	}

}
