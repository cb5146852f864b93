/*
 * Exposes a PAX ICashDrawer through SPICashDrawer. open passes straight through to the drawer,
 * while the open-count and status queries return the method-unavailable code without touching the
 * drawer.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.EGenericsReturnsSP;
import br.com.calmeza.cashdrawer.SPICashDrawer;

import com.pax.dal.ICashDrawer;

public final class CashDrawerAdapter implements SPICashDrawer {

    public final ICashDrawer drawer;

    public CashDrawerAdapter(ICashDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public int open() {
        // The drawer's own return code is passed on without translation.
        return drawer.open();
    }

    @Override
    public int getOpenDrawerTimesSP() {
        return  EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode();
    }

    @Override
    public int getDrawerStatusSP() {
        return EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode();
    }
}
