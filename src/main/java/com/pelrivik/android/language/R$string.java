/*
 * Maps symbolic names to integer IDs in the Android resource table, so that Java code can ask for
 * a resource by name instead of by number. Each member is a static final int with a literal
 * initializer, which makes each one a compile-time constant that javac copies into every class
 * that reads it. Most values are written in hex, and one contiguous stretch is written in decimal.
 * Both forms are plain ints and mix freely. Nothing runs here: the class has no state, no method
 * and no initialization order to respect.
 */
package com.pelrivik.android.language;

/**
 * The class is final, so no subclass can add to it. No constructor is declared, so Java supplies a
 * default one, but every member is static, and callers read fields through the class name, for
 * example R$string.Home, without an instance. The dollar sign is an ordinary identifier character
 * in Java, so R$string is the whole simple name of this top-level class and must be spelt that way
 * in imports and references.
 */
public final class R$string {
    /**
     * The values follow the Android resource ID layout 0xPPTTEEEE. The package byte is 0x7f, the
     * type byte is 0x10 and the low 16 bits are the entry, so 0x7f10014e names entry 0x014e, which
     * is 334. The number is only a key into the compiled resource table. If it stops matching that
     * table, a lookup returns another entry or throws Resources.NotFoundException, and the Java
     * compiler cannot catch either case.
     */
    public static final int Desktop_UsedStorage = 0x7f10014e;
    /**
     * The first three names take 0x7f10014e, 0x7f10014f and 0x7f100150, one apart, which is the
     * common pattern through much of this class. A new field must take the value the resource
     * table gives it, never a number guessed from its neighbors.
     */
    public static final int Detectd_issue = 0x7f10014f;
    public static final int DevicemanagerPermissions = 0x7f100150;
    public static final int DevicemanagerPermissions_Detail = 0x7f100151;
    /**
     * The seven alarm names form one unbroken run, 0x7f100152 through 0x7f100158. Because these
     * are compile-time constants, a class that reads Fakealarm_title has 0x7f100157 written into
     * its own bytecode. If this value changes, every class that uses it must be recompiled, or it
     * keeps asking for the old ID.
     */
    public static final int Fakealarm_countdown_close = 0x7f100152;
    public static final int Fakealarm_countdown_tips = 0x7f100153;
    public static final int Fakealarm_permission = 0x7f100154;
    public static final int Fakealarm_permission_not = 0x7f100155;
    public static final int Fakealarm_permission_on = 0x7f100156;
    public static final int Fakealarm_title = 0x7f100157;
    public static final int Fakealarm_used_note = 0x7f100158;
    /**
     * Twelve call-screen names follow at 0x7f100159 through 0x7f100164, each one above the last.
     * Because the fields are final ints known at compile time, they can serve as case labels in a
     * switch over a resource ID, for example case R$string.Fakecall_txt_quiet. A non-final or
     * computed field could not.
     */
    public static final int Fakecall_title = 0x7f100159;
    public static final int Fakecall_txt_add = 0x7f10015a;
    public static final int Fakecall_txt_darling = 0x7f10015b;
    public static final int Fakecall_txt_handfree = 0x7f10015c;
    public static final int Fakecall_txt_keep = 0x7f10015d;
    public static final int Fakecall_txt_keyboard = 0x7f10015e;
    public static final int Fakecall_txt_msg = 0x7f10015f;
    public static final int Fakecall_txt_pad = 0x7f100160;
    public static final int Fakecall_txt_quiet = 0x7f100161;
    public static final int Fakecall_txt_record = 0x7f100162;
    public static final int Fakecall_txt_video = 0x7f100163;
    public static final int Fakecall_used_note = 0x7f100164;
    /**
     * FeatureRecommendation_AD (0x7f100165), Feature_Guide_txt (0x7f100166) and the
     * Featurerecommendation_ group from 0x7f100167 rise in the same order as their names compared
     * by character code: uppercase R is 0x52, underscore is 0x5f and lowercase r is 0x72. Java
     * names are case-sensitive, so the two spellings are different fields, and a wrong case fails
     * to compile rather than loading the wrong entry.
     */
    public static final int FeatureRecommendation_AD = 0x7f100165;
    public static final int Feature_Guide_txt = 0x7f100166;
    public static final int Featurerecommendation_AppCleaner = 0x7f100167;
    public static final int Featurerecommendation_ApplicationReport = 0x7f100168;
    public static final int Featurerecommendation_BigFiles = 0x7f100169;
    public static final int Featurerecommendation_CPUCooling = 0x7f10016a;
    public static final int Featurerecommendation_DataMonitoring = 0x7f10016b;
    public static final int Featurerecommendation_Notification = 0x7f10016c;
    public static final int Featurerecommendation_PictureCleaning = 0x7f10016d;
    public static final int Featurerecommendation_PowerSaving = 0x7f10016e;
    public static final int Featurerecommendation_Safety = 0x7f10016f;
    public static final int Featurerecommendation_SensitivePermissions = 0x7f100170;
    public static final int Featurerecommendation_SofeArangement = 0x7f100171;
    public static final int Featurerecommendation_WiFiSafety = 0x7f100172;
    public static final int Feedback_content1 = 0x7f100173;
    public static final int Feedback_content2 = 0x7f100174;
    public static final int Feedback_content3 = 0x7f100175;
    public static final int Files_Scanned = 0x7f100176;
    /**
     * FlashScreen_AppSlogan is 0x7f100178 and the next declared name, GET_ACCOUNTS, is 0x7f10017a.
     * The entry between them, 0x7f100179, belongs to PowerSaving_Notification, written much
     * further down as 2131755385. Scanning nearby lines for an unused value is therefore
     * unreliable, because the decimal stretch has to be checked too.
     */
    public static final int FlashScreen_AppName = 0x7f100177;
    public static final int FlashScreen_AppSlogan = 0x7f100178;
    /**
     * GET_ACCOUNTS and GET_ACCOUNTS1 sit at 0x7f10017a and 0x7f10017b. Although they share the
     * spelling of permission names, they are int resource IDs, not permission strings. Passing one
     * where a String permission is expected does not compile.
     */
    public static final int GET_ACCOUNTS = 0x7f10017a;
    public static final int GET_ACCOUNTS1 = 0x7f10017b;
    /**
     * The GameAcceleration_ group fills 0x7f10017c through 0x7f1001a6 in one run. Names whose next
     * letter after the prefix is uppercase come first and end with ShortcutAdded_Toast at
     * 0x7f1001a0. The lowercase ones, from GameAcceleration_btn_createShortcut at 0x7f1001a1 to
     * txt_more at 0x7f1001a6, come last, because uppercase letters have lower character codes.
     */
    public static final int GameAcceleration_Accelerating = 0x7f10017c;
    public static final int GameAcceleration_Add = 0x7f10017d;
    public static final int GameAcceleration_AddGame = 0x7f10017e;
    public static final int GameAcceleration_Addame_Ok = 0x7f10017f;
    /**
     * AuthorityContent1 to AuthorityContent3 are consecutive, so AuthorityContent1 + 2 happens to
     * equal AuthorityContent3 (0x7f100180 + 2 = 0x7f100182). That arithmetic rests only on the
     * present numbering, and the Home_Ball_ButtonContent names below show it failing. Code that
     * steps through numbered entries should keep an array of the named constants, which stays
     * right if any value moves.
     */
    public static final int GameAcceleration_AuthorityContent1 = 0x7f100180;
    public static final int GameAcceleration_AuthorityContent2 = 0x7f100181;
    public static final int GameAcceleration_AuthorityContent3 = 0x7f100182;
    public static final int GameAcceleration_Bad = 0x7f100183;
    public static final int GameAcceleration_Button_AddNow = 0x7f100184;
    public static final int GameAcceleration_CancelAdd = 0x7f100185;
    public static final int GameAcceleration_CreateShortcut = 0x7f100186;
    public static final int GameAcceleration_Excellent = 0x7f100187;
    public static final int GameAcceleration_Exception = 0x7f100188;
    public static final int GameAcceleration_Feedback = 0x7f100189;
    public static final int GameAcceleration_Gamelauncher = 0x7f10018a;
    /**
     * GamelauncherContent1 to GamelauncherContent5 run 0x7f10018b to 0x7f10018f, and the two tips
     * follow at 0x7f100190 and 0x7f100191. With single-digit suffixes, name order and value order
     * agree here.
     */
    public static final int GameAcceleration_GamelauncherContent1 = 0x7f10018b;
    public static final int GameAcceleration_GamelauncherContent2 = 0x7f10018c;
    public static final int GameAcceleration_GamelauncherContent3 = 0x7f10018d;
    public static final int GameAcceleration_GamelauncherContent4 = 0x7f10018e;
    public static final int GameAcceleration_GamelauncherContent5 = 0x7f10018f;
    public static final int GameAcceleration_GamelauncherTips1 = 0x7f100190;
    public static final int GameAcceleration_GamelauncherTips2 = 0x7f100191;
    public static final int GameAcceleration_Good = 0x7f100192;
    public static final int GameAcceleration_Guide_AddGame = 0x7f100193;
    public static final int GameAcceleration_IconName = 0x7f100194;
    public static final int GameAcceleration_Inconnection = 0x7f100195;
    public static final int GameAcceleration_Name = 0x7f100196;
    public static final int GameAcceleration_NetworkStatus = 0x7f100197;
    public static final int GameAcceleration_NoGameAdded = 0x7f100198;
    public static final int GameAcceleration_NotificationBar = 0x7f100199;
    public static final int GameAcceleration_NotificationBarContent = 0x7f10019a;
    public static final int GameAcceleration_Ordinary = 0x7f10019b;
    public static final int GameAcceleration_PermissionApplication = 0x7f10019c;
    public static final int GameAcceleration_RAM = 0x7f10019d;
    public static final int GameAcceleration_ShortCut_No = 0x7f10019e;
    public static final int GameAcceleration_ShortCut_Ok = 0x7f10019f;
    public static final int GameAcceleration_ShortcutAdded_Toast = 0x7f1001a0;
    public static final int GameAcceleration_btn_createShortcut = 0x7f1001a1;
    public static final int GameAcceleration_createShortcut_tips = 0x7f1001a2;
    public static final int GameAcceleration_note_tips = 0x7f1001a3;
    public static final int GameAcceleration_push = 0x7f1001a4;
    public static final int GameAcceleration_title_gamecommand = 0x7f1001a5;
    public static final int GameAcceleration_txt_more = 0x7f1001a6;
    /**
     * Home is 0x7f1001a7 and comes just before every Home_ name, because a name that is a prefix
     * of another sorts first. Only the int value decides which resource a lookup returns; two
     * fields that are spelt alike share nothing else.
     */
    public static final int Home = 0x7f1001a7;
    public static final int Home_AppCleaning_Content = 0x7f1001a8;
    public static final int Home_AppName = 0x7f1001a9;
    public static final int Home_AutoPermission_Conten_unuessful = 0x7f1001aa;
    public static final int Home_AutoPermission_Content1 = 0x7f1001ab;
    /**
     * Home_Ball_ButtonBoost is 0x7f100011 and Home_Ball_ButtonClean is 0x7f100012, entries 17 and
     * 18, far below the 0x7f1001ac on the next line and the lowest values in the class. Because
     * values are not sorted as declared, a range test such as id < Home_Ball_ButtonContent1 cannot
     * group entries. Only equality with a named constant is meaningful.
     */
    public static final int Home_Ball_ButtonBoost = 0x7f100011;
    public static final int Home_Ball_ButtonClean = 0x7f100012;
    /**
     * Digit suffixes sort as text, not as numbers: Home_Ball_ButtonContent1 is 0x7f1001ac,
     * Content10 is 0x7f1001ad and Content2 is 0x7f1001ae. So Content1 + 1 yields Content10, not
     * Content2, which is why a base ID plus an offset cannot stand in for a list of these names.
     */
    public static final int Home_Ball_ButtonContent1 = 0x7f1001ac;
    public static final int Home_Ball_ButtonContent10 = 0x7f1001ad;
    public static final int Home_Ball_ButtonContent2 = 0x7f1001ae;
    public static final int Home_Ball_ButtonContent3 = 0x7f1001af;
    public static final int Home_Ball_ButtonContent4 = 0x7f1001b0;
    public static final int Home_Ball_ButtonContent5 = 0x7f1001b1;
    public static final int Home_Ball_ButtonContent7 = 0x7f1001b2;
    public static final int Home_Ball_ButtonContent8 = 0x7f1001b3;
    public static final int Home_Ball_ButtonContent9 = 0x7f1001b4;
    /**
     * Home_Ball_ButtonScan is 0x7f1000b4, entry 180, another value far below its neighbors.
     * Home_Bottom_Tittle_Day, declared shortly after, is lower still at 0x7f10001e, entry 30. Such
     * low entries change nothing in how the fields are used.
     */
    public static final int Home_Ball_ButtonScan = 0x7f1000b4;
    public static final int Home_Bottom_Tittle = 0x7f1001b5;
    public static final int Home_Bottom_Tittle_Day = 0x7f10001e;
    public static final int Home_CleanResult_Content1 = 0x7f1001b6;
    public static final int Home_CleanResult_Content2 = 0x7f1001b7;
    public static final int Home_Cleaning_Content = 0x7f1001b8;
    public static final int Home_Cleaning_StorageSpace = 0x7f1001b9;
    public static final int Home_Cleaning_StorageSpaceNumber = 0x7f1001ba;
    public static final int Home_Cooldown = 0x7f1001bb;
    public static final int Home_DataMonitoring_Content4 = 0x7f1001bc;
    /**
     * Home_Day is 0x7f1001bd and Home_JunkFiles is 0x7f1001bf. The entry between them is
     * PowerSaving_Battery, declared in decimal as 2131755454. Subtracting 2131755008, which is
     * 0x7f100000, gives 446 = 0x1be.
     */
    public static final int Home_Day = 0x7f1001bd;
    public static final int Home_JunkFiles = 0x7f1001bf;
    public static final int Home_Notificationbarcleanup_Content = 0x7f1001c0;
    public static final int Home_PermissionApplication = 0x7f1001c1;
    public static final int Home_PermissionButtonDetermine = 0x7f1001c2;
    public static final int Home_PermissionContent = 0x7f1001c3;
    /**
     * Home_PhoneBoost at 0x7f1001c4 and Home_PictureCleanup at 0x7f1001c8 leave three entries
     * between them. Those are Powerconsumption_Content1 to Content3 at 0x7f1001c5 to 0x7f1001c7,
     * declared among the Power names, so fields far apart in the list can be neighbors by value.
     */
    public static final int Home_PhoneBoost = 0x7f1001c4;
    public static final int Home_PictureCleanup = 0x7f1001c8;
    public static final int Home_PictureCleanup_Content1 = 0x7f1001c9;
    public static final int Home_PictureCleanup_Content2 = 0x7f1001ca;
    public static final int Home_Protect = 0x7f1001cb;
    public static final int Home_Protectdays = 0x7f1001cc;
    public static final int Home_RamUsed = 0x7f1001cd;
    public static final int Home_RunningSpace = 0x7f1001ce;
    public static final int Home_RunningSpaceNumber = 0x7f1001cf;
    public static final int Home_RunningSpacePercent = 0x7f1001d0;
    public static final int Home_Save = 0x7f1001d1;
    public static final int Home_ScanResult_ButtonClean = 0x7f1001d2;
    public static final int Home_ScanResult_JunkNumber = 0x7f1001d3;
    public static final int Home_ScanResult_PhoneBoost = 0x7f1001d4;
    public static final int Home_ScanResult_PhoneBoostContent = 0x7f1001d5;
    public static final int Home_ScanResult_PhoneBoostNow = 0x7f1001d6;
    public static final int Home_ScanResult_PhoneBoostPermission = 0x7f1001d7;
    public static final int Home_ScanResult_PhoneStatus = 0x7f1001d8;
    public static final int Home_ScanResult_PhoneStatusExcellent = 0x7f1001d9;
    public static final int Home_ScanResult_RecommendFunction = 0x7f1001da;
    /**
     * Home_Scan_ApkCache is 0x7f1001db and Home_Scan_Number is 0x7f1001dd. The entry between them,
     * 0x7f1001dc, is Safety_Healthy, although the rest of the Safety_ group starts at 0x7f100409.
     */
    public static final int Home_Scan_ApkCache = 0x7f1001db;
    public static final int Home_Scan_Number = 0x7f1001dd;
    public static final int Home_Scan_ResidueFiles = 0x7f1001de;
    public static final int Home_Scan_SystemJunk = 0x7f1001df;
    public static final int Home_Sidebar = 0x7f1001e0;
    public static final int Home_Sidebar_AppName = 0x7f1001e1;
    public static final int Home_Sidebar_Content = 0x7f1001e2;
    public static final int Home_Softwaremanagement_introduction = 0x7f1001e3;
    public static final int Home_Softwaremanagement_title = 0x7f1001e4;
    public static final int Home_SpeedCleaning = 0x7f1001e5;
    public static final int Home_Storage = 0x7f1001e6;
    public static final int Home_StorageNumber = 0x7f1001e7;
    public static final int Home_StoragePercent = 0x7f1001e8;
    public static final int Home_StorageUsed = 0x7f1001e9;
    public static final int Home_Usefulfunctions = 0x7f1001ea;
    public static final int Home_WhatsAppArrangement = 0x7f1001eb;
    public static final int Home_WhatsAppArrangement_Document = 0x7f1001ec;
    public static final int Home_WhatsAppArrangement_Picture = 0x7f1001ed;
    public static final int Home_WhatsAppArrangement_Video = 0x7f1001ee;
    /**
     * The _View entry on this line is 0x7f1000dc, entry 220, while the sibling names around it run
     * from 0x7f1001eb to 0x7f1001ef. A lookup by prefix and value range would miss it.
     */
    public static final int Home_WhatsAppArrangement_View = 0x7f1000dc;
    public static final int Home_WhatsAppArrangement_Voice = 0x7f1001ef;
    public static final int Home_WhatsAppCleaning = 0x7f1001f0;
    public static final int Home_WhatsAppCleaning_Content = 0x7f1001f1;
    /**
     * Home_largefile_introduction at 0x7f1001f2 follows every Home_ name whose next letter is
     * uppercase, the last of which is 0x7f1001f1, because lowercase letters have higher codes. The
     * lowercase Home_txt_ names then continue to 0x7f1001f7.
     */
    public static final int Home_largefile_introduction = 0x7f1001f2;
    public static final int Home_largefile_title = 0x7f1001f3;
    /**
     * The DoNotDisturb and msgprotection names each have a _p partner one entry higher: 0x7f1001f4
     * with 0x7f1001f5, and 0x7f1001f6 with 0x7f1001f7. Nothing in Java ties a name to its partner,
     * so each must be referenced separately.
     */
    public static final int Home_txt_DoNotDisturb = 0x7f1001f4;
    public static final int Home_txt_DoNotDisturb_p = 0x7f1001f5;
    public static final int Home_txt_msgprotection = 0x7f1001f6;
    public static final int Home_txt_msgprotection_p = 0x7f1001f7;
    /**
     * The six Houtai_ names fill 0x7f1001f8 to 0x7f1001fd. The spelling is the field name as it
     * stands and must be written exactly so, since Java identifiers match only character for
     * character.
     */
    public static final int Houtai_PermissionCheckDialoge = 0x7f1001f8;
    public static final int Houtai_PermissionCheckDialoge_Content1 = 0x7f1001f9;
    public static final int Houtai_PermissionCheckDialoge_Content2 = 0x7f1001fa;
    public static final int Houtai_PermissionCheckDialoge_Content3 = 0x7f1001fb;
    public static final int Houtai_PermissionCheckDialoge_Nosure = 0x7f1001fc;
    public static final int Houtai_PermissionCheckDialoge_Opened = 0x7f1001fd;
    /**
     * InformationProtection_ names run from 0x7f1001fe to 0x7f10022f, with one exception.
     * MessengeHideNumber is 0x7f10010f, entry 271, while MessengeHide and MessengeSafe beside it
     * are 0x7f100211 and 0x7f100212. Find the group by name, not by value range.
     */
    public static final int InformationProtection_About1 = 0x7f1001fe;
    public static final int InformationProtection_About2 = 0x7f1001ff;
    public static final int InformationProtection_AdvancedSetting = 0x7f100200;
    public static final int InformationProtection_Cancel = 0x7f100201;
    public static final int InformationProtection_ChangeNum = 0x7f100202;
    public static final int InformationProtection_ChangePin = 0x7f100203;
    public static final int InformationProtection_Clean = 0x7f100204;
    public static final int InformationProtection_Cleaned = 0x7f100205;
    public static final int InformationProtection_Close = 0x7f100206;
    public static final int InformationProtection_ClosedApp = 0x7f100207;
    public static final int InformationProtection_ClosedTips = 0x7f100208;
    public static final int InformationProtection_ConfirmPassword = 0x7f100209;
    public static final int InformationProtection_Content1 = 0x7f10020a;
    public static final int InformationProtection_Content2 = 0x7f10020b;
    public static final int InformationProtection_Continue = 0x7f10020c;
    public static final int InformationProtection_EnterPasswordAgain = 0x7f10020d;
    public static final int InformationProtection_ForgetPassword = 0x7f10020e;
    public static final int InformationProtection_Iknow = 0x7f10020f;
    public static final int InformationProtection_ManageMessenger = 0x7f100210;
    public static final int InformationProtection_MessengeHide = 0x7f100211;
    public static final int InformationProtection_MessengeHideNumber = 0x7f10010f;
    public static final int InformationProtection_MessengeSafe = 0x7f100212;
    public static final int InformationProtection_Notificationshidden = 0x7f100213;
    public static final int InformationProtection_NotificationshiddenClosed = 0x7f100214;
    public static final int InformationProtection_NotificationshiddenClosed1 = 0x7f100215;
    public static final int InformationProtection_NotificationshiddenOpened = 0x7f100216;
    public static final int InformationProtection_NotificationshiddenOpened1 = 0x7f100217;
    public static final int InformationProtection_OneClick = 0x7f100218;
    public static final int InformationProtection_Opened = 0x7f100219;
    public static final int InformationProtection_OpenedApp = 0x7f10021a;
    public static final int InformationProtection_Opening = 0x7f10021b;
    public static final int InformationProtection_PasswordNoSame = 0x7f10021c;
    /**
     * PasswordProtect and PasswordProtectContent are 0x7f10021d and 0x7f10021e. The shorter name,
     * a prefix of the longer, gets the lower value, the same rule that puts Home ahead of Home_.
     */
    public static final int InformationProtection_PasswordProtect = 0x7f10021d;
    public static final int InformationProtection_PasswordProtectContent = 0x7f10021e;
    public static final int InformationProtection_Permission = 0x7f10021f;
    public static final int InformationProtection_Permission1 = 0x7f100220;
    public static final int InformationProtection_Permission2 = 0x7f100221;
    public static final int InformationProtection_PermissionName1 = 0x7f100222;
    public static final int InformationProtection_PermissionName2 = 0x7f100223;
    public static final int InformationProtection_Reset = 0x7f100224;
    public static final int InformationProtection_ResetPassword = 0x7f100225;
    public static final int InformationProtection_SetPassword = 0x7f100226;
    public static final int InformationProtection_Tips = 0x7f100227;
    public static final int InformationProtection_TipsContent1 = 0x7f100228;
    public static final int InformationProtection_TipsContent2 = 0x7f100229;
    public static final int InformationProtection_TipsContent3 = 0x7f10022a;
    public static final int InformationProtection_Title = 0x7f10022b;
    public static final int InformationProtection_Unlock = 0x7f10022c;
    public static final int InformationProtection_UseNumber = 0x7f10022d;
    public static final int InformationProtection_UsePin = 0x7f10022e;
    public static final int InformationProtection_Usefingerprint = 0x7f10022f;
    public static final int Install_Dialoge = 0x7f100230;
    /**
     * InterruptAccelerate, InterruptClean and InterruptScan each have a CheckContent partner at
     * the next entry, from 0x7f100231 with 0x7f100232 up to 0x7f100235 with 0x7f100236. The pairs
     * are adjacent in value, but the code keeps no link between them.
     */
    public static final int InterruptAccelerate = 0x7f100231;
    public static final int InterruptAccelerateCheckContent = 0x7f100232;
    public static final int InterruptClean = 0x7f100233;
    public static final int InterruptCleanCheckContent = 0x7f100234;
    public static final int InterruptScan = 0x7f100235;
    public static final int InterruptScanCheckContent = 0x7f100236;
    public static final int Inturder_Push = 0x7f100237;
    /**
     * JunkFile_Content1 to Content3 at 0x7f100238 to 0x7f10023a precede every JunkFiles_ name,
     * which starts at 0x7f10023b, because underscore (0x5f) has a lower code than s (0x73). The
     * two prefixes differ by one letter, and picking the wrong one still compiles.
     */
    public static final int JunkFile_Content1 = 0x7f100238;
    public static final int JunkFile_Content2 = 0x7f100239;
    public static final int JunkFile_Content3 = 0x7f10023a;
    public static final int JunkFiles_ADJunk = 0x7f10023b;
    public static final int JunkFiles_Back = 0x7f10023c;
    public static final int JunkFiles_ButtonScanning = 0x7f10023d;
    public static final int JunkFiles_CacheJunk = 0x7f10023e;
    public static final int JunkFiles_CleanResult_Content1 = 0x7f10023f;
    public static final int JunkFiles_CleanResult_Content2 = 0x7f100240;
    public static final int JunkFiles_CleanResult_Content3 = 0x7f100241;
    public static final int JunkFiles_CleanResult_Content4 = 0x7f100242;
    public static final int JunkFiles_CleaningContent = 0x7f100243;
    public static final int JunkFiles_CleaningResultContent = 0x7f100244;
    public static final int JunkFiles_CleaningResult_DownloadNow = 0x7f100245;
    public static final int JunkFiles_CleaningResult_ExperienceNow = 0x7f100246;
    public static final int JunkFiles_CleaningResult_Gallery = 0x7f100247;
    public static final int JunkFiles_CleaningResult_GalleryContent = 0x7f100248;
    public static final int JunkFiles_CleaningResult_GallerySize = 0x7f100249;
    public static final int JunkFiles_CleaningResult_RecommendContent1 = 0x7f10024a;
    public static final int JunkFiles_CleaningResult_RecommendContent2 = 0x7f10024b;
    public static final int JunkFiles_CleaningResult_RecommendFunciton = 0x7f10024c;
    public static final int JunkFiles_CleaningResult_Recommend_Whatsapp_Arrange = 0x7f10024d;
    public static final int JunkFiles_CleaningResult_RecommendedCleaning = 0x7f10024e;
    public static final int JunkFiles_CleaningResult_RecommendedCleaningContent = 0x7f10024f;
    public static final int JunkFiles_FilesCache = 0x7f100250;
    public static final int JunkFiles_Freeupmemory = 0x7f100251;
    public static final int JunkFiles_InvalidFiles = 0x7f100252;
    public static final int JunkFiles_JunkContent = 0x7f100253;
    public static final int JunkFiles_LargeFiles = 0x7f100254;
    public static final int JunkFiles_LogCache = 0x7f100255;
    public static final int JunkFiles_LogFiles = 0x7f100256;
    public static final int JunkFiles_ObsoleteApkFiles = 0x7f100257;
    public static final int JunkFiles_OtherCache = 0x7f100258;
    public static final int JunkFiles_PermissionApplication = 0x7f100259;
    public static final int JunkFiles_PermissionApplicationContent = 0x7f10025a;
    public static final int JunkFiles_PermissionApplicationTitle = 0x7f10025b;
    public static final int JunkFiles_ResidualJunkFiles = 0x7f10025c;
    public static final int JunkFiles_ResultButtonJunkFiles = 0x7f10025d;
    public static final int JunkFiles_ResultFind = 0x7f10025e;
    public static final int JunkFiles_ResultSaveMoreSpace = 0x7f10025f;
    public static final int JunkFiles_ResultSelected = 0x7f100260;
    public static final int JunkFiles_ScanResult_Content1 = 0x7f100261;
    public static final int JunkFiles_ScanResult_Content2 = 0x7f100262;
    public static final int JunkFiles_ScanResult_Content3 = 0x7f100263;
    public static final int JunkFiles_ScanResult_Content4 = 0x7f100264;
    public static final int JunkFiles_ScanResult_Content5 = 0x7f100265;
    public static final int JunkFiles_ScanResult_Feedback = 0x7f100266;
    public static final int JunkFiles_ScanResult_RunningSpaceContent1 = 0x7f100267;
    public static final int JunkFiles_Scanning = 0x7f100268;
    public static final int JunkFiles_Storage_Content = 0x7f100269;
    /**
     * From here the JunkFiles_ values step unevenly: Storage_Iknow is 0x7f10026a, Storage_Tips
     * 0x7f100270, Storage_Title 0x7f100276 and SystemCache 0x7f10027b. The entries between belong
     * to Notification_Catalog_ and Notification_txt_ fields declared later in decimal. For
     * example, 0x7f10026b is Notification_Catalog_Important, written as 2131755627.
     */
    public static final int JunkFiles_Storage_Iknow = 0x7f10026a;
    public static final int JunkFiles_Storage_Tips = 0x7f100270;
    public static final int JunkFiles_Storage_Title = 0x7f100276;
    public static final int JunkFiles_SystemCache = 0x7f10027b;
    /**
     * Junkfiles_Push, with a lowercase f, is a separate field from everything under JunkFiles_. It
     * sits at 0x7f100281, after JunkFiles_SystemCache, because lowercase letters sort after
     * uppercase.
     */
    public static final int Junkfiles_Push = 0x7f100281;
    /**
     * The Largefile_ names run from 0x7f100283 to 0x7f100292, followed by the Launcherapp_ names
     * at 0x7f100294 and 0x7f100295. Lar sorts before Lau because r is 0x72 and u is 0x75.
     */
    public static final int Largefile_From = 0x7f100283;
    public static final int Largefile_Scanning = 0x7f100284;
    public static final int Largefile_apk = 0x7f100285;
    public static final int Largefile_deletesuccessful = 0x7f100286;
    public static final int Largefile_deleting = 0x7f100287;
    public static final int Largefile_found = 0x7f100288;
    public static final int Largefile_found1 = 0x7f100289;
    public static final int Largefile_other = 0x7f10028a;
    public static final int Largefile_picture = 0x7f10028b;
    public static final int Largefile_tipcontent = 0x7f10028c;
    public static final int Largefile_tipscontent1 = 0x7f10028d;
    public static final int Largefile_tipscontent2 = 0x7f10028e;
    public static final int Largefile_tipscontent3 = 0x7f10028f;
    public static final int Largefile_title = 0x7f100290;
    public static final int Largefile_video = 0x7f100291;
    public static final int Largefile_voice = 0x7f100292;
    public static final int Launcherapp_gameacce_note = 0x7f100294;
    public static final int Launcherapp_gameacce_title = 0x7f100295;
    /**
     * The Lock_, LowBattery_ and LowConsume_ names step by one from 0x7f100296 to 0x7f1002a0.
     * Malware_Found, the two More_Notice_ names and NewPush730_Txt_StarCharge then continue to
     * 0x7f1002a4.
     */
    public static final int Lock_Download = 0x7f100296;
    public static final int Lock_txt_enable_1 = 0x7f100297;
    public static final int Lock_txt_enable_2 = 0x7f100298;
    public static final int Lock_txt_enable_err = 0x7f100299;
    public static final int LowBattery_Push = 0x7f10029a;
    public static final int LowConsume_btn_GoSavePower = 0x7f10029b;
    public static final int LowConsume_txt_Func_Recommend = 0x7f10029c;
    public static final int LowConsume_txt_Line1 = 0x7f10029d;
    public static final int LowConsume_txt_Line2 = 0x7f10029e;
    public static final int LowConsume_txt_Title = 0x7f10029f;
    public static final int LowConsume_txt_subTitle = 0x7f1002a0;
    public static final int Malware_Found = 0x7f1002a1;
    public static final int More_Notice_VirusScanning = 0x7f1002a2;
    public static final int More_Notice_VirusScanningNotice = 0x7f1002a3;
    public static final int NewPush730_Txt_StarCharge = 0x7f1002a4;

