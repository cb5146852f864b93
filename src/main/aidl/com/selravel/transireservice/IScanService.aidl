package com.selravel.transireservice;

import com.selravel.transireservice.IScanCallback;

/**
 * The terminal's barcode scan service.
 */
interface IScanService {
    void start(IScanCallback callback);
}
