package com.welnefen.bugaboolite.helper

/**
 * With a private constructor, instances come only from LOADED, LOADING or error(). msg is only set
 * through error().
 */
data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null
) {
    companion object {

        // status of loaded
        val LOADED = NetworkState(Status.SUCCESS)
        // status of currently loading
        val LOADING = NetworkState(Status.RUNNING)
        // status of currently failed
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
