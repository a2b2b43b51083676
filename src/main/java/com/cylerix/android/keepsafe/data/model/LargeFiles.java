/*
 * Sorts found large files into five buckets, APK, video, audio, image and other, keeping a list
 * and a running byte total for each. addFile is the only method that keeps a list and its total in
 * step; getTotalSize just adds the five totals. For APK paths it asks JunkScanner for package
 * details through the application's PackageManager; for other paths it uses MediaTypeResolver's
 * type code.
 */
package com.cylerix.android.keepsafe.data.model;

import app.base.ui.AppContext;
import app.util3.JunkScanner;
import app.util3.MediaTypeResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeFiles {
    public long videoSize;
    public long audioSize;
    public long imageSize;
    public long otherSize;
    public long apkSize;

    public List<LargeFileBean> videoList = new ArrayList<>();
    public List<LargeFileBean> audioList = new ArrayList<>();
    public List<LargeFileBean> imageList = new ArrayList<>();
    public List<LargeFileBean> otherList = new ArrayList<>();
    public List<LargeFileBean> apkList = new ArrayList<>();

    /**
     * The suffix check is case-sensitive, so a name ending in ".APK" goes through media-type
     * detection instead. When buildApkInfo returns null the file is not added to any list and its
     * size is not counted.
     */
    public void addFile(LargeFileBean bean) {
        if (bean.path.endsWith(".apk")) {
            ApkInfo apkInfo = JunkScanner.buildApkInfo(AppContext.getInstance().getApplication().getPackageManager(), new File(bean.path));
            if (apkInfo != null) {
                bean.apkInfo = apkInfo;
                apkList.add(bean);
                apkSize += bean.size;
            }
            return;
        }
        // media type codes: 9 video, 10 audio, 8 image
        int type = MediaTypeResolver.getMediaType(bean.path);
        if (type == 9) {
            videoList.add(bean);
            videoSize += bean.size;
        } else if (type == 10) {
            audioList.add(bean);
            audioSize += bean.size;
        } else if (type == 8) {
            imageList.add(bean);
            imageSize += bean.size;
        } else {
            otherList.add(bean);
            otherSize += bean.size;
        }
    }

    public List<LargeFileBean> getApkList() {
        return apkList;
    }

    /**
     * The list setters replace the list without touching its size field, so callers that swap a
     * list need to set the matching size as well.
     */
    public void setApkList(List<LargeFileBean> apkList) {
        this.apkList = apkList;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public List<LargeFileBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<LargeFileBean> audioList) {
        this.audioList = audioList;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public List<LargeFileBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<LargeFileBean> imageList) {
        this.imageList = imageList;
    }

    public long getImageSize() {
        return imageSize;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    public List<LargeFileBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<LargeFileBean> otherList) {
        this.otherList = otherList;
    }

    public long getOtherSize() {
        return otherSize;
    }

    public void setOtherSize(long otherSize) {
        this.otherSize = otherSize;
    }

    /**
     * For example video 300, audio 0, image 50, other 20 and APK 130 add up to 500.
     */
    public long getTotalSize() {
        return videoSize + audioSize + imageSize + otherSize + apkSize;
    }

    public List<LargeFileBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<LargeFileBean> videoList) {
        this.videoList = videoList;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

}
