// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.entity.EPedType;

public interface IDAL {

    IPed getPed(EPedType p0);

    ISys getSys();

    IBase getBase();

    ICashDrawer getCashDrawer();

    IDalCommManager getCommManager();

    IDeviceInfo getDeviceInfo();

    IPhoneManager getPhoneManager();

    IIcc getIcc();

    IMag getMag();

    INetwork getNetwork();

    IPicc getPicc(com.pax.dal.entity.EPiccType p0);

    IPrinter getPrinter();
}
