// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.ChannelException;

public interface IChannel {

    void enable() throws ChannelException;

    void disable() throws ChannelException;

    boolean isEnabled();
}
