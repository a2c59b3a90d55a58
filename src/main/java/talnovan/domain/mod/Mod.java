/*
 * Serializable bean for one mod, the song or clip that JdbcEAS writes to the mods table and
 * rebuilds from it column by column. Setters store values unchecked, and unset fields stay null or
 * 0.
 */
package talnovan.domain.mod;

import java.io.Serializable;

public class Mod implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String singer;
	private String album;
	private String composer;
	private String lyric;
	/**
	 * Text, not a number; JdbcEAS stores and reads it as the duration column unchanged.
	 */
	private String duration;
	private String fileName;
	private String url;
	/**
	 * Stored as the length column; getModInfo reads it with getInt, so a NULL there comes back as
	 * 0.
	 */
	private int length;
	/**
	 * Stored as the vod_num column, which JdbcEAS.setClip fills with the VOD seq of the clip.
	 */
	private int vodNum;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSinger() {
		return singer;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public String getAlbum() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public String getComposer() {
		return composer;
	}

	public void setComposer(String composer) {
		this.composer = composer;
	}

	public String getLyric() {
		return lyric;
	}

	public void setLyric(String lyric) {
		this.lyric = lyric;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getVodNum() {
		return vodNum;
	}

	public void setVodNum(int vodNum) {
		this.vodNum = vodNum;
	}

	@Override
	public String toString() {
		return "Mod [title=" + title + ", singer=" + singer + ", album=" + album
				+ ", composer=" + composer + ", lyric=" + lyric + ", duration=" + duration
				+ ", fileName=" + fileName + ", url=" + url + ", length=" + length
				+ ", vodNum=" + vodNum + "]";
	}
}
