/*
 * Maps string-resource names to the int ids that Android lookups such as Context.getString(int)
 * and Resources.getString(int) take, each held in a public static final int field. Most fields
 * carry their id as a literal, in decimal in some runs and in hexadecimal in others. Twenty are
 * blank finals that the static initializer fills. The platform resolves a passed value against the
 * app's compiled resource table, so each number must match its entry there. Declaration order
 * carries no meaning: lookups go by value, and neighbouring fields often hold distant values.
 */
package com.cylerix.android.browser;

/**
 * Only constants live here, read statically as R$string.PowerSaving, with no methods to call. A
 * field with a literal initializer is a compile-time constant, so javac copies its value into
 * every class that reads it. A changed literal therefore reaches a compiled caller only after that
 * caller is recompiled. Reading such a constant does not initialize this class, while reading one
 * of the blank finals does. A mistyped field name fails to compile. A mistyped number compiles,
 * then fetches another string or makes getString throw Resources.NotFoundException.
 */
public final class R$string {
    /**
     * Android packs a resource id as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. Decimal and hexadecimal literals in this class share the 0x7f10 prefix. 0x7f100000 is
     * 2131755008, so this value minus that base is 688, which is 0x2b0, giving 0x7f1002b0. Give
     * each name its own value: two fields with one number would show the same text.
     */
    public static final int NewPush_BatteryPush7 = 2131755696;
    /**
     * Values need not rise with declaration order. This id is 48 above the one before it, and the
     * next line drops back to 2131755631. Moving a field changes nothing, but editing its number
     * points the name at another entry.
     */
    public static final int Notificationbarcleanup_BlockExample_Content = 2131755744;
    /**
     * Numeric suffixes do not track id order. Notification_txt_battery_1 is 2131755631, while
     * Notification_txt_battery_0 further down is 2131755633, two higher. Building an id as base
     * plus suffix would reach the wrong string. Keep an explicit array of the named fields when an
     * index must pick one.
     */
    public static final int Notification_txt_battery_1 = 2131755631;
    public static final int Notification_txt_cpu_2 = 2131755641;
    /**
     * The five Permissionmanagement_Accessnotifications_ fields take 2131755784 through
     * 2131755788, one each. Their values rise in the text order of their suffixes, yet code should
     * still name the field it wants and not add an offset to the first.
     */
    public static final int Permissionmanagement_Accessnotifications_Samsung = 2131755787;
    /**
     * The cpu series is split. Notification_txt_cpu_1 to _3 are 2131755640 to 2131755642, _0 is
     * 2131755646, and this _5 is 2131755737. The _5 fields of the battery, clean, cpu and speedup
     * series sit together instead, at 2131755735, 2131755736, this one and 2131755738.
     */
    public static final int Notification_txt_cpu_5 = 2131755737;
    /**
     * Most NewPush entries pair a full field with a _Short field one id higher. NewPush_CPUPush1
     * is 2131755697 and NewPush_CPUPush1_Short is 2131755698, and CPUPush2 to CPUPush5 repeat this
     * up to 2131755706. Code that switches between the two forms needs both fields, and it can
     * only use them as case labels because both are literals.
     */
    public static final int NewPush_CPUPush1 = 2131755697;
    /**
     * In hexadecimal this is 0x7f100095: 2131755157 minus 2131755008 leaves 149, which is 0x95.
     * The Notificationbar_ fields are spread far apart: Gallery is 2131755155, Junkfiles
     * 2131755233, RemainingMemory 2131755235, Cleanup 2131755296, Protected 2131755300 and
     * Spamnotification 2131755301. A shared prefix does not place ids near each other.
     */
    public static final int Notificationbar_Notification = 2131755157;
    public static final int PowerSaving_SaveMoreTime = 2131755957;
    /**
     * The JunkFiles pairs break the plus-one pattern. NewPush_JunkFilesPush is 2131755711,
     * NewPush_JunkFilesPush2 takes 2131755712, and NewPush_JunkFilesPush_Short comes only at
     * 2131755716, after JunkFilesPush3_Short at 2131755715. The '_' character sorts after the
     * digits, which fits that order. Take the paired field by name, never as the base id plus one.
     */
    public static final int NewPush_JunkFilesPush3 = 2131755714;
    public static final int Notification_txt_cpu_3 = 2131755642;
    public static final int Permissionmanagement_Necessarypermissions1Content1 = 2131755801;
    /**
     * This is 2131755780, one above PROCESS_OUTGOING_CALLS (2131755779) further down.
     * PermissionCheckContent, Permission_Dialog_Subtitle and Permission_Guide_Backpop_Title then
     * take 2131755781 to 2131755783, ahead of the Permissionmanagement_ run.
     */
    public static final int PROCESS_OUTGOING_CALLS1 = 2131755780;
    public static final int Onlineshopping_title_add_note = 2131755771;
    /**
     * This holds 2131755295. Noticebar_CPU_Cooling (2131755293) and Noticebar_Safety_Detection
     * (2131755294) sit directly below it, so these three form one short block even though their
     * prefixes differ.
     */
    public static final int Notification_SafeDetection = 2131755295;
    /**
     * The PhoneBoost_AccessibilityPermission_ values run 2131755814 to 2131755818, then skip to
     * 2131755822 and 2131755823. The matching PhoneBoost_AppUsePermission_ fields take 2131755825
     * to 2131755829. Adding a fixed offset between the two families would fail on the skipped
     * values.
     */
    public static final int PhoneBoost_AccessibilityPermission_Huawei = 2131755816;
    public static final int Permissionmanagement_Boostphone1 = 2131755790;
    public static final int PhoneBoost_PermissionApplicationStepContent = 2131755847;
    public static final int PowerSaving_Battery_Status = 2131755934;
    public static final int NewPush_CPUPush4 = 2131755703;
    public static final int Photooptimization_Select_Preview_Keep = 2131755883;
    /**
     * BatteryPush5 to BatteryPush7 take 2131755694 to 2131755696, and no _Short partner for them
     * appears in this class. A caller that picks the short variant for every push kind has no
     * field to use for these three.
     */
    public static final int NewPush_BatteryPush6 = 2131755695;
    public static final int Optimization = 2131755776;
    /**
     * PHoneBoost_Hour and PHoneBoost_Min take 2131755690 and 2131755691, while PHoneBoost_Second
     * and PHoneBoost_Recetly sit at 2131755778 and 2131755777. The names keep their spelling as
     * shown; field names must match exactly, because a differently cased name such as
     * PhoneBoost_Hour is a separate identifier and would not compile.
     */
    public static final int PHoneBoost_Hour = 2131755690;
    public static final int NewPush_LowBatteryPush_Short = 2131755718;
    public static final int PhoneBoost_OpenFloatingWindowPermission = 2131755839;
    public static final int PHoneBoost_Recetly = 2131755777;
    public static final int PhoneBoost_PermissionApplication = 2131755845;
    public static final int NewPush_PhoneboostPush3 = 2131755723;
    public static final int Notificationbarcleanup_time_recent = 2131755760;
    public static final int Permissionmanagement_Necessarypermissions2Content2 = 2131755802;
    /**
     * The Permissionmanagement_ fields fill every value from 2131755784 through 2131755812, one id
     * per field. Within this run, values follow ASCII text order:
     * Permissionmanagement_Fuctionpermissions1 (2131755795) comes before _Functionpermissions
     * (2131755796), _Necessarypermissions (2131755799) before _Necessarypermissions1 (2131755800),
     * and lowercase _title comes last at 2131755812.
     */
    public static final int Permissionmanagement_title = 2131755812;
    public static final int Permissionmanagement_Accessnotifications_VIVO = 2131755788;
    public static final int PhoneBoost_Notificationbar_JunkFiles = 2131755834;
    public static final int PowerSaving_Battery_Temperature = 2131755935;
    public static final int Permissionmanagement_Notificationbarcleanup1 = 2131755803;
    public static final int Permissionmanagement_PermissionCheck = 2131755806;
    /**
     * With its partner PROCESS_OUTGOING_CALLS1, this begins the run 2131755779 to 2131755812. Text
     * order explains the steps: "PermissionCheckContent" (2131755781) sorts before
     * "Permission_Dialog_Subtitle" (2131755782), because 'C' (0x43) is below '_' (0x5F).
     * "Permission_" sorts before "Permissionmanagement", because '_' is below 'm' (0x6D).
     */
    public static final int PROCESS_OUTGOING_CALLS = 2131755779;
    public static final int NewPush_JunkFilesPush2 = 2131755712;
    public static final int Noticebar_CPU_Cooling = 2131755293;
    public static final int NewPush_PhoneboostPush5 = 2131755727;
    /**
     * PowerSaving_Notification is 2131755385 and PowerSaving_Battery is 2131755454, both far below
     * the PowerSaving_ block that starts at 2131755932. PowerSaving_Battery_Status (2131755934)
     * therefore has no numeric link to PowerSaving_Battery.
     */
    public static final int PowerSaving_Notification = 2131755385;
    public static final int Notificationbarcleanup_Opened = 2131755751;
    /**
     * Counting the NewPush fields, these values cover 2131755694 through 2131755812 with no
     * skipped value. NoLongerRemind (2131755731), No_Threats_Found (2131755732) and
     * NotificationBar_Flashlight (2131755733) lead into the Notification and Notificationbar
     * entries. A new string therefore cannot reuse any value in that span without clashing.
     */
    public static final int NoLongerRemind = 2131755731;
    public static final int NewPush_CPUPush3_Short = 2131755702;
    public static final int Picturecleaning_Screenshotpicture = 2131755930;
    public static final int NewPush_InstallPush2 = 2131755709;
    public static final int Notification_Juknfiles9_Content = 2131755734;
    public static final int NewPush_PhoneboostPush2 = 2131755721;
    public static final int PowerSaving_Scanning = 2131755959;
    public static final int Notification_txt_cpu_1 = 2131755640;
    public static final int NewPush_PhoneboostPush4_Short = 2131755726;
    /**
     * 2131755783 is the last value before Permissionmanagement_Accessnotifications_ begins at
     * 2131755784. Any value placed between these two runs would collide with an existing field.
     */
    public static final int Permission_Guide_Backpop_Title = 2131755783;
    public static final int No_Threats_Found = 2131755732;
    public static final int PowerSaving_Battery = 2131755454;
    public static final int PowerSaving_Found = 2131755951;
    public static final int NewPush_JunkFilesPush = 2131755711;
    public static final int PermissionCheckContent = 2131755781;
    public static final int PictureCleanup_AnalysisAlbum = 2131755894;
    public static final int NotificationBar_Flashlight = 2131755733;
    public static final int PhoneBoost_keyword_confirm2 = 2131755873;
    /**
     * Two similar prefixes hold separate blocks. The PictureCleanup_ fields run 2131755894 to
     * 2131755913, and the Picturecleaning_ fields run 2131755914 to 2131755931. Uppercase 'C'
     * (0x43) sorts before lowercase 'c' (0x63), so the PictureCleanup_ block comes first. The
     * prefixes differ only in case, and Java treats them as unrelated names.
     */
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
    /**
     * The PhoneBoost_ fields span 2131755813 to 2131755875, but other fields sit among them.
     * PowerSaving2 is 2131755844, PowerSaving_Estimate_Remain_Recharge is 2131755862,
     * PowerSaving_Estimate_Remain_Use is 2131755864 and PowerSaving_Save_Now is 2131755871. Text
     * order does not explain these, so no prefix can be trusted to mark a numeric range.
     */
    public static final int PhoneBoost_FloatingWindowPermission = 2131755831;
    public static final int Notificationbar_RemainingMemory_SpeedUp = 2131755236;
    public static final int PhoneBoost_keyword_stop1 = 2131755874;
    public static final int Notification_txt_clean_0 = 2131755639;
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
     * PowerSaving starts the block 2131755932 to 2131755965, which ends with
     * PowerSaving_Ultra_Mode_Content. Entries such as PowerSaving_Estimate_Remain_Time
     * (2131755950) belong to this block, while their siblings Estimate_Remain_Recharge and
     * Estimate_Remain_Use fall among the PhoneBoost_ values.
     */
    public static final int PowerSaving = 2131755932;
    public static final int Notificationbar_Gallery = 2131755155;
    public static final int PhoneBoost_PermissionSystem_Content = 2131755850;
    /**
     * Photooptimization_Select_Start (2131755893) ends the run that
     * Photooptimization_Select_Preview opens at 2131755877. The value just below, 2131755876,
     * belongs to Photooptimization_Select_All, which the static initializer assigns rather than a
     * literal here.
     */
    public static final int Photooptimization_Select_Start = 2131755893;
    public static final int PhoneBoost_Result_RecommendJunkFiles = 2131755861;
    public static final int Notification_Catalog_Important = 2131755627;
    public static final int PictureCleanup_Samepictures_Title = 2131755911;
    public static final int PhoneBoost_AccessPermission = 2131755813;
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
    /**
     * The PictureCleanup_Deleting fields are consecutive: Deleting 2131755903, Deleting_Cancel
     * 2131755904, Deleting_Failure 2131755905 and Deleting_Successed 2131755906. Code that chooses
     * among them by outcome must name each field; in a switch only literal-initialized fields such
     * as these are allowed as case labels.
     */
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
    public static final int PowerSaving_Found_Amount = 2131755952;
    public static final int Notificationbarcleanup_Others = 2131755752;
    public static final int Notification_Catalog_Important_Describe = 2131755628;
    public static final int NewPush_CPUPush3 = 2131755701;
    public static final int Permissionmanagement_PermissionOpen = 2131755807;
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
    public static final int PictureCleanup_DeleteDialoge_Tittle = 2131755902;
    public static final int Photooptimization_Select_Preview_Setting_low = 2131755892;
    /**
     * PowerSaving2 holds 2131755844, between PhoneBoost_Permission3 (2131755843) and
     * PhoneBoost_PermissionApplication (2131755845). Its name shares nothing with PowerSaving
     * (2131755932). It shows that the digit in a name does not relate it numerically to the field
     * without one.
     */
    public static final int PowerSaving2 = 2131755844;
    public static final int Picturecleaning_Recycle_days = 2131755923;
    public static final int NewPush_CPUPush5 = 2131755705;
    public static final int Picturecleaning_Bigpicture1 = 2131755915;
    /**
     * The PhoneBoost_Permission fields take 2131755841 to 2131755843. The value below them skips
     * from PhoneBoost_OpenFloatingWindowPermission at 2131755839 to 2131755841.
     */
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
    public static final int Notification_txt_battery_0 = 2131755633;
    public static final int Notification_txt_battery_5 = 2131755735;
    public static final int Notification_txt_clean_1 = 2131755634;
    public static final int Notification_txt_clean_2 = 2131755635;
    public static final int Notification_txt_clean_3 = 2131755636;
    public static final int Notification_txt_clean_4 = 2131755637;
    public static final int Notification_txt_speedup_0 = 2131755650;
    public static final int Notification_txt_speedup_1 = 2131755647;
    public static final int Notification_txt_speedup_2 = 2131755648;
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
    /**
     * PowerSaving_Save_More is 2131755958, which is 0x7f1003b6 (958 minus 8 leaves 950, which is
     * 0x3b6). The hexadecimal run below starts far higher, at 0x7f1007c1.
     */
    public static final int PowerSaving_Save_More = 2131755958;


