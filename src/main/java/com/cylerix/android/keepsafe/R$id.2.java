package com.cylerix.android.keepsafe;

/**
 * Holds the integer ids of id resources in the 0xPPTTEEEE form. The top byte 0x7f is the package
 * byte of the application, and 0x0a is the type byte shared by every value here. The low 16 bits
 * are the entry index. The values must match the compiled resource table, because ids are looked
 * up by comparing against these numbers. Each initialised field is a compile-time constant, so
 * javac copies its value into every class that reads it. Changing a value here does not reach
 * classes compiled earlier, so both sides must be rebuilt together.
 */
public final class R$id {
    public static final int layout_bgPop;
    /**
     * Fields are ordered by name, not by value, so an entry index cannot be worked out from a
     * neighbour. For example, 0x7f0a0437 here is followed by 0x7f0a0438, but runs like this break
     * in several places below.
     */
    public static final int layout_bottom = 0x7f0a0437;
    public static final int layout_btn_step1 = 0x7f0a0438;
    public static final int layout_btn_step2 = 0x7f0a0439;
    public static final int layout_charge = 0x7f0a043a;
    public static final int layout_charge_dark = 0x7f0a043b;
    public static final int layout_charge_light = 0x7f0a043c;
    public static final int layout_charging_monitoring = 0x7f0a043d;
    public static final int layout_click_guide = 0x7f0a043e;
    public static final int layout_content = 0x7f0a043f;
    public static final int layout_content_off = 0x7f0a0440;
    public static final int layout_content_on = 0x7f0a0441;
    public static final int layout_danger;
    public static final int layout_dialog = 0x7f0a0443;
    public static final int layout_dns;
    public static final int layout_empty = 0x7f0a0445;
    public static final int layout_enable;
    public static final int layout_end_page = 0x7f0a0447;
    public static final int layout_fake;
    public static final int layout_file = 0x7f0a0449;
    public static final int layout_floatBall;
    public static final int layout_func = 0x7f0a044b;
    public static final int layout_icon = 0x7f0a044c;
    public static final int layout_image = 0x7f0a044d;
    public static final int layout_image_list = 0x7f0a044e;
    public static final int layout_info = 0x7f0a044f;
    public static final int layout_item = 0x7f0a0450;
    public static final int layout_item_0 = 0x7f0a0451;
    public static final int layout_language;
    public static final int layout_loading = 0x7f0a0453;
    public static final int layout_main;
    public static final int layout_more_main;
    public static final int layout_name = 0x7f0a0456;
    public static final int layout_near;
    public static final int layout_no_longer_remind = 0x7f0a0458;
    public static final int layout_notification_manage;
    public static final int layout_num = 0x7f0a045a;
    public static final int layout_permission_auto_start = 0x7f0a045b;
    public static final int layout_permission_storage = 0x7f0a045c;
    public static final int layout_playable_loading = 0x7f0a045d;
    public static final int layout_psw;
    public static final int layout_r = 0x7f0a045f;
    public static final int layout_remind = 0x7f0a0460;
    public static final int layout_remind_bottom = 0x7f0a0461;
    public static final int layout_result;
    public static final int layout_reward = 0x7f0a0463;
    public static final int layout_right = 0x7f0a0464;
    public static final int layout_safe;
    public static final int layout_scan_title = 0x7f0a0466;
    public static final int layout_select;
    public static final int layout_speed_test;
    public static final int layout_start = 0x7f0a0469;
    public static final int layout_step1 = 0x7f0a046a;
    public static final int layout_step2 = 0x7f0a046b;
    public static final int layout_top = 0x7f0a046c;
    public static final int layout_top_info = 0x7f0a046d;
    public static final int layout_update = 0x7f0a046e;
    public static final int layout_update_VIP;
    public static final int layout_usage;
    public static final int layout_useless_app_list = 0x7f0a0471;
    public static final int layout_using = 0x7f0a0472;
    public static final int layout_video = 0x7f0a0473;
    public static final int layout_video_list = 0x7f0a0474;
    public static final int layout_view;
    public static final int layout_vip_false;
    public static final int layout_vip_true;
    public static final int layout_voice = 0x7f0a0478;
    public static final int layout_wifi_device;
    public static final int learn_more_button = 0x7f0a047a;
    public static final int left = 0x7f0a047b;
    public static final int leftBottom = 0x7f0a047c;
    public static final int leftToRight = 0x7f0a047d;
    public static final int leftTop = 0x7f0a047e;
    public static final int legacy = 0x7f0a047f;
    public static final int light = 0x7f0a0480;
    /**
     * This sorts by name between light (0x0480) and line1 (0x0481), yet its entry 0x04af is 47
     * (0x2f) above light. Its position in this list says nothing about its value.
     */
    public static final int line = 0x7f0a04af;
    public static final int line1 = 0x7f0a0481;
    public static final int line2 = 0x7f0a0482;
    public static final int line3 = 0x7f0a0483;
    public static final int linear = 0x7f0a0484;
    public static final int linearLayout = 0x7f0a0485;
    public static final int linearLayout2 = 0x7f0a0486;
    public static final int linear_count_down = 0x7f0a0487;
    public static final int listMode = 0x7f0a0488;
    public static final int listView = 0x7f0a0489;
    public static final int list_header_setting = 0x7f0a048a;
    public static final int list_item = 0x7f0a048b;
    public static final int listview_background_shape = 0x7f0a048c;
    public static final int ll = 0x7f0a048d;
    public static final int llBottom = 0x7f0a048e;
    public static final int ll_0 = 0x7f0a048f;
    public static final int ll_1 = 0x7f0a0490;
    public static final int ll_2 = 0x7f0a0491;
    public static final int ll_3 = 0x7f0a0492;
    public static final int ll_4 = 0x7f0a0493;
    public static final int ll_advanced_features = 0x7f0a0494;
    public static final int ll_app = 0x7f0a0495;
    public static final int ll_app_desc = 0x7f0a0496;
    public static final int ll_app_manager;
    public static final int ll_apps_scanned = 0x7f0a0498;
    public static final int ll_battery;
    public static final int ll_battery_more;
    public static final int ll_battery_status;
    public static final int ll_bom = 0x7f0a049b;
    public static final int ll_browser;
    public static final int ll_browser_main = 0x7f0a049d;
    public static final int ll_btn = 0x7f0a049e;
    public static final int ll_buy;
    public static final int ll_c;
    public static final int ll_camera_check;
    public static final int ll_cb = 0x7f0a04a2;
    public static final int ll_clean;
    public static final int ll_close_devices_content;
    public static final int ll_close_devices_title;
    public static final int ll_container;
    public static final int ll_content = 0x7f0a04a7;
    public static final int ll_count = 0x7f0a04a8;
    /**
     * Entry 0x02b8 is far below its neighbours near 0x04a8, so ids sharing a prefix need not be
     * contiguous.
     */
    public static final int ll_cpu = 0x7f0a02b8;
    public static final int ll_default = 0x7f0a04a9;
    public static final int ll_edt;
    public static final int ll_f;
    public static final int ll_fallback_media = 0x7f0a04ac;
    public static final int ll_files_scanned = 0x7f0a04ad;
    /**
     * 0x04de is the slot skipped between load_more_pb (0x04dd) and load_more_tv (0x04df), even
     * though this field sits elsewhere in name order.
     */
    public static final int ll_flow_monitoring = 0x7f0a04de;
    public static final int ll_full_scan;
    public static final int ll_function_title;
    /**
     * ll_gallery, ll_notification and ll_protection take the consecutive entries 0x01b6, 0x01b7
     * and 0x01b8, although they are not adjacent in this list.
     */
    public static final int ll_gallery = 0x7f0a01b6;
    public static final int ll_game_accelerate;
    public static final int ll_info = 0x7f0a04b3;
    public static final int ll_item_1 = 0x7f0a04b4;
    public static final int ll_item_2 = 0x7f0a04b5;
    public static final int ll_item_3 = 0x7f0a04b7;
    public static final int ll_light = 0x7f0a04b8;
    public static final int ll_low_level = 0x7f0a04b9;
    public static final int ll_main_fragment_top;
    public static final int ll_media = 0x7f0a04bb;
    public static final int ll_native_extra = 0x7f0a04bc;
    public static final int ll_net;
    public static final int ll_notice = 0x7f0a04be;
    public static final int ll_notification = 0x7f0a01b7;
    public static final int ll_over_bom;
    public static final int ll_percent = 0x7f0a04c0;
    public static final int ll_power_save = 0x7f0a04c1;
    public static final int ll_power_save_alert = 0x7f0a04c2;
    public static final int ll_protection = 0x7f0a01b8;
    public static final int ll_score = 0x7f0a04c3;
    /**
     * Entry 0x02c1 lies outside the 0x04xx range of the surrounding ll_ fields.
     */
    public static final int ll_security = 0x7f0a02c1;
    public static final int ll_see_details = 0x7f0a04c5;
    public static final int ll_speed;
    public static final int ll_start_rate = 0x7f0a04c7;
    public static final int ll_switch_recovery = 0x7f0a04c8;
    public static final int ll_tab_guide = 0x7f0a04c9;
    public static final int ll_tap = 0x7f0a04ca;
    public static final int ll_temperature;
    public static final int ll_time_and_speed;
    public static final int ll_time_in = 0x7f0a04cd;
    public static final int ll_time_out = 0x7f0a04ce;
    public static final int ll_time_scanned = 0x7f0a04cf;
    public static final int ll_timing = 0x7f0a04d0;
    public static final int ll_tip = 0x7f0a04d1;
    public static final int ll_title;
    public static final int ll_tool_bar;
    public static final int ll_top;
    /**
     * Entry 0x0322 lies outside the 0x04xx range of the surrounding ll_ fields.
     */
    public static final int ll_txt = 0x7f0a0322;
    public static final int ll_vip_function = 0x7f0a04d5;
    public static final int ll_vip_item;
    public static final int ll_way_of_encryption;
    public static final int ll_wifi;
    public static final int ll_wifi_info = 0x7f0a04d9;
    public static final int load_more_load_end_view = 0x7f0a04da;
    public static final int load_more_load_fail_view = 0x7f0a04db;
    public static final int load_more_loading_view = 0x7f0a04dc;
    public static final int load_more_pb = 0x7f0a04dd;
    public static final int load_more_tv = 0x7f0a04df;
    public static final int loading_progress = 0x7f0a04e0;
    public static final int loading_text = 0x7f0a04e1;
    public static final int lottie_layer_name = 0x7f0a04e2;
    public static final int lottie_view = 0x7f0a04e3;
    public static final int ly_ad = 0x7f0a04e4;
    public static final int ly_capacity = 0x7f0a04e5;
    public static final int ly_content = 0x7f0a04e6;
    /**
     * 0x0513 fills the gap between mbridge_bottom_ration (0x0512) and mbridge_bottom_title_tv
     * (0x0514), not a slot next to the other ly_ fields.
     */
    public static final int ly_info = 0x7f0a0513;
    public static final int ly_note_item = 0x7f0a04e7;
    public static final int ly_note_section = 0x7f0a04e8;
    /**
     * Entry 0x0215 is well below ly_note_section (0x04e8) and ly_splash (0x04e9), which come
     * before and after it by name.
     */
    public static final int ly_notified_view = 0x7f0a0215;
    public static final int ly_splash = 0x7f0a04e9;
    public static final int ly_switch_note;
    public static final int ly_time_picker = 0x7f0a04eb;
    public static final int mScanView;
    public static final int mSvContent = 0x7f0a04ed;
    public static final int mail_invader_photo_desc = 0x7f0a04ee;
    public static final int mail_invader_photos = 0x7f0a04ef;
    public static final int main_container = 0x7f0a04f0;
    public static final int main_fragment_root;
    public static final int masked = 0x7f0a04f2;
    public static final int match_constraint = 0x7f0a04f3;
    public static final int match_parent = 0x7f0a04f4;
    public static final int material_clock_display = 0x7f0a04f5;
    public static final int material_clock_face = 0x7f0a04f6;
    public static final int material_clock_hand = 0x7f0a04f7;
    public static final int material_clock_period_am_button = 0x7f0a04f8;
    public static final int material_clock_period_pm_button = 0x7f0a04f9;
    public static final int material_clock_period_toggle = 0x7f0a04fa;
    public static final int material_hour_text_input = 0x7f0a04fb;
    public static final int material_hour_tv = 0x7f0a04fc;
    public static final int material_label = 0x7f0a04fd;
    public static final int material_minute_text_input = 0x7f0a04fe;
    public static final int material_minute_tv = 0x7f0a04ff;
    public static final int material_textinput_timepicker = 0x7f0a0500;
    public static final int material_timepicker_cancel_button = 0x7f0a0501;
    public static final int material_timepicker_container = 0x7f0a0502;
    public static final int material_timepicker_edit_text = 0x7f0a0503;
    public static final int material_timepicker_mode_button = 0x7f0a0504;
    public static final int material_timepicker_ok_button = 0x7f0a0505;
    public static final int material_timepicker_view = 0x7f0a0506;
    public static final int material_value_index = 0x7f0a0507;
    /**
     * These three take 0x0508 to 0x050a. The next value, 0x050c, skips 0x050b, so even a run of
     * similar names can leave holes in the numbering.
     */
    public static final int mbridgeAttached = 0x7f0a0508;
    public static final int mbridgeClicked = 0x7f0a0509;
    public static final int mbridgeDetached = 0x7f0a050a;
    public static final int mbridge_animation_click_view = 0x7f0a050c;
    public static final int mbridge_bottom_finger_bg = 0x7f0a050d;
    public static final int mbridge_bottom_icon_iv = 0x7f0a050e;
    public static final int mbridge_bottom_item_rl = 0x7f0a050f;
    public static final int mbridge_bottom_iv = 0x7f0a0510;
    public static final int mbridge_bottom_play_bg = 0x7f0a0511;
    public static final int mbridge_bottom_ration = 0x7f0a0512;
    public static final int mbridge_bottom_title_tv = 0x7f0a0514;
    public static final int mbridge_bt_container = 0x7f0a0515;
    public static final int mbridge_bt_container_root = 0x7f0a0516;
    public static final int mbridge_center_view = 0x7f0a0517;
    public static final int mbridge_choice_frl = 0x7f0a0518;
    public static final int mbridge_choice_one_countdown_tv = 0x7f0a0519;
    public static final int mbridge_cta_layout = 0x7f0a051a;
    public static final int mbridge_ec_layout_center = 0x7f0a051c;
    public static final int mbridge_ec_layout_top = 0x7f0a051d;
    public static final int mbridge_full_animation_content = 0x7f0a051e;
    public static final int mbridge_full_animation_player = 0x7f0a051f;
    public static final int mbridge_full_iv_close = 0x7f0a0520;
    public static final int mbridge_full_pb_loading = 0x7f0a0521;
    public static final int mbridge_full_player_parent = 0x7f0a0522;
    public static final int mbridge_full_rl_close = 0x7f0a0523;
    public static final int mbridge_full_rl_playcontainer = 0x7f0a0524;
    public static final int mbridge_full_tv_display_content = 0x7f0a0525;
    public static final int mbridge_full_tv_display_description = 0x7f0a0526;
    public static final int mbridge_full_tv_display_icon = 0x7f0a0527;
    public static final int mbridge_full_tv_display_title = 0x7f0a0528;
    public static final int mbridge_full_tv_feeds_star = 0x7f0a0529;
    public static final int mbridge_full_tv_install = 0x7f0a052a;
    public static final int mbridge_interstitial_pb = 0x7f0a052b;
    public static final int mbridge_iv_adbanner = 0x7f0a052c;
    public static final int mbridge_iv_adbanner_bg = 0x7f0a052d;
    public static final int mbridge_iv_appicon = 0x7f0a052e;
    public static final int mbridge_iv_close = 0x7f0a052f;
    public static final int mbridge_iv_flag = 0x7f0a0530;
    public static final int mbridge_iv_icon = 0x7f0a0531;
    public static final int mbridge_iv_iconbg = 0x7f0a0532;
    public static final int mbridge_iv_link = 0x7f0a0533;
    public static final int mbridge_iv_logo = 0x7f0a0534;
    public static final int mbridge_iv_pause = 0x7f0a0535;
    public static final int mbridge_iv_play = 0x7f0a0536;
    public static final int mbridge_iv_playend_pic = 0x7f0a0537;
    public static final int mbridge_iv_sound = 0x7f0a0538;
    public static final int mbridge_iv_sound_animation = 0x7f0a0539;
    public static final int mbridge_iv_vastclose = 0x7f0a053b;
    public static final int mbridge_iv_vastok = 0x7f0a053c;
    public static final int mbridge_layout_bottomLayout = 0x7f0a053d;
    public static final int mbridge_ll_loading = 0x7f0a053e;
    public static final int mbridge_ll_playerview_container = 0x7f0a053f;
    public static final int mbridge_lv_desc_tv = 0x7f0a0540;
    public static final int mbridge_lv_icon_iv = 0x7f0a0541;
    public static final int mbridge_lv_item_rl = 0x7f0a0542;
    public static final int mbridge_lv_iv = 0x7f0a0543;
    public static final int mbridge_lv_iv_bg = 0x7f0a0544;
    public static final int mbridge_lv_iv_burl = 0x7f0a0545;
    public static final int mbridge_lv_iv_cover = 0x7f0a0546;
    public static final int mbridge_lv_sv_starlevel = 0x7f0a0547;
    public static final int mbridge_lv_title_tv = 0x7f0a0548;
    public static final int mbridge_lv_tv_install = 0x7f0a0549;
    public static final int mbridge_more_offer_ll_item = 0x7f0a054a;
    public static final int mbridge_moreoffer_hls = 0x7f0a054b;
    public static final int mbridge_my_big_img = 0x7f0a054c;
    public static final int mbridge_native_ec_controller = 0x7f0a054d;
    public static final int mbridge_native_ec_layer_layout = 0x7f0a054e;
    public static final int mbridge_native_ec_layout = 0x7f0a054f;
    public static final int mbridge_native_endcard_feed_btn = 0x7f0a0550;
    public static final int mbridge_native_order_camp_controller = 0x7f0a0551;
    public static final int mbridge_native_order_camp_feed_btn = 0x7f0a0552;
    public static final int mbridge_native_pb = 0x7f0a0553;
    public static final int mbridge_native_rl_root = 0x7f0a0554;
    public static final int mbridge_nativex_webview_layout = 0x7f0a0555;
    public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0556;
    public static final int mbridge_order_view_h_lv = 0x7f0a0557;
    public static final int mbridge_order_view_iv_close = 0x7f0a0558;
    public static final int mbridge_order_view_lv = 0x7f0a0559;
    public static final int mbridge_order_viewed_tv = 0x7f0a055a;
    public static final int mbridge_playercommon_ll_loading = 0x7f0a055b;
    public static final int mbridge_playercommon_ll_sur_container = 0x7f0a055c;
    public static final int mbridge_playercommon_rl_root = 0x7f0a055d;
    public static final int mbridge_progress = 0x7f0a055e;
    public static final int mbridge_progressBar = 0x7f0a055f;
    public static final int mbridge_progressBar1 = 0x7f0a0560;
    public static final int mbridge_reward_bottom_widget = 0x7f0a0561;
    public static final int mbridge_reward_choice_one_like_iv = 0x7f0a0562;
    /**
     * The value jumps from 0x0562 to 0x0565, skipping 0x0563 and 0x0564. Consecutive fields here
     * are not guaranteed consecutive entries.
     */
    public static final int mbridge_reward_click_tv = 0x7f0a0565;
    public static final int mbridge_reward_cta_layout = 0x7f0a0566;
    public static final int mbridge_reward_desc_tv = 0x7f0a0568;
    public static final int mbridge_reward_end_card_item_iv = 0x7f0a0569;
    public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a056a;
    public static final int mbridge_reward_end_card_like_tv = 0x7f0a056b;
    public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a056c;
    public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a056d;
    public static final int mbridge_reward_icon_riv = 0x7f0a056e;
    public static final int mbridge_reward_logo_iv = 0x7f0a056f;
    public static final int mbridge_reward_popview = 0x7f0a0570;
    public static final int mbridge_reward_root_container = 0x7f0a0571;
    public static final int mbridge_reward_segment_progressbar = 0x7f0a0572;
    public static final int mbridge_reward_stars_mllv = 0x7f0a0573;
    public static final int mbridge_reward_title_tv = 0x7f0a0574;
    public static final int mbridge_rl_content = 0x7f0a0575;
    public static final int mbridge_rl_mediaview_root = 0x7f0a0576;
    public static final int mbridge_rl_playing_close = 0x7f0a0577;
    public static final int mbridge_sound_switch = 0x7f0a0578;
    public static final int mbridge_splash_feedback = 0x7f0a0579;
    public static final int mbridge_splash_iv_foregroundimage = 0x7f0a057a;
    public static final int mbridge_splash_iv_icon = 0x7f0a057b;
    public static final int mbridge_splash_iv_image = 0x7f0a057c;
    public static final int mbridge_splash_iv_image_bg = 0x7f0a057d;
    public static final int mbridge_splash_iv_link = 0x7f0a057e;
    public static final int mbridge_splash_landscape_foreground = 0x7f0a057f;
    public static final int mbridge_splash_layout_appinfo = 0x7f0a0580;
    public static final int mbridge_splash_layout_foreground = 0x7f0a0581;
    public static final int mbridge_splash_topcontroller = 0x7f0a0582;
    public static final int mbridge_splash_tv_adcircle = 0x7f0a0583;
    public static final int mbridge_splash_tv_adrect = 0x7f0a0584;
    public static final int mbridge_splash_tv_appinfo = 0x7f0a0585;
    public static final int mbridge_splash_tv_click = 0x7f0a0586;
    public static final int mbridge_splash_tv_permission = 0x7f0a0587;
    public static final int mbridge_splash_tv_privacy = 0x7f0a0588;
    public static final int mbridge_splash_tv_skip = 0x7f0a0589;
    public static final int mbridge_splash_tv_title = 0x7f0a058a;
    public static final int mbridge_sv_starlevel = 0x7f0a058b;
    public static final int mbridge_tag_icon = 0x7f0a058c;
    public static final int mbridge_tag_title = 0x7f0a058d;
    public static final int mbridge_temp_container = 0x7f0a058e;
    public static final int mbridge_textView = 0x7f0a058f;
    public static final int mbridge_text_layout = 0x7f0a0590;
    public static final int mbridge_textureview = 0x7f0a0591;
    public static final int mbridge_title_layout = 0x7f0a0592;
    public static final int mbridge_top_control = 0x7f0a0593;
    public static final int mbridge_top_finger_bg = 0x7f0a0594;
    public static final int mbridge_top_icon_iv = 0x7f0a0595;
    public static final int mbridge_top_item_rl = 0x7f0a0596;
    /**
     * The value jumps from 0x0596 to 0x0598, so 0x0597 is not used by any field shown near it.
     */
    public static final int mbridge_top_iv = 0x7f0a0598;
    public static final int mbridge_top_play_bg = 0x7f0a0599;
    public static final int mbridge_top_ration = 0x7f0a059a;
    public static final int mbridge_top_title_tv = 0x7f0a059b;
    public static final int mbridge_tv_appdesc = 0x7f0a059c;
    public static final int mbridge_tv_apptitle = 0x7f0a059d;
    public static final int mbridge_tv_count = 0x7f0a059e;
    public static final int mbridge_tv_cta = 0x7f0a059f;
    public static final int mbridge_tv_desc = 0x7f0a05a0;
    public static final int mbridge_tv_install = 0x7f0a05a1;
    public static final int mbridge_tv_number = 0x7f0a05a2;
    public static final int mbridge_tv_number_layout = 0x7f0a05a3;
    public static final int mbridge_tv_reward_status = 0x7f0a05a4;
    public static final int mbridge_tv_title = 0x7f0a05a5;
    public static final int mbridge_tv_vasttag = 0x7f0a05a6;
    public static final int mbridge_tv_vasttitle = 0x7f0a05a7;
    public static final int mbridge_vec_btn = 0x7f0a05a8;
    public static final int mbridge_vec_iv_close = 0x7f0a05a9;
    public static final int mbridge_vec_iv_icon = 0x7f0a05aa;
    public static final int mbridge_vec_tv_desc = 0x7f0a05ab;
    public static final int mbridge_vec_tv_title = 0x7f0a05ac;
    public static final int mbridge_vfpv = 0x7f0a05ad;
    public static final int mbridge_vfpv_fl = 0x7f0a05ae;
    public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a05af;
    public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a05b0;
    public static final int mbridge_video_common_alertview_contentview = 0x7f0a05b1;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a05b2;
    public static final int mbridge_video_common_alertview_line = 0x7f0a05b3;
    public static final int mbridge_video_common_alertview_titleview = 0x7f0a05b4;
    public static final int mbridge_video_progress_bar = 0x7f0a05b5;
    public static final int mbridge_video_templete_container = 0x7f0a05b6;
    public static final int mbridge_video_templete_progressbar = 0x7f0a05b7;
    public static final int mbridge_video_templete_videoview = 0x7f0a05b8;
    public static final int mbridge_video_templete_webview_parent = 0x7f0a05b9;
    public static final int mbridge_videoview_bg = 0x7f0a05ba;
    public static final int mbridge_view_cover = 0x7f0a05bb;
    public static final int mbridge_viewgroup_ctaroot = 0x7f0a05bc;
    public static final int mbridge_windwv_close = 0x7f0a05bd;
    public static final int mbridge_windwv_content_rl = 0x7f0a05be;
    public static final int media_actions = 0x7f0a05bf;
    public static final int menu_bottom = 0x7f0a05c0;
    public static final int menu_item_add_image = 0x7f0a05c1;
    public static final int message = 0x7f0a05c2;
    public static final int message_textview = 0x7f0a05c3;
    public static final int middle = 0x7f0a05c4;
    public static final int mini = 0x7f0a05c5;
    public static final int minute = 0x7f0a05c6;
    public static final int miter = 0x7f0a05c7;
    public static final int mode = 0x7f0a05c8;
    public static final int modeLayout = 0x7f0a05c9;
    public static final int mode_switch = 0x7f0a05ca;
    public static final int month_grid = 0x7f0a05cb;
    public static final int month_navigation_bar = 0x7f0a05cc;
    public static final int month_navigation_fragment_toggle = 0x7f0a05cd;
    public static final int month_navigation_next = 0x7f0a05ce;
    public static final int month_navigation_previous = 0x7f0a05cf;
    public static final int month_title = 0x7f0a05d0;
    public static final int more_menu = 0x7f0a05d1;
    public static final int moregarbage_icon = 0x7f0a05d2;
    public static final int motion_base = 0x7f0a05d3;
    public static final int motion_layout = 0x7f0a05d4;
    public static final int mraidCloseButton = 0x7f0a05d5;
    public static final int mraid_ad_view = 0x7f0a05d6;
    public static final int mrec_ad_view_container = 0x7f0a05d7;
    public static final int mrec_control_button = 0x7f0a05d8;
    public static final int mrec_control_view = 0x7f0a05d9;
    public static final int mtrl_anchor_parent = 0x7f0a05da;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a05db;
    public static final int mtrl_calendar_days_of_week = 0x7f0a05dc;
    public static final int mtrl_calendar_frame = 0x7f0a05dd;
    public static final int mtrl_calendar_main_pane = 0x7f0a05de;
    public static final int mtrl_calendar_months = 0x7f0a05df;
    public static final int mtrl_calendar_selection_frame = 0x7f0a05e0;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a05e1;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a05e2;
    public static final int mtrl_card_checked_layer_id = 0x7f0a05e3;
    public static final int mtrl_child_content_container = 0x7f0a05e4;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a05e5;
    public static final int mtrl_motion_snapshot_view = 0x7f0a05e6;
    public static final int mtrl_picker_fullscreen = 0x7f0a05e7;
    public static final int mtrl_picker_header = 0x7f0a05e8;
    public static final int mtrl_picker_header_selection_text = 0x7f0a05e9;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a05ea;
    public static final int mtrl_picker_header_toggle = 0x7f0a05eb;
    public static final int mtrl_picker_text_input_date = 0x7f0a05ec;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a05ed;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a05ee;
    public static final int mtrl_picker_title_text = 0x7f0a05ef;
    public static final int mtrl_view_tag_bottom_padding = 0x7f0a05f0;
    public static final int multiply = 0x7f0a05f1;
    public static final int muteView = 0x7f0a05f2;
    /**
     * Entry indexes are unique within one type, so two ids must never share a value. This is the
     * highest entry shown here, 0x05f3.
     */
    public static final int native_ad_call_to_action = 0x7f0a05f3;
}
