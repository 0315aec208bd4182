/*
 * A sealed result type for loading state, data, errors and sign-in status. Success is covariant
 * and every other case uses Nothing, so any case fits any Result type.
 */
package com.welnefen.bugaboolite.result

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loaded : Result<Nothing>()
    object Loading : Result<Nothing>()
    data class SignIn(val signin:Boolean) : Result<Nothing>()
    object Empty : Result<Nothing>()

    override fun toString(): String {
        return when (this){
            is Success<*>-> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loaded -> "Loaded"
            is Empty -> "Empty"
            is SignIn -> "SignIn[$signin]"
            // Loading is an object, so it is matched by equality rather than by type.
            Loading ->"Loading"
        }
    }
}
