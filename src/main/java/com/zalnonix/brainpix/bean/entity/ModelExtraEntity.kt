/*
 * Holds twelve mutable settings, mostly strings plus a float and three ints, and lets them pass
 * through an Android Parcel. writeToParcel writes every field in declaration order, and the nested
 * Creator, published through CREATOR, reads them back in that same order, so the two lists must
 * always change together.
 */
package com.zalnonix.brainpix.bean.entity

import android.os.Parcel
import android.os.Parcelable

data class ModelExtraEntity @JvmOverloads constructor(
    var prompt: String = "",
    var negative_prompt: String = "",
    var models: String = "",
    var lora_models: String = "",
    var models_version: String = "",
    var controlnet_type: String = "",
    var scale: Float = 0f,
    var steps: Int = 0,
    var sampling: String = "",
    var seed: String = "",
    var width: Int = 0,
    var height: Int = 0
) : Parcelable {

    /**
     * Parcelable describe content
     * @return  0
     * */
    override fun describeContents() = 0

    /**
     * Parcelable create write to object
     * */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(prompt)
        out.writeString(negative_prompt)
        out.writeString(models)
        out.writeString(lora_models)
        out.writeString(models_version)
        out.writeString(controlnet_type)
        // The float and int sit between the strings, so any change in read order here would shift
        // every later field.
        out.writeFloat(scale)
        out.writeInt(steps)
        out.writeString(sampling)
        out.writeString(seed)
        out.writeInt(width)
        out.writeInt(height)
    }

    /**
     * Reads the fields back in the order written by [writeToParcel]
     * */
    class Creator : Parcelable.Creator<ModelExtraEntity> {
        /**
         * The !! throws NullPointerException if a string slot in the parcel holds null, because
         * these fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ModelExtraEntity = ModelExtraEntity(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<ModelExtraEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelExtraEntity> = Creator()
    }
}
