package com.cylerix.android.battery;

/**
 * Holds the int resource IDs of string resources, one static field per resource name, for calls
 * such as Context.getString or TextView.setText. The Android resource compiler assigns the
 * numbers, and they must match the resource table packaged with the app. Editing a value by hand
 * makes a lookup return some other string, or throw Resources.NotFoundException when no entry has
 * that ID. Every field is static final with a constant initializer, so Java inlines its value into
 * each class that reads it at compile time. A changed ID therefore reaches only callers that are
 * recompiled against it. Field names must equal the resource keys exactly, spelling included,
 * because the compiler derives each field from its key.
 */
public final class R$string {
    public static final int BatteryProtection_Change = 2131755074;

    public static final int BatteryProtection_Change1 = 2131755075;

    public static final int BatteryProtection_Consume = 2131755076;

    /**
     * The IDs are not a dense run that follows the field order. BatteryProtection_Consume is
     * 2131755076, but this next field is 2131755081, five higher. No code should derive one ID
     * from another by adding an offset.
     */
    public static final int BatteryProtection_Consume_Charge_Scope = 2131755081;

    public static final int BatteryProtection_Consume_Estimated_Capacity = 2131755084;

    public static final int BatteryProtection_Consume_HistoryRecord_Title = 2131755086;

    public static final int BatteryProtection_Consume_RecentRecord_Title = 2131755089;

    public static final int BatteryProtection_Consume_Recharge_Quantity = 2131755090;

    public static final int BatteryProtection_First = 2131755093;

    public static final int BatteryProtection_Home_Icon_Mode = 2131755103;

    public static final int BatteryProtection_Home_Remaining_Time = 2131755105;

    public static final int BatteryProtection_Mode_Detail_Apply_On_LowBattry = 2131755113;

    public static final int BatteryProtection_Mode_Detail_Auto_Sync = 2131755115;

    public static final int BatteryProtection_Mode_Detail_BT = 2131755117;

    public static final int BatteryProtection_Mode_Detail_Brightness = 2131755118;

    public static final int BatteryProtection_Mode_Detail_Brightness_Value = 2131755119;

    public static final int BatteryProtection_Mode_Detail_Brightness_auto = 2131755120;

    public static final int BatteryProtection_Mode_Detail_Brightness_humen = 2131755121;

    public static final int BatteryProtection_Mode_Detail_Close = 2131755122;

    public static final int BatteryProtection_Mode_Detail_Mute = 2131755123;

    public static final int BatteryProtection_Mode_Detail_NotOpened = 2131755124;

    public static final int BatteryProtection_Mode_Detail_Not_Changed = 2131755125;

    public static final int BatteryProtection_Mode_Detail_Open = 2131755126;

    public static final int BatteryProtection_Mode_Detail_Opened = 2131755127;

    public static final int BatteryProtection_Mode_Detail_Sleep = 2131755128;

    public static final int BatteryProtection_Mode_Detail_Tune_OnTouch = 2131755129;

    public static final int BatteryProtection_Mode_Detail_Vibe = 2131755130;

    public static final int BatteryProtection_Mode_Detail_Vibe_OnTouch = 2131755132;

    public static final int BatteryProtection_Mode_Detail_Wifi = 2131755133;

    public static final int BatteryProtection_Mode_Long_Standby = 2131755134;

    public static final int BatteryProtection_Mode_MyMode = 2131755135;

    public static final int BatteryProtection_Mode_PageTitle = 2131755136;

    public static final int BatteryProtection_Mode_Smart = 2131755137;

    public static final int BatteryProtection_Mode_Switch = 2131755138;

    public static final int BatteryProtection_Mode_SwitchTo = 2131755139;

    public static final int BatteryProtection_Mode_TimingSwitch = 2131755140;

    public static final int BatteryProtection_Mode_detail_Apply_Permissions_text1 = 2131755141;

    public static final int BatteryProtection_Mode_detail_Apply_Permissions_text2 = 2131755142;

    public static final int BatteryProtection_Recharge_Detail_noLastRecharge = 2131755149;

    public static final int BatteryProtection_Recharge_Discharging = 2131755151;

    public static final int BatteryProtection_Setting_Successful = 2131755156;

    public static final int BatteryProtection_TimingSwitch_CloseTime = 2131755159;

    public static final int BatteryProtection_TimingSwitch_OpenTime = 2131755164;

    public static final int Battery_monitor_txt1 = 2131755173;

    /**
     * Battery_txt_Protecting_10 (2131757174) comes before Battery_txt_Protecting_5 (2131757175)
     * because names are ordered as text, not as numbers. A lookup that picks one of the two by
     * numeric suffix must name the field directly.
     */
    public static final int Battery_txt_Protecting_10 = 2131755174;

    public static final int Battery_txt_Protecting_5 = 2131755175;

    public static final int ChargeProtection_31 = 2131755258;

