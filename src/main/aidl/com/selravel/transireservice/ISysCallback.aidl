package com.selravel.transireservice;

/**
 * Key listener a client registers with the system service.
 */
interface ISysCallback {
}
