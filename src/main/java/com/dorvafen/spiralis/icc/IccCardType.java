/*
 * String names for card types; the search thread puts CPUCARD under its CARDTYPE key, and the
 * other constants name memory-card families.
 */
package com.dorvafen.spiralis.icc;

public class IccCardType {

    public final static String CPUCARD = "CPUCARD";

    /**
     * at24c
     */
    public final static String AT24CXX = "AT24CXX";

    /**
     * SLE
     */
    public final static String SLE44X8 = "SLE4428";
    public final static String SLE44X2 = "SLE4442";

    /**
     * AT88
     */
    public final static String AT88SC102 = "AT88SC102";
    public final static String AT88SC153 = "AT88SC153";
    public final static String AT88SC1608 = "AT88SC1608";
}
