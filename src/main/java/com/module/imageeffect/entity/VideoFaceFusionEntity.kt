/*
 * Carries a face-fusion video item between Android components as a Parcelable: writeToParcel
 * flattens each field and the Parcel constructor rebuilds the item by reading the fields back in
 * the same sequence.
 */
package com.module.imageeffect.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoFaceFusionEntity(
    var id: Int,
    var name: String?,
    var cover: String?,
    var preview: String?,
    var video: String?,
    var is_vip: Int,
    var category_id:Int,
    var last_updated:Long):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    /**
     * The write order here must match the constructor's read order exactly, because reordering or
     * adding a field on only one side would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(preview)
        parcel.writeString(video)
        parcel.writeInt(is_vip)
        parcel.writeInt(category_id)
        parcel.writeLong(last_updated)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it unparcels an item, and newArray
     * returns an array of all-null slots.
     */
    companion object CREATOR : Parcelable.Creator<VideoFaceFusionEntity> {
        override fun createFromParcel(parcel: Parcel): VideoFaceFusionEntity {
            return VideoFaceFusionEntity(parcel)
        }

        override fun newArray(size: Int): Array<VideoFaceFusionEntity?> {
            return arrayOfNulls(size)
        }
    }

}
