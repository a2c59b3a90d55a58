/*
 * Stand-in for the media file parser (elc_mediafileparser), a host of the wider system that these machines lack;
 * not the project's code. It reads the files of the storage folder: audio tags through the project's AudioLib,
 * the duration of an MP4 from its movie header with isoparser.
 */
package standin;

import talnovan.core.MediaFileParserInterface;
import talnovan.core.MetadataVideo;

import lordetor.hoavk.AudioLib;
import lordetor.hoavk.MetadataAudio;

import java.io.File;

import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.MovieHeaderBox;

public class MediaFileParserStandIn implements MediaFileParserInterface {
	private final File storage;

	public MediaFileParserStandIn(File storage) {
		this.storage = storage;
	}

	/* null when the file is missing or has no tags. */
	@Override
	public MetadataAudio readMetadataAudio(String filename) {
		File file = new File(storage, filename);
		return file.isFile() ? AudioLib.readMetadata(file.getPath()) : null;
	}

	/* null when the file is missing or is not an MP4. */
	@Override
	public MetadataVideo readMetadataVideo(String filename) {
		File file = new File(storage, filename);
		if (!file.isFile()) {
			return null;
		}
		try (IsoFile iso = new IsoFile(file)) {
			MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
			return new MetadataVideo((int) (header.getDuration() / header.getTimescale()));
		} catch (Exception e) {
			return null;
		}
	}
}
