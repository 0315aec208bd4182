package com.welnefen.bugaboolite.result

/**
 * Wraps content handed on by a LiveData that must be handled once (a click).
 */
open class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time, null after.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
