/*
 * Declares an empty callback interface that only inherits IInterface's asBinder contract.
 */
package gedi;

import android.os.IInterface;

public interface EventCallback extends IInterface {
}
