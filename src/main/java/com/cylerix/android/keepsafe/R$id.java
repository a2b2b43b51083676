/*
 * Holds int identifiers, all declared public static final, and each value lies in the 0x7f0a0000
 * block of Android's resource id layout. Under that layout the top byte is the package (0x7f), the
 * next byte the type (0x0a) and the low 16 bits the entry. Most fields get a hex or decimal
 * literal where they are declared. The rest are declared blank and get their value exactly once in
 * one of three static blocks, which run in textual order when the class is first initialized. Name
 * order and id order differ, so no id may be computed from another.
 */
package com.cylerix.android.keepsafe;

/**
 * A final class with no methods and only static fields, so it is used only through its fields.
 * Fields with a literal initializer are compile-time constants, which the Java compiler copies
 * into any class that reads them. Blank fields are read from this class at run time, and the first
 * such read triggers this class's static initialization. A value changed in a literal initializer
 * reaches an already compiled caller only after that caller is recompiled.
 */
public final class R$id {

    /**
     * Entry 0x0000 is the base of the block: 0x7f0a0000 is 2131361792 in decimal, and every
     * decimal assignment further down is this base plus an entry number. Because the top byte 0x7f
     * is below 0x80, each value in the block is a positive int. A package byte of 0x80 or more
     * would turn the same literal negative.
     */
    public static final int ALT=0x7f0a0000;
    public static final int BLOCK=0x7f0a0001;
    /**
     * The upper-case names here are separate fields from the lower-case names of the same words,
     * because Java identifiers are case-sensitive. BOTH is 0x7f0a0002, and the two spellings of a
     * word get entries far apart, as the next comments show. Picking the wrong case compiles fine
     * but yields a different id.
     */
    public static final int BOTH=0x7f0a0002;
    /**
     * BOTTOM is entry 0x0003, while the lower-case bottom further down is entry 0x0107. Swapping
     * them raises no error but resolves to another view.
     */
    public static final int BOTTOM=0x7f0a0003;
    public static final int BOTTOM_END=0x7f0a0004;
    public static final int BOTTOM_START=0x7f0a0005;
    /**
     * Four consecutive entries, 0x0006 to 0x0009, share one prefix. Each is a separate value, and
     * the shown code does not relate them beyond their order.
     */
    public static final int BaseQuickAdapter_databinding_support=0x7f0a0006;
    public static final int BaseQuickAdapter_dragging_support=0x7f0a0007;
    public static final int BaseQuickAdapter_swiping_support=0x7f0a0008;
    public static final int BaseQuickAdapter_viewholder_support=0x7f0a0009;
    public static final int CTRL=0x7f0a000a;
    public static final int FUNCTION=0x7f0a000b;
    public static final int LEADERBOARD=0x7f0a000c;
    /**
     * LEFT is entry 0x000d, far from lower-case left at 0x047b. The two are unrelated ints despite
     * the shared word.
     */
    public static final int LEFT=0x7f0a000d;
    public static final int MEDIUM=0x7f0a000e;
    public static final int META=0x7f0a000f;
    /**
     * NONE is entry 0x0010 and the lower-case none is 0x061a. NORMAL (0x0011) and normal (0x061b)
     * show the same split one entry later.
     */
    public static final int NONE=0x7f0a0010;
    public static final int NORMAL=0x7f0a0011;
    public static final int NO_DEBUG=0x7f0a0012;
    /**
     * RIGHT is 0x0013, and the lower-case right is 0x06af.
     */
    public static final int RIGHT=0x7f0a0013;
    public static final int SELECT=0x7f0a0014;
    public static final int SHIFT=0x7f0a0015;
    public static final int SHOW_ALL=0x7f0a0016;
    public static final int SHOW_PATH=0x7f0a0017;
    public static final int SHOW_PROGRESS=0x7f0a0018;
    /**
     * STANDARD is entry 0x0019, while standard further down is entry 0x0768.
     */
    public static final int STANDARD=0x7f0a0019;
    public static final int SYM=0x7f0a001a;
    /**
     * TOP is 0x001b and top is 0x07e2. The upper-case run ends at TRIANGLE with entry 0x001e.
     */
    public static final int TOP=0x7f0a001b;
    public static final int TOP_END=0x7f0a001c;
    public static final int TOP_START=0x7f0a001d;
    public static final int TRIANGLE=0x7f0a001e;
    /**
     * Blank final: the first static block sets it to 2131361823. That is 2131361792 + 31, so
     * 0x7f0a001f, exactly the entry between TRIANGLE (0x001e) and accelerate (0x0020). Because it
     * has no initializer it is not a constant expression. It therefore cannot serve as a case
     * label in a switch, and each read goes through this class.
     */
    public static final int abl_bg;
    public static final int accelerate=0x7f0a0020;
    public static final int accessibility_action_clickable_span=0x7f0a0021;
    /**
     * The numbered run sorts its suffixes as text: _0, _1, _10 to _19, then _2, _20 and so on. The
     * suffix therefore does not give the entry offset. For example, _0 is 0x0022 and _0 + 2 is
     * 0x0024, which is _10, while _2 is 0x002e. Look each one up by name.
     */
    public static final int accessibility_custom_action_0=0x7f0a0022;
    public static final int accessibility_custom_action_1=0x7f0a0023;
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
    /**
     * _2 lands at 0x002e only after the ten two-digit names _10 to _19 (0x0024 to 0x002d). A loop
     * that adds an index to _0's id would pick those instead.
     */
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
    /**
     * _3 is 0x0039, after _20 to _29 and before _30 (0x003a). So the last two-digit suffixes and
     * the single-digit suffixes interleave.
     */
    public static final int accessibility_custom_action_3=0x7f0a0039;
    public static final int accessibility_custom_action_30=0x7f0a003a;
    public static final int accessibility_custom_action_31=0x7f0a003b;
    public static final int accessibility_custom_action_4=0x7f0a003c;
    public static final int accessibility_custom_action_5=0x7f0a003d;
    public static final int accessibility_custom_action_6=0x7f0a003e;
    public static final int accessibility_custom_action_7=0x7f0a003f;
    public static final int accessibility_custom_action_8=0x7f0a0040;
    /**
     * _9 closes the run at 0x0041. That gives 32 entries from 0x0022 to 0x0041, matching the
     * suffixes 0 to 31.
     */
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
    /**
     * Blank final, set in the first static block to 2131361882. That is 2131361792 + 90 =
     * 0x7f0a005a, between activity_chooser_view_content (0x0059) and adView (0x005b).
     */
    public static final int adInEmptyView;
    /**
     * adView (0x005b) and ad_view_container, declared later, differ only in case and underscore.
     * They are still distinct ids: 0x005b against 0x006f.
     */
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
    /**
     * Blank final set to 2131361894, which is 2131361792 + 102 = 0x7f0a0066. The next entries are
     * ad_layout_1 (0x0067) and then app_icon (0x0068), which is declared among the a-names much
     * further down. ad_layout_2 follows at 0x0069. So the suffix does not give the distance from
     * ad_layout.
     */
    public static final int ad_layout;
    public static final int ad_layout_1=0x7f0a0067;
    /**
     * ad_layout_2 is 0x0069, two entries past ad_layout_1, because 0x0068 belongs to app_icon.
     */
    public static final int ad_layout_2=0x7f0a0069;
    public static final int ad_media=0x7f0a006a;
    public static final int ad_notification_view=0x7f0a006b;
    public static final int ad_presenter_view=0x7f0a006c;
    public static final int ad_sacn=0x7f0a006d;
    public static final int ad_title=0x7f0a006e;
    /**
     * Blank final set to 2131361903, which is 2131361792 + 111 = 0x7f0a006f. ad_view_item follows
     * at 0x0070, and adaptive at 0x0071 carries a literal.
     */
    public static final int ad_view_container;
    /**
     * Set in the first static block to 2131361904, that is 0x7f0a0070.
     */
    public static final int ad_view_item;
    public static final int adaptive=0x7f0a0071;
    public static final int add=0x7f0a0072;
    public static final int adjust_height=0x7f0a0073;
    public static final int adjust_width=0x7f0a0074;
    /**
     * This prefixed run covers entries 0x0075 to 0x00a1 but is not contiguous within itself.
     * Entries 0x0088, 0x008b and 0x009a belong to btn_accelerate, btn_cleantrash and btn_view,
     * declared among the b-names. So an id in this range is not proof that it belongs to this
     * prefix.
     */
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
    /**
     * Jumps from 0x0087 to 0x0089 because 0x0088 is btn_accelerate.
     */
    public static final int al_exo_minimal_fullscreen=0x7f0a0089;
    /**
     * Next is 0x008a. The following field skips to 0x008c because 0x008b is btn_cleantrash.
     */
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
    /**
     * Lands at 0x009b, since 0x009a is btn_view.
     */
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
    /**
     * The two analytics fields are 0x00a7 and 0x00a8. The next three entries, 0x00a9 to 0x00ab,
     * are battery_percent, battery_temp and battery_title, declared much further down. Then
     * aniView takes 0x00ac.
     */
    public static final int analytics_purposes_switch=0x7f0a00a7;
    public static final int analytics_purposes_switch_textview=0x7f0a00a8;
    /**
     * Blank final set to 2131361964, that is 2131361792 + 172 = 0x7f0a00ac. It fills the entry
     * right after battery_title (0x00ab) and right before anim2 (0x00ad).
     */
    public static final int aniView;
    public static final int anim2=0x7f0a00ad;
    public static final int animateToEnd=0x7f0a00ae;
    public static final int animateToStart=0x7f0a00af;
    /**
     * Blank final set to 2131361968, that is 0x7f0a00b0, between animateToStart (0x00af) and
     * antiClockwise (0x00b1).
     */
    public static final int animationViewPlain;
    public static final int antiClockwise=0x7f0a00b1;
    public static final int anticipate=0x7f0a00b2;
    public static final int apk_choose=0x7f0a00b3;
    public static final int apk_sacn=0x7f0a00b4;
    public static final int app_cache_progress=0x7f0a00b5;
    /**
     * Despite its place among the a-names, the value 0x7f0a0068 sits inside the ad_layout entries,
     * between ad_layout_1 and ad_layout_2.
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
    /**
     * Steps from 0x00c5 to 0x00c7 because entry 0x00c6 is btn_scan.
     */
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
    public static final int banner_300x250=0x7f0a00d9;
    public static final int banner_320x50=0x7f0a00da;
    public static final int banner_728x90=0x7f0a00db;
    public static final int banner_ad_view_container=0x7f0a00dc;
    public static final int banner_control_button=0x7f0a00dd;
    /**
     * 0x00df follows banner_control_button's 0x00dd because 0x00de is btnNo.
     */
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
    /**
     * Value 0x00ed follows base_toolbar_title's 0x00ea because 0x00eb is btnYes and 0x00ec is
     * btn_battery.
     */
    public static final int baseline=0x7f0a00ed;
    public static final int batteryElectricity=0x7f0a00ee;
    public static final int batteryStatusBar=0x7f0a00ef;
    public static final int batteryTemp=0x7f0a00f0;
    public static final int batteryV=0x7f0a00f1;
    public static final int battery_estimate=0x7f0a00f2;
    public static final int battery_main_view=0x7f0a00f3;
    /**
     * 0x7f0a00a9 lies back in the a-range, after the analytics fields, not next to
     * battery_main_view (0x00f3).
     */
    public static final int battery_percent=0x7f0a00a9;
    /**
     * Blank final set to 2131362036, that is 2131361792 + 244 = 0x7f0a00f4, between
     * battery_main_view (0x00f3) and battery_volume (0x00f5).
     */
    public static final int battery_scan_root;
    public static final int battery_temp=0x7f0a00aa;
    public static final int battery_title=0x7f0a00ab;
    public static final int battery_volume=0x7f0a00f5;
    public static final int beginOnFirstDraw=0x7f0a00f6;
    public static final int beginning=0x7f0a00f7;
    public static final int bestChoice=0x7f0a00f8;
    public static final int bevel=0x7f0a00f9;
    /**
     * bg, bgConstraintLayout and bg_dialog are blank finals set to 2131362042, 2131362043 and
     * 2131362044. Those are entries 0x00fa, 0x00fb and 0x00fc, and bg_header continues at 0x00fd
     * with a literal.
     */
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
    public static final int bottom=0x7f0a0107;
    /**
     * Blank final set to 2131362056 = 0x7f0a0108. bottom_bar on the next line is 0x0109 and bottom
     * is 0x0107. The three names differ only in case and underscore, yet each is a distinct id.
     */
    public static final int bottomBar;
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
    /**
     * btn1, btn2 and btnAccelerate are set in the first static block to 2131362072 to 2131362074,
     * that is entries 0x0118 to 0x011a. btnAdClose follows at 0x011b as a literal.
     */
    public static final int btn1;
    public static final int btn2;
    public static final int btnAccelerate;
    public static final int btnAdClose=0x7f0a011b;
    /**
     * Blank final set to 2131362076, entry 0x011c, between btnAdClose (0x011b) and btnBallShow
     * (0x011d).
     */
    public static final int btnAppCleaning;
    public static final int btnBallShow=0x7f0a011d;
    /**
     * Set to 2131362078, entry 0x011e. The following btnCancel, btnClean, btnCleanUp and btnClose
     * continue at 0x011f to 0x0122, right before the literal btnCloseDark at 0x0123.
     */
    public static final int btnCPUCooling;
    /**
     * btnCancel is 0x011f, while btn_cancel further down is 0x0138 and cancel_button is 0x0173.
     * The three names are not interchangeable.
     */
    public static final int btnCancel;
    public static final int btnClean;
    public static final int btnCleanUp;
    public static final int btnClose;
    public static final int btnCloseDark=0x7f0a0123;
    public static final int btnCloseLight=0x7f0a0124;
    /**
     * btnClosed through btnGo are set to 2131362085 to 2131362090, entries 0x0125 to 0x012a. They
     * resume after btnCloseLight (0x0124).
     */
    public static final int btnClosed;
    public static final int btnCommit;
    /**
     * btnConfirm is entry 0x0127. btn_confirm (0x0141) and confirm_button (0x01ee) are different
     * ids.
     */
    public static final int btnConfirm;
    public static final int btnContinue;
    public static final int btnDelete;
    public static final int btnGo;
    /**
     * The literal 0x7f0a00de places btnNo among the banner entries, not beside btnNotSure
     * (0x012b).
     */
    public static final int btnNo=0x7f0a00de;
    /**
     * Set to 2131362091, entry 0x012b, directly before the literal btnOnlyDesktop at 0x012c.
     */
    public static final int btnNotSure;
    public static final int btnOnlyDesktop=0x7f0a012c;
    /**
     * btnOpen through btnStillUse take 2131362093 to 2131362100, entries 0x012d to 0x0134.
     * btnUpdate follows at 0x0135.
     */
    public static final int btnOpen;
    public static final int btnPowerSaving;
    public static final int btnRecover;
    public static final int btnRemove;
    public static final int btnRestartCancel;
    public static final int btnRestartConfirm;
    public static final int btnSpeedTest;
    public static final int btnStillUse;
    public static final int btnUpdate=0x7f0a0135;
    /**
     * btnYes is 0x00eb, next to btn_battery (0x00ec), not next to btnNo (0x00de).
     */
    public static final int btnYes=0x7f0a00eb;
    /**
     * 0x0088 puts this value inside the prefixed player run above, not in the btn_ range.
     */
    public static final int btn_accelerate=0x7f0a0088;
    public static final int btn_baidu=0x7f0a0136;
    /**
     * Entry 0x00ec, directly after btnYes, far from the other btn_ entries that start at 0x0136.
     */
    public static final int btn_battery=0x7f0a00ec;
    /**
     * btn_buy and btn_cancel are set to 2131362103 and 2131362104, entries 0x0137 and 0x0138. That
     * places them between btn_baidu (0x0136) and btn_cancel_req (0x0139).
     */
    public static final int btn_buy;
    public static final int btn_cancel;
    public static final int btn_cancel_req=0x7f0a0139;
    public static final int btn_charge_dark=0x7f0a013a;
    public static final int btn_charge_light=0x7f0a013b;
    public static final int btn_class=0x7f0a013c;
    public static final int btn_clean=0x7f0a013d;
    /**
     * 0x008b, another value borrowed by the player-prefixed run's range.
     */
    public static final int btn_cleantrash=0x7f0a008b;
    public static final int btn_clear=0x7f0a013e;
    public static final int btn_close=0x7f0a013f;
    public static final int btn_collect=0x7f0a0140;
    /**
     * Set to 2131362113, entry 0x0141, between btn_collect (0x0140) and btn_confirm_req (0x0142).
     */
    public static final int btn_confirm;
    public static final int btn_confirm_req=0x7f0a0142;
    public static final int btn_copy_ru_ad_marker=0x7f0a0143;
    public static final int btn_cta=0x7f0a0144;
    public static final int btn_cta_inner=0x7f0a0145;
    public static final int btn_delete=0x7f0a0146;
    public static final int btn_done=0x7f0a0147;
    public static final int btn_download=0x7f0a0148;
    /**
     * btn_go, btn_go_gp and btn_go_on get 2131362121 to 2131362123, entries 0x0149 to 0x014b. The
     * literal btn_google then takes 0x014c.
     */
    public static final int btn_go;
    public static final int btn_go_gp;
    public static final int btn_go_on;
    public static final int btn_google=0x7f0a014c;
    /**
     * Set to 2131362125, entry 0x014d, before btn_guide (0x014e).
     */
    public static final int btn_got;
    public static final int btn_guide=0x7f0a014e;
    public static final int btn_handle=0x7f0a014f;
    public static final int btn_hide=0x7f0a0150;
    public static final int btn_level=0x7f0a0151;
    public static final int btn_more=0x7f0a0152;
    /**
     * btn_normal, btn_one_key_connect and btn_open get 2131362131 to 2131362133, entries 0x0153 to
     * 0x0155, ahead of btn_power_save (0x0156).
     */
    public static final int btn_normal;
    public static final int btn_one_key_connect;
    public static final int btn_open;
    public static final int btn_power_save=0x7f0a0156;
    public static final int btn_report=0x7f0a0157;
    /**
     * Set to 2131362136, entry 0x0158, between btn_report (0x0157) and btn_resume (0x0159).
     */
    public static final int btn_restart;
    public static final int btn_resume=0x7f0a0159;
    /**
     * 0x00c6 lies in the entries of the native-ad run above, which skips exactly this value.
     */
    public static final int btn_scan=0x7f0a00c6;
    /**
     * Set to 2131362138, entry 0x015a.
     */
    public static final int btn_see_details;
    public static final int btn_setting=0x7f0a015b;
    public static final int btn_skip=0x7f0a015c;
    /**
     * btn_submit and btn_top_no_ad get 2131362141 and 2131362142, entries 0x015d and 0x015e, just
     * before btn_uninstall (0x015f).
     */
    public static final int btn_submit;
    public static final int btn_top_no_ad;
    public static final int btn_uninstall=0x7f0a015f;
    public static final int btn_use=0x7f0a0160;
    public static final int btn_use_mode=0x7f0a0161;
    /**
     * 0x009a is inside the player-prefixed run, which jumps over it.
     */
    public static final int btn_view=0x7f0a009a;
    public static final int btn_why_this_ad=0x7f0a0162;
    /**
     * The three wifi buttons get 2131362147 to 2131362149, entries 0x0163 to 0x0165. butt then
     * continues at 0x0166.
     */
    public static final int btn_wifi_close;
    public static final int btn_wifi_open;
    public static final int btn_wifi_share_device;
    public static final int butt=0x7f0a0166;
    public static final int buttonPanel=0x7f0a0167;
    public static final int button_back=0x7f0a0168;
    public static final int button_fullscreen_close=0x7f0a0169;
    public static final int button_grant_permission=0x7f0a016a;
    /**
     * buy and buyLayout are set to 2131362155 and 2131362156, entries 0x016b and 0x016c, after
     * button_grant_permission (0x016a).
     */
    public static final int buy;
    public static final int buyLayout;
    public static final int cache_choose=0x7f0a016d;
    public static final int cache_measures=0x7f0a016e;
    public static final int cache_sacn=0x7f0a016f;
    /**
     * 0x0170. The next entry, 0x0171, is iv_percentage, set in the last static block, and
     * cancel_action resumes at 0x0172.
     */
    public static final int callMeasure=0x7f0a0170;
    public static final int cancel_action=0x7f0a0172;
    /**
     * Set to 2131362163, entry 0x0173.
     */
    public static final int cancel_button;
    public static final int card=0x7f0a0174;
    /**
     * card_ad and card_ad_fail are set to 2131362165 and 2131362166, entries 0x0175 and 0x0176.
     */
    public static final int card_ad;
    public static final int card_ad_fail;
    public static final int carryVelocity=0x7f0a0177;
    /**
     * These fourteen camel-case fields are blank finals set to 2131362168 through 2131362181, one
     * each. That covers entries 0x0178 to 0x0185 with no gap, so cb_0 at 0x0186 follows directly.
     */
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
     * cb_0 to cb_4 are consecutive literals 0x0186 to 0x018a. Here the suffix does equal the
     * offset from cb_0.
     */
    public static final int cb_0=0x7f0a0186;
    public static final int cb_1=0x7f0a0187;
    public static final int cb_2=0x7f0a0188;
    public static final int cb_3=0x7f0a0189;
    public static final int cb_4=0x7f0a018a;
    /**
     * cb_CPU_alarm through cb_battery_low_alarm get 2131362187 to 2131362191, entries 0x018b to
     * 0x018f. The literal cb_boost then takes 0x0190.
     */
    public static final int cb_CPU_alarm;
    public static final int cb_apk;
    public static final int cb_app;
    public static final int cb_battery_error_alarm;
    public static final int cb_battery_low_alarm;
    public static final int cb_boost=0x7f0a0190;
    /**
     * Set to 2131362193, entry 0x0191.
     */
    public static final int cb_charge_notification;
    public static final int cb_check=0x7f0a0192;
    public static final int cb_choose=0x7f0a0193;
    /**
     * cb_download and cb_file get 2131362196 and 2131362197, entries 0x0194 and 0x0195.
     */
    public static final int cb_download;
    public static final int cb_file;
    public static final int cb_item_tag=0x7f0a0196;
    /**
     * cb_junk_files and cb_net get 2131362199 and 2131362200, entries 0x0197 and 0x0198.
     * cb_notification follows at 0x0199. Entry 0x019a is iv_icon, set in the last static block.
     */
    public static final int cb_junk_files;
    public static final int cb_net;
    public static final int cb_notification=0x7f0a0199;
    /**
     * cb_safe_scan to cb_wifi_safe get 2131362203 to 2131362207, entries 0x019b to 0x019f, ending
     * right before center (0x01a0).
     */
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
    /**
     * checked is 0x01b9, while checkbox is 0x01b5. The three entries between belong to ll_gallery,
     * ll_notification and ll_protection.
     */
    public static final int checked=0x7f0a01b9;
    public static final int chip=0x7f0a01ba;
    public static final int chip1=0x7f0a01bb;
    public static final int chip2=0x7f0a01bc;
    public static final int chip3=0x7f0a01bd;
    public static final int chip_group=0x7f0a01be;
    public static final int chooseNum=0x7f0a01bf;
    public static final int choose_all=0x7f0a01c0;
    public static final int chronometer=0x7f0a01c1;
    public static final int circle_center=0x7f0a01c2;
    /**
     * Blank final set to 2131362243, entry 0x01c3.
     */
    public static final int circle_progress_bar;
    public static final int cl_ball=0x7f0a01c4;
    public static final int cl_bg=0x7f0a01c5;
    /**
     * Set to 2131362246, entry 0x01c6, between cl_bg... neighbours cl_main entries: cl_header is
     * 0x01c7.
     */
    public static final int cl_function_content;
    public static final int cl_header=0x7f0a01c7;
    public static final int cl_list=0x7f0a01c8;
    public static final int cl_main=0x7f0a01c9;
    public static final int cl_main_more_top=0x7f0a01ca;
    /**
     * Set to 2131362251, entry 0x01cb, between cl_main_more_top (0x01ca) and cl_menu_dialog
     * (0x01cc).
     */
    public static final int cl_malware_found_info;
    public static final int cl_menu_dialog=0x7f0a01cc;
    public static final int cleanIcon=0x7f0a01cd;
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
    /**
     * Blank final set to 2131362265, entry 0x01d9. closeView (0x01e4) and close_right_top_btn
     * (0x01e5) are separate ids.
     */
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
    /**
     * common_native_ad, common_native_banner_view and confirm_button get 2131362284 to 2131362286,
     * entries 0x01ec to 0x01ee. The literal constraint follows at 0x01ef.
     */
    public static final int common_native_ad;
    public static final int common_native_banner_view;
    public static final int confirm_button;
    public static final int constraint=0x7f0a01ef;
    /**
     * Set to 2131362288, entry 0x01f0. It differs from constraint (0x01ef) by one entry despite
     * the similar name.
     */
    public static final int constraintLayout;
    public static final int container=0x7f0a01f1;
    public static final int content=0x7f0a01f2;
    public static final int contentPanel=0x7f0a01f3;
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
    /**
     * cos is entry 0x01ff. The decimal cpu_scan_root further down is 2131362305, that is
     * 0x7f0a0201.
     */
    public static final int cos=0x7f0a01ff;