    /**
     * Hexadecimal literals give the same kind of int as the decimal ones: 0x7f1007c1 is 2131755008
     * plus 0x7c1 (1985), or 2131756993. Values starting 0x7f stay below Integer.MAX_VALUE
     * (0x7fffffff), so they are positive. A hex literal of 0x80000000 or above would compile to a
     * negative int, while a decimal literal above 2147483647 would not compile.
     */
    public static final int intruder_snaps_16 = 0x7f1007c1;
    public static final int intruder_snaps_17 = 0x7f1007c2;
    /**
     * intruder_snaps_2 (0x7f1007c3) directly follows intruder_snaps_17 (0x7f1007c2), because "17"
     * sorts before "2" as text. Deriving an id from the numeric suffix would fetch the wrong
     * entry.
     */
    public static final int intruder_snaps_2 = 0x7f1007c3;
    public static final int intruder_snaps_3 = 0x7f1007c4;
    public static final int intruder_snaps_4 = 0x7f1007c5;
    public static final int intruder_snaps_5 = 0x7f1007c6;
    public static final int intruder_snaps_6 = 0x7f1007c7;
    public static final int intruder_snaps_7 = 0x7f1007c8;
    public static final int intruder_snaps_8 = 0x7f1007c9;
    public static final int intruder_snaps_9 = 0x7f1007ca;
    public static final int intruder_snaps_des = 0x7f1007cb;
    public static final int it_is_recommended_to_lock_a_to_protect_your_private_messages = 0x7f1007cc;
    public static final int item_gallery_desc = 0x7f1007cd;

