package com.cylerix.android.keepsafe.ui.security

import com.cylerix.android.keepsafe.ui.setting.IgnoreListActivity

/**
 * The ignore list as the security feature card opens it: the same list of ignored risks.
 */
class SecurityIgnoreListActivity : IgnoreListActivity()
