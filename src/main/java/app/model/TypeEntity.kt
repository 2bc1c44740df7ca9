/*
 * Carries one category and makes it Parcelable by hand, so it can be written into and rebuilt from
 * an Android Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class TypeEntity(
    val enName:String,
    val id:Int,
    val isAll: Int,
    val name: String,
    val orderColumn: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the contract: string, int, int, string, string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(enName)
        parcel.writeInt(id)
        parcel.writeInt(isAll)
        parcel.writeString(name)
        parcel.writeString(orderColumn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeEntity> = TypeEntityCreator()
    }

    private class TypeEntityCreator : Parcelable.Creator<TypeEntity> {
        override fun createFromParcel(parcel: Parcel): TypeEntity {
            // Reads must follow the write order exactly; each !! throws if a string slot in the
            // parcel reads back as null.
            return TypeEntity(parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TypeEntity?> {
            return arrayOfNulls(size)
        }

    }
}
