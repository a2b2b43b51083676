/*
 * Holds integer identifiers for drawable resources, one public static final int per drawable name,
 * so code can pass a constant such as bigo_ad_ic_close to Android resource lookups instead of a
 * string name. The class has no methods and no mutable state. Each field is a compile-time
 * constant that the Java compiler copies into every class that reads it, so a changed value takes
 * effect only after those callers are recompiled. Names run in alphabetical order and the values
 * rise strictly with them, from 0x7f08003f to 0x7f08084a, and every value shares the same 0x7f08
 * upper half.
 */
package com.jalvator.ads.adapter.bigo;

/**
 * Final and holding only static constants, the class works as a namespace: callers read the fields
 * directly and nothing here depends on an instance.
 */
public final class R$drawable {
    /**
     * Android resolves a drawable by this number, not by the field name, so each value has to
     * match the identifier the app's resource table gives the same name; editing a value by hand
     * would make lookups return a different drawable or fail.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08003f;
    public static final int abc_action_bar_item_background_material = 0x7f080040;
    public static final int abc_btn_borderless_material = 0x7f080041;
    public static final int abc_btn_check_material = 0x7f080042;
    public static final int abc_btn_check_material_anim = 0x7f080043;
    /**
     * Fields that differ only by a numeric suffix, such as abc_btn_check_to_on_mtrl_000 and
     * abc_btn_check_to_on_mtrl_015, are still separate resources with their own values, 0x7f080044
     * and 0x7f080045 here.
     */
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
     * Values are not contiguous: abc_list_focused_holo is 0x7f080065 while the next field,
     * abc_list_longpressed_holo, is 0x7f080067. No caller may derive one identifier by adding an
     * offset to another; each must be read from its own field.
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
     * Another break in the sequence: abc_scrubber_control_to_pressed_mtrl_005 is 0x7f080077 and
     * this field is 0x7f080079, two apart although the names are adjacent.
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080079;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007a;
    public static final int abc_seekbar_thumb_material = 0x7f08007b;
    public static final int abc_seekbar_tick_mark_material = 0x7f08007c;
    public static final int abc_seekbar_track_material = 0x7f08007e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08007f;
    public static final int abc_spinner_textfield_background_material = 0x7f080080;
    public static final int abc_switch_thumb_material = 0x7f080083;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080084;
    public static final int abc_tab_indicator_material = 0x7f080085;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080086;
    public static final int abc_text_cursor_material = 0x7f080087;
    /**
     * The step from abc_text_cursor_material at 0x7f080087 to this field at 0x7f08008b is four, so
     * the distance between neighbouring fields is not fixed anywhere in the list.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008b;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08008c;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008d;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08008e;
    public static final int abc_textfield_search_material = 0x7f08008f;
    public static final int abc_vector_test = 0x7f080090;
    /**
     * bg_c3_r6 follows the abc_ block at 0x7f08019a, which is 0x10a (266) above abc_vector_test's
     * 0x7f080090. Order follows the names alone, whatever the prefix.
     */
    public static final int bg_c3_r6 = 0x7f08019a;
    public static final int bg_da_bar_shade = 0x7f0801a6;
    /**
     * The bigo_ entries form the longest unbroken run in the class: 48 fields from 0x7f080234
     * through 0x7f080263, each exactly one above the previous (0x263 minus 0x234 is 0x2f, or 47
     * steps).
     */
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
    /**
     * bigo_adtag_background comes after bigo_ad_view_ripple because the underscore after "bigo_ad"
     * sorts before the letter t. Its value, 0x7f080261, is therefore one above the ripple's
     * 0x7f080260.
     */
    public static final int bigo_adtag_background = 0x7f080261;
    public static final int bigo_advertiser_background = 0x7f080262;
    public static final int bigo_ru_ad_background = 0x7f080263;
    /**
     * Static state drawables and their transition animations are separate constants, for example
     * btn_checkbox_checked_mtrl at 0x7f080270 and btn_checkbox_checked_to_unchecked_mtrl_animation
     * at 0x7f080271. Code that switches between a still image and an animation must pick the
     * matching field.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080270;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080271;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080272;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080273;
    public static final int btn_radio_off_mtrl = 0x7f080280;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080281;
    public static final int btn_radio_on_mtrl = 0x7f080282;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080283;
    public static final int close_bg = 0x7f080289;
    public static final int common_full_open_on_phone = 0x7f08028c;
    /**
     * The common_google_signin_btn_ entries are 18 separate identifiers, 0x7f08028d through
     * 0x7f08029e, covering icon and text forms in dark, light and disabled variants along with
     * their focused, normal and background pieces.
     */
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
    /**
     * countdown has no prefix. Like muted and speak, it sits between the prefixed groups only
     * because of its alphabetical position.
     */
    public static final int countdown = 0x7f0802a9;
    /**
     * The gnt_ entries are three consecutive values, 0x7f0802ee to 0x7f0802f0. They are followed
     * directly by the two googleg_ entries, so the five fields form one unbroken run.
     */
    public static final int gnt_bg_native_blue_r6 = 0x7f0802ee;
    public static final int gnt_bg_native_da_bar_shade = 0x7f0802ef;
    public static final int gnt_rounded_corners_shape = 0x7f0802f0;
    public static final int googleg_disabled_color_18 = 0x7f0802f1;
    public static final int googleg_standard_color_18 = 0x7f0802f2;
    /**
     * ic_ad_closed and ic_closed are distinct drawables, 0x7f080335 and 0x7f0803b0. Using one in
     * place of the other changes the image shown even though the names differ by one word.
     */
    public static final int ic_ad_closed = 0x7f080335;
    public static final int ic_closed = 0x7f0803b0;
    public static final int muted = 0x7f0806a8;
    /**
     * Within the notification_ group, notification_bg_low and its _normal and _pressed forms take
     * 0x7f0806ac through 0x7f0806ae. The jump from notification_bg_normal_pressed at 0x7f0806b0 to
     * notification_icon_background at 0x7f0806b6 breaks the run.
     */
    public static final int notification_action_background = 0x7f0806aa;
    public static final int notification_bg = 0x7f0806ab;
    public static final int notification_bg_low = 0x7f0806ac;
    public static final int notification_bg_low_normal = 0x7f0806ad;
    public static final int notification_bg_low_pressed = 0x7f0806ae;
    public static final int notification_bg_normal = 0x7f0806af;
    public static final int notification_bg_normal_pressed = 0x7f0806b0;
    public static final int notification_icon_background = 0x7f0806b6;
    public static final int notification_template_icon_bg = 0x7f0806b7;
    public static final int notification_template_icon_low_bg = 0x7f0806b8;
    public static final int notification_tile_bg = 0x7f0806b9;
    public static final int notify_panel_notification_icon_bg = 0x7f0806ba;
    public static final int speak = 0x7f08073d;
    /**
     * tooltip_frame_dark and tooltip_frame_light are adjacent values, 0x7f08077f and 0x7f080780,
     * so the dark and light forms can be told apart only by the field chosen.
     */
    public static final int tooltip_frame_dark = 0x7f08077f;
    public static final int tooltip_frame_light = 0x7f080780;
    /**
     * view_top_icon is last by name and carries the highest value, 0x7f08084a, closing the
     * strictly ascending sequence that starts at abc_ab_share_pack_mtrl_alpha.
     */
    public static final int view_top_icon = 0x7f08084a;
}
