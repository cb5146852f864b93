package br.com.brariren.dal;

import br.com.brariren.base.IBase;
import br.com.brariren.commmanager.ICommManager;
import br.com.brariren.icc.IICC;
import br.com.brariren.mag.IMag;
import br.com.brariren.network.INetwork;
import br.com.brariren.ped.EPedType;
import br.com.brariren.ped.IPed;
import br.com.brariren.phonemanager.IPhoneManager;
import br.com.brariren.picc.IPicc;
import br.com.brariren.picc.enums.EPiccType;
import br.com.brariren.printer.IPrinter;
import br.com.brariren.sys.ISys;

/**
 * Single entry point to the terminal modules. Callers get every device module from here rather
 * than constructing the implementations themselves.
 */
public interface IDal {
	
	/**
	 * @return {@link INetwork}
	 */
	public INetwork getINetwork();
	
	/**
	 * @return {@link IPhoneManager}
	 */
	public IPhoneManager getIPhoneManager();
	
	/**
	 * @return {@link IICC}
	 */
	public IICC getIIcc();
	
	/**
	 * @return {@link IMag}
	 */
	public IMag getIMag();
	
	/**
	 * @return {@link IPed}
	 */
	public IPed getIPed(EPedType i);
	
	/**
	 * @return {@link IPicc}
	 */
	public IPicc getIPicc(EPiccType i);
	
	/**
	 * @return {@link IPrinter}
	 */
	public IPrinter getIPrinter();
	
	/**
	 * @return {@link ISys}
	 */
	public ISys getISys();
	
	/**
	 * @return {@link ICommManager}
	 */
	public ICommManager getICommManager();
	
	/**
	 * @return {@link IBase}
	 */
	public IBase getBase();
	
}
