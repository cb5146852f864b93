/*
 * Maps integer codes to printer states, indexing each constant by its code once, when the enum
 * loads.
 */
package repackage.br.com.alvonia.easylayer.utils;

import java.util.HashMap;
import java.util.Map;

public enum Status implements IEnums {
    OK(0),
    OVERHEAT(1),
    OUT_OF_PAPER(2),
    UNKNOWN_ERROR(3);

    private static final Map<Integer, Status> valueMap = new HashMap<>();

    static{
        for(Status value : values()) {
            valueMap.put(value.getValue(), value);
        }
    }

    private final int value;

    Status(int value) {
        this.value = value;
    }

    public int getValue(){ return this.value; }

    /**
     * Returns the constant whose code matches, or null when no constant has that code.
     */
    public static Status valueOf(int value) {
        return valueMap.get(value);
    }
}
