/*
 * Serializable bean for a VOD title's descriptive fields, all text and all null until set. Only
 * title, filePath and duration have getters, so the other five are read back only through
 * toString.
 */
package talnovan.domain.vod;

import java.io.Serializable;

public class Vod implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	/**
	 * Held as given; nothing here checks that the path exists.
	 */
	private String filePath;
	/**
	 * Text, so no unit or format is enforced, unlike the seconds in MetadataVideo.
	 */
	private String duration;
	private String director;
	private String actors;
	private String currency;
	private String IUnit;
	private String plot;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public void setActors(String actors) {
		this.actors = actors;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setIUnit(String IUnit) {
		this.IUnit = IUnit;
	}

	public void setPlot(String plot) {
		this.plot = plot;
	}

	@Override
	public String toString() {
		return "Vod [title=" + title + ", filePath=" + filePath + ", duration=" + duration
				+ ", director=" + director + ", actors=" + actors + ", currency=" + currency
				+ ", IUnit=" + IUnit + ", plot=" + plot + "]";
	}
}
