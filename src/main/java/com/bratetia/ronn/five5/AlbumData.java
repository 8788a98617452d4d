/*
 * Holds one row of the album table as strings; getAlbumList fills it through the no-argument
 * constructor and the package-private setters, and ListAdapterAlbum reads it back for each row.
 */
package com.bratetia.ronn.five5;

public class AlbumData {
    private String aid;
    private String aname;
    private String imglink;
    private String alblink;

    AlbumData(){}
    public AlbumData(String aid, String aname, String imglink, String alblink) {
        this.aid = aid;
        this.aname = aname;
        this.imglink = imglink;
        this.alblink = alblink;
    }
    /**
     * Copied into the aalblinkAlb text view of each album row.
     */
    String getAlblink() {
        return alblink;
    }

    void setAlblink(String alblink) {
        this.alblink = alblink;
    }


    String getAid() {
        return aid;
    }

    void setAid(String aid) {
        this.aid = aid;
    }

    String getAname() {
        return aname;
    }

    void setAname(String aname) {
        this.aname = aname;
    }

    String getImglink() {
        return imglink;
    }

    void setImglink(String imglink) {
        this.imglink = imglink;
    }
}
