package com.cylerix.android.keepsafe;

/**
 * This file is one excerpt of a larger generated class: it lists a run of the
 * view identifier constants, and the rest of the class is in other files.
 */
public final class R$id {
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. For native_ad_choices_view, 0x7f0a05f4 splits into package 0x7f, type
     * 0x0a and entry 0x05f4, which is 1524. Because these are static final int constants with
     * literal values, Java copies them into every class that reads them, so changing a number here
     * has no effect on a referencing class until that class is recompiled.
     */
    public static final int native_ad_choices_view = 0x7f0a05f4;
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
    /**
     * 0x7f0a05ff is followed by 0x7f0a0600 only because the hex entry index carries over. Adding
     * one to native_view's value still yields nativeads_ad_view, so the ordering by value is
     * unbroken at this point.
     */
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
    /**
     * The package byte is 0x7f, which is below 0x80, so every value in this class is a positive
     * int. For example, 0x7f0a060c is 2131363340. None of them can collide with View.NO_ID, which
     * is -1.
     */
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
    public static final int none = 0x7f0a061a;
    public static final int normal = 0x7f0a061b;
    public static final int north = 0x7f0a061c;
    /**
     * Fields are ordered by name, not by value. note_charge_icon is 0x7f0a0567, which is far below
     * its neighbours north (0x7f0a061c) and note_content (0x7f0a061d), so sorting or scanning
     * these constants by value will not match the order in which they are declared.
     */
    public static final int note_charge_icon = 0x7f0a0567;
    public static final int note_content = 0x7f0a061d;
    public static final int note_desc = 0x7f0a030e;
    /**
     * note_img1 is 0x7f0a0244, but note_img2 is 0x7f0a0345. Computing "note_img1 + i" therefore
     * does not reach the other images, even though note_img2 to note_img4 happen to be
     * consecutive. Look each one up by its own name.
     */
    public static final int note_img1 = 0x7f0a0244;
    public static final int note_img2 = 0x7f0a0345;
    public static final int note_img3 = 0x7f0a0346;
    public static final int note_img4 = 0x7f0a0347;
    /**
     * note_spam_btn, note_spam_count, note_spam_icon and note_spam_label are consecutive here,
     * running from 0x0374 to 0x0377. Resource ids are assigned again on every build, so code must
     * not depend on this adjacency.
     */
    public static final int note_spam_btn = 0x7f0a0374;
    public static final int note_spam_count = 0x7f0a0375;
    public static final int note_spam_icon = 0x7f0a0376;
    public static final int note_spam_label = 0x7f0a0377;
    public static final int note_time = 0x7f0a061e;
    public static final int note_title = 0x7f0a0304;
    public static final int note_wifi_ssid = 0x7f0a0563;
    public static final int note_wifi_title = 0x7f0a0564;
    public static final int notification_background = 0x7f0a061f;
    public static final int notification_main_column = 0x7f0a0620;
    public static final int notification_main_column_container = 0x7f0a0621;
    public static final int notification_recycler = 0x7f0a0622;
    public static final int nowrap = 0x7f0a0623;
    public static final int nsv;
    public static final int nsv_web = 0x7f0a0625;
    public static final int null1 = 0x7f0a0626;
    public static final int null2 = 0x7f0a0627;
    public static final int num = 0x7f0a0628;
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
    /**
     * The p_title_bar_ ids run from 0x7f0a0637 to 0x7f0a0641 without a gap in this build. This is
     * a result of the alphabetical assignment, not a guaranteed range, so no range check should be
     * written against these bounds.
     */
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
    public static final int progress;
    public static final int progressBar2 = 0x7f0a0673;
    public static final int progressSkipView = 0x7f0a0674;
    public static final int progressTime = 0x7f0a0675;
    public static final int progressTimeTotal = 0x7f0a0676;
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
    public static final int ram_accelerate;
    public static final int ram_state_tv = 0x7f0a068a;
    public static final int ratingbar;
    public static final int ratio = 0x7f0a068c;
    public static final int ratio_frame_layout = 0x7f0a068d;
    public static final int ratio_image_view = 0x7f0a068e;
    public static final int recentTitle = 0x7f0a068f;
    /**
     * recommend_card_1 to recommend_card_4 are 0x0690 to 0x0693, and recommend_card_auto_start
     * comes right after at 0x0694. A loop that takes the first value and adds an offset would run
     * into the auto_start card if the bound were off by one. Referencing each constant by name
     * avoids this.
     */
    public static final int recommend_card_1 = 0x7f0a0690;
    public static final int recommend_card_2 = 0x7f0a0691;
    public static final int recommend_card_3 = 0x7f0a0692;
    public static final int recommend_card_4 = 0x7f0a0693;
    public static final int recommend_card_auto_start = 0x7f0a0694;
    public static final int rectangles = 0x7f0a0695;
    /**
     * recyclerView, recycler_view and recyclerview are three distinct identifiers. findViewById
     * with one of them will not find a view that a layout tagged with another, so the spelling has
     * to match the layout exactly.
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
    public static final int rl_1;
    public static final int rl_2;
    public static final int rl_accelerate_root;
    public static final int rl_battery_pic = 0x7f0a06ba;
    public static final int rl_browser_clear = 0x7f0a06bb;
    public static final int rl_check = 0x7f0a06bc;
    public static final int rl_clean;
    public static final int rl_clean_cache_time_dialog = 0x7f0a06be;
    public static final int rl_common_dialog;
    public static final int rl_common_tip_dialog;
    public static final int rl_content;
    public static final int rl_edt;
    public static final int rl_flow_type = 0x7f0a06c3;
    public static final int rl_flow_type_item;
    public static final int rl_font = 0x7f0a06c5;
    public static final int rl_font_size_dialog = 0x7f0a06c6;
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
    public static final int rl_open_wifi;
    public static final int rl_power_save;
    public static final int rl_ratingbar;
    public static final int rl_refresh = 0x7f0a06d7;
    public static final int rl_restart;
    public static final int rl_safe_scan;
    public static final int rl_scan;
    public static final int rl_scan_flow = 0x7f0a06db;
    public static final int rl_scan_list;
    public static final int rl_scan_permission;
    public static final int rl_scan_wifi;
    public static final int rl_search = 0x7f0a06df;
    public static final int rl_search_engine_dialog = 0x7f0a06e0;
    public static final int rl_time = 0x7f0a06e1;
    public static final int rl_title = 0x7f0a06e2;
    public static final int rl_top = 0x7f0a06e3;
    public static final int rl_vip_content;
    public static final int rl_vip_dialog = 0x7f0a06e5;
    /**
     * rl_wifi is 0x7f0a0398, well outside the 0x7f0a06xx run of the rl_ names around it. This is
     * another case where name order and value order disagree.
     */
    public static final int rl_wifi = 0x7f0a0398;
    public static final int rl_wifi_connect_ing_iv;
    public static final int rl_wifi_dialog;
    public static final int rl_wifi_status;
    public static final int rl_wifi_status_mid = 0x7f0a06e9;
    public static final int rocket;
    public static final int root = 0x7f0a06eb;
    public static final int root_lock_view = 0x7f0a06ec;
    public static final int rotate_view = 0x7f0a06ed;
    public static final int round = 0x7f0a06ee;
    public static final int rounded = 0x7f0a06ef;
    public static final int row = 0x7f0a06f0;
    /**
     * If this id is used as the key in View.setTag(int, Object), the platform accepts it because
     * the key's top byte, 0x7f, marks an application resource. An arbitrary small int, such as 1,
     * would be rejected there with an IllegalArgumentException.
     */
    public static final int row_index_key = 0x7f0a06f1;
    public static final int row_reverse = 0x7f0a06f2;
    public static final int rtv_msg_tip = 0x7f0a06f3;
    public static final int rv;
    public static final int rvApps;
    public static final int rvCleanReport;
    public static final int rvDim = 0x7f0a06f7;
    public static final int rvGallery;
    public static final int rvImage;
    public static final int rvLayout = 0x7f0a06fa;
    public static final int rvThumb = 0x7f0a06fb;
    public static final int rvTrash;
    public static final int rvWifiShareInfo;
    public static final int rv_file;
    public static final int sacn_result_view = 0x7f0a06ff;
    public static final int safescanview;
    public static final int save = 0x7f0a0701;
    public static final int save_non_transition_alpha = 0x7f0a0702;
    public static final int save_overlay_view = 0x7f0a0703;
    public static final int sawtooth = 0x7f0a0704;
    public static final int sc_temperature = 0x7f0a0705;
    public static final int scale = 0x7f0a0706;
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
    /**
     * scrollView (0x7f0a0712), scroll_view (0x7f0a0713) and scrollview (0x7f0a0715) differ only in
     * case and underscores, yet they are separate ids. scrollable (0x7f0a0714) sits between two of
     * them.
     */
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
    public static final int shield_scan_view;
    public static final int shortcut = 0x7f0a072d;
    public static final int showCustom = 0x7f0a072e;
    public static final int showHome = 0x7f0a072f;
    public static final int showTitle = 0x7f0a0730;
    public static final int show_mrec_button = 0x7f0a0731;
    public static final int show_native_button = 0x7f0a0732;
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
    /**
     * As with the tag_ entries below, an id used only as a View.setTag key still needs a unique
     * application resource value, and that is why it is declared here alongside ordinary view ids.
     */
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
    public static final int sv_recommend;
    public static final int sweep = 0x7f0a0784;
    public static final int swipeRefreshLayout = 0x7f0a0785;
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
    public static final int switch_usage;
    public static final int symbol = 0x7f0a0792;
    public static final int sys_progress = 0x7f0a0793;
    public static final int tabLayout;
    public static final int tabMode = 0x7f0a0795;
    public static final int tab_bar_layout = 0x7f0a0796;
    public static final int tab_image = 0x7f0a0797;
    public static final int tab_label = 0x7f0a0798;
    public static final int tab_layout;
    public static final int tabview_fragment_container = 0x7f0a079a;
    public static final int tabview_id = 0x7f0a079b;
    /**
     * The tag_ ids are in the same 0x7f0a range as view ids. Used as setTag keys, they pass the
     * platform's application-resource check, and because every id in this class is distinct, two
     * components that use different tag_ keys cannot overwrite each other's tag on the same view.
     */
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
    /**
     * text (0x7f0a07b0), text2 (0x7f0a07b1), textView (0x7f0a07b7) and the two text_view_ ids are
     * all separate. A layout that declares one of these names will not be found under another.
     */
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
    /**
     * textureView (0x7f0a07cb) and texture_view (0x7f0a07cc) are two different ids that differ
     * only in spelling style. Code that looks up one will get null for a view declared with the
     * other.
     */
    public static final int textureView = 0x7f0a07cb;
    public static final int texture_view = 0x7f0a07cc;
    public static final int third_line = 0x7f0a07cd;
    public static final int thrice = 0x7f0a07ce;
    public static final int time;
    public static final int timer_container = 0x7f0a07d0;
    public static final int title = 0x7f0a07d1;
    public static final int titleDividerNoCustom = 0x7f0a07d2;
    public static final int title_bar = 0x7f0a07d3;
    public static final int title_template = 0x7f0a07d4;
    public static final int title_textview = 0x7f0a07d5;
    /**
     * The values in this run are not gap-free. title_textview is 0x7f0a07d5 and toast_tv is
     * 0x7f0a07d7, so no position or count can be derived from subtracting one id from another.
     */
    public static final int toast_tv = 0x7f0a07d7;
    public static final int toggle = 0x7f0a07d8;
    public static final int toolbar = 0x7f0a07d9;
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
    /**
     * total_num is 0x7f0a07e6 and total_size is 0x7f0a07e9, a step of three with no field between
     * them here. This is a further reason why "previous id + 1" is not a usable way to find the
     * next declared constant.
     */
    public static final int total_size = 0x7f0a07e9;
    public static final int total_size_unit = 0x7f0a07ea;
    public static final int touch_outside = 0x7f0a07eb;
    public static final int touch_vibrate = 0x7f0a07ec;
    public static final int touch_voice = 0x7f0a07ed;
    public static final int tp_ad_choices_container = 0x7f0a07ee;
}
