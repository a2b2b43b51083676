/*
 * Maps the names of the app's text strings to the int ids that Android's Context.getString and
 * Resources.getString take, with one public static final int per string and nothing else. Every
 * value shares the high part 0x7F10. Some are written in hex and some in decimal, and 2131755008
 * equals 0x7F100000, so both forms are the same kind of id. Ids are not ordered by field position,
 * so callers must name each constant rather than add offsets to a neighbour. The fields are
 * compile-time constants, so Java copies their values into every class that reads them, and a
 * changed value takes effect there only once those classes are rebuilt.
 */
package com.cylerix.android.battery;

/**
 * Final, so it cannot be subclassed, and all members are static, so callers read R$string.Name
 * without an instance. The dollar sign is part of this top-level class's own name, so Java source
 * must write R$string. R.string would instead look for a nested class named string inside a class
 * R in this package.
 */
public final class R$string {
    /**
     * The Featurerecommendation_ entries run 0x7f10016d to 0x7f100172 in steps of one, matching
     * field order. That run holds only locally, as later fields show, so never derive an id by
     * adding an offset to a neighbour.
     */
    public static final int Featurerecommendation_PictureCleaning = 0x7f10016d;
    public static final int Featurerecommendation_PowerSaving = 0x7f10016e;
    public static final int Featurerecommendation_Safety = 0x7f10016f;
    public static final int Featurerecommendation_SensitivePermissions = 0x7f100170;
    public static final int Featurerecommendation_SofeArangement = 0x7f100171;
    public static final int Featurerecommendation_WiFiSafety = 0x7f100172;
    /**
     * Feedback_content1..3 are 0x173, 0x174 and 0x175 above the 0x7f100000 base. Passing one to
     * Context.getString returns that entry's text for the current locale. An int that names no
     * string resource makes Resources throw Resources.NotFoundException.
     */
    public static final int Feedback_content1 = 0x7f100173;
    public static final int Feedback_content2 = 0x7f100174;
    public static final int Feedback_content3 = 0x7f100175;
    public static final int Files_Scanned = 0x7f100176;
    public static final int FlashScreen_AppName = 0x7f100177;
    /**
     * FlashScreen_AppSlogan ends at 0x7f100178 and GET_ACCOUNTS starts at 0x7f10017a. The id
     * between them, 0x7f100179, is PowerSaving_Notification far below, an early case of one area's
     * ids interleaving with another's.
     */
    public static final int FlashScreen_AppSlogan = 0x7f100178;
    /**
     * GET_ACCOUNTS, like PROCESS_OUTGOING_CALLS and the READ_ fields, is named like a manifest
     * permission but holds a string resource id. It is an int, so handing it to an API that
     * expects a permission String does not compile; resolve it with getString first.
     */
    public static final int GET_ACCOUNTS = 0x7f10017a;
    /**
     * The trailing 1 makes a separate resource with its own id, 0x17b against 0x17a for
     * GET_ACCOUNTS, so showing both texts takes two lookups.
     */
    public static final int GET_ACCOUNTS1 = 0x7f10017b;
    /**
     * The GameAcceleration_ run is contiguous: 43 fields from 0x7f10017c through 0x7f1001a6, in
     * field order.
     */
    public static final int GameAcceleration_Accelerating = 0x7f10017c;
    public static final int GameAcceleration_Add = 0x7f10017d;
    public static final int GameAcceleration_AddGame = 0x7f10017e;
    public static final int GameAcceleration_Addame_Ok = 0x7f10017f;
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
    /**
     * Gamelauncher is 0x18a, GamelauncherContent1..5 are 0x18b..0x18f and Tips1, Tips2 are 0x190,
     * 0x191. Here Content n equals Gamelauncher + n, but that pattern belongs to this run only and
     * breaks in Home_Ball_ButtonContent below.
     */
    public static final int GameAcceleration_Gamelauncher = 0x7f10018a;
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
    /**
     * Names with a lower-case part after the prefix (btn_, createShortcut_, note_, push, title_,
     * txt_) follow GameAcceleration_ShortcutAdded_Toast. Upper-case letters come before lower-case
     * ones in character order, and their ids 0x1a1 to 0x1a6 follow the same order.
     */
    public static final int GameAcceleration_btn_createShortcut = 0x7f1001a1;
    public static final int GameAcceleration_createShortcut_tips = 0x7f1001a2;
    public static final int GameAcceleration_note_tips = 0x7f1001a3;
    public static final int GameAcceleration_push = 0x7f1001a4;
    public static final int GameAcceleration_title_gamecommand = 0x7f1001a5;
    public static final int GameAcceleration_txt_more = 0x7f1001a6;
    /**
     * Home, at 0x7f1001a7, is a field with no suffix of its own. Java names are case-sensitive and
     * exact, so Home and Home_AppName (0x1a9) resolve to different strings.
     */
    public static final int Home = 0x7f1001a7;
    public static final int Home_AppCleaning_Content = 0x7f1001a8;
    public static final int Home_AppName = 0x7f1001a9;
    /**
     * Home_AutoPermission_Conten_unuessful (0x1aa) must be referenced with exactly this spelling.
     * A reference spelled any other way names no field here and fails to compile.
     */
    public static final int Home_AutoPermission_Conten_unuessful = 0x7f1001aa;
    public static final int Home_AutoPermission_Content1 = 0x7f1001ab;
    /**
     * Home_Ball_ButtonBoost is 0x7f100011 and Home_Ball_ButtonClean is 0x7f100012, far below the
     * 0x7f1001ab before them and the 0x7f1001ac after. 0x11 is the smallest low part in the class,
     * which shows that field position says nothing about value.
     */
    public static final int Home_Ball_ButtonBoost = 0x7f100011;
    public static final int Home_Ball_ButtonClean = 0x7f100012;
    /**
     * The ButtonContent suffixes sort as text, so ButtonContent10 (0x1ad) sits between
     * ButtonContent1 (0x1ac) and ButtonContent2 (0x1ae). Computing ButtonContent1 + (n - 1) for n
     * = 2 gives 0x1ad, the text of ButtonContent10, not ButtonContent2. Pick each field by name,
     * for example from an int[] that lists them in the order wanted.
     */
    public static final int Home_Ball_ButtonContent1 = 0x7f1001ac;
    public static final int Home_Ball_ButtonContent10 = 0x7f1001ad;
    public static final int Home_Ball_ButtonContent2 = 0x7f1001ae;
    public static final int Home_Ball_ButtonContent3 = 0x7f1001af;
    public static final int Home_Ball_ButtonContent4 = 0x7f1001b0;
    public static final int Home_Ball_ButtonContent5 = 0x7f1001b1;
    /**
     * ButtonContent5 is 0x1b1 and ButtonContent7 is 0x1b2: adjacent ids whose suffixes are two
     * apart. This is another reason a suffix number cannot be turned into an offset.
     */
    public static final int Home_Ball_ButtonContent7 = 0x7f1001b2;
    public static final int Home_Ball_ButtonContent8 = 0x7f1001b3;
    public static final int Home_Ball_ButtonContent9 = 0x7f1001b4;
    /**
     * Home_Ball_ButtonScan breaks the run again at 0x7f1000b4, and Home_Bottom_Tittle_Day, two
     * fields on, is 0x7f10001e. Both lie below every other Home_ id outside the Ball buttons.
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
     * Home_Day is 0x1bd and Home_JunkFiles is 0x1bf. 0x1be is PowerSaving_Battery, declared far
     * below, so a loop stepping up from Home_Day by one would read a power-saving string.
     */
    public static final int Home_Day = 0x7f1001bd;
    public static final int Home_JunkFiles = 0x7f1001bf;
    public static final int Home_Notificationbarcleanup_Content = 0x7f1001c0;
    public static final int Home_PermissionApplication = 0x7f1001c1;
    public static final int Home_PermissionButtonDetermine = 0x7f1001c2;
    public static final int Home_PermissionContent = 0x7f1001c3;
    /**
     * Home_PhoneBoost (0x1c4) and Home_PictureCleanup (0x1c8) bracket Powerconsumption_Content1..3
     * at 0x1c5..0x1c7, which are declared much later.
     */
    public static final int Home_PhoneBoost = 0x7f1001c4;
    public static final int Home_PictureCleanup = 0x7f1001c8;
    public static final int Home_PictureCleanup_Content1 = 0x7f1001c9;
    public static final int Home_PictureCleanup_Content2 = 0x7f1001ca;
    public static final int Home_Protect = 0x7f1001cb;
    public static final int Home_Protectdays = 0x7f1001cc;
    public static final int Home_RamUsed = 0x7f1001cd;
    /**
     * Home_RunningSpace, _Number and _Percent (0x1ce..0x1d0) mirror Home_Storage, _Number and
     * _Percent (0x1e6..0x1e8). The names are parallel and the two triples happen to be 0x18 apart,
     * an offset that code should not rely on.
     */
    public static final int Home_RunningSpace = 0x7f1001ce;
    public static final int Home_RunningSpaceNumber = 0x7f1001cf;
    public static final int Home_RunningSpacePercent = 0x7f1001d0;
    public static final int Home_Save = 0x7f1001d1;
    /**
     * The nine Home_ScanResult_ fields are consecutive, 0x1d2 through 0x1da, in field order.
     */
    public static final int Home_ScanResult_ButtonClean = 0x7f1001d2;
    public static final int Home_ScanResult_JunkNumber = 0x7f1001d3;
    public static final int Home_ScanResult_PhoneBoost = 0x7f1001d4;
    public static final int Home_ScanResult_PhoneBoostContent = 0x7f1001d5;
    public static final int Home_ScanResult_PhoneBoostNow = 0x7f1001d6;
    public static final int Home_ScanResult_PhoneBoostPermission = 0x7f1001d7;
    public static final int Home_ScanResult_PhoneStatus = 0x7f1001d8;
    public static final int Home_ScanResult_PhoneStatusExcellent = 0x7f1001d9;
    public static final int Home_ScanResult_RecommendFunction = 0x7f1001da;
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
     * The _View entry here is 0x7f1000dc, outside the run of its siblings on the nearby lines. Its
     * Document, Picture, Video and Voice siblings are consecutive at 0x1ec..0x1ef.
     */
    public static final int Home_WhatsAppArrangement_View = 0x7f1000dc;
    public static final int Home_WhatsAppArrangement_Voice = 0x7f1001ef;
    public static final int Home_WhatsAppCleaning = 0x7f1001f0;
    public static final int Home_WhatsAppCleaning_Content = 0x7f1001f1;
    public static final int Home_largefile_introduction = 0x7f1001f2;
    public static final int Home_largefile_title = 0x7f1001f3;
    /**
     * Home_txt_DoNotDisturb and its _p partner (0x1f4, 0x1f5) form a pair, as do msgprotection and
     * its _p (0x1f6, 0x1f7). In each the second id is the first plus one, but each is still its
     * own field and needs its own lookup.
     */
    public static final int Home_txt_DoNotDisturb = 0x7f1001f4;
    public static final int Home_txt_DoNotDisturb_p = 0x7f1001f5;
    public static final int Home_txt_msgprotection = 0x7f1001f6;
    public static final int Home_txt_msgprotection_p = 0x7f1001f7;
    /**
     * The Houtai_ fields keep that prefix as written and run 0x1f8..0x1fd in field order, the
     * dialog title first and its Content1..3, Nosure and Opened after it.
     */
    public static final int Houtai_PermissionCheckDialoge = 0x7f1001f8;
    public static final int Houtai_PermissionCheckDialoge_Content1 = 0x7f1001f9;
    public static final int Houtai_PermissionCheckDialoge_Content2 = 0x7f1001fa;
    public static final int Houtai_PermissionCheckDialoge_Content3 = 0x7f1001fb;
    public static final int Houtai_PermissionCheckDialoge_Nosure = 0x7f1001fc;
    public static final int Houtai_PermissionCheckDialoge_Opened = 0x7f1001fd;
    /**
     * InformationProtection_ runs 0x1fe to 0x22f in field order, with one exception at
     * MessengeHideNumber.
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
    /**
     * MessengeHideNumber is 0x7f10010f, while MessengeHide (0x211) and MessengeSafe (0x212) on
     * either side are consecutive. A range test such as id >= 0x7f1001fe && id <= 0x7f10022f would
     * therefore miss this field.
     */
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
    /**
     * Install_Dialoge through Inturder_Push take 0x230..0x237. Each Interrupt name is followed by
     * its CheckContent at the next id, for example InterruptClean 0x233 and
     * InterruptCleanCheckContent 0x234.
     */
    public static final int Install_Dialoge = 0x7f100230;
    public static final int InterruptAccelerate = 0x7f100231;
    public static final int InterruptAccelerateCheckContent = 0x7f100232;
    public static final int InterruptClean = 0x7f100233;
    public static final int InterruptCleanCheckContent = 0x7f100234;
    public static final int InterruptScan = 0x7f100235;
    public static final int InterruptScanCheckContent = 0x7f100236;
    public static final int Inturder_Push = 0x7f100237;
    /**
     * JunkFile_ (singular) and JunkFiles_ (plural) are separate prefixes. JunkFile_Content1..3 are
     * 0x238..0x23a, and JunkFiles_ starts right after at 0x23b.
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
    /**
     * From JunkFiles_Storage_Content (0x269) onward the JunkFiles_ ids thin out: Storage_Iknow
     * 0x26a, Storage_Tips 0x270, Storage_Title 0x276, SystemCache 0x27b. The ids between them
     * belong to Notification_ fields declared much later.
     */
    public static final int JunkFiles_Storage_Content = 0x7f100269;
    public static final int JunkFiles_Storage_Iknow = 0x7f10026a;
    /**
     * The gap from 0x26a to 0x270 holds Notification_Catalog_Important, its _Describe, Resident
     * and its _Describe (0x26b..0x26e), plus Notification_txt_battery_1 (0x26f).
     */
    public static final int JunkFiles_Storage_Tips = 0x7f100270;
    public static final int JunkFiles_Storage_Title = 0x7f100276;
    public static final int JunkFiles_SystemCache = 0x7f10027b;
    /**
     * Junkfiles_Push differs from the JunkFiles_ prefix by the case of one letter. Java
     * identifiers are case-sensitive, so JunkFiles_Push does not name this field. Its id, 0x281,
     * falls between Notification_txt_speedup_2 (0x280) and speedup_0 (0x282).
     */
    public static final int Junkfiles_Push = 0x7f100281;
    /**
     * The Largefile_ block runs 0x283..0x292 in field order. Largefile_found and found1 are
     * neighbours at 0x288 and 0x289, and tipscontent1..3 are 0x28d..0x28f.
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
    /**
     * Launcherapp_, Lock_ and LowBattery_Push fill 0x294..0x29a, and the six LowConsume_ fields
     * continue at 0x29b..0x2a0.
     */
    public static final int Launcherapp_gameacce_note = 0x7f100294;
    public static final int Launcherapp_gameacce_title = 0x7f100295;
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
    /**
     * Malware_Found (0x2a1) and the two More_Notice_ fields (0x2a2, 0x2a3) continue the run
     * without a gap.
     */
    public static final int Malware_Found = 0x7f1002a1;
    public static final int More_Notice_VirusScanning = 0x7f1002a2;
    public static final int More_Notice_VirusScanningNotice = 0x7f1002a3;
    /**
     * NewPush730_Txt_StarCharge (0x2a4) keeps the digits in its name as written. It sorts before
     * the NewPush_ fields because '7' comes before '_' in character order.
     */
    public static final int NewPush730_Txt_StarCharge = 0x7f1002a4;
    /**
     * Most NewPush_ strings come as a long form plus a _Short form at the next id, for example
     * BatteryPush1 at 0x2a5 and BatteryPush1_Short at 0x2a6. Choose between them by field, not by
     * adding one, because the pairing does not hold throughout.
     */
    public static final int NewPush_BatteryPush1 = 0x7f1002a5;
    public static final int NewPush_BatteryPush1_Short = 0x7f1002a6;
    public static final int NewPush_BatteryPush2 = 0x7f1002a7;
    public static final int NewPush_BatteryPush2_Short = 0x7f1002a8;
    /**
     * BatteryPush3 at 0x2a9 is followed directly by BatteryPush4 at 0x2ac. The two ids between
     * them, 0x2aa and 0x2ab, belong to PHoneBoost_Hour and PHoneBoost_Min.
     */
    public static final int NewPush_BatteryPush3 = 0x7f1002a9;
    public static final int NewPush_BatteryPush4 = 0x7f1002ac;
    public static final int NewPush_BatteryPush4_Short = 0x7f1002ad;
    /**
     * BatteryPush5..7 are single forms with consecutive ids, 0x2ae..0x2b0.
     */
    public static final int NewPush_BatteryPush5 = 0x7f1002ae;
    public static final int NewPush_BatteryPush6 = 0x7f1002af;
    public static final int NewPush_BatteryPush7 = 0x7f1002b0;
    /**
     * CPUPush1..5 alternate long and _Short from 0x2b1 to 0x2ba. Within this run the short form of
     * CPUPush n happens to be 0x2b0 + 2n (n = 3 gives 0x2b6, CPUPush3_Short), a coincidence of
     * this run and not a rule.
     */
    public static final int NewPush_CPUPush1 = 0x7f1002b1;
    public static final int NewPush_CPUPush1_Short = 0x7f1002b2;
    public static final int NewPush_CPUPush2 = 0x7f1002b3;
    public static final int NewPush_CPUPush2_Short = 0x7f1002b4;
    public static final int NewPush_CPUPush3 = 0x7f1002b5;
    public static final int NewPush_CPUPush3_Short = 0x7f1002b6;
    public static final int NewPush_CPUPush4 = 0x7f1002b7;
    public static final int NewPush_CPUPush4_Short = 0x7f1002b8;
    public static final int NewPush_CPUPush5 = 0x7f1002b9;
    public static final int NewPush_CPUPush5_Short = 0x7f1002ba;
    public static final int NewPush_InstallPush1 = 0x7f1002bb;
    public static final int NewPush_InstallPush1_Short = 0x7f1002bc;
    public static final int NewPush_InstallPush2 = 0x7f1002bd;
    public static final int NewPush_InstallPush2_Short = 0x7f1002be;
    /**
     * NewPush_JunkFilesPush is 0x2bf, but its _Short is 0x2c4, not 0x2c0. Because '2' sorts before
     * '_', JunkFilesPush2 (0x2c0), Push2_Short, Push3 and Push3_Short come first, so JunkFilesPush
     * + 1 gives JunkFilesPush2.
     */
    public static final int NewPush_JunkFilesPush = 0x7f1002bf;
    public static final int NewPush_JunkFilesPush2 = 0x7f1002c0;
    public static final int NewPush_JunkFilesPush2_Short = 0x7f1002c1;
    public static final int NewPush_JunkFilesPush3 = 0x7f1002c2;
    public static final int NewPush_JunkFilesPush3_Short = 0x7f1002c3;
    public static final int NewPush_JunkFilesPush_Short = 0x7f1002c4;
    /**
     * LowBatteryPush and its _Short take 0x2c5 and 0x2c6. PhoneboostPush1..5 then follow as
     * long/_Short pairs through 0x2d0.
     */
    public static final int NewPush_LowBatteryPush = 0x7f1002c5;
    public static final int NewPush_LowBatteryPush_Short = 0x7f1002c6;
    public static final int NewPush_PhoneboostPush1 = 0x7f1002c7;
    public static final int NewPush_PhoneboostPush1_Short = 0x7f1002c8;
    public static final int NewPush_PhoneboostPush2 = 0x7f1002c9;
    public static final int NewPush_PhoneboostPush2_Short = 0x7f1002ca;
    public static final int NewPush_PhoneboostPush3 = 0x7f1002cb;
    public static final int NewPush_PhoneboostPush3_Short = 0x7f1002cc;
    public static final int NewPush_PhoneboostPush4 = 0x7f1002cd;
    public static final int NewPush_PhoneboostPush4_Short = 0x7f1002ce;
    public static final int NewPush_PhoneboostPush5 = 0x7f1002cf;
    public static final int NewPush_PhoneboostPush5_Short = 0x7f1002d0;
    /**
     * NewPush_UninstallPush1 is 0x2d1, and its _Short, declared after the doc comment below, is
     * 0x2d2.
     */
    public static final int NewPush_UninstallPush1 = 0x7f1002d1;