    /**
     * String resource identifiers for notification, push, permission, photo and power
     * saving texts.
     */

    public static final int Noticebar_CPU_Cooling = 2131755293;
    public static final int Noticebar_Safety_Detection = 2131755294;
    public static final int Notification_SafeDetection = 2131755295;
    public static final int Notificationbar_Cleanup = 2131755296;

    /**
     * Onlineshopping_title_app is 2131755773, entry 0x2fd, yet it is declared before
     * Onlineshopping_des at 0x2f5. Declaration order has no effect here, because every initializer
     * is a literal and no field reads another. Lines in this class can be reordered without
     * changing any value.
     */
    public static final int Onlineshopping_title_app = 2131755773;
    public static final int Onlineshopping_des = 2131755765;
    /**
     * OnlineShopping_, with a capital S, is 2131755764, entry 0x2f4, one below Onlineshopping_des
     * at 0x2f5. Uppercase S (0x53) sorts before lowercase s (0x73), and the two spellings are
     * separate identifiers.
     */
    public static final int OnlineShopping_createShortcut_tips = 2131755764;
    public static final int Onlineshopping_title = 2131755766;
    public static final int Onlineshopping_title_add = 2131755767;
    public static final int Onlineshopping_title_add_content1 = 2131755768;
    public static final int Onlineshopping_title_add_content2 = 2131755769;
    public static final int Onlineshopping_title_add_content3 = 2131755770;
    public static final int Onlineshopping_title_add_note = 2131755771;
    public static final int Onlineshopping_title_add_safe = 2131755772;
    public static final int Onlineshopping_txt_added_toast = 2131755774;
    public static final int Onlineshopping_txt_authority = 2131755775;
    /**
     * Optimization is 2131755776, which is 0x7f100300. That is the entry right after
     * Onlineshopping_txt_authority, 2131755775 or 0x7f1002ff.
     */
    public static final int Optimization = 2131755776;
    /**
     * Notificationbar_Protected and Notificationbar_Spamnotification are 2131755300 and
     * 2131755301, entries 0x124 and 0x125. That is a few entries above Notificationbar_Cleanup at
     * 0x120, although the declarations are apart.
     */
    public static final int Notificationbar_Protected = 2131755300;
    public static final int Notificationbar_Spamnotification = 2131755301;
    /**
     * The JunkFiles push names span entries 0x2bf to 0x2c4 (2131755711 to 2131755716) in this
     * order: Push, Push2, Push2_Short, Push3, Push3_Short, Push_Short. Push_Short comes last
     * because underscore (0x5f) sorts after the digits 2 and 3 (0x32, 0x33). So a short form is
     * not always one entry above its long form.
     */
    public static final int NewPush_JunkFilesPush = 2131755711;
    public static final int NewPush_JunkFilesPush2 = 2131755712;
    public static final int NewPush_JunkFilesPush3 = 2131755714;
    public static final int NewPush_JunkFilesPush_Short = 2131755716;
    public static final int NewPush_JunkFilesPush2_Short = 2131755713;
    public static final int NewPush_JunkFilesPush3_Short = 2131755715;
    /**
     * Notification_Juknfiles9_Content is 2131755734, entry 0x2d6. Callers must use that exact
     * spelling.
     */
    public static final int Notification_Juknfiles9_Content = 2131755734;
    /**
     * Each Phoneboost push sits one entry below its _Short partner, from NewPush_PhoneboostPush1
     * at 2131755719 (0x2c7) to Push5_Short at 2131755728 (0x2d0). The Uninstall pair follows at
     * 0x2d1 and 0x2d2. With single digits, name order and value order agree in this run.
     */
    public static final int NewPush_PhoneboostPush1 = 2131755719;
    public static final int NewPush_PhoneboostPush1_Short =  2131755720;
    public static final int NewPush_PhoneboostPush2 = 2131755721;
    public static final int NewPush_PhoneboostPush2_Short = 2131755722;
    public static final int NewPush_PhoneboostPush3 = 2131755723;
    public static final int NewPush_PhoneboostPush3_Short = 2131755724;
    public static final int NewPush_PhoneboostPush4 = 2131755725;
    public static final int NewPush_PhoneboostPush4_Short=2131755726;
    public static final int NewPush_PhoneboostPush5 = 2131755727;
    public static final int NewPush_PhoneboostPush5_Short= 2131755728;
    public static final int NewPush_UninstallPush1= 2131755729;
    public static final int NewPush_UninstallPush1_Short=2131755730;
    /**
     * Among the battery push names, only Push1, Push2 and Push4 have _Short partners. Code that
     * picks a short form by name must handle Push3, Push5, Push6 and Push7 without one.
     * BatteryPush3 is entry 0x2a9 (2131755689) and BatteryPush4 is 0x2ac (2131755692); the two
     * entries between them are PHoneBoost_Hour and PHoneBoost_Min.
     */
    public static final int NewPush_BatteryPush1 = 2131755685;
    public static final int NewPush_BatteryPush1_Short = 2131755686;
    public static final int NewPush_BatteryPush2 = 2131755687;
    public static final int NewPush_BatteryPush2_Short = 2131755688;
    public static final int NewPush_BatteryPush3 = 2131755689;
    public static final int NewPush_BatteryPush4 = 2131755692;
    public static final int NewPush_BatteryPush4_Short=2131755693;
    public static final int NewPush_BatteryPush5 = 2131755694;
    public static final int NewPush_BatteryPush6 = 2131755695;
    public static final int NewPush_BatteryPush7 = 2131755696;
    /**
     * Each CPU push is paired with its _Short partner at the next entry, from 0x2b1 and 0x2b2 for
     * Push1 up to 0x2b9 and 0x2ba for Push5 (2131755697 to 2131755706).
     */
    public static final int NewPush_CPUPush1 = 2131755697;
    public static final int NewPush_CPUPush1_Short =2131755698;
    public static final int NewPush_CPUPush2 = 2131755699;
    public static final int NewPush_CPUPush2_Short =2131755700;
    public static final int NewPush_CPUPush3 = 2131755701;
    public static final int NewPush_CPUPush3_Short =2131755702;
    public static final int NewPush_CPUPush4 = 2131755703;
    public static final int NewPush_CPUPush4_Short=2131755704;
    public static final int NewPush_CPUPush5 = 2131755705;
    public static final int NewPush_CPUPush5_Short=2131755706;
    /**
     * NewPush_LowBatteryPush and its _Short form are 2131755717 and 2131755718, entries 0x2c5 and
     * 0x2c6. They fall between the JunkFiles push block, which ends at 0x2c4, and the Phoneboost
     * block, which starts at 0x2c7.
     */
    public static final int NewPush_LowBatteryPush=2131755717;
    public static final int NewPush_LowBatteryPush_Short = 2131755718;

