package com.cylerix.android.keepsafe.util

/**
 * Ad placements. The suffix gives the format: Insert for interstitial, Banner for banner, Mix for
 * mixed. Each entry's name and ordinal come from its declaration, so renaming or reordering
 * entries changes any value derived from them.
 */
enum class ADFrom {
    Launch_Insert,      // 启动
    Home_Insert,        // 首页
    Home_Home_Banner,   // 首页中部
    Home_Features_Banner_1,//功能列表
    Home_Features_Banner_2,//功能列表
    Home_More_Banner,   //首页下部
    // virus
    Tutorial_Virus_Scan_Banner,    //病毒新手引导 检测中 banner
    Virus_Scan_Banner,             //病毒检测中 banner
    Virus_List_Insert,             //病毒检测结果列表 插屏
    Tutorial_Virus_Result_Insert, //病毒新手引导检测结果 插屏
    Virus_Process_Insert,          //病毒处理中 插屏
    Virus_BackEnd_Insert,          //病毒后台处理 插屏广告
    Virus_List_Mix,                      //病毒列表页面 混合广告
    Virus_Done_Mix,                      //病毒完成页面 混合广告
    // junk
    Junk_Scan_Banner,              //垃圾检测中 banner
    Junk_List_Insert,              //垃圾检测结果列表 插屏
    Junk_Result_List_Insert,         // 垃圾清理列表页面 插页广告
    Junk_BackEnd_Insert,           //垃圾后台处理 插屏广告
    Junk_Done_Mix,                       //垃圾完成页面 混合广告
    // boost
    Boost_Scan_Banner,             //加速检测中 banner
    Boost_List_Insert,             //加速检测结果列表 插屏
    Boost_BackEnd_Insert,          //加速后台处理 插屏广告
    Boost_Done_Mix,                      //加速完成页面 混合广告
    // cpu
    CPU_Scan_Banner,                      //cpu检测中 banner
    CPU_List_Insert,                      //cpu冷却列表页面 插屏广告
    CPU_Done_Mix,                         //cpu冷却完成页面 混合广告
    CPU_BackEnd_Insert,                   //cpu后台处理 插屏广告
    // phone
    Battery_Scan_Banner,                  //手机检测中 banner
    Battery_List_Insert,                  //手机检测结果列表 插屏
    Battery_Done_Mix,                      //手机完成页面 混合广告
    Battery_BackEnd_Insert,               //手机后台处理 插屏广告
    // clean_notify
    CleanNotifications_Clean_Insert, // 清理通知过程中 插屏，
    CleanNotifications_CleanResult_Mix, //首页->清理通知->清理结果页 混合
    //full scan
    FullScan_Scan_Mix,//首页->一键AI优化->清理中页面 混合广告
    FullScan_List_Insert,//首页->一键AI优化->清理列表页面 插屏广告
    Fullscan_List_Mix,//首页->一键AI优化->清理列表页面 混合
    Fullscan_Done_Mix,//首页->一键AI优化->清理完成页面 混合
    Fullscan_BackEnd_Insert,//首页->一键AI优化 后台处理 插屏广告
    //wifi
    WifiSafe_Scan_Insert,//检查本地WiFi安全页面 插屏广告
    // exit
    Exit_APP_Mix//双击回退App 退出App 混合
}
