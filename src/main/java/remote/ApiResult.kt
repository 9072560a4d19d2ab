package remote

/**
 * A generic class that contains data and status about loading this data.
 */
sealed class ApiResult<out T> {
    data class Success<out T : Any>(val data: T) : ApiResult<T>()
    data class Error(
        val exception: Exception?,
        val message: String,
        val code: Int? = 0x0
    ) : ApiResult<Nothing>()

    /**
     * An Error's text shows only its exception and leaves out message and code.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
