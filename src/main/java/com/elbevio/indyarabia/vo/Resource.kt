package com.elbevio.indyarabia.vo

/**
 * A value together with its loading state. data may be present in every state: the cached rows
 * while LOADING, the stored rows after an ERROR.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    /**
     * Only error() sets a message. The other two always leave it null.
     */
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * The message comes first here, the reverse of the constructor's data-then-message order.
         */
        fun <T> error(msg: String?, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
