/*
 * Adds a succeeded flag that is true only for a Success holding non-null data.
 */
@file:JvmName("ResultKt")

package com.welnefen.bugaboolite.result

val Result<*>.succeeded
    get() = this is Result.Success && data != null
