/*
 * Maps string resource names to int IDs through public static final int fields in one final class
 * that has no methods and no instance state. Every value shown has the upper bytes 0x7f10, so in
 * the platform's 0xPPTTEEEE resource ID layout they all share package byte 0x7f and type byte
 * 0x10. Only the low 16 bits, the entry index, tell one string from another. The fields are
 * constant expressions, so Java copies each value into any class that reads it when that class is
 * compiled, and a changed value reaches a caller only after the caller is compiled again.
 * Declaration order and value order differ in places, so no meaning should be drawn from where a
 * field is declared.
 */
package com.cylerix.android.keepsafe;

/**
 * Final integer resource identifiers for string resources.
 */
public final class R$string {

    /**
     * The decimal value is 2131757385: 0x7f100000 is 2131755008, and entry 0x0949 adds 2377. The
     * top byte 0x7f is below 0x80, so the int stays positive and under Integer.MAX_VALUE. By value
     * this field sits between save_pic_empty_title_desc (0x7f100948) and
     * save_video_empty_title_desc (0x7f10094a) further down, not next to the fields declared
     * around it.
     */
    public static final int save_success = 0x7f100949;

    /**
     * At 0x7f100aa1, entry 2721, this is the largest value in the class, one above
     * wifisafety_txt_protecting (0x7f100aa0). The smallest is wifisafety_txt_newwifi at
     * 0x7f1005fc, so the values shown span entries 1532 to 2721.
     */
    public static final int yes_i_agree = 0x7f100aa1;

    /**
     * By value it falls between safety_txt_scanning (0x7f100936) and safety_txt_slogan
     * (0x7f100938), the place its name takes in character order, since 'n' sorts below 'r' and 'c'
     * below 'l'. It is still declared here at the top.
     */
    public static final int safety_txt_scanrisk = 0x7f100937;

    /**
     * This field and weak_password_tip fill 0x7f100a8a and 0x7f100a8b. That links
     * virus_pop_subtitle (0x7f100a89) to whitelist_Cache (0x7f100a8c), so four consecutive entries
     * belong to fields declared far apart.
     */
    public static final int watermark_label_prefix = 0x7f100a8a;

    public static final int weak_password_tip = 0x7f100a8b;

    /**
     * The value 0x7f100988 lies between snapshot_hint_open (0x7f100987) and
     * snapshot_hint_open_desc (0x7f100989), so the snapshot_ fields do not form one unbroken block
     * of values.
     */
    public static final int wifi_connected = 0x7f100988;

    /**
     * This field and the four after it hold the five consecutive values 0x7f100a9c to 0x7f100aa0,
     * directly after whitelist_Title (0x7f100a9b) at the end of the class.
     */
    public static final int wifi_safety_nofity_enabled = 0x7f100a9c;

    public static final int wifisafety_txt_ignore_list_content = 0x7f100a9d;

    public static final int wifisafety_txt_ignore_list_content_danger = 0x7f100a9e;

    public static final int wifisafety_txt_ignore_list_title = 0x7f100a9f;

    /**
     * At 0x7f1005fc, entry 1532, this is the smallest value in the class, 732 entries below
     * safety_txt_risk, the next smallest. Its sibling on the following line,
     * wifisafety_txt_newwifi_scan, is 0x7f1009b6, which lies between text_yearly and time_never.
     */
    public static final int wifisafety_txt_newwifi = 0x7f1005fc;

    public static final int wifisafety_txt_newwifi_scan = 0x7f1009b6;

    public static final int wifisafety_txt_protecting = 0x7f100aa0;

    /**
     * These three take 0x7f100945 to 0x7f100947, and the three save_ fields further down continue
     * with 0x948 to 0x94a. The six are consecutive in the character order of their names: save_b,
     * save_p, save_s, save_v.
     */
    public static final int save_box_delete = 0x7f100945;

    public static final int save_box_remove = 0x7f100946;

    public static final int save_box_send = 0x7f100947;

    /**
     * It is declared next to safety_txt_rootrisk but sits 79 entries below it (0x08d8 is 2264,
     * 0x0927 is 2343), so neighbouring fields cannot be assumed to differ by one.
     */
    public static final int safety_txt_risk = 0x7f1008d8;

    public static final int safety_txt_rootrisk = 0x7f100927;

    public static final int safety_txt_rootrisk2 = 0x7f100928;

