/*
 * Callback that receives an IC card search result code and an Android Bundle.
 */
package com.dorvafen.spiralis.listener;

import android.os.Bundle;

public interface IIccCardListener {
    void onSearchResult(int retCode, Bundle bundle);
}
