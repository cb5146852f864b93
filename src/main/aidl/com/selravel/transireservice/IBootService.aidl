package com.selravel.transireservice;

/**
 * The boot settings service: the boot logo.
 */
interface IBootService {
    int setBootLogoBmpPath(String path);
}
