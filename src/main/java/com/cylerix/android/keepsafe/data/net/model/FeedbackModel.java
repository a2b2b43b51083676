package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseLocalModel;

import java.util.List;

/**
 * Body of a feedback submission: the text, the ticked questions, a contact address, uploaded
 * image urls and a few device facts.
 */
public class FeedbackModel extends BaseLocalModel {

    public String content;
    public List<String> questions;
    public String contact_info;
    public List<String> images;
    public String cpuModel;
    public String screen;
    public String dpi;
    public String ram;
}
