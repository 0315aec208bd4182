package com.welnefen.huaweimobileservices

/**
 * Ordinals are returned by serviceAPI and compared in PushService, so keep this order.
 */
enum class SupportedType {
    /**
     * [GMS] stands for Google Mobile Services.
     */
    GMS,

    /**
     * [HMS] stands for Huawei Mobile Services.
     */
    HMS
}
