package com.cylerix.android.browser;

/**
 * Maps each string resource name to its int resource ID. Every value shown falls between
 * 0x7F100093 and 0x7F1003BD. They share the high 16 bits 0x7F10 and differ only in the low 16
 * bits, following Android's package/type/entry ID layout. The fields are listed in no ID order, so
 * their order here carries no meaning.
 */
public final class R$string {
    /**
     * Each field is a static final int with a literal value, so it is a compile-time constant.
     * Java copies the number into every class that reads it, and changing a value here does not
     * reach callers until they are recompiled. Worked example: 2131755696 is 0x7F1002B0, which
     * leaves entry 0x02B0 = 688 in the low bits.
     */
    public static final int NewPush_BatteryPush7 = 2131755696;
    public static final int Notificationbarcleanup_BlockExample_Content = 2131755744;
    public static final int Notification_txt_battery_1 = 2131755631;
    public static final int Notification_txt_cpu_2 = 2131755641;
    public static final int Permissionmanagement_Accessnotifications_Samsung = 2131755787;
    public static final int Notification_txt_cpu_5 = 2131755737;
    public static final int NewPush_CPUPush1 = 2131755697;
    /**
     * These Notificationbar_ IDs (...155 to ...301) sit well below the Notificationbarcleanup_
     * range (...744 to ...761). A similar prefix does not mean nearby IDs.
     */
    public static final int Notificationbar_Notification = 2131755157;
    public static final int PowerSaving_SaveMoreTime = 2131755957;
    public static final int NewPush_JunkFilesPush3 = 2131755714;
    public static final int Notification_txt_cpu_3 = 2131755642;
    public static final int Permissionmanagement_Necessarypermissions1Content1 = 2131755801;
    /**
     * This is a separate string resource from PROCESS_OUTGOING_CALLS on the line below, with its
     * own ID (...780 vs ...779).
     */
    public static final int PROCESS_OUTGOING_CALLS1 = 2131755780;
    public static final int Onlineshopping_title_add_note = 2131755771;
    public static final int Notification_SafeDetection = 2131755295;
    public static final int PhoneBoost_AccessibilityPermission_Huawei = 2131755816;
    public static final int Permissionmanagement_Boostphone1 = 2131755790;
    public static final int PhoneBoost_PermissionApplicationStepContent = 2131755847;
    public static final int PowerSaving_Battery_Status = 2131755934;
    public static final int NewPush_CPUPush4 = 2131755703;
    public static final int Photooptimization_Select_Preview_Keep = 2131755883;
    public static final int NewPush_BatteryPush6 = 2131755695;
    public static final int Optimization = 2131755776;
    /**
     * Java names are case-sensitive, so the PHoneBoost_ and PhoneBoost_ prefixes name separate
     * resources. Keep the exact capitalization when referring to either.
     */
    public static final int PHoneBoost_Hour = 2131755690;
    public static final int NewPush_LowBatteryPush_Short = 2131755718;
    public static final int PhoneBoost_OpenFloatingWindowPermission = 2131755839;
    /**
     * The spelling of this name is the resource key, so use it exactly as it stands. Renaming the
     * field alone leaves it pointing at the same number, not at a differently named string.
     */
    public static final int PHoneBoost_Recetly = 2131755777;
    public static final int PhoneBoost_PermissionApplication = 2131755845;
    public static final int NewPush_PhoneboostPush3 = 2131755723;
    public static final int Notificationbarcleanup_time_recent = 2131755760;
    public static final int Permissionmanagement_Necessarypermissions2Content2 = 2131755802;
    public static final int Permissionmanagement_title = 2131755812;
    public static final int Permissionmanagement_Accessnotifications_VIVO = 2131755788;
    public static final int PhoneBoost_Notificationbar_JunkFiles = 2131755834;
    public static final int PowerSaving_Battery_Temperature = 2131755935;
    public static final int Permissionmanagement_Notificationbarcleanup1 = 2131755803;
    public static final int Permissionmanagement_PermissionCheck = 2131755806;
    /**
     * This is a string resource ID, not an Android permission name. Passing it where a permission
     * string is expected would pass an int, not text.
     */
    public static final int PROCESS_OUTGOING_CALLS = 2131755779;
    public static final int NewPush_JunkFilesPush2 = 2131755712;
    public static final int Noticebar_CPU_Cooling = 2131755293;
    public static final int NewPush_PhoneboostPush5 = 2131755727;
    public static final int PowerSaving_Notification = 2131755385;
    public static final int Notificationbarcleanup_Opened = 2131755751;
    public static final int NoLongerRemind = 2131755731;
    public static final int NewPush_CPUPush3_Short = 2131755702;
    public static final int Picturecleaning_Screenshotpicture = 2131755930;
    public static final int NewPush_InstallPush2 = 2131755709;
    /**
     * The name is used as it stands; look it up by this exact spelling.
     */
    public static final int Notification_Juknfiles9_Content = 2131755734;
    public static final int NewPush_PhoneboostPush2 = 2131755721;
    public static final int PowerSaving_Scanning = 2131755959;
    public static final int Notification_txt_cpu_1 = 2131755640;
    public static final int NewPush_PhoneboostPush4_Short = 2131755726;
    public static final int Permission_Guide_Backpop_Title = 2131755783;
    public static final int No_Threats_Found = 2131755732;
    public static final int PowerSaving_Battery = 2131755454;
    public static final int PowerSaving_Found = 2131755951;
    public static final int NewPush_JunkFilesPush = 2131755711;
    public static final int PermissionCheckContent = 2131755781;
    public static final int PictureCleanup_AnalysisAlbum = 2131755894;
    /**
     * NotificationBar_ with a capital B is a different name from the Notificationbar_ fields, so
     * the two do not refer to the same resource group.
     */
    public static final int NotificationBar_Flashlight = 2131755733;
    public static final int PhoneBoost_keyword_confirm2 = 2131755873;
    public static final int Picturecleaning_CleanPicture = 2131755916;
    public static final int Notificationbarcleanup_Blocked_Msgs = 2131755746;
    public static final int NewPush_PhoneboostPush1 = 2131755719;
    public static final int NewPush_CPUPush2 = 2131755699;
    public static final int Onlineshopping_txt_added_toast = 2131755774;
    public static final int Picturecleaning_Recycle_deletesuccess = 2131755925;
    public static final int Notification_Catalog_Resident = 2131755629;
    public static final int Onlineshopping_title = 2131755766;
    public static final int Picturecleaning_Recycle_Content1 = 2131755920;
    public static final int Notificationbar_Protected = 2131755300;
    public static final int PhoneBoost_Format_Cleaned_Ram = 2131755832;
    public static final int Permissionmanagement_WiFiSafety4 = 2131755811;
    public static final int PhoneBoost_OldAppContent = 2131755836;
    public static final int PowerSaving_Close_Result2 = 2131755941;
    public static final int PhoneBoost_FloatingWindowPermission = 2131755831;
    public static final int Notificationbar_RemainingMemory_SpeedUp = 2131755236;
    public static final int PhoneBoost_keyword_stop1 = 2131755874;
    public static final int Notification_txt_clean_0 = 2131755639;
    /**
     * Each _Short field has its own ID. Here it is one above the long form (...697 and ...698),
     * but that spacing holds only for these values. Use the named field rather than deriving it
     * with +1.
     */
    public static final int NewPush_CPUPush1_Short = 2131755698;
    public static final int PowerSaving_Low_Power = 2131755954;
    public static final int Notification_Catalog_Resident_Describe = 2131755630;
    public static final int Permissionmanagement_Accessnotifications_Huawei = 2131755784;
    public static final int Photooptimization_Select_Preview_Compressionratio = 2131755881;
    public static final int Notificationbarcleanup_Function = 2131755748;
    public static final int Permissionmanagement_Auto = 2131755789;
    public static final int Photooptimization_Select_Preview = 2131755877;
    public static final int PictureCleanup_DeleteDialoge_Confirm = 2131755899;
    public static final int Picturecleaning_Similarpictures = 2131755931;
    public static final int PictureCleanup_DeleteDialoge_Content = 2131755900;
    public static final int PhoneBoost_Notificationbar_StorageUse = 2131755835;
    public static final int PowerSaving_Bed_Mode = 2131755936;
    public static final int Notification_txt_safety_1 = 2131755644;
    public static final int PowerSaving_AfterSaving = 2131755933;
    public static final int Notificationbar_Spamnotification = 2131755301;
    public static final int Photooptimization_Select_Preview_Compressing = 2131755880;
    public static final int Permissionmanagement_Necessarypermissions1 = 2131755800;
    public static final int PowerSaving_Estimate_Remain_Use = 2131755864;
    public static final int PhoneBoost_keyword_stop2 = 2131755875;
    public static final int PictureCleanup_DeleteDialoge_Cancel = 2131755898;
    public static final int PowerSaving_Data = 2131755947;
    public static final int PowerSaving_Smart_Mode_Content = 2131755962;
    public static final int NewPush_InstallPush1_Short = 2131755708;
    public static final int PowerSaving_Optimization = 2131755956;
    public static final int PictureCleanup_Found = 2131755907;
    public static final int PictureCleanup_Cleanup = 2131755896;
    public static final int PictureCleanup_Leaf = 2131755909;
    public static final int PowerSaving_Ultra_Mode_Content = 2131755965;
    public static final int NewPush_PhoneboostPush3_Short = 2131755724;
    public static final int Picturecleaning_Recycle_cancelrestore = 2131755922;
    public static final int Notificationbar_Cleanup = 2131755296;
    public static final int PictureCleanup_Gallery = 2131755908;
    public static final int PowerSaving_Bluetooth = 2131755939;
    public static final int Onlineshopping_title_add_content1 = 2131755768;
    public static final int Picturecleaning_Samepictures = 2131755929;
    public static final int Permissionmanagement_DataMonitoring3 = 2131755794;
    public static final int Permission_Dialog_Subtitle = 2131755782;
    /**
     * IDs are positions in the packaged resource table, not stable keys. Adding or removing
     * strings can move them, so don't store these numbers across builds; store the name or the
     * resolved text instead.
     */
    public static final int PowerSaving = 2131755932;
    public static final int Notificationbar_Gallery = 2131755155;
    public static final int PhoneBoost_PermissionSystem_Content = 2131755850;
    public static final int Photooptimization_Select_Start = 2131755893;
    public static final int PhoneBoost_Result_RecommendJunkFiles = 2131755861;
    public static final int Notification_Catalog_Important = 2131755627;
    public static final int PictureCleanup_Samepictures_Title = 2131755911;
    public static final int PhoneBoost_AccessPermission = 2131755813;
    /**
     * The numeric suffix does not map to a fixed ID offset. Here _0 is ...646 while _1, _2 and _3
     * are ...640 to ...642, and _5 is ...737. Pick a message by naming its field, not by adding an
     * index to another ID.
     */
    public static final int Notification_txt_cpu_0 = 2131755646;
    public static final int PhoneBoost_Result_DeepFreeMemory = 2131755853;
    public static final int PhoneBoost_PermissionButtonDetermine = 2131755848;
    public static final int PowerSaving_Estimate_Remain_Time = 2131755950;
    public static final int Photooptimization_Select_Preview_Saved = 2131755884;
    public static final int Picturecleaning_RecycleContent = 2131755919;
    public static final int NewPush_BatteryPush5 = 2131755694;
    public static final int Notification_txt_clean_5 = 2131755736;
    public static final int Permissionmanagement_WiFiSafety2 = 2131755809;
    public static final int Noticebar_Safety_Detection = 2131755294;
    public static final int Notificationbarcleanup_Guide = 2131755749;
    public static final int NewPush_JunkFilesPush_Short = 2131755716;
    public static final int NewPush_PhoneboostPush1_Short = 2131755720;
    public static final int Photooptimization_Select_Preview_After = 2131755878;
    public static final int PHoneBoost_Second = 2131755778;
    public static final int PictureCleanup_Deleting_Failure = 2131755905;
    public static final int PhoneBoost_AccessibilityPermission_OPPO = 2131755818;
    public static final int Notificationbarcleanup_cleanup = 2131755758;
    public static final int PictureCleanup_Deleting = 2131755903;
    public static final int Permissionmanagement_WiFiSafety3 = 2131755810;
    public static final int NewPush_PhoneboostPush5_Short = 2131755728;
    public static final int PictureCleanup_UseFunction = 2131755913;
    public static final int Permissionmanagement_Notificationbarcleanup2 = 2131755804;
    public static final int Notification_txt_speedup_5 = 2131755738;
    public static final int PhoneBoost_OpenAccessibilityPermission = 2131755838;
    public static final int Notificationbar_Junkfiles = 2131755233;
    public static final int NewPush_PhoneboostPush2_Short = 2131755722;
    public static final int PhoneBoost_Result_RunningProgramNumber = 2131755866;
    public static final int PowerSaving_Estimate_Remain_Recharge = 2131755862;
    /**
     * PowerSaving_Found_Amount is its own entry next to PowerSaving_Found (...951 and ...952).
     * Switching between them changes which text is shown, so check which one a caller expects.
     */
    public static final int PowerSaving_Found_Amount = 2131755952;
    public static final int Notificationbarcleanup_Others = 2131755752;
    public static final int Notification_Catalog_Important_Describe = 2131755628;
    public static final int NewPush_CPUPush3 = 2131755701;
    public static final int Permissionmanagement_PermissionOpen = 2131755807;
    /**
     * The name is used as it stands; look the string up by this exact spelling.
     */
    public static final int Notificationbar_findunuessapk = 2131755742;
    public static final int Picturecleaning_Recycle_Selectall = 2131755921;
    public static final int Notificationbarcleanup_cleaned = 2131755757;
    public static final int Photooptimization_Select_Preview_Before = 2131755879;
    public static final int Notificationbarcleanup_CloseNotice = 2131755747;
    public static final int NotifyaccessPermission = 2131755762;
    public static final int PictureCleanup_Deleting_Cancel = 2131755904;
    public static final int PowerSaving_My_Mode_Content = 2131755955;
    public static final int PowerSaving_Ultra_Mode = 2131755964;
    public static final int Picturecleaning_RecycleClean = 2131755918;
    public static final int Picturecleaning_Recycle_restoresuccess = 2131755927;
    public static final int PowerSaving_Smart_Mode = 2131755961;
    public static final int PowerSaving_Best = 2131755938;
    public static final int PowerSaving_GPS = 2131755953;
    public static final int Notificationbarcleanup_BlockExample_Title = 2131755745;
    public static final int PowerSaving_Current_Capacity = 2131755946;
    public static final int Picturecleaning_Recycle_restoring = 2131755928;
    /**
     * The name is spelled as it stands and differs from Permissionmanagement_Functionpermissions
     * (...796). This entry is ...795, so the two are separate resources.
     */
    public static final int Permissionmanagement_Fuctionpermissions1 = 2131755795;
    public static final int PhoneBoost_HouTaiPermission = 2131755833;
    public static final int Photooptimization_Select_Preview_Setting_Top = 2131755891;
    public static final int PowerSaving_Save_Now = 2131755871;
    public static final int Picturecleaning_Recycle = 2131755917;
    public static final int PhoneBoost_ScanContent = 2131755867;
    public static final int PhoneBoost_OpenAccessPermission = 2131755837;
    public static final int Permissionmanagement_Boostphone2 = 2131755791;
    public static final int Photooptimization_Select_Preview_Setting_Application = 2131755888;
    public static final int NewPush_CPUPush5_Short = 2131755706;
    public static final int NewPush_CPUPush2_Short = 2131755700;
    public static final int PhoneBoost_PermissionDialoge_Continue = 2131755849;
    public static final int PowerSaving_Scanning_path = 2131755960;
    public static final int PictureCleanup_Deleting_Successed = 2131755906;
    public static final int PowerSaving_Device_Suggest = 2131755948;
    public static final int Picturecleaning_Recycle_delete = 2131755924;
    public static final int Permissionmanagement_Functionpermissions = 2131755796;
    public static final int PhoneBoost_Result_Content1 = 2131755852;
    public static final int Photooptimization_Select_Preview_Setting = 2131755886;
    public static final int PowerSaving_Close_Result1 = 2131755940;
    public static final int PictureCleanup_CleanupNone = 2131755897;
    public static final int PHoneBoost_Min = 2131755691;
    public static final int Picturecleaning_Bigpicture = 2131755914;
    /**
     * The name is used as it stands. It is a separate resource from the other DeleteDialoge_
     * entries, which run ...898 to ...902.
     */
    public static final int PictureCleanup_DeleteDialoge_Tittle = 2131755902;
    public static final int Photooptimization_Select_Preview_Setting_low = 2131755892;
    /**
     * PowerSaving2 (...844) and PowerSaving (...932) are distinct resources, so choosing one does
     * not fall back to the other.
     */
    public static final int PowerSaving2 = 2131755844;
    public static final int Picturecleaning_Recycle_days = 2131755923;
    public static final int NewPush_CPUPush5 = 2131755705;
    public static final int Picturecleaning_Bigpicture1 = 2131755915;
    public static final int PhoneBoost_Permission3 = 2131755843;
    public static final int Permissionmanagement_DataMonitoring2 = 2131755793;
    public static final int Notificationbarcleanup_RightNow = 2131755753;
    public static final int PowerSaving_Suggest_Close = 2131755963;
    public static final int PhoneBoost_AppUsePermission_MI = 2131755826;
    public static final int Notificationbarcleanup_Social = 2131755754;
    public static final int Notification_txt_safety_2 = 2131755645;
    public static final int PictureCleanup_None = 2131755910;
    public static final int NewPush_InstallPush2_Short = 2131755710;
    public static final int PowerSaving_Bed_Mode_Content = 2131755937;
    public static final int NewPush_LowBatteryPush = 2131755717;
    public static final int PictureCleanup_Thumbnail = 2131755912;
    public static final int PictureCleanup_DeleteDialoge_NeverMind = 2131755901;
    public static final int PhoneBoost_AppUsePermission_Huawei = 2131755825;
    public static final int PhoneBoost_ScanPercent = 2131755868;
    public static final int PhoneBoost_Result_RecommendDeepFreeMemory = 2131755860;
    public static final int PictureCleanup_BlurPicture = 2131755895;
    public static final int Permissionmanagement_Necessarypermissions = 2131755799;
    public static final int NewPush_UninstallPush1 = 2131755729;
    public static final int Onlineshopping_title_add = 2131755767;
    public static final int NewPush_JunkFilesPush2_Short = 2131755713;
    public static final int NewPush_JunkFilesPush3_Short = 2131755715;
    public static final int Photooptimization_Select_All;
    public static final int NewPush_PhoneboostPush4 = 2131755725;
    public static final int Photooptimization_Select_Preview_Screen = 2131755885;
    public static final int PowerSaving_Closing = 2131755945;
    public static final int Onlineshopping_title_add_safe = 2131755772;
    public static final int NewPush_InstallPush1 = 2131755707;
    public static final int Photooptimization_Select_Preview_Continue = 2131755882;
    public static final int NewPush_UninstallPush1_Short = 2131755730;
    public static final int Permissionmanagement_Accessnotifications_MI = 2131755785;
    public static final int PhoneBoost_AppUsePermission_OPPO = 2131755827;
    public static final int PhoneBoost_AccessibilityPermission_Dialoge1 = 2131755815;
    public static final int PowerSaving_Closed = 2131755944;
    public static final int PowerSaving_Close_Result_Complex = 2131755942;
    public static final int PhoneBoost_DaysUseless = 2131755830;
    public static final int Picturecleaning_Recycle_restore = 2131755926;
    public static final int Permissionmanagement_DataMonitoring1 = 2131755792;
    public static final int Photooptimization_Select_Preview_Setting_Medium = 2131755890;
    public static final int Photooptimization_Select_Preview_Setting_High = 2131755889;
    public static final int Onlineshopping_title_add_content2 = 2131755769;
    public static final int Onlineshopping_title_add_content3 = 2131755770;
    public static final int PhoneBoost_AppUsePermission_VIVO = 2131755829;
    public static final int NewPush_CPUPush4_Short = 2131755704;
    /**
     * battery_0 (...633) sits above battery_1 (...631), and battery_5 (...735) is far from both.
     * Treat each suffix as its own constant.
     */
    public static final int Notification_txt_battery_0 = 2131755633;
    public static final int Notification_txt_battery_5 = 2131755735;
    public static final int Notification_txt_clean_1 = 2131755634;
    public static final int Notification_txt_clean_2 = 2131755635;
    public static final int Notification_txt_clean_3 = 2131755636;
    public static final int Notification_txt_clean_4 = 2131755637;
    /**
     * The suffix order breaks here as well: speedup_0 is ...650 and speedup_1 is ...647. Adding n
     * to speedup_1 would land on an unrelated string.
     */
    public static final int Notification_txt_speedup_0 = 2131755650;
    public static final int Notification_txt_speedup_1 = 2131755647;
    public static final int Notification_txt_speedup_2 = 2131755648;
    /**
     * The _toast, _toast1 and _toast2 variants are consecutive here (...739 to ...741). Still,
     * refer to each by name, since the numbering can shift when strings are added.
     */
    public static final int Notificationbar_Cleanup_toast = 2131755739;
    public static final int Notificationbar_Cleanup_toast1 = 2131755740;
    public static final int Notificationbar_Cleanup_toast2 = 2131755741;
    public static final int Notificationbar_RemainingMemory = 2131755235;
    public static final int Notificationbar_uninstalljunk = 2131755743;
    public static final int Notificationbarcleanup_Guide1 = 2131755750;
    public static final int Notificationbarcleanup_System = 2131755755;
    public static final int Notificationbarcleanup_Unopened = 2131755756;
    public static final int Notificationbarcleanup_name = 2131755759;
    public static final int Notificationbarcleanup_time_yesterday = 2131755761;
    public static final int NotifyaccessPermission_Detail = 2131755763;
    /**
     * Note the capitalization: OnlineShopping_ here versus Onlineshopping_ elsewhere. Case must
     * match exactly, or the reference will not resolve to this field.
     */
    public static final int OnlineShopping_createShortcut_tips = 2131755764;
    public static final int Onlineshopping_des = 2131755765;
    public static final int Onlineshopping_title_app = 2131755773;
    public static final int Onlineshopping_txt_authority = 2131755775;
    public static final int Permissionmanagement_Accessnotifications_OPPO = 2131755786;
    public static final int Permissionmanagement_Junkfiles1 = 2131755797;
    public static final int Permissionmanagement_Junkfiles2 = 2131755798;
    public static final int Permissionmanagement_Notifyaccess = 2131755805;
    public static final int Permissionmanagement_WiFiSafety1 = 2131755808;
    public static final int PhoneBoost_AccessibilityPermission = 2131755814;
    public static final int PhoneBoost_AccessibilityPermission_MI = 2131755817;
    public static final int PhoneBoost_AccessibilityPermission_Samsung = 2131755822;
    public static final int PhoneBoost_AccessibilityPermission_VIVO = 2131755823;
    public static final int PhoneBoost_AppUsePermission_Samsung = 2131755828;
    public static final int PhoneBoost_Permission1 = 2131755841;
    public static final int PhoneBoost_Permission2 = 2131755842;
    public static final int PhoneBoost_PermissionApplicationContent = 2131755846;
    public static final int PhoneBoost_Result_AccelerateImmediately = 2131755851;
    public static final int PhoneBoost_Result_DeepFreeMemoryButton = 2131755854;
    public static final int PhoneBoost_Result_DeepFreeMemoryContent = 2131755855;
    public static final int PhoneBoost_Result_FreeMemory = 2131755856;
    public static final int PhoneBoost_Result_FreeMemoryResult = 2131755857;
    public static final int PhoneBoost_Result_RecommendContent = 2131755858;
    public static final int PhoneBoost_Result_RecommendContentOpen = 2131755859;
    public static final int PhoneBoost_Result_RecommendJunkFilesContent = 2131755863;
    public static final int PhoneBoost_Result_RunningProgram = 2131755865;
    public static final int PhoneBoost_Tip_Keep_Acclerate_Item = 2131755869;
    public static final int PhoneBoost_continue = 2131755870;
    public static final int PhoneBoost_keyword_confirm1 = 2131755872;
    public static final int Photooptimization_Select_Preview_Setting_All = 2131755887;
    public static final int PowerSaving_Close_Suggest = 2131755943;
    public static final int PowerSaving_Do_Now = 2131755949;
    public static final int PowerSaving_Save_More = 2131755958;
}
