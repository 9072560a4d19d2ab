/*
 * Gives subclass view models LiveData streams for a loading flag, toast text, an error code and an
 * error message, plus helpers to launch coroutines in viewModelScope. An exception handler turns
 * uncaught coroutine failures into toasts. The call helper can show loading, runs a suspend block,
 * and on failure sends the converted error to the error-message or toast stream. It then returns
 * the result and error together in a ResultHolder.
 */
package com.zalnonix.brainpix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnonix.brainpix.utils.ExceptionUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()
    val errorCode = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()


    fun postToast(message: String?) {
        if (message == null) return
        toastMessage.postValue(message)
    }

    fun setErrorCode(code: Int) {
        // This uses setValue, so it must run on the main thread, unlike the postValue helpers.
        errorCode.value = code
    }

    /**
     * launchInViewModelScope's default context; launchIO adds it to Dispatchers.IO.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // This runs only for exceptions the launched coroutine does not catch itself, and
            // postToast drops a null message.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                postToast(ExceptionUtil.fromThrowable(exception).message)
            }
        }

    //直接调用viewmodelscope协程
    fun launchInViewModelScope(
        context: CoroutineContext = exceptionHandler,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch(context, block = block)

    // Runs the block on the IO dispatcher
    fun launchIO(block: suspend () -> Unit) =
        launchInViewModelScope(context = Dispatchers.IO + exceptionHandler) { block() }


    //流程框架
    suspend inline fun <T> call(
        showLoading: Boolean = false,
        type: ToastType = ToastType.ERROR,
        crossinline block: suspend () -> T
    ): ResultHolder<T?> {
        var result: T? = null
        var _exception: ExceptionUtil? = null
        if (showLoading) showLoading()
        try {
            result = block()
            if (showLoading) hideLoading()
        } catch (t: Throwable) {
            t.printStackTrace()
            // This runs whether or not showLoading was requested, so the flag is set to false
            // either way.
            hideLoading()
            ExceptionUtil.fromThrowable(t).let {
                _exception = it
                when (type) {
                    ToastType.ALL, ToastType.ERROR -> {
                        // Codes above 30000 go to errorMessage and the rest become a toast, so
                        // 30001 goes to errorMessage and 30000 becomes a toast; other ToastType
                        // values show nothing.
                        if (it.code > 30000) {
                            postErrorMessage(it.message)
                        } else {
                            postToast(it.message)
                        }
                    }
                    else -> {
                    }
                }
            }

        }
        // On failure the result stays null; on success the exception is null.
        return ResultHolder(result, _exception)
    }

    /**
     * 显示错误信息
     */
    fun postErrorMessage(message: String?) {
        if (message == null) return
        errorMessage.postValue(message)
    }

    /**
     * 显示加载
     */
    fun showLoading() {
        // This is setValue and needs the main thread, and call reaches it and hideLoading on
        // whatever dispatcher it runs on.
        loading.value = true
    }

    /**
     * 隐藏加载
     */
    fun hideLoading() {
        loading.value = false
    }


}
