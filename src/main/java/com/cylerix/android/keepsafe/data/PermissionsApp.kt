/*
 * Wraps a single mutable Int permissionType as a local model.
 */
package com.cylerix.android.keepsafe.data

import com.pelrivik.android.base.BaseLocalModel

data class PermissionsApp(var permissionType: Int) : BaseLocalModel()
