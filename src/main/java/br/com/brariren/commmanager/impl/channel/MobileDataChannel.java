/*
 * Switches mobile data on and off and reads its state through the comm service taken once from
 * SelravelServiceManager when the channel is constructed. Before each call the service reference
 * is checked; the call itself is wrapped so that any exception surfaces as a CommException with a
 * mobile-data-specific code, either the set or the get variant.
 */
package br.com.brariren.commmanager.impl.channel;

import br.com.brariren.comm.CommErrorCode;
import br.com.brariren.comm.CommException;
import br.com.brariren.commmanager.IChannel;

import com.selravel.transireservice.ICommService;
import com.selravel.transireservice.SelravelServiceManager;

public class MobileDataChannel implements IChannel {

	private static final String TAG = "MobileDataChannel";
	/**
	 * Fetched only once in the constructor; if null, each method throws BIND_REMOTE_SERVICE_FAILED
	 * instead of fetching it again.
	 */
	ICommService mCommService;
	public MobileDataChannel() {
		mCommService = SelravelServiceManager.getInstance().getCommService();
	}
	@Override
	public void disable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setMobileDataEnable(false);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.MOBILE_DATA_ENABLE_SET_FAILED,"set Mobile Data enable failed");
		}
	}

	@Override
	public void enable() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			mCommService.setMobileDataEnable(true);
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.MOBILE_DATA_ENABLE_SET_FAILED,"set Mobile Data enable failed");
		}
	}

	@Override
	public boolean isEnabled() throws CommException {
		if(mCommService == null){
    		throw new CommException(CommErrorCode.BIND_REMOTE_SERVICE_FAILED,"ICommService bind failed");
        }
        try {
			return mCommService.isMobileDataEnable();
		} catch (Exception e) {
			e.printStackTrace();
    		throw new CommException(CommErrorCode.MOBILE_DATA_ENABLE_GET_FAILED,"get Mobile Data enable failed");
		}
	}

}
