/*
 * Holds one song's fields as strings, each with a getter and setter. The five-argument constructor
 * fills id, name, lyrics, link and said, but leaves by and fav null. The no-argument constructor
 * leaves every field null until setters run.
 */
package com.bratetia.ronn.five5;

public class SongsData {

	String fav;
	String by;
	String sid;
	String sname;
	String lyrics;
	String svlink;
	String said;

	public String getBy() {
		return by;
	}

	public void setBy(String by) {
		this.by = by;
	}

	public String getFav() {
		return fav;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}

	public SongsData() {
	}

	public SongsData(String sid, String sname, String lyrics, String svlink, String said) {
		this.sid = sid;
		this.sname = sname;
		this.lyrics = lyrics;
		this.svlink = svlink;
		this.said = said;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getLyrics() {
		return lyrics;
	}

	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}

	public String getSvlink() {
		return svlink;
	}

	public void setSvlink(String svlink) {
		this.svlink = svlink;
	}

	public String getSaid() {
		return said;
	}

	public void setSaid(String said) {
		this.said = said;
	}

}
