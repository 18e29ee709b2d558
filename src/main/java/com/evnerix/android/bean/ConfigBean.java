/*
 * Holds one keyword and its keyvalue as plain strings, with getters and setters and no checks on
 * either.
 */
package com.evnerix.android.bean;

public class ConfigBean {

    private String keyvalue;
    private String keyword;

    public String getKeyvalue() {
        return keyvalue;
    }

    public void setKeyvalue(String keyvalue) {
        this.keyvalue = keyvalue;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
