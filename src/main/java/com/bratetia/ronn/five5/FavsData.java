/*
 * Holds one favourite song as strings, filled by getFavList from the songs table's sid, sname,
 * slyrics, svlink, said and fav columns, in the order of these fields.
 */
package com.bratetia.ronn.five5;

public class FavsData {
    String fid;
    String fname;
    String flyrics;
    String fvlink;
    String faid;
    /**
     * The five-argument constructor leaves this null; getFavList sets it from the fav column.
     */
    String ffav;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFlyrics() {
        return flyrics;
    }

    public void setFlyrics(String flyrics) {
        this.flyrics = flyrics;
    }

    public String getFvlink() {
        return fvlink;
    }

    public void setFvlink(String fvlink) {
        this.fvlink = fvlink;
    }

    public String getFaid() {
        return faid;
    }

    public void setFaid(String faid) {
        this.faid = faid;
    }

    public String getFfav() {
        return ffav;
    }

    public void setFfav(String ffav) {
        this.ffav = ffav;
    }

    public FavsData(){}
    /**
     * Every field but ffav is set here.
     */
    public FavsData(String fid, String fname, String flyrics, String fvlink, String faid){
        this.fid=fid;
        this.fname=fname;
        this.flyrics=flyrics;
        this.fvlink=fvlink;
        this.faid=faid;
    }
}
