/*
 * Serializable response for a breach lookup. The outer object holds code, success and a DataBean.
 * DataBean holds a pwned count and a list of SitesBean entries, one per site. Every field is
 * public and also has a getter and setter, so callers can use either. No method does anything
 * beyond reading or writing its own field.
 */
package com.cylerix.android.keepsafe.data.net.model;

import com.pelrivik.android.base.BaseModel;
import java.io.Serializable;
import java.util.List;

public class WebListModel extends BaseModel implements Serializable {

    public int code;
    public DataBean data;
    public boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Serializing the outer model with Java serialization works only because the nested classes
     * implement Serializable themselves. Their lists must also hold serializable elements; the
     * shown element types do.
     */
    public static class DataBean implements Serializable {

        public int pwned;
        public List<SitesBean> sites;

        public int getPwned() {
            return pwned;
        }

        public List<SitesBean> getSites() {
            return sites;
        }

        public void setPwned(int pwned) {
            this.pwned = pwned;
        }

        public void setSites(List<SitesBean> sites) {
            this.sites = sites;
        }

        /**
         * One site entry. The date is kept as the raw string received, without parsing, and the
         * list fields stay null when the data leaves them out.
         */
        public static class SitesBean implements Serializable {

            public String breach_date;
            public String description;
            public String favicon;
            public String site_domain;
            public String site_name;
            public List<String> data_classes;

            public String getBreach_date() {
                return breach_date;
            }

            public List<String> getData_classes() {
                return data_classes;
            }

            public String getDescription() {
                return description;
            }

            public String getFavicon() {
                return favicon;
            }

            public String getSite_domain() {
                return site_domain;
            }

            public String getSite_name() {
                return site_name;
            }

            public void setBreach_date(String breach_date) {
                this.breach_date = breach_date;
            }

            public void setData_classes(List<String> data_classes) {
                this.data_classes = data_classes;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFavicon(String favicon) {
                this.favicon = favicon;
            }

            public void setSite_domain(String site_domain) {
                this.site_domain = site_domain;
            }

            public void setSite_name(String site_name) {
                this.site_name = site_name;
            }
        }
    }
}
