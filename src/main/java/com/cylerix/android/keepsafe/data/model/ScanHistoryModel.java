package com.cylerix.android.keepsafe.data.model;

/**
 * One QR scan result: its text, when it was scanned and its threat type.
 */
public class ScanHistoryModel {
    public Long id;
    public String content;
    public String time;
    public int type;

    public ScanHistoryModel() {
    }

    public ScanHistoryModel(String content, String time, int type) {
        this.content = content;
        this.time = time;
        this.type = type;
    }

    public ScanHistoryModel(Long id, String content, String time, int type) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.type = type;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
