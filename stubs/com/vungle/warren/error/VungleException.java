/* Stand-in for the Vungle SDK (an ad service; see adstandin.StandInAds). */
package com.vungle.warren.error;

public class VungleException extends Exception {

    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int AD_UNABLE_TO_PLAY = 10;
    public static final int PLACEMENT_NOT_FOUND = 13;

    private final int exceptionCode;

    public VungleException(int exceptionCode) {
        super(messageFor(exceptionCode));
        this.exceptionCode = exceptionCode;
    }

    private static String messageFor(int code) {
        switch (code) {
            case NO_SERVE:
                return "No advertisements are available for your current bid. Please try again later.";
            case VUNGLE_NOT_INTIALIZED:
                return "Vungle is not initialized/no longer initialized";
            case AD_UNABLE_TO_PLAY:
                return "Unable to play advertisement";
            default:
                return "Unknown Exception Code";
        }
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
