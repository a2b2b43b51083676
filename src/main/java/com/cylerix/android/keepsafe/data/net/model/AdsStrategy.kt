/*
 * Ad strategy response: status code, success flag and Data payload.
 */
package com.cylerix.android.keepsafe.data.net.model

data class AdsStrategy(
    val code: Int,
    val data: Data,
    val success: Boolean
)
