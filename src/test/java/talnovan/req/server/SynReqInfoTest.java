/*
 * The setup gives the boxes stb rows, points evs_storage status off at data/evs/ and vod 9401 at
 * media/syn/Movie.mp4, and copies the test movie to data/evs/media/syn, where those two paths
 * join. Each test then sends through SynVodSTBReqInfo or SynIMGStbReqInfo and looks for the
 * received file under data/stb, polling with TestSetup.waitFor because delivery goes on after the
 * call returns.
 */
package talnovan.req.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import talnovan.render.DBIGateway;
import talnovan.render.TestSetup;
import talnovan.req.connect.URLConstant;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Objects;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/* VODs and images sent to the set-top box on this machine, and their progress, with the rows a sync needs. */
class SynReqInfoTest {
	private static final File MOVIE = new File(TestSetup.STORAGE, "Video/Movie.mp4");

	@BeforeAll
	static void start() throws Exception {
		TestSetup.startHosts();
		// %SYN-% also matches 0SYN-DOWN.
		TestSetup.sql("DELETE FROM stb WHERE serial LIKE '%SYN-%'");
		TestSetup.sql("DELETE FROM syn_vod_stb WHERE serial LIKE 'SYN-%'");
		TestSetup.sql("DELETE FROM vod_file WHERE vod_id = 9401");
		TestSetup.sql("INSERT INTO stb (serial, ip) VALUES ('SYN-1', '127.0.0.1'), ('SYN-2', 'localhost')");
		TestSetup.sql("INSERT INTO stb (serial, ip) VALUES ('0SYN-DOWN', '127.0.0.2')");	/* first in the list, no box there */
		// ON CONFLICT resets the path of an off row left by another run instead of failing.
		TestSetup.sql("INSERT INTO evs_storage (status, path) VALUES ('off', 'data/evs/') ON CONFLICT (status) DO UPDATE SET path = 'data/evs/'");
		TestSetup.sql("INSERT INTO vod_file (vod_id, path) VALUES (9401, 'media/syn/Movie.mp4')");
		new File("data/evs/media/syn").mkdirs();
		Files.copy(MOVIE.toPath(), new File("data/evs/media/syn/Movie.mp4").toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * A missing row reads as null and so counts as not done.
	 */
	private static boolean done(String serial, String session) {
		return "true".equals(TestSetup.value("SELECT done::text FROM syn_vod_stb WHERE serial = ? AND session_id = ?", serial, session));
	}

	@Test
	void sendsAVodToABoxAndFollowsItUntilTheBoxIsDone() throws Exception {
		SynVodSTBReqInfo box = new SynVodSTBReqInfo("SYN-1");
		// The ids go as a bracketed list, and the first session returned is the one for 9401.
		String session = box.synVodToSTB("(9401)")[0];
		assertEquals(session, DBIGateway.getAMDVideoSTB().getSessionId("SYN-1", 9401));
		assertEquals(String.valueOf(MOVIE.length()), TestSetup.value("SELECT file_size FROM syn_vod_stb WHERE session_id = ?", session));
		assertTrue(Integer.parseInt(box.getPercentByVod("9401")) < 100);

		String[] percent = new String[1];
		// Each poll keeps its percent, so the value checked is the one read when the row turned
		// done.
		TestSetup.waitFor("the box to finish", () -> {
			percent[0] = box.getPercent(new String[] { session })[0];
			return done("SYN-1", session);
		});
		assertEquals("100", percent[0]);
		assertEquals(MOVIE.length(), new File("data/stb/media/syn/Movie.mp4").length());
	}

	@Test
	void sendsNothingForAnUnknownBoxOrVodOrToABoxThatIsDown() {
		// An unknown box or VOD gives one null session, not an empty array.
		assertArrayEquals(new String[] { null }, new SynVodSTBReqInfo("SYN-NONE").synVodToSTB("(9401)"));
		assertArrayEquals(new String[] { null }, new SynVodSTBReqInfo("SYN-1").synVodToSTB("(9499)"));
		// A session the box does not know reads 100, like a FAILED reply, while a box that does
		// not answer reads 0.
		assertEquals("100", new SynVodSTBReqInfo("SYN-1").getPercentBySession("no-such-session"));
		assertEquals("0", new SynVodSTBReqInfo("0SYN-DOWN").getPercentBySession("no-such-session"));
	}

	@Test
	void sendsAVodToAllBoxes() {
		// Other stb rows, such as 0SYN-DOWN, may give null, so only two sessions are required.
		String[] sessions = new SynVodSTBReqInfo().synVodToAllSTB("9401");
		assertTrue(Arrays.stream(sessions).filter(Objects::nonNull).count() >= 2);
		assertNotNull(DBIGateway.getAMDVideoSTB().getSessionId("SYN-2", 9401));
	}

	@Test
	void sendsAnImageToTheBoxesAfterOneThatIsDown() throws Exception {
		new File("data/images").mkdirs();
		Files.write(new File("data/images/syn-logo.png").toPath(), new byte[] { 1, 2, 3 });
		URLConstant.TOMCAT_ADMIN = "";	/* SynIMGStbReqInfo must read its own settings */
		assertNotNull(new SynIMGStbReqInfo().exeSynStorage("syn-logo.png"));
		TestSetup.waitFor("the image on the box", () -> new File("data/stb/syn-logo.png").length() == 3);
	}
}
