/*
 * Maps a numeric ad platform id to its platform name string. getPlatFormName switches over the
 * AdPlatFormId constants and returns the matching AdPlatFormName value, or "unknown" for any id
 * without a case. The two nested classes are paired only through this switch, so adding a platform
 * means a new constant in each class plus a new case here. Everything is static and no state is
 * kept.
 */
package com.jalvator.ads.optAdApi.bean;

/**
 * Advertising platform ID and name
 */
public class OptAdPlatform {
    /**
     * Accepts any int, including zero and negatives, and never returns null: ids without a case
     * fall through to "unknown", so callers need no null check.
     */
    public static String getPlatFormName(int platFormId) {
        String platFormName;

        // Case labels must be compile-time constants, which the static final ints in AdPlatFormId
        // are; giving two of those constants the same value would stop this switch from compiling.
        switch (platFormId) {
            case AdPlatFormId.CHARTBOOST:
                platFormName = AdPlatFormName.CHARTBOOST;
                break;

            case AdPlatFormId.PUB_MATIC:
                platFormName = AdPlatFormName.PUB_MATIC;
                break;

            case AdPlatFormId.PUB_NATIVE:
                platFormName = AdPlatFormName.PUB_NATIVE;
                break;

            case AdPlatFormId.MOPUB:
                platFormName = AdPlatFormName.MOPUB;
                break;

            case AdPlatFormId.AD_MOB:
                platFormName = AdPlatFormName.AD_MOB;
                break;

            case AdPlatFormId.SMAATO:
                platFormName = AdPlatFormName.SMAATO;
                break;

            // The result comes from AdPlatFormName, not from the constant's identifier, so id 6
            // returns a string that does not match the name TT_TIK.
            case AdPlatFormId.TT_TIK:
                platFormName = AdPlatFormName.TT_TIK;
                break;

            case AdPlatFormId.IRON:
                platFormName = AdPlatFormName.IRON;
                break;

            case AdPlatFormId.ADCOLONY:
                platFormName = AdPlatFormName.ADCOLONY;
                break;

            case AdPlatFormId.APPLOVIN:
                platFormName = AdPlatFormName.APPLOVIN;
                break;

            case AdPlatFormId.UNITY_ADS:
                platFormName = AdPlatFormName.UNITY_ADS;
                break;

            case AdPlatFormId.FACEBOOK:
                platFormName = AdPlatFormName.FACEBOOK;
                break;

            case AdPlatFormId.VUNGLE:
                platFormName = AdPlatFormName.VUNGLE;
                break;

            case AdPlatFormId.IN_MOBI:
                platFormName = AdPlatFormName.IN_MOBI;
                break;

            case AdPlatFormId.MINTEGRAL:
                platFormName = AdPlatFormName.MINTEGRAL;
                break;

            case AdPlatFormId.TAPJOY:
                platFormName = AdPlatFormName.TAPJOY;
                break;

            case AdPlatFormId.FYBER:
                platFormName = AdPlatFormName.FYBER;
                break;

            case AdPlatFormId.BIGO:
                platFormName = AdPlatFormName.BIGO;
                break;

            case AdPlatFormId.MAX:
                platFormName = AdPlatFormName.MAX;
                break;

            case AdPlatFormId.LINE:
                platFormName = AdPlatFormName.LINE;
                break;

            case AdPlatFormId.TRADPLUS:
                platFormName = AdPlatFormName.TRADPLUS;
                break;

            case AdPlatFormId.HI_SAVANA:
                platFormName = AdPlatFormName.HI_SAVANA;
                break;

            case AdPlatFormId.HELIUM:
                platFormName = AdPlatFormName.HELIUM;
                break;

            case AdPlatFormId.MY_TARGET:
                platFormName = AdPlatFormName.MY_TARGET;
                break;

            case AdPlatFormId.TOPON:
                platFormName = AdPlatFormName.TOPON;
                break;

            case AdPlatFormId.APP_NEXT:
                platFormName = AdPlatFormName.APP_NEXT;
                break;
            case AdPlatFormId.A4G:
                platFormName = AdPlatFormName.A4G;
                break;
            // This name contains spaces, unlike the single-token names of most other cases.
            case AdPlatFormId.GAM:
                platFormName = AdPlatFormName.GAM;
                break;

            case AdPlatFormId.KWAI:
                platFormName = AdPlatFormName.KWAI;
                break;

            case AdPlatFormId.STARTIO:
                platFormName = AdPlatFormName.STARTIO;
                break;

            // Reached for 0, 18, negative ids and anything above 31; for example
            // getPlatFormName(18) skips every case and returns "unknown".
            default:
                platFormName = "unknown";
                break;
        }

        return platFormName;
    }

