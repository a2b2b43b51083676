/*
 * Listens for connectivity-change broadcasts and stores the device's current local IPv4 address as
 * the session id in AdConfig2. On a mobile data network it takes the first non-loopback IPv4
 * address found across the network interfaces, and on Wi-Fi it formats the address reported by
 * WifiManager. Any other action, a missing or disconnected network, or another network type leaves
 * the address empty.
 */
package com.jalvator.ads.admanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.ad.config.AdConfig2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Starts empty, so every path that finds no address still overwrites the session id with
        // "".
        String ip = "";
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    if (network.getType() == ConnectivityManager.TYPE_MOBILE) {   // 当前使用2G/3G/4G网络
                        try {
                            // Interface enumeration order decides which address wins when several
                            // interfaces carry a non-loopback IPv4 address.
                            Enumeration en = NetworkInterface.getNetworkInterfaces();
                            // stop at the first non-loopback IPv4 address of any interface
                            search:
                            while (en.hasMoreElements()) {
                                NetworkInterface intf = (NetworkInterface) en.nextElement();
                                Enumeration enumIpAddr = intf.getInetAddresses();
                                while (enumIpAddr.hasMoreElements()) {
                                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                                        ip = inetAddress.getHostAddress();
                                        break search;
                                    }
                                }
                            }
                        } catch (SocketException e) {
                            // A failed interface lookup is only printed, and the address stays
                            // empty.
                            e.printStackTrace();
                        }
                    } else if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        // The int is formatted with its lowest byte first; for example 0x0101A8C0
                        // gives 192.168.1.1. Masking each shifted value with 0xFF removes the sign
                        // bits that arithmetic shifting copies in when the top byte is 128 or
                        // more.
                        int ipInt = wifiInfo.getIpAddress();
                        ip = (ipInt & 0xFF) + "." +
                                ((ipInt >> 8) & 0xFF) + "." +
                                ((ipInt >> 16) & 0xFF) + "." +
                                (ipInt >> 24 & 0xFF);
                    }
                }
            }
        }
        //设置获取到的ip
        AdConfig2.getInstance().setSessionId(ip);
    }
}
