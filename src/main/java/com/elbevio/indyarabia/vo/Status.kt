package com.elbevio.indyarabia.vo

/**
 * State of a [Resource]: the data is final (SUCCESS), came with a failure (ERROR) or is a
 * placeholder while a fetch is running (LOADING).
 */
enum class Status {
    SUCCESS,
    ERROR,
    /**
     * NetworkBoundResource posts this first, before any fetch result.
     */
    LOADING
}
