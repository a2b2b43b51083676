/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.out;

public class BannerSize {

    public static final int LARGE_TYPE = 1;
    public static final int MEDIUM_TYPE = 2;
    public static final int SMART_TYPE = 3;
    public static final int STANDARD_TYPE = 4;
    public static final int DEV_SET_TYPE = 5;

    private final int width;
    private final int height;

    /** The size types give their fixed sizes; DEV_SET_TYPE takes the width and height passed. */
    public BannerSize(int sizeType, int width, int height) {
        switch (sizeType) {
            case LARGE_TYPE:
                this.width = 320;
                this.height = 90;
                break;
            case MEDIUM_TYPE:
                this.width = 300;
                this.height = 250;
                break;
            case SMART_TYPE:
            case STANDARD_TYPE:
                this.width = 320;
                this.height = 50;
                break;
            default:
                this.width = width;
                this.height = height;
                break;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