    /**
     * The trailing digit is a label, not an index. battery_0 is 2131755633 (0x271), battery_1 is
     * 2131755631 (0x26f), lower than battery_0, and battery_5 is 2131755735 (0x2d7). The _5 names
     * for battery, clean, cpu and speedup are consecutive, 0x2d7 to 0x2da, far from their
     * siblings. Building an ID as base + n therefore lands on an unrelated entry.
     */
    public static final int Notification_txt_battery_0 = 2131755633;
    public static final int Notification_txt_battery_1 = 2131755631;
    public static final int Notification_txt_battery_5 = 2131755735;
    /**
     * clean_1 to clean_4 are consecutive at 0x272 to 0x275 (2131755634 to 2131755637). clean_0 is
     * 0x277 (2131755639), two above clean_4, with JunkFiles_Storage_Title at 0x276 between them.
     */
    public static final int Notification_txt_clean_0 = 2131755639;
    public static final int Notification_txt_clean_1 = 2131755634;
    public static final int Notification_txt_clean_2 = 2131755635;
    public static final int Notification_txt_clean_3 = 2131755636;
    public static final int Notification_txt_clean_4 = 2131755637;
    public static final int Notification_txt_clean_5 =2131755736;
    /**
     * cpu_0 is 2131755646 (0x27e), above cpu_1 to cpu_3 at 0x278 to 0x27a. JunkFiles_SystemCache,
     * at 0x27b, lies just past cpu_3.
     */
    public static final int Notification_txt_cpu_0 = 2131755646;
    public static final int Notification_txt_cpu_1= 2131755640;

    public static final int Notification_txt_cpu_2= 2131755641;
    public static final int Notification_txt_cpu_3=2131755642;
    public static final int Notification_txt_cpu_5 = 2131755737;
    /**
     * safety_1 and safety_2 are 0x27c and 0x27d. The speedup names have the same shape as cpu:
     * speedup_1 and speedup_2 are 0x27f and 0x280, while speedup_0 is 2131755650, 0x282, one past
     * Junkfiles_Push at 0x281.
     */
    public static final int Notification_txt_safety_1 = 2131755644;
    public static final int Notification_txt_safety_2 = 2131755645;
    public static final int Notification_txt_speedup_0=2131755650;
    public static final int Notification_txt_speedup_1=2131755647;
    public static final int Notification_txt_speedup_2=2131755648;
    public static final int Notification_txt_speedup_5 = 2131755738;
    /**
     * The four Catalog names fill 0x26b to 0x26e (2131755627 to 2131755630) in name order,
     * Important at 0x26b and Resident at 0x26d, even though Resident is declared first.
     */
    public static final int Notification_Catalog_Resident=2131755629;
    public static final int Notification_Catalog_Resident_Describe=2131755630;
    public static final int Notification_Catalog_Important=2131755627;
    public static final int Notification_Catalog_Important_Describe=2131755628;
    /**
     * Notificationbar_Notification is 2131755157, entry 0x95, and Notificationbar_Gallery is
     * 2131755155, entry 0x93, among the lowest entries here. Notificationbar_Junkfiles and the two
     * RemainingMemory names are 0xe1, 0xe3 and 0xe4.
     */
    public static final int Notificationbar_Notification=2131755157;
    public static final int Notificationbar_Gallery = 2131755155;
    public static final int Notificationbar_Junkfiles = 2131755233;
    public static final int Notificationbar_RemainingMemory = 2131755235;
    public static final int Notificationbar_RemainingMemory_SpeedUp = 2131755236;
    /**
     * NotificationBar_Flashlight, with a capital B, is separate from every Notificationbar_ name.
     * Its value is 2131755733, entry 0x2d5, next to No_Threats_Found at 0x2d4.
     */
    public static final int NotificationBar_Flashlight = 2131755733;
    /**
     * The three cleanup toasts are 2131755739 to 2131755741, entries 0x2db to 0x2dd, right after
     * the _5 names that end at 0x2da. findunuessapk and uninstalljunk then take 0x2de and 0x2df.
     */
    public static final int Notificationbar_Cleanup_toast = 2131755739;
    public static final int Notificationbar_Cleanup_toast1 = 2131755740;
    public static final int Notificationbar_Cleanup_toast2 = 2131755741;
    /**
     * The Notificationbarcleanup_ block covers entries 0x2e0 to 0x2f1 (2131755744 to 2131755761)
     * without a gap. That includes Notificationbarcleanup_cleaned, declared last as 2131755757
     * (0x2ed), which falls between Unopened (0x2ec) and cleanup (0x2ee).
     */
    public static final int Notificationbarcleanup_BlockExample_Content = 2131755744;
    public static final int Notificationbarcleanup_BlockExample_Title = 2131755745;
    public static final int Notificationbarcleanup_Blocked_Msgs = 2131755746;
    public static final int Notificationbarcleanup_CloseNotice = 2131755747;
    public static final int Notificationbarcleanup_Function=2131755748;
    public static final int Notificationbarcleanup_Guide = 2131755749;
    public static final int Notificationbarcleanup_Guide1=2131755750;
    public static final int Notificationbarcleanup_Opened = 2131755751;
    public static final int Notificationbarcleanup_Others=2131755752;
    public static final int Notificationbarcleanup_RightNow = 2131755753;
    public static final int Notificationbarcleanup_Social=2131755754;
    public static final int Notificationbarcleanup_System=2131755755;
    public static final int Notificationbarcleanup_Unopened=2131755756;
    public static final int Notificationbarcleanup_cleanup=2131755758;
    public static final int Notificationbarcleanup_name=2131755759;
    public static final int Notificationbarcleanup_time_recent=2131755760;
    public static final int Notificationbarcleanup_time_yesterday=2131755761;
    public static final int Notificationbar_findunuessapk = 2131755742;
    public static final int Notificationbar_uninstalljunk = 2131755743;
    /**
     * NoLongerRemind (2131755731, 0x2d3) and No_Threats_Found (0x2d4) come just before
     * NotificationBar_Flashlight (0x2d5). After No, the letter L (0x4c) sorts before underscore
     * (0x5f), which sorts before t (0x74).
     */
    public static final int NoLongerRemind = 2131755731;
    public static final int No_Threats_Found = 2131755732;
    /**
     * NotifyaccessPermission and its _Detail are 0x2f2 and 0x2f3 (2131755762 and 2131755763). They
     * sit directly after Notificationbarcleanup_time_yesterday at 0x2f1 and directly before
     * OnlineShopping_createShortcut_tips at 0x2f4.
     */
    public static final int NotifyaccessPermission=2131755762;
    public static final int NotifyaccessPermission_Detail=2131755763;
    public static final int Notificationbarcleanup_cleaned=2131755757;

