/*
 * Shared SPIChannel whose enableSP and disableSP do nothing and whose isEnabledSP always returns
 * false; getInstance ignores its Context.
 */
package com.dorvafen.spiralis.commmanager;

import android.content.Context;

import com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP;

public class ChannelImpl implements SPIChannel {

    private static ChannelImpl channel;

    private EChannelTypeSP channelType;

    /**
     * Synchronized lazy creation keeps a single shared instance.
     */
    public static synchronized ChannelImpl getInstance(Context context){
        if (channel == null){
            channel = new ChannelImpl();
        }
        return channel;
    }

    @Override
    public void disableSP() {
    }

    @Override
    public void enableSP() {
    }

    @Override
    public boolean isEnabledSP() {
        return false;
    }

    private ChannelImpl(){

    }
}
