package com.cylerix.android.battery;

/**
 * Generated string resource identifiers.
 */
public final class R$string {
 
  /**
   * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then a
   * 16-bit entry index. Here 0x7F1002D2 splits into package 0x7F, type 0x10 and entry 0x02D2
   * (722). Every field in this class shares the 0x7F10 prefix, so only the low 16 bits tell them
   * apart.
   */
  public static final int NewPush_UninstallPush1_Short=0x7F1002D2;
 
  /**
   * These are static final ints with constant initializers, so Java copies their values into any
   * class compiled against them. If a value here changes, callers compiled earlier keep the old
   * number until they are rebuilt.
   */
  public static final int NoLongerRemind=0x7F1002D3;
 
  public static final int No_Threats_Found=0x7F1002D4;
 
  /**
   * Fields are listed by name, not by id. This one is far below the value on the line before it,
   * so code must never walk a range of ids expecting the next name.
   */
  public static final int Noticebar_CPU_Cooling=0x7F10011D;
 
  public static final int Noticebar_Safety_Detection=0x7F10011E;
 
  public static final int NotificationBar_Flashlight=0x7F1002D5;
 
  public static final int Notification_Catalog_Important=0x7F10026B;
 
  public static final int Notification_Catalog_Important_Describe=0x7F10026C;
 
  public static final int Notification_Catalog_Resident=0x7F10026D;
 
  public static final int Notification_Catalog_Resident_Describe=0x7F10026E;
 
  public static final int Notification_Juknfiles9_Content=0x7F1002D6;
 
  public static final int Notification_SafeDetection=0x7F10011F;
 
  public static final int Notification_txt_battery_0=0x7F100271;
 
  public static final int Notification_txt_battery_1=0x7F10026F;
 
  public static final int Notification_txt_battery_5=0x7F1002D7;
 
  public static final int Notification_txt_clean_0=0x7F100277;
 
  public static final int Notification_txt_clean_1=0x7F100272;
 
  public static final int Notification_txt_clean_2=0x7F100273;
 
  public static final int Notification_txt_clean_3=0x7F100274;
 
  public static final int Notification_txt_clean_4=0x7F100275;
 
  public static final int Notification_txt_clean_5=0x7F1002D8;
 
  public static final int Notification_txt_cpu_0=0x7F10027E;
 
  public static final int Notification_txt_cpu_1=0x7F100278;
 
  public static final int Notification_txt_cpu_2=0x7F100279;
 
  public static final int Notification_txt_cpu_3=0x7F10027A;
 
  public static final int Notification_txt_cpu_5=0x7F1002D9;
 
  public static final int Notification_txt_safety_1=0x7F10027C;
 
  public static final int Notification_txt_safety_2=0x7F10027D;
 
  public static final int Notification_txt_speedup_0=0x7F100282;
 
  public static final int Notification_txt_speedup_1=0x7F10027F;
 
  public static final int Notification_txt_speedup_2=0x7F100280;
 
  public static final int Notification_txt_speedup_5=0x7F1002DA;
 
  public static final int Notificationbar_Cleanup=0x7F100120;
 
  public static final int Notificationbar_Cleanup_toast=0x7F1002DB;
 
  public static final int Notificationbar_Cleanup_toast1=0x7F1002DC;
 
  public static final int Notificationbar_Cleanup_toast2=0x7F1002DD;
 
  public static final int Notificationbar_Gallery=0x7F100093;
 
  public static final int Notificationbar_Junkfiles=0x7F1000E1;
 
  public static final int Notificationbar_Notification=0x7F100095;
 
  public static final int Notificationbar_Protected=0x7F100124;
 
  public static final int Notificationbar_RemainingMemory=0x7F1000E3;
 
  public static final int Notificationbar_RemainingMemory_SpeedUp=0x7F1000E4;
 
  public static final int Notificationbar_Spamnotification=0x7F100125;
 
  public static final int Notificationbar_findunuessapk=0x7F1002DE;
 
  public static final int Notificationbar_uninstalljunk=0x7F1002DF;
 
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
 
  public static final int NotifyaccessPermission=0x7F1002F2;
 
  public static final int NotifyaccessPermission_Detail=0x7F1002F3;
 
  public static final int OnlineShopping_createShortcut_tips=0x7F1002F4;
 
  public static final int Onlineshopping_des=0x7F1002F5;
 
  public static final int Onlineshopping_title=0x7F1002F6;
 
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
   * A value must be unique among the string ids. If two names shared an entry, both would resolve
   * to the same text with no error at lookup time.
   */
  public static final int Optimization=0x7F100300;
 
  public static final int PHoneBoost_Hour=0x7F1002AA;
 
  public static final int PHoneBoost_Min=0x7F1002AB;
 