    /**
     * PHoneBoost_, with two capitals, is its own prefix. Hour and Min are 0x2aa and 0x2ab, beside
     * the battery pushes, while Recetly and Second are 0x301 and 0x302 (2131755777 and
     * 2131755778), right after Optimization at 0x300.
     */
    public static final int PHoneBoost_Hour = 2131755690;
    public static final int PHoneBoost_Min = 2131755691;
    public static final int PHoneBoost_Recetly = 2131755777;
    public static final int PHoneBoost_Second = 2131755778;
    /**
     * PROCESS_OUTGOING_CALLS and its 1 variant are entries 0x303 and 0x304. Like the READ_ names
     * further on, they are int resource IDs, not permission strings.
     */
    public static final int PROCESS_OUTGOING_CALLS = 2131755779;
    public static final int PROCESS_OUTGOING_CALLS1 = 2131755780;
    /**
     * PermissionCheckContent is 0x305 (2131755781). Permission_Dialog_Subtitle and
     * Permission_Guide_Backpop_Title, declared later in the PhoneBoost block, take 0x306 and
     * 0x307. The Permission run then carries straight on into Permissionmanagement_ at 0x308.
     */
    public static final int PermissionCheckContent = 2131755781;

    /**
     * The 29 Permissionmanagement_ fields run without a gap from 2131755784 to 2131755812, entries
     * 0x308 to 0x324, each one above the line before. The five suffixed Accessnotifications_
     * variants are separate fields with no shared base, so code that picks one per device must
     * name each constant.
     */
    public static final int Permissionmanagement_Accessnotifications_Huawei = 2131755784;
    public static final int Permissionmanagement_Accessnotifications_MI = 2131755785;
    public static final int Permissionmanagement_Accessnotifications_OPPO = 2131755786;
    public static final int Permissionmanagement_Accessnotifications_Samsung = 2131755787;
    public static final int Permissionmanagement_Accessnotifications_VIVO = 2131755788;
    public static final int Permissionmanagement_Auto = 2131755789;
    public static final int Permissionmanagement_Boostphone1 = 2131755790;
    public static final int Permissionmanagement_Boostphone2 = 2131755791;
    public static final int Permissionmanagement_DataMonitoring1 = 2131755792;
    public static final int Permissionmanagement_DataMonitoring2 = 2131755793;
    public static final int Permissionmanagement_DataMonitoring3 = 2131755794;
    public static final int Permissionmanagement_Fuctionpermissions1 = 2131755795;
    public static final int Permissionmanagement_Functionpermissions = 2131755796;
    public static final int Permissionmanagement_Junkfiles1 = 2131755797;
    public static final int Permissionmanagement_Junkfiles2 = 2131755798;
    public static final int Permissionmanagement_Necessarypermissions = 2131755799;
    public static final int Permissionmanagement_Necessarypermissions1 = 2131755800;
    public static final int Permissionmanagement_Necessarypermissions1Content1 = 2131755801;
    public static final int Permissionmanagement_Necessarypermissions2Content2 = 2131755802;
    public static final int Permissionmanagement_Notificationbarcleanup1 = 2131755803;
    public static final int Permissionmanagement_Notificationbarcleanup2 = 2131755804;
    public static final int Permissionmanagement_Notifyaccess = 2131755805;
    public static final int Permissionmanagement_PermissionCheck = 2131755806;
    public static final int Permissionmanagement_PermissionOpen = 2131755807;
    public static final int Permissionmanagement_WiFiSafety1 = 2131755808;
    public static final int Permissionmanagement_WiFiSafety2 = 2131755809;
    public static final int Permissionmanagement_WiFiSafety3 = 2131755810;
    public static final int Permissionmanagement_WiFiSafety4 = 2131755811;
    public static final int Permissionmanagement_title = 2131755812;

    /**
     * PhoneBoost_AccessibilityPermission_Dialoge1 is 2131755815 (0x327).
     * PhoneBoost_AccessPermission (0x325) and PhoneBoost_AccessibilityPermission (0x326), both
     * declared on later lines, sit just below it. AccessP sorts before Accessi because P (0x50) is
     * lower than i (0x69).
     */
    public static final int PhoneBoost_AccessibilityPermission_Dialoge1 = 2131755815;
    public static final int PhoneBoost_PermissionDialoge_Continue = 2131755849;
    public static final int Permission_Dialog_Subtitle = 2131755782;
    public static final int PhoneBoost_Notificationbar_JunkFiles = 2131755834;
    public static final int PhoneBoost_Notificationbar_StorageUse = 2131755835;
    public static final int Permission_Guide_Backpop_Title = 2131755783;
    public static final int PhoneBoost_AccessibilityPermission = 2131755814;
    /**
     * The suffixed accessibility variants are declared out of value order: 0x329, 0x32e, 0x32f,
     * 0x328 and 0x32a. This does no harm, because no field depends on another.
     */
    public static final int PhoneBoost_AccessibilityPermission_MI = 2131755817;
    public static final int PhoneBoost_AccessibilityPermission_Samsung = 2131755822;
    public static final int PhoneBoost_AccessibilityPermission_VIVO=2131755823;
    public static final int PhoneBoost_AccessibilityPermission_Huawei=2131755816;
    public static final int PhoneBoost_AccessibilityPermission_OPPO=2131755818;
    /**
     * PhoneBoost_continue is 2131755870, entry 0x35e. The next entry, 0x35f, is
     * PowerSaving_Save_Now, written in hex further down, and the keyword_ names resume at 0x360
     * (2131755872). The lowercase c puts continue after the capitalized PhoneBoost_ names.
     */
    public static final int PhoneBoost_continue=2131755870;
    public static final int PhoneBoost_Result_AccelerateImmediately = 2131755851;
     /**
      * These lines carry one extra space of indentation, which the compiler ignores. The Result_
      * names, from AccelerateImmediately at 0x34b to RunningProgramNumber at 0x35a, are
      * interleaved with other groups. RecommendJunkFiles is 0x355 (2131755861),
      * Estimate_Remain_Recharge is 0x356, RecommendJunkFilesContent is 0x357 and
      * Estimate_Remain_Use is 0x358.
      */
     public static final int PhoneBoost_Result_DeepFreeMemory = 2131755853;
     public static final int PhoneBoost_Result_DeepFreeMemoryContent = 2131755855;
     public static final int PhoneBoost_Result_DeepFreeMemoryButton = 2131755854;
     public static final int PhoneBoost_Result_RecommendJunkFiles = 2131755861;
     public static final int PhoneBoost_Result_FreeMemory = 2131755856;
     public static final int PhoneBoost_Result_FreeMemoryResult=2131755857;
     public static final int PhoneBoost_Result_RecommendContent=2131755858;
     public static final int PhoneBoost_Result_RecommendDeepFreeMemory=2131755860;
     public static final int PhoneBoost_Result_RecommendJunkFilesContent = 2131755863;
     public static final int PhoneBoost_Result_RunningProgramNumber=2131755866;
     public static final int PhoneBoost_Result_RunningProgram=2131755865;
     public static final int PhoneBoost_OldAppContent=2131755836;

    /**
     * AppUsePermission_ takes 0x331 to 0x335, and OpenAccessPermission is 0x33d (2131755837). The
     * entries between, 0x336 to 0x33c, go to DaysUseless, FloatingWindowPermission,
     * Format_Cleaned_Ram, HouTaiPermission, the two PhoneBoost_Notificationbar_ names and
     * OldAppContent. HouTai here and Houtai_ above differ in case, so they are distinct
     * identifiers.
     */
    public static final int PhoneBoost_AccessPermission = 2131755813;
    public static final int PhoneBoost_AppUsePermission_Huawei = 2131755825;
    public static final int PhoneBoost_AppUsePermission_MI = 2131755826;
    public static final int PhoneBoost_AppUsePermission_OPPO = 2131755827;
    public static final int PhoneBoost_AppUsePermission_Samsung = 2131755828;
    public static final int PhoneBoost_AppUsePermission_VIVO = 2131755829;
    public static final int PhoneBoost_DaysUseless = 2131755830;
    public static final int PhoneBoost_FloatingWindowPermission = 2131755831;
    public static final int PhoneBoost_Format_Cleaned_Ram = 2131755832;
    public static final int PhoneBoost_HouTaiPermission = 2131755833;
    public static final int PhoneBoost_OpenAccessPermission = 2131755837;
    public static final int PhoneBoost_OpenAccessibilityPermission = 2131755838;
    public static final int PhoneBoost_OpenFloatingWindowPermission = 2131755839;
    /**
     * PhoneBoost_Permission1 to Permission3 are 0x341 to 0x343. The next entry, 0x344
     * (2131755844), is PowerSaving2, declared among the PowerSaving names, and
     * PermissionApplication resumes at 0x345.
     */
    public static final int PhoneBoost_Permission1 = 2131755841;
    public static final int PhoneBoost_Permission2 = 2131755842;
    public static final int PhoneBoost_Permission3 = 2131755843;
    public static final int PhoneBoost_PermissionApplication = 2131755845;
    public static final int PhoneBoost_PermissionApplicationContent = 2131755846;
    public static final int PhoneBoost_PermissionApplicationStepContent = 2131755847;
    public static final int PhoneBoost_PermissionButtonDetermine = 2131755848;
    public static final int PhoneBoost_PermissionSystem_Content = 2131755850;
    public static final int PhoneBoost_Result_Content1 = 2131755852;
    public static final int PhoneBoost_Result_RecommendContentOpen = 2131755859;
    public static final int PhoneBoost_ScanContent = 2131755867;
    public static final int PhoneBoost_ScanPercent = 2131755868;
    public static final int PhoneBoost_Tip_Keep_Acclerate_Item = 2131755869;
    /**
     * keyword_confirm1, confirm2, stop1 and stop2 are 0x360 to 0x363 (2131755872 to 2131755875).
     * Photooptimization_Select_All, at 2131755876, takes the next entry.
     */
    public static final int PhoneBoost_keyword_confirm1 = 2131755872;
    public static final int PhoneBoost_keyword_confirm2 = 2131755873;
    public static final int PhoneBoost_keyword_stop1 = 2131755874;
    public static final int PhoneBoost_keyword_stop2 = 2131755875;

    /**
     * The 18 Photooptimization_Select_ fields are consecutive, 2131755876 to 2131755893, entries
     * 0x364 to 0x375. The Setting_ quality names inside sort as text: All, Application, High,
     * Medium, Top, then low with a lowercase l. Their values therefore do not rank the levels.
     */
    public static final int Photooptimization_Select_All = 2131755876;
    public static final int Photooptimization_Select_Preview = 2131755877;
    public static final int Photooptimization_Select_Preview_After = 2131755878;
    public static final int Photooptimization_Select_Preview_Before = 2131755879;
    public static final int Photooptimization_Select_Preview_Compressing = 2131755880;
    public static final int Photooptimization_Select_Preview_Compressionratio = 2131755881;
    public static final int Photooptimization_Select_Preview_Continue = 2131755882;
    public static final int Photooptimization_Select_Preview_Keep = 2131755883;
    public static final int Photooptimization_Select_Preview_Saved = 2131755884;
    public static final int Photooptimization_Select_Preview_Screen = 2131755885;
    public static final int Photooptimization_Select_Preview_Setting = 2131755886;
    public static final int Photooptimization_Select_Preview_Setting_All = 2131755887;
    public static final int Photooptimization_Select_Preview_Setting_Application = 2131755888;
    public static final int Photooptimization_Select_Preview_Setting_High = 2131755889;
    public static final int Photooptimization_Select_Preview_Setting_Medium = 2131755890;
    public static final int Photooptimization_Select_Preview_Setting_Top = 2131755891;
    public static final int Photooptimization_Select_Preview_Setting_low = 2131755892;
    public static final int Photooptimization_Select_Start = 2131755893;

    /**
     * Picturecleaning_Similarpictures, at 2131755931 (0x39b), is the highest of the Picture names,
     * yet it is declared first here. PictureCleanup_ names, with a capital C, fill 0x376 to 0x389,
     * and Picturecleaning_ names, with a lowercase c, fill 0x38a to 0x39b.
     */
    public static final int Picturecleaning_Similarpictures = 2131755931;
    public static final int PictureCleanup_Found = 2131755907;
    public static final int PictureCleanup_Leaf = 2131755909;
    public static final int PictureCleanup_Thumbnail = 2131755912;
    public static final int PictureCleanup_AnalysisAlbum = 2131755894;
    public static final int PictureCleanup_Cleanup = 2131755896;
    public static final int PictureCleanup_Deleting = 2131755903;
    public static final int PictureCleanup_Deleting_Failure = 2131755905;
    public static final int PictureCleanup_Deleting_Successed = 2131755906;
    public static final int PictureCleanup_DeleteDialoge_Tittle = 2131755902;
    public static final int PictureCleanup_DeleteDialoge_NeverMind = 2131755901;
    public static final int PictureCleanup_DeleteDialoge_Confirm = 2131755899;
    public static final int PictureCleanup_DeleteDialoge_Content = 2131755900;
    public static final int PictureCleanup_Deleting_Cancel = 2131755904;

   /**
    * This line is indented differently, which has no effect. PictureCleanup_CleanupNone (0x379)
    * and PictureCleanup_None (0x386, declared further down) are separate fields with separate IDs
    * despite the similar names.
    */
   public static final int PictureCleanup_CleanupNone = 2131755897;

    public static final int PictureCleanup_BlurPicture = 2131755895;
    public static final int PictureCleanup_DeleteDialoge_Cancel = 2131755898;
    public static final int PictureCleanup_Gallery = 2131755908;
    public static final int PictureCleanup_Samepictures_Title = 2131755911;
    public static final int PictureCleanup_UseFunction = 2131755913;

    /**
     * Picturecleaning_Recycle is 0x38d (2131755917), and its longer relatives follow in text
     * order: RecycleClean 0x38e, RecycleContent 0x38f, Recycle_Content1 0x390, Recycle_Selectall
     * 0x391 and Recycle_cancelrestore 0x392. Uppercase C sorts before underscore, and underscore
     * sorts before lowercase letters.
     */
    public static final int Picturecleaning_Recycle_Selectall = 2131755921;
    public static final int Picturecleaning_Recycle = 2131755917;
    public static final int Picturecleaning_Recycle_Content1 = 2131755920;
    public static final int Picturecleaning_Recycle_days = 2131755923;
    public static final int PictureCleanup_None = 2131755910;

