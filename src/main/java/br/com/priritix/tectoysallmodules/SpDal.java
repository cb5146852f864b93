/*
 * Hands out hardware modules behind the SPIDal interface. Only the printer, system and
 * manufacturer-object getters return values. Every other module getter throws an Exception with
 * the message "Módulo não disponivel". The constructor binds the printer service and reports the
 * outcome to the listener synchronously. getSPIPrinter reads the printer service from a shared
 * singleton, rebinding when it is missing, and wraps it with this instance's lock holder.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.SystemClock;

import br.com.calmeza.base.SPIBase;
import br.com.calmeza.cashdrawer.SPICashDrawer;
import br.com.calmeza.commmanager.SPICommManager;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.enums.EPiccTypeSP;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.sys.SPISys;

import java.util.ArrayList;
import java.util.List;

public final class SpDal implements SPIDal {
	public final Context context;
	public SysApiImpl	  sys;
	/**
	 * A single holder is passed to every PrinterAdapter this instance returns, so all of them
	 * receive the same object.
	 */
	public final IntHolder printerLock;

	public SpDal(final Context context, final HardwareServiceListenerSP listener) {
		this.context = context;
		InstanceHolder.getInstance();

		this.printerLock = new IntHolder();

		// The listener is called from inside the constructor, so it can receive this object before
		// construction returns to the caller. A failed bind calls onServiceDisconnected, yet the
		// instance is still built.
		if (PrinterBinder.getInstance().bind(context)) {
			listener.onServiceConnected(this);
		} else {
			listener.onServiceDisconnected();
		}
	}

	@Override
	public final SPIBase getBase() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final List getManufacturerObject() {
		final List<Object> obj = new ArrayList<>();
		// The list always holds exactly one element, the service preference read from the shared
		// state.
		obj.add(SunmiState.getInstance().getServicePreference());
		return obj;
	}

	@Override
	public final SPICashDrawer getSPICashDrawer() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPICommManager getSPICommManager() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPIDeviceInfo getSPIDeviceInfo() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPIIcc getSPIIcc() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPIMag getSPIMag() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPINetwork getSPINetwork() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPIPed getSPIPed(final EPedTypeSP type) throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPIPhoneManager getSPIPhoneManager() throws Exception {
		throw new Exception("Módulo não disponivel");
	}

	@Override
	public final SPIPicc getSPIPicc(final EPiccTypeSP type) throws Exception {
		throw new Exception("Módulo não disponivel");
	}

    @Override
    public final SPIPrinter getSPIPrinter() {
        final IntHolder printerLock = this.printerLock;
        final Context context = this.context;

        // When no printer service is stored yet, binding is retried and the thread blocks for 500
        // ms before the service is read again. It may still be null at that point, and it is
        // passed to the adapter as is.
        if (SunmiState.getInstance().getPrinterService() == null) {
            InstanceHolder.getInstance();

            PrinterBinder.getInstance().bind(context);

            SystemClock.sleep(500);

            return new PrinterAdapter(
                    SunmiState
                            .getInstance()
                            .getPrinterService(),
                    printerLock
            );
        } else {
            // A new adapter is built on every call; only the lock holder is reused across
            // adapters.
            return new PrinterAdapter(
                    SunmiState
                            .getInstance()
                            .getPrinterService(),
                    printerLock
            );
        }
    }

    @Override
	public final SPISys getSPISys() {
		// Created on the first call and cached in the public field, so later calls return the same
		// instance.
		if (null == this.sys) {
			this.sys = new SysApiImpl(this.context);
		}
		return this.sys;
	}
}
