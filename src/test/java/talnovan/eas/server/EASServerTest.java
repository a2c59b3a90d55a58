/*
 * Each test calls the EAS service found by RMI lookup through EASFactory, then checks its return
 * codes against the rows read through IEAS or SQL and the files under data/mp3. The hosts and the
 * server start once through TestSetup, and rows of the three subjects left by earlier runs are
 * deleted first, so no title counts as already held.
 */
package talnovan.eas.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import talnovan.domain.mod.Mod;
import talnovan.eas.IRemote.EAS;
import talnovan.eas.config.EASContant;
import talnovan.eas.factory.EASFactory;
import talnovan.inter.IEAS;
import talnovan.render.DBIGateway;
import talnovan.render.TestSetup;
import talnovan.req.connect.URLConstant;
import talnovan.req.server.EASReqInfo;

import java.io.File;
import java.rmi.Naming;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/* Songs added and removed, and their download reported, by the running EAS server, looked up as EASReqInfo does. */
class EASServerTest {
	private static final int SUBJECT = 9201;
	private static EAS eas;
	private final IEAS db = DBIGateway.getAMDMod().getEAS();

	@BeforeAll
	static void start() throws Exception {
		TestSetup.startHosts();
		TestSetup.sql("DELETE FROM mods WHERE subject_id IN (?, ?, ?)", SUBJECT, SUBJECT + 1, SUBJECT + 2);
		eas = ((EASFactory) Naming.lookup(URLConstant.EAS)).getCtnService();
	}

	private static Mod song(String title, String file) {
		Mod mod = new Mod();
		mod.setTitle(title);
		mod.setFileName(file);
		return mod;
	}

	@Test
	void addsTwoSongsAndRemovesOne() throws Exception {
		int first = eas.addMod(SUBJECT, song("First Song", "Music/First Song.mp3"));
		int second = eas.addMod(SUBJECT, song("Second Song", "Music/Second Song.mp3"));
		File firstFile = new File("data/mp3/" + first + ".mp3");
		assertTrue(firstFile.isFile());
		assertTrue(new File("data/mp3/" + second + ".mp3").isFile());
		assertEquals(second + ".mp3", db.getModInfo(second, 2).getUrl());
		// The same title under the same subject is refused even with the same file.
		assertEquals(-2, eas.addMod(SUBJECT, song("First Song", "Music/First Song.mp3")));

		// Removal deletes both the row and the data/mp3 file; removing the same seq again gives
		// false.
		assertTrue(eas.removeMod(first, true));
		assertNull(db.getModInfo(first, 2));
		assertFalse(firstFile.exists());
		assertFalse(eas.removeMod(first, true));
	}

	@Test
	void aSongMissingOnTheStorageOrNotWrittenLeavesNoRow() throws Exception {
		assertEquals(-1, eas.addMod(SUBJECT + 1, song("Lost Song", "Music/Lost Song.mp3")));
		// Success with the same title shows that the failed add left no row behind to make it a
		// duplicate.
		assertTrue(eas.addMod(SUBJECT + 1, song("Lost Song", "Music/First Song.mp3")) > 0);

		String mp3Dir = EASContant.mp3Dir;
		new File("data/not-a-folder").createNewFile();
		EASContant.mp3Dir = "data/not-a-folder/";	/* the download ends with status 3 */
		// mp3Dir is a shared static, so finally restores it for the other tests.
		try {
			assertEquals(-1, eas.addMod(SUBJECT + 1, song("Unwritten Song", "Music/First Song.mp3")));
		} finally {
			EASContant.mp3Dir = mp3Dir;
		}
		assertNull(TestSetup.value("SELECT seq FROM mods WHERE subject_id = ? AND title = 'Unwritten Song'", SUBJECT + 1));
	}

	@Test
	void tellsTheProgressOfTheCurrentDownload() throws Exception {
		long size = new File(TestSetup.STORAGE, "Music/Second Song.mp3").length();
		// The add runs on another thread so the progress can be read while its download is under
		// way.
		CompletableFuture<Integer> adding = CompletableFuture.supplyAsync(() -> {
			try {
				return eas.addMod(SUBJECT + 2, song("Second Song", "Music/Second Song.mp3"));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// waitFor polls 200 times, 50 ms apart, so about ten seconds pass before it fails.
		TestSetup.waitFor("a download", () -> new EASReqInfo().getProcessingMod("Second Song.mp3") == size);
		assertEquals(size, eas.getFileSize("Second Song.mp3"));
		assertTrue(adding.get() > 0);
		assertEquals(0, eas.getTransferStatus("Second Song.mp3"));
	}
}
