/*
 * String names for the detected card types. The search thread puts them in its result bundle, and
 * stopSearch uses them to pick the channel to close.
 */
package com.dorvafen.spiralis.picc;

public class PiccCardType {
    public static final String M1CARD = "M1CARD";
    public static final String FELICA = "FELICA";
    public static final String CPUCARD = "CPUCARD";
    public static final String TYPEA = "TYPEA";
    public static final String TYPEB = "TYPEB";
    public static final String UNKNOWN = "UNKNOWN";
}
