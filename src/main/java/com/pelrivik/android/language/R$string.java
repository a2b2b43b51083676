package com.pelrivik.android.language;

/**
 * Holds Android string resource identifiers as int constants, one per string resource name. The
 * class is final and has only static fields, so it is used by field reference and never needs an
 * instance. Each value is meant to be passed where an Android API takes a string resource id, such
 * as Context.getString(int) or TextView.setText(int).
 */
public final class R$string {
    /**
     * Every value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For this field, 0x7f10014e gives package 0x7f, type 0x10 and entry
     * 0x014e, which is 334. Because the package byte is 0x7f, below 0x80, every id here is a
     * positive int and none is 0, the value Android treats as "no resource".
     */
    public static final int Desktop_UsedStorage = 0x7f10014e;
    public static final int Detectd_issue = 0x7f10014f;
    public static final int DevicemanagerPermissions = 0x7f100150;
    public static final int DevicemanagerPermissions_Detail = 0x7f100151;
    public static final int Fakealarm_countdown_close = 0x7f100152;
    public static final int Fakealarm_countdown_tips = 0x7f100153;
    public static final int Fakealarm_permission = 0x7f100154;
    public static final int Fakealarm_permission_not = 0x7f100155;
    public static final int Fakealarm_permission_on = 0x7f100156;
    public static final int Fakealarm_title = 0x7f100157;
    public static final int Fakealarm_used_note = 0x7f100158;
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
    public static final int FlashScreen_AppName = 0x7f100177;
    public static final int FlashScreen_AppSlogan = 0x7f100178;
    /**
     * The id jumps from 0x7f100178 on the line above to 0x7f10017a here. Entry 0x0179 has no field
     * in this class, so no arithmetic over the range may assume one field per entry.
     */
    public static final int GET_ACCOUNTS = 0x7f10017a;
    public static final int GET_ACCOUNTS1 = 0x7f10017b;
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
    public static final int GameAcceleration_btn_createShortcut = 0x7f1001a1;
    public static final int GameAcceleration_createShortcut_tips = 0x7f1001a2;
    public static final int GameAcceleration_note_tips = 0x7f1001a3;
    public static final int GameAcceleration_push = 0x7f1001a4;
    public static final int GameAcceleration_title_gamecommand = 0x7f1001a5;
    public static final int GameAcceleration_txt_more = 0x7f1001a6;
    public static final int Home = 0x7f1001a7;
    public static final int Home_AppCleaning_Content = 0x7f1001a8;
    public static final int Home_AppName = 0x7f1001a9;
    public static final int Home_AutoPermission_Conten_unuessful = 0x7f1001aa;
    public static final int Home_AutoPermission_Content1 = 0x7f1001ab;
    /**
     * This id is 0x7f100011, far below its neighbours at 0x7f1001ab and 0x7f1001ac. Alphabetical
     * placement says nothing about a value, so keep each value paired with its own name when
     * editing.
     */
    public static final int Home_Ball_ButtonBoost = 0x7f100011;
    public static final int Home_Ball_ButtonClean = 0x7f100012;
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
     * This id, 0x7f1000b4, is again outside the 0x7f1001xx run around it. It is a distinct entry;
     * it is not a mistaken copy of a nearby value.
     */
    public static final int Home_Ball_ButtonScan = 0x7f1000b4;
    public static final int Home_Bottom_Tittle = 0x7f1001b5;
    /**
     * This id is 0x7f10001e, while Home_Bottom_Tittle just above is 0x7f1001b5. The two names
     * differ only by a suffix but resolve to unrelated entries.
     */
    public static final int Home_Bottom_Tittle_Day = 0x7f10001e;
    public static final int Home_CleanResult_Content1 = 0x7f1001b6;
    public static final int Home_CleanResult_Content2 = 0x7f1001b7;
    public static final int Home_Cleaning_Content = 0x7f1001b8;
    public static final int Home_Cleaning_StorageSpace = 0x7f1001b9;
    public static final int Home_Cleaning_StorageSpaceNumber = 0x7f1001ba;
    public static final int Home_Cooldown = 0x7f1001bb;
    public static final int Home_DataMonitoring_Content4 = 0x7f1001bc;
    /**
     * The next value jumps from 0x7f1001bd to 0x7f1001bf, and later from 0x7f1001c4 to 0x7f1001c8.
     * Lookups must go by field, never by offset from Home_Day.
     */
    public static final int Home_Day = 0x7f1001bd;
    public static final int Home_JunkFiles = 0x7f1001bf;
    public static final int Home_Notificationbarcleanup_Content = 0x7f1001c0;
    public static final int Home_PermissionApplication = 0x7f1001c1;
    public static final int Home_PermissionButtonDetermine = 0x7f1001c2;
    public static final int Home_PermissionContent = 0x7f1001c3;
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
     * This id, 0x7f1000dc, sits between 0x7f1001ed and 0x7f1001ef, the ids of its siblings. A
     * shared name prefix does not imply neighbouring ids.
     */
    public static final int Home_WhatsAppArrangement_View = 0x7f1000dc;
    public static final int Home_WhatsAppArrangement_Voice = 0x7f1001ef;
    public static final int Home_WhatsAppCleaning = 0x7f1001f0;
    public static final int Home_WhatsAppCleaning_Content = 0x7f1001f1;
    public static final int Home_largefile_introduction = 0x7f1001f2;
    public static final int Home_largefile_title = 0x7f1001f3;
    public static final int Home_txt_DoNotDisturb = 0x7f1001f4;
    public static final int Home_txt_DoNotDisturb_p = 0x7f1001f5;
    public static final int Home_txt_msgprotection = 0x7f1001f6;
    public static final int Home_txt_msgprotection_p = 0x7f1001f7;
    public static final int Houtai_PermissionCheckDialoge = 0x7f1001f8;
    public static final int Houtai_PermissionCheckDialoge_Content1 = 0x7f1001f9;
    public static final int Houtai_PermissionCheckDialoge_Content2 = 0x7f1001fa;
    public static final int Houtai_PermissionCheckDialoge_Content3 = 0x7f1001fb;
    public static final int Houtai_PermissionCheckDialoge_Nosure = 0x7f1001fc;
    public static final int Houtai_PermissionCheckDialoge_Opened = 0x7f1001fd;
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
     * This id, 0x7f10010f, lies below the 0x7f100211 to 0x7f100212 run of the entries on either
     * side. Only the name ties it to that group.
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
    public static final int Install_Dialoge = 0x7f100230;
    public static final int InterruptAccelerate = 0x7f100231;
    public static final int InterruptAccelerateCheckContent = 0x7f100232;
    public static final int InterruptClean = 0x7f100233;
    public static final int InterruptCleanCheckContent = 0x7f100234;
    public static final int InterruptScan = 0x7f100235;
    public static final int InterruptScanCheckContent = 0x7f100236;
    public static final int Inturder_Push = 0x7f100237;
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
    public static final int JunkFiles_Storage_Iknow = 0x7f10026a;
    /**
     * The spacing widens from here. The values 0x7f10026a, 0x7f100270, 0x7f100276, 0x7f10027b and
     * 0x7f100281 step by 6, 6, 5 and 6, so fixed-stride indexing over this block gives wrong ids.
     */
    public static final int JunkFiles_Storage_Tips = 0x7f100270;
    public static final int JunkFiles_Storage_Title = 0x7f100276;
    public static final int JunkFiles_SystemCache = 0x7f10027b;
    public static final int Junkfiles_Push = 0x7f100281;
    /**
     * The value skips from 0x7f100281 on the line above to 0x7f100283 here, and again from
     * 0x7f100292 to 0x7f100294 further down.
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
    /**
     * This is the highest id in the class, 0x7f1002a4, whose entry index is 0x02a4 = 676. The
     * lowest entry index is 334, so the values span 343 slots for the 322 fields here. The count
     * of fields can never be used to size or bound a table indexed by entry.
     */
    public static final int NewPush730_Txt_StarCharge = 0x7f1002a4;
}
