/**
 * Stand-in for AndroidX's AbsSavedState (obfuscated U.b_2): the framework's AbsSavedState, whose
 * state of the superclass is written first.
 */
package U;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public abstract class b_2 extends AbsSavedState {
    protected b_2(Parcelable superState) {
        super(superState);
    }

    protected b_2(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
