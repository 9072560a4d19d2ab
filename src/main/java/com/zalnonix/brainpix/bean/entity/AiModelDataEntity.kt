/*
 * Carries a mutable ArrayList of AiModelEntity items on top of BaseApiEntity.
 */
package com.zalnonix.brainpix.bean.entity

import java.util.ArrayList

data class AiModelDataEntity(var data: ArrayList<AiModelEntity>) : BaseApiEntity()
