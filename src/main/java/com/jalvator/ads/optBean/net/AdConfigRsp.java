/*
 * Holds the remote config response as read by Gson: the status code, success and test flags,
 * request id, country, ip, the AdConfigData payload and two lists. debugLog walks that payload's
 * placement, rule, group and instance tree into one text block. It writes the block to AdLog and
 * appends it, with a timestamp, to a file under the app's external files folder, using the context
 * from AdConfig2. The getters only read fields; debugLog is the one member with side effects.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.annotations.SerializedName;
import com.jalvator.ads.ad.data.GroupData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import ad.control.AdSwitch;

import app.ad.config.AdConfig2;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Package: com.jalvator.ads.optBean.net
 */
public class AdConfigRsp {
    @SerializedName("code")
    public int code;
    @SerializedName("country")
    public String country;
    @SerializedName("data")
    public AdConfigData adConfigData;
    @SerializedName("ip")
    public String ip;
    @SerializedName("request_id")
    public String requestId;
    @SerializedName("success")
    public boolean success;
    @SerializedName("is_test")
    public boolean isTest;
    @SerializedName("uarx")
    public List<Double> uarx;
    @SerializedName("report_event_ids")
    public List<Integer> reportEventIds;

    public AdConfigData getAdConfigData() {
        return adConfigData;
    }

    public int getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getIp() {
        return ip;
    }


    public List<Integer> getReportEventIds() {
        return reportEventIds;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<Double> getUarx() {
        return uarx;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isTest() {
        return isTest;
    }

    // Logs the placement/rule/group/instance tree and appends it to AdLog.txt in the external files dir
    public void debugLog(String url) {

        // Sets the global switch before logging, so the file-writing branch below runs on this
        // call, and the flag stays on afterwards for any other code that reads it.
        AdSwitch.enabled = true;
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("===============================\n");
        sb.append("requestId: ").append(requestId).append("\n");
        // Each level of the tree is checked for null or empty before it is walked, and a note line
        // is written instead, so a partial config still produces a log.
        if (adConfigData == null) {
            sb.append("(adConfigData == null\n");
        } else if (adConfigData.getPlacements() == null || adConfigData.getPlacements().size() == 0) {
            sb.append("Placements is null or zero\n");
        }else {
            for (AdPlacementData placement : adConfigData.getPlacements()) {
                sb.append("---------------------------------\n");
                sb.append("placement id = ").append(placement.getPlacementId()).append("\n");
                if (placement.getRules() != null && placement.getRules().size() != 0) {
                    for (AdPlacementData.AdPlacementRule rule : placement.getRules()) {
                        sb.append("rule id = ").append(rule.getRuleId()).append("\n");
                        if (rule.getGroups() != null && rule.getGroups().size() != 0) {
                            for (GroupData group : rule.getGroups()) {
                                sb.append("group id = ").append(group.getGroupId()).append("\n");
                                if (group.getAdList() != null && group.getAdList().size() != 0) {
                                    // A group's instance ids share one line: a group with ads 11
                                    // and 12 yields "instance id = 11;;instance id = 12;;"
                                    // followed by a newline.
                                    for (OptAdInfoInner ad : group.getAdList()) {
                                        sb.append("instance id = ").append(ad.getInstanceId()).append(";;");
                                    }
                                    sb.append("\n");
                                } else {
                                    sb.append("adList is null or zero\n");
                                }
                            }
                        } else {
                            sb.append("groups is null or zero\n");
                        }
                    }
                } else {
                    sb.append("rules is null or zero\n");
                }
            }
        }

        sb.append("\n");
        sb.append( "end end end end end end end end end end\n");

        AdLog.d("DDDebug", sb.toString());

        try {
            if (AdSwitch.enabled) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");
                String time = simpleDateFormat.format(new Date());
                StringBuilder sbLogInfo = new StringBuilder();
                sbLogInfo.append(time).append(" : ").append("\n").append(sb).append("\n\n");
                String text = sbLogInfo.toString();

                // The file sits in the root of the app's external files dir, and createNewFile
                // below runs only when the file is missing.
                File adFolder = AdConfig2.getInstance().getApplicationContext().getExternalFilesDir("");
                File appsAdFolder = new File(adFolder, "AdLog" + ".txt");
                if (!appsAdFolder.exists()) {
                    appsAdFolder.createNewFile();
                }
                // Mode "rwd" makes each write to the file content reach storage synchronously, and
                // seeking to the current length turns the write into an append.
                RandomAccessFile randomAccessFile = new RandomAccessFile(appsAdFolder, "rwd");
                try {
                    long length = appsAdFolder.length();
                    randomAccessFile.seek(length);
                    // getBytes uses the platform default charset.
                    randomAccessFile.write(text.getBytes());
                } finally {
                    randomAccessFile.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
