package com.selravel.transireservice;

/**
 * Callback a client hands to the scan service.
 */
interface IScanCallback {
}
