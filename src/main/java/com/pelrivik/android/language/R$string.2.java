package com.pelrivik.android.language;

/**
 * String resource identifiers for notification, push, permission, photo and power
 * saving texts.
 */
public final class R$string {

    /**
     * Every field is a compile-time constant, so javac copies its number into each class that
     * reads it. Changing a value here has no effect on callers compiled earlier until they are
     * rebuilt. Each value must equal the id the packaged string resources assign to that name;
     * otherwise a lookup shows a different text, or Resources.getString throws NotFoundException.
     * No two fields here share a value, and an added or edited one must stay distinct.
     */
    public static final int Noticebar_CPU_Cooling = 2131755293;
    public static final int Noticebar_Safety_Detection = 2131755294;
    public static final int Notification_SafeDetection = 2131755295;
    public static final int Notificationbar_Cleanup = 2131755296;

    /**
     * Source order is not numeric order. Onlineshopping_title_app is 2131755773, while
     * Onlineshopping_des just below it is 2131755765. An id therefore cannot be reached from its
     * neighbour by adding or subtracting.
     */
    public static final int Onlineshopping_title_app = 2131755773;
    public static final int Onlineshopping_des = 2131755765;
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
    public static final int Optimization = 2131755776;
    public static final int Notificationbar_Protected = 2131755300;
    public static final int Notificationbar_Spamnotification = 2131755301;
    /**
     * Long push texts come paired with _Short ones, but a pair is not a fixed distance apart.
     * JunkFilesPush2 is 2131755712 and its _Short is 2131755713, while JunkFilesPush is 2131755711
     * and its _Short is 2131755716.
     */
    public static final int NewPush_JunkFilesPush = 2131755711;
    public static final int NewPush_JunkFilesPush2 = 2131755712;
    public static final int NewPush_JunkFilesPush3 = 2131755714;
    public static final int NewPush_JunkFilesPush_Short = 2131755716;
    public static final int NewPush_JunkFilesPush2_Short = 2131755713;
    public static final int NewPush_JunkFilesPush3_Short = 2131755715;
    public static final int Notification_Juknfiles9_Content = 2131755734;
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
     * BatteryPush3, 5, 6 and 7 have no _Short field in this class. Code that needs a short form
     * for every battery push has none to take for those four.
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
     * The low battery pair sits at 2131755717 and 2131755718, between the JunkFiles _Short ids and
     * the PhoneboostPush1 ids.
     */
    public static final int NewPush_LowBatteryPush=2131755717;
    public static final int NewPush_LowBatteryPush_Short = 2131755718;

    /**
     * The suffix numbers are not contiguous: battery has 0, 1 and 5; clean has 0 to 5; cpu has 0,
     * 1, 2, 3 and 5; safety has only 1 and 2; speedup has 0, 1, 2 and 5. A name built from a loop
     * counter would hit missing entries. The ids do not follow the suffixes either: battery_0 is
     * 2131755633 and battery_1 is 2131755631.
     */
    public static final int Notification_txt_battery_0 = 2131755633;
    public static final int Notification_txt_battery_1 = 2131755631;
    public static final int Notification_txt_battery_5 = 2131755735;
    public static final int Notification_txt_clean_0 = 2131755639;
    public static final int Notification_txt_clean_1 = 2131755634;
    public static final int Notification_txt_clean_2 = 2131755635;
    public static final int Notification_txt_clean_3 = 2131755636;
    public static final int Notification_txt_clean_4 = 2131755637;
    public static final int Notification_txt_clean_5 =2131755736;
    public static final int Notification_txt_cpu_0 = 2131755646;
    public static final int Notification_txt_cpu_1= 2131755640;

    public static final int Notification_txt_cpu_2= 2131755641;
    public static final int Notification_txt_cpu_3=2131755642;
    public static final int Notification_txt_cpu_5 = 2131755737;
    public static final int Notification_txt_safety_1 = 2131755644;
    public static final int Notification_txt_safety_2 = 2131755645;
    public static final int Notification_txt_speedup_0=2131755650;
    public static final int Notification_txt_speedup_1=2131755647;
    public static final int Notification_txt_speedup_2=2131755648;
    public static final int Notification_txt_speedup_5 = 2131755738;
    /**
     * Each catalog title has a matching _Describe text one id above it, for example Resident at
     * 2131755629 and Resident_Describe at 2131755630.
     */
    public static final int Notification_Catalog_Resident=2131755629;
    public static final int Notification_Catalog_Resident_Describe=2131755630;
    public static final int Notification_Catalog_Important=2131755627;
    public static final int Notification_Catalog_Important_Describe=2131755628;
    /**
     * This group spans distant ranges: Notificationbar_Gallery is 2131755155,
     * Notificationbar_Junkfiles is 2131755233, and the Notificationbarcleanup texts start at
     * 2131755744.
     */
    public static final int Notificationbar_Notification=2131755157;
    public static final int Notificationbar_Gallery = 2131755155;
    public static final int Notificationbar_Junkfiles = 2131755233;
    public static final int Notificationbar_RemainingMemory = 2131755235;
    public static final int Notificationbar_RemainingMemory_SpeedUp = 2131755236;
    public static final int NotificationBar_Flashlight = 2131755733;
    public static final int Notificationbar_Cleanup_toast = 2131755739;
    public static final int Notificationbar_Cleanup_toast1 = 2131755740;
    public static final int Notificationbar_Cleanup_toast2 = 2131755741;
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
    public static final int NoLongerRemind = 2131755731;
    public static final int No_Threats_Found = 2131755732;
    public static final int NotifyaccessPermission=2131755762;
    public static final int NotifyaccessPermission_Detail=2131755763;
    public static final int Notificationbarcleanup_cleaned=2131755757;