    public static final int safety_txt_rootrisk3 = 0x7f100929;

    public static final int safety_txt_scancompleted = 0x7f10092a;

    public static final int safety_txt_scanfiles = 0x7f10092b;

    public static final int safety_txt_scanned = 0x7f10092c;

    /**
     * Names compare character by character, so safety_txt_scanned10 and safety_txt_scanned11
     * (0x92d, 0x92e) come before safety_txt_scanned2 (0x92f), because the '1' after "scanned"
     * sorts below '2'. The number in a name therefore does not give its offset from
     * safety_txt_scanned.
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

    public static final int safety_txt_slogan = 0x7f100938;

    public static final int safety_txt_somerisk = 0x7f100939;

    public static final int safety_txt_somerisk2 = 0x7f10093a;

    public static final int safety_txt_speedup_authorityenable = 0x7f10093b;

    public static final int safety_txt_speedup_normal = 0x7f10093c;

    public static final int safety_txt_speedup_premium = 0x7f10093d;

    /**
     * The capital D (0x44) sorts below the lowercase s (0x73). That is why safety_txt_virusDetect
     * at 0x93e precedes safety_txt_virusscanengine at 0x941, in declaration and in value alike.
     */
    public static final int safety_txt_virusDetect = 0x7f10093e;

    public static final int safety_txt_virusDetect2 = 0x7f10093f;

    public static final int safety_txt_virusDetect3 = 0x7f100940;

    public static final int safety_txt_virusscanengine = 0x7f100941;

    public static final int safety_txt_virusthreat = 0x7f100942;

    public static final int safety_txt_vulnerablities = 0x7f100943;

    /**
     * This ends the safety_txt_ run at 0x7f100944. The next value, 0x7f100945, is save_box_delete
     * near the top of the class.
     */
    public static final int safety_txt_xday = 0x7f100944;

    public static final int save_pic_empty_title_desc = 0x7f100948;

    public static final int save_video_empty_title_desc = 0x7f10094a;

    public static final int scanqrcode_txt_1 = 0x7f10094b;

    /**
     * The ordering matches the safety_txt_scanned fields. scanqrcode_txt_1 is 0x94b, then 10
     * through 19 take 0x94c to 0x955. scanqrcode_txt_2 follows only at 0x956, and 2 through 9 end
     * at 0x95d.
     */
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

    public static final int secretalbum_txt_des1 = 0x7f100961;

    public static final int secretalbum_txt_des2 = 0x7f100962;

    public static final int secretalbum_txt_des3 = 0x7f100963;

    public static final int secretalbum_txt_des4 = 0x7f100964;

    public static final int secretalbum_txt_des5 = 0x7f100965;

    public static final int secretalbum_txt_des6 = 0x7f100966;

    /**
     * "select" sorts before "select_all" because it is a prefix of it, and "select_all" sorts
     * before "selected" because '_' is 0x5F and 'e' is 0x65. The three take 0x967, 0x968 and 0x969
     * in that order.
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

    public static final int setting_lock_left_app = 0x7f100972;

    public static final int setting_lock_one_min = 0x7f100973;

    public static final int setting_lock_screen_off = 0x7f100974;

    public static final int setting_lock_thirty_sec = 0x7f100975;

    /**
     * The capital C (0x43) of _Content sorts below the t of _title, which gives 0x976 and 0x977.
     * The wifi pair two lines down repeats this with 0x978 and 0x979.
     */
    public static final int setting_nofity_battery_Content = 0x7f100976;

    public static final int setting_nofity_battery_title = 0x7f100977;

    public static final int setting_nofity_wifi_Content = 0x7f100978;

    public static final int setting_nofity_wifi_title = 0x7f100979;

    public static final int setting_txt_removead = 0x7f10097a;

    public static final int setup_hide_trail = 0x7f10097b;

    public static final int setup_note_off = 0x7f10097c;

    public static final int setup_note_on = 0x7f10097d;

    public static final int sidebar_recommend_Keeplock_description = 0x7f10097e;

    public static final int sidebar_recommend_Keeplock_title = 0x7f10097f;

    public static final int skip_ad = 0x7f100980;

    public static final int skip_save_email_tip_desc = 0x7f100981;

    public static final int snackbar_button = 0x7f100982;

    public static final int snackbar_permission_desc = 0x7f100983;

