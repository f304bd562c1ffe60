/**
 * Stand-in for AndroidX's AbsSavedState (androidx.customview.view): the framework's AbsSavedState, whose
 * state of the superclass is written first.
 */
package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState extends android.view.AbsSavedState {
    protected AbsSavedState(Parcelable superState) {
        super(superState);
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
