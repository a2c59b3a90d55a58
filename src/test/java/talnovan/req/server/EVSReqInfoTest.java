/*
 * Drives EVSReqInfo against the EVS server reached once TestSetup has started the hosts.
 * processing() asks getProcessingVod for the transfers still running and matches both seq and
 * type, since a seq alone does not say whether it is a VOD, a trailer or a subtitle.
 */
package talnovan.req.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import talnovan.core.VODStruct;
import talnovan.domain.vod.SubTitle;
import talnovan.domain.vod.Vod;
import talnovan.render.TestSetup;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/* VODs, trailers and subtitles added, watched, stopped and removed, through the media file parser and the EVS server. */
class EVSReqInfoTest {
	private static EVSReqInfo evs;

	@BeforeAll
	static void start() throws Exception {
		TestSetup.startHosts();
		evs = new EVSReqInfo();
	}

	private static Vod vod(String file) {
		Vod vod = new Vod();
		vod.setTitle(file);
		vod.setFilePath(file);
		return vod;
	}

	private static Vector<SubTitle> subtitles(int... ids) {
		Vector<SubTitle> subtitles = new Vector<SubTitle>();
		for (int id : ids) {
			SubTitle subtitle = new SubTitle("Video/Movie.srt", 2);
			subtitle.setSubId(id);
			subtitles.add(subtitle);
		}
		return subtitles;
	}

	private static boolean processing(int seq, int type) throws Exception {
		return Arrays.stream(evs.getProcessingVod()).anyMatch(v -> v.getSeq() == seq && v.getType() == type);
	}

	@Test
	void readsTheDurationOfAVideo() {
		// 125 is the duration the fixture video is expected to give.
		assertEquals(125, evs.readMetaDataVideo("Video/Movie.mp4").getDuration());
	}

	@Test
	void addsAVodOnlyWhenItsDurationIsRead() {
		Vod vod = vod("Video/Movie.mp4");
		assertTrue(evs.addVod(1, vod) > 0);
		// addVod writes the duration it read into the given Vod, as text.
		assertEquals("125", vod.getDuration());
		// No video duration is read from an MP3, so addVod refuses it with -1.
		assertEquals(-1, evs.addVod(1, vod("Music/First Song.mp3")));
	}

	@Test
	void addsAndRemovesVodsTrailersAndSubtitles() throws Exception {
		int vod = evs.addVod(1, vod("Video/Movie.mp4"));
		int trailer = evs.addTrailer(vod, "Video/Trailer.mp4");
		// Two subtitles, ids -1 and 5, are sent, but only one seq comes back.
		Integer[] subtitles = evs.addSubtitle(vod, subtitles(-1, 5));
		assertTrue(trailer > 0);
		assertEquals(1, subtitles.length);
		assertTrue(processing(subtitles[0], VODStruct.TYPE_SUBTITLE));

		// Each removal succeeds once; a second one of the same VOD or subtitle gives false.
		assertTrue(evs.removeVod(vod));
		assertFalse(evs.removeVod(vod));
		assertTrue(evs.removeTrailer(trailer));
		assertTrue(evs.removeSubtitle(subtitles[0]));
		assertFalse(evs.removeSubtitle(subtitles[0]));
	}

	@Test
	void stopsRunningTransfers() throws Exception {
		int vod = evs.addVod(1, vod("Video/Movie.mp4"));
		int trailer = evs.addTrailer(vod, "Video/Trailer.mp4");
		int subtitle = evs.addSubtitle(vod, subtitles(-1))[0];
		// The VOD must still be copying for the stop below to have an effect.
		assertTrue(processing(vod, VODStruct.TYPE_VOD));
		evs.stopProcessingVod(vod);
		evs.stopProcessingTrailer(trailer);
		evs.stopProcessingSubtitle(subtitle);
		assertFalse(processing(vod, VODStruct.TYPE_VOD));
		assertFalse(processing(trailer, VODStruct.TYPE_TRAILER));
		assertFalse(processing(subtitle, VODStruct.TYPE_SUBTITLE));
	}

	@Test
	void watchesTransfersUntilNoneIsLeft() throws Exception {
		evs.addVod(1, vod("Video/Movie.mp4"));
		assertTrue(evs.getProcessingVod().length > 0);
		// Unlike getProcessingVod, getProccessingVod returns only once no transfer is left, as the
		// empty list after it shows.
		evs.getProccessingVod();
		assertEquals(0, evs.getProcessingVod().length);
	}
}
