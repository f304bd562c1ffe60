/*
 * Rebuilds a `PickedFile` from a parcel by reading its `Uri` and then its `File`.
 */
package app.picker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

class PickedFileCreator : Parcelable.Creator<PickedFile> {
    override fun createFromParcel(parcel: Parcel): PickedFile {
        // Reads must follow the write order: the `Uri` first, then the serialized `File`.
        val uri = parcel.readParcelable<Uri>(Uri::class.java.getClassLoader())!!
        val file = parcel.readSerializable() as File
        return PickedFile(uri, file)
    }

    override fun newArray(i: Int): Array<PickedFile?> {
        return arrayOfNulls<PickedFile>(i)
    }
}