    /**
     * Generated string resource identifiers.
     */
 
  public static final int NewPush_UninstallPush1_Short=0x7F1002D2;
 
  /**
   * NoLongerRemind uses upper-case hex digits. Digit case does not change a hex literal's value,
   * so 0x7F1002D3 equals 0x7f1002d3, one above NewPush_UninstallPush1_Short.
   */
  public static final int NoLongerRemind=0x7F1002D3;
 
  public static final int No_Threats_Found=0x7F1002D4;
 
  /**
   * Noticebar_CPU_Cooling (0x11d), Noticebar_Safety_Detection (0x11e), Notification_SafeDetection
   * (0x11f) and Notificationbar_Cleanup (0x120) are consecutive ids under four differently spelled
   * prefixes. A name's prefix does not tell which id range it lies in.
   */
  public static final int Noticebar_CPU_Cooling=0x7F10011D;
 
  public static final int Noticebar_Safety_Detection=0x7F10011E;
 
  /**
   * NotificationBar_Flashlight, with an upper-case B, is 0x2d5 and is separate from every
   * Notificationbar_ field. It continues straight after No_Threats_Found (0x2d4).
   */
  public static final int NotificationBar_Flashlight=0x7F1002D5;
 
  /**
   * Notification_Catalog_Important and _Resident are each followed by a _Describe at the next id,
   * 0x26b..0x26e. These four are the ones placed between JunkFiles_Storage_Iknow and the battery
   * texts.
   */
  public static final int Notification_Catalog_Important=0x7F10026B;
 
