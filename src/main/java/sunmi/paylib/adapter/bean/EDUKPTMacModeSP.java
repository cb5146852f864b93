package sunmi.paylib.adapter.bean;

/**
 * DUKPT MAC Calculation Mode
 */
public enum EDUKPTMacModeSP {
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
     * Cryptographic Algorithm Computation In Electronic Banking
     */
    MODE_20,

    /**
     * Chinese PBOC 3.0 MAC Calculation Method
     */
    MODE_21,

    /**
     * VISA3974
     */
    MODE_22,

    /**
     * SM1 Cryptographic Algorithm Computation In Electronic Banking
     */
    MODE_40,

    /**
     * SM4 Cryptographic Algorithm Computation In Electronic Banking
     */
    MODE_41,

    /**
     * Reserved
     */
    MODE_42
}
