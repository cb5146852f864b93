/*
 * Callback that receives a contactless card search result code and an Android Bundle.
 */
package com.dorvafen.spiralis.listener;

import android.os.Bundle;

public interface IPiccCardListener {
    void onSearchResult(int retCode, Bundle bundle);
}