    /**
     * PHoneBoost_Hour and PHoneBoost_Min (2131755690 and 2131755691) fall between
     * NewPush_BatteryPush3 (2131755689) and NewPush_BatteryPush4 (2131755692). A numeric range of
     * ids does not mark one feature group.
     */
    public static final int PHoneBoost_Hour = 2131755690;
    public static final int PHoneBoost_Min = 2131755691;
    public static final int PHoneBoost_Recetly = 2131755777;
    public static final int PHoneBoost_Second = 2131755778;
    public static final int PROCESS_OUTGOING_CALLS = 2131755779;
    public static final int PROCESS_OUTGOING_CALLS1 = 2131755780;
    public static final int PermissionCheckContent = 2131755781;

    /**
     * Access notifications, accessibility and app use texts each come in five brand-suffixed
     * variants. Only the accessibility group also has an unsuffixed field,
     * PhoneBoost_AccessibilityPermission. Choosing among them by suffix needs a fallback for the
     * other two groups.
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

    public static final int PhoneBoost_AccessibilityPermission_Dialoge1 = 2131755815;
    public static final int PhoneBoost_PermissionDialoge_Continue = 2131755849;
    public static final int Permission_Dialog_Subtitle = 2131755782;
    public static final int PhoneBoost_Notificationbar_JunkFiles = 2131755834;
    public static final int PhoneBoost_Notificationbar_StorageUse = 2131755835;
    public static final int Permission_Guide_Backpop_Title = 2131755783;
    /**
     * This is the unsuffixed accessibility text, kept alongside the brand-suffixed variants around
     * it.
     */
    public static final int PhoneBoost_AccessibilityPermission = 2131755814;
    public static final int PhoneBoost_AccessibilityPermission_MI = 2131755817;
    public static final int PhoneBoost_AccessibilityPermission_Samsung = 2131755822;
    public static final int PhoneBoost_AccessibilityPermission_VIVO=2131755823;
    public static final int PhoneBoost_AccessibilityPermission_Huawei=2131755816;
    public static final int PhoneBoost_AccessibilityPermission_OPPO=2131755818;
    public static final int PhoneBoost_continue=2131755870;
    /**
     * The PhoneBoost_Result ids run from 2131755851 to 2131755866 with gaps. Two of those gaps,
     * 2131755862 and 2131755864, belong to PowerSaving fields further down.
     */
    public static final int PhoneBoost_Result_AccelerateImmediately = 2131755851;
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
     * PhoneBoost_AccessPermission (2131755813) sits just below PhoneBoost_AccessibilityPermission
     * (2131755814). The two names differ by one word and are separate texts.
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
    public static final int PhoneBoost_keyword_confirm1 = 2131755872;
    public static final int PhoneBoost_keyword_confirm2 = 2131755873;
    public static final int PhoneBoost_keyword_stop1 = 2131755874;
    public static final int PhoneBoost_keyword_stop2 = 2131755875;

    /**
     * The Photooptimization fields are the one group here that is contiguous and in source order,
     * from 2131755876 to 2131755893.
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
     * Picturecleaning_Similarpictures (2131755931) is declared first but has the highest id among
     * the picture fields. The PictureCleanup and Picturecleaning prefixes differ in case and are
     * separate field names.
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

   public static final int PictureCleanup_CleanupNone = 2131755897;

    public static final int PictureCleanup_BlurPicture = 2131755895;
    public static final int PictureCleanup_DeleteDialoge_Cancel = 2131755898;
    public static final int PictureCleanup_Gallery = 2131755908;
    public static final int PictureCleanup_Samepictures_Title = 2131755911;
    public static final int PictureCleanup_UseFunction = 2131755913;

    /**
     * Recycle_Selectall is 2131755921, listed above Recycle at 2131755917, so the source order
     * again differs from the numeric order.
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

    public static final int PowerSaving = 2131755932;
    /**
     * PowerSaving2 is 2131755844, inside the PhoneBoost_Permission run, between 2131755843 and
     * 2131755845. PowerSaving_Battery (2131755454) and PowerSaving_Notification (2131755385) sit
     * far below the rest of this group, which starts at 2131755932.
     */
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
    /**
     * Estimate_Remain_Recharge and Estimate_Remain_Use (2131755862 and 2131755864) interleave with
     * the PhoneBoost_Result ids, while Estimate_Remain_Time is 2131755950, inside the main
     * PowerSaving run.
     */
    public static final int PowerSaving_Estimate_Remain_Recharge = 2131755862;
    public static final int PowerSaving_Estimate_Remain_Time = 2131755950;
    public static final int PowerSaving_Estimate_Remain_Use = 2131755864;
    public static final int PowerSaving_Found = 2131755951;
    public static final int PowerSaving_Found_Amount = 2131755952;
    public static final int PowerSaving_GPS = 2131755953;
    public static final int PowerSaving_Low_Power = 2131755954;
    public static final int PowerSaving_My_Mode_Content = 2131755955;
    public static final int PowerSaving_Notification = 2131755385;

}
