package com.zalnonix.brainpix.bean.entity

/**
 * The app's responses share the effects module's envelope: code (10000 is success) and message.
 */
typealias BaseApiEntity = com.module.imageeffect.entity.BaseApiEntity