  public static final int PHoneBoost_Recetly=0x7F100301;
 
  public static final int PHoneBoost_Second=0x7F100302;
 
  public static final int PROCESS_OUTGOING_CALLS=0x7F100303;
 
  public static final int PROCESS_OUTGOING_CALLS1=0x7F100304;
 
  public static final int PermissionCheckContent=0x7F100305;
 
  public static final int Permission_Dialog_Subtitle=0x7F100306;
 
  public static final int Permission_Guide_Backpop_Title=0x7F100307;
 
  public static final int Permissionmanagement_Accessnotifications_Huawei=0x7F100308;
 
  public static final int Permissionmanagement_Accessnotifications_MI=0x7F100309;
 
  public static final int Permissionmanagement_Accessnotifications_OPPO=0x7F10030A;
 
  public static final int Permissionmanagement_Accessnotifications_Samsung=0x7F10030B;
 
  public static final int Permissionmanagement_Accessnotifications_VIVO=0x7F10030C;
 
  public static final int Permissionmanagement_Auto=0x7F10030D;
 
  public static final int Permissionmanagement_Boostphone1=0x7F10030E;
 
  public static final int Permissionmanagement_Boostphone2=0x7F10030F;
 
  public static final int Permissionmanagement_DataMonitoring1=0x7F100310;
 
  public static final int Permissionmanagement_DataMonitoring2=0x7F100311;
 
  public static final int Permissionmanagement_DataMonitoring3=0x7F100312;
 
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
 
  public static final int PhoneBoost_AccessPermission=0x7F100325;
 
  public static final int PhoneBoost_AccessibilityPermission=0x7F100326;
 
  public static final int PhoneBoost_AccessibilityPermission_Dialoge1;
 
  public static final int PhoneBoost_AccessibilityPermission_Huawei=0x7F100328;
 
  public static final int PhoneBoost_AccessibilityPermission_MI=0x7F100329;
 
  public static final int PhoneBoost_AccessibilityPermission_OPPO=0x7F10032A;
 
  public static final int PhoneBoost_AccessibilityPermission_Samsung=0x7F10032E;
 
  public static final int PhoneBoost_AccessibilityPermission_VIVO=0x7F10032F;
 
  public static final int PhoneBoost_AppUsePermission_Huawei;
 
  public static final int PhoneBoost_AppUsePermission_MI;
 
  public static final int PhoneBoost_AppUsePermission_OPPO;
 
  public static final int PhoneBoost_AppUsePermission_Samsung;
 
  public static final int PhoneBoost_AppUsePermission_VIVO;
 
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
 
  public static final int PhoneBoost_Result_RecommendJunkFiles=0x7F100355;
 
  public static final int PhoneBoost_Result_RecommendJunkFilesContent=0x7F100357;
 
  public static final int PhoneBoost_Result_RunningProgram=0x7F100359;
 
  public static final int PhoneBoost_Result_RunningProgramNumber=0x7F10035A;
 
  public static final int PhoneBoost_ScanContent=0x7F10035B;
 
  public static final int PhoneBoost_ScanPercent=0x7F10035C;
 
  public static final int PhoneBoost_Tip_Keep_Acclerate_Item=0x7F10035D;
 
  public static final int PhoneBoost_continue=0x7F10035E;
 
  public static final int PhoneBoost_keyword_confirm1=0x7F100360;
 
  public static final int PhoneBoost_keyword_confirm2=0x7F100361;
 
  public static final int PhoneBoost_keyword_stop1=0x7F100362;
 
  public static final int PhoneBoost_keyword_stop2=0x7F100363;
 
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
 
  public static final int PowerSaving=0x7F10039C;
 
  /**
   * This sits next to other PowerSaving names but takes an entry from the middle of the PhoneBoost
   * block. A name prefix gives no clue to where its id falls.
   */
  public static final int PowerSaving2=0x7F100344;
 
  public static final int PowerSaving_AfterSaving=0x7F10039D;
 
  public static final int PowerSaving_Battery=0x7F1001BE;
 
  public static final int PowerSaving_Battery_Status=0x7F10039E;
 
  public static final int PowerSaving_Battery_Temperature=0x7F10039F;
 
  public static final int PowerSaving_Bed_Mode;
 
  public static final int PowerSaving_Bed_Mode_Content;
 
  public static final int PowerSaving_Best=0x7F1003A2;
 
  public static final int PowerSaving_Bluetooth=0x7F1003A3;
 
  public static final int PowerSaving_Close_Result1=0x7F1003A4;
 
  public static final int PowerSaving_Close_Result2=0x7F1003A5;
 
  public static final int PowerSaving_Close_Result_Complex=0x7F1003A6;
 
