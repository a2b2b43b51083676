/*
 * Holds a fixed table of named int constants, one per drawable name, with no methods, no mutable
 * state and no order of calls to respect. Each field is a static final int set from a literal, so
 * it is a compile-time constant that javac copies into any class that reads it; a changed value
 * reaches those callers only when they are recompiled. The values rise strictly from the first
 * field to the last, so no two names share a number and each value maps back to exactly one name.
 */
package com.google.android.material;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would carry no fields, since every member here is static.
 */
public final class R$drawable {
  /**
   * Smallest value in the table, 2131230783. The next field is 2131230784, one higher, and the
   * abc_ group keeps rising until 2131230864 at abc_vector_test.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230783;
  
  public static final int abc_action_bar_item_background_material = 2131230784;
  
  public static final int abc_btn_borderless_material = 2131230785;
  
  public static final int abc_btn_check_material = 2131230786;
  
  public static final int abc_btn_check_material_anim = 2131230787;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230788;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230789;
  
  public static final int abc_btn_colored_material = 2131230790;
  
  public static final int abc_btn_default_mtrl_shape = 2131230791;
  
  public static final int abc_btn_radio_material = 2131230792;
  
  public static final int abc_btn_radio_material_anim = 2131230793;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230794;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230795;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230796;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230797;
  
  public static final int abc_cab_background_internal_bg = 2131230798;
  
  public static final int abc_cab_background_top_material = 2131230799;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230800;
  
  public static final int abc_control_background_material = 2131230801;
  
  public static final int abc_dialog_material_background = 2131230802;
  
  public static final int abc_edit_text_material = 2131230803;
  
  public static final int abc_ic_ab_back_material = 2131230804;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230805;
  
  public static final int abc_ic_clear_material = 2131230806;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230807;
  
  public static final int abc_ic_go_search_api_material = 2131230808;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230809;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230810;
  
  public static final int abc_ic_menu_overflow_material = 2131230811;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230812;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230813;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230814;
  
  public static final int abc_ic_search_api_material = 2131230815;
  
  public static final int abc_ic_voice_search_api_material = 2131230816;
  
  public static final int abc_item_background_holo_dark = 2131230817;
  
  public static final int abc_item_background_holo_light = 2131230818;
  
  public static final int abc_list_divider_material = 2131230819;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230820;
  
  public static final int abc_list_focused_holo = 2131230821;
  
  /**
   * Steps between neighbours are not always one: abc_list_focused_holo is 2131230821 and this
   * field is 2131230823. Code must look a value up by its field name and never derive it by adding
   * an offset to another field.
   */
  public static final int abc_list_longpressed_holo = 2131230823;
  
  public static final int abc_list_pressed_holo_dark = 2131230824;
  
  public static final int abc_list_pressed_holo_light = 2131230825;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230826;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230827;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230828;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230829;
  
  public static final int abc_list_selector_holo_dark = 2131230830;
  
  public static final int abc_list_selector_holo_light = 2131230831;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230832;
  
  public static final int abc_popup_background_mtrl_mult = 2131230833;
  
  public static final int abc_ratingbar_indicator_material = 2131230834;
  
  public static final int abc_ratingbar_material = 2131230835;
  
  public static final int abc_ratingbar_small_material = 2131230836;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230837;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230838;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230839;
  
  /**
   * Another step larger than one, from 2131230839 to 2131230841, so the same rule holds.
   */
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230841;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230842;
  
  public static final int abc_seekbar_thumb_material = 2131230843;
  
  public static final int abc_seekbar_tick_mark_material = 2131230844;
  
  public static final int abc_seekbar_track_material = 2131230846;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230847;
  
  public static final int abc_spinner_textfield_background_material = 2131230848;
  
  public static final int abc_switch_thumb_material = 2131230851;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230852;
  
  public static final int abc_tab_indicator_material = 2131230853;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230854;
  
  public static final int abc_text_cursor_material = 2131230855;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230859;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230860;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230861;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230862;
  
  public static final int abc_textfield_search_material = 2131230863;
  
  public static final int abc_vector_test = 2131230864;
  
  /**
   * Values ascend in the same order as the names sort, so abc_ comes before avd_, which comes
   * before btn_. These two are adjacent, 2131231031 and 2131231032, but start well above the abc_
   * group's top value of 2131230864.
   */
  public static final int avd_hide_password = 2131231031;
  
