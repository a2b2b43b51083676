/*
 * Maps drawable resource names to the int IDs that the Android resource system uses to find them,
 * held as public static final int constants in a final class with no methods. Callers pass these
 * numbers to APIs such as Resources.getDrawable, ImageView.setImageResource or
 * View.setBackgroundResource, and compare or store them; nothing here changes at run time. Each
 * field is a compile-time constant, so the Java compiler copies the number into every class that
 * reads it, and an edited value reaches only code compiled again against it. The numbers must
 * match the packaged resource table: a lookup with an ID it lacks throws
 * Resources.NotFoundException, and a lookup with another entry's ID quietly returns that other
 * drawable.
 */
package com.cylerix.android.keepsafe;

/**
 * Holds only static constants, so no instance is ever needed and each read is a plain static
 * access such as R$drawable.ic_lock. No initializer runs code, so loading the class does no work
 * beyond setting up constants. Many readers never load it at all, because the constant is already
 * folded into their own bytecode. Fields are listed in name order, not value order. Down the list
 * the numbers mostly climb by one, but some skip ahead and a few drop far back, as the comments
 * below trace.
 */
public final class R$drawable {
	/**
	 * Split in the standard Android 0xPPTTEEEE layout: for 0x7f08003f, the top byte 0x7f marks the
	 * application's own package, the next byte 0x08 is the type index this table uses for
	 * drawables, and the low 16 bits 0x003f select entry 63. Every field in the list shares the
	 * 0x7f08 upper half and differs only in the entry index, and this field holds the smallest
	 * index of them all. A drawable loader needs the full 0x7f08003f; a bare 63 names nothing.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003f;
	public static final int abc_action_bar_item_background_material = 0x7f080040;
	public static final int abc_btn_borderless_material = 0x7f080041;
	public static final int abc_btn_check_material = 0x7f080042;
	public static final int abc_btn_check_material_anim = 0x7f080043;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080044;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080045;
	public static final int abc_btn_colored_material = 0x7f080046;
	public static final int abc_btn_default_mtrl_shape = 0x7f080047;
	public static final int abc_btn_radio_material = 0x7f080048;
	public static final int abc_btn_radio_material_anim = 0x7f080049;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004a;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08004b;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08004c;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004d;
	public static final int abc_cab_background_internal_bg = 0x7f08004e;
	public static final int abc_cab_background_top_material = 0x7f08004f;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080050;
	public static final int abc_control_background_material = 0x7f080051;
	public static final int abc_dialog_material_background = 0x7f080052;
	public static final int abc_edit_text_material = 0x7f080053;
	public static final int abc_ic_ab_back_material = 0x7f080054;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080055;
	public static final int abc_ic_clear_material = 0x7f080056;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080057;
	public static final int abc_ic_go_search_api_material = 0x7f080058;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080059;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08005a;
	public static final int abc_ic_menu_overflow_material = 0x7f08005b;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08005c;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005d;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08005e;
	public static final int abc_ic_search_api_material = 0x7f08005f;
	public static final int abc_ic_voice_search_api_material = 0x7f080060;
	public static final int abc_item_background_holo_dark = 0x7f080061;
	public static final int abc_item_background_holo_light = 0x7f080062;
	public static final int abc_list_divider_material = 0x7f080063;
	public static final int abc_list_divider_mtrl_alpha = 0x7f080064;
	public static final int abc_list_focused_holo = 0x7f080065;
	/**
	 * The value jumps from 0x7f080065 on the entry above to 0x7f080067 here, because index 0x66
	 * (102) belongs to battery_6, which sits much lower in name order. Code that walks IDs by
	 * adding one, or that treats the IDs between two neighbours as one block of related drawables,
	 * would meet battery_6 between these two entries.
	 */
	public static final int abc_list_longpressed_holo = 0x7f080067;
	public static final int abc_list_pressed_holo_dark = 0x7f080068;
	public static final int abc_list_pressed_holo_light = 0x7f080069;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006a;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f08006b;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f08006c;
	public static final int abc_list_selector_disabled_holo_light = 0x7f08006d;
	public static final int abc_list_selector_holo_dark = 0x7f08006e;
	public static final int abc_list_selector_holo_light = 0x7f08006f;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080070;
	public static final int abc_popup_background_mtrl_mult = 0x7f080071;
	public static final int abc_ratingbar_indicator_material = 0x7f080072;
	public static final int abc_ratingbar_material = 0x7f080073;
	public static final int abc_ratingbar_small_material = 0x7f080074;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080075;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080076;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080077;
	/**
	 * Index 0x78 (120) is skipped, going from 0x7f080077 straight to 0x7f080079, because
	 * bg_button_clean owns 0x7f080078. So the abc_scrubber entries around here are not a run of
	 * consecutive IDs, and a loop from the first of them to the last would also visit one
	 * unrelated drawable.
	 */
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080079;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007a;
	public static final int abc_seekbar_thumb_material = 0x7f08007b;
	public static final int abc_seekbar_tick_mark_material = 0x7f08007c;
	/**
	 * 0x7f08007d (125) belongs to battery_61, so this entry resumes at 0x7f08007e after
	 * abc_seekbar_tick_mark_material at 0x7f08007c. Right after this jump, name order and value
	 * order line up again for several entries.
	 */
	public static final int abc_seekbar_track_material = 0x7f08007e;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f08007f;
	public static final int abc_spinner_textfield_background_material = 0x7f080080;
	public static final int abc_star_black_48dp = 0x7f080081;
	public static final int abc_star_half_black_48dp = 0x7f080082;
	public static final int abc_switch_thumb_material = 0x7f080083;
	public static final int abc_switch_track_mtrl_alpha = 0x7f080084;
	public static final int abc_tab_indicator_material = 0x7f080085;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f080086;
	public static final int abc_text_cursor_material = 0x7f080087;
	public static final int abc_text_select_handle_left_mtrl = 0x7f080088;
	public static final int abc_text_select_handle_middle_mtrl = 0x7f080089;
	public static final int abc_text_select_handle_right_mtrl = 0x7f08008a;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008b;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f08008c;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008d;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08008e;
	public static final int abc_textfield_search_material = 0x7f08008f;
	public static final int abc_vector_test = 0x7f080090;
	/**
	 * Starts at 0x7f080092, one past the 0x7f080091 that the pattern would give, because index 145
	 * belongs to bg_notification_clean_notification_icon. This is the last skip before the long
	 * al_exo run, which then climbs by one until the next skip.
	 */
	public static final int ad_bg = 0x7f080092;
	public static final int ad_closed = 0x7f080093;
	public static final int ad_shape = 0x7f080094;
	public static final int add_uploadpicture = 0x7f080095;
	public static final int admob_close_button_black_circle_white_cross = 0x7f080096;
	public static final int admob_close_button_white_circle_black_cross = 0x7f080097;
	public static final int al_exo_controls_fastforward = 0x7f080098;
	public static final int al_exo_controls_fullscreen_enter = 0x7f080099;
	public static final int al_exo_controls_fullscreen_exit = 0x7f08009a;
	public static final int al_exo_controls_next = 0x7f08009b;
	public static final int al_exo_controls_pause = 0x7f08009c;
	public static final int al_exo_controls_play = 0x7f08009d;
	public static final int al_exo_controls_previous = 0x7f08009e;
	public static final int al_exo_controls_repeat_all = 0x7f08009f;
	public static final int al_exo_controls_repeat_off = 0x7f0800a0;
	/**
	 * The entry above is 0x7f0800a0 and this one is 0x7f0800a2. The index between them, 0xa1
	 * (161), is bg_btn_noti. A table indexed by (id - 0x7f0800a0) would put bg_btn_noti in slot 1
	 * and this drawable in slot 2.
	 */
	public static final int al_exo_controls_repeat_one = 0x7f0800a2;
	public static final int al_exo_controls_rewind = 0x7f0800a3;
	public static final int al_exo_controls_shuffle_off = 0x7f0800a4;
	public static final int al_exo_controls_shuffle_on = 0x7f0800a5;
	public static final int al_exo_controls_vr = 0x7f0800a6;
	public static final int al_exo_notification_fastforward = 0x7f0800a7;
	public static final int al_exo_notification_next = 0x7f0800a8;
	public static final int al_exo_notification_pause = 0x7f0800a9;
	public static final int al_exo_notification_play = 0x7f0800aa;
	public static final int al_exo_notification_previous = 0x7f0800ab;
	public static final int al_exo_notification_rewind = 0x7f0800ac;
	public static final int al_exo_notification_small_icon = 0x7f0800ad;
	public static final int al_exo_notification_stop = 0x7f0800ae;
	public static final int al_exo_styled_controls_audiotrack = 0x7f0800af;
	public static final int al_exo_styled_controls_check = 0x7f0800b0;
	public static final int al_exo_styled_controls_fastforward = 0x7f0800b1;
	public static final int al_exo_styled_controls_fullscreen_enter = 0x7f0800b2;
	public static final int al_exo_styled_controls_fullscreen_exit = 0x7f0800b3;
	public static final int al_exo_styled_controls_next = 0x7f0800b4;
	public static final int al_exo_styled_controls_overflow_hide = 0x7f0800b5;
	public static final int al_exo_styled_controls_overflow_show = 0x7f0800b6;
	public static final int al_exo_styled_controls_pause = 0x7f0800b7;
	public static final int al_exo_styled_controls_play = 0x7f0800b8;
	public static final int al_exo_styled_controls_previous = 0x7f0800b9;
	public static final int al_exo_styled_controls_repeat_all = 0x7f0800ba;
	public static final int al_exo_styled_controls_repeat_off = 0x7f0800bb;
	public static final int al_exo_styled_controls_repeat_one = 0x7f0800bc;
	public static final int al_exo_styled_controls_rewind = 0x7f0800bd;
	public static final int al_exo_styled_controls_settings = 0x7f0800be;
	public static final int al_exo_styled_controls_shuffle_off = 0x7f0800bf;
	public static final int al_exo_styled_controls_shuffle_on = 0x7f0800c0;
	public static final int al_exo_styled_controls_speed = 0x7f0800c1;
	public static final int al_exo_styled_controls_subtitle_off = 0x7f0800c2;
	public static final int al_exo_styled_controls_subtitle_on = 0x7f0800c3;
	/**
	 * Three indices, 0xc4 to 0xc6 (196 to 198), lie between al_exo_styled_controls_subtitle_on at
	 * 0x7f0800c3 and this 0x7f0800c7. They belong to bg_button_type_surface_disabled, _normal and
	 * _press, in that order. So one skip can cover several entries that share a name prefix
	 * elsewhere in the list.
	 */
	public static final int al_exo_styled_controls_vr = 0x7f0800c7;
	public static final int anim_open_wifi = 0x7f0800c8;
	public static final int anim_scan_wifi = 0x7f0800c9;
	public static final int application_ic_accelerate = 0x7f0800ca;
	public static final int application_ic_choose0 = 0x7f0800cb;
	public static final int application_ic_choose1 = 0x7f0800cc;
	/**
	 * The list goes from application_ic_choose1 at 0x7f0800cc to 0x7f0800ce here. Index 0xcd (205)
	 * is bg_charge_text, which sits among the bg_ch names much further down.
	 */
	public static final int application_ic_clear = 0x7f0800ce;
	public static final int application_ic_dynasty = 0x7f0800cf;
	public static final int application_ic_fenge = 0x7f0800d0;
	public static final int application_ic_largefile = 0x7f0800d1;
	public static final int application_ic_map = 0x7f0800d2;
	public static final int application_ic_picture = 0x7f0800d3;
	public static final int application_ic_software = 0x7f0800d4;
	/**
	 * From here the applovin_ entries climb by exactly one per name until the mediation run below.
	 * Within that stretch, the difference between two of these IDs equals the number of names
	 * between them, a pattern the later skips break.
	 */
	public static final int applovin_consent_flow_gdpr_flow_switch_thumb = 0x7f0800d5;
	public static final int applovin_consent_flow_gdpr_flow_switch_track = 0x7f0800d6;
	public static final int applovin_consent_flow_gdpr_positive_button_background = 0x7f0800d7;
	public static final int applovin_consent_flow_gdpr_rounded_background = 0x7f0800d8;
	public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800d9;
	public static final int applovin_exo_edit_mode_logo = 0x7f0800da;
	public static final int applovin_exo_ic_audiotrack = 0x7f0800db;
	public static final int applovin_exo_ic_check = 0x7f0800dc;
	public static final int applovin_exo_ic_chevron_left = 0x7f0800dd;
	public static final int applovin_exo_ic_chevron_right = 0x7f0800de;
	public static final int applovin_exo_ic_default_album_image = 0x7f0800df;
	public static final int applovin_exo_ic_forward = 0x7f0800e0;
	public static final int applovin_exo_ic_fullscreen_enter = 0x7f0800e1;
	public static final int applovin_exo_ic_fullscreen_exit = 0x7f0800e2;
	public static final int applovin_exo_ic_pause_circle_filled = 0x7f0800e3;
	public static final int applovin_exo_ic_play_circle_filled = 0x7f0800e4;
	public static final int applovin_exo_ic_rewind = 0x7f0800e5;
	public static final int applovin_exo_ic_settings = 0x7f0800e6;
	public static final int applovin_exo_ic_skip_next = 0x7f0800e7;
	public static final int applovin_exo_ic_skip_previous = 0x7f0800e8;
	public static final int applovin_exo_ic_speed = 0x7f0800e9;
	public static final int applovin_exo_ic_subtitle_off = 0x7f0800ea;
	public static final int applovin_exo_ic_subtitle_on = 0x7f0800eb;
	public static final int applovin_exo_icon_circular_play = 0x7f0800ec;
	public static final int applovin_exo_icon_fastforward = 0x7f0800ed;
	public static final int applovin_exo_icon_fullscreen_enter = 0x7f0800ee;
	public static final int applovin_exo_icon_fullscreen_exit = 0x7f0800ef;
	public static final int applovin_exo_icon_next = 0x7f0800f0;
	public static final int applovin_exo_icon_pause = 0x7f0800f1;
	public static final int applovin_exo_icon_play = 0x7f0800f2;
	public static final int applovin_exo_icon_previous = 0x7f0800f3;
	public static final int applovin_exo_icon_repeat_all = 0x7f0800f4;
	public static final int applovin_exo_icon_repeat_off = 0x7f0800f5;
	public static final int applovin_exo_icon_repeat_one = 0x7f0800f6;
	public static final int applovin_exo_icon_rewind = 0x7f0800f7;
	public static final int applovin_exo_icon_shuffle_off = 0x7f0800f8;
	public static final int applovin_exo_icon_shuffle_on = 0x7f0800f9;
	public static final int applovin_exo_icon_stop = 0x7f0800fa;
	public static final int applovin_exo_icon_vr = 0x7f0800fb;
	public static final int applovin_exo_rounded_rectangle = 0x7f0800fc;
	public static final int applovin_ic_baseline_add_circle_outline = 0x7f0800fd;
	public static final int applovin_ic_check_mark_bordered = 0x7f0800fe;
	public static final int applovin_ic_check_mark_borderless = 0x7f0800ff;
	public static final int applovin_ic_disclosure_arrow = 0x7f080100;
	public static final int applovin_ic_mediation_adcolony = 0x7f080101;
	public static final int applovin_ic_mediation_admob = 0x7f080102;
	public static final int applovin_ic_mediation_amazon_marketplace = 0x7f080103;
	public static final int applovin_ic_mediation_applovin = 0x7f080104;
	public static final int applovin_ic_mediation_bidmachine = 0x7f080105;
	public static final int applovin_ic_mediation_chartboost = 0x7f080106;
	public static final int applovin_ic_mediation_criteo = 0x7f080107;
	public static final int applovin_ic_mediation_facebook = 0x7f080108;
	public static final int applovin_ic_mediation_fyber = 0x7f080109;
	public static final int applovin_ic_mediation_google_ad_manager = 0x7f08010a;
	public static final int applovin_ic_mediation_hyprmx = 0x7f08010b;
	public static final int applovin_ic_mediation_inmobi = 0x7f08010c;
	public static final int applovin_ic_mediation_ironsource = 0x7f08010d;
	public static final int applovin_ic_mediation_line = 0x7f08010e;
	public static final int applovin_ic_mediation_maio = 0x7f08010f;
	public static final int applovin_ic_mediation_mintegral = 0x7f080110;
	public static final int applovin_ic_mediation_mobilefuse = 0x7f080111;
	/**
	 * The value goes from 0x7f080111 on the entry above to 0x7f080113, because index 0x112 (274)
	 * is ic_album. Counting names between two mediation entries therefore stops matching the
	 * difference of their IDs from this point on.
	 */
	public static final int applovin_ic_mediation_mytarget = 0x7f080113;
	/**
	 * From the mytarget entry at 0x7f080113 the list jumps to 0x7f080117. That leaves 0x114, 0x115
	 * and 0x116 (276 to 278) to bg_remote_1, bg_remote_2 and bg_remote_3, which keep that order
	 * among themselves. One step in name order here equals four in value.
	 */
	public static final int applovin_ic_mediation_nend = 0x7f080117;
	public static final int applovin_ic_mediation_ogury_presage = 0x7f080118;
	public static final int applovin_ic_mediation_pangle = 0x7f080119;
	public static final int applovin_ic_mediation_placeholder = 0x7f08011a;
	public static final int applovin_ic_mediation_smaato = 0x7f08011b;
	public static final int applovin_ic_mediation_tapjoy = 0x7f08011c;
	/**
	 * Tapjoy above is 0x7f08011c and this entry is 0x7f08011e. The index between them, 0x11d
	 * (285), is component_ic_battery, listed much later under the component_ names.
	 */
	public static final int applovin_ic_mediation_tiktok = 0x7f08011e;
	public static final int applovin_ic_mediation_unity = 0x7f08011f;
	public static final int applovin_ic_mediation_verve = 0x7f080120;
	/**
	 * Verve at 0x7f080120 and this entry at 0x7f080122 sit on either side of 0x121 (289), which
	 * belongs to component_ic_clean_small. As a result the mediation run from mytarget to this
	 * point spans more indices than it has names.
	 */
	public static final int applovin_ic_mediation_vungle = 0x7f080122;
	public static final int applovin_ic_mediation_yandex = 0x7f080123;
	/**
	 * The previous entry ends at 0x7f080123 and this one starts at 0x7f080126. The two skipped
	 * indices, 0x124 and 0x125 (292 and 293), are component_ic_wifi and component_ic_wifi_small,
	 * which are consecutive in value as well as in name.
	 */
	public static final int applovin_ic_mute_to_unmute = 0x7f080126;
	public static final int applovin_ic_pause_icon = 0x7f080127;
	public static final int applovin_ic_play_icon = 0x7f080128;
	public static final int applovin_ic_privacy_icon = 0x7f080129;
	public static final int applovin_ic_privacy_icon_layered_list = 0x7f08012a;
	public static final int applovin_ic_replay_icon = 0x7f08012b;
	public static final int applovin_ic_share = 0x7f08012c;
	public static final int applovin_ic_unmute_to_mute = 0x7f08012d;
	public static final int applovin_ic_warning = 0x7f08012e;
	public static final int applovin_ic_warning_outline = 0x7f08012f;
	public static final int applovin_ic_white_small = 0x7f080130;
	public static final int applovin_ic_x_mark = 0x7f080131;
	public static final int applovin_rounded_black_background = 0x7f080132;
	public static final int applovin_rounded_button = 0x7f080133;
	public static final int applovin_rounded_text_view_border = 0x7f080134;
	public static final int auto_safe_push_icon = 0x7f080135;
	public static final int auto_trash_clean_push_icon = 0x7f080136;
	public static final int avd_hide_password = 0x7f080137;
	public static final int avd_show_password = 0x7f080138;
	public static final int b3_2_background = 0x7f080139;
	public static final int background_button = 0x7f08013a;
	public static final int background_touch_view = 0x7f08013b;
	public static final int banner_1 = 0x7f08013c;
	public static final int banner_2 = 0x7f08013d;
	public static final int banner_3 = 0x7f08013e;
	public static final int banner_4 = 0x7f08013f;
	public static final int banner_background_preview = 0x7f080140;
	public static final int barcolor_web = 0x7f080141;
	/**
	 * barcolor_web is 0x7f080141, and this entry lands at 0x7f080143 because 0x142 (322) is
	 * notification_garbage. No entry here is named barcolor_ with anything between web and
	 * whatsapp_video, so the skip comes only from that notification_ entry.
	 */
	public static final int barcolor_whatsapp_video = 0x7f080143;
	/**
	 * These names run 1, 19, 2, 3, 49, 5 because the list compares names character by character,
	 * and "19" ranks before "2" once its first digit is compared. Each is a separate field, so
	 * battery_1 and battery_19 are two distinct drawables, not ends of a range. A name built from
	 * a number, such as "battery_" + n passed to Resources.getIdentifier, resolves only to the
	 * field with that exact spelling.
	 */
	public static final int battery_1 = 0x7f080144;
	public static final int battery_19 = 0x7f080145;
	public static final int battery_2 = 0x7f080146;
	public static final int battery_3 = 0x7f080147;
	public static final int battery_49 = 0x7f080148;
	public static final int battery_5 = 0x7f080149;
	/**
	 * The value drops from 0x7f080149 on battery_5 to 0x7f080066, 227 indices lower. That fills
	 * the index left open between abc_list_focused_holo (0x65) and abc_list_longpressed_holo
	 * (0x67). Sorting these fields by value would move this entry next to those two, far from the
	 * other battery_ names.
	 */
	public static final int battery_6 = 0x7f080066;
	/**
	 * 0x7f08007d (125) fills the index between abc_seekbar_tick_mark_material and
	 * abc_seekbar_track_material. The next entry, battery_ic_phone, resumes at 0x7f08014a, one
	 * above battery_5's 0x149. So these two low battery_ entries interrupt the name run without
	 * using any index from it.
	 */
	public static final int battery_61 = 0x7f08007d;
	public static final int battery_ic_phone = 0x7f08014a;
	public static final int battery_ic_video = 0x7f08014b;
	public static final int battery_null = 0x7f08014c;
	public static final int bg_01 = 0x7f08014d;
	public static final int bg_02 = 0x7f08014e;
	public static final int bg_accelarate_permission_guide_bottom = 0x7f08014f;
	public static final int bg_accelarate_permission_guide_top = 0x7f080150;
	public static final int bg_accelarate_permission_guide_top_white = 0x7f080151;
	public static final int bg_accelerate_detail_high = 0x7f080152;
	public static final int bg_accelerate_detail_low = 0x7f080153;
	public static final int bg_accelerate_detail_middle = 0x7f080154;
	public static final int bg_accelerate_round1 = 0x7f080155;
	public static final int bg_accelerate_round_pointer = 0x7f080156;
	public static final int bg_accelerate_scan = 0x7f080157;
	public static final int bg_account = 0x7f080158;
	public static final int bg_ad_lock = 0x7f080159;
	public static final int bg_app_detail = 0x7f08015a;
	public static final int bg_app_install_notice = 0x7f08015b;
	public static final int bg_app_scan = 0x7f08015c;
	public static final int bg_auto_start_remind_top = 0x7f08015d;
	public static final int bg_battery = 0x7f08015e;
	public static final int bg_big_native_ad = 0x7f08015f;
	public static final int bg_blue = 0x7f080160;
	public static final int bg_bottom_sheet = 0x7f080161;
	public static final int bg_btn_blue = 0x7f080162;
	public static final int bg_btn_blue_1 = 0x7f080163;
	public static final int bg_btn_cancle = 0x7f080164;
	public static final int bg_btn_charge = 0x7f080165;
	public static final int bg_btn_close_wifi = 0x7f080166;
	public static final int bg_btn_home_main = 0x7f080167;
	public static final int bg_btn_home_main_safe = 0x7f080168;
	public static final int bg_btn_left = 0x7f080169;
	public static final int bg_btn_n2 = 0x7f08016a;
	public static final int bg_btn_native_ad = 0x7f08016b;
	public static final int bg_btn_normal = 0x7f08016c;
	/**
	 * 0x7f0800a1 (161) is far below its neighbours: bg_btn_normal is 0x16c and
	 * bg_btn_one_key_connect is 0x16d, consecutive with each other. This entry takes the index the
	 * al_exo_controls run stepped over between repeat_off and repeat_one.
	 */
	public static final int bg_btn_noti = 0x7f0800a1;
	public static final int bg_btn_one_key_connect = 0x7f08016d;
	public static final int bg_btn_open_wifi = 0x7f08016e;
	public static final int bg_btn_permission = 0x7f08016f;
	/**
	 * bg_btn_permission above is 0x7f08016f and this entry is 0x7f080171. The index between them,
	 * 0x170 (368), is ic_clean_logo_notification.
	 */
	public static final int bg_btn_power_save = 0x7f080171;
	public static final int bg_btn_privacy = 0x7f080172;
	public static final int bg_btn_progress_stop = 0x7f080173;
	public static final int bg_btn_red_f9 = 0x7f080174;
	public static final int bg_btn_right = 0x7f080175;
	public static final int bg_btn_selector = 0x7f080176;
	public static final int bg_btn_type_line_disabled = 0x7f080177;
	public static final int bg_btn_type_line_enable = 0x7f080178;
	public static final int bg_btn_unclick = 0x7f080179;
	public static final int bg_btn_vip_buy_260_normal = 0x7f08017a;
	public static final int bg_btn_vip_buy_ab_test_normal = 0x7f08017b;
	public static final int bg_btn_vip_buy_ab_test_pressed = 0x7f08017c;
	public static final int bg_btn_vip_buy_n = 0x7f08017d;
	public static final int bg_btn_vip_buy_p = 0x7f08017e;
	public static final int bg_btn_white = 0x7f08017f;
	public static final int bg_btn_yellow = 0x7f080180;
	public static final int bg_button_alert = 0x7f080181;
	public static final int bg_button_alert_blue = 0x7f080182;
	public static final int bg_button_blue_white = 0x7f080183;
	/**
	 * bg_button_blue_white ends at 0x7f080183 and this entry is 0x7f080185. Index 0x184 (388)
	 * belongs to ic_notification_bar, so the bg_button_ block holds one ID that none of its own
	 * names use.
	 */
	public static final int bg_button_cancel = 0x7f080185;
	public static final int bg_button_cancel_normal = 0x7f080186;
	public static final int bg_button_cancel_pressed = 0x7f080187;
	/**
	 * 0x7f080078 (120) is far below bg_button_cancel_pressed at 0x187 and bg_button_clean2 at
	 * 0x188, which are themselves consecutive. Despite the shared start, bg_button_clean2 and the
	 * bg_button_clean_ variants that follow are separate IDs with no numeric link to this one.
	 */
	public static final int bg_button_clean = 0x7f080078;
	public static final int bg_button_clean2 = 0x7f080188;
	public static final int bg_button_clean_disable = 0x7f080189;
	public static final int bg_button_clean_enable = 0x7f08018a;
	public static final int bg_button_clean_normal = 0x7f08018b;
	public static final int bg_button_clean_pressed = 0x7f08018c;
	public static final int bg_button_guide = 0x7f08018d;
	/**
	 * The list goes from bg_button_guide at 0x7f08018d to 0x7f08018f here. The index between,
	 * 0x18e (398), is home_ic_security1.
	 */
	public static final int bg_button_loading = 0x7f08018f;
	public static final int bg_button_red_enable = 0x7f080190;
	public static final int bg_button_scan = 0x7f080191;
	public static final int bg_button_snapshot = 0x7f080192;
	public static final int bg_button_type_surface = 0x7f080193;
	/**
	 * These three variants hold 0x7f0800c4 to 0x7f0800c6, inside the al_exo_styled_controls run,
	 * while their base name bg_button_type_surface just above is 0x7f080193. The next entry,
	 * bg_button_whatsapp_clean, takes 0x194, so the three variants use no index from this part of
	 * the list.
	 */
	public static final int bg_button_type_surface_disabled = 0x7f0800c4;
	public static final int bg_button_type_surface_normal = 0x7f0800c5;
	public static final int bg_button_type_surface_press = 0x7f0800c6;
	public static final int bg_button_whatsapp_clean = 0x7f080194;
	public static final int bg_button_whatsapp_clean_disable = 0x7f080195;
	public static final int bg_button_white = 0x7f080196;
	public static final int bg_c1_4dp_selector = 0x7f080197;
	public static final int bg_c3 = 0x7f080198;
	/**
	 * bg_c3 is 0x7f080198 and this entry is 0x7f08019a. Index 0x199 (409) belongs to
	 * notification_accelerate.
	 */
	public static final int bg_c3_r6 = 0x7f08019a;
	public static final int bg_c5_new_24dp_selector = 0x7f08019b;
	public static final int bg_c5_new_selector = 0x7f08019c;
	public static final int bg_camera_selector = 0x7f08019d;
	public static final int bg_charge_dark = 0x7f08019e;
	public static final int bg_charge_light = 0x7f08019f;
	/**
	 * 0x7f0800cd (205) is the index skipped between application_ic_choose1 and
	 * application_ic_clear. Its name neighbours bg_charge_light (0x19f) and
	 * bg_charging_improve_progressbar (0x1a0) are adjacent in value, which confirms this entry
	 * sits outside their run.
	 */
	public static final int bg_charge_text = 0x7f0800cd;
	public static final int bg_charging_improve_progressbar = 0x7f0801a0;
	public static final int bg_check_select_all = 0x7f0801a1;
	public static final int bg_circle_100 = 0x7f0801a2;
	public static final int bg_common_dialog = 0x7f0801a3;
	public static final int bg_common_dialog_bom = 0x7f0801a4;
	public static final int bg_common_dialog_top = 0x7f0801a5;
	public static final int bg_da_bar_shade = 0x7f0801a6;
	public static final int bg_dialog = 0x7f0801a7;
	public static final int bg_dialog2 = 0x7f0801a8;
	public static final int bg_dialog_custom_bottom_cancel = 0x7f0801a9;
	public static final int bg_dialog_loading = 0x7f0801aa;
	public static final int bg_dialog_security = 0x7f0801ab;
	public static final int bg_dialog_security2 = 0x7f0801ac;
	public static final int bg_dialog_vip_error = 0x7f0801ad;
	public static final int bg_dialog_white = 0x7f0801ae;
	public static final int bg_edt_wifi_pwd = 0x7f0801af;
	public static final int bg_empty_backpop = 0x7f0801b0;
	public static final int bg_et_selector = 0x7f0801b1;
	public static final int bg_et_selector_wifiinfo = 0x7f0801b2;
	public static final int bg_feature_card = 0x7f0801b3;
	public static final int bg_floating_ball_dialog = 0x7f0801b4;
	public static final int bg_floating_ball_dialog_round = 0x7f0801b5;
	public static final int bg_floating_ball_hint_bg1 = 0x7f0801b6;
	public static final int bg_floating_ball_hint_bg2 = 0x7f0801b7;
	public static final int bg_floating_ball_round = 0x7f0801b8;
	public static final int bg_grade_view = 0x7f0801b9;
	public static final int bg_gradient_splash = 0x7f0801ba;
	public static final int bg_gradient_transparent = 0x7f0801bb;
	public static final int bg_health_item = 0x7f0801bc;
	public static final int bg_health_progress = 0x7f0801bd;
	public static final int bg_history = 0x7f0801be;
	public static final int bg_home_card = 0x7f0801bf;
	public static final int bg_home_clean_btn = 0x7f0801c0;
	public static final int bg_home_holder_1_org = 0x7f0801c1;
	public static final int bg_home_vip = 0x7f0801c2;
	public static final int bg_home_widget_toast = 0x7f0801c3;
	public static final int bg_hot_app_dialog_bom = 0x7f0801c4;
	public static final int bg_hot_app_dialog_top = 0x7f0801c5;
	public static final int bg_hw_auto_start_guide_tip_index = 0x7f0801c6;
	public static final int bg_intruder_off = 0x7f0801c7;
	public static final int bg_intruder_on = 0x7f0801c8;
	public static final int bg_loading_dialog = 0x7f0801c9;
	public static final int bg_login_et = 0x7f0801ca;
	public static final int bg_login_et_input = 0x7f0801cb;
	public static final int bg_login_et_normal = 0x7f0801cc;
	public static final int bg_main_fragment_top = 0x7f0801cd;
	public static final int bg_main_fragment_used_height_progress = 0x7f0801ce;
	public static final int bg_main_fragment_used_nor_progress = 0x7f0801cf;
	/**
	 * bg_main_fragment_used_nor_progress is 0x7f0801cf and this entry jumps to 0x7f0801d1. Index
	 * 0x1d0 (464) belongs to ic_notification_clean_guide_bell_logo.
	 */
	public static final int bg_main_speed_dot = 0x7f0801d1;
	public static final int bg_menu_dialog = 0x7f0801d2;
	public static final int bg_more_fragment_top_err_vip = 0x7f0801d3;
	public static final int bg_more_fragment_top_is_vip = 0x7f0801d4;
	/**
	 * is_vip above is 0x7f0801d4 and this entry is 0x7f0801d6, because 0x1d5 (469) is
	 * notification_ic_more. Right after, bg_new_tag skips again, so the next few bg_ names use a
	 * scattered set of indices.
	 */
	public static final int bg_more_fragment_top_no_vip = 0x7f0801d6;
	/**
	 * 0x7f0801d8 follows 0x7f0801d6 with 0x1d7 (471) left to ic_notification_cleanup. That makes
	 * two one-index skips in a row between bg_more_fragment_top_is_vip and this entry.
	 */
	public static final int bg_new_tag = 0x7f0801d8;
	public static final int bg_noti_protect = 0x7f0801d9;
	/**
	 * bg_noti_protect is 0x7f0801d9 and this entry is 0x7f0801db. The index between, 0x1da (474),
	 * is ic_notification_small_accelarate.
	 */
	public static final int bg_notification_clean_guide_icon = 0x7f0801db;
	/**
	 * 0x7f080091 (145) is the index that ad_bg stepped over right after abc_vector_test. Its
	 * neighbours here, bg_notification_clean_guide_icon at 0x1db and bg_notification_item at
	 * 0x1dc, are consecutive with each other.
	 */
	public static final int bg_notification_clean_notification_icon = 0x7f080091;
	public static final int bg_notification_item = 0x7f0801dc;
	public static final int bg_notified_view = 0x7f0801dd;
	/**
	 * bg_notified_view ends at 0x7f0801dd and this entry starts at 0x7f0801df. Index 0x1de (478)
	 * is ic_notification_small_memory.
	 */
	public static final int bg_other_auto_start_guide_bottom = 0x7f0801df;
	public static final int bg_other_auto_start_guide_top = 0x7f0801e0;
	public static final int bg_oval_c7_2 = 0x7f0801e1;
	public static final int bg_pcclean = 0x7f0801e2;
	public static final int bg_permission_controll_item = 0x7f0801e3;
	public static final int bg_permission_guide = 0x7f0801e4;
	public static final int bg_permission_guide_pop = 0x7f0801e5;
	public static final int bg_permission_remind_dialog_bottom = 0x7f0801e6;
	public static final int bg_permission_remind_dialog_btn = 0x7f0801e7;
	public static final int bg_permission_step_active = 0x7f0801e8;
	public static final int bg_permission_step_deactive = 0x7f0801e9;
	public static final int bg_permission_title_tag = 0x7f0801ea;
	public static final int bg_popup_language = 0x7f0801eb;
	public static final int bg_premission_dialog = 0x7f0801ec;
	public static final int bg_provider_accelerate_long = 0x7f0801ed;
	public static final int bg_recommend_card_bottom = 0x7f0801ee;
	public static final int bg_recommend_card_top = 0x7f0801ef;
	/**
	 * bg_recommend_card_top is 0x7f0801ef and this entry is 0x7f0801f1. The index between, 0x1f0
	 * (496), is ic_charge.
	 */
	public static final int bg_reminder_activity = 0x7f0801f1;
	/**
	 * These three hold 0x7f080114 to 0x7f080116, inside the applovin_ic_mediation run, between
	 * mytarget and nend. The next entry, bg_remote_view_status_left, takes 0x1f2, one past
	 * bg_reminder_activity's 0x1f1. So the bg_remote_ names share a prefix, but the numbered three
	 * sit some 220 indices away from the fourth.
	 */
	public static final int bg_remote_1 = 0x7f080114;
	public static final int bg_remote_2 = 0x7f080115;
	public static final int bg_remote_3 = 0x7f080116;
	public static final int bg_remote_view_status_left = 0x7f0801f2;
	public static final int bg_safe_ignore = 0x7f0801f3;
	public static final int bg_scan = 0x7f0801f4;
	public static final int bg_scan_choose = 0x7f0801f5;
	public static final int bg_scan_result_excellent = 0x7f0801f6;
	public static final int bg_scan_result_good = 0x7f0801f7;
	public static final int bg_scan_result_terrible = 0x7f0801f8;
	public static final int bg_security_btn = 0x7f0801f9;
	public static final int bg_security_item = 0x7f0801fa;
	public static final int bg_security_scan = 0x7f0801fb;
	public static final int bg_security_scan_progress = 0x7f0801fc;
	public static final int bg_select_et = 0x7f0801fd;
	public static final int bg_setting = 0x7f0801fe;
	public static final int bg_share_wifi = 0x7f0801ff;
	public static final int bg_snackbar_btn = 0x7f080200;
	public static final int bg_snackbar_btn_press = 0x7f080201;
	public static final int bg_snapshot_count = 0x7f080202;
	public static final int bg_snapshot_count_press = 0x7f080203;
	public static final int bg_snapshot_dialog_pop = 0x7f080204;
	public static final int bg_splash = 0x7f080205;
	public static final int bg_star = 0x7f080206;
	public static final int bg_stroke_10 = 0x7f080207;
	public static final int bg_stroke_40 = 0x7f080208;
	public static final int bg_t7_new_24dp_selector = 0x7f080209;
	/**
	 * bg_t7_new_24dp_selector is 0x7f080209 and this entry is 0x7f08020b. Index 0x20a (522)
	 * belongs to notificationbar_rom_alert_tip_bg.
	 */
	public static final int bg_tab_guide = 0x7f08020b;
	public static final int bg_time_picker = 0x7f08020c;
	public static final int bg_toast = 0x7f08020d;
	public static final int bg_toast_feedback = 0x7f08020e;
	public static final int bg_tooltip = 0x7f08020f;
	public static final int bg_top = 0x7f080210;
	public static final int bg_top_3 = 0x7f080211;
	public static final int bg_top_other = 0x7f080212;
	public static final int bg_tv_ad_hot = 0x7f080213;
	public static final int bg_unlock_close_ad = 0x7f080214;
	public static final int bg_unlock_native = 0x7f080215;
	public static final int bg_unlock_native_bottom = 0x7f080216;
	public static final int bg_update = 0x7f080217;
	public static final int bg_update_dialog = 0x7f080218;
	public static final int bg_update_loading = 0x7f080219;
	public static final int bg_update_vip_bar = 0x7f08021a;
	public static final int bg_update_vip_bar_btn = 0x7f08021b;
	public static final int bg_url_edt = 0x7f08021c;
	public static final int bg_vip_btn = 0x7f08021d;
	public static final int bg_vip_buy_260_not_selected = 0x7f08021e;
	public static final int bg_vip_buy_260_selected = 0x7f08021f;
	public static final int bg_vip_buy_tv4_260_not_selected = 0x7f080220;
	public static final int bg_vip_buy_tv4_260_selected = 0x7f080221;
	public static final int bg_vip_card = 0x7f080222;
	public static final int bg_vip_false = 0x7f080223;
	public static final int bg_vip_guide_camera = 0x7f080224;
	public static final int bg_vip_guide_safe_account = 0x7f080225;
	public static final int bg_vip_hot = 0x7f080226;
	public static final int bg_vip_item = 0x7f080227;
	public static final int bg_vip_item_ab_test = 0x7f080228;
	public static final int bg_vip_item_n = 0x7f080229;
	public static final int bg_vip_top_left = 0x7f08022a;
	public static final int bg_vip_true = 0x7f08022b;
	public static final int bg_whatsapp_arrange_scan_guide_icon = 0x7f08022c;
	public static final int bg_whatsapp_guide_btn = 0x7f08022d;
	public static final int bg_whatsapp_guide_icon = 0x7f08022e;
	public static final int bg_whatsapp_scan_item_ripple = 0x7f08022f;
	public static final int bg_white_4dp = 0x7f080230;
	/**
	 * bg_white_4dp ends at 0x7f080230 and this entry is 0x7f080232. The skipped index, 0x231
	 * (561), is ic_thermometer.
	 */
	public static final int bg_white_radius = 0x7f080232;
	public static final int bg_wifi_pwd_dialog = 0x7f080233;
	public static final int bigo_ad_advertiser_background = 0x7f080234;
	public static final int bigo_ad_arrow_right = 0x7f080235;
	public static final int bigo_ad_bg_ad_tag_white_border = 0x7f080236;
	public static final int bigo_ad_bg_mask = 0x7f080237;
	public static final int bigo_ad_button_bg_circle_grey = 0x7f080238;
	public static final int bigo_ad_button_bg_rectangle_blue = 0x7f080239;
	public static final int bigo_ad_button_bg_rectangle_blue_2 = 0x7f08023a;
	public static final int bigo_ad_button_bg_rectangle_green = 0x7f08023b;
	public static final int bigo_ad_button_countdown_close = 0x7f08023c;
	public static final int bigo_ad_button_stroke_circle_white = 0x7f08023d;
	public static final int bigo_ad_cardview_bg = 0x7f08023e;
	public static final int bigo_ad_click_guide = 0x7f08023f;
	public static final int bigo_ad_click_ripple = 0x7f080240;
	public static final int bigo_ad_feeback_arrow_right = 0x7f080241;
	public static final int bigo_ad_feedback_background = 0x7f080242;
	public static final int bigo_ad_feedback_top_slide_bar = 0x7f080243;
	public static final int bigo_ad_flash = 0x7f080244;
	public static final int bigo_ad_gradual_background = 0x7f080245;
	public static final int bigo_ad_ic_ad_label = 0x7f080246;
	public static final int bigo_ad_ic_back_gray = 0x7f080247;
	public static final int bigo_ad_ic_close = 0x7f080248;
	public static final int bigo_ad_ic_close_gray = 0x7f080249;
	public static final int bigo_ad_ic_close_gray_light = 0x7f08024a;
	public static final int bigo_ad_ic_download = 0x7f08024b;
	public static final int bigo_ad_ic_everyone = 0x7f08024c;
	public static final int bigo_ad_ic_everyone_ic_info = 0x7f08024d;
	public static final int bigo_ad_ic_info = 0x7f08024e;
	public static final int bigo_ad_ic_loading_gp = 0x7f08024f;
	public static final int bigo_ad_ic_media_mute = 0x7f080250;
	public static final int bigo_ad_ic_media_pause = 0x7f080251;
	public static final int bigo_ad_ic_media_play = 0x7f080252;
	public static final int bigo_ad_ic_media_unmute = 0x7f080253;
	public static final int bigo_ad_ic_star = 0x7f080254;
	public static final int bigo_ad_icon_default = 0x7f080255;
	public static final int bigo_ad_icon_default_img = 0x7f080256;
	public static final int bigo_ad_icon_default_only_icon = 0x7f080257;
	public static final int bigo_ad_icon_default_radius6 = 0x7f080258;
	public static final int bigo_ad_label_background = 0x7f080259;
	public static final int bigo_ad_mid_page_ic_gp_right = 0x7f08025a;
	public static final int bigo_ad_progressbar_white = 0x7f08025b;
	public static final int bigo_ad_slide = 0x7f08025c;
	public static final int bigo_ad_slide_gesture = 0x7f08025d;
	public static final int bigo_ad_splash_header_bg = 0x7f08025e;
	public static final int bigo_ad_star_icon = 0x7f08025f;
	public static final int bigo_ad_view_ripple = 0x7f080260;
	public static final int bigo_adtag_background = 0x7f080261;
	public static final int bigo_advertiser_background = 0x7f080262;
	public static final int bigo_ru_ad_background = 0x7f080263;
	public static final int blankpage_2 = 0x7f080264;
	public static final int blankpage_3 = 0x7f080265;
	public static final int blankpage_4 = 0x7f080266;
	public static final int blankpage_5 = 0x7f080267;
	/**
	 * blankpage_5 is 0x7f080267 and this entry is 0x7f080269. Index 0x268 (616) belongs to
	 * ic_notification_clean_bar_logo. No blankpage_1 appears in the list, so the blankpage_ run
	 * starts at 2.
	 */
	public static final int bow_battery_push_icon = 0x7f080269;
	public static final int brvah_sample_footer_loading = 0x7f08026a;
	public static final int brvah_sample_footer_loading_progress = 0x7f08026b;
	public static final int btn_b1_notification = 0x7f08026c;
	public static final int btn_b4_normal = 0x7f08026d;
	public static final int btn_b4_select = 0x7f08026e;
	public static final int btn_b4_unenable = 0x7f08026f;
	public static final int btn_checkbox_checked_mtrl = 0x7f080270;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080271;
	public static final int btn_checkbox_unchecked_mtrl = 0x7f080272;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080273;
	public static final int btn_dialog_minor_nocorner_selector = 0x7f080274;
	public static final int btn_dialog_minor_selector = 0x7f080275;
	/**
	 * btn_dialog_minor_selector is 0x7f080275 and this entry is 0x7f080279. The three skipped
	 * indices, 0x276 to 0x278 (630 to 632), are ic_notification_small_battery, _temperature and
	 * _trash. So a scan over the btn_dialog_ IDs by value would pass through three notification
	 * names.
	 */
	public static final int btn_dialog_minor_vertical_selector = 0x7f080279;
	public static final int btn_dialog_primary_nocorner_selector = 0x7f08027a;
	public static final int btn_dialog_primary_selector = 0x7f08027b;
	public static final int btn_dialog_primary_vertical_selector = 0x7f08027c;
	public static final int btn_dialog_textcolor_selector = 0x7f08027d;
	public static final int btn_i_see_n = 0x7f08027e;
	public static final int btn_i_see_p = 0x7f08027f;
	public static final int btn_radio_off_mtrl = 0x7f080280;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080281;
	public static final int btn_radio_on_mtrl = 0x7f080282;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080283;
	public static final int charging_improver_setting = 0x7f080284;
	public static final int check_1 = 0x7f080285;
	public static final int check_2 = 0x7f080286;
	public static final int cleanup_results_ic_complete = 0x7f080287;
	public static final int clip_battery = 0x7f080288;
	public static final int close_bg = 0x7f080289;
	public static final int close_card_button = 0x7f08028a;
	public static final int common_divider = 0x7f08028b;
	public static final int common_full_open_on_phone = 0x7f08028c;
	public static final int common_google_signin_btn_icon_dark = 0x7f08028d;
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f08028e;
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f08028f;
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080290;
	public static final int common_google_signin_btn_icon_disabled = 0x7f080291;
	public static final int common_google_signin_btn_icon_light = 0x7f080292;
	public static final int common_google_signin_btn_icon_light_focused = 0x7f080293;
	public static final int common_google_signin_btn_icon_light_normal = 0x7f080294;
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080295;
	public static final int common_google_signin_btn_text_dark = 0x7f080296;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f080297;
	public static final int common_google_signin_btn_text_dark_normal = 0x7f080298;
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080299;
	public static final int common_google_signin_btn_text_disabled = 0x7f08029a;
	public static final int common_google_signin_btn_text_light = 0x7f08029b;
	public static final int common_google_signin_btn_text_light_focused = 0x7f08029c;
	public static final int common_google_signin_btn_text_light_normal = 0x7f08029d;
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f08029e;
	public static final int component_ic_accelerate = 0x7f08029f;
	public static final int component_ic_accelerate_round = 0x7f0802a0;
	public static final int component_ic_background = 0x7f0802a1;
	/**
	 * 0x7f08011d (285) sits in the mediation run between tapjoy and tiktok. The
	 * component_ic_background entry before it is 0x2a1 and component_ic_clean after it is 0x2a2,
	 * so the component_ names number by value in a separate run with this entry outside it.
	 */
	public static final int component_ic_battery = 0x7f08011d;
	public static final int component_ic_clean = 0x7f0802a2;
	public static final int component_ic_clean1 = 0x7f0802a3;
	public static final int component_ic_clean_round = 0x7f0802a4;
	/**
	 * 0x7f080121 (289) is the index between verve and vungle in the mediation run. The
	 * neighbouring component_ic_clean_round (0x2a4) and component_ic_more (0x2a5) stay consecutive
	 * without it.
	 */
	public static final int component_ic_clean_small = 0x7f080121;
	public static final int component_ic_more = 0x7f0802a5;
	public static final int component_ic_refresh = 0x7f0802a6;
	/**
	 * This field and the next, component_ic_wifi_small, hold 0x7f080124 and 0x7f080125. That pair
	 * is the gap between yandex and applovin_ic_mute_to_unmute. The pair is consecutive both in
	 * name and in value, while their name neighbours component_ic_refresh (0x2a6) and
	 * core_icon_close (0x2a7) form their own run.
	 */
	public static final int component_ic_wifi = 0x7f080124;
	public static final int component_ic_wifi_small = 0x7f080125;
	public static final int core_icon_close = 0x7f0802a7;
	public static final int core_loading = 0x7f0802a8;
	public static final int countdown = 0x7f0802a9;
	public static final int cpu_cool_push_icon = 0x7f0802aa;
	public static final int crop__divider = 0x7f0802ab;
	public static final int crop__ic_cancel = 0x7f0802ac;
	public static final int crop__ic_done = 0x7f0802ad;
	public static final int crop__selectable_background = 0x7f0802ae;
	public static final int crop__texture = 0x7f0802af;
	/**
	 * crop__texture is 0x7f0802af and this entry is 0x7f0802b1. Index 0x2b0 (688) belongs to
	 * ic_notification_clean_notification_more.
	 */
	public static final int crop__tile = 0x7f0802b1;
	public static final int cursor = 0x7f0802b2;
	public static final int dangerous_push_icon = 0x7f0802b3;
	public static final int default_foreground_ripple = 0x7f0802b4;
	public static final int default_item_selector = 0x7f0802b5;
	public static final int defoult_logo = 0x7f0802b6;
	public static final int defoult_tick = 0x7f0802b7;
	/**
	 * defoult_tick is 0x7f0802b7 and this entry is 0x7f0802b9. The index between, 0x2b8 (696), is
	 * ic_security.
	 */
	public static final int design_fab_background = 0x7f0802b9;
	public static final int design_ic_visibility = 0x7f0802ba;
	public static final int design_ic_visibility_off = 0x7f0802bb;
	public static final int design_password_eye = 0x7f0802bc;
	public static final int design_snackbar_background = 0x7f0802bd;
	public static final int dialog_background = 0x7f0802be;
	public static final int dialog_background_12 = 0x7f0802bf;
	public static final int dialog_bottom_normal_bg = 0x7f0802c0;
	public static final int dialog_bottom_press_bg = 0x7f0802c1;
	public static final int dialog_bottom_selector = 0x7f0802c2;
	public static final int dialog_btn_normal_bg = 0x7f0802c3;
	public static final int dialog_cbtn_normal_bg = 0x7f0802c4;
	public static final int dialog_cbtn_press_bg = 0x7f0802c5;
	public static final int dialog_cbtn_selector = 0x7f0802c6;
	public static final int dialog_lbtn_normal_bg = 0x7f0802c7;
	public static final int dialog_lbtn_press_bg = 0x7f0802c8;
	public static final int dialog_lbtn_selector = 0x7f0802c9;
	public static final int dialog_normal_bg = 0x7f0802ca;
	public static final int dialog_press_bg = 0x7f0802cb;
	public static final int dialog_rbtn_normal_bg = 0x7f0802cc;
	public static final int dialog_rbtn_press_bg = 0x7f0802cd;
	/**
	 * dialog_rbtn_press_bg is 0x7f0802cd and this entry jumps to 0x7f0802cf. Index 0x2ce (718)
	 * belongs to ic_statusbar_charge, so the three dialog_rbtn_ entries are not consecutive.
	 */
	public static final int dialog_rbtn_selector = 0x7f0802cf;
	public static final int dialog_selector = 0x7f0802d0;
	public static final int dialog_single_btn_normal_bg = 0x7f0802d1;
	public static final int dialog_single_btn_press_bg = 0x7f0802d2;
	public static final int dialog_single_btn_selector = 0x7f0802d3;
	public static final int divider_use_report = 0x7f0802d4;
	public static final int divider_vip = 0x7f0802d5;
	public static final int edt_cursor = 0x7f0802d6;
	public static final int electricity_ic_full = 0x7f0802d7;
	public static final int empty = 0x7f0802d8;
	public static final int et_cursor = 0x7f0802d9;
	public static final int et_cursor_wifiinfo = 0x7f0802da;
	public static final int expand_arrow_selector = 0x7f0802db;
	public static final int fan = 0x7f0802dc;
	public static final int filled = 0x7f0802dd;
	public static final int fingerprint_bg = 0x7f0802de;
	public static final int fingerprint_press = 0x7f0802df;
	public static final int fingerprint_selector = 0x7f0802e0;
	public static final int flashlight_light = 0x7f0802e1;
	public static final int flashlight_off = 0x7f0802e2;
	public static final int flashlight_on = 0x7f0802e3;
	public static final int flow_ic_mobile2 = 0x7f0802e4;
	public static final int flow_ic_wifi1 = 0x7f0802e5;
	public static final int flow_ic_wifi2 = 0x7f0802e6;
	public static final int functionguidance_bg = 0x7f0802e7;
	public static final int garbage_ic_moregarbage = 0x7f0802e8;
	public static final int garbage_ic_moregarbage1 = 0x7f0802e9;
	public static final int geme_banner = 0x7f0802ea;
	public static final int gesture_err = 0x7f0802eb;
	public static final int gesture_normal = 0x7f0802ec;
	public static final int gesture_press = 0x7f0802ed;
	public static final int gnt_bg_native_blue_r6 = 0x7f0802ee;
	public static final int gnt_bg_native_da_bar_shade = 0x7f0802ef;
	public static final int gnt_rounded_corners_shape = 0x7f0802f0;
	public static final int googleg_disabled_color_18 = 0x7f0802f1;
	public static final int googleg_standard_color_18 = 0x7f0802f2;
	public static final int gradient_blue = 0x7f0802f3;
	public static final int gradient_blue_2 = 0x7f0802f4;
	public static final int gradient_blue_home = 0x7f0802f5;
	public static final int gradient_red = 0x7f0802f6;
	public static final int gradient_shadow_home = 0x7f0802f7;
	public static final int gradient_yellow = 0x7f0802f8;
	public static final int h_divider_between_child = 0x7f0802f9;
	public static final int h_divider_between_group = 0x7f0802fa;
	public static final int h_divider_between_group2 = 0x7f0802fb;
	public static final int home_alert_tip_bg = 0x7f0802fc;
	public static final int home_alert_tip_bg_rtl = 0x7f0802fd;
	public static final int home_animation_ima01 = 0x7f0802fe;
	public static final int home_animation_ima02 = 0x7f0802ff;
	public static final int home_button_bg = 0x7f080300;
	public static final int home_button_bg_pressed = 0x7f080301;
	public static final int home_cleanup = 0x7f080302;
	public static final int home_gradient_orange = 0x7f080303;
	public static final int home_gradient_red = 0x7f080304;
	public static final int home_ic_ad = 0x7f080305;
	public static final int home_ic_battery1 = 0x7f080306;
	public static final int home_ic_cpu = 0x7f080307;
	public static final int home_ic_excellent = 0x7f080308;
	/**
	 * home_ic_excellent is 0x7f080308 and this entry is 0x7f08030b. The two indices between, 0x309
	 * and 0x30a (777 and 778), are ic_charge_complete and ic_charge_complete_tip.
	 */
	public static final int home_ic_health = 0x7f08030b;
	public static final int home_ic_information = 0x7f08030c;
	/**
	 * home_ic_information is 0x7f08030c and this entry is 0x7f08030e. The index between, 0x30d
	 * (781), is ic_charging. Together with the skip just above, three of the home_ic_ IDs in this
	 * stretch belong to ic_charg names.
	 */
	public static final int home_ic_internet = 0x7f08030e;
	public static final int home_ic_permissions = 0x7f08030f;
	public static final int home_ic_privatebrowser = 0x7f080310;
	public static final int home_ic_prompt = 0x7f080311;
	public static final int home_ic_safetyinspection = 0x7f080312;
	public static final int home_ic_safetyinspection_2 = 0x7f080313;
	/**
	 * 0x7f08018e (398) is the index skipped between bg_button_guide and bg_button_loading. Its
	 * name neighbours home_ic_safetyinspection_2 (0x313) and home_ic_speedup (0x314) are
	 * consecutive, so this entry uses no index from the home_ic_ run.
	 */
	public static final int home_ic_security1 = 0x7f08018e;
	public static final int home_ic_speedup = 0x7f080314;
	public static final int home_ic_trash = 0x7f080315;
	public static final int home_ic_trash_3 = 0x7f080316;
	public static final int home_ic_trash_4 = 0x7f080317;
	public static final int home_ic_vip = 0x7f080318;
	public static final int home_icon_04 = 0x7f080319;
	public static final int home_icon_05 = 0x7f08031a;
	public static final int home_icon_14 = 0x7f08031b;
	public static final int home_icon_19 = 0x7f08031c;
	public static final int home_icon_20 = 0x7f08031d;
	public static final int home_icon_vip = 0x7f08031e;
	public static final int home_shield_scaning = 0x7f08031f;
	public static final int home_space_ic_notice = 0x7f080320;
	public static final int home_space_ic_top = 0x7f080321;
	public static final int home_text_ripple = 0x7f080322;
	public static final int home_text_ripple_small = 0x7f080323;
	public static final int hoverball_ic_01 = 0x7f080324;
	public static final int hoverball_ic_01a = 0x7f080325;
	public static final int hoverball_ic_02 = 0x7f080326;
	public static final int hoverball_ic_03 = 0x7f080327;
	public static final int hoverball_ic_04 = 0x7f080328;
	public static final int ic_01 = 0x7f080329;
	public static final int ic_02 = 0x7f08032a;
	public static final int ic_03 = 0x7f08032b;
	public static final int ic_100 = 0x7f08032c;
	public static final int ic_2_choose = 0x7f08032d;
	public static final int ic_accelerate_1 = 0x7f08032e;
	public static final int ic_accelerate_2 = 0x7f08032f;
	public static final int ic_accelerate_3 = 0x7f080330;
	public static final int ic_accelerate_4 = 0x7f080331;
	public static final int ic_accelerate_plane = 0x7f080332;
	public static final int ic_accelerate_red = 0x7f080333;
	public static final int ic_acceleration_white = 0x7f080334;
	public static final int ic_ad_closed = 0x7f080335;
	public static final int ic_advertisingtrash = 0x7f080336;
	public static final int ic_advertisingtrash4 = 0x7f080337;
	public static final int ic_advertisingtrash5 = 0x7f080338;
	public static final int ic_advertisingtrash6 = 0x7f080339;
	public static final int ic_advertisingtrash_file = 0x7f08033a;
	public static final int ic_advertisingtrash_log = 0x7f08033b;
	/**
	 * 0x7f080112 (274) is the index between mobilefuse and mytarget in the mediation run. The
	 * ic_album_audio entry that follows is 0x33c, so the ic_album prefix covers two unrelated
	 * value regions.
	 */
	public static final int ic_album = 0x7f080112;
	public static final int ic_album_audio = 0x7f08033c;
	public static final int ic_album_file = 0x7f08033d;
	public static final int ic_album_music = 0x7f08033e;
	public static final int ic_album_video = 0x7f08033f;
	public static final int ic_android11 = 0x7f080340;
	public static final int ic_animationuse1 = 0x7f080341;
	/**
	 * ic_animationuse1 is 0x7f080341 and this entry is 0x7f080343, because 0x342 (834) is
	 * notification_bar_wifi. Computing ic_animationuse1 + (n - 1) works only for n = 1: for n = 2
	 * it gives 0x7f080342, a notification drawable. From n = 2 to 6 the offset is n, e.g. 0x341 +
	 * 6 = 0x347 for ic_animationuse6.
	 */
	public static final int ic_animationuse2 = 0x7f080343;
	public static final int ic_animationuse3 = 0x7f080344;
	public static final int ic_animationuse4 = 0x7f080345;
	public static final int ic_animationuse5 = 0x7f080346;
	public static final int ic_animationuse6 = 0x7f080347;
	public static final int ic_app = 0x7f080348;
	public static final int ic_app_2 = 0x7f080349;
	public static final int ic_app_install = 0x7f08034a;
	public static final int ic_app_install_notice = 0x7f08034b;
	public static final int ic_app_special_clean = 0x7f08034c;
	public static final int ic_app_uninstall_notice = 0x7f08034d;
	public static final int ic_app_visit = 0x7f08034e;
	public static final int ic_application_map = 0x7f08034f;
	/**
	 * ic_application_map is 0x7f08034f and this entry is 0x7f080353. The three indices between,
	 * 0x350 to 0x352 (848 to 850), are notification_cpu, notification_protect and
	 * notification_safe. So this one name step is the widest skip in the ic_a names.
	 */
	public static final int ic_arrow = 0x7f080353;
	public static final int ic_arrow1 = 0x7f080354;
	public static final int ic_arrow2 = 0x7f080355;
	public static final int ic_arrow_back = 0x7f080356;
	public static final int ic_arrow_back_white_24dp = 0x7f080357;
	public static final int ic_arrow_down = 0x7f080358;
	public static final int ic_arrow_left = 0x7f080359;
	public static final int ic_arrow_left_org = 0x7f08035a;
	public static final int ic_arrow_on = 0x7f08035b;
	public static final int ic_arrow_t3 = 0x7f08035c;
	public static final int ic_arrow_vip = 0x7f08035d;
	public static final int ic_arrowdown = 0x7f08035e;
	public static final int ic_arrowup = 0x7f08035f;
	public static final int ic_authority = 0x7f080360;
	public static final int ic_authority_1a = 0x7f080361;
	public static final int ic_authority_1b = 0x7f080362;
	public static final int ic_authority_2a = 0x7f080363;
	public static final int ic_authority_2b = 0x7f080364;
	public static final int ic_authority_3a = 0x7f080365;
	public static final int ic_authority_3b = 0x7f080366;
	public static final int ic_authority_4a = 0x7f080367;
	public static final int ic_authority_4b = 0x7f080368;
	public static final int ic_authority_5a = 0x7f080369;
	public static final int ic_authority_5b = 0x7f08036a;
	public static final int ic_authority_6a = 0x7f08036b;
	public static final int ic_authority_6b = 0x7f08036c;
	public static final int ic_authority_7a = 0x7f08036d;
	public static final int ic_authority_7b = 0x7f08036e;
	public static final int ic_authority_8a = 0x7f08036f;
	public static final int ic_authority_8b = 0x7f080370;
	public static final int ic_authority_9a = 0x7f080371;
	public static final int ic_authority_9b = 0x7f080372;
	public static final int ic_authority_enter = 0x7f080373;
	public static final int ic_authorization = 0x7f080374;
	public static final int ic_back = 0x7f080375;
	public static final int ic_back_black = 0x7f080376;
	public static final int ic_back_black_org = 0x7f080377;
	public static final int ic_back_org = 0x7f080378;
	public static final int ic_backup = 0x7f080379;
	public static final int ic_backup2 = 0x7f08037a;
	public static final int ic_backup3 = 0x7f08037b;
	public static final int ic_baidu = 0x7f08037c;
	public static final int ic_battery_1 = 0x7f08037d;
	public static final int ic_battery_2 = 0x7f08037e;
	public static final int ic_battery_3 = 0x7f08037f;
	public static final int ic_battery_4 = 0x7f080380;
	public static final int ic_battery_arrow = 0x7f080381;
	public static final int ic_battery_arrow_org = 0x7f080382;
	public static final int ic_battery_detail_alreadybest = 0x7f080383;
	public static final int ic_battery_empty = 0x7f080384;
	public static final int ic_battery_full = 0x7f080385;
	public static final int ic_battery_home_1 = 0x7f080386;
	public static final int ic_battery_home_3 = 0x7f080387;
	public static final int ic_battery_home_4 = 0x7f080388;
	public static final int ic_battery_home_5 = 0x7f080389;
	/**
	 * ic_battery_home_5 is 0x7f080389 and this entry is 0x7f08038b. Index 0x38a (906) belongs to
	 * ic_information_protection_bar_logo. Also, no ic_battery_home_2 appears, so the suffixes of
	 * that run are not a continuous count.
	 */
	public static final int ic_battery_optimizing_circle = 0x7f08038b;
	public static final int ic_battery_type = 0x7f08038c;
	public static final int ic_bg_pop = 0x7f08038d;
	public static final int ic_bluetooth = 0x7f08038e;
	public static final int ic_bottom_collection = 0x7f08038f;
	public static final int ic_bottom_collection1 = 0x7f080390;
	public static final int ic_bottom_collection2 = 0x7f080391;
	public static final int ic_bottom_delete = 0x7f080392;
	public static final int ic_bottom_delete2 = 0x7f080393;
	public static final int ic_bottom_reduction = 0x7f080394;
	public static final int ic_bottom_reduction2 = 0x7f080395;
	public static final int ic_browser = 0x7f080396;
	public static final int ic_buy_rcmd = 0x7f080397;
	public static final int ic_call = 0x7f080398;
	public static final int ic_camdetect_bg = 0x7f080399;
	public static final int ic_camdetect_guide_icon = 0x7f08039a;
	/**
	 * 0x7f0801f0 (496) is the index between bg_recommend_card_top and bg_reminder_activity. It
	 * breaks the ic_ch run: ic_camdetect_guide_icon is 0x39a and ic_charge1_dark is 0x39b,
	 * consecutive without it.
	 */
	public static final int ic_charge = 0x7f0801f0;
	public static final int ic_charge1_dark = 0x7f08039b;
	public static final int ic_charge1_light = 0x7f08039c;
	public static final int ic_charge2_dark = 0x7f08039d;
	public static final int ic_charge2_light = 0x7f08039e;
	public static final int ic_charge3_dark = 0x7f08039f;
	public static final int ic_charge3_light = 0x7f0803a0;
	/**
	 * This field and ic_charge_complete_tip hold 0x7f080309 and 0x7f08030a, the pair between
	 * home_ic_excellent and home_ic_health. Their name neighbours ic_charge3_light (0x3a0) and
	 * ic_charge_header_1 (0x3a1) stay consecutive, so the ic_charge_ prefix covers two distinct
	 * value regions.
	 */
	public static final int ic_charge_complete = 0x7f080309;
	public static final int ic_charge_complete_tip = 0x7f08030a;
	public static final int ic_charge_header_1 = 0x7f0803a1;
	public static final int ic_charge_header_2 = 0x7f0803a2;
	/**
	 * 0x7f08030d (781) is the index skipped between home_ic_information and home_ic_internet. The
	 * entries around it, ic_charge_header_2 at 0x3a2 and ic_charging_dark at 0x3a3, are
	 * consecutive. So ic_charging and ic_charging_dark, though one name extends the other, have
	 * unrelated IDs.
	 */
	public static final int ic_charging = 0x7f08030d;
	public static final int ic_charging_dark = 0x7f0803a3;
	public static final int ic_charging_improver_image = 0x7f0803a4;
	public static final int ic_charging_light = 0x7f0803a5;
	public static final int ic_charging_light_dark = 0x7f0803a6;
	public static final int ic_choose = 0x7f0803a7;
	public static final int ic_choose1 = 0x7f0803a8;
	public static final int ic_choose_green = 0x7f0803a9;
	public static final int ic_clean_guide_button = 0x7f0803aa;
	public static final int ic_clean_logo = 0x7f0803ab;
	/**
	 * 0x7f080170 (368) fills the index between bg_btn_permission and bg_btn_power_save.
	 * ic_clean_logo above it is 0x3ab and ic_clean_notification below it is 0x3ac.
	 */
	public static final int ic_clean_logo_notification = 0x7f080170;
	public static final int ic_clean_notification = 0x7f0803ac;
	public static final int ic_cleanedup = 0x7f0803ad;
	public static final int ic_clock_black_24dp = 0x7f0803ae;
	public static final int ic_close = 0x7f0803af;
	public static final int ic_closed = 0x7f0803b0;
	public static final int ic_closed2 = 0x7f0803b1;
	public static final int ic_complete = 0x7f0803b2;
	public static final int ic_continue_charging_dark = 0x7f0803b3;
	public static final int ic_continue_charging_light = 0x7f0803b4;
	public static final int ic_continue_charging_light_dark = 0x7f0803b5;
	public static final int ic_cpu_cooling = 0x7f0803b6;
	public static final int ic_cpu_scan = 0x7f0803b7;
	public static final int ic_cpu_scan2 = 0x7f0803b8;
	public static final int ic_cpu_thermometer = 0x7f0803b9;
	public static final int ic_cpu_thermometer2 = 0x7f0803ba;
	public static final int ic_cpucooling_middleline = 0x7f0803bb;
	public static final int ic_deepcleaning = 0x7f0803bc;
	public static final int ic_default = 0x7f0803bd;
	public static final int ic_delete = 0x7f0803be;
	public static final int ic_delete_image = 0x7f0803bf;
	public static final int ic_delete_pic = 0x7f0803c0;
	public static final int ic_delete_signup = 0x7f0803c1;
	/**
	 * ic_delete_signup is 0x7f0803c1 and this entry is 0x7f0803c4. The two skipped indices, 0x3c2
	 * and 0x3c3 (962 and 963), are notification_ic_hide and notification_ic_notice, which are not
	 * neighbours in name order because notification_ic_more lies between them.
	 */
	public static final int ic_description = 0x7f0803c4;
	/**
	 * ic_description is 0x7f0803c4 and this entry is 0x7f0803c6. The index between, 0x3c5 (965),
	 * is notification_scanning. With the skip just above, four indices between ic_delete_signup
	 * and this entry belong to notification_ names.
	 */
	public static final int ic_details = 0x7f0803c6;
	public static final int ic_device = 0x7f0803c7;
	public static final int ic_digital = 0x7f0803c8;
	public static final int ic_done_white = 0x7f0803c9;
	public static final int ic_double_arrow = 0x7f0803ca;
	public static final int ic_download = 0x7f0803cb;
	public static final int ic_edit = 0x7f0803cc;
	public static final int ic_electricity = 0x7f0803cd;
	public static final int ic_empty_report_list = 0x7f0803ce;
	public static final int ic_exit_clean = 0x7f0803cf;
	public static final int ic_fail = 0x7f0803d0;
	public static final int ic_failure = 0x7f0803d1;
	public static final int ic_files = 0x7f0803d2;
	public static final int ic_files_2 = 0x7f0803d3;
	public static final int ic_find_trash = 0x7f0803d4;
	public static final int ic_fingerprint = 0x7f0803d5;
	public static final int ic_float_rocket_blue = 0x7f0803d6;
	public static final int ic_float_rocket_orange = 0x7f0803d7;
	public static final int ic_float_rocket_red = 0x7f0803d8;
	public static final int ic_flow = 0x7f0803d9;
	public static final int ic_flow_2 = 0x7f0803da;
	public static final int ic_flow_3 = 0x7f0803db;
	public static final int ic_garbage_clean = 0x7f0803dc;
	public static final int ic_gesture = 0x7f0803dd;
	public static final int ic_google = 0x7f0803de;
	public static final int ic_guide_charging_improver_new = 0x7f0803df;
	public static final int ic_health = 0x7f0803e0;
	public static final int ic_highlight_close_24dp = 0x7f0803e1;
	/**
	 * ic_highlight_close_24dp is 0x7f0803e1 and this entry is 0x7f0803e6. The four skipped
	 * indices, 0x3e2 to 0x3e5 (994 to 997), are ic_note_bat, ic_note_battery_btn,
	 * ic_note_battery_dr and ic_note_temp, in that order. So the two ic_highlight_ names, which
	 * differ only in close/open, are five apart.
	 */
	public static final int ic_highlight_open_24dp = 0x7f0803e6;
	/**
	 * This entry follows ic_highlight_open_24dp's 0x7f0803e6 at 0x7f0803e9. It leaves 0x3e7 and
	 * 0x3e8 (999 and 1000) to ic_noti_hinr_battery and ic_noti_hinr_wifi. From
	 * ic_highlight_close_24dp to here, eight indices cover only three names in this part of the
	 * list.
	 */
	public static final int ic_home_arrow = 0x7f0803e9;
	public static final int ic_home_battery = 0x7f0803ea;
	public static final int ic_home_camera = 0x7f0803eb;
	public static final int ic_home_charge = 0x7f0803ec;
	public static final int ic_home_flashlight_01 = 0x7f0803ed;
	public static final int ic_home_flashlight_02 = 0x7f0803ee;
	public static final int ic_home_flow = 0x7f0803ef;
	public static final int ic_home_imageclean = 0x7f0803f0;
	public static final int ic_home_largefile = 0x7f0803f1;
	public static final int ic_home_map = 0x7f0803f2;
	public static final int ic_home_mask = 0x7f0803f3;
	public static final int ic_home_notification_clean = 0x7f0803f4;
	public static final int ic_home_permission = 0x7f0803f5;
	public static final int ic_home_rocket = 0x7f0803f6;
	public static final int ic_home_shield = 0x7f0803f7;
	public static final int ic_home_shield_animation = 0x7f0803f8;
	public static final int ic_home_shield_animation2 = 0x7f0803f9;
	public static final int ic_home_shield_line = 0x7f0803fa;
	public static final int ic_home_software = 0x7f0803fb;
	public static final int ic_home_space_realtime = 0x7f0803fc;
	public static final int ic_home_use_report = 0x7f0803fd;
	public static final int ic_horn1 = 0x7f0803fe;
	public static final int ic_horn2 = 0x7f0803ff;
	public static final int ic_horn3 = 0x7f080400;
	public static final int ic_horn4 = 0x7f080401;
	public static final int ic_hot = 0x7f080402;
	public static final int ic_hoverball_01 = 0x7f080403;
	public static final int ic_hoverball_02 = 0x7f080404;
	public static final int ic_human = 0x7f080405;
	public static final int ic_hw_auto_start_guide_1 = 0x7f080406;
	public static final int ic_hw_auto_start_guide_2 = 0x7f080407;
	public static final int ic_hw_auto_start_guide_3 = 0x7f080408;
	public static final int ic_icon_remoteview_status_left = 0x7f080409;
	public static final int ic_image = 0x7f08040a;
	public static final int ic_imageclean_scan = 0x7f08040b;
	public static final int ic_incomingcall = 0x7f08040c;
	public static final int ic_incomingcall_46 = 0x7f08040d;
	/**
	 * 0x7f08038a (906) is the index skipped between ic_battery_home_5 and
	 * ic_battery_optimizing_circle. ic_incomingcall_46 above is 0x40d and
	 * ic_information_protection_prompt below is 0x40e, so the two ic_information_protection_ names
	 * are far apart in value.
	 */
	public static final int ic_information_protection_bar_logo = 0x7f08038a;
	public static final int ic_information_protection_prompt = 0x7f08040e;
	public static final int ic_intel = 0x7f08040f;
	public static final int ic_intruder_off = 0x7f080410;
	public static final int ic_intruder_on = 0x7f080411;
	public static final int ic_keeplock = 0x7f080412;
	public static final int ic_keyboard_black_24dp = 0x7f080413;
	public static final int ic_label_beta = 0x7f080414;
	public static final int ic_large_file_clean_ani_phone1 = 0x7f080415;
	public static final int ic_large_file_clean_ani_phone2 = 0x7f080416;
	public static final int ic_largefile_apk = 0x7f080417;
	public static final int ic_largefile_audio = 0x7f080418;
	public static final int ic_last_time = 0x7f080419;
	public static final int ic_launcher = 0x7f08041a;
	public static final int ic_launcher_background = 0x7f08041b;
	public static final int ic_load = 0x7f08041c;
	public static final int ic_load_blue = 0x7f08041d;
	public static final int ic_loading = 0x7f08041e;
	public static final int ic_lock = 0x7f08041f;
	public static final int ic_lock_guide = 0x7f080420;
	public static final int ic_lock_round = 0x7f080421;
	public static final int ic_low_power = 0x7f080422;
	public static final int ic_lucky_alert = 0x7f080423;
	public static final int ic_lucky_app_uninstall = 0x7f080424;
	public static final int ic_lucky_battery = 0x7f080425;
	public static final int ic_lucky_bg = 0x7f080426;
	public static final int ic_lucky_browser = 0x7f080427;
	public static final int ic_lucky_fake_phone = 0x7f080428;
	/**
	 * ic_lucky_fake_phone is 0x7f080428 and this entry is 0x7f08042f. The six indices between,
	 * 0x429 to 0x42e (1065 to 1070), are the six ic_remote_ names in their own name order. This is
	 * the widest single skip in the list so far.
	 */
	public static final int ic_lucky_flow = 0x7f08042f;
	public static final int ic_lucky_game_acce = 0x7f080430;
	public static final int ic_lucky_notify = 0x7f080431;
	public static final int ic_lucky_rotate = 0x7f080432;
	public static final int ic_lucky_virus = 0x7f080433;
	public static final int ic_lucky_wifi_safe = 0x7f080434;
	public static final int ic_main_more_about = 0x7f080435;
	public static final int ic_main_more_arrow = 0x7f080436;
	public static final int ic_main_more_arrow_img = 0x7f080437;
	public static final int ic_main_more_auto_junk_file = 0x7f080438;
	public static final int ic_main_more_follow_us = 0x7f080439;
	public static final int ic_main_more_home_ball = 0x7f08043a;
	public static final int ic_main_more_language = 0x7f08043b;
	public static final int ic_main_more_policy = 0x7f08043c;
	public static final int ic_main_more_safe_detection = 0x7f08043d;
	public static final int ic_main_more_service = 0x7f08043e;
	public static final int ic_main_more_vip = 0x7f08043f;
	public static final int ic_main_permission_warning = 0x7f080440;
	public static final int ic_main_permission_warning_2 = 0x7f080441;
	public static final int ic_media_unselect = 0x7f080442;
	public static final int ic_menu = 0x7f080443;
	public static final int ic_menu_ad_icon = 0x7f080444;
	public static final int ic_menu_more = 0x7f080445;
	public static final int ic_mobile_data = 0x7f080446;
	public static final int ic_mode_mine = 0x7f080447;
	public static final int ic_mode_sleep = 0x7f080448;
	public static final int ic_mode_smart = 0x7f080449;
	public static final int ic_mode_standby = 0x7f08044a;
	public static final int ic_more = 0x7f08044b;
	public static final int ic_more1 = 0x7f08044c;
	public static final int ic_more_arrow = 0x7f08044d;
	public static final int ic_more_arrow_org = 0x7f08044e;
	/**
	 * Here suffix 5plus sorts between 5 and 6, so value = ic_more_frag_0 (0x44f) + N works for N =
	 * 0 to 5 only. From 6 to 8 the offset is N + 1, e.g. ic_more_frag_6 = 0x44f + 7 = 0x456.
	 */
	public static final int ic_more_frag_0 = 0x7f08044f;
	public static final int ic_more_frag_1 = 0x7f080450;
	public static final int ic_more_frag_2 = 0x7f080451;
	public static final int ic_more_frag_3 = 0x7f080452;
	public static final int ic_more_frag_4 = 0x7f080453;
	public static final int ic_more_frag_5 = 0x7f080454;
	public static final int ic_more_frag_5plus = 0x7f080455;
	public static final int ic_more_frag_6 = 0x7f080456;
	public static final int ic_more_frag_7 = 0x7f080457;
	public static final int ic_more_frag_8 = 0x7f080458;
	public static final int ic_more_org = 0x7f080459;
	public static final int ic_more_org1 = 0x7f08045a;
	public static final int ic_mtrl_checked_circle = 0x7f08045b;
	public static final int ic_mtrl_chip_checked_black = 0x7f08045c;
	public static final int ic_mtrl_chip_checked_circle = 0x7f08045d;
	public static final int ic_mtrl_chip_close_circle = 0x7f08045e;
	public static final int ic_multitask = 0x7f08045f;
	public static final int ic_music = 0x7f080460;
	public static final int ic_network_error = 0x7f080461;
	public static final int ic_nocollection = 0x7f080462;
	/**
	 * These four ic_note_ entries hold 0x7f0803e2 to 0x7f0803e5, the block between the two
	 * ic_highlight_ names. Within that block they stay in name order. The ic_nocollection entry
	 * above is 0x462, so the value drops by 0x80 (128) going into this group.
	 */
	public static final int ic_note_bat = 0x7f0803e2;
	public static final int ic_note_battery_btn = 0x7f0803e3;
	public static final int ic_note_battery_dr = 0x7f0803e4;
	public static final int ic_note_temp = 0x7f0803e5;
	/**
	 * The two ic_noti_hinr_ entries hold 0x7f0803e7 and 0x7f0803e8, the pair between
	 * ic_highlight_open_24dp and ic_home_arrow. They follow the ic_note_ group at 0x3e2 to 0x3e5
	 * with only ic_highlight_open_24dp's 0x3e6 between them.
	 */
	public static final int ic_noti_hinr_battery = 0x7f0803e7;
	public static final int ic_noti_hinr_wifi = 0x7f0803e8;
	/**
	 * 0x7f080184 (388) is the index skipped between bg_button_blue_white and bg_button_cancel. The
	 * entry after it, ic_notification_clean_bar_logo, is also low, so these two consecutive names
	 * are 0xe4 (228) apart.
	 */
	public static final int ic_notification_bar = 0x7f080184;
	/**
	 * 0x7f080268 (616) fills the index between blankpage_5 and bow_battery_push_icon. The next
	 * name, ic_notification_clean_fan, returns to the main run at 0x463, one past
	 * ic_network_error... rather, one past ic_nocollection's 0x462.
	 */
	public static final int ic_notification_clean_bar_logo = 0x7f080268;
	public static final int ic_notification_clean_fan = 0x7f080463;
	public static final int ic_notification_clean_grain1 = 0x7f080464;
	public static final int ic_notification_clean_grain2 = 0x7f080465;
	public static final int ic_notification_clean_grain3 = 0x7f080466;
	public static final int ic_notification_clean_grain4 = 0x7f080467;
	public static final int ic_notification_clean_grain5 = 0x7f080468;
	/**
	 * 0x7f0801d0 (464) is the index skipped between bg_main_fragment_used_nor_progress and
	 * bg_main_speed_dot. The grain1 to grain5 entries above it run 0x464 to 0x468, and
	 * ic_notification_clean_guide_icon below it resumes at 0x469.
	 */
	public static final int ic_notification_clean_guide_bell_logo = 0x7f0801d0;
	public static final int ic_notification_clean_guide_icon = 0x7f080469;
	public static final int ic_notification_clean_guide_list_item = 0x7f08046a;
	public static final int ic_notification_clean_guide_phone = 0x7f08046b;
	/**
	 * 0x7f0802b0 (688) fills the index between crop__texture and crop__tile. The names around it,
	 * ic_notification_clean_guide_phone (0x46b) and ic_notification_clean_setting (0x46c), are
	 * consecutive.
	 */
	public static final int ic_notification_clean_notification_more = 0x7f0802b0;
	public static final int ic_notification_clean_setting = 0x7f08046c;
	/**
	 * 0x7f0801d7 (471) is the index between bg_more_fragment_top_no_vip and bg_new_tag. So
	 * ic_notification_cleanup and ic_notification_clean_setting, which are adjacent in name, are
	 * 0x295 (661) apart in value.
	 */
	public static final int ic_notification_cleanup = 0x7f0801d7;
	public static final int ic_notification_list_top = 0x7f08046d;
	public static final int ic_notification_remoteview = 0x7f08046e;
	/**
	 * The six ic_notification_small_ names fall in four value regions: accelarate 0x1da, battery
	 * 0x276, consumepower 0x46f, memory 0x1de, temperature 0x277, trash 0x278. This one,
	 * 0x7f0801da (474), is the index between bg_noti_protect and bg_notification_clean_guide_icon.
	 * No arithmetic on one of these IDs reaches another.
	 */
	public static final int ic_notification_small_accelarate = 0x7f0801da;
	/**
	 * 0x7f080276 (630) starts the three-index block that btn_dialog_minor_vertical_selector skips.
	 * The temperature and trash entries below take 0x277 and 0x278, while consumepower and memory
	 * sit between them in name order with unrelated values.
	 */
	public static final int ic_notification_small_battery = 0x7f080276;
	/**
	 * This is the only ic_notification_small_ entry on the main run: 0x46f follows
	 * ic_notification_remoteview's 0x46e, and ic_notification_speedup resumes at 0x470.
	 */
	public static final int ic_notification_small_consumepower = 0x7f08046f;
	/**
	 * 0x7f0801de (478) is the index skipped between bg_notified_view and
	 * bg_other_auto_start_guide_bottom.
	 */
	public static final int ic_notification_small_memory = 0x7f0801de;
	public static final int ic_notification_small_temperature = 0x7f080277;
	public static final int ic_notification_small_trash = 0x7f080278;
	public static final int ic_notification_speedup = 0x7f080470;
	public static final int ic_oppo_auto_start_guide_1 = 0x7f080471;
	public static final int ic_p_usage = 0x7f080472;
	public static final int ic_pause = 0x7f080473;
	public static final int ic_permission_controll = 0x7f080474;
	public static final int ic_permission_controll_open = 0x7f080475;
	public static final int ic_permission_number1 = 0x7f080476;
	public static final int ic_permission_number2 = 0x7f080477;
	public static final int ic_permission_point_finger = 0x7f080478;
	public static final int ic_permission_remind_dialog_step1 = 0x7f080479;
	public static final int ic_permission_remind_dialog_step2 = 0x7f08047a;
	public static final int ic_permission_remind_dialog_top = 0x7f08047b;
	public static final int ic_permission_step1 = 0x7f08047c;
	public static final int ic_permission_step2 = 0x7f08047d;
	public static final int ic_permission_step3 = 0x7f08047e;
	public static final int ic_phone = 0x7f08047f;
	public static final int ic_pic = 0x7f080480;
	public static final int ic_play = 0x7f080481;
	public static final int ic_pop_ups_authorization = 0x7f080482;
	public static final int ic_privatebrowser = 0x7f080483;
	/**
	 * ic_privatebrowser is 0x7f080483 and this entry is 0x7f080485. Index 0x484 (1156) is
	 * ic_statusbar_keeplock.
	 */
	public static final int ic_prompt = 0x7f080485;
	public static final int ic_prompt_blue = 0x7f080486;
	public static final int ic_quick_boost_complete = 0x7f080487;
	public static final int ic_radar = 0x7f080488;
	public static final int ic_radar_bg = 0x7f080489;
	public static final int ic_rain = 0x7f08048a;
	public static final int ic_recommend_accerate = 0x7f08048b;
	public static final int ic_recommend_accerate_deep = 0x7f08048c;
	public static final int ic_recommend_arrangement = 0x7f08048d;
	public static final int ic_recommend_bar = 0x7f08048e;
	public static final int ic_recommend_clean = 0x7f08048f;
	public static final int ic_recommend_cpu = 0x7f080490;
	public static final int ic_recommend_energy = 0x7f080491;
	public static final int ic_recommend_file = 0x7f080492;
	public static final int ic_recommend_lock = 0x7f080493;
	public static final int ic_recommend_monitor = 0x7f080494;
	public static final int ic_recommend_picture = 0x7f080495;
	public static final int ic_recommend_presentation = 0x7f080496;
	public static final int ic_recommend_safe = 0x7f080497;
	public static final int ic_recommend_self = 0x7f080498;
	public static final int ic_recommend_sensitive = 0x7f080499;
	public static final int ic_recommend_software = 0x7f08049a;
	public static final int ic_recommend_specialqing = 0x7f08049b;
	public static final int ic_recommend_whatsapp = 0x7f08049c;
	public static final int ic_recommend_whatsapp_arrange = 0x7f08049d;
	public static final int ic_recommend_wifi = 0x7f08049e;
	public static final int ic_register_selected = 0x7f08049f;
	public static final int ic_reminder_battery = 0x7f0804a0;
	public static final int ic_reminder_boost = 0x7f0804a1;
	public static final int ic_reminder_clean = 0x7f0804a2;
	public static final int ic_reminder_close = 0x7f0804a3;
	public static final int ic_reminder_cpu = 0x7f0804a4;
	public static final int ic_reminder_security = 0x7f0804a5;
	/**
	 * These six hold 0x7f080429 to 0x7f08042e, the block inside the ic_lucky_ run between
	 * fake_phone and flow. The ic_reminder_security entry above is 0x4a5 and
	 * ic_report_content_floor after the last of them is 0x4a6, so the main run continues straight
	 * across this block.
	 */
	public static final int ic_remote_arrow = 0x7f080429;
	public static final int ic_remote_battery = 0x7f08042a;
	public static final int ic_remote_cpu = 0x7f08042b;
	public static final int ic_remote_scan = 0x7f08042c;
	public static final int ic_remote_speedup = 0x7f08042d;
	public static final int ic_remote_trash = 0x7f08042e;
	public static final int ic_report_content_floor = 0x7f0804a6;
	public static final int ic_return = 0x7f0804a7;
	public static final int ic_return_org = 0x7f0804a8;
	public static final int ic_risk = 0x7f0804a9;
	public static final int ic_rotationarrow_wifi = 0x7f0804aa;
	public static final int ic_run = 0x7f0804ab;
	public static final int ic_safe_delete = 0x7f0804ac;
	public static final int ic_safebox = 0x7f0804ad;
	public static final int ic_safety_1 = 0x7f0804ae;
	public static final int ic_safety_2 = 0x7f0804af;
	public static final int ic_safetyprotection = 0x7f0804b0;
	public static final int ic_scanning_1 = 0x7f0804b1;
	public static final int ic_scanning_2 = 0x7f0804b2;
	public static final int ic_scanning_3 = 0x7f0804b3;
	public static final int ic_scanning_4 = 0x7f0804b4;
	public static final int ic_scanning_circle_1 = 0x7f0804b5;
	public static final int ic_scanning_circle_2 = 0x7f0804b6;
	public static final int ic_scanning_guide = 0x7f0804b7;
	public static final int ic_scanning_upperright = 0x7f0804b8;
	public static final int ic_search = 0x7f0804b9;
	/**
	 * 0x7f0802b8 (696) is the index between defoult_tick and design_fab_background. ic_search
	 * above is 0x4b9 and ic_security_arrow below is 0x4ba, so ic_security and the ic_security_
	 * names share no value region.
	 */
	public static final int ic_security = 0x7f0802b8;
	public static final int ic_security_arrow = 0x7f0804ba;
	public static final int ic_security_close = 0x7f0804bb;
	public static final int ic_security_email = 0x7f0804bc;
	public static final int ic_security_label_ignore = 0x7f0804bd;
	public static final int ic_security_label_risk = 0x7f0804be;
	public static final int ic_security_label_safe = 0x7f0804bf;
	public static final int ic_security_loading = 0x7f0804c0;
	public static final int ic_security_scan_risk = 0x7f0804c1;
	public static final int ic_security_scan_safe = 0x7f0804c2;
	public static final int ic_security_scaning = 0x7f0804c3;
	/**
	 * The suffixes run 1, 10, 11, 12, 2 … 9 in character order, and the values follow that order
	 * from 0x4c4. So ic_securityscan_1 + 1 is ic_securityscan_10 (0x4c5), not _2, and _2 is 0x4c8,
	 * four past _1. Any mapping from a scan step number to these IDs has to go through the names,
	 * or through a table, not an offset.
	 */
	public static final int ic_securityscan_1 = 0x7f0804c4;
	public static final int ic_securityscan_10 = 0x7f0804c5;
	public static final int ic_securityscan_11 = 0x7f0804c6;
	public static final int ic_securityscan_12 = 0x7f0804c7;
	public static final int ic_securityscan_2 = 0x7f0804c8;
	public static final int ic_securityscan_3 = 0x7f0804c9;
	public static final int ic_securityscan_4 = 0x7f0804ca;
	public static final int ic_securityscan_5 = 0x7f0804cb;
	public static final int ic_securityscan_6 = 0x7f0804cc;
	public static final int ic_securityscan_7 = 0x7f0804cd;
	public static final int ic_securityscan_8 = 0x7f0804ce;
	public static final int ic_securityscan_9 = 0x7f0804cf;
	public static final int ic_securityscan_privacy = 0x7f0804d0;
	public static final int ic_securityscan_shopping = 0x7f0804d1;
	public static final int ic_securityscan_wifi = 0x7f0804d2;
	public static final int ic_select = 0x7f0804d3;
	public static final int ic_sendtomailbox = 0x7f0804d4;
	public static final int ic_senior_camera_2 = 0x7f0804d5;
	public static final int ic_set_psw_logo = 0x7f0804d6;
	public static final int ic_setting_privacypolicy = 0x7f0804d7;
	public static final int ic_setting_service = 0x7f0804d8;
	public static final int ic_settopbox = 0x7f0804d9;
	public static final int ic_settopbox_wifi_1 = 0x7f0804da;
	public static final int ic_settopbox_wifi_2 = 0x7f0804db;
	public static final int ic_settopbox_wifi_3 = 0x7f0804dc;
	public static final int ic_settopbox_wifi_4 = 0x7f0804dd;
	public static final int ic_shared = 0x7f0804de;
	public static final int ic_shredder = 0x7f0804df;
	public static final int ic_slidebar_about = 0x7f0804e0;
	public static final int ic_slidebar_evaluation = 0x7f0804e1;
	public static final int ic_slidebar_fb = 0x7f0804e2;
	public static final int ic_slidebar_feedback = 0x7f0804e3;
	public static final int ic_slidebar_language = 0x7f0804e4;
	public static final int ic_slidebar_share = 0x7f0804e5;
	public static final int ic_slider = 0x7f0804e6;
	public static final int ic_snow_complete = 0x7f0804e7;
	public static final int ic_start_self = 0x7f0804e8;
	/**
	 * 0x7f0802ce (718) is the index skipped between dialog_rbtn_press_bg and dialog_rbtn_selector.
	 * The next entry, ic_statusbar_keeplock, is also low, at 0x484, so these two adjacent names
	 * are far apart too.
	 */
	public static final int ic_statusbar_charge = 0x7f0802ce;
	/**
	 * 0x7f080484 (1156) is the index between ic_privatebrowser and ic_prompt. ic_step1 below
	 * resumes the main run at 0x4e9, one past ic_start_self's 0x4e8.
	 */
	public static final int ic_statusbar_keeplock = 0x7f080484;
	public static final int ic_step1 = 0x7f0804e9;
	public static final int ic_step1_finish = 0x7f0804ea;
	public static final int ic_step2 = 0x7f0804eb;
	public static final int ic_step2_select = 0x7f0804ec;
	public static final int ic_step2_unselect = 0x7f0804ed;
	public static final int ic_step3 = 0x7f0804ee;
	public static final int ic_step_1_select = 0x7f0804ef;
	public static final int ic_success = 0x7f0804f0;
	public static final int ic_systemcache = 0x7f0804f1;
	/**
	 * ic_systemcache is 0x7f0804f1 and this entry is 0x7f0804f3. The index between, 0x4f2 (1266),
	 * is icon_flow_monitoring.
	 */
	public static final int ic_systemgarbage = 0x7f0804f3;
	public static final int ic_systemgarbage_2 = 0x7f0804f4;
	public static final int ic_tab_guide_hot = 0x7f0804f5;
	public static final int ic_temp = 0x7f0804f6;
	/**
	 * 0x7f080231 (561) is the index between bg_white_4dp and bg_white_radius. ic_temp above is
	 * 0x4f6 and ic_tick below is 0x4f7, consecutive without it.
	 */
	public static final int ic_thermometer = 0x7f080231;
	public static final int ic_tick = 0x7f0804f7;
	public static final int ic_tick2 = 0x7f0804f8;
	public static final int ic_timing = 0x7f0804f9;
	public static final int ic_tip = 0x7f0804fa;
	public static final int ic_title_charge = 0x7f0804fb;
	public static final int ic_toolbar_setup = 0x7f0804fc;
	public static final int ic_tow_arrow = 0x7f0804fd;
	public static final int ic_trash_clean_ad_result_tip = 0x7f0804fe;
	public static final int ic_trash_loading = 0x7f0804ff;
	public static final int ic_trash_mask = 0x7f080500;
	public static final int ic_turbulent_flow_dark = 0x7f080501;
	public static final int ic_turbulent_flow_light = 0x7f080502;
	public static final int ic_turbulent_flow_light_dark = 0x7f080503;
	public static final int ic_tv = 0x7f080504;
	public static final int ic_un_choose = 0x7f080505;
	public static final int ic_un_choose_gray = 0x7f080506;
	public static final int ic_unlock_arrow = 0x7f080507;
	public static final int ic_unlock_gesture = 0x7f080508;
	public static final int ic_unlock_recommend_banner_1 = 0x7f080509;
	public static final int ic_unlock_recommend_banner_2 = 0x7f08050a;
	public static final int ic_unselect = 0x7f08050b;
	public static final int ic_video = 0x7f08050c;
	public static final int ic_view_guide_float = 0x7f08050d;
	public static final int ic_vip_01 = 0x7f08050e;
	public static final int ic_vip_02 = 0x7f08050f;
	public static final int ic_vip_03 = 0x7f080510;
	public static final int ic_vip_04 = 0x7f080511;
	/**
	 * The eight ic_vip_buy260_ names run 1 to 8 with single digits, so name order equals numeric
	 * order here and ic_vip_buy260_N = 0x512 + (N - 1). For example, _8 = 0x512 + 7 = 0x519.
	 */
	public static final int ic_vip_buy260_1 = 0x7f080512;
	public static final int ic_vip_buy260_2 = 0x7f080513;
	public static final int ic_vip_buy260_3 = 0x7f080514;
	public static final int ic_vip_buy260_4 = 0x7f080515;
	public static final int ic_vip_buy260_5 = 0x7f080516;
	public static final int ic_vip_buy260_6 = 0x7f080517;
	public static final int ic_vip_buy260_7 = 0x7f080518;
	public static final int ic_vip_buy260_8 = 0x7f080519;
	/**
	 * ic_vip_buy260_8 is 0x7f080519 and this entry is 0x7f08051c. The two indices between, 0x51a
	 * and 0x51b (1306 and 1307), are icon_protect and icon_protect2.
	 */
	public static final int ic_vip_guide_account_safe = 0x7f08051c;
	public static final int ic_vip_guide_camera = 0x7f08051d;
	public static final int ic_vip_rcmd_crown = 0x7f08051e;
	public static final int ic_voice = 0x7f08051f;
	public static final int ic_wallpaper_back = 0x7f080520;
	public static final int ic_wallpaper_fan = 0x7f080521;
	public static final int ic_wallpaper_rocket = 0x7f080522;
	public static final int ic_whatsapp = 0x7f080523;
	public static final int ic_whatsapp_arrange_ani = 0x7f080524;
	public static final int ic_whatsapp_arrange_guide_arrow = 0x7f080525;
	public static final int ic_whatsapp_clear_ani_phone1 = 0x7f080526;
	public static final int ic_whatsapp_clear_ani_phone2 = 0x7f080527;
	public static final int ic_whatsapp_clear_ani_scanning = 0x7f080528;
	public static final int ic_whatsapp_expression = 0x7f080529;
	public static final int ic_whatsapp_file = 0x7f08052a;
	public static final int ic_whatsapp_guide_next = 0x7f08052b;
	public static final int ic_whatsapp_guide_next_rtl = 0x7f08052c;
	public static final int ic_whatsapp_list_files = 0x7f08052d;
	public static final int ic_whatsapp_list_voice = 0x7f08052e;
	public static final int ic_whatsapp_list_voice_1 = 0x7f08052f;
	public static final int ic_whatsapp_list_voice_2 = 0x7f080530;
	public static final int ic_whatsapp_pic = 0x7f080531;
	public static final int ic_whatsapp_sselessfile = 0x7f080532;
	public static final int ic_whatsapp_video = 0x7f080533;
	public static final int ic_whatsapp_voice = 0x7f080534;
	public static final int ic_wifi = 0x7f080535;
	public static final int ic_wifi_01 = 0x7f080536;
	public static final int ic_wifi_02 = 0x7f080537;
	public static final int ic_wifi_3 = 0x7f080538;
	public static final int ic_wifi_danger = 0x7f080539;
	public static final int ic_wifi_error = 0x7f08053a;
	public static final int ic_wifi_lock = 0x7f08053b;
	public static final int ic_wifi_safety = 0x7f08053c;
	public static final int ic_wifi_speed_inner = 0x7f08053d;
	public static final int ic_wifi_speed_outline = 0x7f08053e;
	public static final int ic_wifi_speed_pointer = 0x7f08053f;
	public static final int ic_wifianimation_1 = 0x7f080540;
	public static final int ic_wifianimation_2 = 0x7f080541;
	public static final int ic_wifianimation_3 = 0x7f080542;
	public static final int ic_wifianimation_4 = 0x7f080543;
	public static final int icon_accelerate_circles = 0x7f080544;
	public static final int icon_ad_close = 0x7f080545;
	public static final int icon_ad_download = 0x7f080546;
	public static final int icon_advertisement = 0x7f080547;
	public static final int icon_alert_line2 = 0x7f080548;
	public static final int icon_bacteria = 0x7f080549;
	public static final int icon_bettery_detial = 0x7f08054a;
	public static final int icon_browser = 0x7f08054b;
	public static final int icon_chat_information = 0x7f08054c;
	public static final int icon_check_out = 0x7f08054d;
	public static final int icon_check_out2 = 0x7f08054e;
	public static final int icon_circles = 0x7f08054f;
	public static final int icon_circles2 = 0x7f080550;
	public static final int icon_consume_power = 0x7f080551;
	public static final int icon_dialog_account = 0x7f080552;
	public static final int icon_dialog_permission = 0x7f080553;
	public static final int icon_dialog_vip = 0x7f080554;
	public static final int icon_dialog_vip_error_tip = 0x7f080555;
	public static final int icon_ellipsis = 0x7f080556;
	public static final int icon_file = 0x7f080557;
	/**
	 * 0x7f0804f2 (1266) is the index between ic_systemcache and ic_systemgarbage. icon_file above
	 * is 0x557 and icon_full_scanning below is 0x558.
	 */
	public static final int icon_flow_monitoring = 0x7f0804f2;
	public static final int icon_full_scanning = 0x7f080558;
	public static final int icon_game_shortcut = 0x7f080559;
	public static final int icon_games_add = 0x7f08055a;
	public static final int icon_games_add_lock = 0x7f08055b;
	public static final int icon_games_delete = 0x7f08055c;
	public static final int icon_garbage = 0x7f08055d;
	public static final int icon_garbage_notification = 0x7f08055e;
	public static final int icon_handle = 0x7f08055f;
	public static final int icon_history = 0x7f080560;
	public static final int icon_home_account = 0x7f080561;
	public static final int icon_home_alert = 0x7f080562;
	public static final int icon_home_comein = 0x7f080563;
	public static final int icon_home_more_error_vip = 0x7f080564;
	public static final int icon_home_more_error_vip_top = 0x7f080565;
	public static final int icon_home_scan = 0x7f080566;
	public static final int icon_home_shopping = 0x7f080567;
	public static final int icon_home_snapshot = 0x7f080568;
	public static final int icon_hook = 0x7f080569;
	public static final int icon_ignore_list = 0x7f08056a;
	public static final int icon_ignore_list_1 = 0x7f08056b;
	public static final int icon_ignore_list_11 = 0x7f08056c;
	public static final int icon_ignore_list_6 = 0x7f08056d;
	public static final int icon_ignore_list_7 = 0x7f08056e;
	public static final int icon_ignore_list_8 = 0x7f08056f;
	public static final int icon_ignore_list_9 = 0x7f080570;
	public static final int icon_inexamination = 0x7f080571;
	public static final int icon_lm = 0x7f080572;
	public static final int icon_logo_function = 0x7f080573;
	public static final int icon_mobile_phone_fever = 0x7f080574;
	public static final int icon_over = 0x7f080575;
	public static final int icon_permission_not_open = 0x7f080576;
	public static final int icon_phone_interception = 0x7f080577;
	public static final int icon_player = 0x7f080578;
	public static final int icon_pointer = 0x7f080579;
	public static final int icon_privacy_threats = 0x7f08057a;
	/**
	 * This entry and icon_protect2 hold 0x7f08051a and 0x7f08051b, the pair right after
	 * ic_vip_buy260_8. The main icon_ run goes from icon_privacy_threats at 0x57a straight to
	 * icon_qiangliqingli at 0x57b.
	 */
	public static final int icon_protect = 0x7f08051a;
	public static final int icon_protect2 = 0x7f08051b;
	public static final int icon_qiangliqingli = 0x7f08057b;
	public static final int icon_reject03 = 0x7f08057c;
	public static final int icon_reject_guide = 0x7f08057d;
	public static final int icon_risk = 0x7f08057e;
	public static final int icon_rocket = 0x7f08057f;
	public static final int icon_running_speed = 0x7f080580;
	public static final int icon_scan_1 = 0x7f080581;
	public static final int icon_scan_2 = 0x7f080582;
	public static final int icon_scan_3 = 0x7f080583;
	public static final int icon_scan_dicm = 0x7f080584;
	public static final int icon_scanning2 = 0x7f080585;
	public static final int icon_scanning3 = 0x7f080586;
	public static final int icon_scanning4 = 0x7f080587;
	public static final int icon_scanning5 = 0x7f080588;
	public static final int icon_security = 0x7f080589;
	public static final int icon_system_garbage = 0x7f08058a;
	public static final int icon_telephone = 0x7f08058b;
	public static final int icon_vip = 0x7f08058c;
	public static final int icon_vip1 = 0x7f08058d;
	public static final int icon_vip2 = 0x7f08058e;
	public static final int icon_vip_error = 0x7f08058f;
	public static final int icon_vip_item_1 = 0x7f080590;
	public static final int icon_vip_item_2 = 0x7f080591;
	public static final int icon_vip_item_3 = 0x7f080592;
	public static final int icon_vip_item_4 = 0x7f080593;
	public static final int icon_vip_item_5 = 0x7f080594;
	public static final int icon_vip_item_6 = 0x7f080595;
	public static final int icon_vip_item_7 = 0x7f080596;
	public static final int icon_vip_item_8 = 0x7f080597;
	public static final int icon_virus_scanning1 = 0x7f080598;
	public static final int icon_virus_scanning11 = 0x7f080599;
	public static final int icon_virus_scanning2 = 0x7f08059a;
	public static final int icon_virus_scanning3 = 0x7f08059b;
	public static final int icon_virus_threat = 0x7f08059c;
	public static final int icon_vulnerability_threat = 0x7f08059d;
	public static final int icon_wifi_security = 0x7f08059e;
	public static final int ima_01 = 0x7f08059f;
	public static final int ima_02 = 0x7f0805a0;
	public static final int ima_03 = 0x7f0805a1;
	public static final int ima_04 = 0x7f0805a2;
	public static final int ima_r = 0x7f0805a3;
	public static final int ima_vip_01 = 0x7f0805a4;
	public static final int ima_vip_02 = 0x7f0805a5;
	public static final int image_placeholder = 0x7f0805a6;
	public static final int img_charge_view = 0x7f0805a7;
	public static final int img_dot_orange = 0x7f0805a8;
	public static final int img_dot_red = 0x7f0805a9;
	public static final int img_dot_red_18 = 0x7f0805aa;
	public static final int img_dot_red_wide = 0x7f0805ab;
	public static final int img_dot_update = 0x7f0805ac;
	public static final int img_dot_white = 0x7f0805ad;
	public static final int img_progress = 0x7f0805ae;
	public static final int img_user_facebook = 0x7f0805af;
	public static final int img_user_google = 0x7f0805b0;
	public static final int indicate_arrows = 0x7f0805b1;
	public static final int information_ic_protect = 0x7f0805b2;
	public static final int intruder_download = 0x7f0805b3;
	public static final int iocn_reject_guide = 0x7f0805b4;
	public static final int item_bg_bottom_radius = 0x7f0805b5;
	public static final int item_bg_press_bottom_radius = 0x7f0805b6;
	public static final int item_bg_press_top_radius = 0x7f0805b7;
	public static final int item_bg_top_radius = 0x7f0805b8;
	public static final int iv_notification_clean_guide_star = 0x7f0805b9;
	public static final int junk_file_push_icon = 0x7f0805ba;
	/**
	 * The suffixes run 0, 1, 10, 11, 2 … 9, and the values follow that order from 0x5bb. So
	 * keyboard_2 is keyboard_0 + 4 (0x5bf), not + 2, and keyboard_10 is keyboard_0 + 2. Code
	 * mapping a key number to one of these IDs needs the names or a table, not base + N.
	 */
	public static final int keyboard_0 = 0x7f0805bb;
	public static final int keyboard_1 = 0x7f0805bc;
	public static final int keyboard_10 = 0x7f0805bd;
	public static final int keyboard_11 = 0x7f0805be;
	public static final int keyboard_2 = 0x7f0805bf;
	public static final int keyboard_3 = 0x7f0805c0;
	public static final int keyboard_4 = 0x7f0805c1;
	public static final int keyboard_5 = 0x7f0805c2;
	public static final int keyboard_6 = 0x7f0805c3;
	public static final int keyboard_7 = 0x7f0805c4;
	public static final int keyboard_8 = 0x7f0805c5;
	public static final int keyboard_9 = 0x7f0805c6;
	/**
	 * keyboard_press_0 at 0x7f0805c7 is exactly 12 above keyboard_0 at 0x7f0805bb. Both runs list
	 * their digits in the same 0, 1, 10, 11, 2 … 9 order, so each keyboard_press_N here equals
	 * keyboard_N + 12; for example, keyboard_7 0x5c4 + 12 = 0x5d0 = keyboard_press_7. This holds
	 * for the values listed here; the resource system does not keep it as a rule.
	 */
	public static final int keyboard_press_0 = 0x7f0805c7;
	public static final int keyboard_press_1 = 0x7f0805c8;
	public static final int keyboard_press_10 = 0x7f0805c9;
	public static final int keyboard_press_11 = 0x7f0805ca;
	public static final int keyboard_press_2 = 0x7f0805cb;
	public static final int keyboard_press_3 = 0x7f0805cc;
	public static final int keyboard_press_4 = 0x7f0805cd;
	public static final int keyboard_press_5 = 0x7f0805ce;
	public static final int keyboard_press_6 = 0x7f0805cf;
	public static final int keyboard_press_7 = 0x7f0805d0;
	public static final int keyboard_press_8 = 0x7f0805d1;
	public static final int keyboard_press_9 = 0x7f0805d2;
	public static final int label_ic_closed = 0x7f0805d3;
	public static final int leftbar_ic_vip = 0x7f0805d4;
	public static final int leftbar_ima_vip_01 = 0x7f0805d5;
	public static final int leftbar_ima_vip_02 = 0x7f0805d6;
	public static final int line_unlcok_native_dot = 0x7f0805d7;
	public static final int list_ic_ad = 0x7f0805d8;
	public static final int list_ic_apk = 0x7f0805d9;
	public static final int list_ic_bluetooth = 0x7f0805da;
	public static final int list_ic_cache = 0x7f0805db;
	public static final int list_ic_download = 0x7f0805dc;
	public static final int list_ic_file = 0x7f0805dd;
	public static final int list_ic_gps = 0x7f0805de;
	public static final int list_ic_hot = 0x7f0805df;
	public static final int list_ic_largefile = 0x7f0805e0;
	public static final int list_ic_me = 0x7f0805e1;
	public static final int list_ic_mobile = 0x7f0805e2;
	public static final int list_ic_ram = 0x7f0805e3;
	public static final int list_ic_wifiap = 0x7f0805e4;
	/**
	 * normal sorts before selected, so each _selected entry in these four pairs is its _normal +
	 * 1: 0x5e5/0x5e6, 0x5e7/0x5e8, 0x5e9/0x5ea and 0x5eb/0x5ec. This holds only while no other
	 * name falls between the two in character order.
	 */
	public static final int main_tab_home_dark_normal = 0x7f0805e5;
	public static final int main_tab_home_dark_selected = 0x7f0805e6;
	public static final int main_tab_more_dark_normal = 0x7f0805e7;
	public static final int main_tab_more_dark_selected = 0x7f0805e8;
	public static final int main_tab_vip_dark_normal = 0x7f0805e9;
	public static final int main_tab_vip_dark_selected = 0x7f0805ea;
	public static final int main_tab_vip_normal = 0x7f0805eb;
	public static final int main_tab_vip_selected = 0x7f0805ec;
	public static final int material_cursor_drawable = 0x7f0805ed;
	public static final int material_ic_calendar_black_24dp = 0x7f0805ee;
	public static final int material_ic_clear_black_24dp = 0x7f0805ef;
	public static final int material_ic_edit_black_24dp = 0x7f0805f0;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0805f1;
	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0805f2;
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0805f3;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805f4;
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0805f5;
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0805f6;
	public static final int mbridge_banner_close = 0x7f0805f7;
	public static final int mbridge_bottom_media_control = 0x7f0805f8;
	public static final int mbridge_cm_alertview_bg = 0x7f0805f9;
	public static final int mbridge_cm_alertview_cancel_bg = 0x7f0805fa;
	public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0805fb;
	public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0805fc;
	public static final int mbridge_cm_alertview_confirm_bg = 0x7f0805fd;
	public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0805fe;
	public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0805ff;
	public static final int mbridge_cm_backward = 0x7f080600;
	public static final int mbridge_cm_backward_disabled = 0x7f080601;
	public static final int mbridge_cm_backward_nor = 0x7f080602;
	public static final int mbridge_cm_backward_selected = 0x7f080603;
	public static final int mbridge_cm_btn_shake = 0x7f080604;
	public static final int mbridge_cm_circle_50black = 0x7f080605;
	public static final int mbridge_cm_end_animation = 0x7f080606;
	public static final int mbridge_cm_exits = 0x7f080607;
	public static final int mbridge_cm_exits_nor = 0x7f080608;
	public static final int mbridge_cm_exits_selected = 0x7f080609;
	public static final int mbridge_cm_feedback_btn_bg = 0x7f08060a;
	public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f08060b;
	public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f08060c;
	public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f08060d;
	public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f08060e;
	public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f08060f;
	public static final int mbridge_cm_forward = 0x7f080610;
	public static final int mbridge_cm_forward_disabled = 0x7f080611;
	public static final int mbridge_cm_forward_nor = 0x7f080612;
	public static final int mbridge_cm_forward_selected = 0x7f080613;
	public static final int mbridge_cm_head = 0x7f080614;
	public static final int mbridge_cm_highlight = 0x7f080615;
	public static final int mbridge_cm_progress = 0x7f080616;
	public static final int mbridge_cm_progress_drawable = 0x7f080617;
	public static final int mbridge_cm_progress_icon = 0x7f080618;
	public static final int mbridge_cm_refresh = 0x7f080619;
	public static final int mbridge_cm_refresh_nor = 0x7f08061a;
	public static final int mbridge_cm_refresh_selected = 0x7f08061b;
	public static final int mbridge_cm_tail = 0x7f08061c;
	public static final int mbridge_demo_star_nor = 0x7f08061d;
	public static final int mbridge_demo_star_sel = 0x7f08061e;
	public static final int mbridge_download_message_dialog_star_sel = 0x7f08061f;
	public static final int mbridge_download_message_dilaog_star_nor = 0x7f080620;
	public static final int mbridge_finger_media_control = 0x7f080621;
	public static final int mbridge_icon_click_circle = 0x7f080622;
	public static final int mbridge_icon_click_hand = 0x7f080623;
	public static final int mbridge_icon_play_bg = 0x7f080624;
	public static final int mbridge_native_advanced_close_icon = 0x7f080625;
	public static final int mbridge_native_bg_loading_camera = 0x7f080626;
	public static final int mbridge_nativex_close = 0x7f080627;
	public static final int mbridge_nativex_cta_land_nor = 0x7f080628;
	public static final int mbridge_nativex_cta_land_pre = 0x7f080629;
	public static final int mbridge_nativex_cta_por_nor = 0x7f08062a;
	public static final int mbridge_nativex_cta_por_pre = 0x7f08062b;
	public static final int mbridge_nativex_full_land_close = 0x7f08062c;
	public static final int mbridge_nativex_full_protial_close = 0x7f08062d;
	public static final int mbridge_nativex_fullview_background = 0x7f08062e;
	public static final int mbridge_nativex_pause = 0x7f08062f;
	public static final int mbridge_nativex_play = 0x7f080630;
	public static final int mbridge_nativex_play_bg = 0x7f080631;
	public static final int mbridge_nativex_play_progress = 0x7f080632;
	public static final int mbridge_nativex_sound1 = 0x7f080633;
	public static final int mbridge_nativex_sound2 = 0x7f080634;
	public static final int mbridge_nativex_sound3 = 0x7f080635;
	public static final int mbridge_nativex_sound4 = 0x7f080636;
	public static final int mbridge_nativex_sound5 = 0x7f080637;
	public static final int mbridge_nativex_sound6 = 0x7f080638;
	public static final int mbridge_nativex_sound7 = 0x7f080639;
	public static final int mbridge_nativex_sound8 = 0x7f08063a;
	public static final int mbridge_nativex_sound_animation = 0x7f08063b;
	public static final int mbridge_nativex_sound_bg = 0x7f08063c;
	public static final int mbridge_nativex_sound_close = 0x7f08063d;
	public static final int mbridge_nativex_sound_open = 0x7f08063e;
	public static final int mbridge_order_layout_list_bg = 0x7f08063f;
	public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f080640;
	public static final int mbridge_reward_close = 0x7f080641;
	public static final int mbridge_reward_close_ec = 0x7f080642;
	public static final int mbridge_reward_end_close_shape_oval = 0x7f080643;
	public static final int mbridge_reward_end_land_shape = 0x7f080644;
	public static final int mbridge_reward_end_pager_logo = 0x7f080645;
	public static final int mbridge_reward_end_shape_oval = 0x7f080646;
	public static final int mbridge_reward_flag_cn = 0x7f080647;
	public static final int mbridge_reward_flag_en = 0x7f080648;
	public static final int mbridge_reward_more_offer_default_bg = 0x7f080649;
	public static final int mbridge_reward_notice = 0x7f08064a;
	public static final int mbridge_reward_popview_close = 0x7f08064b;
	public static final int mbridge_reward_shape_choice = 0x7f08064c;
	public static final int mbridge_reward_shape_choice_rl = 0x7f08064d;
	public static final int mbridge_reward_shape_end_pager = 0x7f08064e;
	public static final int mbridge_reward_shape_mf_selector = 0x7f08064f;
	public static final int mbridge_reward_shape_mof_like_normal = 0x7f080650;
	public static final int mbridge_reward_shape_mof_like_pressed = 0x7f080651;
	public static final int mbridge_reward_shape_order = 0x7f080652;
	public static final int mbridge_reward_shape_order_history = 0x7f080653;
	public static final int mbridge_reward_shape_progress = 0x7f080654;
	public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f080655;
	/**
	 * mbridge_reward_shape_videoend_buttonbg is 0x7f080655 and this entry is 0x7f080657. Index
	 * 0x656 (1622) belongs to shape_noti_big_line, so the two mbridge_reward_sound_ entries start
	 * one index later than the run would give.
	 */
	public static final int mbridge_reward_sound_close = 0x7f080657;
	public static final int mbridge_reward_sound_open = 0x7f080658;
	public static final int mbridge_reward_two_title_arabia_land = 0x7f080659;
	public static final int mbridge_reward_two_title_arabia_por = 0x7f08065a;
	public static final int mbridge_reward_two_title_en_land = 0x7f08065b;
	public static final int mbridge_reward_two_title_en_por = 0x7f08065c;
	public static final int mbridge_reward_two_title_france_land = 0x7f08065d;
	public static final int mbridge_reward_two_title_france_por = 0x7f08065e;
	public static final int mbridge_reward_two_title_germany_land = 0x7f08065f;
	public static final int mbridge_reward_two_title_germany_por = 0x7f080660;
	public static final int mbridge_reward_two_title_japan_land = 0x7f080661;
	public static final int mbridge_reward_two_title_japan_por = 0x7f080662;
	public static final int mbridge_reward_two_title_korea_land = 0x7f080663;
	public static final int mbridge_reward_two_title_korea_por = 0x7f080664;
	public static final int mbridge_reward_two_title_russian_land = 0x7f080665;
	public static final int mbridge_reward_two_title_russian_por = 0x7f080666;
	public static final int mbridge_reward_two_title_zh = 0x7f080667;
	public static final int mbridge_reward_two_title_zh_trad = 0x7f080668;
	public static final int mbridge_reward_user = 0x7f080669;
	public static final int mbridge_reward_vast_end_close = 0x7f08066a;
	public static final int mbridge_reward_vast_end_ok = 0x7f08066b;
	public static final int mbridge_reward_video_icon = 0x7f08066c;
	public static final int mbridge_reward_video_progress_bg = 0x7f08066d;
	public static final int mbridge_reward_video_progressbar_bg = 0x7f08066e;
	public static final int mbridge_reward_video_time_count_num_bg = 0x7f08066f;
	public static final int mbridge_shape_btn = 0x7f080670;
	public static final int mbridge_shape_corners_bg = 0x7f080671;
	public static final int mbridge_shape_line = 0x7f080672;
	public static final int mbridge_shape_splash_circle_14 = 0x7f080673;
	public static final int mbridge_shape_splash_corners_14 = 0x7f080674;
	public static final int mbridge_shape_splash_rightbottom_corners_10 = 0x7f080675;
	public static final int mbridge_slide_hand = 0x7f080676;
	public static final int mbridge_slide_rightarrow = 0x7f080677;
	public static final int mbridge_splash_ad_right_bottom_corner_en = 0x7f080678;
	public static final int mbridge_splash_ad_right_bottom_corner_zh = 0x7f080679;
	public static final int mbridge_splash_adchoice = 0x7f08067a;
	public static final int mbridge_splash_btn_arrow_right = 0x7f08067b;
	public static final int mbridge_splash_btn_circle = 0x7f08067c;
	public static final int mbridge_splash_btn_finger = 0x7f08067d;
	public static final int mbridge_splash_btn_go = 0x7f08067e;
	public static final int mbridge_splash_btn_light = 0x7f08067f;
	public static final int mbridge_splash_button_bg_gray = 0x7f080680;
	public static final int mbridge_splash_button_bg_gray_55 = 0x7f080681;
	public static final int mbridge_splash_button_bg_green = 0x7f080682;
	public static final int mbridge_splash_close_bg = 0x7f080683;
	public static final int mbridge_splash_m_circle = 0x7f080684;
	public static final int mbridge_splash_notice = 0x7f080685;
	public static final int mbridge_splash_pop_ad = 0x7f080686;
	public static final int mbridge_splash_pop_ad_en = 0x7f080687;
	public static final int mbridge_splash_popview_close = 0x7f080688;
	public static final int mbridge_splash_popview_default = 0x7f080689;
	public static final int mbridge_video_common_full_star = 0x7f08068a;
	public static final int mbridge_video_common_full_while_star = 0x7f08068b;
	public static final int mbridge_video_common_half_star = 0x7f08068c;
	public static final int me_about = 0x7f08068d;
	public static final int me_evaluation = 0x7f08068e;
	public static final int me_facebook = 0x7f08068f;
	public static final int me_feedback = 0x7f080690;
	public static final int me_language = 0x7f080691;
	public static final int me_share = 0x7f080692;
	public static final int message_safe_ic_layout = 0x7f080693;
	public static final int more_ic_01 = 0x7f080694;
	public static final int more_ic_02 = 0x7f080695;
	public static final int more_ic_03 = 0x7f080696;
	public static final int more_ic_04 = 0x7f080697;
	public static final int more_ic_05 = 0x7f080698;
	public static final int more_ic_06 = 0x7f080699;
	public static final int more_ic_07 = 0x7f08069a;
	public static final int more_ic_08 = 0x7f08069b;
	public static final int more_ic_09 = 0x7f08069c;
	public static final int more_ic_temperature = 0x7f08069d;
	public static final int mtrl_dialog_background = 0x7f08069e;
	public static final int mtrl_dropdown_arrow = 0x7f08069f;
	public static final int mtrl_ic_arrow_drop_down = 0x7f0806a0;
	public static final int mtrl_ic_arrow_drop_up = 0x7f0806a1;
	public static final int mtrl_ic_cancel = 0x7f0806a2;
	public static final int mtrl_ic_error = 0x7f0806a3;
	public static final int mtrl_navigation_bar_item_background = 0x7f0806a4;
	public static final int mtrl_popupmenu_background = 0x7f0806a5;
	public static final int mtrl_popupmenu_background_dark = 0x7f0806a6;
	public static final int mtrl_tabs_default_indicator = 0x7f0806a7;
	public static final int muted = 0x7f0806a8;
	public static final int navigation_empty_icon = 0x7f0806a9;
	/**
	 * 0x7f080199 (409) is the index between bg_c3 and bg_c3_r6. Across the notification_ names
	 * below, ten entries are low like this and land in scattered value regions, while the rest
	 * continue the main run from notification_action_background at 0x6aa.
	 */
	public static final int notification_accelerate = 0x7f080199;
	public static final int notification_action_background = 0x7f0806aa;
	/**
	 * 0x7f080342 (834) is the index between ic_animationuse1 and ic_animationuse2.
	 * notification_action_background above is 0x6aa and notification_bg below is 0x6ab,
	 * consecutive without it.
	 */
	public static final int notification_bar_wifi = 0x7f080342;
	public static final int notification_bg = 0x7f0806ab;
	public static final int notification_bg_low = 0x7f0806ac;
	public static final int notification_bg_low_normal = 0x7f0806ad;
	public static final int notification_bg_low_pressed = 0x7f0806ae;
	public static final int notification_bg_normal = 0x7f0806af;
	public static final int notification_bg_normal_pressed = 0x7f0806b0;
	/**
	 * 0x7f080350 (848) starts the three-index block that ic_arrow skips. notification_protect and
	 * notification_safe take 0x351 and 0x352, so in value these three are consecutive, but in name
	 * order notification_garbage, the grain entries and the notification_ic_ entries lie between
	 * them.
	 */
	public static final int notification_cpu = 0x7f080350;
	/**
	 * 0x7f080142 (322) is the index between barcolor_web and barcolor_whatsapp_video.
	 * notification_grain1 below returns to the main run at 0x6b1, one past
	 * notification_bg_normal_pressed's 0x6b0.
	 */
	public static final int notification_garbage = 0x7f080142;
	public static final int notification_grain1 = 0x7f0806b1;
	public static final int notification_grain2 = 0x7f0806b2;
	public static final int notification_grain3 = 0x7f0806b3;
	public static final int notification_grain4 = 0x7f0806b4;
	public static final int notification_grain5 = 0x7f0806b5;
	/**
	 * This entry and notification_ic_notice hold 0x7f0803c2 and 0x7f0803c3, the pair before
	 * ic_description. notification_ic_more sits between them in name order but holds 0x1d5, 494
	 * indices lower.
	 */
	public static final int notification_ic_hide = 0x7f0803c2;
	/**
	 * 0x7f0801d5 (469) is the index between bg_more_fragment_top_is_vip and
	 * bg_more_fragment_top_no_vip. None of the three notification_ic_ entries is on the main run.
	 */
	public static final int notification_ic_more = 0x7f0801d5;
	public static final int notification_ic_notice = 0x7f0803c3;
	public static final int notification_icon_background = 0x7f0806b6;
	/**
	 * notification_protect (0x351) and notification_safe (0x352) continue the block that
	 * notification_cpu starts at 0x350. notification_icon_background above them returns to the
	 * main run at 0x6b6.
	 */
	public static final int notification_protect = 0x7f080351;
	public static final int notification_safe = 0x7f080352;
	/**
	 * 0x7f0803c5 (965) is the index between ic_description and ic_details.
	 * notification_template_icon_bg below resumes at 0x6b7, one past
	 * notification_icon_background's 0x6b6.
	 */
	public static final int notification_scanning = 0x7f0803c5;
	public static final int notification_template_icon_bg = 0x7f0806b7;
	public static final int notification_template_icon_low_bg = 0x7f0806b8;
	public static final int notification_tile_bg = 0x7f0806b9;
	/**
	 * 0x7f08020a (522) is the index between bg_t7_new_24dp_selector and bg_tab_guide.
	 * notify_panel_notification_icon_bg below is 0x6ba, one past notification_tile_bg's 0x6b9.
	 */
	public static final int notificationbar_rom_alert_tip_bg = 0x7f08020a;
	public static final int notify_panel_notification_icon_bg = 0x7f0806ba;
	public static final int open_url_background = 0x7f0806bb;
	public static final int password_input = 0x7f0806bc;
	public static final int password_normal = 0x7f0806bd;
	public static final int path_hide_off = 0x7f0806be;
	public static final int path_hide_on = 0x7f0806bf;
	public static final int pb_blueload = 0x7f0806c0;
	public static final int pb_cloud_loading = 0x7f0806c1;
	public static final int pb_loading = 0x7f0806c2;
	public static final int phone_boosted_push_icon = 0x7f0806c3;
	public static final int pic_upgrade = 0x7f0806c4;
	public static final int pn_circular_progress = 0x7f0806c5;
	public static final int pop_ic_bookmark = 0x7f0806c6;
	public static final int pop_ic_bookmark_d = 0x7f0806c7;
	public static final int pop_ic_choice_1 = 0x7f0806c8;
	public static final int pop_ic_choice_2 = 0x7f0806c9;
	public static final int pop_ic_home = 0x7f0806ca;
	public static final int pop_ic_home_d = 0x7f0806cb;
	public static final int pop_ic_nextpage = 0x7f0806cc;
	public static final int pop_ic_nextpage_d = 0x7f0806cd;
	public static final int pop_icon = 0x7f0806ce;
	public static final int privatebrowser_bg = 0x7f0806cf;
	public static final int privatebrowser_ic_more = 0x7f0806d0;
	public static final int progress_security = 0x7f0806d1;
	public static final int progressbar_bg_by_flow = 0x7f0806d2;
	public static final int progressbar_bg_provider_accelerate_long = 0x7f0806d3;
	public static final int progressbar_bg_provider_accelerate_long1 = 0x7f0806d4;
	public static final int progressbar_bg_provider_accelerate_long2 = 0x7f0806d5;
	public static final int progressbg = 0x7f0806d6;
	public static final int progressbg_trash_scan = 0x7f0806d7;
	public static final int radius_3_c4_bg = 0x7f0806d8;
	public static final int radius_3_red_bg = 0x7f0806d9;
	public static final int radius_4_dark_bg = 0x7f0806da;
	public static final int radius_4_white_bg = 0x7f0806db;
	public static final int radius_6_c1_bg = 0x7f0806dc;
	public static final int radius_6_c1_bottom = 0x7f0806dd;
	public static final int radius_6_c1_top = 0x7f0806de;
	public static final int radius_6_n2 = 0x7f0806df;
	public static final int radius_bottom_6_t5 = 0x7f0806e0;
	public static final int resultspage_ic_check = 0x7f0806e1;
	public static final int resultspage_ic_check2 = 0x7f0806e2;
	public static final int resultspage_ic_claer = 0x7f0806e3;
	public static final int resultspage_ic_rocket = 0x7f0806e4;
	public static final int resultspage_ic_rocket2 = 0x7f0806e5;
	public static final int resultspage_ic_rocket_snow = 0x7f0806e6;
	public static final int resultspage_ic_trashcan = 0x7f0806e7;
	public static final int resultspage_ic_trashcan2 = 0x7f0806e8;
	public static final int ring_1 = 0x7f0806e9;
	public static final int ring_2 = 0x7f0806ea;
	public static final int ripple_bg_title = 0x7f0806eb;
	public static final int ripple_item_click = 0x7f0806ec;
	public static final int rotate_loading_progress = 0x7f0806ed;
	public static final int safetyinspection_ic_04 = 0x7f0806ee;
	public static final int safetyinspection_titlel_ic_03 = 0x7f0806ef;
	public static final int scrollbar_language_list = 0x7f0806f0;
	public static final int search_ic_privatesearch = 0x7f0806f1;
	public static final int search_ic_refresh = 0x7f0806f2;
	public static final int search_ic_refresh_1 = 0x7f0806f3;
	/**
	 * Each of these triples uses two-digit suffixes 01 to 03, so name order equals numeric order
	 * and each triple climbs by one: icon 0x6f4 to 0x6f6, then ima 0x6f7 to 0x6f9.
	 */
	public static final int security_level_icon_01 = 0x7f0806f4;
	public static final int security_level_icon_02 = 0x7f0806f5;
	public static final int security_level_icon_03 = 0x7f0806f6;
	public static final int security_level_ima_01 = 0x7f0806f7;
	public static final int security_level_ima_02 = 0x7f0806f8;
	public static final int security_level_ima_03 = 0x7f0806f9;
	public static final int securityscan_1 = 0x7f0806fa;
	public static final int securityscan_2 = 0x7f0806fb;
	public static final int seekbar_progress = 0x7f0806fc;
	public static final int sel_btn_type_line = 0x7f0806fd;
	public static final int select_ab_test = 0x7f0806fe;
	public static final int select_lock_setting = 0x7f0806ff;
	public static final int select_whatsapp_collect_btn = 0x7f080700;
	public static final int select_whatsapp_delete_btn = 0x7f080701;
	public static final int select_whatsapp_recover_btn = 0x7f080702;
	public static final int selector_accelarate_permission_checkbox = 0x7f080703;
	public static final int selector_accelarate_permission_guide_checkbox = 0x7f080704;
	public static final int selector_btn_b1 = 0x7f080705;
	public static final int selector_btn_b4 = 0x7f080706;
	public static final int selector_btn_i_see = 0x7f080707;
	public static final int selector_btn_vip_buy = 0x7f080708;
	public static final int selector_btn_vip_buy_ab_test = 0x7f080709;
	public static final int selector_choose_btn = 0x7f08070a;
	public static final int selector_clean_report = 0x7f08070b;
	public static final int selector_common_checkbox_tick = 0x7f08070c;
	public static final int selector_con_charge = 0x7f08070d;
	public static final int selector_home_button_bg = 0x7f08070e;
	public static final int selector_media_checkbox = 0x7f08070f;
	public static final int selector_menu_bom = 0x7f080710;
	public static final int selector_menu_list = 0x7f080711;
	public static final int selector_menu_top = 0x7f080712;
	public static final int selector_mode_switch = 0x7f080713;
	public static final int selector_normal_charge = 0x7f080714;
	public static final int selector_ripple_bg = 0x7f080715;
	public static final int selector_snapshot = 0x7f080716;
	public static final int selector_snapshot_count = 0x7f080717;
	public static final int selector_text_b1 = 0x7f080718;
	public static final int selector_turbulent = 0x7f080719;
	public static final int selector_tv_add_bookmark = 0x7f08071a;
	public static final int selector_tv_del = 0x7f08071b;
	public static final int selector_tv_home = 0x7f08071c;
	public static final int selector_tv_next = 0x7f08071d;
	public static final int senior_set_choose = 0x7f08071e;
	public static final int senior_set_consumepower = 0x7f08071f;
	public static final int senior_set_delete = 0x7f080720;
	public static final int senior_set_list = 0x7f080721;
	public static final int sensitive_ic_danger = 0x7f080722;
	public static final int sensitive_ic_danger1 = 0x7f080723;
	public static final int sensitive_ic_danger2 = 0x7f080724;
	public static final int sensitive_ic_more = 0x7f080725;
	public static final int sensitive_ic_more_img = 0x7f080726;
	public static final int sensitive_ic_seanning = 0x7f080727;
	public static final int sensitive_ic_seanning1 = 0x7f080728;
	public static final int sensitive_ic_seanning2 = 0x7f080729;
	public static final int sensitive_ic_seanning3 = 0x7f08072a;
	public static final int sensitive_ic_seanning4 = 0x7f08072b;
	public static final int set_item_bg_bottom_radius_selector = 0x7f08072c;
	public static final int set_item_bg_top_radius_selector = 0x7f08072d;
	public static final int setp_btn_selector = 0x7f08072e;
	public static final int shape_dash_circle_line = 0x7f08072f;
	public static final int shape_dash_line_for_dialog = 0x7f080730;
	public static final int shape_frame_native_ad = 0x7f080731;
	/**
	 * 0x7f080656 (1622) is the index between mbridge_reward_shape_videoend_buttonbg and
	 * mbridge_reward_sound_close. shape_noti_normal_line below resumes at 0x732, one past
	 * shape_frame_native_ad's 0x731.
	 */
	public static final int shape_noti_big_line = 0x7f080656;
	public static final int shape_noti_normal_line = 0x7f080732;
	public static final int shape_round = 0x7f080733;
	public static final int shape_security_scan_dot = 0x7f080734;
	public static final int shape_temperature_chart = 0x7f080735;
	public static final int sign_choice3 = 0x7f080736;
	public static final int snackbar_btn_selector = 0x7f080737;
	/**
	 * Single-digit suffixes keep name order and numeric order the same, so snow_N = snow_1 + (N -
	 * 1) here. For example, snow_5 = 0x738 + 4 = 0x73c, in contrast with the keyboard_ and
	 * ic_securityscan_ runs, where a two-digit suffix changes the order.
	 */
	public static final int snow_1 = 0x7f080738;
	public static final int snow_2 = 0x7f080739;
	public static final int snow_3 = 0x7f08073a;
	public static final int snow_4 = 0x7f08073b;
	public static final int snow_5 = 0x7f08073c;
	public static final int speak = 0x7f08073d;
	public static final int splash_progressbar_bg1_color = 0x7f08073e;
	public static final int splash_progressbar_bg2_color = 0x7f08073f;
	public static final int svg_bar_vip = 0x7f080740;
	public static final int svg_features__trash = 0x7f080741;
	public static final int svg_features_app = 0x7f080742;
	public static final int svg_features_battery = 0x7f080743;
	public static final int svg_features_browser = 0x7f080744;
	public static final int svg_features_camera = 0x7f080745;
	public static final int svg_features_fullscan = 0x7f080746;
	public static final int svg_features_games = 0x7f080747;
	public static final int svg_features_notification = 0x7f080748;
	public static final int svg_features_scan = 0x7f080749;
	public static final int svg_features_wifi = 0x7f08074a;
	public static final int svg_home_battery = 0x7f08074b;
	public static final int svg_home_clean = 0x7f08074c;
	public static final int svg_home_cpu = 0x7f08074d;
	public static final int svg_home_electricity = 0x7f08074e;
	public static final int svg_home_features_normal = 0x7f08074f;
	public static final int svg_home_features_selected = 0x7f080750;
	public static final int svg_home_home_normal = 0x7f080751;
	public static final int svg_home_home_selected = 0x7f080752;
	public static final int svg_home_more_normal = 0x7f080753;
	public static final int svg_home_more_selected = 0x7f080754;
	public static final int svg_home_shield_bg = 0x7f080755;
	public static final int svg_home_shield_light = 0x7f080756;
	public static final int svg_home_speed = 0x7f080757;
	public static final int svg_icon_line_arrow_right_small = 0x7f080758;
	public static final int svg_icon_protection = 0x7f080759;
	public static final int svg_icon_virus_scan = 0x7f08075a;
	public static final int svg_list_app = 0x7f08075b;
	public static final int svg_list_file = 0x7f08075c;
	public static final int svg_more_bg = 0x7f08075d;
	public static final int svg_more_bg_1 = 0x7f08075e;
	public static final int svg_more_bg_2 = 0x7f08075f;
	public static final int svg_more_feedback = 0x7f080760;
	public static final int svg_more_manage = 0x7f080761;
	public static final int svg_more_privacy = 0x7f080762;
	public static final int svg_more_quickboost = 0x7f080763;
	public static final int svg_more_security = 0x7f080764;
	public static final int svg_more_setting = 0x7f080765;
	public static final int svg_more_share = 0x7f080766;
	public static final int svg_more_update = 0x7f080767;
	public static final int svg_more_vip = 0x7f080768;
	public static final int svg_rocket = 0x7f080769;
	public static final int svg_rocket_bg = 0x7f08076a;
	public static final int svg_startpage_bg = 0x7f08076b;
	public static final int svg_startpage_logo = 0x7f08076c;
	public static final int svg_trash_03 = 0x7f08076d;
	public static final int switch_custom_track_off = 0x7f08076e;
	public static final int switch_custom_track_on = 0x7f08076f;
	public static final int switch_custom_track_selector = 0x7f080770;
	public static final int switch_off = 0x7f080771;
	public static final int switch_on = 0x7f080772;
	public static final int switch_selector = 0x7f080773;
	public static final int tab_home_01 = 0x7f080774;
	public static final int tab_home_02 = 0x7f080775;
	public static final int tab_more_01 = 0x7f080776;
	public static final int tab_more_02 = 0x7f080777;
	public static final int tab_vip_01 = 0x7f080778;
	public static final int tab_vip_02 = 0x7f080779;
	public static final int test_custom_background = 0x7f08077a;
	public static final int thermometer1 = 0x7f08077b;
	public static final int thermometer2 = 0x7f08077c;
	public static final int tick_2 = 0x7f08077d;
	public static final int timer_count_down_background = 0x7f08077e;
	public static final int tooltip_frame_dark = 0x7f08077f;
	public static final int tooltip_frame_light = 0x7f080780;
	public static final int tp_adx_close_bg = 0x7f080781;
	public static final int tp_adx_close_n = 0x7f080782;
	public static final int tp_adx_close_p = 0x7f080783;
	public static final int tp_bg_bottom_clickbtn = 0x7f080784;
	public static final int tp_bg_countdown = 0x7f080785;
	public static final int tp_icon = 0x7f080786;
	public static final int tp_inner_ad_privacy = 0x7f080787;
	public static final int tp_inner_btn_bg_pressed = 0x7f080788;
	public static final int tp_inner_btn_close_pressed = 0x7f080789;
	public static final int tp_inner_btn_skip_pressed = 0x7f08078a;
	public static final int tp_inner_video_mute = 0x7f08078b;
	public static final int tp_inner_video_no_mute = 0x7f08078c;
	public static final int tt_ad_arrow_backward = 0x7f08078d;
	public static final int tt_ad_arrow_forward = 0x7f08078e;
	public static final int tt_ad_closed_background_300_250 = 0x7f08078f;
	public static final int tt_ad_closed_background_320_50 = 0x7f080790;
	public static final int tt_ad_closed_logo_red = 0x7f080791;
	public static final int tt_ad_cover_btn_begin_bg = 0x7f080792;
	public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f080793;
	public static final int tt_ad_download_progress_bar_horizontal = 0x7f080794;
	public static final int tt_ad_feedback = 0x7f080795;
	public static final int tt_ad_landing_loading_three_left = 0x7f080796;
	public static final int tt_ad_landing_loading_three_mid = 0x7f080797;
	public static final int tt_ad_landing_loading_three_right = 0x7f080798;
	public static final int tt_ad_link = 0x7f080799;
	public static final int tt_ad_loading_rect = 0x7f08079a;
	public static final int tt_ad_loading_three_left = 0x7f08079b;
	public static final int tt_ad_loading_three_mid = 0x7f08079c;
	public static final int tt_ad_loading_three_right = 0x7f08079d;
	public static final int tt_ad_logo = 0x7f08079e;
	public static final int tt_ad_logo_new = 0x7f08079f;
	public static final int tt_ad_logo_reward_full = 0x7f0807a0;
	public static final int tt_ad_refresh = 0x7f0807a1;
	public static final int tt_ad_report_info_bg = 0x7f0807a2;
	public static final int tt_ad_report_info_button_bg = 0x7f0807a3;
	public static final int tt_ad_skip_btn_bg = 0x7f0807a4;
	public static final int tt_ad_skip_btn_bg2 = 0x7f0807a5;
	public static final int tt_ad_threedots = 0x7f0807a6;
	public static final int tt_ad_xmark = 0x7f0807a7;
	public static final int tt_app_open_top_bg = 0x7f0807a8;
	public static final int tt_back_video = 0x7f0807a9;
	public static final int tt_backup_btn_1 = 0x7f0807aa;
	public static final int tt_backup_btn_2 = 0x7f0807ab;
	public static final int tt_browser_download_selector = 0x7f0807ac;
	public static final int tt_browser_progress_style = 0x7f0807ad;
	public static final int tt_button_back = 0x7f0807ae;
	public static final int tt_circle_solid_mian = 0x7f0807af;
	public static final int tt_close_btn = 0x7f0807b0;
	public static final int tt_close_move_detail = 0x7f0807b1;
	public static final int tt_close_move_details_normal = 0x7f0807b2;
	public static final int tt_close_move_details_pressed = 0x7f0807b3;
	public static final int tt_custom_dialog_bg = 0x7f0807b4;
	public static final int tt_detail_video_btn_bg = 0x7f0807b5;
	public static final int tt_dislike_bottom_seletor = 0x7f0807b6;
	public static final int tt_dislike_cancle_bg_selector = 0x7f0807b7;
	public static final int tt_dislike_dialog_bg = 0x7f0807b8;
	public static final int tt_dislike_icon = 0x7f0807b9;
	public static final int tt_dislike_icon2 = 0x7f0807ba;
	public static final int tt_dislike_middle_seletor = 0x7f0807bb;
	public static final int tt_dislike_top_bg = 0x7f0807bc;
	public static final int tt_dislike_top_seletor = 0x7f0807bd;
	public static final int tt_download_corner_bg = 0x7f0807be;
	public static final int tt_enlarge_video = 0x7f0807bf;
	public static final int tt_forward_video = 0x7f0807c0;
	public static final int tt_full_reward_loading_progress_style = 0x7f0807c1;
	public static final int tt_interact_circle = 0x7f0807c2;
	public static final int tt_interact_four_transparent_round_rect = 0x7f0807c3;
	public static final int tt_interact_oval = 0x7f0807c4;
	public static final int tt_interact_round_rect = 0x7f0807c5;
	public static final int tt_interact_round_rect_stroke = 0x7f0807c6;
	public static final int tt_item_background_material = 0x7f0807c7;
	public static final int tt_landingpage_loading_1_progress_style = 0x7f0807c8;
	public static final int tt_landingpage_loading_text_rect = 0x7f0807c9;
	public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f0807ca;
	public static final int tt_leftbackicon_selector = 0x7f0807cb;
	public static final int tt_leftbackicon_selector_for_dark = 0x7f0807cc;
	public static final int tt_lefterbackicon_titlebar = 0x7f0807cd;
	public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f0807ce;
	public static final int tt_lefterbackicon_titlebar_press = 0x7f0807cf;
	public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f0807d0;
	public static final int tt_mute = 0x7f0807d1;
	public static final int tt_mute_btn_bg = 0x7f0807d2;
	public static final int tt_new_pause_video = 0x7f0807d3;
	public static final int tt_new_pause_video_press = 0x7f0807d4;
	public static final int tt_new_play_video = 0x7f0807d5;
	public static final int tt_normalscreen_loading = 0x7f0807d6;
	public static final int tt_pangle_ad_close_btn_bg = 0x7f0807d7;
	public static final int tt_pangle_ad_close_drawable = 0x7f0807d8;
	public static final int tt_pangle_ad_mute_btn_bg = 0x7f0807d9;
	public static final int tt_pangle_banner_btn_bg = 0x7f0807da;
	public static final int tt_pangle_btn_bg = 0x7f0807db;
	public static final int tt_pangle_close_icon = 0x7f0807dc;
	public static final int tt_pangle_logo_white = 0x7f0807dd;
	public static final int tt_pangle_star_empty_bg = 0x7f0807de;
	public static final int tt_pangle_star_full_bg = 0x7f0807df;
	public static final int tt_play_movebar_textpage = 0x7f0807e0;
	public static final int tt_playable_btn_bk = 0x7f0807e1;
	public static final int tt_playable_progress_style = 0x7f0807e2;
	public static final int tt_privacy_back_icon = 0x7f0807e3;
	public static final int tt_privacy_bg = 0x7f0807e4;
	public static final int tt_privacy_btn_bg = 0x7f0807e5;
	public static final int tt_privacy_progress_style = 0x7f0807e6;
	public static final int tt_privacy_webview_bg = 0x7f0807e7;
	public static final int tt_refreshing_video_textpage = 0x7f0807e8;
	public static final int tt_refreshing_video_textpage_normal = 0x7f0807e9;
	public static final int tt_refreshing_video_textpage_pressed = 0x7f0807ea;
	public static final int tt_reward_countdown_bg = 0x7f0807eb;
	public static final int tt_reward_dislike_icon = 0x7f0807ec;
	public static final int tt_reward_full_feedback = 0x7f0807ed;
	public static final int tt_reward_full_mute = 0x7f0807ee;
	public static final int tt_reward_full_new_bar_bg = 0x7f0807ef;
	public static final int tt_reward_full_new_bar_btn_bg = 0x7f0807f0;
	public static final int tt_reward_full_unmute = 0x7f0807f1;
	public static final int tt_reward_full_video_backup_btn_bg = 0x7f0807f2;
	public static final int tt_reward_video_download_btn_bg = 0x7f0807f3;
	public static final int tt_seek_progress = 0x7f0807f4;
	public static final int tt_seek_thumb = 0x7f0807f5;
	public static final int tt_seek_thumb_fullscreen = 0x7f0807f6;
	public static final int tt_seek_thumb_fullscreen_press = 0x7f0807f7;
	public static final int tt_seek_thumb_fullscreen_selector = 0x7f0807f8;
	public static final int tt_seek_thumb_normal = 0x7f0807f9;
	public static final int tt_seek_thumb_press = 0x7f0807fa;
	public static final int tt_shadow_btn_back = 0x7f0807fb;
	public static final int tt_shadow_btn_back_withoutnight = 0x7f0807fc;
	public static final int tt_shadow_fullscreen_top = 0x7f0807fd;
	public static final int tt_shadow_lefterback_titlebar = 0x7f0807fe;
	public static final int tt_shadow_lefterback_titlebar_press = 0x7f0807ff;
	public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f080800;
	public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f080801;
	public static final int tt_shrink_fullscreen = 0x7f080802;
	public static final int tt_shrink_video = 0x7f080803;
	public static final int tt_skip_btn = 0x7f080804;
	/**
	 * The suffixes run 1, 10 … 15, 2 … 9, and the values follow that order from 0x805. So
	 * tt_slide_up_2 is tt_slide_up_1 + 7 (0x80c), and tt_slide_up_15 is tt_slide_up_1 + 6 (0x80b).
	 * tt_splash_slide_up_10 further down is a separate name with its own value, 0x81d, not part of
	 * this run.
	 */
	public static final int tt_slide_up_1 = 0x7f080805;
	public static final int tt_slide_up_10 = 0x7f080806;
	public static final int tt_slide_up_11 = 0x7f080807;
	public static final int tt_slide_up_12 = 0x7f080808;
	public static final int tt_slide_up_13 = 0x7f080809;
	public static final int tt_slide_up_14 = 0x7f08080a;
	public static final int tt_slide_up_15 = 0x7f08080b;
	public static final int tt_slide_up_2 = 0x7f08080c;
	public static final int tt_slide_up_3 = 0x7f08080d;
	public static final int tt_slide_up_4 = 0x7f08080e;
	public static final int tt_slide_up_5 = 0x7f08080f;
	public static final int tt_slide_up_6 = 0x7f080810;
	public static final int tt_slide_up_7 = 0x7f080811;
	public static final int tt_slide_up_8 = 0x7f080812;
	public static final int tt_slide_up_9 = 0x7f080813;
	public static final int tt_splash_brush_bg = 0x7f080814;
	public static final int tt_splash_hand = 0x7f080815;
	public static final int tt_splash_hand2 = 0x7f080816;
	public static final int tt_splash_hand3 = 0x7f080817;
	public static final int tt_splash_mute = 0x7f080818;
	public static final int tt_splash_rock = 0x7f080819;
	public static final int tt_splash_shake_hand = 0x7f08081a;
	public static final int tt_splash_slide_right_bg = 0x7f08081b;
	public static final int tt_splash_slide_right_circle = 0x7f08081c;
	public static final int tt_splash_slide_up_10 = 0x7f08081d;
	public static final int tt_splash_slide_up_arrow = 0x7f08081e;
	public static final int tt_splash_slide_up_bg = 0x7f08081f;
	public static final int tt_splash_slide_up_circle = 0x7f080820;
	public static final int tt_splash_slide_up_finger = 0x7f080821;
	public static final int tt_splash_twist = 0x7f080822;
	public static final int tt_splash_unlock_btn_bg = 0x7f080823;
	public static final int tt_splash_unlock_icon_empty = 0x7f080824;
	public static final int tt_splash_unlock_image_arrow = 0x7f080825;
	public static final int tt_splash_unlock_image_go = 0x7f080826;
	public static final int tt_splash_unmute = 0x7f080827;
	public static final int tt_star = 0x7f080828;
	public static final int tt_star_thick = 0x7f080829;
	public static final int tt_stop_movebar_textpage = 0x7f08082a;
	public static final int tt_suggestion_logo = 0x7f08082b;
	public static final int tt_titlebar_close = 0x7f08082c;
	public static final int tt_titlebar_close_drawable = 0x7f08082d;
	public static final int tt_titlebar_close_for_dark = 0x7f08082e;
	public static final int tt_titlebar_close_press = 0x7f08082f;
	public static final int tt_titlebar_close_press_for_dark = 0x7f080830;
	public static final int tt_titlebar_close_seletor = 0x7f080831;
	public static final int tt_titlebar_close_seletor_for_dark = 0x7f080832;
	public static final int tt_unmute = 0x7f080833;
	public static final int tt_up_slide = 0x7f080834;
	public static final int tt_user = 0x7f080835;
	public static final int tt_user_info = 0x7f080836;
	public static final int tt_video_black_desc_gradient = 0x7f080837;
	public static final int tt_video_close = 0x7f080838;
	public static final int tt_video_close_drawable = 0x7f080839;
	public static final int tt_video_loading_progress_bar = 0x7f08083a;
	public static final int tt_video_progress = 0x7f08083b;
	public static final int tt_video_progress_drawable = 0x7f08083c;
	public static final int tt_white_lefterbackicon_titlebar = 0x7f08083d;
	public static final int tt_white_lefterbackicon_titlebar_press = 0x7f08083e;
	public static final int tt_white_righterbackicon_titlebar = 0x7f08083f;
	public static final int tt_white_slide_up = 0x7f080840;
	public static final int un_lock_digital_normal_camera = 0x7f080841;
	public static final int un_lock_digital_press_camera = 0x7f080842;
	public static final int un_select_ab_test = 0x7f080843;
	public static final int unlock_bg = 0x7f080844;
	public static final int use_report_dot_first = 0x7f080845;
	public static final int use_report_dot_others = 0x7f080846;
	public static final int use_report_dot_second = 0x7f080847;
	public static final int use_report_dot_third = 0x7f080848;
	public static final int view_toast_bg = 0x7f080849;
	public static final int view_top_icon = 0x7f08084a;
	public static final int vip_bg_260 = 0x7f08084b;
	public static final int vip_bg_b = 0x7f08084c;
	public static final int vip_bg_lighteffect = 0x7f08084d;
	public static final int vip_ic_arrow = 0x7f08084e;
	public static final int vip_ic_c1 = 0x7f08084f;
	public static final int vip_ic_c2 = 0x7f080850;
	public static final int vip_ic_closed = 0x7f080851;
	public static final int vip_ic_ima = 0x7f080852;
	public static final int vip_ic_ima2 = 0x7f080853;
	public static final int vip_rcmd_bg = 0x7f080854;
	public static final int voice_play = 0x7f080855;
	public static final int wallpaper_arrow = 0x7f080856;
	public static final int wallpaper_default = 0x7f080857;
	public static final int wave_icon = 0x7f080858;
	/**
	 * wifi_1 to wifi_5 and wifi_free_1 to wifi_free_5 each climb by one from 0x859 and 0x85e, and
	 * wifi_free_N = wifi_N + 5 for N = 1 to 5, e.g. 0x85b + 5 = 0x860 for N = 3.
	 */
	public static final int wifi_1 = 0x7f080859;
	public static final int wifi_2 = 0x7f08085a;
	public static final int wifi_3 = 0x7f08085b;
	public static final int wifi_4 = 0x7f08085c;
	public static final int wifi_5 = 0x7f08085d;
	public static final int wifi_free_1 = 0x7f08085e;
	public static final int wifi_free_2 = 0x7f08085f;
	public static final int wifi_free_3 = 0x7f080860;
	public static final int wifi_free_4 = 0x7f080861;
	public static final int wifi_free_5 = 0x7f080862;
	/**
	 * Holds the highest index in the list, 0x863 (2147). With the lowest, 0x3f (63), at the top,
	 * the range covers 2147 - 63 + 1 = 2085 indices, and the list has exactly 2085 fields. So if
	 * any two fields shared a value, some index in the range would be left without a name. Adding
	 * a drawable means adding a name and an index together.
	 */
	public static final int wifi_safe_ic_false = 0x7f080863;
}
