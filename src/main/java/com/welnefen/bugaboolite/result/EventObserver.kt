/*
 * Wraps a callback as a LiveData observer of Event values, and calls it only when
 * getContentIfNotHandled returns non-null content.
 */
package com.welnefen.bugaboolite.result

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>>{
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let {
            //it was not handled
            onEventUnhandledContent(it)
        }
    }
}
