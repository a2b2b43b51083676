package com.cylerix.android.keepsafe;

/**
 * Constants for view ids, in the standard Android resource id layout 0xPPTTEEEE: package byte,
 * type byte, then a 16-bit entry index. Every value here shares the prefix 0x7f0a, so only the low
 * 16 bits tell ids apart. For example, TOP = 0x7f0a001b is entry 0x001b, which is 27. The fields
 * are static final ints with constant initializers, so javac copies each value into every class
 * that reads it. If a value changes here, any class not recompiled keeps the old number. Its
 * lookups then hit a different view, or none, and findViewById returns null.
 */
public final class R$id {

    /**
     * The first entry in the range has index 0. Entry indices are 16 bits, so this table can hold
     * at most 65536 ids under the 0x7f0a prefix.
     */
    public static final int ALT=0x7f0a0000;
    public static final int BLOCK=0x7f0a0001;
    public static final int BOTH=0x7f0a0002;
    public static final int BOTTOM=0x7f0a0003;
    public static final int BOTTOM_END=0x7f0a0004;
    public static final int BOTTOM_START=0x7f0a0005;
    /**
     * These names start with capital B, so they sort among the uppercase entries. They are still
     * ordinary ids from the same 0x7f0a range, with entry indices 6 to 9.
     */
    public static final int BaseQuickAdapter_databinding_support=0x7f0a0006;
    public static final int BaseQuickAdapter_dragging_support=0x7f0a0007;
    public static final int BaseQuickAdapter_swiping_support=0x7f0a0008;
    public static final int BaseQuickAdapter_viewholder_support=0x7f0a0009;
    public static final int CTRL=0x7f0a000a;
    public static final int FUNCTION=0x7f0a000b;
    public static final int LEADERBOARD=0x7f0a000c;
    public static final int LEFT=0x7f0a000d;
    public static final int MEDIUM=0x7f0a000e;
    public static final int META=0x7f0a000f;
    public static final int NONE=0x7f0a0010;
    public static final int NORMAL=0x7f0a0011;
    public static final int NO_DEBUG=0x7f0a0012;
    public static final int RIGHT=0x7f0a0013;
    public static final int SELECT=0x7f0a0014;
    public static final int SHIFT=0x7f0a0015;
    public static final int SHOW_ALL=0x7f0a0016;
    public static final int SHOW_PATH=0x7f0a0017;
    public static final int SHOW_PROGRESS=0x7f0a0018;
    public static final int STANDARD=0x7f0a0019;
    public static final int SYM=0x7f0a001a;
    public static final int TOP=0x7f0a001b;
    public static final int TOP_END=0x7f0a001c;
    public static final int TOP_START=0x7f0a001d;
    public static final int TRIANGLE=0x7f0a001e;
    public static final int abl_bg;
    public static final int accelerate=0x7f0a0020;
    public static final int accessibility_action_clickable_span=0x7f0a0021;
    public static final int accessibility_custom_action_0=0x7f0a0022;
    public static final int accessibility_custom_action_1=0x7f0a0023;
    /**
     * Fields are listed by name compared as text, so the _10 to _19 entries sit between _1 and _2,
     * and the values follow that order. accessibility_custom_action_2 is 0x7f0a002e, not
     * 0x7f0a0022 + 2, so the id for action n cannot be computed from the _0 value plus n.
     */
    public static final int accessibility_custom_action_10=0x7f0a0024;
    public static final int accessibility_custom_action_11=0x7f0a0025;
    public static final int accessibility_custom_action_12=0x7f0a0026;
    public static final int accessibility_custom_action_13=0x7f0a0027;
    public static final int accessibility_custom_action_14=0x7f0a0028;
    public static final int accessibility_custom_action_15=0x7f0a0029;
    public static final int accessibility_custom_action_16=0x7f0a002a;
    public static final int accessibility_custom_action_17=0x7f0a002b;
    public static final int accessibility_custom_action_18=0x7f0a002c;
    public static final int accessibility_custom_action_19=0x7f0a002d;
    public static final int accessibility_custom_action_2=0x7f0a002e;
    public static final int accessibility_custom_action_20=0x7f0a002f;
    public static final int accessibility_custom_action_21=0x7f0a0030;
    public static final int accessibility_custom_action_22=0x7f0a0031;
    public static final int accessibility_custom_action_23=0x7f0a0032;
    public static final int accessibility_custom_action_24=0x7f0a0033;
    public static final int accessibility_custom_action_25=0x7f0a0034;
    public static final int accessibility_custom_action_26=0x7f0a0035;
    public static final int accessibility_custom_action_27=0x7f0a0036;
    public static final int accessibility_custom_action_28=0x7f0a0037;
    public static final int accessibility_custom_action_29=0x7f0a0038;
    public static final int accessibility_custom_action_3=0x7f0a0039;
    public static final int accessibility_custom_action_30=0x7f0a003a;
    public static final int accessibility_custom_action_31=0x7f0a003b;
    public static final int accessibility_custom_action_4=0x7f0a003c;
    public static final int accessibility_custom_action_5=0x7f0a003d;
    public static final int accessibility_custom_action_6=0x7f0a003e;
    public static final int accessibility_custom_action_7=0x7f0a003f;
    public static final int accessibility_custom_action_8=0x7f0a0040;
    public static final int accessibility_custom_action_9=0x7f0a0041;
    public static final int action0=0x7f0a0042;
    public static final int actionDown=0x7f0a0043;
    public static final int actionDownUp=0x7f0a0044;
    public static final int actionUp=0x7f0a0045;
    public static final int action_bar=0x7f0a0046;
    public static final int action_bar_activity_content=0x7f0a0047;
    public static final int action_bar_container=0x7f0a0048;
    public static final int action_bar_root=0x7f0a0049;
    public static final int action_bar_spinner=0x7f0a004a;
    public static final int action_bar_subtitle=0x7f0a004b;
    public static final int action_bar_title=0x7f0a004c;
    public static final int action_container=0x7f0a004d;
    public static final int action_context_bar=0x7f0a004e;
    public static final int action_divider=0x7f0a004f;
    public static final int action_image=0x7f0a0050;
    public static final int action_menu_divider=0x7f0a0051;
    public static final int action_menu_presenter=0x7f0a0052;
    public static final int action_mode_bar=0x7f0a0053;
    public static final int action_mode_bar_stub=0x7f0a0054;
    public static final int action_mode_close_button=0x7f0a0055;
    public static final int action_share=0x7f0a0056;
    public static final int action_text=0x7f0a0057;
    public static final int actions=0x7f0a0058;
    public static final int activity_chooser_view_content=0x7f0a0059;
    public static final int adInEmptyView;
    public static final int adView=0x7f0a005b;
    public static final int ad_bar=0x7f0a005c;
    public static final int ad_btn=0x7f0a005d;
    public static final int ad_choices_container=0x7f0a005e;
    public static final int ad_choose=0x7f0a005f;
    public static final int ad_control_button=0x7f0a0060;
    public static final int ad_controls_view=0x7f0a0061;
    public static final int ad_desc=0x7f0a0062;
    public static final int ad_flag=0x7f0a0063;
    public static final int ad_frame=0x7f0a0064;
    public static final int ad_icon_media=0x7f0a0065;
    public static final int ad_layout;
    public static final int ad_layout_1=0x7f0a0067;
    public static final int ad_layout_2=0x7f0a0069;
    public static final int ad_media=0x7f0a006a;
    public static final int ad_notification_view=0x7f0a006b;
    public static final int ad_presenter_view=0x7f0a006c;
    public static final int ad_sacn=0x7f0a006d;
    public static final int ad_title=0x7f0a006e;
    public static final int ad_view_container;
    public static final int ad_view_item;
    public static final int adaptive=0x7f0a0071;
    public static final int add=0x7f0a0072;
    public static final int adjust_height=0x7f0a0073;
    public static final int adjust_width=0x7f0a0074;
    public static final int al_exo_ad_overlay=0x7f0a0075;
    public static final int al_exo_artwork=0x7f0a0076;
    public static final int al_exo_audio_track=0x7f0a0077;
    public static final int al_exo_basic_controls=0x7f0a0078;
    public static final int al_exo_bottom_bar=0x7f0a0079;
    public static final int al_exo_buffering=0x7f0a007a;
    public static final int al_exo_center_controls=0x7f0a007b;
    public static final int al_exo_content_frame=0x7f0a007c;
    public static final int al_exo_controller=0x7f0a007d;
    public static final int al_exo_controller_placeholder=0x7f0a007e;
    public static final int al_exo_controls_background=0x7f0a007f;
    public static final int al_exo_duration=0x7f0a0080;
    public static final int al_exo_error_message=0x7f0a0081;
    public static final int al_exo_extra_controls=0x7f0a0082;
    public static final int al_exo_extra_controls_scroll_view=0x7f0a0083;
    public static final int al_exo_ffwd=0x7f0a0084;
    public static final int al_exo_ffwd_with_amount=0x7f0a0085;
    public static final int al_exo_fullscreen=0x7f0a0086;
    public static final int al_exo_minimal_controls=0x7f0a0087;
    public static final int al_exo_minimal_fullscreen=0x7f0a0089;
    public static final int al_exo_next=0x7f0a008a;
    public static final int al_exo_overflow_hide=0x7f0a008c;
    public static final int al_exo_overflow_show=0x7f0a008d;
    public static final int al_exo_overlay=0x7f0a008e;
    public static final int al_exo_pause=0x7f0a008f;
    public static final int al_exo_play=0x7f0a0090;
    public static final int al_exo_play_pause=0x7f0a0091;
    public static final int al_exo_playback_speed=0x7f0a0092;
    public static final int al_exo_position=0x7f0a0093;
    public static final int al_exo_prev=0x7f0a0094;
    public static final int al_exo_progress=0x7f0a0095;
    public static final int al_exo_progress_placeholder=0x7f0a0096;
    public static final int al_exo_repeat_toggle=0x7f0a0097;
    public static final int al_exo_rew=0x7f0a0098;
    public static final int al_exo_rew_with_amount=0x7f0a0099;
    public static final int al_exo_settings=0x7f0a009b;
    public static final int al_exo_shuffle=0x7f0a009c;
    public static final int al_exo_shutter=0x7f0a009d;
    public static final int al_exo_subtitle=0x7f0a009e;
    public static final int al_exo_subtitles=0x7f0a009f;
    public static final int al_exo_time=0x7f0a00a0;
    public static final int al_exo_vr=0x7f0a00a1;
    public static final int alertTitle=0x7f0a00a2;
    public static final int aligned=0x7f0a00a3;
    public static final int all=0x7f0a00a4;
    public static final int allStates=0x7f0a00a5;
    public static final int always=0x7f0a00a6;
    public static final int analytics_purposes_switch=0x7f0a00a7;
    public static final int analytics_purposes_switch_textview=0x7f0a00a8;
    public static final int aniView;
    public static final int anim2=0x7f0a00ad;
    public static final int animateToEnd=0x7f0a00ae;
    public static final int animateToStart=0x7f0a00af;
    public static final int animationViewPlain;
    public static final int antiClockwise=0x7f0a00b1;
    public static final int anticipate=0x7f0a00b2;
    public static final int apk_choose=0x7f0a00b3;
    public static final int apk_sacn=0x7f0a00b4;
    public static final int app_cache_progress=0x7f0a00b5;
    /**
     * Field order is not value order. app_icon is 0x7f0a0068, which by value lies between
     * ad_layout_1 (0x7f0a0067) and ad_layout_2 (0x7f0a0069), though it appears far below them by
     * name. Nothing may assume the values rise down the list or search them by position.
     */
    public static final int app_icon=0x7f0a0068;
    public static final int app_name=0x7f0a00b6;
    public static final int app_open_ad_control_button=0x7f0a00b7;
    public static final int app_open_ad_control_view=0x7f0a00b8;
    public static final int app_title=0x7f0a00b9;
    public static final int applovin_native_ad_badge_and_title_text_view=0x7f0a00ba;
    public static final int applovin_native_ad_content_linear_layout=0x7f0a00bb;
    public static final int applovin_native_ad_view_container=0x7f0a00bc;
    public static final int applovin_native_advertiser_text_view=0x7f0a00bd;
    public static final int applovin_native_badge_text_view=0x7f0a00be;
    public static final int applovin_native_body_text_view=0x7f0a00bf;
    public static final int applovin_native_cta_button=0x7f0a00c0;
    public static final int applovin_native_guideline=0x7f0a00c1;
    public static final int applovin_native_icon_and_text_layout=0x7f0a00c2;
    public static final int applovin_native_icon_image_view=0x7f0a00c3;
    public static final int applovin_native_icon_view=0x7f0a00c4;
    public static final int applovin_native_inner_linear_layout=0x7f0a00c5;
    public static final int applovin_native_inner_parent_layout=0x7f0a00c7;
    public static final int applovin_native_leader_icon_and_text_layout=0x7f0a00c8;
    public static final int applovin_native_media_content_view=0x7f0a00c9;
    public static final int applovin_native_options_view=0x7f0a00ca;
    public static final int applovin_native_star_rating_view=0x7f0a00cb;
    public static final int applovin_native_title_text_view=0x7f0a00cc;
    public static final int arc=0x7f0a00cd;
    public static final int asConfigured=0x7f0a00ce;
    public static final int async=0x7f0a00cf;
    public static final int auto=0x7f0a00d0;
    public static final int autoComplete=0x7f0a00d1;
    public static final int autoCompleteToEnd=0x7f0a00d2;
    public static final int autoCompleteToStart=0x7f0a00d3;
    public static final int autoSyn=0x7f0a00d4;
    public static final int automatic=0x7f0a00d5;
    public static final int back=0x7f0a00d6;
    public static final int back_button=0x7f0a00d7;
    public static final int background=0x7f0a00d8;
    /**
     * The numbers in banner_300x250, banner_320x50 and banner_728x90 are part of the names only.
     * The ids themselves are plain consecutive entries, 0x7f0a00d9 to 0x7f0a00db.
     */
    public static final int banner_300x250=0x7f0a00d9;
    public static final int banner_320x50=0x7f0a00da;
    public static final int banner_728x90=0x7f0a00db;
    public static final int banner_ad_view_container=0x7f0a00dc;
    public static final int banner_control_button=0x7f0a00dd;
    public static final int banner_control_view=0x7f0a00df;
    public static final int banner_label=0x7f0a00e0;
    public static final int barrier=0x7f0a00e1;
    public static final int barrier_ram_start=0x7f0a00e2;
    public static final int base_popup_content_root=0x7f0a00e3;
    public static final int base_title_bar=0x7f0a00e4;
    public static final int base_toolbar_back=0x7f0a00e5;
    public static final int base_toolbar_drawer=0x7f0a00e6;
    public static final int base_toolbar_more=0x7f0a00e7;
    public static final int base_toolbar_search=0x7f0a00e8;
    public static final int base_toolbar_select_all=0x7f0a00e9;
    public static final int base_toolbar_title=0x7f0a00ea;
    public static final int baseline=0x7f0a00ed;
    public static final int batteryElectricity=0x7f0a00ee;
    public static final int batteryStatusBar=0x7f0a00ef;
    /**
     * batteryTemp (0x7f0a00f0) and battery_temp (0x7f0a00aa) are distinct ids. A lookup must use
     * the same spelling as the layout that declares the view.
     */
    public static final int batteryTemp=0x7f0a00f0;
    public static final int batteryV=0x7f0a00f1;
    public static final int battery_estimate=0x7f0a00f2;
    public static final int battery_main_view=0x7f0a00f3;
    /**
     * The value 0x7f0a00a9 is lower than the ids around it (0x7f0a00f3 above, 0x7f0a00f5 below),
     * which shows again that neighbours by name need not be neighbours by value.
     */
    public static final int battery_percent=0x7f0a00a9;
    public static final int battery_scan_root;
    public static final int battery_temp=0x7f0a00aa;
    public static final int battery_title=0x7f0a00ab;
    public static final int battery_volume=0x7f0a00f5;
    public static final int beginOnFirstDraw=0x7f0a00f6;
    public static final int beginning=0x7f0a00f7;
    public static final int bestChoice=0x7f0a00f8;
    public static final int bevel=0x7f0a00f9;
    public static final int bg;
    public static final int bgConstraintLayout;
    public static final int bg_dialog;
    public static final int bg_header=0x7f0a00fd;
    public static final int bg_note_dark=0x7f0a00fe;
    public static final int bg_time_picker=0x7f0a00ff;
    public static final int bg_www=0x7f0a0100;
    public static final int bigo_id_interstitial_below_area_click=0x7f0a0101;
    public static final int blocking=0x7f0a0102;
    public static final int bluetooth=0x7f0a0103;
    public static final int body=0x7f0a0104;
    public static final int bold=0x7f0a0105;
    public static final int boost_charging_tip=0x7f0a0106;
    /**
     * bottom (0x7f0a0107) and BOTTOM (0x7f0a0003) are separate ids, because names are case
     * sensitive. Uppercase names sort before lowercase, which is why the capitalised block opens
     * the class. A view tagged with one name is not found under the other.
     */
    public static final int bottom=0x7f0a0107;
    public static final int bottomBar;
    /**
     * bottom_bar (0x7f0a0109) is a separate id from bottomBar just above. Underscore and
     * camel-case spellings of the same words never share a value.
     */
    public static final int bottom_bar=0x7f0a0109;
    public static final int bottom_divider=0x7f0a010a;
    public static final int bottom_line=0x7f0a010b;
    public static final int bounce=0x7f0a010c;
    public static final int bounceBoth=0x7f0a010d;
    public static final int bounceEnd=0x7f0a010e;
    public static final int bounceStart=0x7f0a010f;
    public static final int browser_actions_header_text=0x7f0a0110;
    public static final int browser_actions_menu_item_icon=0x7f0a0111;
    public static final int browser_actions_menu_item_text=0x7f0a0112;
    public static final int browser_actions_menu_items=0x7f0a0113;
    public static final int browser_actions_menu_view=0x7f0a0114;
    public static final int browser_loadingBar=0x7f0a0115;
    public static final int browser_webview=0x7f0a0116;
    public static final int bs=0x7f0a0117;
    public static final int btn1;
    public static final int btn2;
    public static final int btnAccelerate;
    public static final int btnAdClose=0x7f0a011b;
    public static final int btnAppCleaning;
    public static final int btnBallShow=0x7f0a011d;
    public static final int btnCPUCooling;
    public static final int btnCancel;
    public static final int btnClean;
    public static final int btnCleanUp;
    public static final int btnClose;
    public static final int btnCloseDark=0x7f0a0123;
    public static final int btnCloseLight=0x7f0a0124;
    public static final int btnClosed;
    public static final int btnCommit;
    public static final int btnConfirm;
    public static final int btnContinue;
    public static final int btnDelete;
    public static final int btnGo;
    /**
     * btnNo (0x7f0a00de) and btnYes (0x7f0a00eb) both have values below many of the btn names
     * around them. The list is sorted by name, not by value.
     */
    public static final int btnNo=0x7f0a00de;
    public static final int btnNotSure;
    public static final int btnOnlyDesktop=0x7f0a012c;
    public static final int btnOpen;
    public static final int btnPowerSaving;
    public static final int btnRecover;
    public static final int btnRemove;
    public static final int btnRestartCancel;
    public static final int btnRestartConfirm;
    public static final int btnSpeedTest;
    public static final int btnStillUse;
    public static final int btnUpdate=0x7f0a0135;
    public static final int btnYes=0x7f0a00eb;
    /**
     * btn_accelerate (0x7f0a0088) differs from btnAccelerate above it. The underscore and
     * camel-case forms are separate ids, as elsewhere in this class.
     */
    public static final int btn_accelerate=0x7f0a0088;
    public static final int btn_baidu=0x7f0a0136;
    public static final int btn_battery=0x7f0a00ec;
    public static final int btn_buy;
    public static final int btn_cancel;
    public static final int btn_cancel_req=0x7f0a0139;
    public static final int btn_charge_dark=0x7f0a013a;
    public static final int btn_charge_light=0x7f0a013b;
    public static final int btn_class=0x7f0a013c;
    public static final int btn_clean=0x7f0a013d;
    public static final int btn_cleantrash=0x7f0a008b;
    public static final int btn_clear=0x7f0a013e;
    public static final int btn_close=0x7f0a013f;
    public static final int btn_collect=0x7f0a0140;
    public static final int btn_confirm;
    public static final int btn_confirm_req=0x7f0a0142;
    public static final int btn_copy_ru_ad_marker=0x7f0a0143;
    public static final int btn_cta=0x7f0a0144;
    public static final int btn_cta_inner=0x7f0a0145;
    public static final int btn_delete=0x7f0a0146;
    public static final int btn_done=0x7f0a0147;
    public static final int btn_download=0x7f0a0148;
    public static final int btn_go;
    public static final int btn_go_gp;
    public static final int btn_go_on;
    public static final int btn_google=0x7f0a014c;
    public static final int btn_got;
    public static final int btn_guide=0x7f0a014e;
    public static final int btn_handle=0x7f0a014f;
    public static final int btn_hide=0x7f0a0150;
    public static final int btn_level=0x7f0a0151;
    public static final int btn_more=0x7f0a0152;
    public static final int btn_normal;
    public static final int btn_one_key_connect;
    public static final int btn_open;
    public static final int btn_power_save=0x7f0a0156;
    public static final int btn_report=0x7f0a0157;
    public static final int btn_restart;
    public static final int btn_resume=0x7f0a0159;
    public static final int btn_scan=0x7f0a00c6;
    public static final int btn_see_details;
    public static final int btn_setting=0x7f0a015b;
    public static final int btn_skip=0x7f0a015c;
    public static final int btn_submit;
    public static final int btn_top_no_ad;
    public static final int btn_uninstall=0x7f0a015f;
    public static final int btn_use=0x7f0a0160;
    public static final int btn_use_mode=0x7f0a0161;
    public static final int btn_view=0x7f0a009a;
    public static final int btn_why_this_ad=0x7f0a0162;
    public static final int btn_wifi_close;
    public static final int btn_wifi_open;
    public static final int btn_wifi_share_device;
    public static final int butt=0x7f0a0166;
    public static final int buttonPanel=0x7f0a0167;
    public static final int button_back=0x7f0a0168;
    public static final int button_fullscreen_close=0x7f0a0169;
    public static final int button_grant_permission=0x7f0a016a;
    public static final int buy;
    public static final int buyLayout;
    public static final int cache_choose=0x7f0a016d;
    public static final int cache_measures=0x7f0a016e;
    public static final int cache_sacn=0x7f0a016f;
    public static final int callMeasure=0x7f0a0170;
    public static final int cancel_action=0x7f0a0172;
    public static final int cancel_button;
    public static final int card=0x7f0a0174;
    public static final int card_ad;
    public static final int card_ad_fail;
    public static final int carryVelocity=0x7f0a0177;
    public static final int cbAssist;
    public static final int cbBackground;
    public static final int cbBluetooth;
    public static final int cbBoost;
    public static final int cbClean;
    public static final int cbDayReport;
    public static final int cbGPS;
    public static final int cbLocation;
    public static final int cbNotdisturb;
    public static final int cbOthers;
    public static final int cbService;
    public static final int cbSettle;
    public static final int cbUsage;
    public static final int cbWhatsApp;
    /**
     * cb_0 to cb_4 happen to run without gaps, from 0x7f0a0186 to 0x7f0a0188 to 0x7f0a018a. That
     * holds only for these generated values. The app_icon and battery_percent entries show that a
     * name can receive a value far from its neighbours, so code should refer to each field by
     * name.
     */
    public static final int cb_0=0x7f0a0186;
    public static final int cb_1=0x7f0a0187;
    public static final int cb_2=0x7f0a0188;
    public static final int cb_3=0x7f0a0189;
    public static final int cb_4=0x7f0a018a;
    public static final int cb_CPU_alarm;
    public static final int cb_apk;
    public static final int cb_app;
    public static final int cb_battery_error_alarm;
    public static final int cb_battery_low_alarm;
    public static final int cb_boost=0x7f0a0190;
    public static final int cb_charge_notification;
    public static final int cb_check=0x7f0a0192;
    public static final int cb_choose=0x7f0a0193;
    public static final int cb_download;
    public static final int cb_file;
    public static final int cb_item_tag=0x7f0a0196;
    public static final int cb_junk_files;
    public static final int cb_net;
    public static final int cb_notification=0x7f0a0199;
    public static final int cb_safe_scan;
    public static final int cb_scan;
    public static final int cb_set;
    public static final int cb_speed_up;
    public static final int cb_wifi_safe;
    public static final int center=0x7f0a01a0;
    public static final int center_horizontal=0x7f0a01a1;
    public static final int center_vertical=0x7f0a01a2;
    public static final int chain=0x7f0a01a3;
    public static final int chain2=0x7f0a01a5;
    public static final int chains=0x7f0a01a6;
    public static final int changing=0x7f0a01a7;
    public static final int charge=0x7f0a01a8;
    public static final int chargePercent=0x7f0a01a9;
    /**
     * charge_percent (0x7f0a01aa) and chargePercent (0x7f0a01a9) are separate ids, as are
     * chargedTime and charge_time below.
     */
    public static final int charge_percent=0x7f0a01aa;
    public static final int charge_time=0x7f0a01ab;
    public static final int chargedTime=0x7f0a01ac;
    public static final int charging_improver_image=0x7f0a01ad;
    public static final int charging_improver_improver=0x7f0a01ae;
    public static final int charging_improver_later=0x7f0a01af;
    public static final int charging_improver_lottie=0x7f0a01b0;
    public static final int charging_improver_progressbar=0x7f0a01b1;
    public static final int charging_improver_setting=0x7f0a01b2;
    public static final int charging_improver_text=0x7f0a01b3;
    public static final int chart=0x7f0a01b4;
    public static final int checkbox=0x7f0a01b5;
    public static final int checked=0x7f0a01b9;
    public static final int chip=0x7f0a01ba;
    /**
     * chip1 to chip3 are consecutive (0x7f0a01bb to 0x7f0a01bd), while chip just above is
     * 0x7f0a01ba. As with the cb_ run, this spacing is a property of these values only.
     */
    public static final int chip1=0x7f0a01bb;
    public static final int chip2=0x7f0a01bc;
    public static final int chip3=0x7f0a01bd;
    public static final int chip_group=0x7f0a01be;
    public static final int chooseNum=0x7f0a01bf;
    public static final int choose_all=0x7f0a01c0;
    public static final int chronometer=0x7f0a01c1;
    public static final int circle_center=0x7f0a01c2;
    public static final int circle_progress_bar;
    public static final int cl_ball=0x7f0a01c4;
    public static final int cl_bg=0x7f0a01c5;
    public static final int cl_function_content;
    public static final int cl_header=0x7f0a01c7;
    public static final int cl_list=0x7f0a01c8;
    public static final int cl_main=0x7f0a01c9;
    public static final int cl_main_more_top=0x7f0a01ca;
    public static final int cl_malware_found_info;
    public static final int cl_menu_dialog=0x7f0a01cc;
    public static final int cleanIcon=0x7f0a01cd;
    /**
     * clean_icon (0x7f0a01ce) and cleanIcon (0x7f0a01cd) differ by one, but only because they sort
     * next to each other. They are still two ids for two different declarations.
     */
    public static final int clean_icon=0x7f0a01ce;
    public static final int clear_text=0x7f0a01cf;
    public static final int click_gesture=0x7f0a01d0;
    public static final int click_guide=0x7f0a01d1;
    public static final int click_guide_container=0x7f0a01d2;
    public static final int click_ripple=0x7f0a01d3;
    public static final int clip_battery=0x7f0a01d4;
    public static final int clip_drawable=0x7f0a01d5;
    public static final int clip_horizontal=0x7f0a01d6;
    public static final int clip_vertical=0x7f0a01d7;
    public static final int clockwise=0x7f0a01d8;
    public static final int close;
    public static final int closeCardActionButton=0x7f0a01da;
    public static final int closeCardActionText=0x7f0a01db;
    public static final int closeCardIconImageView=0x7f0a01dc;
    public static final int closeCardInfo=0x7f0a01dd;
    public static final int closeCardLayout=0x7f0a01de;
    public static final int closeCardRaiting=0x7f0a01df;
    public static final int closeCardTitle=0x7f0a01e0;
    public static final int closeCardVoteCount=0x7f0a01e1;
    public static final int closeCardVotesLayout=0x7f0a01e2;
    public static final int closeEndCardView=0x7f0a01e3;
    public static final int closeView=0x7f0a01e4;
    public static final int close_right_top_btn=0x7f0a01e5;
    public static final int closest=0x7f0a01e6;
    public static final int collapseActionView=0x7f0a01e7;
    public static final int collectIcon=0x7f0a01e8;
    public static final int column=0x7f0a01e9;
    public static final int column_reverse=0x7f0a01ea;
    public static final int commit_num=0x7f0a01eb;
    public static final int common_native_ad;
    public static final int common_native_banner_view;
    public static final int confirm_button;
    public static final int constraint=0x7f0a01ef;
    public static final int constraintLayout;
    public static final int container=0x7f0a01f1;
    public static final int content=0x7f0a01f2;
    public static final int contentPanel=0x7f0a01f3;
    /**
     * content_1 to content_4 take 0x7f0a01f4 to 0x7f0a01f7 in order. Nothing else in this class
     * ties the digit in the name to the value.
     */
    public static final int content_1=0x7f0a01f4;
    public static final int content_2=0x7f0a01f5;
    public static final int content_3=0x7f0a01f6;
    public static final int content_4=0x7f0a01f7;
    public static final int content_desc=0x7f0a01f8;
    public static final int content_layout=0x7f0a01f9;
    public static final int contiguous=0x7f0a01fa;
    public static final int continue_button=0x7f0a01fb;
    public static final int continuousVelocity=0x7f0a01fc;
    public static final int controls_view=0x7f0a01fd;
    public static final int coordinator=0x7f0a01fe;
    public static final int cos=0x7f0a01ff;
}
