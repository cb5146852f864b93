/*
 * Switches Wi-Fi on and off and reads its state through the comm service fetched once from
 * SelravelServiceManager at construction. Every method rejects a missing service first, then makes
 * one call on it and reports any failure as a CommException with a Wi-Fi-specific set or get code.
 */
package br.com.brariren.commmanager.impl.channel;

import br.com.brariren.comm.CommErrorCode;
import br.com.brariren.comm.CommException;
import br.com.brariren.commmanager.IChannel;

import com.selravel.transireservice.ICommService;
import com.selravel.transireservice.SelravelServiceManager;

public class WifiChannel implements IChannel {

	private static final String TAG = "WifiChannel";
	/**
	 * Only the constructor assigns this; when it is null, all three methods throw
	 * BIND_REMOTE_SERVICE_FAILED and the service is never requested again.
	 */
	ICommService mCommService;
	public WifiChannel() {
		mCommService = SelravelServiceManager.getInstance().getCommService();
	}
	@Override
	public void disable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setWifiEnable(false);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.WIFI_ENABLE_SET_FAILED,"set WIFI enable failed");
		}
	}

	@Override
	public void enable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setWifiEnable(true);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.WIFI_ENABLE_SET_FAILED,"set WIFI enable failed");
		}
	}

	@Override
	public boolean isEnabled() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			return mCommService.isWifiEnable();
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.WIFI_ENABLE_GET_FAILED,"get Wifi enable failed");
		}
	}

}
