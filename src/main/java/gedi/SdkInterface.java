package gedi;

import android.os.IInterface;

/**
 * A marker type with no methods of its own.
 */
public interface SdkInterface extends IInterface
{
}