    /**
     * Blank final whose only assignment is in the last static block, 2131362870 = 0x7f0a0436, just
     * below layout_bottom (0x0437). Java allows the declaration and the assignment to be this far
     * apart, but a second assignment or none at all will not compile.
     */
    public static final int layout_bgPop;
    /**
     * The spacing around = in this run has no effect. 0x7f0a0437 equals 2131362871, the same int a
     * decimal literal would give.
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
    /**
     * Set to 2131362882, entry 0x0442. layout_dns below gets 2131362884, entry 0x0444, around the
     * literal layout_dialog (0x0443).
     */
    public static final int layout_danger;
    public static final int layout_dialog = 0x7f0a0443;
    public static final int layout_dns;
    public static final int layout_empty = 0x7f0a0445;
    /**
     * layout_enable, layout_fake and layout_floatBall get 2131362886, 2131362888 and 2131362890.
     * Those are entries 0x0446, 0x0448 and 0x044a, interleaved with the literals 0x0447, 0x0449
     * and 0x044b.
     */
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
    /**
     * Set to 2131362898, entry 0x0452.
     */
    public static final int layout_language;
    public static final int layout_loading = 0x7f0a0453;
    /**
     * layout_main and layout_more_main get 2131362900 and 2131362901, entries 0x0454 and 0x0455.
     */
    public static final int layout_main;
    public static final int layout_more_main;
    public static final int layout_name = 0x7f0a0456;
    /**
     * layout_near is 2131362903 (0x0457) and layout_notification_manage is 2131362905 (0x0459),
     * alternating with literals.
     */
    public static final int layout_near;
    public static final int layout_no_longer_remind = 0x7f0a0458;
    public static final int layout_notification_manage;
    public static final int layout_num = 0x7f0a045a;
    public static final int layout_permission_auto_start = 0x7f0a045b;
    public static final int layout_permission_storage = 0x7f0a045c;
    public static final int layout_playable_loading = 0x7f0a045d;
    /**
     * Set to 2131362910, entry 0x045e, before layout_r (0x045f).
     */
    public static final int layout_psw;
    public static final int layout_r = 0x7f0a045f;
    public static final int layout_remind = 0x7f0a0460;
    public static final int layout_remind_bottom = 0x7f0a0461;
    /**
     * Set to 2131362914, entry 0x0462. layout_safe (2131362917, 0x0465), layout_select (0x0467)
     * and layout_speed_test (0x0468) follow the same alternating pattern.
     */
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
    /**
     * layout_update_VIP and layout_usage get 2131362927 and 2131362928, entries 0x046f and 0x0470.
     */
    public static final int layout_update_VIP;
    public static final int layout_usage;
    public static final int layout_useless_app_list = 0x7f0a0471;
    public static final int layout_using = 0x7f0a0472;
    public static final int layout_video = 0x7f0a0473;
    public static final int layout_video_list = 0x7f0a0474;
    /**
     * layout_view, layout_vip_false and layout_vip_true get 2131362933 to 2131362935, entries
     * 0x0475 to 0x0477. layout_wifi_device is 2131362937, entry 0x0479.
     */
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
     * line is 0x04af, far from line1 (0x0481) and nearer ll_files_scanned (0x04ad) and tv_content
     * (0x04ae). A name that sorts next to another says nothing about its value.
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
    /**
     * Set to 2131362967, entry 0x0497, between ll_app_desc (0x0496) and ll_apps_scanned (0x0498).
     */
    public static final int ll_app_manager;
    public static final int ll_apps_scanned = 0x7f0a0498;
    /**
     * ll_battery is 2131362969 (0x0499) and ll_battery_status is 2131362970 (0x049a).
     * ll_battery_more, declared between them, is 2131363012 (0x04c4), next to ll_score.
     */
    public static final int ll_battery;
    public static final int ll_battery_more;
    public static final int ll_battery_status;
    public static final int ll_bom = 0x7f0a049b;
    /**
     * Set to 2131362972, entry 0x049c.
     */
    public static final int ll_browser;
    public static final int ll_browser_main = 0x7f0a049d;
    public static final int ll_btn = 0x7f0a049e;
    /**
     * ll_buy, ll_c and ll_camera_check get 2131362975 to 2131362977, entries 0x049f to 0x04a1.
     */
    public static final int ll_buy;
    public static final int ll_c;
    public static final int ll_camera_check;
    public static final int ll_cb = 0x7f0a04a2;
    /**
     * ll_clean through ll_container get 2131362979 to 2131362982, entries 0x04a3 to 0x04a6. They
     * sit around the literal ll_cb (0x04a2).
     */
    public static final int ll_clean;
    public static final int ll_close_devices_content;
    public static final int ll_close_devices_title;
    public static final int ll_container;
    public static final int ll_content = 0x7f0a04a7;
    public static final int ll_count = 0x7f0a04a8;
    /**
     * 0x02b8 places ll_cpu far from the other ll_ entries, which lie from 0x048d upward.
     */
    public static final int ll_cpu = 0x7f0a02b8;
    public static final int ll_default = 0x7f0a04a9;
    /**
     * ll_edt and ll_f get 2131362986 and 2131362987, entries 0x04aa and 0x04ab.
     */
    public static final int ll_edt;
    public static final int ll_f;
    public static final int ll_fallback_media = 0x7f0a04ac;
    public static final int ll_files_scanned = 0x7f0a04ad;
    /**
     * Entry 0x04de sits between load_more_pb (0x04dd) and load_more_tv (0x04df), not among the
     * other ll_ names.
     */
    public static final int ll_flow_monitoring = 0x7f0a04de;
    /**
     * ll_full_scan, ll_function_title and ll_game_accelerate get 2131362992 to 2131362994, entries
     * 0x04b0 to 0x04b2.
     */
    public static final int ll_full_scan;
    public static final int ll_function_title;
    /**
     * Entry 0x01b6, in the c-range just after checkbox.
     */
    public static final int ll_gallery = 0x7f0a01b6;
    public static final int ll_game_accelerate;
    public static final int ll_info = 0x7f0a04b3;
    public static final int ll_item_1 = 0x7f0a04b4;
    public static final int ll_item_2 = 0x7f0a04b5;
    public static final int ll_item_3 = 0x7f0a04b7;
    public static final int ll_light = 0x7f0a04b8;
    public static final int ll_low_level = 0x7f0a04b9;
    /**
     * Set to 2131363002, entry 0x04ba.
     */
    public static final int ll_main_fragment_top;
    public static final int ll_media = 0x7f0a04bb;
    public static final int ll_native_extra = 0x7f0a04bc;
    /**
     * ll_net is 2131363005 (0x04bd) and ll_over_bom is 2131363007 (0x04bf).
     */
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
     * Entry 0x02c1, outside the main ll_ range like ll_cpu.
     */
    public static final int ll_security = 0x7f0a02c1;
    public static final int ll_see_details = 0x7f0a04c5;
    /**
     * Set to 2131363014, entry 0x04c6.
     */
    public static final int ll_speed;
    public static final int ll_start_rate = 0x7f0a04c7;
    public static final int ll_switch_recovery = 0x7f0a04c8;
    public static final int ll_tab_guide = 0x7f0a04c9;
    public static final int ll_tap = 0x7f0a04ca;
    /**
     * ll_temperature and ll_time_and_speed get 2131363019 and 2131363020, entries 0x04cb and
     * 0x04cc.
     */
    public static final int ll_temperature;
    public static final int ll_time_and_speed;
    public static final int ll_time_in = 0x7f0a04cd;
    public static final int ll_time_out = 0x7f0a04ce;
    public static final int ll_time_scanned = 0x7f0a04cf;
    public static final int ll_timing = 0x7f0a04d0;
    public static final int ll_tip = 0x7f0a04d1;
    /**
     * ll_title, ll_tool_bar and ll_top get 2131363026 to 2131363028, entries 0x04d2 to 0x04d4.
     */
    public static final int ll_title;
    public static final int ll_tool_bar;
    public static final int ll_top;
    /**
     * Entry 0x0322, outside the ll_ range.
     */
    public static final int ll_txt = 0x7f0a0322;
    public static final int ll_vip_function = 0x7f0a04d5;
    /**
     * ll_vip_item, ll_way_of_encryption and ll_wifi get 2131363030 to 2131363032, entries 0x04d6
     * to 0x04d8. ll_wifi_info follows at 0x04d9.
     */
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
     * ly_info is 0x0513, which lies inside the long prefixed run below, between its 0x0512 and
     * 0x0514.
     */
    public static final int ly_info = 0x7f0a0513;
    public static final int ly_note_item = 0x7f0a04e7;
    public static final int ly_note_section = 0x7f0a04e8;
    /**
     * Entry 0x0215, apart from the other ly_ entries near 0x04e4.
     */
    public static final int ly_notified_view = 0x7f0a0215;
    public static final int ly_splash = 0x7f0a04e9;
    /**
     * Set to 2131363050, entry 0x04ea.
     */
    public static final int ly_switch_note;
    public static final int ly_time_picker = 0x7f0a04eb;
    /**
     * Set to 2131363052, entry 0x04ec. mSvContent follows at 0x04ed.
     */
    public static final int mScanView;
    public static final int mSvContent = 0x7f0a04ed;
    public static final int mail_invader_photo_desc = 0x7f0a04ee;
    public static final int mail_invader_photos = 0x7f0a04ef;
    public static final int main_container = 0x7f0a04f0;
    /**
     * Set to 2131363057, entry 0x04f1.
     */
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
    public static final int mbridgeAttached = 0x7f0a0508;
    public static final int mbridgeClicked = 0x7f0a0509;
    public static final int mbridgeDetached = 0x7f0a050a;
    public static final int mbridge_animation_click_view = 0x7f0a050c;
    public static final int mbridge_bottom_finger_bg = 0x7f0a050d;
    public static final int mbridge_bottom_icon_iv = 0x7f0a050e;
    public static final int mbridge_bottom_item_rl = 0x7f0a050f;
    public static final int mbridge_bottom_iv = 0x7f0a0510;
    public static final int mbridge_bottom_play_bg = 0x7f0a0511;
    /**
     * This run goes from 0x0512 to 0x0514 because 0x0513 is ly_info.
     */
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
    /**
     * After 0x0562 the run resumes at 0x0565. Entries 0x0563 and 0x0564 are note_wifi_ssid and
     * note_wifi_title, and 0x0567 between the next two fields is note_charge_icon.
     */
    public static final int mbridge_reward_choice_one_like_iv = 0x7f0a0562;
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
    public static final int native_ad_call_to_action = 0x7f0a05f3;

