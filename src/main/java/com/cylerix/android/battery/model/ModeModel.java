/*
 * Carries one set of device settings as a plain value object: screen brightness and a brightness
 * type, a sleep value, and on/off flags for sound, vibration, auto-sync, Bluetooth, Wi-Fi, touch
 * sound and touch vibration. Implementing Serializable lets a whole instance travel in an Intent
 * extra or a Bundle. Every field is public and also has a getter and a setter, so both routes read
 * and write the same state.
 */
package com.cylerix.android.battery.model;

import java.io.Serializable;

public class ModeModel implements Serializable {
    public int light;//屏幕亮度
    public int lightType;
    public int sleep;
    public boolean voice;//声音
    public boolean vibrate;
    public boolean autoSyn;//自动同步数据
    public boolean bluetooth;//蓝牙
    public boolean wifi;//wifi
    public boolean touchVoice;//系统声音
    public boolean touchVibrate;//系统声音振动

    public int getLight() {
        return light;
    }

    /**
     * Stores any int unchanged, with no range check; setLightType and setSleep behave the same
     * way.
     */
    public void setLight(int light) {
        this.light = light;
    }

    public int getLightType() {
        return lightType;
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public boolean isAutoSyn() {
        return autoSyn;
    }

    public void setAutoSyn(boolean autoSyn) {
        this.autoSyn = autoSyn;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public boolean isWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }

    public boolean isTouchVoice() {
        return touchVoice;
    }

    public void setTouchVoice(boolean touchVoice) {
        this.touchVoice = touchVoice;
    }

    public boolean isTouchVibrate() {
        return touchVibrate;
    }

    public void setTouchVibrate(boolean touchVibrate) {
        this.touchVibrate = touchVibrate;
    }
}