  public static final int Notification_Catalog_Important_Describe=0x7F10026C;
 
  public static final int Notification_Catalog_Resident=0x7F10026D;
 
  public static final int Notification_Catalog_Resident_Describe=0x7F10026E;
 
  public static final int Notification_Juknfiles9_Content=0x7F1002D6;
 
  public static final int Notification_SafeDetection=0x7F10011F;
 
  /**
   * The Notification_txt_ suffixes do not map to ids by index. battery_0 is 0x271 and battery_1 is
   * 0x26f, so suffix 0 has the higher id, and battery_5 is 0x2d7. Taking battery_1 as a base, base
   * + 1 gives 0x270, which is JunkFiles_Storage_Tips.
   */
  public static final int Notification_txt_battery_0=0x7F100271;
 
  public static final int Notification_txt_battery_1=0x7F10026F;
 
  public static final int Notification_txt_battery_5=0x7F1002D7;
 
  /**
   * clean_0 is 0x277, while clean_1..4 are 0x272..0x275 and clean_5 is 0x2d8. Tracing clean_0 + 1
   * gives 0x278, which is Notification_txt_cpu_1. Any table keyed by the number must therefore
   * list each field explicitly, such as new int[]{clean_0, clean_1, ...}.
   */
  public static final int Notification_txt_clean_0=0x7F100277;
 
  public static final int Notification_txt_clean_1=0x7F100272;
 
  public static final int Notification_txt_clean_2=0x7F100273;
 
  public static final int Notification_txt_clean_3=0x7F100274;
 
  public static final int Notification_txt_clean_4=0x7F100275;
 
  public static final int Notification_txt_clean_5=0x7F1002D8;
 
  /**
   * cpu_0 is 0x27e, cpu_1..3 are 0x278..0x27a and cpu_5 is 0x2d9. Between cpu_3 and cpu_0 lie
   * JunkFiles_SystemCache (0x27b) and safety_1, safety_2 (0x27c, 0x27d).
   */
  public static final int Notification_txt_cpu_0=0x7F10027E;
 
  public static final int Notification_txt_cpu_1=0x7F100278;
 
  public static final int Notification_txt_cpu_2=0x7F100279;
 
  public static final int Notification_txt_cpu_3=0x7F10027A;
 
  public static final int Notification_txt_cpu_5=0x7F1002D9;
 
  public static final int Notification_txt_safety_1=0x7F10027C;
 
  public static final int Notification_txt_safety_2=0x7F10027D;
 
  /**
   * speedup_0 is 0x282, after speedup_1 (0x27f), speedup_2 (0x280) and Junkfiles_Push (0x281), and
   * speedup_5 jumps to 0x2da. The _5 entries of battery, clean, cpu and speedup form their own
   * run, 0x2d7..0x2da.
   */
  public static final int Notification_txt_speedup_0=0x7F100282;
 
  public static final int Notification_txt_speedup_1=0x7F10027F;
 
  public static final int Notification_txt_speedup_2=0x7F100280;
 
  public static final int Notification_txt_speedup_5=0x7F1002DA;
 
  /**
   * Notificationbar_Cleanup is 0x120, while its _toast, _toast1 and _toast2 are 0x2db..0x2dd. The
   * base string and its toast variants therefore sit in different ranges.
   */
  public static final int Notificationbar_Cleanup=0x7F100120;
 
  public static final int Notificationbar_Cleanup_toast=0x7F1002DB;
 
  public static final int Notificationbar_Cleanup_toast1=0x7F1002DC;
 
  public static final int Notificationbar_Cleanup_toast2=0x7F1002DD;
 
  /**
   * Notificationbar_Gallery is 0x093, Notification 0x095, Junkfiles 0x0e1, RemainingMemory 0x0e3
   * and its _SpeedUp 0x0e4. Small ids sit among names with large ones, and here field order
   * (Gallery, Junkfiles, Notification) differs from id order (0x93, 0x95, 0xe1).
   */
  public static final int Notificationbar_Gallery=0x7F100093;
 
  public static final int Notificationbar_Junkfiles=0x7F1000E1;
 
  public static final int Notificationbar_Notification=0x7F100095;
 
  /**
   * Protected (0x124) and Spamnotification (0x125) belong to the low run that
   * Notificationbar_Cleanup starts at 0x120.
   */
  public static final int Notificationbar_Protected=0x7F100124;
 
  public static final int Notificationbar_RemainingMemory=0x7F1000E3;
 
  public static final int Notificationbar_RemainingMemory_SpeedUp=0x7F1000E4;
 
  public static final int Notificationbar_Spamnotification=0x7F100125;
 
  /**
   * findunuessapk and uninstalljunk take 0x2de and 0x2df, directly after the three Cleanup toast
   * ids.
   */
  public static final int Notificationbar_findunuessapk=0x7F1002DE;
 
  public static final int Notificationbar_uninstalljunk=0x7F1002DF;
 
  /**
   * Notificationbarcleanup_ runs 0x2e0..0x2f1 in field order. Suffixes that start in lower case
   * (cleaned, cleanup, name, time_recent, time_yesterday) come after Unopened (0x2ec), because
   * upper-case letters sort first, and their ids 0x2ed..0x2f1 follow.
   */
  public static final int Notificationbarcleanup_BlockExample_Content=0x7F1002E0;
 
  public static final int Notificationbarcleanup_BlockExample_Title=0x7F1002E1;
 
  public static final int Notificationbarcleanup_Blocked_Msgs=0x7F1002E2;
 
  public static final int Notificationbarcleanup_CloseNotice=0x7F1002E3;
 
  public static final int Notificationbarcleanup_Function=0x7F1002E4;
 
  public static final int Notificationbarcleanup_Guide=0x7F1002E5;
 
  public static final int Notificationbarcleanup_Guide1=0x7F1002E6;
 
  public static final int Notificationbarcleanup_Opened=0x7F1002E7;
 
  public static final int Notificationbarcleanup_Others=0x7F1002E8;
 
  public static final int Notificationbarcleanup_RightNow=0x7F1002E9;
 
  public static final int Notificationbarcleanup_Social=0x7F1002EA;
 
  public static final int Notificationbarcleanup_System=0x7F1002EB;
 
  public static final int Notificationbarcleanup_Unopened=0x7F1002EC;
 
  public static final int Notificationbarcleanup_cleaned=0x7F1002ED;
 
  public static final int Notificationbarcleanup_cleanup=0x7F1002EE;
 
  public static final int Notificationbarcleanup_name=0x7F1002EF;
 
  public static final int Notificationbarcleanup_time_recent=0x7F1002F0;
 