    /**
     * This file is one excerpt of a larger generated class: it lists a run of the
     * view identifier constants, and the rest of the class is in other files.
     */
    public static final int native_ad_choices_view = 0x7f0a05f4;
    /**
     * The run continues with consecutive literals from 0x05f5 to 0x0614. So names that sort next
     * to each other here also have neighbouring entries, unlike much of the rest.
     */
    public static final int native_ad_social_context = 0x7f0a05f5;
    public static final int native_ad_sponsored_label = 0x7f0a05f6;
    public static final int native_ad_title = 0x7f0a05f7;
    public static final int native_ad_view_container = 0x7f0a05f8;
    public static final int native_banner_ad_container = 0x7f0a05f9;
    public static final int native_control_button = 0x7f0a05fa;
    public static final int native_control_view = 0x7f0a05fb;
    public static final int native_icon_view = 0x7f0a05fc;
    public static final int native_outer_view = 0x7f0a05fd;
    public static final int native_privacy_information_icon_image = 0x7f0a05fe;
    public static final int native_view = 0x7f0a05ff;
    public static final int nativeads_ad_view = 0x7f0a0600;
    public static final int nativeads_advertising = 0x7f0a0601;
    public static final int nativeads_age_restrictions = 0x7f0a0602;
    public static final int nativeads_call_to_action = 0x7f0a0603;
    public static final int nativeads_description = 0x7f0a0604;
    public static final int nativeads_disclaimer = 0x7f0a0605;
    public static final int nativeads_domain = 0x7f0a0606;
    public static final int nativeads_icon = 0x7f0a0607;
    public static final int nativeads_media_view = 0x7f0a0608;
    public static final int nativeads_rating = 0x7f0a0609;
    public static final int nativeads_title = 0x7f0a060a;
    public static final int nativeads_votes = 0x7f0a060b;
    public static final int navigation_bar_item_icon_view = 0x7f0a060c;
    public static final int navigation_bar_item_labels_group = 0x7f0a060d;
    public static final int navigation_bar_item_large_label_view = 0x7f0a060e;
    public static final int navigation_bar_item_small_label_view = 0x7f0a060f;
    public static final int navigation_header_container = 0x7f0a0610;
    public static final int network_desc = 0x7f0a0611;
    public static final int network_retry = 0x7f0a0612;
    public static final int network_state_tv = 0x7f0a0613;
    public static final int network_title = 0x7f0a0614;
    public static final int never = 0x7f0a0615;
    public static final int neverCompleteToEnd = 0x7f0a0616;
    public static final int neverCompleteToStart = 0x7f0a0617;
    public static final int noScroll = 0x7f0a0618;
    public static final int noState = 0x7f0a0619;
    /**
     * none (0x061a) and normal (0x061b) are separate from the upper-case NONE and NORMAL at 0x0010
     * and 0x0011.
     */
    public static final int none = 0x7f0a061a;
    public static final int normal = 0x7f0a061b;
    public static final int north = 0x7f0a061c;
    /**
     * 0x0567 falls inside the long prefixed run above.
     */
    public static final int note_charge_icon = 0x7f0a0567;
    public static final int note_content = 0x7f0a061d;
    /**
     * The note_ values are scattered: note_desc 0x030e, note_img1 0x0244, note_img2 0x0345. So
     * note_img1 + 1 is not note_img2, and each must be named directly.
     */
    public static final int note_desc = 0x7f0a030e;
    public static final int note_img1 = 0x7f0a0244;
    public static final int note_img2 = 0x7f0a0345;
    public static final int note_img3 = 0x7f0a0346;
    public static final int note_img4 = 0x7f0a0347;
    /**
     * The four note_spam_ fields are consecutive at 0x0374 to 0x0377.
     */
    public static final int note_spam_btn = 0x7f0a0374;
    public static final int note_spam_count = 0x7f0a0375;
    public static final int note_spam_icon = 0x7f0a0376;
    public static final int note_spam_label = 0x7f0a0377;
    public static final int note_time = 0x7f0a061e;
    /**
     * Entry 0x0304, which is lower than note_desc (0x030e) although it sorts later.
     */
    public static final int note_title = 0x7f0a0304;
    /**
     * note_wifi_ssid and note_wifi_title are 0x0563 and 0x0564, inside the prefixed run's range.
     */
    public static final int note_wifi_ssid = 0x7f0a0563;
    public static final int note_wifi_title = 0x7f0a0564;
    public static final int notification_background = 0x7f0a061f;
    public static final int notification_main_column = 0x7f0a0620;
    public static final int notification_main_column_container = 0x7f0a0621;
    public static final int notification_recycler = 0x7f0a0622;
    public static final int nowrap = 0x7f0a0623;
    /**
     * Set to 2131363364, entry 0x0624, directly before nsv_web (0x0625).
     */
    public static final int nsv;
    public static final int nsv_web = 0x7f0a0625;
    public static final int null1 = 0x7f0a0626;
    public static final int null2 = 0x7f0a0627;
    public static final int num = 0x7f0a0628;
    /**
     * Set to 2131363369, entry 0x0629.
     */
    public static final int object_rippleview;
    public static final int off = 0x7f0a062a;
    public static final int offbtn = 0x7f0a062b;
    public static final int on = 0x7f0a062c;
    public static final int onInterceptTouchReturnSwipe = 0x7f0a062d;
    public static final int onbtn = 0x7f0a062e;
    public static final int once = 0x7f0a062f;
    public static final int one = 0x7f0a0630;
    public static final int openURL = 0x7f0a0631;
    public static final int other_layout = 0x7f0a0632;
    public static final int outer_circle = 0x7f0a0633;
    public static final int outline = 0x7f0a0634;
    public static final int outward = 0x7f0a0635;
    public static final int overshoot = 0x7f0a0636;
    public static final int p_title_bar_left_btn = 0x7f0a0637;
    public static final int p_title_bar_left_dot = 0x7f0a0638;
    public static final int p_title_bar_right_btn = 0x7f0a0639;
    public static final int p_title_bar_right_btn2 = 0x7f0a063a;
    public static final int p_title_bar_right_dot = 0x7f0a063b;
    public static final int p_title_bar_right_dot2 = 0x7f0a063c;
    public static final int p_title_bar_right_layout = 0x7f0a063d;
    public static final int p_title_bar_root_layout = 0x7f0a063e;
    public static final int p_title_bar_selector = 0x7f0a063f;
    public static final int p_title_bar_title = 0x7f0a0640;
    public static final int p_title_bar_title2 = 0x7f0a0641;
    public static final int p_view_toast_message = 0x7f0a0642;
    public static final int packed = 0x7f0a0643;
    public static final int pangle_banner_root_view = 0x7f0a0644;
    public static final int parallax = 0x7f0a0645;
    public static final int parent = 0x7f0a0646;
    public static final int parentPanel = 0x7f0a0647;
    public static final int parentRelative = 0x7f0a0648;
    public static final int parentView = 0x7f0a0649;
    public static final int parent_matrix = 0x7f0a064a;
    public static final int partner_links_textview = 0x7f0a064b;
    public static final int partners_content_view = 0x7f0a064c;
    public static final int password_toggle = 0x7f0a064d;
    public static final int path = 0x7f0a064e;
    public static final int pathRelative = 0x7f0a064f;
    /**
     * pb and pb_0 to pb_2 get 2131363408 to 2131363411, entries 0x0650 to 0x0653. There is no
     * pb_3, so pb_4, pb_5 and pb_6 take 0x0654 to 0x0656. Thus pb_0 + 4 is pb_4 only by
     * coincidence of the skip, and pb_0 + 5 is pb_6.
     */
    public static final int pb;
    public static final int pb_0;
    public static final int pb_1;
    public static final int pb_2;
    public static final int pb_4;
    public static final int pb_5;
    public static final int pb_6;
    public static final int pb_adb = 0x7f0a0657;
    public static final int pb_battery = 0x7f0a0658;
    public static final int pb_loading = 0x7f0a0659;
    public static final int pb_privacy = 0x7f0a065a;
    public static final int pb_root = 0x7f0a065b;
    public static final int pb_time = 0x7f0a065c;
    /**
     * pb_used_ram and pb_used_space get 2131363421 and 2131363422, entries 0x065d and 0x065e.
     */
    public static final int pb_used_ram;
    public static final int pb_used_space;
    public static final int pb_wifi_pwd = 0x7f0a065f;
    public static final int pb_wifi_safe = 0x7f0a0660;
    public static final int peekHeight = 0x7f0a0661;
    public static final int percent = 0x7f0a0662;
    public static final int percent_charge = 0x7f0a0663;
    public static final int personalized_advertising_switch = 0x7f0a0664;
    public static final int personalized_advertising_switch_textview = 0x7f0a0665;
    public static final int phone_status_percentage = 0x7f0a0666;
    public static final int photo = 0x7f0a0667;
    public static final int pin = 0x7f0a0668;
    public static final int pop_layout = 0x7f0a0669;
    public static final int position = 0x7f0a066a;
    public static final int postLayout = 0x7f0a066b;
    public static final int pretend_btn = 0x7f0a066c;
    public static final int pretend_content = 0x7f0a066d;
    public static final int primary = 0x7f0a066e;
    public static final int privacy_policy_switch = 0x7f0a066f;
    public static final int privacy_policy_switch_textview = 0x7f0a0670;
    public static final int proLayoutView = 0x7f0a0671;
    /**
     * Set to 2131363442, entry 0x0672.
     */
    public static final int progress;
    public static final int progressBar2 = 0x7f0a0673;
    public static final int progressSkipView = 0x7f0a0674;
    public static final int progressTime = 0x7f0a0675;
    public static final int progressTimeTotal = 0x7f0a0676;
    /**
     * progressView and progressViewScan get 2131363447 and 2131363448, entries 0x0677 and 0x0678.
     */
    public static final int progressView;
    public static final int progressViewScan;
    public static final int progress_bar = 0x7f0a0679;
    public static final int progress_bar1 = 0x7f0a067a;
    public static final int progress_bar2 = 0x7f0a067b;
    public static final int progress_bar_album_select = 0x7f0a067c;
    public static final int progress_bar_flow = 0x7f0a067d;
    public static final int progress_bar_image_select = 0x7f0a067e;
    public static final int progress_circular = 0x7f0a067f;
    public static final int progress_container = 0x7f0a0680;
    public static final int progress_health = 0x7f0a0681;
    public static final int progress_horizontal = 0x7f0a0682;
    public static final int progress_view = 0x7f0a0683;
    public static final int pullRecycler = 0x7f0a0684;
    public static final int quiet = 0x7f0a0685;
    public static final int quit = 0x7f0a0686;
    public static final int radial = 0x7f0a0687;
    public static final int radio = 0x7f0a0688;
    /**
     * ram_accelerate is 2131363465 (0x0689) and ratingbar is 2131363467 (0x068b).
     */
    public static final int ram_accelerate;
    public static final int ram_state_tv = 0x7f0a068a;
    public static final int ratingbar;
    public static final int ratio = 0x7f0a068c;
    public static final int ratio_frame_layout = 0x7f0a068d;
    public static final int ratio_image_view = 0x7f0a068e;
    public static final int recentTitle = 0x7f0a068f;
    public static final int recommend_card_1 = 0x7f0a0690;
    public static final int recommend_card_2 = 0x7f0a0691;
    public static final int recommend_card_3 = 0x7f0a0692;
    public static final int recommend_card_4 = 0x7f0a0693;
    public static final int recommend_card_auto_start = 0x7f0a0694;
    public static final int rectangles = 0x7f0a0695;
    /**
     * recyclerView (2131363478, 0x0696), recycler_view (2131363480, 0x0698) and recyclerview
     * (2131363481, 0x0699) are three different ids. They differ only in case and underscore, so
     * each finds its own view.
     */
    public static final int recyclerView;
    public static final int recyclerViewDetails = 0x7f0a0697;
    public static final int recycler_view;
    public static final int recyclerview;
    public static final int recyclerview_history = 0x7f0a069a;
    public static final int remind_notification_layout = 0x7f0a069b;
    public static final int reminder_button = 0x7f0a069c;
    public static final int reminder_close = 0x7f0a069d;
    public static final int reminder_image = 0x7f0a069e;
    public static final int reminder_setting = 0x7f0a069f;
    public static final int reminder_text = 0x7f0a06a0;
    public static final int report_ad_button = 0x7f0a06a1;
    public static final int restart = 0x7f0a06a2;
    public static final int restart_preview = 0x7f0a06a3;
    public static final int result_bg = 0x7f0a06a4;
    /**
     * Set to 2131363493, entry 0x06a5.
     */
    public static final int result_recommend_view;
    public static final int result_view = 0x7f0a06a6;
    public static final int return_scan_result = 0x7f0a06a7;
    public static final int reverse = 0x7f0a06a8;
    public static final int reverseSawtooth = 0x7f0a06a9;
    public static final int rewarded_control_button = 0x7f0a06aa;
    public static final int rewarded_control_view = 0x7f0a06ab;
    public static final int rewarded_interstitial_control_button = 0x7f0a06ac;
    public static final int rewarded_interstitial_control_view = 0x7f0a06ad;
    public static final int rg_time = 0x7f0a06ae;
    public static final int right = 0x7f0a06af;
    public static final int rightBottom = 0x7f0a06b0;
    public static final int rightToLeft = 0x7f0a06b1;
    public static final int rightTop = 0x7f0a06b2;
    public static final int right_icon = 0x7f0a06b3;
    public static final int right_side = 0x7f0a06b4;
    public static final int ripple_view = 0x7f0a06b5;
    public static final int rlLayout = 0x7f0a06b6;
    /**
     * rl_1, rl_2 and rl_accelerate_root get 2131363511 to 2131363513, entries 0x06b7 to 0x06b9.
     */
    public static final int rl_1;
    public static final int rl_2;
    public static final int rl_accelerate_root;
    public static final int rl_battery_pic = 0x7f0a06ba;
    public static final int rl_browser_clear = 0x7f0a06bb;
    public static final int rl_check = 0x7f0a06bc;
    /**
     * Set to 2131363517, entry 0x06bd.
     */
    public static final int rl_clean;
    public static final int rl_clean_cache_time_dialog = 0x7f0a06be;
    /**
     * rl_common_dialog through rl_edt get 2131363519 to 2131363522, entries 0x06bf to 0x06c2.
     */
    public static final int rl_common_dialog;
    public static final int rl_common_tip_dialog;
    public static final int rl_content;
    public static final int rl_edt;
    public static final int rl_flow_type = 0x7f0a06c3;
    /**
     * Set to 2131363524, entry 0x06c4.
     */
    public static final int rl_flow_type_item;
    public static final int rl_font = 0x7f0a06c5;
    public static final int rl_font_size_dialog = 0x7f0a06c6;
    /**
     * rl_game_item through rl_item_5 get 2131363527 to 2131363535, entries 0x06c7 to 0x06cf.
     * rl_item_6 continues at 0x06d0 as a literal. The numbered items are consecutive whether blank
     * or literal.
     */
    public static final int rl_game_item;
    public static final int rl_game_list_item;
    public static final int rl_gp;
    public static final int rl_grade_view;
    public static final int rl_item_1;
    public static final int rl_item_2;
    public static final int rl_item_3;
    public static final int rl_item_4;
    public static final int rl_item_5;
    public static final int rl_item_6 = 0x7f0a06d0;
    public static final int rl_iv = 0x7f0a06d1;
    public static final int rl_loading = 0x7f0a06d2;
    public static final int rl_mid = 0x7f0a06d3;
    /**
     * rl_open_wifi, rl_power_save and rl_ratingbar get 2131363540 to 2131363542, entries 0x06d4 to
     * 0x06d6.
     */
    public static final int rl_open_wifi;
    public static final int rl_power_save;
    public static final int rl_ratingbar;
    public static final int rl_refresh = 0x7f0a06d7;
    /**
     * rl_restart, rl_safe_scan and rl_scan get 2131363544 to 2131363546, entries 0x06d8 to 0x06da.
     */
    public static final int rl_restart;
    public static final int rl_safe_scan;
    public static final int rl_scan;
    public static final int rl_scan_flow = 0x7f0a06db;
    /**
     * rl_scan_list, rl_scan_permission and rl_scan_wifi get 2131363548 to 2131363550, entries
     * 0x06dc to 0x06de.
     */
    public static final int rl_scan_list;
    public static final int rl_scan_permission;
    public static final int rl_scan_wifi;
    public static final int rl_search = 0x7f0a06df;
    public static final int rl_search_engine_dialog = 0x7f0a06e0;
    public static final int rl_time = 0x7f0a06e1;
    public static final int rl_title = 0x7f0a06e2;
    public static final int rl_top = 0x7f0a06e3;
    /**
     * Set to 2131363556, entry 0x06e4.
     */
    public static final int rl_vip_content;
    public static final int rl_vip_dialog = 0x7f0a06e5;
    /**
     * Entry 0x0398, away from the rl_ entries near 0x06b0.
     */
    public static final int rl_wifi = 0x7f0a0398;
    /**
     * These three get 2131363558 to 2131363560, entries 0x06e6 to 0x06e8, ahead of
     * rl_wifi_status_mid (0x06e9).
     */
    public static final int rl_wifi_connect_ing_iv;
    public static final int rl_wifi_dialog;
    public static final int rl_wifi_status;
    public static final int rl_wifi_status_mid = 0x7f0a06e9;
    /**
     * Set to 2131363562, entry 0x06ea.
     */
    public static final int rocket;
    public static final int root = 0x7f0a06eb;
    public static final int root_lock_view = 0x7f0a06ec;
    public static final int rotate_view = 0x7f0a06ed;
    public static final int round = 0x7f0a06ee;
    public static final int rounded = 0x7f0a06ef;
    public static final int row = 0x7f0a06f0;
    public static final int row_index_key = 0x7f0a06f1;
    public static final int row_reverse = 0x7f0a06f2;
    public static final int rtv_msg_tip = 0x7f0a06f3;
    /**
     * rv, rvApps and rvCleanReport get 2131363572 to 2131363574, entries 0x06f4 to 0x06f6.
     */
    public static final int rv;
    public static final int rvApps;
    public static final int rvCleanReport;
    public static final int rvDim = 0x7f0a06f7;
    /**
     * rvGallery and rvImage get 2131363576 and 2131363577, entries 0x06f8 and 0x06f9.
     */
    public static final int rvGallery;
    public static final int rvImage;
    public static final int rvLayout = 0x7f0a06fa;
    public static final int rvThumb = 0x7f0a06fb;
    /**
     * rvTrash, rvWifiShareInfo and rv_file get 2131363580 to 2131363582, entries 0x06fc to 0x06fe.
     */
    public static final int rvTrash;
    public static final int rvWifiShareInfo;
    public static final int rv_file;
    public static final int sacn_result_view = 0x7f0a06ff;
    /**
     * Set to 2131363584, entry 0x0700.
     */
    public static final int safescanview;
    public static final int save = 0x7f0a0701;
    public static final int save_non_transition_alpha = 0x7f0a0702;
    public static final int save_overlay_view = 0x7f0a0703;
    public static final int sawtooth = 0x7f0a0704;
    public static final int sc_temperature = 0x7f0a0705;
    public static final int scale = 0x7f0a0706;
    /**
     * Set to 2131363591, entry 0x0707. scan_view (2131363597, 0x070d) is separate from scanView
     * (0x0709).
     */
    public static final int scanAppView;
    public static final int scanResult = 0x7f0a0708;
    public static final int scanView = 0x7f0a0709;
    public static final int scanViewBg = 0x7f0a070a;
    public static final int scan_ani_view = 0x7f0a070b;
    public static final int scan_item_list = 0x7f0a070c;
    public static final int scan_view;
    public static final int screen = 0x7f0a070e;
    public static final int scroll = 0x7f0a070f;
    public static final int scrollIndicatorDown = 0x7f0a0710;
    public static final int scrollIndicatorUp = 0x7f0a0711;
    public static final int scrollView = 0x7f0a0712;
    public static final int scroll_view = 0x7f0a0713;
    public static final int scrollable = 0x7f0a0714;
    public static final int scrollview = 0x7f0a0715;
    public static final int search_badge = 0x7f0a0716;
    public static final int search_bar = 0x7f0a0717;
    public static final int search_button = 0x7f0a0718;
    public static final int search_close_btn = 0x7f0a0719;
    public static final int search_edit_frame = 0x7f0a071a;
    public static final int search_go_btn = 0x7f0a071b;
    public static final int search_mag_icon = 0x7f0a071c;
    public static final int search_plate = 0x7f0a071d;
    public static final int search_src_text = 0x7f0a071e;
    public static final int search_voice_btn = 0x7f0a071f;
    public static final int secondary = 0x7f0a0720;
    public static final int seekBar_value = 0x7f0a0721;
    public static final int seek_bar = 0x7f0a0722;
    public static final int selectPicker = 0x7f0a0723;
    public static final int select_dialog_listview = 0x7f0a0724;
    public static final int selecte_state = 0x7f0a0725;
    public static final int selected = 0x7f0a0726;
    public static final int selection_type = 0x7f0a0727;
    public static final int separator = 0x7f0a0728;
    public static final int setting_sound = 0x7f0a0729;
    public static final int sharedValueSet = 0x7f0a072a;
    public static final int sharedValueUnset = 0x7f0a072b;
    /**
     * Set to 2131363628, entry 0x072c.
     */
    public static final int shield_scan_view;
    public static final int shortcut = 0x7f0a072d;
    public static final int showCustom = 0x7f0a072e;
    public static final int showHome = 0x7f0a072f;
    public static final int showTitle = 0x7f0a0730;
    public static final int show_mrec_button = 0x7f0a0731;
    public static final int show_native_button = 0x7f0a0732;
    /**
     * Set to 2131363635, entry 0x0733.
     */
    public static final int simpleRatingBar;
    public static final int sin = 0x7f0a0734;
    public static final int size_tv = 0x7f0a0735;
    public static final int skipCollapsed = 0x7f0a0736;
    public static final int skipView = 0x7f0a0737;
    public static final int skipped = 0x7f0a0738;
    public static final int sleep = 0x7f0a0739;
    public static final int slide = 0x7f0a073a;
    public static final int slide_gesture = 0x7f0a073b;
    public static final int slide_gesture_contain = 0x7f0a073c;
    public static final int slide_guide_text = 0x7f0a073d;
    public static final int slide_text = 0x7f0a073e;
    public static final int slow = 0x7f0a073f;
    public static final int snackbar_action = 0x7f0a0740;
    public static final int snackbar_text = 0x7f0a0741;
    public static final int snap = 0x7f0a0742;
    public static final int snapMargins = 0x7f0a0743;
    public static final int snapshot_icon = 0x7f0a0744;
    public static final int snapshot_recyclerview = 0x7f0a0745;
    public static final int snapshot_title = 0x7f0a0746;
    public static final int software = 0x7f0a0747;
    public static final int solid = 0x7f0a0748;
    public static final int solid_line = 0x7f0a0749;
    public static final int south = 0x7f0a074a;
    public static final int sp = 0x7f0a074b;
    public static final int space_around = 0x7f0a074c;
    public static final int space_between = 0x7f0a074d;
    public static final int space_evenly = 0x7f0a074e;
    public static final int space_occupying = 0x7f0a074f;
    public static final int spacer = 0x7f0a0750;
    public static final int special_effects_controller_view_tag = 0x7f0a0751;
    public static final int spherical_gl_surface_view = 0x7f0a0752;
    public static final int splash_adtage = 0x7f0a0753;
    public static final int splash_advertiser = 0x7f0a0754;
    public static final int splash_btn_cta = 0x7f0a0755;
    public static final int splash_btn_cta_container = 0x7f0a0756;
    public static final int splash_btn_skip = 0x7f0a0757;
    public static final int splash_cta_inner = 0x7f0a0758;
    public static final int splash_footer_bg = 0x7f0a0759;
    public static final int splash_icon = 0x7f0a075a;
    public static final int splash_media = 0x7f0a075b;
    public static final int splash_options = 0x7f0a075c;
    public static final int splash_slide = 0x7f0a075d;
    public static final int splash_title = 0x7f0a075e;
    public static final int spline = 0x7f0a075f;
    public static final int split_action_bar = 0x7f0a0760;
    public static final int spread = 0x7f0a0761;
    public static final int spread_inside = 0x7f0a0762;
    public static final int spring = 0x7f0a0763;
    public static final int square = 0x7f0a0764;
    public static final int src_atop = 0x7f0a0765;
    public static final int src_in = 0x7f0a0766;
    public static final int src_over = 0x7f0a0767;
    public static final int standard = 0x7f0a0768;
    public static final int star_layout = 0x7f0a0769;
    public static final int star_num = 0x7f0a076a;
    public static final int start = 0x7f0a076b;
    public static final int startHorizontal = 0x7f0a076c;
    public static final int startToEnd = 0x7f0a076d;
    public static final int startVertical = 0x7f0a076e;
    public static final int start_btn = 0x7f0a076f;
    public static final int start_time = 0x7f0a0770;
    public static final int staticCloseCardView = 0x7f0a0771;
    public static final int staticEndCardView = 0x7f0a0772;
    public static final int staticLayout = 0x7f0a0773;
    public static final int staticPostLayout = 0x7f0a0774;
    public static final int status_bar_latest_event_content = 0x7f0a0775;
    public static final int status_textview = 0x7f0a0776;
    public static final int statusbarutil_fake_status_bar_view = 0x7f0a0777;
    public static final int statusbarutil_translucent_view = 0x7f0a0778;
    public static final int stop = 0x7f0a0779;
    public static final int stretch = 0x7f0a077a;
    public static final int stroke = 0x7f0a077b;
    public static final int style1_choose = 0x7f0a077c;
    public static final int style2_choose = 0x7f0a077d;
    public static final int submenuarrow = 0x7f0a077e;
    public static final int submit_area = 0x7f0a077f;
    public static final int supportScrollUp = 0x7f0a0780;
    public static final int surface_view = 0x7f0a0781;
    public static final int surface_view_scan = 0x7f0a0782;
    /**
     * Set to 2131363715, entry 0x0783.
     */
    public static final int sv_recommend;
    public static final int sweep = 0x7f0a0784;
    public static final int swipeRefreshLayout = 0x7f0a0785;
    /**
     * switch_alertWin is 2131363718 (0x0786) and switch_note is 2131363720 (0x0788).
     */
    public static final int switch_alertWin;
    public static final int switch_low_power = 0x7f0a0787;
    public static final int switch_note;
    public static final int switch_on_mail_invader_photos = 0x7f0a0789;
    public static final int switch_on_volume = 0x7f0a078a;
    public static final int switch_power_back = 0x7f0a078b;
    public static final int switch_recovery = 0x7f0a078c;
    public static final int switch_snapshot = 0x7f0a078d;
    public static final int switch_time_inner = 0x7f0a078e;
    public static final int switch_time_out = 0x7f0a078f;
    public static final int switch_timing = 0x7f0a0790;
    /**
     * Set to 2131363729, entry 0x0791.
     */
    public static final int switch_usage;
    public static final int symbol = 0x7f0a0792;
    public static final int sys_progress = 0x7f0a0793;
    /**
     * tabLayout is 2131363732 (0x0794) and tab_layout is 2131363737 (0x0799). The two names look
     * alike but are different ids.
     */
    public static final int tabLayout;
    public static final int tabMode = 0x7f0a0795;
    public static final int tab_bar_layout = 0x7f0a0796;
    public static final int tab_image = 0x7f0a0797;
    public static final int tab_label = 0x7f0a0798;
    public static final int tab_layout;
    public static final int tabview_fragment_container = 0x7f0a079a;
    public static final int tabview_id = 0x7f0a079b;
    public static final int tag_accessibility_actions = 0x7f0a079c;
    public static final int tag_accessibility_clickable_spans = 0x7f0a079d;
    public static final int tag_accessibility_heading = 0x7f0a079e;
    public static final int tag_accessibility_pane_title = 0x7f0a079f;
    public static final int tag_first = 0x7f0a07a0;
    public static final int tag_on_apply_window_listener = 0x7f0a07a1;
    public static final int tag_on_receive_content_listener = 0x7f0a07a2;
    public static final int tag_on_receive_content_mime_types = 0x7f0a07a3;
    public static final int tag_screen_reader_focusable = 0x7f0a07a4;
    public static final int tag_second = 0x7f0a07a5;
    public static final int tag_state_description = 0x7f0a07a6;
    public static final int tag_transition_group = 0x7f0a07a7;
    public static final int tag_unhandled_key_event_manager = 0x7f0a07a8;
    public static final int tag_unhandled_key_listeners = 0x7f0a07a9;
    public static final int tag_window_insets_animation_callback = 0x7f0a07aa;
    public static final int tertiary = 0x7f0a07ab;
    public static final int test_checkbox_android_button_tint = 0x7f0a07ac;
    public static final int test_checkbox_app_button_tint = 0x7f0a07ad;
    public static final int test_radiobutton_android_button_tint = 0x7f0a07ae;
    public static final int test_radiobutton_app_button_tint = 0x7f0a07af;
    public static final int text = 0x7f0a07b0;
    public static final int text2 = 0x7f0a07b1;
    public static final int textEnd = 0x7f0a07b2;
    public static final int textSpacerNoButtons = 0x7f0a07b3;
    public static final int textSpacerNoTitle = 0x7f0a07b4;
    public static final int textStart = 0x7f0a07b5;
    public static final int textTop = 0x7f0a07b6;
    public static final int textView = 0x7f0a07b7;
    public static final int textView2 = 0x7f0a07b8;
    public static final int textView6 = 0x7f0a07b9;
    public static final int textView7 = 0x7f0a07ba;
    public static final int text_count_500 = 0x7f0a07bb;
    public static final int text_countdown = 0x7f0a07bc;
    public static final int text_input_end_icon = 0x7f0a07bd;
    public static final int text_input_error_icon = 0x7f0a07be;
    public static final int text_input_start_icon = 0x7f0a07bf;
    public static final int text_view_album_name = 0x7f0a07c0;
    public static final int text_view_error = 0x7f0a07c1;
    public static final int text_view_request_permission = 0x7f0a07c2;
    public static final int text_view_scan_album = 0x7f0a07c3;
    public static final int text_view_scan_title = 0x7f0a07c4;
    public static final int textinput_counter = 0x7f0a07c5;
    public static final int textinput_error = 0x7f0a07c6;
    public static final int textinput_helper_text = 0x7f0a07c7;
    public static final int textinput_placeholder = 0x7f0a07c8;
    public static final int textinput_prefix_text = 0x7f0a07c9;
    public static final int textinput_suffix_text = 0x7f0a07ca;
    public static final int textureView = 0x7f0a07cb;
    public static final int texture_view = 0x7f0a07cc;
    public static final int third_line = 0x7f0a07cd;
    public static final int thrice = 0x7f0a07ce;
    /**
     * The only assignment is in the short static block between the decimal constants: 2131363791 =
     * 2131361792 + 1999 = 0x7f0a07cf, between thrice (0x07ce) and timer_container (0x07d0).
     */
    public static final int time;
    public static final int timer_container = 0x7f0a07d0;
    public static final int title = 0x7f0a07d1;
    public static final int titleDividerNoCustom = 0x7f0a07d2;
    public static final int title_bar = 0x7f0a07d3;
    public static final int title_template = 0x7f0a07d4;
    public static final int title_textview = 0x7f0a07d5;
    public static final int toast_tv = 0x7f0a07d7;
    public static final int toggle = 0x7f0a07d8;
    public static final int toolbar = 0x7f0a07d9;
    /**
     * Set to 2131363802, entry 0x07da. base_toolbar_back (0x00e5) is a different id.
     */
    public static final int toolbar_back;
    public static final int toolbar_drawer = 0x7f0a07db;
    public static final int toolbar_menu = 0x7f0a07dc;
    public static final int toolbar_menu_fingerprint = 0x7f0a07dd;
    public static final int toolbar_more = 0x7f0a07de;
    public static final int toolbar_search = 0x7f0a07df;
    public static final int toolbar_select_all = 0x7f0a07e0;
    public static final int toolbar_title = 0x7f0a07e1;
    public static final int top = 0x7f0a07e2;
    public static final int topPanel = 0x7f0a07e3;
    public static final int top_head = 0x7f0a07e4;
    public static final int total_capacity = 0x7f0a07e5;
    public static final int total_num = 0x7f0a07e6;
    public static final int total_size = 0x7f0a07e9;
    public static final int total_size_unit = 0x7f0a07ea;
    public static final int touch_outside = 0x7f0a07eb;
    public static final int touch_vibrate = 0x7f0a07ec;
    public static final int touch_voice = 0x7f0a07ed;
    /**
     * Entry 0x07ee, the highest hex literal in the class. Several decimal values further down are
     * larger, up to 0x0b7f.
     */
    public static final int tp_ad_choices_container = 0x7f0a07ee;

