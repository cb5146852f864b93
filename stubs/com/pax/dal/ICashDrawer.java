// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

public interface ICashDrawer {

    int open();
}
