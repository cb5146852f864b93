/*
 * Implements IScan over a scan service fetched once from SelravelServiceManager at construction.
 * Only start does work, handing the callback to that service; open, stop and close always throw
 * SysException with METHOD_UNAVAILABLE.
 */
package br.com.brariren.sys.impl;

import android.content.Context;
import android.os.RemoteException;

import br.com.brariren.sys.IScan;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.enums.ESysReturns;

import com.selravel.transireservice.IScanCallback;
import com.selravel.transireservice.IScanService;
import com.selravel.transireservice.SelravelServiceManager;

public class Scan implements IScan {
	
	private static final String TAG = "Scan";

	private IScanService mService;
	
	final Context mContext;

	public Scan (Context context) {
		mContext = context;
		// The service is looked up only here, so a null result makes every later start call fail
		// with SERVICE_UNAVAILABLE.
		mService = SelravelServiceManager.getInstance ().getScanService ();
	}
	
	@Override
	public boolean open () throws SysException {
		throw new SysException (ESysReturns.METHOD_UNAVAILABLE);
	}
	
	@Override
	public void start (IScanCallback callback) throws SysException {
		if (mService == null) {
			throw new SysException (ESysReturns.SERVICE_UNAVAILABLE);
		}
		
		try {
			mService.start (callback);
		} catch (RemoteException rEx) {
            throw new SysException(ESysReturns.SERVICE_UNAVAILABLE);
		}
	}
	
	@Override
	public void stop () throws SysException {
		throw new SysException (ESysReturns.METHOD_UNAVAILABLE);
	}
	
	@Override
	public void close () throws SysException {
		throw new SysException (ESysReturns.METHOD_UNAVAILABLE);
	}
	
}