    /**
     * The sequence jumps from item_gallery_desc at 0x7f1007cd to kse_btn_feature at 0x7f1007d0.
     * The values 0x7f1007ce and 0x7f1007cf are not among these fields.
     */
    public static final int kse_btn_feature = 0x7f1007d0;
    public static final int kse_btn_home = 0x7f1007d1;
    public static final int kse_btn_more = 0x7f1007d2;

    public static final int learn_more = 0x7f1007d3;
    public static final int limit_exceeded = 0x7f1007d4;
    public static final int loading = 0x7f1007d5;
    public static final int loading_more = 0x7f1007d6;
    public static final int lock = 0x7f1007d7;
    public static final int lock_num = 0x7f1007d8;
    public static final int lock_psw_error = 0x7f1007d9;
    public static final int lock_psw_ok = 0x7f1007da;
    public static final int lock_system_title = 0x7f1007db;
    public static final int lock_total_count = 0x7f1007dc;
    public static final int lock_txt_vip = 0x7f1007dd;
    public static final int lock_txt_vip_auto = 0x7f1007de;
    public static final int lock_txt_vip_free = 0x7f1007df;
    public static final int lock_txt_vip_get = 0x7f1007e0;
    public static final int lock_txt_vip_month = 0x7f1007e1;
    public static final int lock_txt_vip_price = 0x7f1007e2;
    public static final int lock_txt_vip_prime = 0x7f1007e3;
    public static final int lock_txt_vip_protect = 0x7f1007e4;
    public static final int lock_txt_vip_seven = 0x7f1007e5;
    public static final int lock_txt_vip_try = 0x7f1007e6;
    public static final int lock_txt_vip_unlock = 0x7f1007e7;

    /**
     * The mSplashData_ fields are ordinary int constants, 0x7f1007e8 to 0x7f1007ed, like every
     * other field here. Nothing in this class runs code apart from the static initializer.
     */
    public static final int mSplashData_setAdClickText = 0x7f1007e8;
    public static final int mSplashData_setAppInfo = 0x7f1007e9;
    public static final int mSplashData_setCountDownText = 0x7f1007ea;
    public static final int mSplashData_setLogoImage = 0x7f1007eb;
    public static final int mSplashData_setLogoText = 0x7f1007ec;
    public static final int mSplashData_setNoticeImage = 0x7f1007ed;