  public static final int avd_show_password = 2131231032;
  
  /**
   * The four checkbox fields run consecutively from 2131231344 to 2131231347. The four radio
   * fields below run from 2131231360 to 2131231363.
   */
  public static final int btn_checkbox_checked_mtrl = 2131231344;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231345;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231346;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231347;
  
  public static final int btn_radio_off_mtrl = 2131231360;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231361;
  
  public static final int btn_radio_on_mtrl = 2131231362;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231363;
  
  /**
   * Each field is a constant expression, so these values can serve as case labels in a switch.
   * Because the list is strictly ascending, two labels taken from this class can never collide and
   * cause a duplicate-label compile error.
   */
  public static final int design_fab_background = 2131231417;
  
  public static final int design_ic_visibility = 2131231418;
  
  public static final int design_ic_visibility_off = 2131231419;
  
  public static final int design_password_eye = 2131231420;
  
  public static final int design_snackbar_background = 2131231421;
  
  /**
   * The ic_ fields are spread out, at 2131231662, 2131231763, and then 2131231835 through
   * 2131231838. This spacing again shows that their position in the list tells nothing about the
   * size of the gap.
   */
  public static final int ic_clock_black_24dp = 2131231662;
  
  public static final int ic_keyboard_black_24dp = 2131231763;
  
  public static final int ic_mtrl_checked_circle = 2131231835;
  
  public static final int ic_mtrl_chip_checked_black = 2131231836;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231837;
  
  public static final int ic_mtrl_chip_close_circle = 2131231838;
  
  /**
   * The ten material_ fields are consecutive, from 2131232237 to 2131232246, in the same order as
   * their names sort.
   */
  public static final int material_cursor_drawable = 2131232237;
  
  public static final int material_ic_calendar_black_24dp = 2131232238;
  
  public static final int material_ic_clear_black_24dp = 2131232239;
  
  public static final int material_ic_edit_black_24dp = 2131232240;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232241;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232242;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232243;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232244;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232245;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232246;
  
  /**
   * The ten mtrl_ fields are also consecutive, from 2131232414 to 2131232423. They sort after
   * material_ both by name and by value.
   */
  public static final int mtrl_dialog_background = 2131232414;
  
  public static final int mtrl_dropdown_arrow = 2131232415;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232416;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232417;
  
  public static final int mtrl_ic_cancel = 2131232418;
  
  public static final int mtrl_ic_error = 2131232419;
  
  public static final int mtrl_navigation_bar_item_background = 2131232420;
  
  public static final int mtrl_popupmenu_background = 2131232421;
  
  public static final int mtrl_popupmenu_background_dark = 2131232422;
  
  public static final int mtrl_tabs_default_indicator = 2131232423;
  
  public static final int navigation_empty_icon = 2131232425;
  
  /**
   * The notification_ fields run from 2131232426 to 2131232432, then jump to 2131232438 for
   * notification_icon_background. Consecutive numbering within a name group is not guaranteed.
   */
  public static final int notification_action_background = 2131232426;
  
  public static final int notification_bg = 2131232427;
  
  public static final int notification_bg_low = 2131232428;
  
  public static final int notification_bg_low_normal = 2131232429;
  
  public static final int notification_bg_low_pressed = 2131232430;
  
  public static final int notification_bg_normal = 2131232431;
  
  public static final int notification_bg_normal_pressed = 2131232432;
  
  public static final int notification_icon_background = 2131232438;
  
  public static final int notification_template_icon_bg = 2131232439;
  
  public static final int notification_template_icon_low_bg = 2131232440;
  
  public static final int notification_tile_bg = 2131232441;
  
  public static final int notify_panel_notification_icon_bg = 2131232442;
  
  /**
   * This sits at 2131232634, between the notify_ field at 2131232442 and the tooltip_ fields. It
   * keeps the ascending order even though its gap to both neighbours is large.
   */
  public static final int test_custom_background = 2131232634;
  
  public static final int tooltip_frame_dark = 2131232639;
  
  /**
   * Largest value in the table, 2131232640. This is below Integer.MAX_VALUE (2147483647), so every
   * constant fits in a positive int. Comparing any two fields with < therefore gives the same
   * order as sorting their names.
   */
  public static final int tooltip_frame_light = 2131232640;
}
