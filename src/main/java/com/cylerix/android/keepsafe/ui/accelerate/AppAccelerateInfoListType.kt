/*
 * Gives Gson the List of AppAccelerateInfo type for loadAccelerateCache.
 */
package com.cylerix.android.keepsafe.ui.accelerate

import com.google.gson.reflect.TypeToken

class AppAccelerateInfoListType : TypeToken<List<AccelerateScanAndListActivity.AppAccelerateInfo>>()
