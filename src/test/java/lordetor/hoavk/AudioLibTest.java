package lordetor.hoavk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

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
	}

	@Test
	void readsTheID3v1TagsOfAFileWithoutID3v2() {
		MetadataAudio audio = AudioLib.readMetadata(MUSIC + "Second Song.mp3");
		assertEquals("Second Song", audio.getTitle());
		assertEquals("Other Album", audio.getAlbum());
		assertEquals("00:03", audio.getDuaration());
	}

	@Test
	void findsTheFirstMP3OfAFolderAndNoneWhereThereIsNone() {
		List<MetadataAudio> found = new AudioLib().findMP3File(MUSIC);
		assertEquals(1, found.size());
		assertTrue(found.get(0).getTitle().endsWith(" Song"));
		assertEquals(0, new AudioLib().findMP3File("src/test/resources/storage/Video").size());
	}
}
