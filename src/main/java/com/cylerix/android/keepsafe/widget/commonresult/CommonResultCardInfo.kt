package com.cylerix.android.keepsafe.widget.commonresult

enum class CommonResultCardInfo {

    SECURITY, // 安全
    TRASH_CLEAN, // 垃圾
    ACCELERATE, // 加速
    CPU, // CPU
    /**
     * Each value needs its own branch in CommonResultRecommendCard.setCardInfo, which fills the
     * card for it.
     */
    BATTERY, // 电池
    ;
}
