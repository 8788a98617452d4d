/*
 * Wraps a single song id string, set by either constructor or the setter.
 */
package com.bratetia.ronn.five5;

public class FavData {

    String sid;

    public FavData(){}
    public FavData(String sid) {
        this.sid=sid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
