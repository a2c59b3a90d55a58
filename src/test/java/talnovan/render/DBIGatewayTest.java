/*
 * Calls the JDBC-backed IEAS and VOD objects straight against the configured database, with no
 * server involved. clean() runs before every test and clears only the rows of the two subjects,
 * the DBI- serials and vod 9101, so the rows of other test classes are left alone.
 */
package talnovan.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import talnovan.domain.mod.Mod;
import talnovan.domain.pms.eSTB;
import talnovan.inter.IEAS;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/* The database calls as EASDao, EASReqInfo and SynVodSTBReqInfo make them. */
class DBIGatewayTest {
	private static final int SUBJECT = 9101;
	private final IEAS eas = DBIGateway.getAMDMod().getEAS();
	private final VOD stb = DBIGateway.getAMDVideoSTB();

	@BeforeEach
	void clean() {
		TestSetup.sql("DELETE FROM mods WHERE subject_id IN (?, ?)", SUBJECT, SUBJECT + 1);
		TestSetup.sql("DELETE FROM stb WHERE serial LIKE 'DBI-%'");
		TestSetup.sql("DELETE FROM vod_file WHERE vod_id = 9101");
		TestSetup.sql("DELETE FROM syn_vod_stb WHERE serial LIKE 'DBI-%'");
	}

	private static Mod song(String title) {
		Mod mod = new Mod();
		mod.setTitle(title);
		mod.setSinger("Singer");
		mod.setFileName("Music/" + title + ".mp3");
		return mod;
	}

	@Test
	void addsASongOncePerSubjectAndRemovesIt() {
		int seq = eas.addMod(SUBJECT, song("Title"), 2);
		assertTrue(seq > 0);
		// A title is held once per subject: the repeat gives -2, but SUBJECT + 1 may still take
		// it.
		assertEquals(-2, eas.addMod(SUBJECT, song("Title"), 2));
		assertTrue(eas.addMod(SUBJECT + 1, song("Title"), 2) > 0);

		eas.setUrl(seq, seq + ".mp3");
		Mod stored = eas.getModInfo(seq, 2);
		assertEquals("Singer", stored.getSinger());
		assertEquals(seq + ".mp3", stored.getUrl());
		// The type is part of the lookup: the song stored with 2 is not found with 1.
		assertNull(eas.getModInfo(seq, 1));

		assertTrue(eas.removeMod(seq));
		assertNull(eas.getModInfo(seq, 2));
		assertFalse(eas.removeMod(seq));
	}

	@Test
	void recordsAClipWithItsEVSSeq() {
		// The EVS seq goes to vod_num of a type 1 row and comes back as the text 77.
		eas.setClip("Video/Clip.mp4", SUBJECT, 77);
		assertEquals("77", TestSetup.value("SELECT vod_num FROM mods WHERE subject_id = ? AND type = 1 AND file_name = ?",
				SUBJECT, "Video/Clip.mp4"));
	}

	@Test
	void answersForKnownAndUnknownBoxesAndVods() {
		// Unknown boxes and VODs give these markers, not null.
		assertEquals("NOT_HAVE", stb.getIpStb("DBI-NONE"));
		assertEquals("NOTEXIST", stb.getFilePath(9101));
		TestSetup.sql("INSERT INTO stb (serial, ip) VALUES ('DBI-1', '127.0.0.1')");
		TestSetup.sql("INSERT INTO vod_file (vod_id, path) VALUES (9101, 'media/a.mp4')");
		assertEquals("127.0.0.1", stb.getIpStb("DBI-1"));
		assertEquals("media/a.mp4", stb.getFilePath(9101));
		// Each eSTB's key code holds its serial.
		assertTrue(stb.getSTBList().stream().map(eSTB::getKeyCode).anyMatch("DBI-1"::equals));
	}

	@Test
	void recordsSyncsAndMarksTheNewestDone() {
		assertNull(stb.getSessionId("DBI-1", 9101));
		stb.insertSynVodSTB("DBI-1", 9101, "old", "10");
		stb.insertSynVodSTB("DBI-1", 9101, "new", "20");
		// Both syncs are kept; the newest by id wins.
		assertEquals("new", stb.getSessionId("DBI-1", 9101));
		stb.setSynStatus("DBI-1", "new");
		// Only the row of the given session is marked done.
		assertEquals("true", TestSetup.value("SELECT done::text FROM syn_vod_stb WHERE session_id = 'new'"));
		assertEquals("false", TestSetup.value("SELECT done::text FROM syn_vod_stb WHERE session_id = 'old'"));
	}
}