  public static final int Notificationbarcleanup_time_yesterday=0x7F1002F1;
 
  /**
   * NotifyaccessPermission (0x2f2) and its _Detail (0x2f3) come straight after
   * Notificationbarcleanup_time_yesterday.
   */
  public static final int NotifyaccessPermission=0x7F1002F2;
 
  public static final int NotifyaccessPermission_Detail=0x7F1002F3;
 
  /**
   * OnlineShopping_ with a capital S (0x2f4) and Onlineshopping_ (0x2f5..0x2ff) are different
   * prefixes. Upper-case S sorts before lower-case s, which is why this single field comes first.
   */
  public static final int OnlineShopping_createShortcut_tips=0x7F1002F4;
 
  public static final int Onlineshopping_des=0x7F1002F5;
 
  public static final int Onlineshopping_title=0x7F1002F6;
 
  /**
   * Onlineshopping_title_add is 0x2f7. Its content1..3 are 0x2f8..0x2fa, then note 0x2fb and safe
   * 0x2fc, each a separate lookup.
   */
  public static final int Onlineshopping_title_add=0x7F1002F7;
 
  public static final int Onlineshopping_title_add_content1=0x7F1002F8;
 
  public static final int Onlineshopping_title_add_content2=0x7F1002F9;
 
  public static final int Onlineshopping_title_add_content3=0x7F1002FA;
 
  public static final int Onlineshopping_title_add_note=0x7F1002FB;
 
  public static final int Onlineshopping_title_add_safe=0x7F1002FC;
 
  public static final int Onlineshopping_title_app=0x7F1002FD;
 
  public static final int Onlineshopping_txt_added_toast=0x7F1002FE;
 
  public static final int Onlineshopping_txt_authority=0x7F1002FF;
 
  /**
   * Optimization (0x300) is one past Onlineshopping_txt_authority (0x2ff).
   */
  public static final int Optimization=0x7F100300;
 
  /**
   * PHoneBoost_, with a capital H, is distinct from PhoneBoost_. Hour and Min are 0x2aa and 0x2ab,
   * between NewPush_BatteryPush3 and BatteryPush4, while Recetly and Second are 0x301 and 0x302.
   */
  public static final int PHoneBoost_Hour=0x7F1002AA;
 
  public static final int PHoneBoost_Min=0x7F1002AB;
 
  public static final int PHoneBoost_Recetly=0x7F100301;
 
  public static final int PHoneBoost_Second=0x7F100302;
 
  /**
   * PROCESS_OUTGOING_CALLS and its 1 variant are string ids 0x303 and 0x304, ints like
   * GET_ACCOUNTS rather than permission names.
   */
  public static final int PROCESS_OUTGOING_CALLS=0x7F100303;
 
  public static final int PROCESS_OUTGOING_CALLS1=0x7F100304;
 
  public static final int PermissionCheckContent=0x7F100305;
 
  public static final int Permission_Dialog_Subtitle=0x7F100306;
 
  public static final int Permission_Guide_Backpop_Title=0x7F100307;
 
  /**
   * The five Accessnotifications_ fields differ only by suffix and take 0x308..0x30c. Choosing one
   * is left to the caller, and this class holds no mapping from a device to a suffix and no
   * fallback text.
   */
  public static final int Permissionmanagement_Accessnotifications_Huawei=0x7F100308;
 
  public static final int Permissionmanagement_Accessnotifications_MI=0x7F100309;
 
  public static final int Permissionmanagement_Accessnotifications_OPPO=0x7F10030A;
 
  public static final int Permissionmanagement_Accessnotifications_Samsung=0x7F10030B;
 
  public static final int Permissionmanagement_Accessnotifications_VIVO=0x7F10030C;
 
  /**
   * Permissionmanagement_ runs 0x30d..0x324 in field order, ending with
   * Permissionmanagement_title, whose lower-case suffix sorts last.
   */
  public static final int Permissionmanagement_Auto=0x7F10030D;
 
  public static final int Permissionmanagement_Boostphone1=0x7F10030E;
 
  public static final int Permissionmanagement_Boostphone2=0x7F10030F;
 
  public static final int Permissionmanagement_DataMonitoring1=0x7F100310;
 
  public static final int Permissionmanagement_DataMonitoring2=0x7F100311;
 
  public static final int Permissionmanagement_DataMonitoring3=0x7F100312;
 
  /**
   * Fuctionpermissions1 (0x313) and Functionpermissions (0x314) are spelled differently and are
   * two separate fields, so each must be referenced with its exact spelling.
   */
  public static final int Permissionmanagement_Fuctionpermissions1=0x7F100313;
 
  public static final int Permissionmanagement_Functionpermissions=0x7F100314;
 
  public static final int Permissionmanagement_Junkfiles1=0x7F100315;
 
  public static final int Permissionmanagement_Junkfiles2=0x7F100316;
 
  public static final int Permissionmanagement_Necessarypermissions=0x7F100317;
 
  public static final int Permissionmanagement_Necessarypermissions1=0x7F100318;
 
  public static final int Permissionmanagement_Necessarypermissions1Content1=0x7F100319;
 
  public static final int Permissionmanagement_Necessarypermissions2Content2=0x7F10031A;
 
  public static final int Permissionmanagement_Notificationbarcleanup1=0x7F10031B;
 
  public static final int Permissionmanagement_Notificationbarcleanup2=0x7F10031C;
 
  public static final int Permissionmanagement_Notifyaccess=0x7F10031D;
 
  public static final int Permissionmanagement_PermissionCheck=0x7F10031E;
 
  public static final int Permissionmanagement_PermissionOpen=0x7F10031F;
 
  public static final int Permissionmanagement_WiFiSafety1=0x7F100320;
 
  public static final int Permissionmanagement_WiFiSafety2=0x7F100321;
 
  public static final int Permissionmanagement_WiFiSafety3=0x7F100322;
 
  public static final int Permissionmanagement_WiFiSafety4=0x7F100323;
 
  public static final int Permissionmanagement_title=0x7F100324;
 
  /**
   * PhoneBoost_AccessPermission is 0x325 and AccessibilityPermission is 0x326.
   */
  public static final int PhoneBoost_AccessPermission=0x7F100325;
 
  public static final int PhoneBoost_AccessibilityPermission=0x7F100326;
 
  /**
   * The five suffixed AccessibilityPermission_ fields start at 0x328, not 0x327. 0x327 is
   * PhoneBoost_AccessibilityPermission_Dialoge1, written in decimal as 2131755815 near the end:
   * 2131755815 - 2131755008 = 807 = 0x327.
   */
  public static final int PhoneBoost_AccessibilityPermission_Huawei=0x7F100328;
 
  public static final int PhoneBoost_AccessibilityPermission_MI=0x7F100329;
 
  public static final int PhoneBoost_AccessibilityPermission_OPPO=0x7F10032A;
 
  public static final int PhoneBoost_AccessibilityPermission_Samsung=0x7F10032E;
 
  public static final int PhoneBoost_AccessibilityPermission_VIVO=0x7F10032F;
 
  /**
   * PhoneBoost_DaysUseless is 0x336. The ids 0x331..0x335 just before it belong to the five
   * AppUsePermission_ fields written in decimal as 2131755825..2131755829.
   */
  public static final int PhoneBoost_DaysUseless=0x7F100336;
 
  public static final int PhoneBoost_FloatingWindowPermission=0x7F100337;
 
  public static final int PhoneBoost_Format_Cleaned_Ram=0x7F100338;
 
  public static final int PhoneBoost_HouTaiPermission=0x7F100339;
 
  public static final int PhoneBoost_Notificationbar_JunkFiles=0x7F10033A;
 
  public static final int PhoneBoost_Notificationbar_StorageUse=0x7F10033B;
 
  public static final int PhoneBoost_OldAppContent=0x7F10033C;
 
  public static final int PhoneBoost_OpenAccessPermission=0x7F10033D;
 
  public static final int PhoneBoost_OpenAccessibilityPermission=0x7F10033E;
 
  public static final int PhoneBoost_OpenFloatingWindowPermission=0x7F10033F;
 
  /**
   * Permission1..3 are 0x341..0x343 and PermissionApplication is 0x345. The 0x344 between them is
   * PowerSaving2.
   */
  public static final int PhoneBoost_Permission1=0x7F100341;
 
  public static final int PhoneBoost_Permission2=0x7F100342;
 
  public static final int PhoneBoost_Permission3=0x7F100343;
 
  public static final int PhoneBoost_PermissionApplication=0x7F100345;
 
  public static final int PhoneBoost_PermissionApplicationContent=0x7F100346;
 
  public static final int PhoneBoost_PermissionApplicationStepContent=0x7F100347;
 
  public static final int PhoneBoost_PermissionButtonDetermine=0x7F100348;
 
  public static final int PhoneBoost_PermissionDialoge_Continue=0x7F100349;
 
  public static final int PhoneBoost_PermissionSystem_Content=0x7F10034A;
 
  public static final int PhoneBoost_Result_AccelerateImmediately=0x7F10034B;
 
  public static final int PhoneBoost_Result_Content1=0x7F10034C;
 
  public static final int PhoneBoost_Result_DeepFreeMemory=0x7F10034D;
 
  public static final int PhoneBoost_Result_DeepFreeMemoryButton=0x7F10034E;
 
  public static final int PhoneBoost_Result_DeepFreeMemoryContent=0x7F10034F;
 
  public static final int PhoneBoost_Result_FreeMemory=0x7F100350;
 
  public static final int PhoneBoost_Result_FreeMemoryResult=0x7F100351;
 
