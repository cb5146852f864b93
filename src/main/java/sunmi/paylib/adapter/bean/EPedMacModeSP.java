package sunmi.paylib.adapter.bean;

/**
 * MAC Calculation Mode
 */
public enum EPedMacModeSP {

    /**
     * X9.9
     */
    MODE_00,

    /**
     * ISO16609-CBC
     */
    MODE_01,

    /**
     * Using Triple DES Algorithm
     */
    MODE_02,

    /**
     * SHA-256
     */
    MODE_03,

    /**
     * CMAC
     */
    MODE_05
}
