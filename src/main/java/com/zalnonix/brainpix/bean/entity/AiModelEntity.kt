/*
 * A model record with many defaulted fields that can travel through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order, so both must change together.
 */
package com.zalnonix.brainpix.bean.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class AiModelEntity @JvmOverloads constructor(
    var id: Int = 0,
    var template_id: Int = 0,
    var category_id: Int = 0,
    var project_id: Int = 0,
    var name: String = "",
    var cover: String = "",
    var samples: ArrayList<String>? = null,
    var frontend_prompt: String = "",
    var type: Int = 0,
    var output_scale: Int = 0,
    var param_extra: String = "",
    var isSelected: Boolean = false,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeInt(template_id)
        writeInt(category_id)
        writeInt(project_id)
        writeString(name)
        writeString(cover)
        // A null samples list is written as a null marker, which createStringArrayList turns back
        // into null.
        writeStringList(samples)
        writeString(frontend_prompt)
        writeInt(type)
        writeInt(output_scale)
        writeString(param_extra)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0. Any nonzero
        // value reads back as true.
        writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<AiModelEntity> {
        /**
         * The !! on each readString is never triggered for data written above, since those
         * properties are non-null Strings.
         */
        override fun createFromParcel(parcel: Parcel) = AiModelEntity(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AiModelEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiModelEntity> = Creator()
    }
}