  public static final int PowerSaving_Close_Suggest=0x7F1003A7;
 
  public static final int PowerSaving_Closed=0x7F1003A8;
 
  public static final int PowerSaving_Closing=0x7F1003A9;
 
  public static final int PowerSaving_Current_Capacity;
 
  public static final int PowerSaving_Data=0x7F1003AB;
 
  public static final int PowerSaving_Device_Suggest=0x7F1003AC;
 
  public static final int PowerSaving_Do_Now=0x7F1003AD;
 
  /**
   * 0x7F100356 falls between two PhoneBoost ids, 0x7F100355 and 0x7F100357. An entry index is just
   * a slot in the string table and does not group strings by feature.
   */
  public static final int PowerSaving_Estimate_Remain_Recharge=0x7F100356;
 
  public static final int PowerSaving_Estimate_Remain_Time;
 
  public static final int PowerSaving_Estimate_Remain_Use;
 
  public static final int PowerSaving_Found=0x7F1003AF;
 
  public static final int PowerSaving_Found_Amount=0x7F1003B0;
 
  public static final int PowerSaving_GPS=0x7F1003B1;
 
  public static final int PowerSaving_Low_Power=0x7F1003B2;
 
  public static final int PowerSaving_My_Mode_Content;
 
  public static final int PowerSaving_Notification=0x7F100179;
 
  public static final int PowerSaving_Optimization=0x7F1003B4;
 
  public static final int PowerSaving_SaveMoreTime=0x7F1003B5;
 
  public static final int PowerSaving_Save_More=0x7F1003B6;
 
  public static final int PowerSaving_Save_Now=0x7F10035F;
 
  public static final int PowerSaving_Scanning=0x7F1003B7;
 
  public static final int PowerSaving_Scanning_path=0x7F1003B8;
 
  public static final int PowerSaving_Smart_Mode=0x7F1003B9;
 
  public static final int PowerSaving_Smart_Mode_Content;
 
  public static final int PowerSaving_Suggest_Close=0x7F1003BB;
 
  public static final int PowerSaving_Ultra_Mode=0x7F1003BC;
 
  public static final int PowerSaving_Ultra_Mode_Content;
 
  public static final int PowerSaving_View_Detail=0x7F1003BE;
 
  public static final int Powerconsumption_Content1=0x7F1001C5;
 
  public static final int Powerconsumption_Content2=0x7F1001C6;
 
  public static final int Powerconsumption_Content3=0x7F1001C7;
 
  public static final int Powerconsumption_Push=0x7F1003BF;
 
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
 
  public static final int PrivatePolicy=0x7F1003D2;
 
  public static final int Purchase_Detail=0x7F1003D3;
 
  public static final int Push_AppName=0x7F1003D4;
 
  public static final int Push_CleanBackend_txt=0x7F1003D5;
 
  public static final int Push_HighUsage_txt=0x7F1003D6;
 
  public static final int Push_KillToBoost_txt=0x7F1003D7;
 
  public static final int Push_LowBattery_txt=0x7F1003D8;
 
  public static final int Push_Uninstall_Content_txt=0x7F1003D9;
 
  public static final int Push_Uninstall_Title_txt=0x7F1003DA;
 
  public static final int Push_V3_DailyTraffic_txt=0x7F1003DB;
 
  public static final int Push_V3_DangerWifi_txt=0x7F1003DC;
 
  public static final int Push_V3_FakeWifi_txt=0x7F1003DD;
 
  public static final int Push_V3_MonthlyTraffic_txt=0x7F1003DE;
 
  public static final int Push_V3_UsingData_txt=0x7F1003DF;
 
  public static final int QuickBoost=0x7F1003E1;
 
  public static final int QuickBoostWallpaper=0x7F1003E2;
 
  public static final int QuickBoostWallpaperPreview=0x7F1003E3;
 
  public static final int QuickBoostWallpaperSetting=0x7F1003E4;
 
  public static final int QuickBoostWallpapercontent=0x7F1003E5;
 
  public static final int Quickboost_SettingContent=0x7F1003E6;
 
  public static final int Quickboost_SettingSeccuess=0x7F1003E7;
 
  public static final int READ_CALENDAR=0x7F1003E8;
 
  public static final int READ_CALENDAR1=0x7F1003E9;
 
  public static final int READ_CALL_LOG=0x7F1003EA;
 
  public static final int READ_CALL_LOG1=0x7F1003EB;
 
  public static final int READ_CONTACTS=0x7F1003EC;
 
  public static final int READ_CONTACTS1=0x7F1003ED;
 
  public static final int READ_EXTERNAL_STORAGE=0x7F1003EE;
 
  public static final int READ_EXTERNAL_STORAGE1=0x7F1003EF;
 
}
