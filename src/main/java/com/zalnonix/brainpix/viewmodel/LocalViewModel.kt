/*
 * Holds LiveData for a screen of AI models. getAiModelData runs the repository request in the view
 * model's coroutine scope, then either publishes the returned data to aiModelData or logs the
 * failure and passes its message to the inherited errorMessage.
 */
package com.zalnonix.brainpix.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zalnonix.brainpix.bean.entity.AiModelDataEntity
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import com.zalnonix.brainpix.network.repository.DataRepository
import remote.ApiResult

class LocalViewModel : BaseViewModel() {

    val status = MutableLiveData<Int>()

    //剩余免费次数
    val freeChance = MutableLiveData<Int>()

    val aiModelData = MutableLiveData<AiModelDataEntity>()



    val aiModelList = MutableLiveData<ArrayList<AiModelEntity>>()

    //拆分集合
    val groupedModels = MutableLiveData<Map<Int, ArrayList<AiModelEntity>>>()

    /**
     * The repository is built on first use, which happens when getAiModelData runs.
     */
    private val dataRepository by lazy {
        DataRepository()
    }

    fun getAiModelData() {
        launchInViewModelScope {
            val result =  dataRepository.requestAiModelData()
            if (result is ApiResult.Success) {
                aiModelData.value = result.data
            } else if (result is ApiResult.Error){
                Log.e("qzh", "getAiModelData error: ${result.code} ${result.message} ${result.exception?.message}")
                // Only the message reaches observers, while the code and exception go to the log.
                // A result that is neither Success nor Error changes nothing.
                errorMessage.value = result.message
            }
        }
    }

}