    public static final int mail_invader_photos_hint = 0x7f1007ee;
    public static final int mail_invader_photos_title = 0x7f1007ef;
    /**
     * After mail_invader_photos_title at 0x7f1007ef the values jump to 0x7f100804, skipping
     * 0x7f1007f0 to 0x7f100803, which is 20 values. The mbridge_ fields then run without a break
     * to 0x7f100818.
     */
    public static final int mbridge_cm_feedback_btn_text = 0x7f100804;
    public static final int mbridge_cm_feedback_dialog_close_close = 0x7f100805;
    public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f100806;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 0x7f100807;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 0x7f100808;
    public static final int mbridge_cm_feedback_dialog_content_other = 0x7f100809;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 0x7f10080a;
    public static final int mbridge_cm_feedback_dialog_title = 0x7f10080b;
    public static final int mbridge_reward_appdesc = 0x7f10080c;
    public static final int mbridge_reward_apptitle = 0x7f10080d;
    public static final int mbridge_reward_clickable_cta_btntext = 0x7f10080e;
    public static final int mbridge_reward_endcard_ad = 0x7f10080f;
    public static final int mbridge_reward_endcard_vast_notice = 0x7f100810;
    public static final int mbridge_reward_heat_count_unit = 0x7f100811;
    public static final int mbridge_reward_install = 0x7f100812;
    public static final int mbridge_reward_video_view_reward_time_complete = 0x7f100813;
    public static final int mbridge_reward_video_view_reward_time_left = 0x7f100814;
    public static final int mbridge_reward_viewed_text_str = 0x7f100815;
    public static final int mbridge_splash_count_time_can_skip = 0x7f100816;
    public static final int mbridge_splash_count_time_can_skip_not = 0x7f100817;
    public static final int mbridge_splash_count_time_can_skip_s = 0x7f100818;

    /**
     * The sequence goes from mbridge_splash_count_time_can_skip_s (0x7f100818) to more_btn_start
     * (0x7f10081a). The more_txt_rate fields 1 to 7 are consecutive, 0x7f100824 to 0x7f10082a, so
     * here alone the suffix matches the order.
     */
    public static final int more_btn_start = 0x7f10081a;
    public static final int more_btn_subscribeto = 0x7f10081b;
    public static final int more_txt_autostart = 0x7f10081c;
    public static final int more_txt_cleansetting = 0x7f10081d;
    public static final int more_txt_deletenotification1 = 0x7f10081e;
    public static final int more_txt_deletenotification2 = 0x7f10081f;
    public static final int more_txt_deletenotification3 = 0x7f100820;
    public static final int more_txt_deletenotification4 = 0x7f100821;
    public static final int more_txt_ignorelist = 0x7f100822;
    public static final int more_txt_nonsubscription = 0x7f100823;
    public static final int more_txt_rate1 = 0x7f100824;
    public static final int more_txt_rate2 = 0x7f100825;
    public static final int more_txt_rate3 = 0x7f100826;
    public static final int more_txt_rate4 = 0x7f100827;
    public static final int more_txt_rate5 = 0x7f100828;
    public static final int more_txt_rate6 = 0x7f100829;
    public static final int more_txt_rate7 = 0x7f10082a;
    public static final int more_txt_remove = 0x7f10082b;
    public static final int more_txt_removeall = 0x7f10082c;
    public static final int more_txt_sharecontext = 0x7f10082d;
    public static final int more_txt_sharecontext2 = 0x7f10082e;
    public static final int more_txt_subscribeto = 0x7f10082f;
    public static final int more_txt_temperature2 = 0x7f100830;
    public static final int more_txt_temperaturesetting = 0x7f100831;
    public static final int msg_compress_failed = 0x7f100832;
    public static final int msg_crop_canceled = 0x7f100833;
    public static final int msg_crop_failed = 0x7f100834;
    public static final int msg_operation_canceled = 0x7f100835;
    public static final int mtrl_badge_numberless_content_description = 0x7f100836;
    public static final int mtrl_chip_close_icon_content_description = 0x7f100837;
    /**
     * mtrl_chip_close_icon_content_description is 0x7f100837, and
     * mtrl_exceed_max_badge_number_suffix is 0x7f100839; the value between does not appear here.
     */
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f100839;
    public static final int mtrl_picker_a11y_next_month = 0x7f10083a;
    public static final int mtrl_picker_a11y_prev_month = 0x7f10083b;
    public static final int mtrl_picker_announce_current_selection = 0x7f10083c;
    public static final int mtrl_picker_cancel = 0x7f10083d;
    public static final int mtrl_picker_confirm = 0x7f10083e;
    public static final int mtrl_picker_date_header_selected = 0x7f10083f;
    public static final int mtrl_picker_date_header_title = 0x7f100840;
    public static final int mtrl_picker_date_header_unselected = 0x7f100841;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f100842;
    public static final int mtrl_picker_invalid_format = 0x7f100843;
    public static final int mtrl_picker_invalid_format_example = 0x7f100844;
    public static final int mtrl_picker_invalid_format_use = 0x7f100845;
    public static final int mtrl_picker_invalid_range = 0x7f100846;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f100847;
    public static final int mtrl_picker_out_of_range = 0x7f100848;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f100849;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f10084a;
    public static final int mtrl_picker_range_header_selected = 0x7f10084b;
    public static final int mtrl_picker_range_header_title = 0x7f10084c;
    public static final int mtrl_picker_range_header_unselected = 0x7f10084d;
    public static final int mtrl_picker_save = 0x7f10084e;
    public static final int mtrl_picker_text_input_date_hint = 0x7f10084f;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f100850;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f100851;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f100852;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f100853;
    /**
     * The mtrl_picker run jumps from text_input_month_abbr (0x7f100853) to text_input_year_abbr
     * (0x7f100856). The two values between belong to pop_open_charge_notify_content and
     * pop_open_wifi_notify_content, declared further down.
     */
    public static final int mtrl_picker_text_input_year_abbr = 0x7f100856;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f100857;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f100858;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f100859;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f10085a;
    public static final int music = 0x7f10085b;

    public static final int name_recent_app = 0x7f10085c;
    public static final int name_recent_app_desc = 0x7f10085d;
    public static final int native_body = 0x7f10085e;
    public static final int native_headline = 0x7f10085f;
    public static final int native_media_view = 0x7f100860;
    public static final int nav_share_title = 0x7f100861;
    public static final int network_error = 0x7f100862;
    public static final int network_error_desc = 0x7f100863;
    public static final int network_retry = 0x7f100864;
    public static final int new_email_error = 0x7f100865;
    public static final int no_data = 0x7f100866;
    public static final int no_file_desc = 0x7f100867;
    public static final int no_open_file_app = 0x7f100868;
    public static final int no_thank_you = 0x7f100869;
    public static final int note_setup_desc = 0x7f10086a;
    public static final int note_setup_title = 0x7f10086b;
    public static final int notification_hour = 0x7f10086c;
    public static final int notification_minute = 0x7f10086d;
    public static final int offline_notification_text = 0x7f10086e;
    public static final int offline_notification_title = 0x7f10086f;
    public static final int offline_opt_in_confirm = 0x7f100870;
    public static final int offline_opt_in_confirmation = 0x7f100871;
    public static final int offline_opt_in_decline = 0x7f100872;
    public static final int offline_opt_in_message = 0x7f100873;
    public static final int offline_opt_in_title = 0x7f100874;
    public static final int open = 0x7f100875;
    public static final int other_file = 0x7f100876;
    public static final int other_permission_1 = 0x7f100877;
    public static final int other_permission_2 = 0x7f100878;
    public static final int other_permission_2_desc = 0x7f100879;
    public static final int other_permission_3 = 0x7f10087a;
    public static final int other_permission_3_desc = 0x7f10087b;