    static {
        // Each line here supplies the single value a blank final needs. Removing a line or adding
        // a second assignment to the same field fails compilation. 2131361823 is 0x7f0a001f.
        abl_bg = 2131361823;
        adInEmptyView = 2131361882;
        ad_layout = 2131361894;
        ad_view_container = 2131361903;
        ad_view_item = 2131361904;
        aniView = 2131361964;
        animationViewPlain = 2131361968;
        battery_scan_root = 2131362036;
        bg = 2131362042;
        bgConstraintLayout = 2131362043;
        bg_dialog = 2131362044;
        bottomBar = 2131362056;
        // 2131362072 minus the base 2131361792 is 280, that is 0x0118. Consecutive decimals here
        // mean consecutive entries.
        btn1 = 2131362072;
        btn2 = 2131362073;
        btnAccelerate = 2131362074;
        btnAppCleaning = 2131362076;
        btnCPUCooling = 2131362078;
        btnCancel = 2131362079;
        btnClean = 2131362080;
        btnCleanUp = 2131362081;
        btnClose = 2131362082;
        btnClosed = 2131362085;
        btnCommit = 2131362086;
        btnConfirm = 2131362087;
        btnContinue = 2131362088;
        btnDelete = 2131362089;
        btnGo = 2131362090;
        btnNotSure = 2131362091;
        btnOpen = 2131362093;
        btnPowerSaving = 2131362094;
        btnRecover = 2131362095;
        btnRemove = 2131362096;
        btnRestartCancel = 2131362097;
        btnRestartConfirm = 2131362098;
        btnSpeedTest = 2131362099;
        btnStillUse = 2131362100;
        btn_buy = 2131362103;
        btn_cancel = 2131362104;
        btn_confirm = 2131362113;
        btn_go = 2131362121;
        btn_go_gp = 2131362122;
        btn_go_on = 2131362123;
        btn_got = 2131362125;
        btn_normal = 2131362131;
        btn_one_key_connect = 2131362132;
        btn_open = 2131362133;
        btn_restart = 2131362136;
        btn_see_details = 2131362138;
        btn_submit = 2131362141;
        btn_top_no_ad = 2131362142;
        btn_wifi_close = 2131362147;
        btn_wifi_open = 2131362148;
        btn_wifi_share_device = 2131362149;
        buy = 2131362155;
        buyLayout = 2131362156;
        // 2131362163 is entry 0x0173, while btnCancel earlier in this block is 2131362079
        // (0x011f).
        cancel_button = 2131362163;
        card_ad = 2131362165;
        card_ad_fail = 2131362166;
        cbAssist = 2131362168;
        cbBackground = 2131362169;
        cbBluetooth = 2131362170;
        cbBoost = 2131362171;
        cbClean = 2131362172;
        cbDayReport = 2131362173;
        cbGPS = 2131362174;
        cbLocation = 2131362175;
        cbNotdisturb = 2131362176;
        cbOthers = 2131362177;
        cbService = 2131362178;
        cbSettle = 2131362179;
        cbUsage = 2131362180;
        cbWhatsApp = 2131362181;
        cb_CPU_alarm = 2131362187;
        cb_apk = 2131362188;
        cb_app = 2131362189;
        cb_battery_error_alarm = 2131362190;
        cb_battery_low_alarm = 2131362191;
        cb_charge_notification = 2131362193;
        cb_download = 2131362196;
        cb_file = 2131362197;
        cb_junk_files = 2131362199;
        cb_net = 2131362200;
        cb_safe_scan = 2131362203;
        cb_scan = 2131362204;
        cb_set = 2131362205;
        cb_speed_up = 2131362206;
        cb_wifi_safe = 2131362207;
        circle_progress_bar = 2131362243;
        cl_function_content = 2131362246;
        cl_malware_found_info = 2131362251;
        close = 2131362265;
        common_native_ad = 2131362284;
        common_native_banner_view = 2131362285;
        confirm_button = 2131362286;
        // Last assignment of the first block: 2131362288 is 0x7f0a01f0.
        constraintLayout = 2131362288;
    }
    /**
     * These decimal literals are still constant expressions, so they are copied into callers like
     * the hex ones. 2131362305 is 0x7f0a0201.
     */
    public static final int cpu_scan_root = 2131362305;
    /**
     * 2131362391 is 0x7f0a0257.
     */
    public static final int edt_content = 2131362391;
    public static final int edt_pwd = 2131362392;
    public static final int empty = 2131362396;
    public static final int emptyRecyclerView = 2131362397;
    public static final int emptyView = 2131362399;
    public static final int emptyViewAdLayout = 2131362400;
    public static final int emptyview = 2131362402;
    public static final int etContent = 2131362412;
    public static final int etDeviceNickname = 2131362413;
    public static final int etEmailInput = 2131362414;
    public static final int gameIcon = 2131362468;
    public static final int gameName = 2131362469;
    public static final int game_accelerate_progress = 2131362470;
    public static final int gradeview = 2131362478;
    public static final int group_used_ram = 2131362489;
    public static final int group_used_space = 2131362490;
    public static final int ic_alertWin = 2131362516;
    public static final int ic_usage = 2131362524;
    public static final int icon_top = 2131362536;
    /**
     * imgResult (2131362557, 0x02fd) and img_result (2131362577, 0x0311) are distinct ids.
     */
    public static final int imgResult = 2131362557;
    public static final int img_c = 2131362559;
    public static final int img_charging = 2131362560;
    public static final int img_charging_1 = 2131362561;
    public static final int img_charging_1_light = 2131362562;
    public static final int img_charging_3 = 2131362563;
    /**
     * img_charging_3_light is 2131362565, two above img_charging_3 (2131362563). The value in
     * between is not among the fields shown.
     */
    public static final int img_charging_3_light = 2131362565;
    public static final int img_charging_light = 2131362566;
    public static final int img_close = 2131362567;
    public static final int img_error_tip = 2131362568;
    public static final int img_f = 2131362570;
    public static final int img_level = 2131362573;
    public static final int img_permission = 2131362576;
    public static final int img_result = 2131362577;
    public static final int img_ripple = 2131362578;
    public static final int img_rotation = 2131362579;
    public static final int img_scale = 2131362580;
    public static final int img_scanning = 2131362581;
    public static final int indicator = 2131362588;
    public static final int inside_circle = 2131362591;
    /**
     * 2131362653 is 0x7f0a035d.
     */
    public static final int iv = 2131362653;
    public static final int iv1 = 2131362654;
    public static final int iv2 = 2131362655;
    public static final int ivAccessibility = 2131362657;
    public static final int ivAnimCircle = 2131362658;
    public static final int ivAppIcon = 2131362659;
    public static final int ivBack = 2131362660;
    public static final int ivBackground = 2131362661;
    public static final int ivBallShow = 2131362662;
    public static final int ivClose = 2131362665;
    public static final int ivClosePermission = 2131362666;
    public static final int ivDownload = 2131362668;
    public static final int ivEdit = 2131362669;
    public static final int ivFloatPercentageRocket = 2131362672;
    public static final int ivFloatTrashClean = 2131362673;
    public static final int ivFunction = 2131362674;
    public static final int ivHolder = 2131362680;
    public static final int ivIcon = 2131362681;
    public static final int ivLocation = 2131362684;
    public static final int ivLogo = 2131362685;
    /**
     * 2131362686 is 0x7f0a037e. ivOnlyDesktop, set in the last block, continues at 0x037f.
     */
    public static final int ivLogoSelfStart = 2131362686;
    static {
        // A static block may sit between field declarations, and it runs in its textual place. The
        // value of time is therefore fixed before the later blank fields are set.
        time = 2131363791;
    }

