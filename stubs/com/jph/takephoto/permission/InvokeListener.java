// Stand-in for the TakePhoto library (com.jph.takephoto), which no registry serves: picks an image
// from the gallery and hands its file back, with the members the app calls.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