    public static final int Picturecleaning_Bigpicture = 2131755914;
    public static final int Picturecleaning_Bigpicture1 = 2131755915;
    public static final int Picturecleaning_CleanPicture = 2131755916;
    public static final int Picturecleaning_RecycleClean = 2131755918;
    public static final int Picturecleaning_RecycleContent = 2131755919;
    public static final int Picturecleaning_Recycle_cancelrestore = 2131755922;
    public static final int Picturecleaning_Recycle_delete = 2131755924;
    public static final int Picturecleaning_Recycle_deletesuccess = 2131755925;
    public static final int Picturecleaning_Recycle_restore = 2131755926;
    public static final int Picturecleaning_Recycle_restoresuccess = 2131755927;
    public static final int Picturecleaning_Recycle_restoring = 2131755928;
    public static final int Picturecleaning_Samepictures = 2131755929;
    public static final int Picturecleaning_Screenshotpicture = 2131755930;

    /**
     * PowerSaving is 2131755932, entry 0x39c, right after the last Picture name, and the run
     * continues to My_Mode_Content at 0x3b3 (2131755955). PowerSaving_Notification (0x179),
     * PowerSaving_Battery (0x1be), the two Estimate_Remain_ names (0x356 and 0x358) and
     * PowerSaving2 (0x344) all lie outside that run.
     */
    public static final int PowerSaving = 2131755932;
    public static final int PowerSaving2 = 2131755844;
    public static final int PowerSaving_AfterSaving = 2131755933;
    public static final int PowerSaving_Battery = 2131755454;
    public static final int PowerSaving_Battery_Status = 2131755934;
    public static final int PowerSaving_Battery_Temperature = 2131755935;
    public static final int PowerSaving_Bed_Mode = 2131755936;
    public static final int PowerSaving_Bed_Mode_Content = 2131755937;
    public static final int PowerSaving_Best = 2131755938;
    public static final int PowerSaving_Bluetooth = 2131755939;
    public static final int PowerSaving_Close_Result1 = 2131755940;
    public static final int PowerSaving_Close_Result2 = 2131755941;
    public static final int PowerSaving_Close_Result_Complex = 2131755942;
    public static final int PowerSaving_Close_Suggest = 2131755943;
    public static final int PowerSaving_Closed = 2131755944;
    public static final int PowerSaving_Closing = 2131755945;
    public static final int PowerSaving_Current_Capacity = 2131755946;
    public static final int PowerSaving_Data = 2131755947;
    public static final int PowerSaving_Device_Suggest = 2131755948;
    public static final int PowerSaving_Do_Now = 2131755949;
    public static final int PowerSaving_Estimate_Remain_Recharge = 2131755862;
    public static final int PowerSaving_Estimate_Remain_Time = 2131755950;
    public static final int PowerSaving_Estimate_Remain_Use = 2131755864;
    public static final int PowerSaving_Found = 2131755951;
    public static final int PowerSaving_Found_Amount = 2131755952;
    public static final int PowerSaving_GPS = 2131755953;
    public static final int PowerSaving_Low_Power = 2131755954;
    public static final int PowerSaving_My_Mode_Content = 2131755955;
    /**
     * PowerSaving_Notification is 2131755385 − 2131755008 = 377 = 0x179. That is the entry between
     * FlashScreen_AppSlogan and GET_ACCOUNTS near the top of the class.
     */
    public static final int PowerSaving_Notification = 2131755385;