    public static final int password_toggle_content_description = 0x7f10087c;
    public static final int path_password_eye = 0x7f10087d;
    public static final int path_password_eye_mask_strike_through = 0x7f10087e;
    public static final int path_password_eye_mask_visible = 0x7f10087f;
    public static final int path_password_strike_through = 0x7f100880;
    public static final int pattern_again = 0x7f100881;

    /**
     * The permission_ values are sparse, for example 0x7f100885, 0x7f100888, 0x7f10088a and
     * 0x7f10088d. Only the declared fields may be passed to getString. A number taken from between
     * them has no name here.
     */
    public static final int permission_cancel = 0x7f100885;
    public static final int permission_denied_albums = 0x7f100888;
    public static final int permission_denied_images = 0x7f100889;
    public static final int permission_gallery_intent = 0x7f10088a;
    public static final int permission_message_permission_failed = 0x7f10088d;
    public static final int permission_message_permission_rationale = 0x7f10088e;
    public static final int permission_not_granted = 0x7f100890;
    public static final int permission_resume = 0x7f100892;
    public static final int permission_setting = 0x7f100894;
    public static final int permission_snapshot_intent = 0x7f100896;
    public static final int permission_status_dialog_desc = 0x7f100897;
    public static final int permission_title_permission_failed = 0x7f100899;
    public static final int permission_title_permission_rationale = 0x7f10089a;

    public static final int please_open_camera_permission = 0x7f10089d;
    public static final int please_open_storage_permission = 0x7f10089e;
    public static final int please_select_one = 0x7f10089f;
    /**
     * 0x7f100854 and 0x7f100855 fall inside the mtrl_picker range above, though they are declared
     * here after please_select_one (0x7f10089f). Lookups go only by value, so this placement
     * changes nothing at runtime.
     */
    public static final int pop_open_charge_notify_content = 0x7f100854;
    public static final int pop_open_wifi_notify_content = 0x7f100855;
    public static final int pretend_content = 0x7f1008a0;
    public static final int progress_text_delete_pic = 0x7f1008a1;
    public static final int progress_text_pic = 0x7f1008a2;
    public static final int progress_text_unlock_pic = 0x7f1008a3;

    /**
     * pwned_txt_1 is 0x7f1008a6 and pwned_txt_10 is 0x7f1008a7: as elsewhere, "10" sorts before
     * "2" as text.
     */
    public static final int pwned_accounts = 0x7f1008a5;
    public static final int pwned_txt_1 = 0x7f1008a6;
    public static final int pwned_txt_10 = 0x7f1008a7;
    public static final int pwned_txt_11 = 0x7f1008a8;
    public static final int pwned_txt_12 = 0x7f1008a9;
    public static final int pwned_txt_13 = 0x7f1008aa;
    public static final int pwned_txt_14 = 0x7f1008ab;
    public static final int pwned_txt_15 = 0x7f1008ac;
    public static final int pwned_txt_16 = 0x7f1008ad;
    public static final int pwned_txt_17 = 0x7f1008ae;
    public static final int pwned_txt_18 = 0x7f1008af;
    public static final int pwned_txt_19 = 0x7f1008b0;
    public static final int pwned_txt_2 = 0x7f1008b1;
    public static final int pwned_txt_20 = 0x7f1008b2;
    public static final int pwned_txt_3 = 0x7f1008b3;
    public static final int pwned_txt_4 = 0x7f1008b4;
    /**
     * The sequence skips from pwned_txt_4 (0x7f1008b4) to pwned_txt_5 (0x7f1008b7). The values
     * between are safety_txt_detectnewap and safety_txt_detectnewap_check (0x7f1008b5,
     * 0x7f1008b6). Likewise 0x7f1008b9 and 0x7f1008ba belong to the two safety_txt_download
     * fields, which lie between pwned_txt_6 and pwned_txt_7.
     */
    public static final int pwned_txt_5 = 0x7f1008b7;
    public static final int pwned_txt_6 = 0x7f1008b8;
    public static final int pwned_txt_7 = 0x7f1008bb;
    public static final int pwned_txt_8 = 0x7f1008bc;
    public static final int pwned_txt_9 = 0x7f1008bd;
    public static final int pwned_websites = 0x7f1008be;

    /**
     * Between recent_delete (0x7f1008bf) and recycle_bin_header (0x7f1008c1) the value 0x7f1008c0
     * is taken by safety_txt_norisk, declared with the safety_ fields.
     */
    public static final int recent_delete = 0x7f1008bf;
    public static final int recycle_bin_header = 0x7f1008c1;
    public static final int recycle_bin_header_title = 0x7f1008c2;
    public static final int required_permission_3 = 0x7f1008c3;
    public static final int reset_email_success = 0x7f1008c4;
    public static final int reset_lock_psw_title = 0x7f1008c5;
    public static final int reset_password = 0x7f1008c6;
    public static final int restore = 0x7f1008c7;

