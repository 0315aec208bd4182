/*
 * Three load states: running, succeeded or failed.
 */
package com.welnefen.bugaboolite.helper

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
