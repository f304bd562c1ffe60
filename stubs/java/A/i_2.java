/**
 * Stand-in for an R8 Parcelable.Creator lambda (obfuscated A.i_2, built with its case): case 12
 * reads and makes arrays of com.google.android.material.stateful.ExtendableSavedState.
 */
package A;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.stateful.ExtendableSavedState;

public final class i_2 implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    public i_2(int kind) {
        if (kind != 12) {
            throw new IllegalArgumentException("Unknown case " + kind);
        }
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