    /**
     * Ids run from 1 to 31 with 18 unassigned. These values are what getPlatFormName switches on,
     * so changing one changes which name an existing id resolves to.
     */
    public static final class AdPlatFormId {
        public static final int PUB_MATIC = 1;
        public static final int PUB_NATIVE = 2;
        public static final int MOPUB = 3;
        public static final int AD_MOB = 4;
        public static final int SMAATO = 5;
        public static final int TT_TIK = 6;
        public static final int IRON = 7;
        public static final int ADCOLONY = 8;
        public static final int APPLOVIN = 9;
        public static final int UNITY_ADS = 10;
        public static final int FACEBOOK = 11;
        public static final int VUNGLE = 12;
        public static final int IN_MOBI = 13;
        public static final int MINTEGRAL = 14;
        public static final int TAPJOY = 15;
        public static final int CHARTBOOST = 16;
        public static final int FYBER = 17;
        /**
         * No constant has the value 18, so BIGO follows FYBER with a gap.
         */
        public static final int BIGO = 19;
        public static final int MAX = 20;
        public static final int LINE = 21;
        public static final int TRADPLUS = 22;
        public static final int HI_SAVANA = 23;
        public static final int HELIUM = 24;
        public static final int MY_TARGET = 25;
        public static final int TOPON = 26;
        public static final int APP_NEXT = 27;
        public static final int A4G = 28;
        public static final int GAM = 29;
        public static final int KWAI = 30;
        public static final int STARTIO = 31;
    }

    /**
     * Names are not uniformly cased: most are lowercase, but several start upper-case or use camel
     * case, one holds spaces and one a dot. Callers comparing names must match them exactly as
     * stored here.
     */
    public static final class AdPlatFormName {
        public static final String CHARTBOOST = "chartboost";
        public static final String PUB_MATIC = "pubmatic";
        public static final String PUB_NATIVE = "pubnative";
        public static final String MOPUB = "mopub";
        public static final String AD_MOB = "admob";
        public static final String SMAATO = "smaato";
        public static final String TT_TIK = "pangle";
        public static final String IRON = "iron";
        public static final String ADCOLONY = "adcolony";
        public static final String APPLOVIN = "applovin";
        public static final String UNITY_ADS = "unityads";
        public static final String FACEBOOK = "facebook";
        public static final String VUNGLE = "Vungle";
        public static final String IN_MOBI = "inMobi";
        public static final String MINTEGRAL = "mintegral";
        public static final String TAPJOY = "tapjoy";
        public static final String FYBER = "fyber";
        public static final String BIGO = "bigo";
        public static final String MAX = "max";
        public static final String LINE = "line";
        public static final String TRADPLUS = "tradplus";
        public static final String HELIUM = "helium";
        public static final String MY_TARGET = "MyTarget";
        public static final String TOPON = "topon";
        public static final String HI_SAVANA = "HiSavana";
        public static final String APP_NEXT = "AppNext";
        public static final String A4G = "A4G";
        public static final String GAM = "Google Ad Manager";
        public static final String KWAI = "kwai";
        public static final String STARTIO = "start.io";
    }
}