    /**
     * This and the blank fields below are set in the final static block. ivOnlyDesktop gets
     * 2131362687 (0x037f) and ivPic 2131362688 (0x0380).
     */
    public static final int ivOnlyDesktop;
    public static final int ivPic;
    public static final int ivPlane;
    public static final int ivPointor;
    public static final int ivReddot;
    public static final int ivResult;
    public static final int ivScan;
    public static final int ivSerivce;
    public static final int ivStatus;
    public static final int ivStatusLocation;
    public static final int ivStatusSelfStart;
    public static final int ivStatusSerivce;
    public static final int ivStatusUsage;
    public static final int ivUpdateTipDot;
    /**
     * Set to 2131362707, entry 0x0393.
     */
    public static final int ivUsage;
    public static final int iv_0;
    public static final int iv_1;
    public static final int iv_2;
    public static final int iv_choose_all;
    public static final int iv_circle;
    public static final int iv_close;
    public static final int iv_del;
    public static final int iv_del_pic;
    /**
     * iv_gou_1 is 0x03c2 and iv_gou_2 is 0x03c4, with tv_count (0x03c3) between them. iv_gou_5
     * (0x03c7) and iv_gou_6 (0x03c9) surround tv_desc (0x03c8).
     */
    public static final int iv_gou_1;
    public static final int iv_gou_2;
    public static final int iv_gou_4;
    public static final int iv_gou_5;
    public static final int iv_gou_6;
    public static final int iv_home_shield;
    /**
     * Set to 2131362202, entry 0x019a, in the cb_ range far below the other iv_ fields.
     */
    public static final int iv_icon;
    public static final int iv_lock;
    public static final int iv_no_threats;
    /**
     * Set to 2131362161, entry 0x0171, next to callMeasure.
     */
    public static final int iv_percentage;
    public static final int iv_pic;
    public static final int iv_safety;
    public static final int iv_select_all;
    public static final int iv_switch_pic;
    public static final int iv_top;
    public static final int iv_wifi_connect_ing;
    public static final int iv_wifi_open;
    public static final int iv_wifi_scan_signal;
    public static final int layoutBluetooth;
    public static final int layoutFloatPercentageText;
    public static final int layoutGPS;
    public static final int layoutPermission;
    public static final int layoutSettings;
    public static final int layoutView;
    public static final int layout_about;
    public static final int layout_ad;
    public static final int layout_ad_fail;
    public static final int layout_alertWin;
    public static final int layout_ani_main;
    public static final int layout_auto_safe;
    public static final int layout_auto_trash;
    public static final int layout_base_content;
    /**
     * Set to 2131363867, entry 0x081b.
     */
    public static final int trashRecyclerView;
    /**
     * Set to 2131364178, that is 2131361792 + 2386 = 0x0952.
     */
    public static final int tv12;
    public static final int tv21;
    public static final int tv22;
    public static final int tvAbout;
    public static final int tvAccelerateStatus;
    public static final int tvAssist;
    public static final int tvBackground;
    public static final int tvBrand;
    public static final int tvCleanedNum;
    public static final int tvConfirm;
    public static final int tvConfirmDesc;
    public static final int tvContent;
    public static final int tvCount;
    public static final int tvCpuTemp;
    public static final int tvCreateShortCut;
    public static final int tvCurrentLanguage;
    public static final int tvDeleteum;
    public static final int tvDesc;
    public static final int tvDescription;
    public static final int tvDiscount;
    public static final int tvDiscountBelow;
    public static final int tvDiscountBottom;
    public static final int tvEmailErrorTip;
    public static final int tvEvaluation;
    public static final int tvFacebook;
    public static final int tvFeedBack;
    public static final int tvFloatCpuTemp;
    public static final int tvFloatTrashSize;
    public static final int tvFloatTrashSizeSuffix;
    public static final int tvFunction;
    public static final int tvHasVipTip;
    public static final int tvInfo;
    public static final int tvIp;
    public static final int tvJiesuo;
    public static final int tvLanguage;
    public static final int tvLocation;
    public static final int tvLocationOpen;
    public static final int tvMac;
    public static final int tvName;
    public static final int tvNameSelfStart;
    public static final int tvNextTime;
    public static final int tvNum;
    public static final int tvPermissionAccessibility;
    public static final int tvPermissionBackground;
    public static final int tvPermissionUsage;
    public static final int tvPhotoNum;
    public static final int tvPolicy;
    public static final int tvPolicyAndService;
    public static final int tvPrice;
    public static final int tvProgress;
    public static final int tvProgressUnit;
    public static final int tvQuanmian;
    public static final int tvQuestionNum;
    public static final int tvRampercentage;
    public static final int tvRampercentageScan;
    public static final int tvResult;
    public static final int tvSerivceOpen;
    public static final int tvService;
    public static final int tvShare;
    public static final int tvSize;
    public static final int tvStatusOpen;
    public static final int tvStatusOpenSelfStart;
    public static final int tvStatusUsageOpen;
    public static final int tvStepTip;
    public static final int tvSubTitle;
    /**
     * tvTitle is 2131364271 (0x09af) and tv_title is 2131364015 (0x08af), exactly 256 apart. They
     * are different ids.
     */
    public static final int tvTitle;
    public static final int tvTitleAccelerate;
    public static final int tvTitleSelfStart;
    public static final int tvTotalNum;
    public static final int tvTotalPrograme;
    public static final int tvUnit;
    public static final int tvUpdate;
    public static final int tvUpdateContent;
    public static final int tvUsage;
    public static final int tvVersionName;
    public static final int tvViewDetail;
    public static final int tvVipTip;
    public static final int tv_apk_name;
    public static final int tv_apk_size;
    public static final int tv_apps_scanned;
    public static final int tv_back;
    public static final int tv_bom;
    public static final int tv_capacity;
    public static final int tv_charging_2;
    public static final int tv_charging_2_light;
    public static final int tv_clean_rom_alert;
    public static final int tv_close_wifi;
    public static final int tv_connect_ing_default;
    public static final int tv_connect_ing_wifi_name;
    /**
     * tv_content is 2131362990 (0x04ae), placed near the ll_ entries rather than the other tv_
     * entries.
     */
    public static final int tv_content;
    /**
     * tv_count is 2131362755, entry 0x03c3, among the iv_gou_ fields.
     */
    public static final int tv_count;
    public static final int tv_count_un;
    public static final int tv_danger_wifi_name;
    public static final int tv_desc;
    public static final int tv_desc_1;
    public static final int tv_desc_2;
    public static final int tv_desc_3;
    public static final int tv_discount_price_1;
    public static final int tv_discount_price_2;
    public static final int tv_discount_price_3;
    public static final int tv_expire_time;
    public static final int tv_files_scanned;
    public static final int tv_find_wifi_count;
    public static final int tv_find_wifi_default;
    public static final int tv_first;
    public static final int tv_follow_us;
    public static final int tv_home_shield_bottom_tip;
    public static final int tv_input_cur;
    public static final int tv_ip_add;
    public static final int tv_mac_add;
    public static final int tv_malware_count;
    public static final int tv_malware_found_tip;
    public static final int tv_max_speed;
    public static final int tv_name;
    public static final int tv_nearby_wifi;
    public static final int tv_net;
    public static final int tv_normal_charge;
    public static final int tv_normal_charge_light;
    public static final int tv_original_price_1;
    public static final int tv_original_price_2;
    public static final int tv_original_price_3;
    public static final int tv_over_wifi_name;
    public static final int tv_period_1;
    public static final int tv_period_2;
    public static final int tv_period_3;
    public static final int tv_permission;
    public static final int tv_policy;
    public static final int tv_ram;
    public static final int tv_reddot;
    public static final int tv_repair;
    public static final int tv_safe_time;
    public static final int tv_save_1;
    public static final int tv_save_2;
    public static final int tv_save_3;
    public static final int tv_service;
    public static final int tv_show_notice;
    public static final int tv_size;
    public static final int tv_speed;
    public static final int tv_speed_postfix;
    public static final int tv_speed_scan;
    public static final int tv_ssid;
    public static final int tv_temperature;
    public static final int tv_temperature_name;
    public static final int tv_time;
    public static final int tv_time_scanned;
    public static final int tv_tip;
    public static final int tv_title;
    public static final int tv_toolbar_title;
    public static final int tv_top;
    public static final int tv_top_right;
    public static final int tv_turbulent;
    /**
     * tv_turbulent and tv_turbulent_light get 2131364506 and 2131364507, entries 0x0aa0 and
     * 0x0aa1.
     */
    public static final int tv_turbulent_light;
    public static final int tv_unit;
    public static final int tv_used_ram;
    public static final int tv_used_ram_unit;
    public static final int tv_used_space;
    public static final int tv_used_space_tip;
    public static final int tv_used_space_unit;
    public static final int tv_vip;
    public static final int tv_voltage;
    public static final int tv_way_of_encryption;
    public static final int tv_wifi_detail;
    public static final int tv_wifi_name;
    public static final int tv_wifi_name_ok;
    public static final int tv_wifi_signal_level;
    public static final int tv_wifi_status;
    /**
     * The txv_ fields start at 2131364558, entry 0x0ace.
     */
    public static final int txv_back;
    public static final int txv_bower;
    public static final int txv_buy;
    public static final int txv_content;
    public static final int txv_data1;
    public static final int txv_data2;
    public static final int txv_path;
    public static final int txv_percentage;
    public static final int txv_result;
    public static final int txv_risk;
    public static final int txv_save;
    public static final int txv_scan_path;
    public static final int txv_show_result;
    public static final int txv_skip;
    public static final int txv_title;
    public static final int txv_year;
    public static final int v_close_devices_line;
    public static final int v_line;
    /**
     * v_null to v_null_3 get 2131364638 to 2131364642, entries 0x0b1e to 0x0b22. Here the suffix
     * plus one is the offset from v_null.
     */
    public static final int v_null;
    public static final int v_null_0;
    public static final int v_null_1;
    public static final int v_null_2;
    public static final int v_null_3;
    public static final int v_top_bg;
    public static final int v_used_space_click;
    public static final int v_wave;
    /**
     * The vg fields start at 2131364660, entry 0x0b34.
     */
    public static final int vgAccelerate;
    public static final int vgAccessibility;
    public static final int vgAll;
    public static final int vgAnimation;
    public static final int vgBackground;
    public static final int vgCenter;
    public static final int vgClean;
    public static final int vgContainer;
    public static final int vgCpuScan;
    public static final int vgEmptyView;
    public static final int vgPannel;
    public static final int vgPercentResult;
    public static final int vgResult;
    public static final int vgRoot;
    public static final int vgRootUserReport;
    public static final int vgRow;
    public static final int vgRowAccessibility;
    public static final int vgRowBackground;
    public static final int vgRowLocation;
    public static final int vgRowSelfStart;
    public static final int vgRowService;
    public static final int vgRowUsage;
    public static final int vgScan;
    public static final int vgShow;
    public static final int vgStatus;
    public static final int vgWhole;
    public static final int vgWrapper;
    public static final int vg_album;
    public static final int viewEmpty;
    public static final int viewPager;
    public static final int viewUserReportContent;
    public static final int view_pager;
    public static final int view_rocket_anim;
    public static final int view_top;
    /**
     * Set to 2131364735, entry 0x0b7f, the largest value in the class.
     */
    public static final int vipview;