    public static final int s1 = 0x7f1008c8;
    public static final int s2 = 0x7f1008c9;
    public static final int s3 = 0x7f1008ca;
    public static final int s4 = 0x7f1008cb;
    public static final int s5 = 0x7f1008cc;
    public static final int s6 = 0x7f1008cd;
    public static final int s7 = 0x7f1008ce;
    public static final int safelevel_txt_des = 0x7f1008cf;
    public static final int safelevel_txt_high = 0x7f1008d0;
    public static final int safelevel_txt_low = 0x7f1008d1;
    public static final int safelevel_txt_middle = 0x7f1008d2;
    public static final int safelevel_txt_now = 0x7f1008d3;
    public static final int safelevel_txt_quickboost = 0x7f1008d4;
    public static final int safelevel_txt_quickboostdes = 0x7f1008d5;
    public static final int safelevel_txt_realtime = 0x7f1008d6;
    public static final int safelevel_txt_realtimedes = 0x7f1008d7;
    /**
     * safelevel_txt_title is 0x7f1008d9, one above 0x7f1008d8, which is safety_txt_risk further
     * down, so the safelevel_ block is not contiguous.
     */
    public static final int safelevel_txt_title = 0x7f1008d9;
    public static final int safety_title_appautoscan = 0x7f1008da;
    public static final int safety_title_filesautoscan = 0x7f1008db;
    public static final int safety_txt_Authorityrisk1 = 0x7f1008dc;
    public static final int safety_txt_Authorityrisk2 = 0x7f1008dd;
    public static final int safety_txt_Authorityrisk3 = 0x7f1008de;
    public static final int safety_txt_Authorityrisk4 = 0x7f1008df;
    public static final int safety_txt_Authorityrisk5 = 0x7f1008e0;
    public static final int safety_txt_Authorityrisk6 = 0x7f1008e1;
    public static final int safety_txt_Authorityrisk7 = 0x7f1008e2;
    public static final int safety_txt_Authorityrisk8 = 0x7f1008e3;
    public static final int safety_txt_Authorityrisk9 = 0x7f1008e4;
    public static final int safety_txt_BatteryRemain = 0x7f1008e5;
    public static final int safety_txt_Batteryfilled = 0x7f1008e6;
    public static final int safety_txt_Batteryopt = 0x7f1008e7;
    public static final int safety_txt_Batteryprotect1 = 0x7f1008e8;
    public static final int safety_txt_Batteryprotect2 = 0x7f1008e9;
    public static final int safety_txt_Batteryprotect3 = 0x7f1008ea;
    public static final int safety_txt_Batteryprotect4 = 0x7f1008eb;
    public static final int safety_txt_Batteryprotect5 = 0x7f1008ec;
    public static final int safety_txt_Batteryprotect6 = 0x7f1008ed;
    public static final int safety_txt_Batteryprotect7 = 0x7f1008ee;
    public static final int safety_txt_Batteryprotect8 = 0x7f1008ef;
    /**
     * 0x7f100580 is 2131755008 plus 1408, or 2131756416, far below the safety_ fields around it
     * near 0x7f1008e0. Sharing a prefix with them gives it no place in their range.
     */
    public static final int safety_txt_Notification = 0x7f100580;
    public static final int safety_txt_Threatsfiles = 0x7f1008f0;
    /**
     * 0x7f10089c belongs among the permission_ and please_ values, between 0x7f10089a and
     * 0x7f10089d, not among the other safety_ ids.
     */
    public static final int safety_txt_Virusscan = 0x7f10089c;
    public static final int safety_txt_addressed = 0x7f1008f1;
    public static final int safety_txt_antivirus01 = 0x7f1008f2;
    public static final int safety_txt_antivirus02 = 0x7f1008f3;
    public static final int safety_txt_antivirus03 = 0x7f1008f4;
    public static final int safety_txt_antivirus04 = 0x7f1008f5;
    public static final int safety_txt_antivirus05 = 0x7f1008f6;
    public static final int safety_txt_antivirus06 = 0x7f1008f7;
    public static final int safety_txt_antivirus07 = 0x7f1008f8;
    public static final int safety_txt_antivirus08 = 0x7f1008f9;
    public static final int safety_txt_antivirus09 = 0x7f1008fa;
    public static final int safety_txt_appautoscan_des = 0x7f1008fb;
    public static final int safety_txt_appautoscan_des2 = 0x7f1008fc;
    public static final int safety_txt_askmelater = 0x7f1008fd;
    public static final int safety_txt_authority_appname = 0x7f1008fe;
    public static final int safety_txt_authorityenable = 0x7f1008ff;
    public static final int safety_txt_authorityenabletips = 0x7f100900;
    public static final int safety_txt_authorization = 0x7f100901;
    public static final int safety_txt_authorization_des = 0x7f100902;
    public static final int safety_txt_btsaver_normal = 0x7f100903;
    public static final int safety_txt_btsaver_premium = 0x7f100904;
    public static final int safety_txt_containsviruses = 0x7f100905;
    public static final int safety_txt_cooldown_authorityenable = 0x7f100906;
    public static final int safety_txt_cooldown_normal = 0x7f100907;
    public static final int safety_txt_cooldown_premium = 0x7f100908;
    public static final int safety_txt_detectnewap = 0x7f1008b5;
    public static final int safety_txt_detectnewap_check = 0x7f1008b6;
    public static final int safety_txt_donotremind = 0x7f100909;
    public static final int safety_txt_donotremind_confirm = 0x7f10090a;
    public static final int safety_txt_download = 0x7f1008b9;
    public static final int safety_txt_download_risk = 0x7f1008ba;
    public static final int safety_txt_filesautoscan_des = 0x7f10090b;
    public static final int safety_txt_fix = 0x7f10090c;
    public static final int safety_txt_goodcondition = 0x7f10090d;
    public static final int safety_txt_gpinstall = 0x7f10090e;
    public static final int safety_txt_ignore = 0x7f10090f;
    public static final int safety_txt_norisk = 0x7f1008c0;
    public static final int safety_txt_open = 0x7f100910;
    public static final int safety_txt_permissions = 0x7f100911;
    public static final int safety_txt_privacy = 0x7f100912;
    public static final int safety_txt_privacyleak = 0x7f100913;
    public static final int safety_txt_protection = 0x7f100914;
    public static final int safety_txt_protection_none = 0x7f100915;
    public static final int safety_txt_protection_none2 = 0x7f100916;
    public static final int safety_txt_quit = 0x7f100917;
    public static final int safety_txt_quit_tips = 0x7f100918;
    public static final int safety_txt_recommend_battery1 = 0x7f100919;
    public static final int safety_txt_recommend_battery2 = 0x7f10091a;
    public static final int safety_txt_recommend_heat1 = 0x7f10091b;
    public static final int safety_txt_recommend_heat2 = 0x7f10091c;
    public static final int safety_txt_recommend_junk1 = 0x7f10091d;
    public static final int safety_txt_recommend_junk2 = 0x7f10091e;
    public static final int safety_txt_recommend_junk3 = 0x7f10091f;
    public static final int safety_txt_recommend_notice1 = 0x7f100920;
    public static final int safety_txt_recommend_notice2 = 0x7f100921;
    public static final int safety_txt_recommend_notice3 = 0x7f100922;
    public static final int safety_txt_recommend_notice4 = 0x7f100923;
    public static final int safety_txt_recommend_risk1 = 0x7f100924;
    public static final int safety_txt_recommend_risk2 = 0x7f100925;
    public static final int safety_txt_recommend_wifi = 0x7f100926;
    public static final int safety_txt_risk = 0x7f1008d8;
    public static final int safety_txt_rootrisk = 0x7f100927;
    public static final int safety_txt_rootrisk2 = 0x7f100928;
    public static final int safety_txt_rootrisk3 = 0x7f100929;
    public static final int safety_txt_scancompleted = 0x7f10092a;
    public static final int safety_txt_scanfiles = 0x7f10092b;
    public static final int safety_txt_scanned = 0x7f10092c;
    /**
     * safety_txt_scanned is 0x7f10092c, then scanned10 at 0x7f10092d and scanned11 at 0x7f10092e
     * come before scanned2 at 0x7f10092f. The suffixes follow text order, not numeric order.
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
    public static final int save_box_delete = 0x7f100945;
    public static final int save_box_remove = 0x7f100946;
    public static final int save_box_send = 0x7f100947;
    public static final int save_pic_empty_title_desc = 0x7f100948;
    public static final int save_success = 0x7f100949;
    public static final int save_video_empty_title_desc = 0x7f10094a;
    public static final int scanqrcode_txt_1 = 0x7f10094b;
    /**
     * 0x7f10094c is 2131757388. The next decimal field, scanqrcode_txt_11, is 2131757389, or
     * 0x7f10094d, so the sequence carries on across the change from hex to decimal literals.
     */
    public static final int scanqrcode_txt_10 = 0x7f10094c;


