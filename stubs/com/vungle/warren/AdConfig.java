/* Stand-in for the Vungle SDK (an ad service; see adstandin.StandInAds). */
package com.vungle.warren;

public class AdConfig {

    public static final int PORTRAIT = 0;
    public static final int LANDSCAPE = 1;
    public static final int AUTO_ROTATE = 2;
    public static final int MATCH_VIDEO = 3;

    public enum AdSize {
        VUNGLE_MREC(300, 250), VUNGLE_DEFAULT(-1, -1), BANNER(320, 50), BANNER_SHORT(300, 50),
        BANNER_LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private int adOrientation = AUTO_ROTATE;
    private boolean muted;

    public void setAdOrientation(int orientation) {
        this.adOrientation = orientation;
    }

    public int getAdOrientation() {
        return adOrientation;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
