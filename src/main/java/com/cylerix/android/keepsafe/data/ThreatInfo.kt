package com.cylerix.android.keepsafe.data

import app.util2.EmptyUtils
import com.pelrivik.android.base.BaseLocalModel

/**
 * Only packageName and appName may be null; path and virus name are required.
 */
data class ThreatInfo(
      var packageName: String?
      , var appName: String?
      , var fileFullPath: String
      , var virusName: String

) : BaseLocalModel() {
      // A threat with a package name belongs to an installed app rather than a plain file
      val isApplication: Boolean
            get() = !EmptyUtils.isEmpty(packageName)
}
