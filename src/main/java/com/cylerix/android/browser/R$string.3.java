package com.cylerix.android.browser;

// Resource-id constants for strings. Some of the ids are not set inline but assigned
// in the static block at the end of the class.
public final class R$string {

    /**
     * These twenty fields have no initializer, so they are not constant variables. Other classes
     * read them at run time instead of copying the value in, and the first such read triggers
     * initialization of this class. They cannot serve as switch case labels or annotation values.
     * Each must be assigned exactly once in the static block below; leaving one out or assigning
     * it twice is a compile error.
     */
    public static final int DataMonitoring_NoneContent;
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
    public static final int Traceless_online_ing;
    /**
     * From here on every field has a constant initializer, so javac copies the value into each
     * class that uses it. Changing a number here does not reach callers that are already compiled
     * until they are rebuilt, and reading one of these never initializes this class. Ids follow
     * the 0xPPTTEEEE layout, for example 2131757389 = 0x7F10094D: package byte 0x7F, type byte
     * 0x10, entry 0x094D. Every value in this class shares the 0x7F10 prefix, so only the low 16
     * bits tell entries apart.
     */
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
     * Ids follow the string order of the names, not the numeric suffix. scanqrcode_txt_19 is
     * 2131757397 and scanqrcode_txt_2 is 2131757398, because "19" sorts before "2". Do not derive
     * one of these ids from another by adding the suffix.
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
     * This id, 2131757448, falls between snapshot_hint_open (…447) and snapshot_hint_open_desc
     * (…449), so numeric order here does not match the order of names in the file. Nothing should
     * find an id by its position or by sorting names.
     */
    public static final int wifi_connected = 2131757448;
    public static final int snapshot_hint_open_desc = 2131757449;
    public static final int snapshot_open_desc = 2131757450;
    public static final int snapshot_popup_subtitle = 2131757451;
    public static final int snapshot_popup_title = 2131757452;
    public static final int snapshot_setting = 2131757453;
    public static final int snapshot_setting_input_wrong_count = 2131757454;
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
     * The same holds here. 2131757494 sits inside the text_/time_ run of values although the name
     * sorts much later.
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
     * The value jumps from 2131757622 to 2131757626, so entries …623 to …625 have no field in this
     * class. Ids are not contiguous, and an id must not be computed as an offset from a neighbour.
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
     * 2131756540 is 0x7F1005FC, far below the surrounding 0x7F100A9F and 0x7F100AA0. The file is
     * therefore sorted neither strictly by name nor strictly by value, and each field must be read
     * by name.
     */
    public static final int wifisafety_txt_newwifi = 2131756540;
    public static final int wifisafety_txt_protecting = 2131757728;
    public static final int yes_i_agree = 2131757729;

    static {
        // No assignment reads another field, so the order of these lines does not matter. Each
        // value still carries the 0x7F10 prefix, for example 2131755328 = 0x7F100140, and every id
        // assigned here is lower than the inline ones above.
        DataMonitoring_NoneContent = 2131755328;
        GameAcceleration_ShortCut_No = 2131755422;
        GameAcceleration_ShortCut_Ok = 2131755423;
        Photooptimization_Select_All = 2131755876;
        PrivateBrowser_Home_More_Mark = 2131755971;
        PrivateBrowser_Home_More_Setting = 2131755976;
        PrivateBrowser_Home_Title = 2131755979;
        PrivateBrowser_PrivacyMark = 2131755981;
        PrivateBrowser_PrivacyMark_edit = 2131755982;
        Traceless_addbookbar_fail = 2131756307;
        Traceless_addbookbar_success = 2131756308;
        // The Traceless_cache_ ids ascend as 0, 180, 30, 60 (…309, …310, …311, …313), which is
        // string order of the suffixes, not their numeric order. …312 has no field here, so these
        // four are not a contiguous range either.
        Traceless_cache_0 = 2131756309;
        Traceless_cache_180 = 2131756310;
        Traceless_cache_30 = 2131756311;
        Traceless_cache_60 = 2131756313;
        // The values skip again, from …313 to …315 and later from …318 to …321. Code that steps
        // from one Traceless_ id to the next by adding 1 would land on ids that no field in this
        // class names.
        Traceless_cancel_all = 2131756315;
        Traceless_cancelbookbar = 2131756316;
        Traceless_cancelbookbar_fail = 2131756317;
        Traceless_cancelbookbar_success = 2131756318;
        Traceless_online_ing = 2131756321;
    }
}