  public static final int PhoneBoost_Result_RecommendContent=0x7F100352;
 
  public static final int PhoneBoost_Result_RecommendContentOpen=0x7F100353;
 
  public static final int PhoneBoost_Result_RecommendDeepFreeMemory=0x7F100354;
 
  /**
   * RecommendJunkFiles is 0x355 and its Content is 0x357, because 0x356 is
   * PowerSaving_Estimate_Remain_Recharge. RunningProgram at 0x359 likewise follows
   * PowerSaving_Estimate_Remain_Use at 0x358 (2131755864 in decimal).
   */
  public static final int PhoneBoost_Result_RecommendJunkFiles=0x7F100355;
 
  public static final int PhoneBoost_Result_RecommendJunkFilesContent=0x7F100357;
 
  public static final int PhoneBoost_Result_RunningProgram=0x7F100359;
 
  public static final int PhoneBoost_Result_RunningProgramNumber=0x7F10035A;
 
  public static final int PhoneBoost_ScanContent=0x7F10035B;
 
  public static final int PhoneBoost_ScanPercent=0x7F10035C;
 
  public static final int PhoneBoost_Tip_Keep_Acclerate_Item=0x7F10035D;
 
  /**
   * PhoneBoost_continue is 0x35e and keyword_confirm1 is 0x360. The 0x35f between them is
   * PowerSaving_Save_Now, and keyword_confirm2 and keyword_stop1, 2 follow at 0x361..0x363.
   */
  public static final int PhoneBoost_continue=0x7F10035E;
 
  public static final int PhoneBoost_keyword_confirm1=0x7F100360;
 
  public static final int PhoneBoost_keyword_confirm2=0x7F100361;
 
  public static final int PhoneBoost_keyword_stop1=0x7F100362;
 
  public static final int PhoneBoost_keyword_stop2=0x7F100363;
 
  /**
   * Photooptimization_ runs 0x364..0x375 in field order. Setting_low (0x374) follows Setting_Top
   * (0x373) because its suffix starts in lower case.
   */
  public static final int Photooptimization_Select_All=0x7F100364;
 
  public static final int Photooptimization_Select_Preview=0x7F100365;
 
  public static final int Photooptimization_Select_Preview_After=0x7F100366;
 
  public static final int Photooptimization_Select_Preview_Before=0x7F100367;
 
  public static final int Photooptimization_Select_Preview_Compressing=0x7F100368;
 
  public static final int Photooptimization_Select_Preview_Compressionratio=0x7F100369;
 
  public static final int Photooptimization_Select_Preview_Continue=0x7F10036A;
 
  public static final int Photooptimization_Select_Preview_Keep=0x7F10036B;
 
  public static final int Photooptimization_Select_Preview_Saved=0x7F10036C;
 
  public static final int Photooptimization_Select_Preview_Screen=0x7F10036D;
 
  public static final int Photooptimization_Select_Preview_Setting=0x7F10036E;
 
  public static final int Photooptimization_Select_Preview_Setting_All=0x7F10036F;
 
  public static final int Photooptimization_Select_Preview_Setting_Application=0x7F100370;
 
  public static final int Photooptimization_Select_Preview_Setting_High=0x7F100371;
 
  public static final int Photooptimization_Select_Preview_Setting_Medium=0x7F100372;
 
  public static final int Photooptimization_Select_Preview_Setting_Top=0x7F100373;
 
  public static final int Photooptimization_Select_Preview_Setting_low=0x7F100374;
 
  public static final int Photooptimization_Select_Start=0x7F100375;
 
  /**
   * PictureCleanup_ takes 0x376..0x389 and Picturecleaning_ takes 0x38a..0x39b. The two prefixes
   * differ in wording and case, and neither is an alias of the other.
   */
  public static final int PictureCleanup_AnalysisAlbum=0x7F100376;
 
  public static final int PictureCleanup_BlurPicture=0x7F100377;
 
  public static final int PictureCleanup_Cleanup=0x7F100378;
 
  public static final int PictureCleanup_CleanupNone=0x7F100379;
 
  public static final int PictureCleanup_DeleteDialoge_Cancel=0x7F10037A;
 
  public static final int PictureCleanup_DeleteDialoge_Confirm=0x7F10037B;
 
  public static final int PictureCleanup_DeleteDialoge_Content=0x7F10037C;
 
  public static final int PictureCleanup_DeleteDialoge_NeverMind=0x7F10037D;
 
  public static final int PictureCleanup_DeleteDialoge_Tittle=0x7F10037E;
 
  public static final int PictureCleanup_Deleting=0x7F10037F;
 
  public static final int PictureCleanup_Deleting_Cancel=0x7F100380;
 
  public static final int PictureCleanup_Deleting_Failure=0x7F100381;
 
  public static final int PictureCleanup_Deleting_Successed=0x7F100382;
 
  public static final int PictureCleanup_Found=0x7F100383;
 
  public static final int PictureCleanup_Gallery=0x7F100384;
 
  public static final int PictureCleanup_Leaf=0x7F100385;
 
  public static final int PictureCleanup_None=0x7F100386;
 
  public static final int PictureCleanup_Samepictures_Title=0x7F100387;
 
  public static final int PictureCleanup_Thumbnail=0x7F100388;
 
  public static final int PictureCleanup_UseFunction=0x7F100389;
 
  public static final int Picturecleaning_Bigpicture=0x7F10038A;
 
  public static final int Picturecleaning_Bigpicture1=0x7F10038B;
 
  public static final int Picturecleaning_CleanPicture=0x7F10038C;
 
  public static final int Picturecleaning_Recycle=0x7F10038D;
 
  public static final int Picturecleaning_RecycleClean=0x7F10038E;
 
  public static final int Picturecleaning_RecycleContent=0x7F10038F;
 
  /**
   * Recycle_Content1 (0x390) precedes Recycle_Selectall (0x391) and the lower-case cancelrestore
   * (0x392), matching character order.
   */
  public static final int Picturecleaning_Recycle_Content1=0x7F100390;
 
  public static final int Picturecleaning_Recycle_Selectall=0x7F100391;
 
  public static final int Picturecleaning_Recycle_cancelrestore=0x7F100392;
 
  public static final int Picturecleaning_Recycle_days=0x7F100393;
 
  public static final int Picturecleaning_Recycle_delete=0x7F100394;
 
  public static final int Picturecleaning_Recycle_deletesuccess=0x7F100395;
 
  public static final int Picturecleaning_Recycle_restore=0x7F100396;
 
  public static final int Picturecleaning_Recycle_restoresuccess=0x7F100397;
 
  public static final int Picturecleaning_Recycle_restoring=0x7F100398;
 
  public static final int Picturecleaning_Samepictures=0x7F100399;
 
  public static final int Picturecleaning_Screenshotpicture=0x7F10039A;
 
  public static final int Picturecleaning_Similarpictures=0x7F10039B;
 
  /**
   * PowerSaving is 0x39c, but PowerSaving2 is 0x344, inside the PhoneBoost_ range.
   */
  public static final int PowerSaving=0x7F10039C;
 
  public static final int PowerSaving2=0x7F100344;
 
  public static final int PowerSaving_AfterSaving=0x7F10039D;
 
  /**
   * PowerSaving_Battery is 0x1be, inside the Home_ range between Home_Day and Home_JunkFiles,
   * while Battery_Status and Battery_Temperature are 0x39e and 0x39f.
   */
  public static final int PowerSaving_Battery=0x7F1001BE;
 
  public static final int PowerSaving_Battery_Status=0x7F10039E;
 
  public static final int PowerSaving_Battery_Temperature=0x7F10039F;
 
  /**
   * PowerSaving_Best is 0x3a2. The two ids before it, 0x3a0 and 0x3a1, are PowerSaving_Bed_Mode
   * and Bed_Mode_Content, written in decimal as 2131755936 and 2131755937.
   */
  public static final int PowerSaving_Best=0x7F1003A2;
 
  public static final int PowerSaving_Bluetooth=0x7F1003A3;
 
  public static final int PowerSaving_Close_Result1=0x7F1003A4;
 
  public static final int PowerSaving_Close_Result2=0x7F1003A5;
 
  public static final int PowerSaving_Close_Result_Complex=0x7F1003A6;
 
  public static final int PowerSaving_Close_Suggest=0x7F1003A7;
 
  public static final int PowerSaving_Closed=0x7F1003A8;
 
  /**
   * Closing is 0x3a9 and Data is 0x3ab. 0x3aa is PowerSaving_Current_Capacity, 2131755946 in
   * decimal.
   */
  public static final int PowerSaving_Closing=0x7F1003A9;
 
  public static final int PowerSaving_Data=0x7F1003AB;
 
  public static final int PowerSaving_Device_Suggest=0x7F1003AC;
 
  /**
   * Do_Now is 0x3ad and Found is 0x3af, with 0x3ae being Estimate_Remain_Time (2131755950). The
   * three Estimate_Remain_ fields thus sit at 0x356, 0x358 and 0x3ae.
   */
  public static final int PowerSaving_Do_Now=0x7F1003AD;
 
  public static final int PowerSaving_Estimate_Remain_Recharge=0x7F100356;
 
  public static final int PowerSaving_Found=0x7F1003AF;
 
  public static final int PowerSaving_Found_Amount=0x7F1003B0;
 
  public static final int PowerSaving_GPS=0x7F1003B1;
 
  public static final int PowerSaving_Low_Power=0x7F1003B2;
 
