package app.util3

/**
 * Math.random() is always below 1.0, so truncating the product never yields 1000.
 */
object RandomUtil {
    /**
     * 获取随机数
     */
    @JvmStatic
    fun nextRandomInt(): Int {
        // 生成 0到999 随机数
        return (Math.random() * 1000).toInt()
    }
}
