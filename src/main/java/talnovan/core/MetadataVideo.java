/*
 * Immutable serializable holder for a video's length, set once in the constructor.
 */
package talnovan.core;

import java.io.Serializable;

public class MetadataVideo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int duration = 0;	/* seconds */

	/**
	 * No range check, so a negative value is kept as given.
	 */
	public MetadataVideo(int duration) {
		this.duration = duration;
	}

	public int getDuration() {
		return duration;
	}

	@Override
	public String toString() {
		return "MetadataVideo [duration=" + duration + "]";
	}
}
