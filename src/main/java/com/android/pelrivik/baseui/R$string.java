/*
 * Holds one public static final int per named string. Each is a compile-time constant, so Java
 * copies the literal into every class that references it, and changing a value here has no effect
 * on already-compiled callers until they are recompiled. The class has no methods and no mutable
 * state, so callers only read fields and there is no call order to follow. Values rise strictly
 * from top to bottom, with occasional gaps. Name order and value order diverge in several places,
 * so neither a name's suffix nor its position predicts its exact value.
 */
package com.android.pelrivik.baseui;

// Static int constants that map string resource names to their resource IDs.
public final class R$string {
    /**
     * A reference such as R$string.dialog_btn_no compiles to the literal 2131756588 in the calling
     * class. Because the values increase strictly down the class, no two fields share a value.
     * That lets any set of them serve as case labels in one switch without a duplicate-label
     * error.
     */
    public static final int dialog_btn_no = 2131756588;
    /**
     * The two dialog-button values differ by 2, not 1: 2131756590 minus 2131756588 is 2, and no
     * field here holds 2131756589. Code that reaches the yes value by adding one to the no value
     * would get a number this class does not name.
     */
    public static final int dialog_btn_yes = 2131756590;
    /**
     * The al_exo_ run starts here at 2131756592, again skipping 2131756591, and continues to
     * 2131756617. It is interrupted at 2131756616 by a field with a different prefix, so the
     * prefix group is not one contiguous numeric range.
     */
    public static final int al_exo_download_downloading = 2131756592;
    public static final int al_exo_download_failed = 2131756593;
    public static final int al_exo_download_notification_channel_name = 2131756594;
    public static final int al_exo_download_paused = 2131756595;
    public static final int al_exo_download_paused_for_network = 2131756596;
    public static final int al_exo_download_paused_for_wifi = 2131756597;
    public static final int al_exo_download_removing = 2131756598;
    public static final int al_exo_item_list = 2131756599;
    public static final int al_exo_track_bitrate = 2131756600;
    public static final int al_exo_track_mono = 2131756601;
    public static final int al_exo_track_resolution = 2131756602;
    public static final int al_exo_track_role_alternate = 2131756603;
    public static final int al_exo_track_role_closed_captions = 2131756604;
    public static final int al_exo_track_role_commentary = 2131756605;
    public static final int al_exo_track_role_supplementary = 2131756606;
    public static final int al_exo_track_selection_auto = 2131756607;
    public static final int al_exo_track_selection_none = 2131756608;
    public static final int al_exo_track_selection_title_audio = 2131756609;
    public static final int al_exo_track_selection_title_text = 2131756610;
    public static final int al_exo_track_selection_title_video = 2131756611;
    public static final int al_exo_track_stereo = 2131756612;
    public static final int al_exo_track_surround = 2131756613;
    public static final int al_exo_track_surround_5_point_1 = 2131756614;
    public static final int al_exo_track_surround_7_point_1 = 2131756615;
    /**
     * This name sits out of alphabetical order among the track constants, yet its value 2131756616
     * still falls between its neighbours 2131756615 and 2131756617. The listing is ordered by
     * value, not by name, and the same holds for each out-of-place name further down.
     */
    public static final int dialog_update_title = 2131756616;
    public static final int al_exo_track_unknown = 2131756617;
    /**
     * The value jumps from 2131756617 to 2131756619, leaving 2131756618 unnamed in this class.
     * Gaps like this recur, so a field's position gives its order relative to others but not an
     * exact offset.
     */
    public static final int album_view = 2131756619;
    public static final int already_lock_file = 2131756620;
    public static final int androidx_startup = 2131756621;
    public static final int app_accessibility_name = 2131756622;
    public static final int app_name = 2131756623;
    public static final int app_name_clean = 2131756624;
    public static final int app_quit = 2131756625;
    public static final int appbar_scrolling_view_behavior = 2131756626;
    public static final int applock_txt_lock = 2131756627;
    public static final int applock_txt_lock1 = 2131756628;
    /**
     * Names sort as text, so the two-digit suffixes 10 through 18 come before 2. applock_txt_lock1
     * is 2131756628 and applock_txt_lock10 is 2131756629, while applock_txt_lock2 is 2131756638.
     * Adding N to the lock1 value therefore does not give lockN; for N = 1 it yields lock10.
     */
    public static final int applock_txt_lock10 = 2131756629;
    public static final int applock_txt_lock11 = 2131756630;
    public static final int applock_txt_lock12 = 2131756631;
    public static final int applock_txt_lock13 = 2131756632;
    public static final int applock_txt_lock14 = 2131756633;
    public static final int applock_txt_lock15 = 2131756634;
    public static final int applock_txt_lock16 = 2131756635;
    public static final int applock_txt_lock17 = 2131756636;
    public static final int applock_txt_lock18 = 2131756637;
    /**
     * Following the text ordering, lock2 through lock9 occupy 2131756638 to 2131756645, after all
     * the two-digit suffixes. For example, lock9 minus lock1 is 17, not 8, so an indexed lookup
     * into this group has to name each field rather than compute it.
     */
    public static final int applock_txt_lock2 = 2131756638;
    public static final int applock_txt_lock3 = 2131756639;
    public static final int applock_txt_lock4 = 2131756640;
    public static final int applock_txt_lock5 = 2131756641;
    public static final int applock_txt_lock6 = 2131756642;
    public static final int applock_txt_lock7 = 2131756643;
    public static final int applock_txt_lock8 = 2131756644;
    public static final int applock_txt_lock9 = 2131756645;
    /**
     * applock_txt_protect and applock_txt_protect2 are adjacent at 2131756646 and 2131756647. The
     * unsuffixed name takes the place of a first item, and no field in this group ends in 1.
     */
    public static final int applock_txt_protect = 2131756646;
    public static final int applock_txt_protect2 = 2131756647;
    public static final int applock_txt_title = 2131756648;
    public static final int applovin_agree_message = 2131756649;
    public static final int applovin_alt_privacy_policy_text = 2131756650;
    public static final int applovin_continue_button_text = 2131756651;
    public static final int applovin_creative_debugger_disabled_text = 2131756652;
    public static final int applovin_creative_debugger_no_ads_text = 2131756653;
    public static final int applovin_gdpr_advertising_partners_screen_message = 2131756654;
    public static final int applovin_gdpr_advertising_partners_screen_title = 2131756655;
    public static final int applovin_gdpr_analytics_partners_screen_message = 2131756656;
    public static final int applovin_gdpr_analytics_partners_screen_title = 2131756657;
    public static final int applovin_gdpr_are_you_sure_screen_message = 2131756658;
    public static final int applovin_gdpr_are_you_sure_screen_title = 2131756659;
    public static final int applovin_gdpr_back_button_text = 2131756660;
    public static final int applovin_gdpr_learn_more_screen_bullet_1 = 2131756661;
    public static final int applovin_gdpr_learn_more_screen_bullet_2 = 2131756662;
    public static final int applovin_gdpr_learn_more_screen_bullet_3 = 2131756663;
    public static final int applovin_gdpr_learn_more_screen_bullet_4 = 2131756664;
    public static final int applovin_gdpr_learn_more_screen_message_1 = 2131756665;
    public static final int applovin_gdpr_learn_more_screen_message_2 = 2131756666;
    public static final int applovin_gdpr_main_screen_analytics_purposes_switch_text = 2131756667;
    public static final int applovin_gdpr_main_screen_learn_more_button_text = 2131756668;
    public static final int applovin_gdpr_main_screen_message = 2131756669;
    public static final int applovin_gdpr_main_screen_personalized_advertising_purposes_switch_text = 2131756670;
    public static final int applovin_gdpr_main_screen_pp_and_tos_switch_text = 2131756671;
    public static final int applovin_gdpr_main_screen_privacy_policy_switch_text = 2131756672;
    public static final int applovin_gdpr_main_screen_title = 2131756673;
    public static final int applovin_gdpr_understand_and_continue_button_text = 2131756674;
    public static final int applovin_learn_more_screen_title = 2131756675;
    public static final int applovin_list_item_image_description = 2131756676;
    public static final int applovin_pp_and_tos_title = 2131756677;
    public static final int applovin_pp_title = 2131756678;
    public static final int applovin_privacy_policy_text = 2131756679;
    public static final int applovin_terms_of_service_text = 2131756680;
    public static final int applovin_terms_of_use_text = 2131756681;
    /**
     * Short plain names such as apply, close, delete, edit and file are ordinary int fields,
     * reached as R$string.apply and so on. If they are brought in by a static import, a local
     * variable or field of the same name in the importing class shadows them.
     */
    public static final int apply = 2131756682;
    public static final int authentication_error = 2131756683;
    public static final int authentication_failed = 2131756684;
    public static final int authentication_succeeded = 2131756685;
    /**
     * Between authentication_succeeded at 2131756685 and this field at 2131756694, the eight
     * values 2131756686 through 2131756693 have no field here. That is the widest gap anywhere in
     * the listing.
     */
    public static final int foreground_notified_content = 2131756694;
    public static final int battery_safety_nofity_enabled = 2131756696;
    public static final int bigo_ad_about_app_default = 2131756697;
    public static final int bigo_ad_click_to_try = 2131756698;
    public static final int bigo_ad_comment_num_text = 2131756699;
    public static final int bigo_ad_cta_default = 2131756700;
    public static final int bigo_ad_cta_download_default = 2131756701;
    public static final int bigo_ad_description_default = 2131756702;
    public static final int bigo_ad_download_num_text = 2131756703;
    public static final int bigo_ad_feedback_copied = 2131756704;
    public static final int bigo_ad_feedback_copy_ad_id = 2131756705;
    public static final int bigo_ad_feedback_hide_ads = 2131756706;
    public static final int bigo_ad_feedback_report_ads = 2131756707;
    public static final int bigo_ad_feedback_why_this_ad = 2131756708;
    public static final int bigo_ad_lose_reward = 2131756709;
    public static final int bigo_ad_resume = 2131756710;
    public static final int bigo_ad_skip = 2131756711;
    public static final int bigo_ad_skip_video = 2131756712;
    public static final int bigo_ad_splash_skip = 2131756713;
    public static final int bigo_ad_tag_back = 2131756714;
    public static final int bigo_ad_tag_close = 2131756715;
    public static final int bigo_ad_tag_progressbar = 2131756716;
    public static final int bigo_ad_tag_title = 2131756717;
    public static final int bigo_ad_title_default = 2131756718;
    public static final int bottom_sheet_behavior = 2131756719;
    /**
     * The value moves from 2131756719 to 2131756721, leaving 2131756720 unnamed. The four fields
     * starting here then run consecutively from 2131756721 to 2131756724.
     */
    public static final int brvah_app_name = 2131756721;
    public static final int brvah_load_end = 2131756722;
    public static final int brvah_load_failed = 2131756723;
    public static final int brvah_loading = 2131756724;
    public static final int btn_email_banner_setting = 2131756725;
    public static final int btn_identify_code = 2131756726;
    public static final int btn_local_media_lock = 2131756727;
    public static final int btn_stop_delete = 2131756728;
    public static final int btn_stop_lock = 2131756729;
    public static final int btn_stop_unlock = 2131756730;
    public static final int camera_guid_text = 2131756731;
    public static final int camera_txt_find_hide = 2131756732;
    /**
     * campaign_appName, campaign_iconUrl and campaign_imageUrl keep upper-case letters inside the
     * name. Java identifiers are case-sensitive, so a reference must match that exact spelling;
     * campaign_appname would not compile.
     */
    public static final int campaign_appName = 2131756733;
    public static final int campaign_iconUrl = 2131756734;
    public static final int campaign_imageUrl = 2131756735;
    public static final int cancel_select = 2131756736;
    public static final int change_password = 2131756737;
    public static final int channel_name_notification = 2131756738;
    public static final int character_counter_content_description = 2131756739;
    public static final int character_counter_overflowed_content_description = 2131756740;
    public static final int character_counter_pattern = 2131756741;
    public static final int charing_protect_content1 = 2131756742;
    public static final int charing_protect_content2 = 2131756743;
    public static final int charing_protect_content3 = 2131756744;
    public static final int chip_text = 2131756745;
    /**
     * The three frequency names sort by text, placing day, never and oneyear at 2131756746,
     * 2131756747 and 2131756748. Their numeric order follows that spelling rather than any notion
     * of duration, so comparing these values with less-than says nothing about the choices they
     * name.
     */
    public static final int clean_txt_frequency_day = 2131756746;
    public static final int clean_txt_frequency_never = 2131756747;
    public static final int clean_txt_frequency_oneyear = 2131756748;
    public static final int clear_intruder_photo_fail = 2131756749;
    public static final int clear_intruder_photo_success = 2131756750;
    public static final int clear_text_end_icon_content_description = 2131756751;
    public static final int close = 2131756752;
    public static final int close_card_votes = 2131756753;
    /**
     * 2131756754 has no field, so commit_loading at 2131756755 does not directly follow
     * close_card_votes at 2131756753.
     */
    public static final int commit_loading = 2131756755;
    public static final int common_appname = 2131756756;
    public static final int common_btn_another = 2131756757;
    public static final int common_cancel = 2131756758;
    public static final int common_google_play_services_enable_button = 2131756759;
    public static final int common_google_play_services_enable_text = 2131756760;
    public static final int common_google_play_services_enable_title = 2131756761;
    public static final int common_google_play_services_install_button = 2131756762;
    public static final int common_google_play_services_install_text = 2131756763;
    public static final int common_google_play_services_install_title = 2131756764;
    public static final int common_google_play_services_notification_channel_name = 2131756765;
    public static final int common_google_play_services_notification_ticker = 2131756766;
    public static final int common_google_play_services_unknown_issue = 2131756767;
    public static final int common_google_play_services_unsupported_text = 2131756768;
    public static final int common_google_play_services_update_button = 2131756769;
    public static final int common_google_play_services_update_text = 2131756770;
    public static final int common_google_play_services_update_title = 2131756771;
    public static final int common_google_play_services_updating_text = 2131756772;
    public static final int common_google_play_services_wear_update_text = 2131756773;
    public static final int common_next = 2131756774;
    public static final int common_ok = 2131756775;
    public static final int common_open_on_phone = 2131756776;
    public static final int common_signin_button_text = 2131756777;
    public static final int common_signin_button_text_long = 2131756778;
    public static final int common_start = 2131756779;
    public static final int common_tips = 2131756780;
    public static final int content_info_icon = 2131756781;
    public static final int continued_use = 2131756782;
    public static final int copy_toast_msg = 2131756784;
    /**
     * The double underscore is part of each crop__ identifier, and a single-underscore spelling
     * names no field here. crop__cancel through crop__wait are consecutive, from 2131756785 to
     * 2131756789.
     */
    public static final int crop__cancel = 2131756785;
    public static final int crop__done = 2131756786;
    public static final int crop__pick_error = 2131756787;
    public static final int crop__saving = 2131756788;
    public static final int crop__wait = 2131756789;
    /**
     * Four values, 2131756790 through 2131756793, lie unused between crop__wait and defaults, so
     * defaults is 2131756794 rather than 2131756790.
     */
    public static final int defaults = 2131756794;
    public static final int delete = 2131756795;
    public static final int delete_file_remind_dialog_content = 2131756796;
    public static final int dialog_ad_lock_tip = 2131756797;
    public static final int dialog_bgr_delete_media = 2131756798;
    public static final int dialog_bgr_lock_media = 2131756799;
    public static final int dialog_bgr_unlock_media = 2131756800;
    public static final int dialog_btn_cancel = 2131756801;
    public static final int dialog_btn_confirm = 2131756802;
    public static final int dialog_btn_confirm_restart = 2131756803;
    public static final int dialog_btn_snapshot_confirm = 2131756804;
    public static final int dialog_common_title = 2131756805;
    public static final int dialog_content_lock_complete = 2131756806;
    public static final int dialog_content_new_app_lock = 2131756807;
    public static final int dialog_content_stop_delete_pic = 2131756808;
    public static final int dialog_content_stop_lock_pic = 2131756809;
    public static final int dialog_content_stop_unlock_pic = 2131756810;
    public static final int dialog_delete_confirm_content = 2131756811;
    public static final int dialog_delete_recycle_bin_content = 2131756812;
    public static final int dialog_fingerprint_invalid = 2131756813;
    public static final int dialog_is_permission_open = 2131756814;
    public static final int dialog_lock_confirm_content = 2131756815;
    public static final int dialog_pause_unlock_media = 2131756816;
    public static final int dialog_permisson_faile_desc = 2131756817;
    public static final int dialog_permisson_faile_title = 2131756818;
    public static final int dialog_request_fail_yes = 2131756819;
    public static final int dialog_reset_psw_success = 2131756820;
    public static final int dialog_restart_content = 2131756821;
    public static final int dialog_save_email_new_hint = 2131756822;
    public static final int dialog_title_lock_complete = 2131756823;
    public static final int dialog_title_save_email = 2131756824;
    public static final int dialog_title_stop = 2131756825;
    public static final int dialog_unlock_confirm_content = 2131756826;
    public static final int dialog_unlock_forget_psw = 2131756827;
    public static final int dialog_unlock_hide_trail = 2131756828;
    public static final int dialog_unlock_show_trail = 2131756829;
    public static final int discscan_txt_riskfile = 2131756830;
    public static final int discscan_txt_scanned = 2131756831;
    public static final int dsv_ex_msg_adapter_wrong_recycler = 2131756832;
    public static final int dsv_ex_msg_dont_set_lm = 2131756833;
    public static final int dummy_button = 2131756834;
    public static final int dummy_content = 2131756835;
    /**
     * The dyAction_, dyEffect_ and dyStrategy_ names mix case and embed a get prefix, but they are
     * plain int fields like the rest, not methods. Any reference has to match their spelling
     * exactly.
     */
    public static final int dyAction_getClick = 2131756836;
    public static final int dyAction_getLogicClick = 2131756837;
    public static final int dyAction_getLongClick = 2131756838;
    public static final int dyAction_getMove = 2131756839;
    public static final int dyAction_getWobble = 2131756840;
    public static final int dyEffect_getCountDown = 2131756841;
    public static final int dyEffect_getVisible = 2131756842;
    public static final int dyEffect_getVisibleParam = 2131756843;
    public static final int dyEffect_getWobble = 2131756844;
    public static final int dyStrategy_feedback = 2131756845;
    public static final int dyStrategy_getActivity = 2131756846;
    /**
     * home_txt_cooldown appears between two dyStrategy_ fields because its value 2131756847 falls
     * between 2131756846 and 2131756848. It is not part of the home_txt_ run further down, which
     * starts at 2131756919.
     */
    public static final int home_txt_cooldown = 2131756847;
    public static final int dyStrategy_getClose = 2131756848;
    public static final int dyStrategy_getDeeplink = 2131756849;
    public static final int dyStrategy_getDownload = 2131756850;
    public static final int dyStrategy_notice = 2131756851;
    public static final int dyStrategy_permissionInfo = 2131756852;
    public static final int dyStrategy_privateAddress = 2131756853;
    public static final int edit = 2131756854;
    public static final int edit_media_cancel = 2131756855;
    public static final int email_verification_fail = 2131756856;
    public static final int error_icon_content_description = 2131756857;
    public static final int error_null_cursor = 2131756858;
    public static final int exposed_dropdown_menu_content_description = 2131756859;
    public static final int fab_transformation_scrim_behavior = 2131756860;
    public static final int fab_transformation_sheet_behavior = 2131756861;
    /**
     * 2131756862 and 2131756863 have no field, so the fallback_menu_item_ run begins at 2131756864
     * and covers three consecutive values up to 2131756866.
     */
    public static final int fallback_menu_item_copy_link = 2131756864;
    public static final int fallback_menu_item_open_in_browser = 2131756865;
    public static final int fallback_menu_item_share_link = 2131756866;
    public static final int fcm_fallback_notification_channel_label = 2131756867;
    public static final int feedback_form = 2131756868;
    public static final int file = 2131756869;
    public static final int file_list_empty_title_desc = 2131756870;
    public static final int file_send_failed_tips = 2131756871;
    /**
     * first_create_viewpager3_title is 2131756873, one past the unnamed 2131756872 that follows
     * file_send_failed_tips at 2131756871.
     */
    public static final int first_create_viewpager3_title = 2131756873;
    public static final int first_input_save_email = 2131756874;
    public static final int first_input_save_email_btn = 2131756875;
    public static final int first_input_save_email_desc = 2131756876;
    public static final int first_set_ges_diff_fail = 2131756877;
    public static final int first_set_psw_diff_fail = 2131756878;
    public static final int first_set_psw_length_fail = 2131756879;
    public static final int fix_dialog_checkbox = 2131756880;
    public static final int footer_no_more = 2131756881;
    public static final int frequent_lock_item1 = 2131756882;
    public static final int frequent_lock_item2 = 2131756883;
    public static final int frequent_lock_item2_desc = 2131756884;
    /**
     * homepage_txt_Protecting2 sits among the frequent_lock_ names at 2131756885, far from
     * homepage_txt_Protecting at 2131756958. The two share a stem but are 73 apart, so one cannot
     * be derived from the other.
     */
    public static final int homepage_txt_Protecting2 = 2131756885;
    public static final int frequent_lock_title = 2131756886;
    public static final int game_txt_together = 2131756887;
    public static final int get_identifycode_fail = 2131756889;
    public static final int get_identifycode_success = 2131756890;
    /**
     * got_it at 2131756895 follows get_identifycode_success at 2131756890, with the four values
     * 2131756891 through 2131756894 unnamed in between.
     */
    public static final int got_it = 2131756895;
    public static final int goto_camera = 2131756896;
    public static final int goto_camera_des = 2131756897;
    public static final int goto_camera_tip = 2131756898;
    public static final int goto_camera_video_des = 2131756899;
    public static final int goto_camera_video_tip = 2131756900;
    public static final int grant_permission = 2131756901;
    public static final int hide_bottom_view_on_scroll_behavior = 2131756902;
    public static final int hint_sigin_in_identify = 2131756903;
    public static final int home_ball_noscan = 2131756904;
    public static final int home_ball_risk = 2131756905;
    public static final int home_firstpage_confirm = 2131756906;
    public static final int home_intruder_snaps = 2131756907;
    public static final int home_item_more = 2131756908;
    public static final int home_safe = 2131756909;
    /**
     * The nine home_title_recommend_features names use zero-padded two-digit suffixes, so text
     * order matches numeric order. Their values run without gaps from 2131756910 to 2131756918, so
     * here features05 does equal features01 plus 4, which is 2131756914, unlike in the
     * applock_txt_lock group.
     */
    public static final int home_title_recommend_features01 = 2131756910;
    public static final int home_title_recommend_features02 = 2131756911;
    public static final int home_title_recommend_features03 = 2131756912;
    public static final int home_title_recommend_features04 = 2131756913;
    public static final int home_title_recommend_features05 = 2131756914;
    public static final int home_title_recommend_features06 = 2131756915;
    public static final int home_title_recommend_features07 = 2131756916;
    public static final int home_title_recommend_features08 = 2131756917;
    public static final int home_title_recommend_features09 = 2131756918;
    public static final int home_txt_album = 2131756919;
    public static final int home_txt_album2 = 2131756920;
    public static final int home_txt_analyzing = 2131756921;
    public static final int home_txt_clean = 2131756922;
    public static final int home_txt_clean_authority = 2131756923;
    public static final int home_txt_cputohot = 2131756924;
    public static final int home_txt_discscan = 2131756925;
    public static final int home_txt_discscan2 = 2131756926;
    public static final int home_txt_found = 2131756927;
    public static final int home_txt_gameturbo = 2131756928;
    public static final int home_txt_gameturbo2 = 2131756929;
    public static final int home_txt_management = 2131756930;
    public static final int home_txt_management2 = 2131756931;
    public static final int home_txt_optimize = 2131756932;
    public static final int home_txt_optimized = 2131756933;
    public static final int home_txt_personalsecurity = 2131756934;
    public static final int home_txt_phonesecurity = 2131756935;
    public static final int home_txt_privacysecurity = 2131756936;
    public static final int home_txt_protecting = 2131756937;
    public static final int home_txt_ramslow = 2131756938;
    /**
     * The home_txt_recommend_features group starts at suffix 02, with no 01 field, and covers
     * 2131756939 to 2131756946. Here features02 is 2131756939, not the 2131756911 of
     * home_title_recommend_features02, so the title and text variants are not interchangeable.
     */
    public static final int home_txt_recommend_features02 = 2131756939;
    public static final int home_txt_recommend_features03 = 2131756940;
    public static final int home_txt_recommend_features04 = 2131756941;
    public static final int home_txt_recommend_features05 = 2131756942;
    public static final int home_txt_recommend_features06 = 2131756943;
    public static final int home_txt_recommend_features07 = 2131756944;
    public static final int home_txt_recommend_features08 = 2131756945;
    public static final int home_txt_recommend_features09 = 2131756946;
    public static final int home_txt_speedup = 2131756947;
    public static final int home_txt_start = 2131756948;
    public static final int home_txt_tips_cooldown = 2131756949;
    public static final int home_txt_tips_risk = 2131756950;
    public static final int home_txt_tips_speedup = 2131756951;
    public static final int home_txt_tips_speedup2 = 2131756952;
    /**
     * The four virusscan success names are consecutive, 2131756953 through 2131756956, and their
     * zero-padded suffixes keep name order and value order aligned.
     */
    public static final int home_txt_virusscan_success01 = 2131756953;
    public static final int home_txt_virusscan_success02 = 2131756954;
    public static final int home_txt_virusscan_success03 = 2131756955;
    public static final int home_txt_virusscan_success04 = 2131756956;
    public static final int homepage_txt_Intercept = 2131756957;
    /**
     * homepage_txt_Protecting, with a capital P, is 2131756958, while home_txt_protecting above is
     * 2131756937. They are separate fields, so both the prefix and the case decide which value a
     * reference gets.
     */
    public static final int homepage_txt_Protecting = 2131756958;
    public static final int homepage_txt_autoclean = 2131756959;
    public static final int homepage_txt_autoprotect = 2131756960;
    public static final int homepage_txt_autoscan = 2131756961;
    /**
     * As with applock_txt_protect, the unsuffixed blocknotifications stands first in a run
     * continued by 2, 3 and 4. The run covers 2131756962 to 2131756965 without gaps.
     */
    public static final int homepage_txt_blocknotifications = 2131756962;
    public static final int homepage_txt_blocknotifications2 = 2131756963;
    public static final int homepage_txt_blocknotifications3 = 2131756964;
    public static final int homepage_txt_blocknotifications4 = 2131756965;
    public static final int homepage_txt_firstscan = 2131756966;
    public static final int homepage_txt_issue = 2131756967;
    public static final int homepage_txt_more = 2131756968;
    public static final int homepage_txt_overheating = 2131756969;
    public static final int homepage_txt_powerconsumption = 2131756970;
    /**
     * The last and highest value is 2131756971. Keeping the strictly increasing order the rest of
     * the listing follows means a field added below needs a larger number that no field here
     * already uses.
     */
    public static final int homepage_txt_safety = 2131756971;
}
