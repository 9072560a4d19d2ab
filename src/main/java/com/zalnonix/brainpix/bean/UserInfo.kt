/*
 * Holds a user's account profile and membership entries and passes them between Android components
 * as a Parcelable. A non-empty token means logged in, and only then is the server uid shown as the
 * ID. Membership status, permanence and end date read only the first vip entry, whose auth_value
 * is in seconds. writeToParcel and Creator must keep the same field order, with the vip count
 * written before the entries.
 */
package com.zalnonix.brainpix.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.nordera.common.utils.DateUtil
import com.zalnonix.brainpix.utils.SpCache
import java.util.Random

data class UserInfo(var usertoken: String = "", var nickname: String = "", var head_portrait: String = "",
                    var username: String = "", var nowtime: Long = 0L, var lastloginip: String = "",
                    var lastlogintime: String = "0", var createtime: String = "0", var bindmobile: String = "",
                    var bindemail: String = "", var ispwd: String = "", var uid: String = "", var accounttype: String = "1",
                    var vip: List<UserVip> = mutableListOf()) : Parcelable {

    /**
     * This is made once per instance and then reused. It is not written to the Parcel and is not a
     * constructor property, so an unparceled object or a copy() gets a new random ID, and equals
     * ignores it.
     */
    private var noLoginId = ""

    val userId: String
        get() {
            // A logged-in user with an empty uid also falls back to the random ID.
            return if (isLogin && !TextUtils.isEmpty(uid)) {
                "ID:$uid"
            } else {
                if (TextUtils.isEmpty(noLoginId)) {
                    noLoginId = createNoLoginUid()
                }
                "ID:$noLoginId"
            }
        }

    private fun createNoLoginUid(): String {
        val sb = StringBuilder()
        val random = Random()
        sb.append(3)
        // Each digit comes from nextInt(9), so it is 0 to 8. The result is always nine characters
        // starting with 3, for example 304718265.
        for (i in 0 until 8) {
            sb.append(random.nextInt(9))
        }
        return sb.toString()
    }

    val vipEndDate: String
        get() {
            return when {
                !isVip -> ""
                isForeverVip -> "Forever"
                else -> {
                    // auth_value is in seconds, so it is scaled to milliseconds for formatting;
                    // 1700000000 becomes 1700000000000.
                    DateUtil.formatYMD((this.vip[0].auth_value * 1000))
                }
            }
        }

    // A membership ending more than ten years from now counts as permanent
    val isForeverVip: Boolean
        get() = when {
            !isVip -> false
            // Ten years here is 3650 days, or 315360000 seconds, added to the current time in
            // seconds.
            this.vip[0].auth_value > System.currentTimeMillis() / 1000 + 3600 * 24 * 3650L -> true
            else -> false
        }
    val isLogin: Boolean
        get() = usertoken.isNotEmpty()
    val isVip: Boolean
        get() = vip.isNotEmpty() && vip[0].auth_value > SpCache.startTime

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.usertoken)
        out.writeString(this.nickname)
        out.writeString(this.head_portrait)
        out.writeString(this.username)
        out.writeLong(this.nowtime)
        out.writeString(this.lastloginip)
        out.writeString(this.lastlogintime)
        out.writeString(this.createtime)
        out.writeString(this.bindmobile)
        out.writeString(this.bindemail)
        out.writeString(this.ispwd)
        out.writeString(this.uid)
        out.writeString(this.accounttype)
        // The count tells createFromParcel how many UserVip entries follow.
        out.writeInt(vip.size)
        vip.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // This reads in the exact order writeToParcel wrote, and each !! throws if a null
            // string is read.
            return UserInfo(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<UserVip>().apply {
                        val vipSize = parcel.readInt()
                        if (vipSize != 0) {
                            for (i in 0 until vipSize) {
                                add(UserVip.CREATOR.createFromParcel(parcel))
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
