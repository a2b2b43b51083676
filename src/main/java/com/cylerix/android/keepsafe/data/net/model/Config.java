/*
 * Holds remote configuration values, all kept as strings. Fields with initializers start with that
 * default, and the others start as null. Readers therefore have to null-check values and parse
 * numbers themselves before using any threshold, interval or switch.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;

public class Config extends BaseLocalModel {

    public String safety_alarm_rule;
    public String home_bottom_vip_entrance_show_switch;
    public String home_vip_module_show_switch;
    public String lowpower_alarm_threshold = "30";
    public String speedup_bottom_ads_switch = "0";
    public String speedup_show_threshold;
    public String home_bottom_vip_entrance_show_freq;
    public String real_junkfiles_notify_threshold_for_period;
    public String battery_use_alarm_rule1;
    public String battery_use_alarm_rule2;
    public String screen_on_auto_check_interval;
    public String junkfiles_alarm_threshold;
    public String battery_low_alarm_threshold;
    public String speedtest_1st_download_file_url;
    public String toolbar_prompt_cd;
    public String virus_scanning_app_limit = "99999";
    public String memory_alarm_threshold;
    public String memory_usage_refresh_interval = "10";
    public String battery_use_alarm_rule3;
    public String cpu_temperture_alarm_threshold;
    public String speedtest_2nd_download_file_url;
    public String ad_entrance_applock = "0";
    public String subscription_vip_page_show_freq;
    /**
     * Two numbers joined by a slash in one string, so readers must split on the slash before
     * parsing either part.
     */
    public String storage_space_notify_threshold = "200/5";
    public String client_notification_usage_cd = "1";
    public String client_notification_remove_cd = "8";
    public String subscription_vip_page_show_switch;
    public String subscription_vip_page_show_freq_day;
    public String waiting_page_delay = "3";
    public String ad_preload_switch = "0";
    public String pwned_websites = "481";
    /**
     * A comma-separated list of numbers held as a single string rather than as separate values.
     */
    public String pwned_accounts = "10,199,352,488";
    public String score_feedback_entry_switch = "1";
    // 1:上传ad log日志,0：不上传，默认不上传
    public String is_open_up_load_ad_log = "0";
}