    // This file is an excerpt of the class R$string, showing one section of its string resource ID
    // constants, from PowerSaving through Subscribe. The remaining sections are in other parts.
    public static final int PowerSaving_Optimization=0x7f1003b4;
    public static final int PowerSaving_SaveMoreTime=0x7f1003b5;
    public static final int PowerSaving_Save_More=0x7f1003b6;
    /**
     * PowerSaving_Save_Now is 0x7f10035f, while its neighbors here are 0x7f1003b6 and 0x7f1003b7.
     * It fills the entry between PhoneBoost_continue (0x35e) and PhoneBoost_keyword_confirm1
     * (0x360).
     */
    public static final int PowerSaving_Save_Now=0x7f10035f;
    public static final int PowerSaving_Scanning=0x7f1003b7;
    public static final int PowerSaving_Scanning_path=0x7f1003b8;
    public static final int PowerSaving_Smart_Mode=0x7f1003b9;
    public static final int PowerSaving_Smart_Mode_Content=0x7f1003ba;
    public static final int PowerSaving_Suggest_Close=0x7f1003bb;
    public static final int PowerSaving_Ultra_Mode=0x7f1003bc;
    public static final int PowerSaving_Ultra_Mode_Content=0x7f1003bd;
    public static final int PowerSaving_View_Detail=0x7f1003be;
    /**
     * Powerconsumption_Content1 to Content3 hold the three entries between Home_PhoneBoost and
     * Home_PictureCleanup. Powerconsumption_Push, at 0x7f1003bf, follows PowerSaving_View_Detail
     * (0x7f1003be), because the lowercase c sorts after every capitalized PowerSaving_ suffix.
     */
    public static final int Powerconsumption_Content1=0x7f1001c5;
    public static final int Powerconsumption_Content2=0x7f1001c6;
    public static final int Powerconsumption_Content3=0x7f1001c7;
    public static final int Powerconsumption_Push=0x7f1003bf;
    /**
     * The 18 PrivateBrowser_ fields fill 0x7f1003c0 to 0x7f1003d1 without a gap. PrivatePolicy
     * (0x7f1003d2), Purchase_Detail and the Push_ names follow, since PrivateB sorts before
     * PrivateP, and Pri before Pur.
     */
    public static final int PrivateBrowser_Home_Content=0x7f1003c0;
    public static final int PrivateBrowser_Home_More_Feedback=0x7f1003c1;
    public static final int PrivateBrowser_Home_More_Home=0x7f1003c2;
    public static final int PrivateBrowser_Home_More_Mark=0x7f1003c3;
    public static final int PrivateBrowser_Home_More_Marked=0x7f1003c4;
    public static final int PrivateBrowser_Home_More_Next=0x7f1003c5;
    public static final int PrivateBrowser_Home_More_Quit=0x7f1003c6;
    public static final int PrivateBrowser_Home_More_Quit_Prompt=0x7f1003c7;
    public static final int PrivateBrowser_Home_More_Setting=0x7f1003c8;
    public static final int PrivateBrowser_Home_More_Shortcut=0x7f1003c9;
    public static final int PrivateBrowser_Home_Searchbar=0x7f1003ca;
    public static final int PrivateBrowser_Home_Title=0x7f1003cb;
    public static final int PrivateBrowser_Home_Title2=0x7f1003cc;
    public static final int PrivateBrowser_PrivacyMark=0x7f1003cd;
    public static final int PrivateBrowser_PrivacyMark_edit=0x7f1003ce;
    public static final int PrivateBrowser_Setting_Clear=0x7f1003cf;
    public static final int PrivateBrowser_Setting_FrontSide=0x7f1003d0;
    public static final int PrivateBrowser_Setting_SearchSetting=0x7f1003d1;
    public static final int PrivatePolicy=0x7f1003d2;
    public static final int Purchase_Detail=0x7f1003d3;
    public static final int Push_AppName=0x7f1003d4;
    public static final int Push_CleanBackend_txt=0x7f1003d5;
    public static final int Push_HighUsage_txt=0x7f1003d6;
    public static final int Push_KillToBoost_txt=0x7f1003d7;
    public static final int Push_LowBattery_txt=0x7f1003d8;
    public static final int Push_Uninstall_Content_txt=0x7f1003d9;
    public static final int Push_Uninstall_Title_txt=0x7f1003da;
    /**
     * The Push_V3_ names come after Push_Uninstall_Title_txt (0x7f1003da) because V (0x56) follows
     * U (0x55). The V3 is just part of the spelling.
     */
    public static final int Push_V3_DailyTraffic_txt=0x7f1003db;
    public static final int Push_V3_DangerWifi_txt=0x7f1003dc;
    public static final int Push_V3_FakeWifi_txt=0x7f1003dd;
    public static final int Push_V3_MonthlyTraffic_txt=0x7f1003de;
    public static final int Push_V3_UsingData_txt=0x7f1003df;
    /**
     * QuickBoost is 0x7f1003e1, and its Wallpaper names follow it. Within them, Preview and
     * Setting come before the lowercase content at 0x7f1003e5. Quickboost_, with a lowercase b,
     * comes last at 0x7f1003e6.
     */
    public static final int QuickBoost=0x7f1003e1;
    public static final int QuickBoostWallpaper=0x7f1003e2;
    public static final int QuickBoostWallpaperPreview=0x7f1003e3;
    public static final int QuickBoostWallpaperSetting=0x7f1003e4;
    public static final int QuickBoostWallpapercontent=0x7f1003e5;
    public static final int Quickboost_SettingContent=0x7f1003e6;
    public static final int Quickboost_SettingSeccuess=0x7f1003e7;
    /**
     * The 20 all-capital names from READ_CALENDAR to RECORD_AUDIO1 run 0x7f1003e8 to 0x7f1003fb in
     * pairs, each plain name followed by its 1 variant. For example, READ_SMS is 0x7f1003f2 and
     * READ_SMS1 is 0x7f1003f3. They precede Rate_ because E (0x45) sorts below a (0x61), while
     * SEND_SMS follows Rate_Title because S follows R.
     */
    public static final int READ_CALENDAR=0x7f1003e8;
    public static final int READ_CALENDAR1=0x7f1003e9;
    public static final int READ_CALL_LOG=0x7f1003ea;
    public static final int READ_CALL_LOG1=0x7f1003eb;
    public static final int READ_CONTACTS=0x7f1003ec;
    public static final int READ_CONTACTS1=0x7f1003ed;
    public static final int READ_EXTERNAL_STORAGE=0x7f1003ee;
    public static final int READ_EXTERNAL_STORAGE1=0x7f1003ef;
    public static final int READ_PHONE_STATE=0x7f1003f0;
    public static final int READ_PHONE_STATE1=0x7f1003f1;
    public static final int READ_SMS=0x7f1003f2;
    public static final int READ_SMS1=0x7f1003f3;
    public static final int RECEIVE_MMS=0x7f1003f4;
    public static final int RECEIVE_MMS1=0x7f1003f5;
    public static final int RECEIVE_SMS=0x7f1003f6;
    public static final int RECEIVE_SMS1=0x7f1003f7;
    public static final int RECEIVE_WAP_PUSH=0x7f1003f8;
    public static final int RECEIVE_WAP_PUSH1=0x7f1003f9;
    public static final int RECORD_AUDIO=0x7f1003fa;
    public static final int RECORD_AUDIO1=0x7f1003fb;
    public static final int Rate_Gonow=0x7f1003fc;
    public static final int Rate_Me_Feedback=0x7f1003fd;
    public static final int Rate_Me_Feedback_Content=0x7f1003fe;
    public static final int Rate_Me_Five_Star=0x7f1003ff;
    public static final int Rate_Me_OnStore=0x7f100400;
    public static final int Rate_Title=0x7f100401;
    public static final int SEND_SMS=0x7f100402;
    public static final int SEND_SMS1=0x7f100403;
    /**
     * SafeApk_Push, SafeWIFI_Push and the Safe_Push_ names take 0x7f100404 to 0x7f100408, ordered
     * A, W, then underscore by character code. Safe_Push_Day0 (0x7f100406) precedes Safe_Push_Days
     * (0x7f100407) because the digit 0 sorts below s.
     */
    public static final int SafeApk_Push=0x7f100404;
    public static final int SafeWIFI_Push=0x7f100405;
    public static final int Safe_Push_Day0=0x7f100406;
    public static final int Safe_Push_Days=0x7f100407;
    public static final int Safe_Push_content=0x7f100408;
    /**
     * The Safety_ names from AutoClosed at 0x7f100409 to WiFiProtecteunopen at 0x7f100426 form one
     * run, except Safety_Healthy, whose 0x7f1001dc lies among the Home_Scan_ values. Safety_ and
     * the lowercase safety_txt_ names are distinct identifiers and far apart in value.
     */
    public static final int Safety_AutoClosed=0x7f100409;
    public static final int Safety_AutoContent1=0x7f10040a;
    public static final int Safety_AutoContent2=0x7f10040b;
    public static final int Safety_AutoContent3=0x7f10040c;
    public static final int Safety_AutoOpen=0x7f10040d;
    public static final int Safety_Battery=0x7f10040e;
    public static final int Safety_BatteryOver=0x7f10040f;
    public static final int Safety_BatteryState=0x7f100410;
    public static final int Safety_Connected=0x7f100411;
    public static final int Safety_Content1=0x7f100412;
    public static final int Safety_Dangerous=0x7f100413;
    public static final int Safety_DangerousItems=0x7f100414;
    public static final int Safety_Detection=0x7f100415;
    public static final int Safety_Healthy=0x7f1001dc;
    public static final int Safety_Ingore=0x7f100416;
    public static final int Safety_Items=0x7f100417;
    public static final int Safety_Repair=0x7f100418;
    public static final int Safety_Root=0x7f100419;
    public static final int Safety_Rooted=0x7f10041a;
    public static final int Safety_Safety=0x7f10041b;
    public static final int Safety_SafetyWiFi=0x7f10041c;
    public static final int Safety_Scanning=0x7f10041d;
    public static final int Safety_USB=0x7f10041e;
    public static final int Safety_USBOpened=0x7f10041f;
    public static final int Safety_USBstarted=0x7f100420;
    public static final int Safety_WiFIDangerous=0x7f100421;
    public static final int Safety_WiFINopassword=0x7f100422;
    public static final int Safety_WiFiConnect=0x7f100423;
    public static final int Safety_WiFiPassword=0x7f100424;
    public static final int Safety_WiFiProtecteunlink=0x7f100425;
    public static final int Safety_WiFiProtecteunopen=0x7f100426;
    /**
     * The 19 score names are numbered 1 to 19 but valued in text order: Score_1 is 0x7f100427,
     * Score_10 to Score_19 are 0x7f100428 to 0x7f100431, and Score_2 is 0x7f100432. A score n
     * cannot be mapped as Safety_txt_Score_1 + n − 1. For n = 2 that gives 0x7f100428, which is
     * Score_10.
     */
    public static final int Safety_txt_Score_1=0x7f100427;
    public static final int Safety_txt_Score_10=0x7f100428;
    public static final int Safety_txt_Score_11=0x7f100429;
    public static final int Safety_txt_Score_12=0x7f10042a;
    public static final int Safety_txt_Score_13=0x7f10042b;
    public static final int Safety_txt_Score_14=0x7f10042c;
    public static final int Safety_txt_Score_15=0x7f10042d;
    public static final int Safety_txt_Score_16=0x7f10042e;
    public static final int Safety_txt_Score_17=0x7f10042f;
    public static final int Safety_txt_Score_18=0x7f100430;
    public static final int Safety_txt_Score_19=0x7f100431;
    public static final int Safety_txt_Score_2=0x7f100432;
    public static final int Safety_txt_Score_3=0x7f100433;
    public static final int Safety_txt_Score_4=0x7f100434;
    public static final int Safety_txt_Score_5=0x7f100435;
    public static final int Safety_txt_Score_6=0x7f100436;
    public static final int Safety_txt_Score_7=0x7f100437;
    public static final int Safety_txt_Score_8=0x7f100438;
    public static final int Safety_txt_Score_9=0x7f100439;
    /**
     * Security is 0x7f10043a, one entry past Safety_txt_Score_9 at 0x7f100439, since Sa sorts
     * before Se.
     */
    public static final int Security=0x7f10043a;
    /**
     * The Selfstarting_ names run 0x7f10043b to 0x7f10044e. The five suffixed
     * SelfstartingPermission variants, 0x7f100448 to 0x7f10044c, are separate fields with no
     * shared base, so choosing one per device means naming each constant.
     */
    public static final int Selfstarting_HuaweiGuaidConten1=0x7f10043b;
    public static final int Selfstarting_HuaweiGuaidConten2=0x7f10043c;
    public static final int Selfstarting_HuaweiGuaidConten3=0x7f10043d;
    public static final int Selfstarting_HuaweiGuaidConten4=0x7f10043e;
    public static final int Selfstarting_HuaweiGuaid_IGotit=0x7f10043f;
    public static final int Selfstarting_PermissionApplication=0x7f100440;
    public static final int Selfstarting_PermissionApplication_Content=0x7f100441;
    public static final int Selfstarting_PermissionApplication_Open=0x7f100442;
    public static final int Selfstarting_PermissionCheckDialoge=0x7f100443;
    public static final int Selfstarting_PermissionCheckDialoge_Opened=0x7f100444;
    public static final int Selfstarting_PermissionCheckDialoge_Unopened=0x7f100445;
    public static final int Selfstarting_PermissionSystem_Content1=0x7f100446;
    public static final int Selfstarting_PermissionSystem_Content2=0x7f100447;
    public static final int Selfstarting_SelfstartingPermissionHuawei=0x7f100448;
    public static final int Selfstarting_SelfstartingPermissionMI=0x7f100449;
    public static final int Selfstarting_SelfstartingPermissionOPPO=0x7f10044a;
    public static final int Selfstarting_SelfstartingPermissionSuming=0x7f10044b;
    public static final int Selfstarting_SelfstartingPermissionVIVO=0x7f10044c;
    public static final int Selfstarting_StoragePermission1=0x7f10044d;
    public static final int Selfstarting_StoragePermission2=0x7f10044e;
    /**
     * SensitivePermissions, at 0x7f10044f, precedes its underscore-suffixed group because it is a
     * prefix of every name in it. The group ends with UnsensitivePermissionsContent at 0x7f10045d.
     */
    public static final int SensitivePermissions=0x7f10044f;
    public static final int SensitivePermissions_AppDetails=0x7f100450;
    public static final int SensitivePermissions_Apps1=0x7f100451;
    public static final int SensitivePermissions_BackstageApps=0x7f100452;
    public static final int SensitivePermissions_Content=0x7f100453;
    public static final int SensitivePermissions_Have=0x7f100454;
    public static final int SensitivePermissions_Items1=0x7f100455;
    public static final int SensitivePermissions_Items2=0x7f100456;
    public static final int SensitivePermissions_Know=0x7f100457;
    public static final int SensitivePermissions_Scanning=0x7f100458;
    public static final int SensitivePermissions_ShowDetails=0x7f100459;
    public static final int SensitivePermissions_TipContent1=0x7f10045a;
    public static final int SensitivePermissions_TipContent2=0x7f10045b;
    public static final int SensitivePermissions_UnsensitivePermissions=0x7f10045c;
    public static final int SensitivePermissions_UnsensitivePermissionsContent=0x7f10045d;
    /**
     * SettingNow (0x7f10045e) precedes Setting_Battery (0x7f10045f) because N (0x4e) sorts below
     * underscore (0x5f). Setting_Battery, Setting_Battery_Alarm and Setting_Battery_AlarmContent
     * then rise by one each.
     */
    public static final int SettingNow=0x7f10045e;
    public static final int Setting_Battery=0x7f10045f;
    public static final int Setting_Battery_Alarm=0x7f100460;
    public static final int Setting_Battery_AlarmContent=0x7f100461;
    public static final int Setting_Battery_Monitor=0x7f100462;
    public static final int Setting_Battery_Monitor_Alarm=0x7f100463;
    public static final int Setting_CPU_Alarm=0x7f100464;
    public static final int Setting_CPU_AlarmContent=0x7f100465;
    public static final int Setting_JunkFiles_Alarm=0x7f100466;
    public static final int Setting_JunkFiles_AlarmContent=0x7f100467;
    public static final int Setting_LowBattery_Alarm=0x7f100468;
    public static final int Setting_LowBattery_AlarmContent=0x7f100469;
    public static final int Setting_PhoneCheck=0x7f10046a;
    public static final int Setting_SpeedUp_Alarm=0x7f10046b;
    public static final int Setting_SpeedUp_AlarmContent=0x7f10046c;
    /**
     * The 70 Sidebar_ fields, from About at 0x7f10046d to the last one at 0x7f1004b2, run without
     * a gap. The About_, Feedback_ and Language_ sub-groups appear in text order.
     */
    public static final int Sidebar_About=0x7f10046d;
    public static final int Sidebar_About_AppName=0x7f10046e;
    public static final int Sidebar_About_AppNo=0x7f10046f;
    public static final int Sidebar_About_CheckUpdate=0x7f100470;
    public static final int Sidebar_About_CheckUpdateNewest=0x7f100471;
    public static final int Sidebar_About_NetWrong=0x7f100472;
    public static final int Sidebar_About_Wrong=0x7f100473;
    public static final int Sidebar_AdvancedSetting=0x7f100474;
    public static final int Sidebar_AutoJunkfile=0x7f100475;
    public static final int Sidebar_ContinueProtect_txt=0x7f100476;
    public static final int Sidebar_Feedback=0x7f100477;
    public static final int Sidebar_Feedback_BackContent=0x7f100478;
    public static final int Sidebar_Feedback_ContactUs=0x7f100479;
    public static final int Sidebar_Feedback_Email=0x7f10047a;
    public static final int Sidebar_Feedback_Facebook=0x7f10047b;
    public static final int Sidebar_Feedback_JunkFiles=0x7f10047c;
    public static final int Sidebar_Feedback_PhoneBoost=0x7f10047d;
    public static final int Sidebar_Feedback_QuestionDescribe=0x7f10047e;
    public static final int Sidebar_Feedback_QuestionDescribeContent=0x7f10047f;
    public static final int Sidebar_Feedback_QuestionType=0x7f100480;
    public static final int Sidebar_Feedback_Submit=0x7f100481;
    public static final int Sidebar_Feedback_SubmitFailure=0x7f100482;
    public static final int Sidebar_Feedback_SubmitSuccess=0x7f100483;
    public static final int Sidebar_Feedback_UploadImage=0x7f100484;
    public static final int Sidebar_Feedback_UserEmail=0x7f100485;
    public static final int Sidebar_Feedback_UserEmailNone=0x7f100486;
    public static final int Sidebar_Feedback_UserEmailWrong=0x7f100487;
    public static final int Sidebar_Feedback_WhatsAppArrangement=0x7f100488;
    public static final int Sidebar_Feedback_WhatsAppCleaning=0x7f100489;
    public static final int Sidebar_FollowUs=0x7f10048a;
    public static final int Sidebar_GeneralSetting=0x7f10048b;
    public static final int Sidebar_HomeBall=0x7f10048c;
    /**
     * The 20 language names, _ar to _vi, take 0x7f100494 to 0x7f1004a7 in the order of their
     * codes. cn precedes cn_tw and es precedes es_la because the shorter name sorts first. The
     * codes are only parts of field names; nothing in this class reads them.
     */
    public static final int Sidebar_Language=0x7f10048d;
    public static final int Sidebar_Language_DialogButtonCancel=0x7f10048e;
    public static final int Sidebar_Language_DialogButtonRestart=0x7f10048f;
    public static final int Sidebar_Language_DialogContent=0x7f100490;
    public static final int Sidebar_Language_DialogTitle=0x7f100491;
    public static final int Sidebar_Language_LanguageEffective=0x7f100492;
    public static final int Sidebar_Language_LanguageSelect=0x7f100493;
    public static final int Sidebar_Language_ar=0x7f100494;
    public static final int Sidebar_Language_cn=0x7f100495;
    public static final int Sidebar_Language_cn_tw=0x7f100496;
    public static final int Sidebar_Language_de=0x7f100497;
    public static final int Sidebar_Language_en=0x7f100498;
    public static final int Sidebar_Language_es=0x7f100499;
    public static final int Sidebar_Language_es_la=0x7f10049a;
    public static final int Sidebar_Language_fr=0x7f10049b;
    public static final int Sidebar_Language_hi=0x7f10049c;
    public static final int Sidebar_Language_in=0x7f10049d;
    public static final int Sidebar_Language_it=0x7f10049e;
    public static final int Sidebar_Language_ja=0x7f10049f;
    public static final int Sidebar_Language_ko=0x7f1004a0;
    public static final int Sidebar_Language_ms=0x7f1004a1;
    public static final int Sidebar_Language_ph=0x7f1004a2;
    public static final int Sidebar_Language_pt=0x7f1004a3;
    public static final int Sidebar_Language_ru=0x7f1004a4;
    public static final int Sidebar_Language_th=0x7f1004a5;
    public static final int Sidebar_Language_tr=0x7f1004a6;
    public static final int Sidebar_Language_vi=0x7f1004a7;
    public static final int Sidebar_More=0x7f1004a8;
    public static final int Sidebar_Rate=0x7f1004a9;
    public static final int Sidebar_SafeDetection=0x7f1004aa;
    public static final int Sidebar_Share=0x7f1004ab;
    public static final int Sidebar_Share_Cancel=0x7f1004ac;
    public static final int Sidebar_Share_Content=0x7f1004ad;
    public static final int Sidebar_Share_SelectShare=0x7f1004ae;
    public static final int Sidebar_Update=0x7f1004af;
    public static final int Sidebar_VIP=0x7f1004b0;
    public static final int Sidebar_VIPUsed=0x7f1004b1;
    public static final int Sidebar_facebook=0x7f1004b2;
    public static final int Softwaremanagement_APKmanagement=0x7f1004b3;
    public static final int Softwaremanagement_Noapk=0x7f1004b4;
    public static final int Softwaremanagement_Noinstalledapk=0x7f1004b5;
    public static final int Softwaremanagement_RecentUse=0x7f1004b6;
    /**
     * The RecentUse periods are ordered as text, not by length of time: 1Month is 0x7f1004b7,
     * 1Year 0x7f1004b8, 3Days 0x7f1004b9, 3Month 0x7f1004ba, 6Month 0x7f1004bb and 7Days
     * 0x7f1004bc. Sorting these IDs therefore does not sort the periods.
     */
    public static final int Softwaremanagement_RecentUse1Month=0x7f1004b7;
    public static final int Softwaremanagement_RecentUse1Year=0x7f1004b8;
    public static final int Softwaremanagement_RecentUse3Days=0x7f1004b9;
    public static final int Softwaremanagement_RecentUse3Month=0x7f1004ba;
    public static final int Softwaremanagement_RecentUse6Month=0x7f1004bb;
    public static final int Softwaremanagement_RecentUse7Days=0x7f1004bc;
    public static final int Softwaremanagement_Unuse1Year=0x7f1004bd;
    public static final int Softwaremanagement_content=0x7f1004be;
    public static final int Softwaremanagement_content1=0x7f1004bf;
    public static final int Softwaremanagement_delete=0x7f1004c0;
    public static final int Softwaremanagement_deletecheck=0x7f1004c1;
    public static final int Softwaremanagement_install=0x7f1004c2;
    public static final int Softwaremanagement_installed=0x7f1004c3;
    public static final int Softwaremanagement_installed1=0x7f1004c4;
    public static final int Softwaremanagement_installed2=0x7f1004c5;
    public static final int Softwaremanagement_installtime=0x7f1004c6;
    public static final int Softwaremanagement_path=0x7f1004c7;
    public static final int Softwaremanagement_recent=0x7f1004c8;
    public static final int Softwaremanagement_size=0x7f1004c9;
    public static final int Softwaremanagement_title=0x7f1004ca;
    public static final int Softwaremanagement_uninstall=0x7f1004cb;
    public static final int Softwaremanagement_uninstall1=0x7f1004cc;
    public static final int Softwaremanagement_uninstallapk1=0x7f1004cd;
    public static final int Softwaremanagement_uninstallsoftware=0x7f1004ce;
    public static final int Softwaremanagement_unuse=0x7f1004cf;
    public static final int Softwaremanagement_version=0x7f1004d0;
    /**
     * SpeedUp_Push, at 0x7f1004d1, precedes the Subscribe_ group, which starts at 0x7f1004d2,
     * since Sp sorts before Su.
     */
    public static final int SpeedUp_Push=0x7f1004d1;
    public static final int Subscribe_AutoJunkfile=0x7f1004d2;
    public static final int Subscribe_AutoSafe=0x7f1004d3;
    public static final int Subscribe_Buy=0x7f1004d4;
    public static final int Subscribe_Content1=0x7f1004d5;
    public static final int Subscribe_Content2=0x7f1004d6;
    public static final int Subscribe_Content3=0x7f1004d7;
    public static final int Subscribe_Content4=0x7f1004d8;
    /**
     * EveryMonth (0x7f1004d9) and EveryTimeClean (0x7f1004da) precede Everyday (0x7f1004db)
     * because uppercase M and T sort before lowercase d.
     */
    public static final int Subscribe_EveryMonth=0x7f1004d9;
    public static final int Subscribe_EveryTimeClean=0x7f1004da;
    public static final int Subscribe_Everyday=0x7f1004db;
    public static final int Subscribe_EverydayClean=0x7f1004dc;
    public static final int Subscribe_FreeForthreedays=0x7f1004dd;
    public static final int Subscribe_Freeuse=0x7f1004de;
    public static final int Subscribe_NoAD=0x7f1004df;
    public static final int Subscribe_NoNet=0x7f1004e0;
    public static final int Subscribe_Refresh=0x7f1004e1;
    public static final int Subscribe_Report=0x7f1004e2;
    public static final int Subscribe_Setting=0x7f1004e3;
    public static final int Subscribe_Status_Btn_Gotit=0x7f1004e4;
    public static final int Subscribe_Status_Btn_Resume=0x7f1004e5;
    /**
     * The six status pairs, Cancel, Expire, Grace, Hold, Recovered and Revoke, each put Content
     * one entry below Title, for example Expire_Content 0x7f1004e9 and Expire_Title 0x7f1004ea.
     * That +1 holds only for the present numbering, so code showing a status should name both
     * constants.
     */
    public static final int Subscribe_Status_Cancel_Content=0x7f1004e6;
    public static final int Subscribe_Status_Cancel_Title=0x7f1004e7;
    public static final int Subscribe_Status_Describe_txt=0x7f1004e8;
    public static final int Subscribe_Status_Expire_Content=0x7f1004e9;
    public static final int Subscribe_Status_Expire_Title=0x7f1004ea;
    public static final int Subscribe_Status_Grace_Content=0x7f1004eb;
    public static final int Subscribe_Status_Grace_Title=0x7f1004ec;
    public static final int Subscribe_Status_Hold_Content=0x7f1004ed;
    public static final int Subscribe_Status_Hold_Title=0x7f1004ee;
    public static final int Subscribe_Status_Recovered_Content=0x7f1004ef;
    public static final int Subscribe_Status_Recovered_Title=0x7f1004f0;
    public static final int Subscribe_Status_Revoke_Content=0x7f1004f1;
    public static final int Subscribe_Status_Revoke_Title=0x7f1004f2;

