package com.tencent.shadow.core.runtime;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the plug-in framework's UriConverter, which rewrote the plug-in's content URIs for
 * the host. The app runs directly on Android here, so URIs pass through unchanged.
 */
public class UriConverter {
    public static Uri parse(String uriString) {
        return Uri.parse(uriString);
    }

    public static Bundle call(ContentResolver resolver, Uri uri, String method, String arg, Bundle extras) {
        return resolver.call(uri, method, arg, extras);
    }
}
