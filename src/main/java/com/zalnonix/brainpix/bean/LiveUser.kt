/*
 * LiveData of UserInfo backed by SpUtil under "userInfo": it loads the stored object when built,
 * saves every value set, and getValue substitutes a new UserInfo for null.
 */
package com.zalnonix.brainpix.bean

import androidx.lifecycle.MutableLiveData
import com.nordera.common.utils.SpUtil

class LiveUser : MutableLiveData<UserInfo>() {

    init {
        val userInfo = SpUtil.getObject("userInfo", UserInfo::class.java)
        value = userInfo ?: UserInfo()
    }

    override fun getValue(): UserInfo {
        return super.getValue() ?: UserInfo()
    }

    override fun setValue(value: UserInfo?) {
        SpUtil.putObject("userInfo", value ?: UserInfo())
        super.setValue(value)
    }


}
