/*
 * Checks that AudioLib reads an MP3 file's tags, duration, year and size into a MetadataAudio, and
 * that findMP3File returns one entry per MP3 of a folder. The fixtures in the Music folder are
 * only read; the year test edits a temporary copy instead.
 */
package lordetor.hoavk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Set;

import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.id3.ID3v24Tag;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AudioLibTest {
	private static final String MUSIC = "src/test/resources/storage/Music/";

	@Test
	void readsTheID3v2Tags() {
		MetadataAudio audio = AudioLib.readMetadata(MUSIC + "First Song.mp3");
		assertEquals("First Song", audio.getTitle());
		assertEquals("The Singer", audio.getSinger());
		assertEquals("The Album", audio.getAlbum());
		assertEquals("The Composer", audio.getComposer());
		assertEquals("00:03", audio.getDuaration());
		// The size is matched with its trailing comma, so a size that only begins with the same
		// digits fails.
		assertTrue(audio.toString().contains("fileSize=" + new File(MUSIC + "First Song.mp3").length() + ","));
	}

	@Test
	void readsAYearGivenAsAFullDateOrNotGiven(@TempDir File folder) throws Exception {
		// Both passes overwrite the same copy, which needs REPLACE_EXISTING.
		for (String year : new String[] { "2009-05-01", null }) {
			File copy = new File(folder, "Song.mp3");
			Files.copy(new File(MUSIC + "First Song.mp3").toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
			MP3File file = new MP3File(copy);
			ID3v24Tag tag = file.getID3v2TagAsv24();
			// Deleting first keeps the fixture's own year out of the null pass.
			tag.deleteField(FieldKey.YEAR);
			if (year != null) {
				tag.setField(FieldKey.YEAR, year);
			}
			file.setID3v2Tag(tag);
			file.save();
			MetadataAudio audio = AudioLib.readMetadata(copy.getPath());
			assertEquals("00:03", audio.getDuaration());
			// A full date gives year 2009, and no year gives 0.
			assertTrue(audio.toString().contains("year=" + (year == null ? 0 : 2009) + ","));
		}
	}

	@Test
	void readsTheID3v1TagsOfAFileWithoutID3v2() {
		MetadataAudio audio = AudioLib.readMetadata(MUSIC + "Second Song.mp3");
		assertEquals("Second Song", audio.getTitle());
		assertEquals("Other Album", audio.getAlbum());
		assertEquals("00:03", audio.getDuaration());
	}

	@Test
	void findsEveryMP3OfAFolderAndNoneWhereThereIsNone(@TempDir File folder) throws Exception {
		// The order of the two found songs is not fixed, hence the comparison as a set.
		List<MetadataAudio> found = new AudioLib().findMP3File(MUSIC);
		assertEquals(2, found.size());
		assertEquals(Set.of("First Song", "Second Song"), Set.of(found.get(0).getTitle(), found.get(1).getTitle()));
		assertEquals(0, new AudioLib().findMP3File("src/test/resources/storage/Video").size());
		// The empty CD1 subfolder beside 01.mp3 must not add to the count.
		new File(folder, "CD1").mkdir();
		Files.copy(new File(MUSIC + "First Song.mp3").toPath(), new File(folder, "01.mp3").toPath());
		assertEquals(1, new AudioLib().findMP3File(folder.getPath()).size());
	}
}
