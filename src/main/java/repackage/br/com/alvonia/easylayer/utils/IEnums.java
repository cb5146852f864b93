package repackage.br.com.alvonia.easylayer.utils;

/**
 * Enum type that exposes an integer value.
 **/
public interface IEnums {

    /**
     * Returns the integer value of this constant.
     *
     * @return int
     */
    int getValue();
}
