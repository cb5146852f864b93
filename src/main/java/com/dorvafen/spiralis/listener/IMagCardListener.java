/*
 * Callback pair MagCardSearchThread uses to report track data or a failure message.
 */
package com.dorvafen.spiralis.listener;

import com.dorvafen.spiralis.mag.SPTrackData;

public interface IMagCardListener {
    void onSuccess(SPTrackData trackData);

    void onFail(String errorMessage);
}
