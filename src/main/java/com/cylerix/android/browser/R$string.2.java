package com.cylerix.android.browser;

/**
 * Each constant is a resource identifier for a string, packed as a package byte, a type byte and a
 * 16-bit entry index. For example, 0x7f1007c1 splits into package 0x7f, type 0x10 and entry
 * 0x07c1, which is 1985. Every field here uses type byte 0x10, so they all point into the same
 * resource type. The values only match the resource table built alongside this class, and
 * regenerating it can renumber them. Resolve strings through these fields rather than storing raw
 * numbers across builds. These are static final int compile-time constants, so javac copies the
 * number into every class that reads them. A class compiled against an older copy keeps the older
 * number until it is recompiled.
 */
public final class R$string {

    /**
     * Fields are ordered by name as plain strings, so a two-digit suffix sorts before a one-digit
     * one. intruder_snaps_16 is 0x7f1007c1, ahead of intruder_snaps_2 at 0x7f1007c3 and
     * intruder_snaps_3 at 0x7f1007c4. A numbered series cannot be reached by adding the suffix to
     * the first field's value.
     */
    public static final int intruder_snaps_16 = 0x7f1007c1;
    public static final int intruder_snaps_17 = 0x7f1007c2;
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
     * The numbering jumps from 0x7f1007cd to 0x7f1007d0. 0x7f1007ce and 0x7f1007cf have no field
     * in this class, so looping over a numeric range of identifiers would pass through values this
     * class does not name.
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

    public static final int mSplashData_setAdClickText = 0x7f1007e8;
    public static final int mSplashData_setAppInfo = 0x7f1007e9;
    public static final int mSplashData_setCountDownText = 0x7f1007ea;
    public static final int mSplashData_setLogoImage = 0x7f1007eb;
    public static final int mSplashData_setLogoText = 0x7f1007ec;
    public static final int mSplashData_setNoticeImage = 0x7f1007ed;

    public static final int mail_invader_photos_hint = 0x7f1007ee;
    public static final int mail_invader_photos_title = 0x7f1007ef;
    /**
     * This block starts at 0x7f100804, right after 0x7f1007ef on the line above. Neighbouring
     * names can be far apart numerically, so position in the class says nothing about the value.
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
     * The value steps from 0x7f100837 to 0x7f100839, so even a run of fields with one prefix is
     * not guaranteed to be contiguous.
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
     * After month_abbr at 0x7f100853 this field is 0x7f100856. 0x7f100854 and 0x7f100855 belong to
     * the two pop_open_* fields further down. Numeric order and name order diverge, so sorting by
     * value will not reproduce this listing.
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
     * These two values sit numerically between the mtrl_picker_text_input month and year fields,
     * not next to their alphabetical neighbours at 0x7f10089f and 0x7f1008a0.
     */
    public static final int pop_open_charge_notify_content = 0x7f100854;
    public static final int pop_open_wifi_notify_content = 0x7f100855;
    public static final int pretend_content = 0x7f1008a0;
    public static final int progress_text_delete_pic = 0x7f1008a1;
    public static final int progress_text_pic = 0x7f1008a2;
    public static final int progress_text_unlock_pic = 0x7f1008a3;

    public static final int pwned_accounts = 0x7f1008a5;
    /**
     * Same string ordering as the intruder_snaps series. pwned_txt_1 is 0x7f1008a6 and
     * pwned_txt_10 is 0x7f1008a7, while pwned_txt_2 is 0x7f1008b1.
     */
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
     * The series skips here: pwned_txt_4 is 0x7f1008b4 and pwned_txt_5 is 0x7f1008b7. 0x7f1008b5
     * and 0x7f1008b6 are the two safety_txt_detectnewap fields, and 0x7f1008b9 and 0x7f1008ba are
     * the two safety_txt_download fields.
     */
    public static final int pwned_txt_5 = 0x7f1008b7;
    public static final int pwned_txt_6 = 0x7f1008b8;
    public static final int pwned_txt_7 = 0x7f1008bb;
    public static final int pwned_txt_8 = 0x7f1008bc;
    public static final int pwned_txt_9 = 0x7f1008bd;
    public static final int pwned_websites = 0x7f1008be;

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
    public static final int safelevel_txt_title = 0x7f1008d9;
    public static final int safety_title_appautoscan = 0x7f1008da;
    public static final int safety_title_filesautoscan = 0x7f1008db;
    /**
     * Resource names are case-sensitive. Names with an uppercase letter after the prefix sort
     * ahead of lowercase ones, because uppercase letters come first in character order. That is
     * why the Authorityrisk, Battery, Notification, Threatsfiles and Virusscan fields all precede
     * safety_txt_addressed.
     */
    public static final int safety_txt_Authorityrisk1 = 0x7f1008dc;
    public static final int safety_txt_Authorityrisk2 = 0x7f1008dd;
    public static final int safety_txt_Authorityrisk3 = 0x7f1008de;
    public static final int safety_txt_Authorityrisk4 = 0x7f1008df;
    public static final int safety_txt_Authorityrisk5 = 0x7f1008e0;
    public static final int safety_txt_Authorityrisk6 = 0x7f1008e1;
    public static final int safety_txt_Authorityrisk7 = 0x7f1008e2;
    public static final int safety_txt_Authorityrisk8 = 0x7f1008e3;
    public static final int safety_txt_Authorityrisk9 = 0x7f1008e4;
    /**
     * Same rule within one word: BatteryRemain comes before Batteryfilled because 'R' sorts before
     * 'f'.
     */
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
     * This value, 0x7f100580 (entry 1408), is far below its neighbours, which are in the
     * 0x7f1008xx range. Code that checks whether an identifier falls inside this block's numeric
     * span would wrongly reject it.
     */
    public static final int safety_txt_Notification = 0x7f100580;
    public static final int safety_txt_Threatsfiles = 0x7f1008f0;
    /**
     * 0x7f10089c sits numerically just before please_open_camera_permission at 0x7f10089d, not
     * near the other safety_txt values.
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
    /**
     * These two values, 0x7f1008b5 and 0x7f1008b6, fall inside the pwned_txt numbering rather than
     * among the surrounding safety_txt fields at 0x7f1009xx.
     */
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
    /**
     * safety_txt_norisk is 0x7f1008c0, between recent_delete and recycle_bin_header numerically.
     * safety_txt_risk at 0x7f1008d8 is likewise out of step with its alphabetical neighbours.
     */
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
     * String ordering again puts scanned10 (0x7f10092d) and scanned11 (0x7f10092e) before scanned2
     * (0x7f10092f). The numbered variants cannot be computed from the plain safety_txt_scanned
     * value at 0x7f10092c by adding the suffix.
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
     * scanqrcode_txt_10 directly follows scanqrcode_txt_1 at 0x7f10094c for the same name-ordering
     * reason, not because it is the second entry of a series.
     */
    public static final int scanqrcode_txt_10 = 0x7f10094c;

}
