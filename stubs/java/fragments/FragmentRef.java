/** Stand-in for a library reference to a fragment, shown by its fragment. */
package fragments;

import androidx.fragment.app.Fragment;

public final class FragmentRef {
    public final Fragment fragment;

    public FragmentRef(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return String.valueOf(fragment);
    }
}
