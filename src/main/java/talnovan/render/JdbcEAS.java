/*
 * Maps the IEAS calls onto the mods table through DBIGateway, whose helpers log database errors
 * and turn them into empty results, -1 or null rather than exceptions.
 */
package talnovan.render;

import talnovan.domain.mod.Mod;
import talnovan.inter.IEAS;

/* The mods (songs and clips) in the database. */
public class JdbcEAS implements IEAS {
	/* The type of a clip; a song is 2, as EASDao passes it. */
	public static final int TYPE_CLIP = 1;

	@Override
	public int addMod(int subjectId, Mod mod, int type) {
		// A title already in the subject returns -2 before any insert; if this lookup fails, query
		// gives no rows and the insert is still tried.
		if (!DBIGateway.query("SELECT seq FROM mods WHERE subject_id = ? AND title = ?",
				rs -> rs.getInt(1), subjectId, mod.getTitle()).isEmpty()) {
			return -2;
		}
		// RETURNING seq yields the new key in one statement; a failed insert falls back to -1.
		return DBIGateway.first("INSERT INTO mods (subject_id, type, title, singer, album, composer, lyric,"
				+ " duration, file_name, url, length, vod_num) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) RETURNING seq",
				rs -> rs.getInt(1), -1, subjectId, type, mod.getTitle(), mod.getSinger(), mod.getAlbum(), mod.getComposer(),
				mod.getLyric(), mod.getDuration(), mod.getFileName(), mod.getUrl(), mod.getLength(), mod.getVodNum());
	}

	@Override
	public void setUrl(int seq, String url) {
		DBIGateway.update("UPDATE mods SET url = ? WHERE seq = ?", url, seq);
	}

	@Override
	public Mod getModInfo(int seq, int type) {
		// A seq of the other type yields null.
		return DBIGateway.first("SELECT title, singer, album, composer, lyric, duration, file_name, url, length,"
				+ " vod_num FROM mods WHERE seq = ? AND type = ?", rs -> {
					Mod mod = new Mod();
					mod.setTitle(rs.getString(1));
					mod.setSinger(rs.getString(2));
					mod.setAlbum(rs.getString(3));
					mod.setComposer(rs.getString(4));
					mod.setLyric(rs.getString(5));
					mod.setDuration(rs.getString(6));
					mod.setFileName(rs.getString(7));
					mod.setUrl(rs.getString(8));
					mod.setLength(rs.getInt(9));
					mod.setVodNum(rs.getInt(10));
					return mod;
				}, null, seq, type);
	}

	@Override
	public boolean removeMod(int seq) {
		// update gives -1 on failure and 0 when no row matched; both become false.
		return DBIGateway.update("DELETE FROM mods WHERE seq = ?", seq) > 0;
	}

	@Override
	public void setClip(String fileName, int subjectId, int vodSeq) {
		// The file name serves as title too.
		DBIGateway.update("INSERT INTO mods (subject_id, type, title, file_name, vod_num) VALUES (?, ?, ?, ?, ?)",
				subjectId, TYPE_CLIP, fileName, fileName, vodSeq);
	}
}