  /**
   * PowerSaving_Notification is 0x179, the id that falls between FlashScreen_AppSlogan and
   * GET_ACCOUNTS.
   */
  public static final int PowerSaving_Notification=0x7F100179;
 
  public static final int PowerSaving_Optimization=0x7F1003B4;
 
  public static final int PowerSaving_SaveMoreTime=0x7F1003B5;
 
  public static final int PowerSaving_Save_More=0x7F1003B6;
 
  /**
   * Save_Now is 0x35f, while SaveMoreTime is 0x3b5 and Save_More is 0x3b6. SaveMoreTime sorts
   * first because 'M' comes before '_'.
   */
  public static final int PowerSaving_Save_Now=0x7F10035F;
 
  public static final int PowerSaving_Scanning=0x7F1003B7;
 
  public static final int PowerSaving_Scanning_path=0x7F1003B8;
 
  /**
   * Smart_Mode (0x3b9) and Suggest_Close (0x3bb) bracket Smart_Mode_Content (2131755962 = 0x3ba),
   * and Ultra_Mode (0x3bc) and View_Detail (0x3be) bracket Ultra_Mode_Content (0x3bd). Each mode
   * and its _Content are adjacent ids though declared far apart.
   */
  public static final int PowerSaving_Smart_Mode=0x7F1003B9;
 
  public static final int PowerSaving_Suggest_Close=0x7F1003BB;
 
  public static final int PowerSaving_Ultra_Mode=0x7F1003BC;
 
  public static final int PowerSaving_View_Detail=0x7F1003BE;
 
  /**
   * Powerconsumption_Content1..3 are 0x1c5..0x1c7, inside the Home_ range. Powerconsumption_Push
   * is 0x3bf, right after PowerSaving_View_Detail.
   */
  public static final int Powerconsumption_Content1=0x7F1001C5;
 
  public static final int Powerconsumption_Content2=0x7F1001C6;
 
  public static final int Powerconsumption_Content3=0x7F1001C7;
 
  public static final int Powerconsumption_Push=0x7F1003BF;
 
  /**
   * PrivateBrowser_ is contiguous: 18 fields from 0x3c0 to 0x3d1, in field order.
   */
  public static final int PrivateBrowser_Home_Content=0x7F1003C0;
 
  public static final int PrivateBrowser_Home_More_Feedback=0x7F1003C1;
 
  public static final int PrivateBrowser_Home_More_Home=0x7F1003C2;
 
  public static final int PrivateBrowser_Home_More_Mark=0x7F1003C3;
 
  public static final int PrivateBrowser_Home_More_Marked=0x7F1003C4;
 
  public static final int PrivateBrowser_Home_More_Next=0x7F1003C5;
 
  public static final int PrivateBrowser_Home_More_Quit=0x7F1003C6;
 
  public static final int PrivateBrowser_Home_More_Quit_Prompt=0x7F1003C7;
 
  public static final int PrivateBrowser_Home_More_Setting=0x7F1003C8;
 
  public static final int PrivateBrowser_Home_More_Shortcut=0x7F1003C9;
 
  public static final int PrivateBrowser_Home_Searchbar=0x7F1003CA;
 
  public static final int PrivateBrowser_Home_Title=0x7F1003CB;
 
  public static final int PrivateBrowser_Home_Title2=0x7F1003CC;
 
  public static final int PrivateBrowser_PrivacyMark=0x7F1003CD;
 
  public static final int PrivateBrowser_PrivacyMark_edit=0x7F1003CE;
 
  public static final int PrivateBrowser_Setting_Clear=0x7F1003CF;
 
  public static final int PrivateBrowser_Setting_FrontSide=0x7F1003D0;
 
  public static final int PrivateBrowser_Setting_SearchSetting=0x7F1003D1;
 
  /**
   * PrivatePolicy (0x3d2), Purchase_Detail and the Push_ texts continue without a gap to
   * Push_Uninstall_Title_txt at 0x3da.
   */
  public static final int PrivatePolicy=0x7F1003D2;
 
  public static final int Purchase_Detail=0x7F1003D3;
 
  public static final int Push_AppName=0x7F1003D4;
 
  public static final int Push_CleanBackend_txt=0x7F1003D5;
 
  public static final int Push_HighUsage_txt=0x7F1003D6;
 
  public static final int Push_KillToBoost_txt=0x7F1003D7;
 
  public static final int Push_LowBattery_txt=0x7F1003D8;
 
  public static final int Push_Uninstall_Content_txt=0x7F1003D9;
 
  public static final int Push_Uninstall_Title_txt=0x7F1003DA;
 
  /**
   * The Push_V3_ fields take 0x3db..0x3df in field order.
   */
  public static final int Push_V3_DailyTraffic_txt=0x7F1003DB;
 
  public static final int Push_V3_DangerWifi_txt=0x7F1003DC;
 
  public static final int Push_V3_FakeWifi_txt=0x7F1003DD;
 
  public static final int Push_V3_MonthlyTraffic_txt=0x7F1003DE;
 
  public static final int Push_V3_UsingData_txt=0x7F1003DF;
 
  /**
   * QuickBoost (0x3e1) and Quickboost_ (0x3e6, 0x3e7) differ in case and are separate names.
   */
  public static final int QuickBoost=0x7F1003E1;
 
  public static final int QuickBoostWallpaper=0x7F1003E2;
 
  public static final int QuickBoostWallpaperPreview=0x7F1003E3;
 
  public static final int QuickBoostWallpaperSetting=0x7F1003E4;
 
  public static final int QuickBoostWallpapercontent=0x7F1003E5;
 
  public static final int Quickboost_SettingContent=0x7F1003E6;
 
  public static final int Quickboost_SettingSeccuess=0x7F1003E7;
 
  /**
   * The READ_ fields come in plain/1 pairs from 0x3e8 to 0x3ef. READ_EXTERNAL_STORAGE1 at
   * 0x7F1003EF is the highest of the ids written in hex.
   */
  public static final int READ_CALENDAR=0x7F1003E8;
 
  public static final int READ_CALENDAR1=0x7F1003E9;
 
  public static final int READ_CALL_LOG=0x7F1003EA;
 
  public static final int READ_CALL_LOG1=0x7F1003EB;
 
  public static final int READ_CONTACTS=0x7F1003EC;
 
  public static final int READ_CONTACTS1=0x7F1003ED;
 
  public static final int READ_EXTERNAL_STORAGE=0x7F1003EE;
 
  public static final int READ_EXTERNAL_STORAGE1=0x7F1003EF;
 

    /**
     * From here ids are decimal literals. 0x7F100000 is 2131755008, so 2131755074 - 2131755008 =
     * 66 = 0x42, and this field is 0x7F100042. These are the same kind of int as the hex ones and
     * mix freely with them, for example as case labels in one switch.
     */
    public static final int BatteryProtection_Change = 2131755074;

    public static final int BatteryProtection_Change1 = 2131755075;

    public static final int BatteryProtection_Consume = 2131755076;

    /**
     * Change1 is 2131755075 (0x43), Consume 2131755076 (0x44) and Consume_Charge_Scope 2131755081
     * (0x49). The 0x47 between them is ChargeProtection_Charing.
     */
    public static final int BatteryProtection_Consume_Charge_Scope = 2131755081;

    public static final int BatteryProtection_Consume_Estimated_Capacity = 2131755084;

    public static final int BatteryProtection_Consume_HistoryRecord_Title = 2131755086;

    public static final int BatteryProtection_Consume_RecentRecord_Title = 2131755089;

    public static final int BatteryProtection_Consume_Recharge_Quantity = 2131755090;

    public static final int BatteryProtection_First = 2131755093;

    public static final int BatteryProtection_Home_Icon_Mode = 2131755103;

    public static final int BatteryProtection_Home_Remaining_Time = 2131755105;

    public static final int BatteryProtection_Mode_Detail_Apply_On_LowBattry = 2131755113;

    public static final int BatteryProtection_Mode_Detail_Auto_Sync = 2131755115;

    public static final int BatteryProtection_Mode_Detail_BT = 2131755117;

    public static final int BatteryProtection_Mode_Detail_Brightness = 2131755118;

    public static final int BatteryProtection_Mode_Detail_Brightness_Value = 2131755119;

    public static final int BatteryProtection_Mode_Detail_Brightness_auto = 2131755120;

    public static final int BatteryProtection_Mode_Detail_Brightness_humen = 2131755121;

    public static final int BatteryProtection_Mode_Detail_Close = 2131755122;

    public static final int BatteryProtection_Mode_Detail_Mute = 2131755123;

    public static final int BatteryProtection_Mode_Detail_NotOpened = 2131755124;

    public static final int BatteryProtection_Mode_Detail_Not_Changed = 2131755125;

    public static final int BatteryProtection_Mode_Detail_Open = 2131755126;

    public static final int BatteryProtection_Mode_Detail_Opened = 2131755127;

    public static final int BatteryProtection_Mode_Detail_Sleep = 2131755128;

    public static final int BatteryProtection_Mode_Detail_Tune_OnTouch = 2131755129;

    public static final int BatteryProtection_Mode_Detail_Vibe = 2131755130;

    public static final int BatteryProtection_Mode_Detail_Vibe_OnTouch = 2131755132;

    public static final int BatteryProtection_Mode_Detail_Wifi = 2131755133;

    public static final int BatteryProtection_Mode_Long_Standby = 2131755134;

    public static final int BatteryProtection_Mode_MyMode = 2131755135;

    public static final int BatteryProtection_Mode_PageTitle = 2131755136;

    public static final int BatteryProtection_Mode_Smart = 2131755137;

    public static final int BatteryProtection_Mode_Switch = 2131755138;

