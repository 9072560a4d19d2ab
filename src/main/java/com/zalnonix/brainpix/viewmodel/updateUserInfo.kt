/*
 * Fetches the current user through HttpRepository and stores it in UserManager's shared live user
 * holder.
 */
package com.zalnonix.brainpix.viewmodel

import com.zalnonix.brainpix.network.repository.HttpRepository
import com.zalnonix.brainpix.utils.UserManager

internal suspend fun GooglePayViewModel.updateUserInfo() {
    val liveUser = UserManager.liveUser
    // 获取最新的用户信息
    liveUser.setValue(HttpRepository.getUserInfo())
}
