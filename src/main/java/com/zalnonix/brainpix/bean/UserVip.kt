/*
 * Stores one membership entry: an id, a type and an auth_value, which UserInfo reads as an end
 * time in seconds. Its three fields are written to a Parcel in a fixed order that Creator reads
 * back, and UserInfo calls these methods directly for its vip list.
 */
package com.zalnonix.brainpix.bean

import android.os.Parcel
import android.os.Parcelable

data class UserVip(var id: String, var auth_type: String = "", var auth_value: Long = 0L) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.auth_type)
        out.writeLong(this.auth_value)
    }

    class Creator : Parcelable.Creator<UserVip> {
        override fun createFromParcel(parcel: Parcel): UserVip {
            return UserVip(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<UserVip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserVip> = Creator()
    }
}
