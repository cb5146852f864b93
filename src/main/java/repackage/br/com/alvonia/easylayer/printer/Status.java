/*
 * Lists printer states. Each pairs a readable message, returned by toString, with a numeric code
 * from 0 to 3, returned by getCode.
 */
package repackage.br.com.alvonia.easylayer.printer;

public enum Status {

    OK("Printer is ready for use", 0),
    OVERHEAT("Printer is overheat", 1),
    OUT_OF_PAPER("Printer is out of paper", 2),
    UNKNOWN_ERROR("Error unknown", 3);

    private String string;
    private int code;

    Status(String string, int code) {
        this.string = string;
        this.code = code;
    }

    @Override
    public String toString() {
        return string;
    }

    public int getCode() {
        return code;
    }
}