    // Resource-id constants for strings. Some of the ids are not set inline but assigned
    // in the static block at the end of the class.

    public static final int DataMonitoring_NoneContent;
    /**
     * A blank final is not a constant variable, so javac reads it from this class at run time
     * instead of copying a value into callers. Reading it first initializes this class, which runs
     * the static initializer. It may not appear as a switch case label or as an annotation element
     * value; those need a literal-initialized field.
     */
    public static final int GameAcceleration_ShortCut_No;
    public static final int GameAcceleration_ShortCut_Ok;
    public static final int Photooptimization_Select_All;
    public static final int PrivateBrowser_Home_More_Mark;
    public static final int PrivateBrowser_Home_More_Setting;
    public static final int PrivateBrowser_Home_Title;
    public static final int PrivateBrowser_PrivacyMark;
    public static final int PrivateBrowser_PrivacyMark_edit;
    public static final int Traceless_addbookbar_fail;
    public static final int Traceless_addbookbar_success;
    public static final int Traceless_cache_0;
    public static final int Traceless_cache_180;
    public static final int Traceless_cache_30;
    public static final int Traceless_cache_60;
    public static final int Traceless_cancel_all;
    public static final int Traceless_cancelbookbar;
    public static final int Traceless_cancelbookbar_fail;
    public static final int Traceless_cancelbookbar_success;
    /**
     * This is the last of the 20 blank finals, matching the 20 assignments in the static
     * initializer. A new blank final needs its own assignment there or the class does not compile.
     */
    public static final int Traceless_online_ing;
    public static final int scanqrcode_txt_11 = 2131757389;
    public static final int scanqrcode_txt_12 = 2131757390;
    public static final int scanqrcode_txt_13 = 2131757391;
    public static final int scanqrcode_txt_14 = 2131757392;
    public static final int scanqrcode_txt_15 = 2131757393;
    public static final int scanqrcode_txt_16 = 2131757394;
    public static final int scanqrcode_txt_17 = 2131757395;
    public static final int scanqrcode_txt_18 = 2131757396;
    public static final int scanqrcode_txt_19 = 2131757397;
    /**
     * scanqrcode_txt_2 is 2131757398, one above scanqrcode_txt_19 (2131757397). The run from
     * 2131757389 to 2131757405 follows the text order of the names.
     */
    public static final int scanqrcode_txt_2 = 2131757398;
    public static final int scanqrcode_txt_3 = 2131757399;
    public static final int scanqrcode_txt_4 = 2131757400;
    public static final int scanqrcode_txt_5 = 2131757401;
    public static final int scanqrcode_txt_6 = 2131757402;
    public static final int scanqrcode_txt_7 = 2131757403;
    public static final int scanqrcode_txt_8 = 2131757404;
    public static final int scanqrcode_txt_9 = 2131757405;
    public static final int scene_default = 2131757406;
    public static final int scene_visitor = 2131757407;
    public static final int search_menu_title = 2131757408;
    public static final int secretalbum_txt_des1 = 2131757409;
    public static final int secretalbum_txt_des2 = 2131757410;
    public static final int secretalbum_txt_des3 = 2131757411;
    public static final int secretalbum_txt_des4 = 2131757412;
    public static final int secretalbum_txt_des5 = 2131757413;
    public static final int secretalbum_txt_des6 = 2131757414;
    public static final int select = 2131757415;
    public static final int select_all = 2131757416;
    public static final int selected = 2131757417;
    public static final int send_code_again = 2131757418;
    public static final int send_code_again_countdown = 2131757419;
    public static final int send_to_mailbox = 2131757420;
    public static final int set_email_error = 2131757421;
    public static final int set_ges_lock_tip = 2131757422;
    public static final int set_lock_pin_psw = 2131757423;
    public static final int set_lock_tip = 2131757424;
    public static final int set_save_email_describe = 2131757425;
    public static final int setting_lock_left_app = 2131757426;
    public static final int setting_lock_one_min = 2131757427;
    public static final int setting_lock_screen_off = 2131757428;
    public static final int setting_lock_thirty_sec = 2131757429;
    public static final int setting_nofity_battery_Content = 2131757430;
    public static final int setting_nofity_battery_title = 2131757431;
    public static final int setting_nofity_wifi_Content = 2131757432;
    public static final int setting_nofity_wifi_title = 2131757433;
    public static final int setting_txt_removead = 2131757434;
    public static final int setup_hide_trail = 2131757435;
    public static final int setup_note_off = 2131757436;
    public static final int setup_note_on = 2131757437;
    public static final int sidebar_recommend_Keeplock_description = 2131757438;
    public static final int sidebar_recommend_Keeplock_title = 2131757439;
    public static final int skip_ad = 2131757440;
    public static final int skip_save_email_tip_desc = 2131757441;
    public static final int snackbar_button = 2131757442;
    public static final int snackbar_permission_desc = 2131757443;
    public static final int snackbar_permission_need = 2131757444;
    public static final int snapshot_clear = 2131757445;
    public static final int snapshot_desc = 2131757446;
    public static final int snapshot_hint_open = 2131757447;
    /**
     * wifi_connected holds 2131757448, between snapshot_hint_open (2131757447) and
     * snapshot_hint_open_desc (2131757449). Moving this line elsewhere would not change the value
     * any lookup gets.
     */
    public static final int wifi_connected = 2131757448;
    public static final int snapshot_hint_open_desc = 2131757449;
    public static final int snapshot_open_desc = 2131757450;
    public static final int snapshot_popup_subtitle = 2131757451;
    public static final int snapshot_popup_title = 2131757452;
    public static final int snapshot_setting = 2131757453;
    public static final int snapshot_setting_input_wrong_count = 2131757454;
    /**
     * The three snapshot_setting_time fields take 2131757455 to 2131757457 in suffix order, so an
     * index from 1 to 3 matches them one for one. Code should still map the index to a named field
     * and not add it to a base.
     */
    public static final int snapshot_setting_time1 = 2131757455;
    public static final int snapshot_setting_time2 = 2131757456;
    public static final int snapshot_setting_time3 = 2131757457;
    public static final int snapshot_setting_title = 2131757458;
    public static final int snapshot_switch_on_volume = 2131757459;
    public static final int snapshot_switch_on_volume_hint = 2131757460;
    public static final int snapshot_title = 2131757461;
    public static final int star_4_8 = 2131757462;
    public static final int status_bar_notification_info_overflow = 2131757463;
    public static final int subscribe_freeusecontent1 = 2131757464;
    public static final int subscribe_freeusecontent2 = 2131757465;
    public static final int switch_digital_password = 2131757466;
    public static final int switch_fingerprint = 2131757467;
    public static final int switch_gesture_password = 2131757468;
    public static final int text_6_months = 2131757469;
    public static final int text_brand = 2131757470;
    public static final int text_change_wifi = 2131757471;
    public static final int text_daily = 2131757472;
    public static final int text_detail = 2131757473;
    public static final int text_device_information = 2131757474;
    public static final int text_device_num = 2131757475;
    public static final int text_ip = 2131757476;
    public static final int text_mac = 2131757477;
    public static final int text_monthly = 2131757478;
    public static final int text_my_device = 2131757479;
    public static final int text_not_scanned = 2131757480;
    public static final int text_notification_home = 2131757481;
    public static final int text_prepared = 2131757482;
    public static final int text_protect = 2131757483;
    public static final int text_quarterly = 2131757484;
    public static final int text_risk = 2131757485;
    public static final int text_safe = 2131757486;
    public static final int text_search_wifi = 2131757487;
    public static final int text_unknown_device = 2131757488;
    public static final int text_view_wifi_nearby = 2131757489;
    public static final int text_weekly = 2131757490;
    public static final int text_wifi_nearby = 2131757491;
    public static final int text_without_ads = 2131757492;
    public static final int text_yearly = 2131757493;
    /**
     * wifisafety_txt_newwifi_scan is 2131757494, between text_yearly (2131757493) and time_never
     * (2131757495), apart from the other wifisafety_ fields near 2131757725.
     */
    public static final int wifisafety_txt_newwifi_scan = 2131757494;
    public static final int time_never = 2131757495;
    public static final int time_yesterday = 2131757496;
    public static final int tip_auto_renew = 2131757497;
    public static final int tip_compress = 2131757498;
    public static final int tip_compress_failed = 2131757499;
    public static final int tip_fingerprint_unlock = 2131757500;
    public static final int tip_fingerprint_unlock_failed_pattern = 2131757501;
    public static final int tip_fingerprint_unlock_failed_pin = 2131757502;
    public static final int tip_initialize_failed = 2131757503;
    public static final int tip_no_camera = 2131757504;
    public static final int tip_not_lock_app = 2131757505;
    public static final int tip_permission_camera = 2131757506;
    public static final int tip_permission_camera_storage = 2131757507;
    public static final int tip_permission_storage = 2131757508;
    public static final int tip_rewarded_fail = 2131757509;
    public static final int tip_rewarded_gained = 2131757510;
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
    /**
     * tt_request_pb_error is 2131757622 and this field is 2131757626; the values between are not
     * among these fields.
     */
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
     * The update_txt_ fields take 2131757682 to 2131757686 one after another. The numbers in their
     * names are part of the names only and do not appear in their values.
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
    public static final int wifi_safety_nofity_enabled = 2131757724;
    public static final int wifisafety_txt_ignore_list_content = 2131757725;
    public static final int wifisafety_txt_ignore_list_content_danger = 2131757726;
    public static final int wifisafety_txt_ignore_list_title = 2131757727;
    /**
     * 2131756540 is 2131755008 plus 1532, or 0x7f1005fc, far below its wifisafety_ neighbours at
     * 2131757725 and 2131757728. Changing it to sit in their range would point the name at a
     * different entry.
     */
    public static final int wifisafety_txt_newwifi = 2131756540;
    public static final int wifisafety_txt_protecting = 2131757728;
    /**
     * This is the highest value in the class, 2131755008 plus 2721, or 0x7f100aa1, still below
     * Integer.MAX_VALUE (2147483647), so it stays a positive int.
     */
    public static final int yes_i_agree = 2131757729;

