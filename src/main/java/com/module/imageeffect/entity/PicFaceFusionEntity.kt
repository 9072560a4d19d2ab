/*
 * Holds one face-fusion template entry as a Parcelable. writeToParcel flattens its eight fields in
 * a fixed order, and the CREATOR companion rebuilds an instance through the Parcel constructor,
 * which reads them back in that same order.
 */
package com.module.imageeffect.entity

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * 智能P图，人脸融合 分组列表数据
 */
data class PicFaceFusionEntity(
        var id: Int,
        var name: String?,
        var cover: String?,
        var template_id: String?,
        var image: String?,
        var is_vip: Int,
        var category_id: Int,
        var last_updated: Long) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes (int, four strings, two ints, long);
     * changing either side alone shifts every later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(template_id)
        parcel.writeString(image)
        parcel.writeInt(is_vip)
        parcel.writeInt(category_id)
        parcel.writeLong(last_updated)
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this CREATOR by name to unparcel instances.
     */
    companion object CREATOR : Parcelable.Creator<PicFaceFusionEntity> {
        override fun createFromParcel(parcel: Parcel): PicFaceFusionEntity {
            return PicFaceFusionEntity(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<PicFaceFusionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