    static {
        // The final static block assigns the blank fields declared after the middle block. It also
        // assigns the blank fields declared near the top, such as layout_bgPop and the ll_ group.
        // Every blank field must get exactly one assignment across all three blocks.
        ivOnlyDesktop = 2131362687;
        ivPic = 2131362688;
        ivPlane = 2131362689;
        ivPointor = 2131362690;
        ivReddot = 2131362691;
        ivResult = 2131362692;
        ivScan = 2131362693;
        ivSerivce = 2131362694;
        ivStatus = 2131362695;
        ivStatusLocation = 2131362700;
        ivStatusSelfStart = 2131362701;
        ivStatusSerivce = 2131362702;
        ivStatusUsage = 2131362703;
        ivUpdateTipDot = 2131362706;
        ivUsage = 2131362707;
        iv_0 = 2131362709;
        iv_1 = 2131362710;
        iv_2 = 2131362711;
        iv_choose_all = 2131362740;
        iv_circle = 2131362741;
        iv_close = 2131362745;
        iv_del = 2131362746;
        iv_del_pic = 2131362748;
        iv_gou_1 = 2131362754;
        iv_gou_2 = 2131362756;
        iv_gou_4 = 2131362758;
        iv_gou_5 = 2131362759;
        iv_gou_6 = 2131362761;
        iv_home_shield = 2131362766;
        // 2131362202 is 0x7f0a019a, an entry among the cb_ values.
        iv_icon = 2131362202;
        iv_lock = 2131362782;
        iv_no_threats = 2131362787;
        // 2131362161 is 0x7f0a0171.
        iv_percentage = 2131362161;
        iv_pic = 2131362794;
        iv_safety = 2131362806;
        iv_select_all = 2131362810;
        iv_switch_pic = 2131362822;
        iv_top = 2131362831;
        iv_wifi_connect_ing = 2131362837;
        iv_wifi_open = 2131362838;
        iv_wifi_scan_signal = 2131362841;
        layoutBluetooth = 2131362847;
        layoutFloatPercentageText = 2131362849;
        layoutGPS = 2131362850;
        layoutPermission = 2131362852;
        layoutSettings = 2131362853;
        layoutView = 2131362854;
        layout_about = 2131362855;
        layout_ad = 2131362856;
        layout_ad_fail = 2131362857;
        layout_alertWin = 2131362858;
        layout_ani_main = 2131362860;
        layout_auto_safe = 2131362867;
        layout_auto_trash = 2131362868;
        layout_base_content = 2131362869;
        // layout_bgPop is declared near the middle of the class but set here, to 2131362870
        // (0x0436).
        layout_bgPop = 2131362870;
        layout_danger = 2131362882;
        layout_dns = 2131362884;
        layout_enable = 2131362886;
        layout_fake = 2131362888;
        layout_floatBall = 2131362890;
        layout_language = 2131362898;
        layout_main = 2131362900;
        layout_more_main = 2131362901;
        layout_near = 2131362903;
        layout_notification_manage = 2131362905;
        layout_psw = 2131362910;
        layout_result = 2131362914;
        layout_safe = 2131362917;
        layout_select = 2131362919;
        layout_speed_test = 2131362920;
        layout_update_VIP = 2131362927;
        layout_usage = 2131362928;
        layout_view = 2131362933;
        layout_vip_false = 2131362934;
        layout_vip_true = 2131362935;
        layout_wifi_device = 2131362937;
        ll_app_manager = 2131362967;
        ll_battery = 2131362969;
        // 2131363012 is 0x04c4, not next to ll_battery (0x0499).
        ll_battery_more = 2131363012;
        ll_battery_status = 2131362970;
        ll_browser = 2131362972;
        ll_buy = 2131362975;
        ll_c = 2131362976;
        ll_camera_check = 2131362977;
        ll_clean = 2131362979;
        ll_close_devices_content = 2131362980;
        ll_close_devices_title = 2131362981;
        ll_container = 2131362982;
        ll_edt = 2131362986;
        ll_f = 2131362987;
        ll_full_scan = 2131362992;
        ll_function_title = 2131362993;
        ll_game_accelerate = 2131362994;
        ll_main_fragment_top = 2131363002;
        ll_net = 2131363005;
        ll_over_bom = 2131363007;
        ll_speed = 2131363014;
        ll_temperature = 2131363019;
        ll_time_and_speed = 2131363020;
        ll_title = 2131363026;
        ll_tool_bar = 2131363027;
        ll_top = 2131363028;
        ll_vip_item = 2131363030;
        ll_way_of_encryption = 2131363031;
        ll_wifi = 2131363032;
        ly_switch_note = 2131363050;
        mScanView = 2131363052;
        main_fragment_root = 2131363057;
        // 2131363364 is 0x0624.
        nsv = 2131363364;
        object_rippleview = 2131363369;
        pb = 2131363408;
        pb_0 = 2131363409;
        pb_1 = 2131363410;
        pb_2 = 2131363411;
        pb_4 = 2131363412;
        pb_5 = 2131363413;
        pb_6 = 2131363414;
        pb_used_ram = 2131363421;
        pb_used_space = 2131363422;
        progress = 2131363442;
        progressView = 2131363447;
        progressViewScan = 2131363448;
        ram_accelerate = 2131363465;
        ratingbar = 2131363467;
        recyclerView = 2131363478;
        recycler_view = 2131363480;
        recyclerview = 2131363481;
        result_recommend_view = 2131363493;
        rl_1 = 2131363511;
        rl_2 = 2131363512;
        rl_accelerate_root = 2131363513;
        rl_clean = 2131363517;
        rl_common_dialog = 2131363519;
        rl_common_tip_dialog = 2131363520;
        rl_content = 2131363521;
        rl_edt = 2131363522;
        rl_flow_type_item = 2131363524;
        rl_game_item = 2131363527;
        rl_game_list_item = 2131363528;
        rl_gp = 2131363529;
        rl_grade_view = 2131363530;
        rl_item_1 = 2131363531;
        rl_item_2 = 2131363532;
        rl_item_3 = 2131363533;
        rl_item_4 = 2131363534;
        rl_item_5 = 2131363535;
        rl_open_wifi = 2131363540;
        rl_power_save = 2131363541;
        rl_ratingbar = 2131363542;
        rl_restart = 2131363544;
        rl_safe_scan = 2131363545;
        rl_scan = 2131363546;
        rl_scan_list = 2131363548;
        rl_scan_permission = 2131363549;
        rl_scan_wifi = 2131363550;
        rl_vip_content = 2131363556;
        rl_wifi_connect_ing_iv = 2131363558;
        rl_wifi_dialog = 2131363559;
        rl_wifi_status = 2131363560;
        rocket = 2131363562;
        rv = 2131363572;
        rvApps = 2131363573;
        rvCleanReport = 2131363574;
        rvGallery = 2131363576;
        rvImage = 2131363577;
        rvTrash = 2131363580;
        rvWifiShareInfo = 2131363581;
        rv_file = 2131363582;
        safescanview = 2131363584;
        scanAppView = 2131363591;
        scan_view = 2131363597;
        shield_scan_view = 2131363628;
        simpleRatingBar = 2131363635;
        sv_recommend = 2131363715;
        switch_alertWin = 2131363718;
        switch_note = 2131363720;
        switch_usage = 2131363729;
        tabLayout = 2131363732;
        tab_layout = 2131363737;
        toolbar_back = 2131363802;
        trashRecyclerView = 2131363867;
        tv12 = 2131364178;
        tv21 = 2131364180;
        tv22 = 2131364181;
        tvAbout = 2131364186;
        tvAccelerateStatus = 2131364187;
        tvAssist = 2131364192;
        tvBackground = 2131364193;
        tvBrand = 2131364195;
        tvCleanedNum = 2131364197;
        tvConfirm = 2131364198;
        tvConfirmDesc = 2131364199;
        tvContent = 2131364200;
        tvCount = 2131364201;
        tvCpuTemp = 2131364202;
        tvCreateShortCut = 2131364203;
        tvCurrentLanguage = 2131364204;
        tvDeleteum = 2131364206;
        tvDesc = 2131364207;
        tvDescription = 2131364208;
        tvDiscount = 2131364210;
        tvDiscountBelow = 2131364211;
        tvDiscountBottom = 2131364212;
        tvEmailErrorTip = 2131364213;
        tvEvaluation = 2131364214;
        tvFacebook = 2131364215;
        tvFeedBack = 2131364216;
        tvFloatCpuTemp = 2131364217;
        tvFloatTrashSize = 2131364218;
        tvFloatTrashSizeSuffix = 2131364219;
        tvFunction = 2131364220;
        tvHasVipTip = 2131364223;
        tvInfo = 2131364226;
        tvIp = 2131364228;
        tvJiesuo = 2131364229;
        tvLanguage = 2131364230;
        tvLocation = 2131364231;
        tvLocationOpen = 2131364232;
        tvMac = 2131364233;
        tvName = 2131364235;
        tvNameSelfStart = 2131364236;
        tvNextTime = 2131364237;
        tvNum = 2131364239;
        tvPermissionAccessibility = 2131364242;
        tvPermissionBackground = 2131364243;
        tvPermissionUsage = 2131364244;
        tvPhotoNum = 2131364245;
        tvPolicy = 2131364246;
        tvPolicyAndService = 2131364247;
        tvPrice = 2131364248;
        tvProgress = 2131364249;
        tvProgressUnit = 2131364250;
        tvQuanmian = 2131364251;
        tvQuestionNum = 2131364252;
        tvRampercentage = 2131364253;
        tvRampercentageScan = 2131364254;
        tvResult = 2131364256;
        tvSerivceOpen = 2131364258;
        tvService = 2131364259;
        tvShare = 2131364260;
        tvSize = 2131364261;
        tvStatusOpen = 2131364262;
        tvStatusOpenSelfStart = 2131364263;
        tvStatusUsageOpen = 2131364264;
        tvStepTip = 2131364265;
        tvSubTitle = 2131364266;
        tvTitle = 2131364271;
        tvTitleAccelerate = 2131364272;
        tvTitleSelfStart = 2131364274;
        tvTotalNum = 2131364275;
        tvTotalPrograme = 2131364276;
        tvUnit = 2131364277;
        tvUpdate = 2131364278;
        tvUpdateContent = 2131364279;
        tvUsage = 2131364280;
        tvVersionName = 2131364281;
        tvViewDetail = 2131364283;
        tvVipTip = 2131364284;
        tv_apk_name = 2131364296;
        tv_apk_size = 2131364297;
        tv_apps_scanned = 2131364304;
        tv_back = 2131364305;
        tv_bom = 2131364309;
        tv_capacity = 2131364313;
        tv_charging_2 = 2131364321;
        tv_charging_2_light = 2131364322;
        tv_clean_rom_alert = 2131364324;
        tv_close_wifi = 2131364326;
        tv_connect_ing_default = 2131364331;
        tv_connect_ing_wifi_name = 2131364332;
        // tv_content, tv_count and tv_desc break the ascending order of this block: 2131362990,
        // 2131362755 and 2131362760. Values need not rise with the assignment order.
        tv_content = 2131362990;
        tv_count = 2131362755;
        tv_count_un = 2131364339;
        tv_danger_wifi_name = 2131364340;
        tv_desc = 2131362760;
        tv_desc_1 = 2131364345;
        tv_desc_2 = 2131364346;
        tv_desc_3 = 2131364347;
        tv_discount_price_1 = 2131364352;
        tv_discount_price_2 = 2131364353;
        tv_discount_price_3 = 2131364354;
        tv_expire_time = 2131364360;
        tv_files_scanned = 2131364364;
        tv_find_wifi_count = 2131364365;
        tv_find_wifi_default = 2131364366;
        tv_first = 2131364367;
        tv_follow_us = 2131364371;
        tv_home_shield_bottom_tip = 2131364389;
        tv_input_cur = 2131364395;
        tv_ip_add = 2131364402;
        tv_mac_add = 2131364409;
        tv_malware_count = 2131364410;
        tv_malware_found_tip = 2131364411;
        tv_max_speed = 2131364412;
        tv_name = 2131364413;
        tv_nearby_wifi = 2131364415;
        tv_net = 2131364416;
        tv_normal_charge = 2131364423;
        tv_normal_charge_light = 2131364424;
        tv_original_price_1 = 2131364429;
        tv_original_price_2 = 2131364430;
        tv_original_price_3 = 2131364431;
        tv_over_wifi_name = 2131364432;
        tv_period_1 = 2131364436;
        tv_period_2 = 2131364437;
        tv_period_3 = 2131364438;
        tv_permission = 2131364439;
        tv_policy = 2131364443;
        tv_ram = 2131364448;
        tv_reddot = 2131364450;
        tv_repair = 2131364452;
        tv_safe_time = 2131364460;
        tv_save_1 = 2131364462;
        tv_save_2 = 2131364463;
        tv_save_3 = 2131364464;
        tv_service = 2131364468;
        tv_show_notice = 2131364472;
        tv_size = 2131364476;
        tv_speed = 2131364479;
        tv_speed_postfix = 2131364480;
        tv_speed_scan = 2131364481;
        // 2131362825 is 0x0409, and tv_time two lines below is 2131362829 (0x040d).
        tv_ssid = 2131362825;
        tv_temperature = 2131364486;
        tv_temperature_name = 2131364487;
        tv_time = 2131362829;
        tv_time_scanned = 2131364490;
        tv_tip = 2131364493;
        // 2131364015 is 0x08af.
        tv_title = 2131364015;
        tv_toolbar_title = 2131364499;
        tv_top = 2131364500;
        tv_top_right = 2131364501;
        tv_turbulent = 2131364506;
        tv_turbulent_light = 2131364507;
        // 2131362622 is 0x033e, well below the neighbouring tv_ values.
        tv_unit = 2131362622;
        tv_used_ram = 2131364513;
        tv_used_ram_unit = 2131364515;
        tv_used_space = 2131364516;
        tv_used_space_tip = 2131364517;
        tv_used_space_unit = 2131364518;
        tv_vip = 2131364525;
        tv_voltage = 2131364534;
        tv_way_of_encryption = 2131364537;
        tv_wifi_detail = 2131364539;
        tv_wifi_name = 2131364543;
        tv_wifi_name_ok = 2131364544;
        tv_wifi_signal_level = 2131364549;
        tv_wifi_status = 2131364550;
        txv_back = 2131364558;
        txv_bower = 2131364559;
        txv_buy = 2131364561;
        txv_content = 2131364563;
        txv_data1 = 2131364567;
        txv_data2 = 2131364568;
        txv_path = 2131364572;
        txv_percentage = 2131364573;
        txv_result = 2131364576;
        txv_risk = 2131364577;
        txv_save = 2131364578;
        txv_scan_path = 2131364579;
        txv_show_result = 2131364580;
        txv_skip = 2131364583;
        txv_title = 2131364585;
        txv_year = 2131364588;
        v_close_devices_line = 2131364628;
        v_line = 2131364632;
        v_null = 2131364638;
        v_null_0 = 2131364639;
        v_null_1 = 2131364640;
        v_null_2 = 2131364641;
        v_null_3 = 2131364642;
        v_top_bg = 2131364650;
        v_used_space_click = 2131364653;
        v_wave = 2131364654;
        vgAccelerate = 2131364660;
        vgAccessibility = 2131364661;
        vgAll = 2131364662;
        vgAnimation = 2131364663;
        vgBackground = 2131364664;
        vgCenter = 2131364665;
        vgClean = 2131364666;
        vgContainer = 2131364667;
        vgCpuScan = 2131364668;
        vgEmptyView = 2131364670;
        vgPannel = 2131364675;
        vgPercentResult = 2131364677;
        vgResult = 2131364679;
        vgRoot = 2131364680;
        vgRootUserReport = 2131364681;
        vgRow = 2131364683;
        vgRowAccessibility = 2131364684;
        vgRowBackground = 2131364685;
        vgRowLocation = 2131364686;
        vgRowSelfStart = 2131364687;
        vgRowService = 2131364688;
        vgRowUsage = 2131364689;
        vgScan = 2131364690;
        vgShow = 2131364691;
        vgStatus = 2131364692;
        vgWhole = 2131364693;
        vgWrapper = 2131364694;
        vg_album = 2131364695;
        viewEmpty = 2131364713;
        viewPager = 2131364715;
        viewUserReportContent = 2131364716;
        view_pager = 2131364724;
        view_rocket_anim = 2131364728;
        view_top = 2131364730;
        // Last assignment: 2131364735 = 2131361792 + 2943 = 0x7f0a0b7f. After this line each blank
        // final in the class holds its value.
        vipview = 2131364735;
    }
}