    public static final int BatteryProtection_Mode_SwitchTo = 2131755139;

    public static final int BatteryProtection_Mode_TimingSwitch = 2131755140;

    public static final int BatteryProtection_Mode_detail_Apply_Permissions_text1 = 2131755141;

    public static final int BatteryProtection_Mode_detail_Apply_Permissions_text2 = 2131755142;

    /**
     * 2131755149 - 2131755008 = 141, so this field is 0x7F10008D, still in the low range shared
     * with the Home_Ball buttons.
     */
    public static final int BatteryProtection_Recharge_Detail_noLastRecharge = 2131755149;

    public static final int BatteryProtection_Recharge_Discharging = 2131755151;

    public static final int BatteryProtection_Setting_Successful = 2131755156;

    public static final int BatteryProtection_TimingSwitch_CloseTime = 2131755159;

    public static final int BatteryProtection_TimingSwitch_OpenTime = 2131755164;

    /**
     * Battery_monitor_txt1 is 0x7F1000A5 (165). Battery_txt_Protecting_10 (0xA6) precedes _5
     * (0xA7) because "10" sorts before "5" as text.
     */
    public static final int Battery_monitor_txt1 = 2131755173;

    public static final int Battery_txt_Protecting_10 = 2131755174;

    public static final int Battery_txt_Protecting_5 = 2131755175;

    /**
     * ChargeProtection_ ids are unordered even within the block. _31 is 2131755258 (0xFA), _Chared
     * is 2131755246 (0xEE) and _Charing is 2131755079 (0x47), inside the BatteryProtection_ range.
     */
    public static final int ChargeProtection_31 = 2131755258;

    public static final int ChargeProtection_Chared = 2131755246;

    public static final int ChargeProtection_Charing = 2131755079;

    public static final int ChargeProtection_Damage = 2131755264;

    public static final int ChargeProtection_Good = 2131755265;

    /**
     * LastTime is 2131755255 (0xF7), Minutes 2131755268 (0x104), Temperature 2131755278 (0x10E),
     * Unknow 0x111 and Voltage 0x112. Subtract 2131755008 to get each low part.
     */
    public static final int ChargeProtection_LastTime = 2131755255;

    public static final int ChargeProtection_Minutes = 2131755268;

    public static final int ChargeProtection_Overheat = 2131755269;

    public static final int ChargeProtection_Overvoltage = 2131755270;

    public static final int ChargeProtection_Temperature = 2131755278;

    public static final int ChargeProtection_Unknow = 2131755281;

    public static final int ChargeProtection_Voltage = 2131755282;

    /**
     * 2131755815 is 0x7F100327, the id between PhoneBoost_AccessibilityPermission (0x326) and its
     * first suffixed variant (0x328).
     */
    public static final int PhoneBoost_AccessibilityPermission_Dialoge1 = 2131755815;

    /**
     * The five AppUsePermission_ fields are 2131755825..2131755829, that is 0x331..0x335, the ids
     * just below PhoneBoost_DaysUseless.
     */
    public static final int PhoneBoost_AppUsePermission_Huawei = 2131755825;

    public static final int PhoneBoost_AppUsePermission_MI = 2131755826;

    public static final int PhoneBoost_AppUsePermission_OPPO = 2131755827;

    public static final int PhoneBoost_AppUsePermission_Samsung = 2131755828;

    public static final int PhoneBoost_AppUsePermission_VIVO = 2131755829;

    /**
     * Bed_Mode is 2131755936 = 0x3A0 and its _Content is 0x3A1, the pair between
     * PowerSaving_Battery_Temperature and PowerSaving_Best.
     */
    public static final int PowerSaving_Bed_Mode = 2131755936;

    public static final int PowerSaving_Bed_Mode_Content = 2131755937;

    public static final int PowerSaving_Current_Capacity = 2131755946;

    /**
     * Estimate_Remain_Time is declared before Estimate_Remain_Use, yet Time is 2131755950 (0x3AE)
     * and Use is 2131755864 (0x358), so Use has the lower id.
     */
    public static final int PowerSaving_Estimate_Remain_Time = 2131755950;

    public static final int PowerSaving_Estimate_Remain_Use = 2131755864;

    public static final int PowerSaving_My_Mode_Content = 2131755955;

    public static final int PowerSaving_Smart_Mode_Content = 2131755962;

    public static final int PowerSaving_Ultra_Mode_Content = 2131755965;

    /**
     * Time_Seconds is 2131756304; 2131756304 - 2131755008 = 1296 = 0x510, giving 0x7F100510.
     */
    public static final int Time_Seconds = 2131756304;

    /**
     * close is 2131756752 = 0x7F1006D0 (1744). From here on, most field names start in lower case.
     */
    public static final int close = 2131756752;

    /**
     * safety_txt_authorityenable is 2131757311 = 0x7F1008FF (2303), and its tips entry is the next
     * id, 0x7F100900.
     */
    public static final int safety_txt_authorityenable = 2131757311;

    public static final int safety_txt_authorityenabletips = 2131757312;

    /**
     * The tip_ and toast_ fields run 2131757511 to 2131757530 without a gap, which is 0x9C7 to
     * 0x9DA, in field order.
     */
    public static final int tip_rewarded_gained_limit = 2131757511;

    public static final int tip_tips = 2131757512;

    public static final int tip_try_out = 2131757513;

    public static final int tip_try_out_days = 2131757514;

    public static final int tip_type_not_image = 2131757515;

    public static final int title_activity_inner_web_view = 2131757516;

    public static final int title_power_saving = 2131757517;

    public static final int tks_feedback = 2131757518;

    public static final int toast_already_owned = 2131757519;

    public static final int toast_camera_photo_lock = 2131757520;

    public static final int toast_camera_video_lock = 2131757521;

    public static final int toast_delete_pic_success = 2131757522;

    public static final int toast_lock = 2131757523;

    public static final int toast_select_empty = 2131757524;

    public static final int toast_service_has_close = 2131757525;

    public static final int toast_setup_fingerprint_first = 2131757526;

    public static final int toast_subscribe_failed = 2131757527;

    public static final int toast_subscribe_succeed = 2131757528;

    public static final int toast_unlock = 2131757529;

    public static final int toast_unlock_pic_success = 2131757530;

    /**
     * The tt_ block starts at 2131757531 (0x9DB), one past toast_unlock_pic_success, and keeps
     * that prefix exactly as written.
     */
    public static final int tt_00_00 = 2131757531;

    public static final int tt_ad = 2131757532;

    public static final int tt_ad_clicked_text = 2131757533;

    public static final int tt_ad_close_text = 2131757534;

    public static final int tt_ad_data_error = 2131757535;

    public static final int tt_ad_is_closed = 2131757536;

    public static final int tt_ad_logo_txt = 2131757537;

    public static final int tt_ad_showed_text = 2131757538;

    public static final int tt_adslot_empty = 2131757539;

    public static final int tt_adslot_id_error = 2131757540;

    public static final int tt_adslot_size_empty = 2131757541;

    public static final int tt_adtype_not_match_rit = 2131757542;

    public static final int tt_app_empty = 2131757543;

    public static final int tt_app_name = 2131757544;

    public static final int tt_auto_play_cancel_text = 2131757545;

    public static final int tt_banner_ad_load_image_error = 2131757546;

    public static final int tt_cancel = 2131757547;

    public static final int tt_choose_language = 2131757548;

    public static final int tt_click_to_replay = 2131757549;

    public static final int tt_comment_num = 2131757550;

    public static final int tt_comment_num_backup = 2131757551;

    public static final int tt_comment_score = 2131757552;

    public static final int tt_confirm_download = 2131757553;

    public static final int tt_confirm_download_have_app_name = 2131757554;

    public static final int tt_content_type = 2131757555;

    public static final int tt_count_down_view = 2131757556;

    public static final int tt_dislike_header_tv_back = 2131757557;

    public static final int tt_dislike_header_tv_title = 2131757558;

    public static final int tt_error_access_method_pass = 2131757559;

    public static final int tt_error_ad_able_false_msg = 2131757560;

    public static final int tt_error_ad_sec_false_msg = 2131757561;

    public static final int tt_error_ad_type = 2131757562;

    public static final int tt_error_adtype_differ = 2131757563;

    public static final int tt_error_apk_sign_check_error = 2131757564;

    public static final int tt_error_code_adcount_error = 2131757565;

    public static final int tt_error_code_click_event_error = 2131757566;

    public static final int tt_error_image_size = 2131757567;

    public static final int tt_error_media_id = 2131757568;

    public static final int tt_error_media_type = 2131757569;

    public static final int tt_error_new_register_limit = 2131757570;

    public static final int tt_error_origin_ad_error = 2131757571;

    public static final int tt_error_package_name = 2131757572;

    public static final int tt_error_redirect = 2131757573;

    public static final int tt_error_request_invalid = 2131757574;

    public static final int tt_error_slot_id_app_id_differ = 2131757575;

    public static final int tt_error_splash_ad_type = 2131757576;

    public static final int tt_error_union_os_error = 2131757577;

    public static final int tt_error_union_sdk_too_old = 2131757578;

    public static final int tt_error_unknow = 2131757579;

    public static final int tt_error_verify_reward = 2131757580;

    public static final int tt_feedback_experience_text = 2131757581;

    public static final int tt_feedback_submit_text = 2131757582;

    public static final int tt_feedback_thank_text = 2131757583;

    public static final int tt_frequent_call_erroe = 2131757584;

    public static final int tt_full_screen_skip_tx = 2131757585;

