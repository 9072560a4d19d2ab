/*
 * Response payload that carries a UserInfo alongside the base API fields.
 */
package com.zalnonix.brainpix.bean.entity

import com.zalnonix.brainpix.bean.UserInfo

data class UserInfoEntity(var userinfo: UserInfo) : BaseApiEntity()
