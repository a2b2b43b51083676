/*
 * Holds a flat table of named int constants and nothing else, with no methods, no shared state and
 * no call order to keep. Callers read a field by name to get its number; for example,
 * abc_search_hint yields 2131756543.
 */
package com.jalvator.ads.adapter.facebook;

/**
 * Every field is a static final int set from a literal, so Java treats it as a constant and copies
 * its value into each class that reads it when that class is compiled. A changed value here
 * reaches such classes only once they are compiled again.
 */
public final class R$string {
    /**
     * This group's values rise by one in declaration order from 2131756524 to 2131756551, except
     * one step from 2131756539 to 2131756541. Keep values distinct, since code that compares two
     * names sharing a number could not tell them apart.
     */
    public final static int abc_action_bar_home_description = 2131756524;
    public final static int abc_action_bar_up_description = 2131756525;
    public final static int abc_action_menu_overflow_description = 2131756526;
    public final static int abc_action_mode_done = 2131756527;
    public final static int abc_activity_chooser_view_see_all = 2131756528;
    public final static int abc_activitychooserview_choose_application = 2131756529;
    public final static int abc_capital_off = 2131756530;
    public final static int abc_capital_on = 2131756531;
    public final static int abc_menu_alt_shortcut_label = 2131756532;
    public final static int abc_menu_ctrl_shortcut_label = 2131756533;
    public final static int abc_menu_delete_shortcut_label = 2131756534;
    public final static int abc_menu_enter_shortcut_label = 2131756535;
    public final static int abc_menu_function_shortcut_label = 2131756536;
    public final static int abc_menu_meta_shortcut_label = 2131756537;
    public final static int abc_menu_shift_shortcut_label = 2131756538;
    public final static int abc_menu_space_shortcut_label = 2131756539;
    public final static int abc_menu_sym_shortcut_label = 2131756541;
    public final static int abc_prepend_shortcut_label = 2131756542;
    public final static int abc_search_hint = 2131756543;
    public final static int abc_searchview_description_clear = 2131756544;
    public final static int abc_searchview_description_query = 2131756545;
    public final static int abc_searchview_description_search = 2131756546;
    public final static int abc_searchview_description_submit = 2131756547;
    public final static int abc_searchview_description_voice = 2131756548;
    public final static int abc_shareactionprovider_share_with = 2131756549;
    public final static int abc_shareactionprovider_share_with_application = 2131756550;
    public final static int abc_toolbar_collapse_description = 2131756551;
    /**
     * A second rising run starts here, from 2131756759 to 2131756773, then jumps to 2131756776.
     * Values across the whole class stay strictly increasing in declaration order.
     */
    public final static int common_google_play_services_enable_button = 2131756759;
    public final static int common_google_play_services_enable_text = 2131756760;
    public final static int common_google_play_services_enable_title = 2131756761;
    public final static int common_google_play_services_install_button = 2131756762;
    public final static int common_google_play_services_install_text = 2131756763;
    public final static int common_google_play_services_install_title = 2131756764;
    public final static int common_google_play_services_notification_channel_name = 2131756765;
    public final static int common_google_play_services_notification_ticker = 2131756766;
    public final static int common_google_play_services_unknown_issue = 2131756767;
    public final static int common_google_play_services_unsupported_text = 2131756768;
    public final static int common_google_play_services_update_button = 2131756769;
    public final static int common_google_play_services_update_text = 2131756770;
    public final static int common_google_play_services_update_title = 2131756771;
    public final static int common_google_play_services_updating_text = 2131756772;
    public final static int common_google_play_services_wear_update_text = 2131756773;
    public final static int common_open_on_phone = 2131756776;
    public final static int common_signin_button_text = 2131756777;
    public final static int common_signin_button_text_long = 2131756778;
    /**
     * These last two stand apart from the runs above, at 2131757408 and 2131757463, and are still
     * larger than every earlier value in the class.
     */
    public final static int search_menu_title = 2131757408;
    public final static int status_bar_notification_info_overflow = 2131757463;
}
