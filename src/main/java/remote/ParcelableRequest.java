package remote;

import android.os.Parcelable;

/**
 * A request that is written into the parcel sent to a remote service.
 */
public interface ParcelableRequest extends Parcelable {
}
