/*
 * Four chaining mode constants; valueOf needs the exact upper-case names.
 */
package com.dorvafen.spiralis.ped.enums;

/**
 * Constants are listed alphabetically rather than grouped by any property of the modes.
 */
public enum ECryptOptSP {
    CBC,
    CFB,
    ECB,
    OFB;
}
