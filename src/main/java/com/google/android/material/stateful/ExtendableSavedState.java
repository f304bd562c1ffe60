package com.google.android.material.stateful;

import A.i_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

/** Saved state that additionally keeps a map of named {@link Bundle}s. */
public final class ExtendableSavedState extends AbsSavedState {
  public final SimpleArrayMap<String, Bundle> states;

  /**
   * Starts with an empty map, so an instance that never had states added writes a count of 0 and
   * two empty arrays.
   */
  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>(0);
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);

    // Layout is count, then all keys, then all values. The Parcel constructor reads them back in
    // exactly this order, so both sides must change together.
    int count = states.size();
    out.writeInt(count);
    String[] keys = new String[count];
    Bundle[] values = new Bundle[count];
    // Keys and values are paired only by index i.
    for (int i = 0; i < count; i++) {
      keys[i] = states.keyAt(i);
      values[i] = states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(values, 0);
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new i_2(12);

  /**
   * Rebuilds an instance previously stored by {@link #writeToParcel(Parcel, int)}.
   *
   * @param source The parcel to read the object's data from.
   * @param loader The ClassLoader that will be used to instantiate the superclass of this object.
   */
  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    int count = source.readInt();
    String[] keys = new String[count];
    source.readStringArray(keys);
    Bundle[] values = new Bundle[count];
    source.readTypedArray(values, Bundle.CREATOR);
    states = new SimpleArrayMap<>(count);
    for (int i = 0; i < count; i++) {
      states.put(keys[i], values[i]);
    }
  }
}
