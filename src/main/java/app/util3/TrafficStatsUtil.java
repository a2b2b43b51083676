/*
 * Returns total bytes received plus sent over mobile networks since boot, via TrafficStats.
 */
package app.util3;

import android.net.TrafficStats;

public class TrafficStatsUtil {

    /**
     * 获取手机当前接收和发送数据之和,单位：Byte 字节
     */
    public static long getMobileTrafficBytes() {
        return TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();//包括tcp/ip中接收和发送的包
    }


}
