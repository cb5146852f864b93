/*
 * Hands out the device-access objects behind IDal, building each from the Context given at
 * construction. Six getters create a new Network, PhoneManager, Printer, Sys, CommManager or Base
 * on every call, with no caching, so two calls give two distinct objects; getIIcc, getIMag,
 * getIPed and getIPicc return null whatever the argument.
 */
package br.com.brariren.dal;

import android.content.Context;

import br.com.brariren.base.IBase;
import br.com.brariren.base.impl.Base;
import br.com.brariren.commmanager.ICommManager;
import br.com.brariren.commmanager.impl.CommManager;
import br.com.brariren.icc.IICC;
import br.com.brariren.mag.IMag;
import br.com.brariren.network.INetwork;
import br.com.brariren.network.impl.Network;
import br.com.brariren.ped.EPedType;
import br.com.brariren.ped.IPed;
import br.com.brariren.phonemanager.IPhoneManager;
import br.com.brariren.phonemanager.impl.PhoneManager;
import br.com.brariren.picc.IPicc;
import br.com.brariren.picc.enums.EPiccType;
import br.com.brariren.printer.IPrinter;
import br.com.brariren.printer.impl.Printer;
import br.com.brariren.sys.ISys;
import br.com.brariren.sys.impl.Sys;

public class Dal implements IDal {

	/**
	 * Passed to every object this class creates; it is stored as given, with no null check.
	 */
	Context context = null;
	
	public Dal(Context context) {
		this.context = context;
	}
	
	@Override
	public INetwork getINetwork() {
		return new Network(context);
	}
	
	@Override
	public IPhoneManager getIPhoneManager() {
		return new PhoneManager(context);
	}
	
	@Override
	public IICC getIIcc() {
		// Callers must check for null here and in the next three getters.
		return null;
	}

	@Override
	public IMag getIMag() {
		return null;
	}

	@Override
	public IPed getIPed(EPedType type) {
		return null;
	}

	@Override
	public IPicc getIPicc(EPiccType type) {
		return null;
	}

	@Override
	public IPrinter getIPrinter() {
		return new Printer(context);
	}

	@Override
	public ISys getISys() {
		return new Sys(context);
	}

	@Override
	public ICommManager getICommManager() {
		return new CommManager(context);
	}

	@Override
	public IBase getBase() {
		return new Base(context);
	}

}