    static {
        // The static initializer runs once, when the class is first initialized, and the JVM holds
        // a lock so other threads see the assigned values. Java requires each blank final above to
        // be assigned exactly once here; a missing or repeated assignment is a compile error.
        // These values fit among the literal ones. For example, Photooptimization_Select_All
        // receives 2131755876, one below Photooptimization_Select_Preview at 2131755877.
        DataMonitoring_NoneContent = 2131755328;
        GameAcceleration_ShortCut_No = 2131755422;
        GameAcceleration_ShortCut_Ok = 2131755423;
        Photooptimization_Select_All = 2131755876;
        // The PrivateBrowser_ values are not consecutive: 2131755971, 2131755976, 2131755979,
        // 2131755981 and 2131755982. Each field must keep its own value, not one computed from
        // another.
        PrivateBrowser_Home_More_Mark = 2131755971;
        PrivateBrowser_Home_More_Setting = 2131755976;
        PrivateBrowser_Home_Title = 2131755979;
        PrivateBrowser_PrivacyMark = 2131755981;
        PrivateBrowser_PrivacyMark_edit = 2131755982;
        // The Traceless_ fields start at 2131756307, above the PowerSaving_ block that ends at
        // 2131755965 and below the hex run that begins at 2131756993.
        Traceless_addbookbar_fail = 2131756307;
        Traceless_addbookbar_success = 2131756308;
        Traceless_cache_0 = 2131756309;
        // Traceless_cache_180 (2131756310) comes before Traceless_cache_30 (2131756311), because
        // "180" sorts before "30" as text. Traceless_cache_60 then takes 2131756313, and
        // 2131756312 is skipped. A number in these names gives no rule for their values.
        Traceless_cache_180 = 2131756310;
        Traceless_cache_30 = 2131756311;
        Traceless_cache_60 = 2131756313;
        Traceless_cancel_all = 2131756315;
        Traceless_cancelbookbar = 2131756316;
        Traceless_cancelbookbar_fail = 2131756317;
        Traceless_cancelbookbar_success = 2131756318;
        // The sequence skips from Traceless_cancelbookbar_success at 2131756318 to 2131756321.
        Traceless_online_ing = 2131756321;
    }
}
