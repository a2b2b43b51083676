package com.cylerix.android.keepsafe.bean;

/**
 * An image or video file of an app's special trash.
 */
public class Media {
    public String path;
    public String mimeType;
    public long size;
    public boolean selected;

    public Media(String path, String mimeType, long size) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
