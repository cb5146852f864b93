package sunmi.paylib.adapter.bean;

/**
 * Pin Block Mode
 */
public enum EPinBlockModeSP {
    /**
     * HKEPS Key Format
     */
    HKEPS,

    /**
     * ISO9564 Format-0
     *
     *  PIN padding: PIN length('L',1~6) + 'PIN' + F until reaching 16 digit
     * Plaintext PIN block = 0L PPPP FFFF FFFF FFFF
     *  After XOR with account number:
     * Format = 0L PPPP + account number
     */
    ISO9564_0,

    /**
     * ISO9564 Format-1
     *
     * PIN padding: PIN + 'N(N is random number)'  until reaching 16 digit
     * Plaintext PIN block = 1L PPPP NNNN NNNN NNNN
     */
    ISO9564_1,

    /**
     * ISO9564 Format-3
     *
     * The plaintext PIN block is similar to FORMAT 0, PIN: PIN2 + 'F' until reaching 16 digit;
     * Before encryption, each data entered will be random number to the PIN block
     * of the original PIN data, and plus an integer--initial value through a series of algorithms;
     * After entering the PIN, enter 'CLEAR'will reset the initial value that participates in random add,
     * subtraction, XOR, accumulation, etc.
     * The combination of multiple groups enables random of PIN data
     */
    ISO9564_3
}
