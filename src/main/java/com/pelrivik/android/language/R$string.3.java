package com.pelrivik.android.language;

// This file is an excerpt of the class R$string, showing one section of its string resource ID
// constants, from PowerSaving through Subscribe. The remaining sections are in other parts.
public final class R$string {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type byte
     * and a 16-bit entry index. 0x7f1003b4 splits into package 0x7f, type 0x10 and entry 0x03b4,
     * which is 948. Every field in this section shares the 0x7f10 upper half. An ID with a
     * different upper half points at another package or resource type, not at one of these
     * strings. All values stay below 0x80000000, so they are positive Java ints.
     */
    public static final int PowerSaving_Optimization=0x7f1003b4;
    public static final int PowerSaving_SaveMoreTime=0x7f1003b5;
    public static final int PowerSaving_Save_More=0x7f1003b6;
    /**
     * This ID, 0x7f10035f, is lower than both neighbours, 0x7f1003b6 above and 0x7f1003b7 below.
     * Entry indices do not follow field name order. Deriving one ID from an adjacent field's
     * value, or walking a numeric range, picks up unrelated strings.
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
     * These three IDs, 0x7f1001c5 to 0x7f1001c7, sit far below the surrounding 0x7f1003xx run.
     * They are consecutive only among themselves.
     */
    public static final int Powerconsumption_Content1=0x7f1001c5;
    public static final int Powerconsumption_Content2=0x7f1001c6;
    public static final int Powerconsumption_Content3=0x7f1001c7;
    public static final int Powerconsumption_Push=0x7f1003bf;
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
    public static final int Push_V3_DailyTraffic_txt=0x7f1003db;
    public static final int Push_V3_DangerWifi_txt=0x7f1003dc;
    public static final int Push_V3_FakeWifi_txt=0x7f1003dd;
    public static final int Push_V3_MonthlyTraffic_txt=0x7f1003de;
    public static final int Push_V3_UsingData_txt=0x7f1003df;
    /**
     * The previous field is 0x7f1003df and this one is 0x7f1003e1. No field here holds 0x7f1003e0.
     * Counting fields does not yield entry indices, even inside a stretch that looks sequential.
     */
    public static final int QuickBoost=0x7f1003e1;
    public static final int QuickBoostWallpaper=0x7f1003e2;
    public static final int QuickBoostWallpaperPreview=0x7f1003e3;
    public static final int QuickBoostWallpaperSetting=0x7f1003e4;
    public static final int QuickBoostWallpapercontent=0x7f1003e5;
    public static final int Quickboost_SettingContent=0x7f1003e6;
    public static final int Quickboost_SettingSeccuess=0x7f1003e7;
    /**
     * Each of these names has a sibling with a trailing 1 at the next entry index. READ_CALENDAR
     * is 0x7f1003e8 and READ_CALENDAR1 is 0x7f1003e9. The same holds through RECORD_AUDIO1 at
     * 0x7f1003fb, and again for SEND_SMS and SEND_SMS1 at 0x7f100402 and 0x7f100403. Nothing but
     * this adjacency links a pair. Adding 1 to the first ID only works while the pair stays
     * adjacent in the resource table.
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
    /**
     * SEND_SMS is grouped by name with the permission-style fields above. Its ID, 0x7f100402,
     * comes after the Rate_ fields, 0x7f1003fc to 0x7f100401. Name order places Rate_ between
     * RECORD_AUDIO1 and SEND_SMS.
     */
    public static final int SEND_SMS=0x7f100402;
    public static final int SEND_SMS1=0x7f100403;
    public static final int SafeApk_Push=0x7f100404;
    public static final int SafeWIFI_Push=0x7f100405;
    public static final int Safe_Push_Day0=0x7f100406;
    public static final int Safe_Push_Days=0x7f100407;
    public static final int Safe_Push_content=0x7f100408;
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
    /**
     * 0x7f1001dc lies outside the 0x7f100409 to 0x7f100439 run that the other Safety_ fields
     * occupy. Code that treats the Safety_ IDs as one contiguous block misses this field.
     */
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
     * The score fields are ordered as strings, not as numbers: 1, 10 to 19, then 2 to 9. Their IDs
     * follow that order. Score_1 is 0x7f100427, Score_10 is 0x7f100428 and Score_2 is 0x7f100432.
     * Adding n - 1 to Score_1 therefore does not give Score_n. Score_1 + 1 lands on Score_10.
     * Picking a text by score needs an explicit mapping or a lookup by name, such as
     * Resources.getIdentifier.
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
    /**
     * Score_2 is Score_1 + 11 (0x7f100432 - 0x7f100427), because the ten two-digit scores sit
     * between them.
     */
    public static final int Safety_txt_Score_2=0x7f100432;
    public static final int Safety_txt_Score_3=0x7f100433;
    public static final int Safety_txt_Score_4=0x7f100434;
    public static final int Safety_txt_Score_5=0x7f100435;
    public static final int Safety_txt_Score_6=0x7f100436;
    public static final int Safety_txt_Score_7=0x7f100437;
    public static final int Safety_txt_Score_8=0x7f100438;
    public static final int Safety_txt_Score_9=0x7f100439;
    public static final int Security=0x7f10043a;
    /**
     * The four numbered content fields are 0x7f10043b to 0x7f10043e. The next field, ending in
     * _IGotit, is 0x7f10043f. Only the names set the 1 to 4 order; the IDs happen to agree with it
     * here.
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
    public static final int Sidebar_Language=0x7f10048d;
    public static final int Sidebar_Language_DialogButtonCancel=0x7f10048e;
    public static final int Sidebar_Language_DialogButtonRestart=0x7f10048f;
    public static final int Sidebar_Language_DialogContent=0x7f100490;
    public static final int Sidebar_Language_DialogTitle=0x7f100491;
    public static final int Sidebar_Language_LanguageEffective=0x7f100492;
    public static final int Sidebar_Language_LanguageSelect=0x7f100493;
    /**
     * The twenty Sidebar_Language_ codes, ar through vi, run contiguously from 0x7f100494 to
     * 0x7f1004a7 (0x4a7 - 0x494 = 19, plus one). That run lasts only while no string sorts between
     * them. A new language name shifts every later ID, so a position in a language list should map
     * to a named field rather than to base + offset.
     */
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
     * The RecentUse_ periods are ordered by name, not by duration: 1Month, 1Year, 3Days, 3Month,
     * 6Month, 7Days (0x7f1004b7 to 0x7f1004bc). An ID offset cannot step from a shorter period to
     * a longer one.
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
    public static final int SpeedUp_Push=0x7f1004d1;
    public static final int Subscribe_AutoJunkfile=0x7f1004d2;
    public static final int Subscribe_AutoSafe=0x7f1004d3;
    public static final int Subscribe_Buy=0x7f1004d4;
    public static final int Subscribe_Content1=0x7f1004d5;
    public static final int Subscribe_Content2=0x7f1004d6;
    public static final int Subscribe_Content3=0x7f1004d7;
    public static final int Subscribe_Content4=0x7f1004d8;
    /**
     * Subscribe_EveryMonth, EveryTimeClean, Everyday and EverydayClean differ only in case and
     * suffix. Their IDs, 0x7f1004d9 to 0x7f1004dc, are distinct. Since they are adjacent, a
     * one-off mistake in a hand-written ID picks a neighbouring string without any compile error.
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
    /**
     * The Status_ fields pair a _Content and a _Title per state: Cancel, Expire, Grace, Hold,
     * Recovered, Revoke. In each pair the _Content ID is one below the _Title ID, for example
     * Cancel at 0x7f1004e6 and 0x7f1004e7. That holds only because "Content" sorts before "Title".
     */
    public static final int Subscribe_Status_Btn_Resume=0x7f1004e5;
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
    /**
     * 0x7f1004f2 is the highest ID in this section. An entry index is 16 bits wide, so at most
     * 0xffff + 1 strings fit in this type range.
     */
    public static final int Subscribe_Status_Revoke_Title=0x7f1004f2;
}
