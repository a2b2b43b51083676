/*
 * Payload holding the ads strategy as one string value.
 */
package com.cylerix.android.keepsafe.data.net.model

data class Data(
    val ads_strategy: String
)
