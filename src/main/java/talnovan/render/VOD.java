package talnovan.render;

import talnovan.domain.pms.eSTB;
import talnovan.inter.AMDVod;

import java.util.Vector;

/* The VOD files, the set-top boxes and the syncs of VODs to them in the database. */
public class VOD {

	/* Only the manual driver TestVod calls it. */
	public AMDVod getAMDSvcVod() {
		return null;
	}

	public String getIpStb(String serial) {
		return DBIGateway.first("SELECT ip FROM stb WHERE serial = ?", rs -> rs.getString(1), "NOT_HAVE", serial);
	}

	public Vector<eSTB> getSTBList() {
		return new Vector<eSTB>(DBIGateway.query("SELECT serial, ip FROM stb ORDER BY serial",
				rs -> new eSTB(rs.getString(1), rs.getString(2))));
	}

	public String getFilePath(int vodId) {
		return DBIGateway.first("SELECT path FROM vod_file WHERE vod_id = ?", rs -> rs.getString(1), "NOTEXIST", vodId);
	}

	/* The folder of the EVS storage with that status; "" when there is none. */
	public String getEvs_storage(String status) {
		return DBIGateway.first("SELECT path FROM evs_storage WHERE status = ?", rs -> rs.getString(1), "", status);
	}

	public void insertSynVodSTB(String serial, int vodId, String sessionId, String fileSize) {
		DBIGateway.update("INSERT INTO syn_vod_stb (serial, vod_id, session_id, file_size) VALUES (?, ?, ?, ?)",
				serial, vodId, sessionId, Long.parseLong(fileSize));
	}

	/* The session of the newest sync of that VOD to that box; null when there is none. */
	public String getSessionId(String serial, int vodId) {
		return DBIGateway.first("SELECT session_id FROM syn_vod_stb WHERE serial = ? AND vod_id = ?"
				+ " ORDER BY id DESC LIMIT 1", rs -> rs.getString(1), null, serial, vodId);
	}

	public void setSynStatus(String serial, String sessionId) {
		DBIGateway.update("UPDATE syn_vod_stb SET done = true WHERE serial = ? AND session_id = ?", serial, sessionId);
	}
}