    public static final int snackbar_permission_need = 0x7f100984;

    public static final int snapshot_clear = 0x7f100985;

    public static final int snapshot_desc = 0x7f100986;

    public static final int snapshot_hint_open = 0x7f100987;

    /**
     * The value skips from 0x987 on the line above to 0x989. The value between them belongs to
     * wifi_connected near the top of the class.
     */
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

    /**
     * Like every field here, this is a compile-time constant, so it can serve as a case label in a
     * switch over an int resource ID. A static field without final could not be used that way.
     */
    public static final int star_4_8 = 0x7f100996;

    public static final int status_bar_notification_info_overflow = 0x7f100997;

    public static final int subscribe_freeusecontent1 = 0x7f100998;

    public static final int subscribe_freeusecontent2 = 0x7f100999;

    public static final int switch_digital_password = 0x7f10099a;

    public static final int switch_fingerprint = 0x7f10099b;

    public static final int switch_gesture_password = 0x7f10099c;

    /**
     * The digit 6 sorts below every letter, so text_6_months opens the text_ run. That run has 25
     * fields with the consecutive values 0x7f10099d to 0x7f1009b5.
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
     * By value this follows wifisafety_txt_newwifi_scan (0x7f1009b6), so the time_ fields continue
     * a sequence that starts at a field declared near the top.
     */
    public static final int time_never = 0x7f1009b7;

    public static final int time_yesterday = 0x7f1009b8;

    public static final int tip_auto_renew = 0x7f1009b9;

    public static final int tip_compress = 0x7f1009ba;

    public static final int tip_compress_failed = 0x7f1009bb;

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
     * This begins the tt_ run at 0x7f1009db; digits sort before letters, so tt_00_00 comes first.
     * The run ends with tt_will_play at 0x7f100a68, and unlock continues at 0x7f100a69.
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
     * tt_request_pb_error on the line above is 0x7f100a36, while this field is 0x7f100a3a. These
     * adjacent fields are four apart, not one, so no field's ID should be computed by adding to
     * another's.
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
     * "bytesize" is a prefix of "bytesize_M", which is a prefix of "bytesize_MB", so the three
     * sort in that order and take 0xa5c, 0xa5d and 0xa5e.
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

    /**
     * unlock (0xa69) is a prefix of the six unlock_ fields after it, so it comes first. The run
     * goes up to unlock_screen_off_toast at 0xa6f, and unselect_all follows at 0xa70.
     */
    public static final int unlock = 0x7f100a69;

    public static final int unlock_app_off_half_minut_toast = 0x7f100a6a;

    public static final int unlock_app_off_one_minut_toast = 0x7f100a6b;

    public static final int unlock_app_off_toast = 0x7f100a6c;

    public static final int unlock_enter_psw = 0x7f100a6d;

    public static final int unlock_gesture_tip = 0x7f100a6e;

    public static final int unlock_screen_off_toast = 0x7f100a6f;

    public static final int unselect_all = 0x7f100a70;

    public static final int update_loading = 0x7f100a71;

    /**
     * The digits in these five names sort as text, and 150, 170, 180, 220 and 230 map to 0xa72
     * through 0xa76 in name order. The entry index cannot be worked out from the number in a name.
     */
    public static final int update_txt_150 = 0x7f100a72;

    public static final int update_txt_170 = 0x7f100a73;

    public static final int update_txt_180 = 0x7f100a74;

    public static final int update_txt_220 = 0x7f100a75;

    public static final int update_txt_230 = 0x7f100a76;

    public static final int used_internal_memory = 0x7f100a77;

    /**
     * video (0xa78) sorts before the vip_ fields because 'd' is below 'p'. The vip_ fields then
     * run from 0xa79 to 0xa86, and virus_pop_app_suggest_txt continues at 0xa87.
     */
    public static final int video = 0x7f100a78;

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

    /**
     * The whitelist_ suffixes begin with capital letters. whitelist_Cancel (0xa8d) precedes
     * whitelist_CancelRemove (0xa8e), and whitelist_Enter precedes whitelist_Entered, because a
     * name that is a prefix of another sorts first.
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

    /**
     * This field is declared last but is not the largest value. After 0x7f100a9b come the wifi_
     * and wifisafety_ fields from the top of the class, up to yes_i_agree at 0x7f100aa1.
     */
    public static final int whitelist_Title = 0x7f100a9b;
}
