package com.jalvator.ads.optAdApi.config;

import android.util.SparseArray;

import app.ad.platform.AdPlatform;

public class OptAdPlatformConfig {
    public SparseArray<AdPlatform> adPlatforms = new SparseArray<>();

    /**
     * Adds a platform object to the array unless one with the same id is already present
     *
     * @param platform Platform class object
     */
    public void addAdPlatform(AdPlatform platform) {
        // The array is null only after setAdPlatforms(null). In that case adding is silently
        // skipped.
        if (adPlatforms == null) {
            return;
        }

        // A null platform throws NullPointerException here.
        int platId = platform.getAdPlatformId();
        // The first platform added for an id wins. To replace one, call removeAdPlatform first.
        if (adPlatforms.get(platId) == null) {
            adPlatforms.put(platId, platform);
        }
    }

    /**
     * @return A list of platform objects owned by this class
     */
    public SparseArray<AdPlatform> getAdPlatforms() {
        return adPlatforms;
    }

    /**
     * Removes a platform object from the array
     *
     * @param platId Platform id
     */
    public void removeAdPlatform(int platId) {
        if (adPlatforms == null) {
            return;
        }

        adPlatforms.remove(platId);
    }

    public void setAdPlatforms(SparseArray<AdPlatform> platforms) {
        // Stores the given array itself, not a copy, so the caller and this config share it.
        this.adPlatforms = platforms;
    }

    public static class Builder {
        public SparseArray<AdPlatform> adPlatforms = new SparseArray<>();

        public Builder addAdPlatform(AdPlatform platform) {
            int platId = platform.getAdPlatformId();
            if (adPlatforms.get(platId) == null) {
                adPlatforms.put(platId, platform);
            }
            return this;
        }

        public OptAdPlatformConfig build() {
            OptAdPlatformConfig config = new OptAdPlatformConfig();
            // The builder's array is handed over without a copy, so adding through the builder
            // after build() also changes the built config.
            config.setAdPlatforms(adPlatforms);
            return config;
        }
    }
}