    public static final int tt_get_reward = 2131757586;

    public static final int tt_init_setting_config_not_complete = 2131757587;

    public static final int tt_insert_ad_load_image_error = 2131757588;

    public static final int tt_label_cancel = 2131757589;

    public static final int tt_label_ok = 2131757590;

    public static final int tt_lack_android_manifest_configuration = 2131757591;

    public static final int tt_load_creative_icon_error = 2131757592;

    public static final int tt_load_creative_icon_response_error = 2131757593;

    public static final int tt_load_failed_text = 2131757594;

    public static final int tt_load_success_text = 2131757595;

    public static final int tt_loading_language = 2131757596;

    public static final int tt_logo_cn = 2131757597;

    public static final int tt_logo_en = 2131757598;

    public static final int tt_msgPlayable = 2131757599;

    public static final int tt_negtiveBtnBtnText = 2131757600;

    public static final int tt_negtive_txt = 2131757601;

    public static final int tt_net_error = 2131757602;

    public static final int tt_no_ad = 2131757603;

    public static final int tt_no_ad_parse = 2131757604;

    public static final int tt_no_network = 2131757605;

    public static final int tt_parse_fail = 2131757606;

    public static final int tt_permission_denied = 2131757607;

    public static final int tt_playable_btn_play = 2131757608;

    public static final int tt_postiveBtnText = 2131757609;

    public static final int tt_postiveBtnTextPlayable = 2131757610;

    public static final int tt_postive_txt = 2131757611;

    public static final int tt_privacy_title = 2131757612;

    public static final int tt_reder_ad_load_timeout = 2131757613;

    public static final int tt_render_diff_template_invalid = 2131757614;

    public static final int tt_render_fail_meta_invalid = 2131757615;

    public static final int tt_render_fail_template_parse_error = 2131757616;

    public static final int tt_render_fail_timeout = 2131757617;

    public static final int tt_render_fail_unknown = 2131757618;

    public static final int tt_render_main_template_invalid = 2131757619;

    public static final int tt_render_render_parse_error = 2131757620;

    public static final int tt_request_body_error = 2131757621;

    public static final int tt_request_pb_error = 2131757622;

    public static final int tt_reward_feedback = 2131757626;

    public static final int tt_reward_full_skip = 2131757627;

    public static final int tt_reward_msg = 2131757628;

    public static final int tt_reward_screen_skip_tx = 2131757629;

    public static final int tt_reward_video_show_error = 2131757630;

    public static final int tt_ror_code_show_event_error = 2131757631;

    public static final int tt_skip_ad_time_text = 2131757632;

    public static final int tt_slide_up_3d = 2131757633;

    public static final int tt_splash_ad_load_image_error = 2131757634;

    public static final int tt_splash_brush_mask_hint = 2131757635;

    public static final int tt_splash_brush_mask_title = 2131757636;

    public static final int tt_splash_cache_expired_error = 2131757637;

    public static final int tt_splash_cache_parse_error = 2131757638;

    public static final int tt_splash_default_click_shake = 2131757639;

    public static final int tt_splash_not_have_cache_error = 2131757640;

    public static final int tt_splash_rock_text = 2131757641;

    public static final int tt_splash_rock_top_text = 2131757642;

    public static final int tt_splash_skip_tv = 2131757643;

    public static final int tt_splash_wriggle_text = 2131757644;

    public static final int tt_splash_wriggle_top_text = 2131757645;

    public static final int tt_splash_wriggle_top_text_style_17 = 2131757646;

    public static final int tt_sys_error = 2131757647;

    public static final int tt_template_load_fail = 2131757648;

    public static final int tt_text_privacy_app_version = 2131757649;

    public static final int tt_text_privacy_development = 2131757650;

    public static final int tt_tip = 2131757651;

    public static final int tt_toast_ad_on_rewarded = 2131757652;

    public static final int tt_toast_later_download = 2131757653;

    public static final int tt_toast_no_ad = 2131757654;

    public static final int tt_toast_start_loading = 2131757655;

    public static final int tt_toast_tiktok_ad_failed = 2131757656;

    public static final int tt_try_now = 2131757657;

    public static final int tt_txt_skip = 2131757658;

    public static final int tt_unlike = 2131757659;

    /**
     * tt_video_bytesize, _M and _MB are three separate ids, 2131757660..2131757662, and each needs
     * its own lookup.
     */
    public static final int tt_video_bytesize = 2131757660;

    public static final int tt_video_bytesize_M = 2131757661;

    public static final int tt_video_bytesize_MB = 2131757662;

    public static final int tt_video_continue_play = 2131757663;

    public static final int tt_video_dial_phone = 2131757664;

    public static final int tt_video_download_apk = 2131757665;

    public static final int tt_video_mobile_go_detail = 2131757666;

    public static final int tt_video_retry_des = 2131757667;

    public static final int tt_video_retry_des_txt = 2131757668;

    public static final int tt_video_without_wifi_tips = 2131757669;

    public static final int tt_wap_empty = 2131757670;

    public static final int tt_web_title_default = 2131757671;

    public static final int tt_will_play = 2131757672;

    /**
     * unlock is 2131757673, one past tt_will_play. The 51 fields from here to whitelist_Title
     * (2131757723) run without a gap, in field order.
     */
    public static final int unlock = 2131757673;

    public static final int unlock_app_off_half_minut_toast = 2131757674;

    public static final int unlock_app_off_one_minut_toast = 2131757675;

    public static final int unlock_app_off_toast = 2131757676;

    public static final int unlock_enter_psw = 2131757677;

    public static final int unlock_gesture_tip = 2131757678;

    public static final int unlock_screen_off_toast = 2131757679;

    public static final int unselect_all = 2131757680;

    public static final int update_loading = 2131757681;

    /**
     * update_txt_150 through update_txt_230 keep the digits in their names and take consecutive
     * ids 2131757682..2131757686.
     */
    public static final int update_txt_150 = 2131757682;

    public static final int update_txt_170 = 2131757683;

    public static final int update_txt_180 = 2131757684;

    public static final int update_txt_220 = 2131757685;

    public static final int update_txt_230 = 2131757686;

    public static final int used_internal_memory = 2131757687;

    public static final int video = 2131757688;

    public static final int vip_btn_goon_buy = 2131757689;

    public static final int vip_btn_restore_buy = 2131757690;

    public static final int vip_btn_welcome_back = 2131757691;

    public static final int vip_msg_gp_login = 2131757692;

    public static final int vip_title_another_login = 2131757693;

    public static final int vip_title_features_account = 2131757694;

    public static final int vip_title_features_camera = 2131757695;

    public static final int vip_title_limited_discount = 2131757696;

    public static final int vip_title_no_order = 2131757697;

    public static final int vip_title_restore = 2131757698;

    public static final int vip_txt_another_login = 2131757699;

    public static final int vip_txt_goon_use = 2131757700;

    public static final int vip_txt_no_order = 2131757701;

    public static final int vip_txt_restore_only = 2131757702;

    public static final int virus_pop_app_suggest_txt = 2131757703;

    public static final int virus_pop_ignore_btn = 2131757704;

    public static final int virus_pop_subtitle = 2131757705;

    public static final int watermark_label_prefix = 2131757706;

    public static final int weak_password_tip = 2131757707;

    /**
     * The whitelist_ fields are 2131757708..2131757723. Upper-case suffixes sort among themselves,
     * so Cache comes first and Title last.
     */
    public static final int whitelist_Cache = 2131757708;

    public static final int whitelist_Cancel = 2131757709;

    public static final int whitelist_CancelRemove = 2131757710;

    public static final int whitelist_Clean = 2131757711;

    public static final int whitelist_Complete = 2131757712;

    public static final int whitelist_Enter = 2131757713;

    public static final int whitelist_Entered = 2131757714;

    public static final int whitelist_Have = 2131757715;

    public static final int whitelist_None = 2131757716;

    public static final int whitelist_Path = 2131757717;

    public static final int whitelist_Remove = 2131757718;

    public static final int whitelist_RemoveSuccess = 2131757719;

    public static final int whitelist_Removing = 2131757720;

    public static final int whitelist_Revoke = 2131757721;

    public static final int whitelist_Size = 2131757722;

    public static final int whitelist_Title = 2131757723;

    /**
     * wifi_connected is 2131757448 (0x7F100988), lower than both whitelist_Title (2131757723) and
     * wifi_safety_nofity_enabled (2131757724) around it, so listing order again does not follow
     * value.
     */
    public static final int wifi_connected = 2131757448;

    public static final int wifi_safety_nofity_enabled = 2131757724;

    public static final int wifisafety_txt_ignore_list_content = 2131757725;

    public static final int wifisafety_txt_ignore_list_content_danger = 2131757726;

    public static final int wifisafety_txt_ignore_list_title = 2131757727;

    /**
     * wifisafety_txt_newwifi is 2131756540 = 0x7F1005FC (1532), and its _scan is 2131757494 =
     * 0x7F1009B6 (2486). The other wifisafety_ fields are 2131757725..2131757728.
     */
    public static final int wifisafety_txt_newwifi = 2131756540;

    public static final int wifisafety_txt_newwifi_scan = 2131757494;

    public static final int wifisafety_txt_protecting = 2131757728;

    /**
     * yes_i_agree, 2131757729 = 0x7F100AA1, is the largest value in the class, and
     * Home_Ball_ButtonBoost at 0x7F100011 is the smallest. Every id therefore lies in
     * 0x7F100011..0x7F100AA1 and stays a positive int.
     */
    public static final int yes_i_agree = 2131757729;
}
