/*
 * A private singleton function object that returns a new RemoteViewResources on each call.
 */
package com.cylerix.android.keepsafe.util

import app.util3.RemoteViewResources

private object RemoteViewGetter: () -> RemoteViewResources {
    override fun invoke(): RemoteViewResources {
        return RemoteViewResources()
    }

}
