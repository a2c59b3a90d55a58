/*
 * Calls the static EASReqInfo methods with file names relative to the storage and checks the mods
 * rows they leave. AddMod with false adds a song, whose singer comes from its tag; with true it
 * adds a clip through the EVS server and returns the EVS seq that is stored as vod_num.
 */
package talnovan.req.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import talnovan.inter.IEAS;
import talnovan.render.DBIGateway;
import talnovan.render.TestSetup;

import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/* Songs and clips added from the storage and removed, through the media file parser, the EAS server and the EVS server. */
class EASReqInfoTest {
	private static final int SUBJECT = 9301;
	private final IEAS db = DBIGateway.getAMDMod().getEAS();

	@BeforeAll
	static void start() throws Exception {
		TestSetup.startHosts();
		TestSetup.sql("DELETE FROM mods WHERE subject_id IN (?, ?)", SUBJECT, SUBJECT + 1);
	}

	@Test
	void addsASongWithItsTagsAndRemovesSongs() {
		int seq = EASReqInfo.AddMod(SUBJECT, "Music/First Song.mp3", false);
		assertEquals("The Singer", db.getModInfo(seq, 2).getSinger());
		// A file missing from the storage gives -1.
		assertEquals(-1, EASReqInfo.AddMod(SUBJECT, "Music/Lost Song.mp3", false));

		int other = EASReqInfo.AddMod(SUBJECT, "Music/Second Song.mp3", false);
		assertTrue(EASReqInfo.removeMod(seq));
		assertNull(db.getModInfo(seq, 2));
		Vector<Integer> seqs = new Vector<Integer>();
		seqs.add(other);
		seqs.add(seq);
		// Results follow the order given: 1 for other, still present, and -1 for seq, already
		// removed.
		assertArrayEquals(new int[] { 1, -1 }, EASReqInfo.removeMods(seqs));
		assertNull(db.getModInfo(other, 2));
	}

	@Test
	void addsAClipThroughTheEVSServerAndNoClipThatEVSRefuses() {
		int vodSeq = EASReqInfo.AddMod(SUBJECT + 1, "Video/Movie.mp4", true);
		assertTrue(vodSeq > 0);
		assertEquals(String.valueOf(vodSeq), TestSetup.value(
				"SELECT vod_num FROM mods WHERE subject_id = ? AND type = 1 AND file_name = 'Video/Movie.mp4'", SUBJECT + 1));
		// A clip the EVS server refuses gives -1 and leaves no row.
		assertEquals(-1, EASReqInfo.AddMod(SUBJECT + 1, "Video/Lost.mp4", true));
		assertNull(TestSetup.value("SELECT seq FROM mods WHERE subject_id = ? AND file_name = 'Video/Lost.mp4'", SUBJECT + 1));
	}
}
