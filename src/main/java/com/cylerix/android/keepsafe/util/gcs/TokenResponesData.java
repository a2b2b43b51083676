/*
 * Holds the bucket, path, token, exist, domain and expire fields of a token payload as public
 * fields with matching getters and setters, and a toString that prints every field. It implements
 * Serializable so instances can be written by Java serialization, as long as its fields are
 * serializable.
 */
package com.cylerix.android.keepsafe.util.gcs;

import java.io.Serializable;

public class TokenResponesData implements Serializable {

    public String bucket;
    public String path;
    public String token;
    public int exist;
    public String domain;
    public long expire;

    public String getBucket() {
        return bucket;
    }

    public String getDomain() {
        return domain;
    }

    public int getExist() {
        return exist;
    }

    public long getExpire() {
        return expire;
    }

    public String getPath() {
        return path;
    }

    public String getToken() {
        return token;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "TokenResponesData{" +
                "bucket='" + bucket + '\'' +
                ", path='" + path + '\'' +
                ", token='" + token + '\'' +
                ", exist=" + exist +
                ", domain='" + domain + '\'' +
                ", expire=" + expire +
                '}';
    }
}