    /**
     * The lowercase names start here at 0x7f10092d, 0x43b = 1083 entries above
     * Subscribe_Status_Revoke_Title at 0x7f1004f2. scanned10 and scanned11 come before scanned2,
     * again because suffixes sort as text.
     */
    public static final int safety_txt_scanned10 = 0x7f10092d;
    public static final int safety_txt_scanned11 = 0x7f10092e;
    public static final int safety_txt_scanned2 = 0x7f10092f;
    public static final int safety_txt_scanned3 = 0x7f100930;
    public static final int safety_txt_scanned4 = 0x7f100931;
    public static final int safety_txt_scanned5 = 0x7f100932;
    public static final int safety_txt_scanned6 = 0x7f100933;
    public static final int safety_txt_scanned7 = 0x7f100934;
    public static final int safety_txt_scanned8 = 0x7f100935;
    /**
     * safety_txt_scanning (0x7f100936) and Safety_Scanning (0x7f10041d) are different fields with
     * unrelated IDs. Java's case-sensitivity keeps them apart, and they cannot be swapped for one
     * another.
     */
    public static final int safety_txt_scanning = 0x7f100936;
    public static final int safety_txt_scanrisk = 0x7f100937;
    public static final int safety_txt_slogan = 0x7f100938;
    public static final int safety_txt_somerisk = 0x7f100939;
    public static final int safety_txt_somerisk2 = 0x7f10093a;
    public static final int safety_txt_speedup_authorityenable = 0x7f10093b;
    public static final int safety_txt_speedup_normal = 0x7f10093c;
    public static final int safety_txt_speedup_premium = 0x7f10093d;
    public static final int safety_txt_virusDetect = 0x7f10093e;
    public static final int safety_txt_virusDetect2 = 0x7f10093f;
    public static final int safety_txt_virusDetect3 = 0x7f100940;
    public static final int safety_txt_virusscanengine = 0x7f100941;
    public static final int safety_txt_virusthreat = 0x7f100942;
    public static final int safety_txt_vulnerablities = 0x7f100943;
    public static final int safety_txt_xday = 0x7f100944;
    /**
     * save_box_delete, save_box_remove and save_box_send take 0x7f100945 to 0x7f100947.
     * save_pic_empty_title_desc and save_video_empty_title_desc are 0x7f100948 and 0x7f10094a,
     * with save_success between them because s sorts before v.
     */
    public static final int save_box_delete = 0x7f100945;
    public static final int save_box_remove = 0x7f100946;
    public static final int save_box_send = 0x7f100947;
    public static final int save_pic_empty_title_desc = 0x7f100948;
    public static final int save_success = 0x7f100949;
    public static final int save_video_empty_title_desc = 0x7f10094a;
    /**
     * The scanqrcode_txt_ names repeat the text-order numbering: _1 is 0x7f10094b, _10 to _19 are
     * 0x7f10094c to 0x7f100955, and _2 is 0x7f100956. So scanqrcode_txt_1 + 1 is _10, not _2.
     */
    public static final int scanqrcode_txt_1 = 0x7f10094b;
    public static final int scanqrcode_txt_10 = 0x7f10094c;
    public static final int scanqrcode_txt_11 = 0x7f10094d;
    public static final int scanqrcode_txt_12 = 0x7f10094e;
    public static final int scanqrcode_txt_13 = 0x7f10094f;
    public static final int scanqrcode_txt_14 = 0x7f100950;
    public static final int scanqrcode_txt_15 = 0x7f100951;
    public static final int scanqrcode_txt_16 = 0x7f100952;
    public static final int scanqrcode_txt_17 = 0x7f100953;
    public static final int scanqrcode_txt_18 = 0x7f100954;
    public static final int scanqrcode_txt_19 = 0x7f100955;
    public static final int scanqrcode_txt_2 = 0x7f100956;
    public static final int scanqrcode_txt_3 = 0x7f100957;
    public static final int scanqrcode_txt_4 = 0x7f100958;
    public static final int scanqrcode_txt_5 = 0x7f100959;
    public static final int scanqrcode_txt_6 = 0x7f10095a;
    public static final int scanqrcode_txt_7 = 0x7f10095b;
    public static final int scanqrcode_txt_8 = 0x7f10095c;
    public static final int scanqrcode_txt_9 = 0x7f10095d;
    public static final int scene_default = 0x7f10095e;
    public static final int scene_visitor = 0x7f10095f;
    public static final int search_menu_title = 0x7f100960;
    /**
     * secretalbum_txt_des1 to des6 are consecutive, 0x7f100961 to 0x7f100966. With single digits
     * only, name order and value order agree here.
     */
    public static final int secretalbum_txt_des1 = 0x7f100961;
    public static final int secretalbum_txt_des2 = 0x7f100962;
    public static final int secretalbum_txt_des3 = 0x7f100963;
    public static final int secretalbum_txt_des4 = 0x7f100964;
    public static final int secretalbum_txt_des5 = 0x7f100965;
    public static final int secretalbum_txt_des6 = 0x7f100966;
    /**
     * select, select_all and selected are 0x7f100967 to 0x7f100969: the bare word first, then
     * underscore, which sorts before the letter e.
     */
    public static final int select = 0x7f100967;
    public static final int select_all = 0x7f100968;
    public static final int selected = 0x7f100969;
    public static final int send_code_again = 0x7f10096a;
    public static final int send_code_again_countdown = 0x7f10096b;
    public static final int send_to_mailbox = 0x7f10096c;
    public static final int set_email_error = 0x7f10096d;
    public static final int set_ges_lock_tip = 0x7f10096e;
    public static final int set_lock_pin_psw = 0x7f10096f;
    public static final int set_lock_tip = 0x7f100970;
    public static final int set_save_email_describe = 0x7f100971;
    /**
     * The four setting_lock_ options take 0x7f100972 to 0x7f100975, sorted by spelling, so one_min
     * precedes thirty_sec. The IDs carry no duration, so code must map each option to its constant
     * explicitly.
     */
    public static final int setting_lock_left_app = 0x7f100972;
    public static final int setting_lock_one_min = 0x7f100973;
    public static final int setting_lock_screen_off = 0x7f100974;
    public static final int setting_lock_thirty_sec = 0x7f100975;
    /**
     * The spelling setting_nofity_ must be used as written. In the battery and wifi pairs, Content
     * comes before title (0x7f100976 before 0x7f100977) because uppercase C sorts before lowercase
     * t.
     */
    public static final int setting_nofity_battery_Content = 0x7f100976;
    public static final int setting_nofity_battery_title = 0x7f100977;
    public static final int setting_nofity_wifi_Content = 0x7f100978;
    public static final int setting_nofity_wifi_title = 0x7f100979;
    public static final int setting_txt_removead = 0x7f10097a;
    public static final int setup_hide_trail = 0x7f10097b;
    public static final int setup_note_off = 0x7f10097c;
    public static final int setup_note_on = 0x7f10097d;
    /**
     * The two sidebar_recommend_Keeplock_ names, 0x7f10097e and 0x7f10097f, are distinct from
     * every Sidebar_ field with a capital S, whose values end at 0x7f1004b2.
     */
    public static final int sidebar_recommend_Keeplock_description = 0x7f10097e;
    public static final int sidebar_recommend_Keeplock_title = 0x7f10097f;
    public static final int skip_ad = 0x7f100980;
    public static final int skip_save_email_tip_desc = 0x7f100981;
    public static final int snackbar_button = 0x7f100982;
    public static final int snackbar_permission_desc = 0x7f100983;
    public static final int snackbar_permission_need = 0x7f100984;
    /**
     * The snapshot_ names run 0x7f100985 to 0x7f100995, but snapshot_hint_open (0x7f100987) and
     * snapshot_hint_open_desc (0x7f100989) are two apart. The entry 0x7f100988 is wifi_connected,
     * declared near the end of the class.
     */
    public static final int snapshot_clear = 0x7f100985;
    public static final int snapshot_desc = 0x7f100986;
    public static final int snapshot_hint_open = 0x7f100987;
    public static final int snapshot_hint_open_desc = 0x7f100989;
    public static final int snapshot_open_desc = 0x7f10098a;
    public static final int snapshot_popup_subtitle = 0x7f10098b;
    public static final int snapshot_popup_title = 0x7f10098c;
    public static final int snapshot_setting = 0x7f10098d;
    public static final int snapshot_setting_input_wrong_count = 0x7f10098e;
    public static final int snapshot_setting_time1 = 0x7f10098f;
    public static final int snapshot_setting_time2 = 0x7f100990;
    public static final int snapshot_setting_time3 = 0x7f100991;
    public static final int snapshot_setting_title = 0x7f100992;
    public static final int snapshot_switch_on_volume = 0x7f100993;
    public static final int snapshot_switch_on_volume_hint = 0x7f100994;
    public static final int snapshot_title = 0x7f100995;
    public static final int star_4_8 = 0x7f100996;
    public static final int status_bar_notification_info_overflow = 0x7f100997;
    public static final int subscribe_freeusecontent1 = 0x7f100998;
    public static final int subscribe_freeusecontent2 = 0x7f100999;
    public static final int switch_digital_password = 0x7f10099a;
    public static final int switch_fingerprint = 0x7f10099b;
    public static final int switch_gesture_password = 0x7f10099c;
    /**
     * text_6_months is the first text_ name, at 0x7f10099d, because the digit 6 (0x36) sorts
     * before every letter. The period names daily, monthly, quarterly, weekly and yearly are
     * spread across 0x7f1009a0 to 0x7f1009b5 by spelling, not by length of period.
     */
    public static final int text_6_months = 0x7f10099d;
    public static final int text_brand = 0x7f10099e;
    public static final int text_change_wifi = 0x7f10099f;
    public static final int text_daily = 0x7f1009a0;
    public static final int text_detail = 0x7f1009a1;
    public static final int text_device_information = 0x7f1009a2;
    public static final int text_device_num = 0x7f1009a3;
    public static final int text_ip = 0x7f1009a4;
    public static final int text_mac = 0x7f1009a5;
    public static final int text_monthly = 0x7f1009a6;
    public static final int text_my_device = 0x7f1009a7;
    public static final int text_not_scanned = 0x7f1009a8;
    public static final int text_notification_home = 0x7f1009a9;
    public static final int text_prepared = 0x7f1009aa;
    public static final int text_protect = 0x7f1009ab;
    public static final int text_quarterly = 0x7f1009ac;
    public static final int text_risk = 0x7f1009ad;
    public static final int text_safe = 0x7f1009ae;
    public static final int text_search_wifi = 0x7f1009af;
    public static final int text_unknown_device = 0x7f1009b0;
    public static final int text_view_wifi_nearby = 0x7f1009b1;
    public static final int text_weekly = 0x7f1009b2;
    public static final int text_wifi_nearby = 0x7f1009b3;
    public static final int text_without_ads = 0x7f1009b4;
    public static final int text_yearly = 0x7f1009b5;
    /**
     * time_never is 0x7f1009b7, two past text_yearly at 0x7f1009b5. The entry between them,
     * 0x7f1009b6, is wifisafety_txt_newwifi_scan.
     */
    public static final int time_never = 0x7f1009b7;
    public static final int time_yesterday = 0x7f1009b8;
    public static final int tip_auto_renew = 0x7f1009b9;
    public static final int tip_compress = 0x7f1009ba;
    public static final int tip_compress_failed = 0x7f1009bb;
    /**
     * tip_fingerprint_unlock and its two failed_ variants are 0x7f1009bc to 0x7f1009be.
     * failed_pattern comes before failed_pin because a (0x61) sorts below i (0x69).
     */
    public static final int tip_fingerprint_unlock = 0x7f1009bc;
    public static final int tip_fingerprint_unlock_failed_pattern = 0x7f1009bd;
    public static final int tip_fingerprint_unlock_failed_pin = 0x7f1009be;
    public static final int tip_initialize_failed = 0x7f1009bf;
    public static final int tip_no_camera = 0x7f1009c0;
    public static final int tip_not_lock_app = 0x7f1009c1;
    public static final int tip_permission_camera = 0x7f1009c2;
    public static final int tip_permission_camera_storage = 0x7f1009c3;
    public static final int tip_permission_storage = 0x7f1009c4;
    public static final int tip_rewarded_fail = 0x7f1009c5;
    public static final int tip_rewarded_gained = 0x7f1009c6;
    public static final int tip_rewarded_gained_limit = 0x7f1009c7;
    public static final int tip_tips = 0x7f1009c8;
    public static final int tip_try_out = 0x7f1009c9;
    public static final int tip_try_out_days = 0x7f1009ca;
    public static final int tip_type_not_image = 0x7f1009cb;
    public static final int title_activity_inner_web_view = 0x7f1009cc;
    public static final int title_power_saving = 0x7f1009cd;
    public static final int tks_feedback = 0x7f1009ce;
    /**
     * The toast_ names, 0x7f1009cf to 0x7f1009da, include opposing pairs such as toast_lock and
     * toast_unlock, and toast_subscribe_failed and toast_subscribe_succeed. Each has its own ID,
     * so the caller chooses by outcome.
     */
    public static final int toast_already_owned = 0x7f1009cf;
    public static final int toast_camera_photo_lock = 0x7f1009d0;
    public static final int toast_camera_video_lock = 0x7f1009d1;
    public static final int toast_delete_pic_success = 0x7f1009d2;
    public static final int toast_lock = 0x7f1009d3;
    public static final int toast_select_empty = 0x7f1009d4;
    public static final int toast_service_has_close = 0x7f1009d5;
    public static final int toast_setup_fingerprint_first = 0x7f1009d6;
    public static final int toast_subscribe_failed = 0x7f1009d7;
    public static final int toast_subscribe_succeed = 0x7f1009d8;
    public static final int toast_unlock = 0x7f1009d9;
    public static final int toast_unlock_pic_success = 0x7f1009da;
    /**
     * The tt_ names start at 0x7f1009db with tt_00_00, which comes first because digits sort
     * before letters. They run to tt_will_play at 0x7f100a68.
     */
    public static final int tt_00_00 = 0x7f1009db;
    public static final int tt_ad = 0x7f1009dc;
    public static final int tt_ad_clicked_text = 0x7f1009dd;
    public static final int tt_ad_close_text = 0x7f1009de;
    public static final int tt_ad_data_error = 0x7f1009df;
    public static final int tt_ad_is_closed = 0x7f1009e0;
    public static final int tt_ad_logo_txt = 0x7f1009e1;
    public static final int tt_ad_showed_text = 0x7f1009e2;
    public static final int tt_adslot_empty = 0x7f1009e3;
    public static final int tt_adslot_id_error = 0x7f1009e4;
    public static final int tt_adslot_size_empty = 0x7f1009e5;
    public static final int tt_adtype_not_match_rit = 0x7f1009e6;
    public static final int tt_app_empty = 0x7f1009e7;
    public static final int tt_app_name = 0x7f1009e8;
    public static final int tt_auto_play_cancel_text = 0x7f1009e9;
    public static final int tt_banner_ad_load_image_error = 0x7f1009ea;
    public static final int tt_cancel = 0x7f1009eb;
    public static final int tt_choose_language = 0x7f1009ec;
    public static final int tt_click_to_replay = 0x7f1009ed;
    public static final int tt_comment_num = 0x7f1009ee;
    public static final int tt_comment_num_backup = 0x7f1009ef;
    public static final int tt_comment_score = 0x7f1009f0;
    public static final int tt_confirm_download = 0x7f1009f1;
    public static final int tt_confirm_download_have_app_name = 0x7f1009f2;
    public static final int tt_content_type = 0x7f1009f3;
    public static final int tt_count_down_view = 0x7f1009f4;
    public static final int tt_dislike_header_tv_back = 0x7f1009f5;
    public static final int tt_dislike_header_tv_title = 0x7f1009f6;
    /**
     * The tt_error_ names are ordered by the text after the prefix, not by any numeric code. An
     * error number cannot be turned into one of these IDs by arithmetic; a mapping must name each
     * constant.
     */
    public static final int tt_error_access_method_pass = 0x7f1009f7;
    public static final int tt_error_ad_able_false_msg = 0x7f1009f8;
    public static final int tt_error_ad_sec_false_msg = 0x7f1009f9;
    public static final int tt_error_ad_type = 0x7f1009fa;
    public static final int tt_error_adtype_differ = 0x7f1009fb;
    public static final int tt_error_apk_sign_check_error = 0x7f1009fc;
    public static final int tt_error_code_adcount_error = 0x7f1009fd;
    public static final int tt_error_code_click_event_error = 0x7f1009fe;
    public static final int tt_error_image_size = 0x7f1009ff;
    public static final int tt_error_media_id = 0x7f100a00;
    public static final int tt_error_media_type = 0x7f100a01;
    public static final int tt_error_new_register_limit = 0x7f100a02;
    public static final int tt_error_origin_ad_error = 0x7f100a03;
    public static final int tt_error_package_name = 0x7f100a04;
    public static final int tt_error_redirect = 0x7f100a05;
    public static final int tt_error_request_invalid = 0x7f100a06;
    public static final int tt_error_slot_id_app_id_differ = 0x7f100a07;
    public static final int tt_error_splash_ad_type = 0x7f100a08;
    public static final int tt_error_union_os_error = 0x7f100a09;
    public static final int tt_error_union_sdk_too_old = 0x7f100a0a;
    public static final int tt_error_unknow = 0x7f100a0b;
    public static final int tt_error_verify_reward = 0x7f100a0c;
    public static final int tt_feedback_experience_text = 0x7f100a0d;
    public static final int tt_feedback_submit_text = 0x7f100a0e;
    public static final int tt_feedback_thank_text = 0x7f100a0f;
    public static final int tt_frequent_call_erroe = 0x7f100a10;
    public static final int tt_full_screen_skip_tx = 0x7f100a11;
    public static final int tt_get_reward = 0x7f100a12;
    public static final int tt_init_setting_config_not_complete = 0x7f100a13;
    public static final int tt_insert_ad_load_image_error = 0x7f100a14;
    public static final int tt_label_cancel = 0x7f100a15;
    public static final int tt_label_ok = 0x7f100a16;
    public static final int tt_lack_android_manifest_configuration = 0x7f100a17;
    public static final int tt_load_creative_icon_error = 0x7f100a18;
    public static final int tt_load_creative_icon_response_error = 0x7f100a19;
    public static final int tt_load_failed_text = 0x7f100a1a;
    public static final int tt_load_success_text = 0x7f100a1b;
    public static final int tt_loading_language = 0x7f100a1c;
    public static final int tt_logo_cn = 0x7f100a1d;
    public static final int tt_logo_en = 0x7f100a1e;
    public static final int tt_msgPlayable = 0x7f100a1f;
    public static final int tt_negtiveBtnBtnText = 0x7f100a20;
    public static final int tt_negtive_txt = 0x7f100a21;
    public static final int tt_net_error = 0x7f100a22;
    public static final int tt_no_ad = 0x7f100a23;
    public static final int tt_no_ad_parse = 0x7f100a24;
    public static final int tt_no_network = 0x7f100a25;
    public static final int tt_parse_fail = 0x7f100a26;
    public static final int tt_permission_denied = 0x7f100a27;
    public static final int tt_playable_btn_play = 0x7f100a28;
    public static final int tt_postiveBtnText = 0x7f100a29;
    public static final int tt_postiveBtnTextPlayable = 0x7f100a2a;
    public static final int tt_postive_txt = 0x7f100a2b;
    public static final int tt_privacy_title = 0x7f100a2c;
    public static final int tt_reder_ad_load_timeout = 0x7f100a2d;
    public static final int tt_render_diff_template_invalid = 0x7f100a2e;
    public static final int tt_render_fail_meta_invalid = 0x7f100a2f;
    public static final int tt_render_fail_template_parse_error = 0x7f100a30;
    public static final int tt_render_fail_timeout = 0x7f100a31;
    public static final int tt_render_fail_unknown = 0x7f100a32;
    public static final int tt_render_main_template_invalid = 0x7f100a33;
    public static final int tt_render_render_parse_error = 0x7f100a34;
    public static final int tt_request_body_error = 0x7f100a35;
    public static final int tt_request_pb_error = 0x7f100a36;
    /**
     * tt_reward_feedback, at 0x7f100a3a, follows tt_request_pb_error at 0x7f100a36, since req
     * sorts before rew.
     */
    public static final int tt_reward_feedback = 0x7f100a3a;
    public static final int tt_reward_full_skip = 0x7f100a3b;
    public static final int tt_reward_msg = 0x7f100a3c;
    public static final int tt_reward_screen_skip_tx = 0x7f100a3d;
    public static final int tt_reward_video_show_error = 0x7f100a3e;
    public static final int tt_ror_code_show_event_error = 0x7f100a3f;
    public static final int tt_skip_ad_time_text = 0x7f100a40;
    public static final int tt_slide_up_3d = 0x7f100a41;
    public static final int tt_splash_ad_load_image_error = 0x7f100a42;
    public static final int tt_splash_brush_mask_hint = 0x7f100a43;
    public static final int tt_splash_brush_mask_title = 0x7f100a44;
    public static final int tt_splash_cache_expired_error = 0x7f100a45;
    public static final int tt_splash_cache_parse_error = 0x7f100a46;
    public static final int tt_splash_default_click_shake = 0x7f100a47;
    public static final int tt_splash_not_have_cache_error = 0x7f100a48;
    public static final int tt_splash_rock_text = 0x7f100a49;
    public static final int tt_splash_rock_top_text = 0x7f100a4a;
    public static final int tt_splash_skip_tv = 0x7f100a4b;
    public static final int tt_splash_wriggle_text = 0x7f100a4c;
    public static final int tt_splash_wriggle_top_text = 0x7f100a4d;
    /**
     * tt_splash_wriggle_top_text_style_17 has tt_splash_wriggle_top_text as a prefix, so it takes
     * the next entry, 0x7f100a4e. The 17 is only part of the name.
     */
    public static final int tt_splash_wriggle_top_text_style_17 = 0x7f100a4e;
    public static final int tt_sys_error = 0x7f100a4f;
    public static final int tt_template_load_fail = 0x7f100a50;
    public static final int tt_text_privacy_app_version = 0x7f100a51;
    public static final int tt_text_privacy_development = 0x7f100a52;
    public static final int tt_tip = 0x7f100a53;
    public static final int tt_toast_ad_on_rewarded = 0x7f100a54;
    public static final int tt_toast_later_download = 0x7f100a55;
    public static final int tt_toast_no_ad = 0x7f100a56;
    public static final int tt_toast_start_loading = 0x7f100a57;
    public static final int tt_toast_tiktok_ad_failed = 0x7f100a58;
    public static final int tt_try_now = 0x7f100a59;
    public static final int tt_txt_skip = 0x7f100a5a;
    public static final int tt_unlike = 0x7f100a5b;
    /**
     * tt_video_bytesize, _M and _MB take 0x7f100a5c to 0x7f100a5e, the bare name first and each
     * longer suffix after it. All three are separate fields.
     */
    public static final int tt_video_bytesize = 0x7f100a5c;
    public static final int tt_video_bytesize_M = 0x7f100a5d;
    public static final int tt_video_bytesize_MB = 0x7f100a5e;
    public static final int tt_video_continue_play = 0x7f100a5f;
    public static final int tt_video_dial_phone = 0x7f100a60;
    public static final int tt_video_download_apk = 0x7f100a61;
    public static final int tt_video_mobile_go_detail = 0x7f100a62;
    public static final int tt_video_retry_des = 0x7f100a63;
    public static final int tt_video_retry_des_txt = 0x7f100a64;
    public static final int tt_video_without_wifi_tips = 0x7f100a65;
    public static final int tt_wap_empty = 0x7f100a66;
    public static final int tt_web_title_default = 0x7f100a67;
    public static final int tt_will_play = 0x7f100a68;
    public static final int unlock = 0x7f100a69;
    /**
     * unlock_app_off_half_minut_toast, unlock_app_off_one_minut_toast and unlock_app_off_toast are
     * 0x7f100a6a to 0x7f100a6c, ordered by spelling as half, one, then toast.
     */
    public static final int unlock_app_off_half_minut_toast = 0x7f100a6a;
    public static final int unlock_app_off_one_minut_toast = 0x7f100a6b;
    public static final int unlock_app_off_toast = 0x7f100a6c;
    public static final int unlock_enter_psw = 0x7f100a6d;
    public static final int unlock_gesture_tip = 0x7f100a6e;
    public static final int unlock_screen_off_toast = 0x7f100a6f;
    public static final int unselect_all = 0x7f100a70;
    public static final int update_loading = 0x7f100a71;
    /**
     * update_txt_150 to update_txt_230 are 0x7f100a72 to 0x7f100a76. All five suffixes have three
     * digits, so text order and numeric order agree here, unlike Safety_txt_Score_, where 10 sorts
     * before 2.
     */
    public static final int update_txt_150 = 0x7f100a72;
    public static final int update_txt_170 = 0x7f100a73;
    public static final int update_txt_180 = 0x7f100a74;
    public static final int update_txt_220 = 0x7f100a75;
    public static final int update_txt_230 = 0x7f100a76;
    public static final int used_internal_memory = 0x7f100a77;
    public static final int video = 0x7f100a78;
    /**
     * The vip_btn_, vip_msg_, vip_title_ and vip_txt_ names take 0x7f100a79 to 0x7f100a86, grouped
     * by their second word. vip_title_another_login (0x7f100a7d) and vip_txt_another_login
     * (0x7f100a83) are different fields.
     */
    public static final int vip_btn_goon_buy = 0x7f100a79;
    public static final int vip_btn_restore_buy = 0x7f100a7a;
    public static final int vip_btn_welcome_back = 0x7f100a7b;
    public static final int vip_msg_gp_login = 0x7f100a7c;
    public static final int vip_title_another_login = 0x7f100a7d;
    public static final int vip_title_features_account = 0x7f100a7e;
    public static final int vip_title_features_camera = 0x7f100a7f;
    public static final int vip_title_limited_discount = 0x7f100a80;
    public static final int vip_title_no_order = 0x7f100a81;
    public static final int vip_title_restore = 0x7f100a82;
    public static final int vip_txt_another_login = 0x7f100a83;
    public static final int vip_txt_goon_use = 0x7f100a84;
    public static final int vip_txt_no_order = 0x7f100a85;
    public static final int vip_txt_restore_only = 0x7f100a86;
    public static final int virus_pop_app_suggest_txt = 0x7f100a87;
    public static final int virus_pop_ignore_btn = 0x7f100a88;
    public static final int virus_pop_subtitle = 0x7f100a89;
    public static final int watermark_label_prefix = 0x7f100a8a;
    public static final int weak_password_tip = 0x7f100a8b;
    /**
     * The whitelist_ names fill 0x7f100a8c to 0x7f100a9b. whitelist_Cancel (0x7f100a8d) precedes
     * whitelist_CancelRemove (0x7f100a8e), and Enter precedes Entered, because the shorter prefix
     * sorts first.
     */
    public static final int whitelist_Cache = 0x7f100a8c;
    public static final int whitelist_Cancel = 0x7f100a8d;
    public static final int whitelist_CancelRemove = 0x7f100a8e;
    public static final int whitelist_Clean = 0x7f100a8f;
    public static final int whitelist_Complete = 0x7f100a90;
    public static final int whitelist_Enter = 0x7f100a91;
    public static final int whitelist_Entered = 0x7f100a92;
    public static final int whitelist_Have = 0x7f100a93;
    public static final int whitelist_None = 0x7f100a94;
    public static final int whitelist_Path = 0x7f100a95;
    public static final int whitelist_Remove = 0x7f100a96;
    public static final int whitelist_RemoveSuccess = 0x7f100a97;
    public static final int whitelist_Removing = 0x7f100a98;
    public static final int whitelist_Revoke = 0x7f100a99;
    public static final int whitelist_Size = 0x7f100a9a;
    public static final int whitelist_Title = 0x7f100a9b;
    /**
     * wifi_connected is 0x7f100988, back among the snapshot_ values, while
     * wifi_safety_nofity_enabled on the next line is 0x7f100a9c. The two declarations are 0xa9c −
     * 0x988 = 0x114, or 276 entries, apart.
     */
    public static final int wifi_connected = 0x7f100988;
    public static final int wifi_safety_nofity_enabled = 0x7f100a9c;
    public static final int wifisafety_txt_ignore_list_content = 0x7f100a9d;
    public static final int wifisafety_txt_ignore_list_content_danger = 0x7f100a9e;
    public static final int wifisafety_txt_ignore_list_title = 0x7f100a9f;
    /**
     * wifisafety_txt_newwifi is 0x7f1005fc, entry 1532, far below the other lowercase names.
     * wifisafety_txt_newwifi_scan is 0x7f1009b6, between text_yearly and time_never.
     */
    public static final int wifisafety_txt_newwifi = 0x7f1005fc;
    public static final int wifisafety_txt_newwifi_scan = 0x7f1009b6;
    public static final int wifisafety_txt_protecting = 0x7f100aa0;
    /**
     * yes_i_agree, at 0x7f100aa1 (entry 2721), holds the largest value in the class. With 0x7f in
     * the top byte, every ID here stays below Integer.MAX_VALUE (0x7fffffff), so all of them are
     * positive ints.
     */
    public static final int yes_i_agree = 0x7f100aa1;
}
