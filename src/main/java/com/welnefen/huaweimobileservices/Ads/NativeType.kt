/*
 * Declares three named variants, LARGE, SMALL and VIDEO, as constants.
 */
package com.welnefen.huaweimobileservices.Ads

enum class NativeType{
    LARGE,
    SMALL,
    VIDEO
}