    /**
     * ChargeProtection_Chared (2131755246) is lower than ChargeProtection_31 (2131755258) above
     * it, so sorting by value does not reproduce this field order.
     */
    public static final int ChargeProtection_Chared = 2131755246;

    /**
     * This field is 2131755079, which sits inside the numeric range of the BatteryProtection
     * fields rather than next to the other ChargeProtection values (2131755246 to 2131755282). A
     * shared name prefix says nothing about where an ID falls, so a numeric range check cannot
     * tell one feature's strings from another's.
     */
    public static final int ChargeProtection_Charing = 2131755079;

    public static final int ChargeProtection_Damage = 2131755264;

    public static final int ChargeProtection_Good = 2131755265;

    public static final int ChargeProtection_LastTime = 2131755255;

    public static final int ChargeProtection_Minutes = 2131755268;

    public static final int ChargeProtection_Overheat = 2131755269;

    public static final int ChargeProtection_Overvoltage = 2131755270;

    public static final int ChargeProtection_Temperature = 2131755278;

    public static final int ChargeProtection_Unknow = 2131755281;

    public static final int ChargeProtection_Voltage = 2131755282;

    public static final int PhoneBoost_AccessibilityPermission_Dialoge1 = 2131755815;

    public static final int PhoneBoost_AppUsePermission_Huawei = 2131755825;

    public static final int PhoneBoost_AppUsePermission_MI = 2131755826;

    public static final int PhoneBoost_AppUsePermission_OPPO = 2131755827;

    public static final int PhoneBoost_AppUsePermission_Samsung = 2131755828;

    public static final int PhoneBoost_AppUsePermission_VIVO = 2131755829;

    public static final int PowerSaving_Bed_Mode = 2131755936;

    public static final int PowerSaving_Bed_Mode_Content = 2131755937;

    public static final int PowerSaving_Current_Capacity = 2131755946;

    public static final int PowerSaving_Estimate_Remain_Time = 2131755950;

    /**
     * PowerSaving_Estimate_Remain_Use is 2131755864, 72 below PowerSaving_Bed_Mode (2131755936)
     * and outside the run its neighbours share. Code that walks the PowerSaving values as one
     * contiguous block would miss it.
     */
    public static final int PowerSaving_Estimate_Remain_Use = 2131755864;

    public static final int PowerSaving_My_Mode_Content = 2131755955;

    public static final int PowerSaving_Smart_Mode_Content = 2131755962;

    public static final int PowerSaving_Ultra_Mode_Content = 2131755965;

    /**
     * Time_Seconds (2131756304) and close (2131756752) each stand alone, away from the runs around
     * them. Each must be referenced by name, never found by position.
     */
    public static final int Time_Seconds = 2131756304;

    public static final int close = 2131756752;

    /**
     * The two safety_txt fields are adjacent (2131757311 and 2131757312). Like every pair here,
     * this adjacency comes from the compiler's numbering and may change after a resource rebuild.
     */
    public static final int safety_txt_authorityenable = 2131757311;

    public static final int safety_txt_authorityenabletips = 2131757312;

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

    /**
     * From tt_00_00 (2131757531) through tt_request_pb_error (2131757622), each field here is
     * exactly one higher than the one before. Then tt_reward_feedback (2131757626) skips
     * 2131757623 to 2131757625. Even a run that looks consecutive cannot be iterated by adding 1
     * without hitting IDs this class does not name.
     */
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
     * This value is four above tt_request_pb_error (2131757622), not one. The three IDs between
     * them belong to no field in this class, so they must not be looked up through it.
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
     * The update_txt fields carry numbers in their names (150, 170, 180, 220, 230), but their IDs
     * are simply consecutive from 2131757682 to 2131757686. The suffix has no arithmetic link to
     * the value.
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

    /**
     * wifi_connected is 2131757448, below every whitelist value above it (2131757708 to
     * 2131757723) and below its wifi neighbours. Alphabetical position in this file gives no bound
     * on a value.
     */
    public static final int wifi_connected = 2131757448;

    public static final int wifi_safety_nofity_enabled = 2131757724;

    public static final int wifisafety_txt_ignore_list_content = 2131757725;

    public static final int wifisafety_txt_ignore_list_content_danger = 2131757726;

    public static final int wifisafety_txt_ignore_list_title = 2131757727;

    /**
     * wifisafety_txt_newwifi is 2131756540, 1185 below wifisafety_txt_ignore_list_content
     * (2131757725). wifisafety_txt_newwifi_scan just below is 2131757494. Two strings with nearly
     * the same name can lie far apart, so neither ID can be derived from the other.
     */
    public static final int wifisafety_txt_newwifi = 2131756540;

    public static final int wifisafety_txt_newwifi_scan = 2131757494;

    public static final int wifisafety_txt_protecting = 2131757728;

    public static final int yes_i_agree = 2131757729;
}
