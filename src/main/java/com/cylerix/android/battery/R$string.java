package com.cylerix.android.battery;

/**
 * Holds one int ID for each string resource, to pass to calls such as Context.getString or
 * Resources.getString. The values must match the resource table packaged with the app. An ID with
 * no entry there fails at lookup time, not at compile time. Each value must also be unique,
 * because two names with one value would resolve to the same text. Every field is static final
 * with a constant initialiser, so javac copies the value into each class that reads it. For that
 * reason a changed number here does not reach callers already compiled against the old one until
 * they are rebuilt. The same property lets these fields serve as switch case labels.
 */
public final class R$string {
    /**
     * Each value packs three fields. The top byte is the package (0x7f), the next byte is the
     * resource type, and the low 16 bits are the entry. For 0x7f10016d that gives package 0x7f,
     * type 0x10 and entry 0x016d, which is 365. Every field in this class shares the 0x7f10
     * prefix, so all of them are looked up as the same resource type.
     */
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
     * The entry index jumps from 0x0178 on the line above to 0x017a here, and no field in this
     * class holds 0x7f100179. IDs are not contiguous. Adding or subtracting one from a known ID
     * can land on a value with no string behind it, and Resources.getString then throws
     * Resources.NotFoundException.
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
    /**
     * "Home" on its own is a separate entry from every Home_ name that follows. Shared prefixes
     * group the fields only by name and carry no meaning at run time.
     */
    public static final int Home = 0x7f1001a7;
    public static final int Home_AppCleaning_Content = 0x7f1001a8;
    public static final int Home_AppName = 0x7f1001a9;
    public static final int Home_AutoPermission_Conten_unuessful = 0x7f1001aa;
    public static final int Home_AutoPermission_Content1 = 0x7f1001ab;
    /**
     * This entry and Home_Ball_ButtonClean below have entry indices 0x0011 and 0x0012 (17 and 18).
     * Their neighbours are at 0x01ab and 0x01ac. The fields run in name order, not value order, so
     * an ID can never be worked out from the line above or below it.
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
     * Another entry outside the local run: 0x00b4, which is 180, sits between 0x01b4 and 0x01b5.
     */
    public static final int Home_Ball_ButtonScan = 0x7f1000b4;
    public static final int Home_Bottom_Tittle = 0x7f1001b5;
    /**
     * Entry 0x001e, which is 30, sits between 0x01b5 and 0x01b6. Like the Home_Ball_Button pair
     * above, its value cannot be inferred from its position.
     */
    public static final int Home_Bottom_Tittle_Day = 0x7f10001e;
    public static final int Home_CleanResult_Content1 = 0x7f1001b6;
    public static final int Home_CleanResult_Content2 = 0x7f1001b7;
    public static final int Home_Cleaning_Content = 0x7f1001b8;
    public static final int Home_Cleaning_StorageSpace = 0x7f1001b9;
    public static final int Home_Cleaning_StorageSpaceNumber = 0x7f1001ba;
    public static final int Home_Cooldown = 0x7f1001bb;
    public static final int Home_DataMonitoring_Content4 = 0x7f1001bc;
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
     * Entry 0x00dc, which is 220, is surrounded by values near 0x01ec to 0x01ef. It belongs with
     * the other low-valued entries that break the visible sequence.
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
     * Entry 0x010f, which is 271, sits between 0x0211 and 0x0212. It is the same kind of
     * out-of-sequence value, so it is not a neighbour of the InformationProtection entries around
     * it.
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
     * The Iknow line above is at 0x026a, this one is at 0x0270, Title is at 0x0276 and SystemCache
     * is at 0x027b. These steps of five and six show that an entry index says nothing about which
     * name comes next.
     */
    public static final int JunkFiles_Storage_Tips = 0x7f100270;
    public static final int JunkFiles_Storage_Title = 0x7f100276;
    public static final int JunkFiles_SystemCache = 0x7f10027b;
    /**
     * The prefix here is spelled Junkfiles, not JunkFiles like the entries above it. Field names
     * are case sensitive, so code must use this exact spelling to reach the entry.
     */
    public static final int Junkfiles_Push = 0x7f100281;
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
    public static final int NewPush730_Txt_StarCharge = 0x7f1002a4;
    /**
     * The _Short names are separate resources with their own IDs, not offsets of the long ones.
     * Here the long text is entry 0x02a5 and the short text is 0x02a6. Not every push name has a
     * short partner: BatteryPush3 and BatteryPush5 to BatteryPush7 have no _Short field in this
     * class, while the CPU, install, junk file, low battery and phone boost pushes do.
     */
    public static final int NewPush_BatteryPush1 = 0x7f1002a5;
    public static final int NewPush_BatteryPush1_Short = 0x7f1002a6;
    public static final int NewPush_BatteryPush2 = 0x7f1002a7;
    public static final int NewPush_BatteryPush2_Short = 0x7f1002a8;
    public static final int NewPush_BatteryPush3 = 0x7f1002a9;
    /**
     * The index skips from 0x02a9 on the line above to 0x02ac. This is one more place where
     * consecutive names do not map to consecutive entries.
     */
    public static final int NewPush_BatteryPush4 = 0x7f1002ac;
    public static final int NewPush_BatteryPush4_Short = 0x7f1002ad;
    public static final int NewPush_BatteryPush5 = 0x7f1002ae;
    public static final int NewPush_BatteryPush6 = 0x7f1002af;
    public static final int NewPush_BatteryPush7 = 0x7f1002b0;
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
    public static final int NewPush_JunkFilesPush = 0x7f1002bf;
    public static final int NewPush_JunkFilesPush2 = 0x7f1002c0;
    public static final int NewPush_JunkFilesPush2_Short = 0x7f1002c1;
    public static final int NewPush_JunkFilesPush3 = 0x7f1002c2;
    public static final int NewPush_JunkFilesPush3_Short = 0x7f1002c3;
    public static final int NewPush_JunkFilesPush_Short = 0x7f1002c4;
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
    public static final int NewPush_UninstallPush1 = 0x7f1002d1;
}
