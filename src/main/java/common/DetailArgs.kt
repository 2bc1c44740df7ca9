/*
 * Carries the detail screen's arguments across a Parcel: writeToParcel writes position, key and
 * style as ints and then category, and CREATOR reads them back in that same order.
 */
package common

import android.os.Parcel
import android.os.Parcelable
import app.model.TypeEntity

/**
 * What the detail screen opens with: the page to show first, the key of the list held by
 * ExtKt.pendingValues, the style of that list, and its category (null: no paging).
 */
class DetailArgs(val position: Int, val key: Int, val style: Int, val category: TypeEntity?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(key)
        parcel.writeInt(style)
        parcel.writeParcelable(category, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailArgs> {
            // The reads must follow the write order exactly, or position, key and style are
            // swapped silently; the TypeEntity loader is needed to rebuild category, which may be
            // null.
            override fun createFromParcel(parcel: Parcel) = DetailArgs(
                parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readParcelable(TypeEntity::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<DetailArgs?> = arrayOfNulls(size)
        }
    }
}
