/*
 * Parcelable pair of a source Uri and a cached File, so a picked image can travel in an Intent or
 * saved state. The static CREATOR rebuilds it from a parcel.
 */
package app.picker;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * An image picked for the profile: the Uri it was picked from and the copy in the app's cache.
 */
public final class PickedFile implements Parcelable {

    public static final Parcelable.Creator<PickedFile> CREATOR = new PickedFileCreator();

    public final Uri uri;
    public final File file;

    public PickedFile(Uri uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so there are no special contents to
        // report.
        return 0;
    }

    /** PickedFileCreator reads the Uri first, then the File. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeSerializable(file);
    }
}
