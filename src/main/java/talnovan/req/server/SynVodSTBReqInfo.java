/*
 * Sends plain-text commands over a socket to a set-top box to make it copy video files from
 * storage and to poll how far each copy has got. The current box is named by serial_num and
 * ip_stb, fields inherited from SynInfo. synVodToSTB and synVodToAllSTB both go through sendVod.
 * sendVod resolves the file path through DBIGateway, sends a GET request, and records the returned
 * session id and file size. getPercentBySession later sends GET_PARAMETER for such a session,
 * parses the reply, and marks the sync status in the database once the box reports -1.000000 or
 * 100.
 */
package talnovan.req.server;

import talnovan.domain.pms.eSTB;
import talnovan.render.DBIGateway;
import talnovan.req.connect.SynInfo;
import talnovan.req.connect.URLConstant;
import talnovan.req.connect.eData;
import talnovan.req.utils.ReadSocketData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class SynVodSTBReqInfo extends SynInfo {
	private static Logger log = Logger.getLogger(SynVodSTBReqInfo.class);

	public SynVodSTBReqInfo(String serial_num) {
		super(serial_num);
	}

	public SynVodSTBReqInfo() {
		super();
	}

	/**
	 * Looks up the session the database holds for this box and video id, then returns its progress
	 * through getPercentBySession; a vodId that does not parse as an int throws
	 * NumberFormatException to the caller.
	 */
	public String getPercentByVod(String vodId) {
		openSocket();
		String sessionId = DBIGateway.getAMDVideoSTB().getSessionId(serial_num,
				Integer.parseInt(vodId));
		String percent = getPercentBySession(sessionId);
		closeSocket();
		return percent;
	}

	/**
	 * Results keep the input order, one per session id, and a null entry yields "0" without
	 * contacting the box.
	 */
	public String[] getPercent(String[] str_session_id) {
		String[] arr_session_id = new String[str_session_id.length];
		for (int i = 0; i < str_session_id.length; i++) {
			String sessionId = str_session_id[i];
			arr_session_id[i] = getPercentBySession(sessionId);

		}

		return arr_session_id;
	}

	/**
	 * Returns the integer part of the reported progress as text, or "0" for a null session;
	 * failures are only printed, so the result is whatever percent held when the exception hit.
	 */
	public String getPercentBySession(String sessionId) {
		if (sessionId == null) {
			log.info("sessionId is null");
			return "0";
		}
		String percent = "0";
		log.info("getPercentBySession with params[stb_id=" + this.serial_num
				+ ",session_id=" + sessionId + "]");
		// Like the GET request in sendVod, the command ends with an empty line.
		String messagePercent = "GET_PARAMETER " + sessionId + "\r\n\r\n";
		try {
			if (sessionId != null) {
				openSocket();
				data_out = new DataOutputStream(clientSocket.getOutputStream());
				data_out.writeBytes(messagePercent);
				data_out.flush();
				// Recieve data from socket
				data_in = new DataInputStream(clientSocket.getInputStream());
				String messPerRecive = new String(read_bytes(data_in, 1024));
				percent = ReadSocketData.readPecent(messPerRecive);
				log.info("messPerRecive=" + percent);

				// The match is on the exact, untrimmed text, so only "-1.000000" and "100" mark
				// the session as synced in the database.
				if (percent.equals("-1.000000") || percent.equals("100")) {
					DBIGateway.getAMDVideoSTB().setSynStatus(serial_num,
							sessionId);
				}
				// Keeps the part before the first dot, e.g. " 45.500000" trims to "45.500000" and
				// becomes "45", while "-1.000000" becomes "-1".
				percent = percent.trim().split("\\.")[0];
				closeSocket();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.info("getPercentBySession with params[stb_id=" + this.serial_num
				+ ",session_id=" + sessionId + "] --> returnValue=" + percent);
		return percent;
	}

	// Sync Video to 1 HSTB.
	public String[] synVodToSTB(String str_contentid) {
		// Expects a parenthesized, comma-separated list such as "(221,222)": the first and last
		// characters are cut, giving "221,222", and each token is sent on its own, giving a
		// two-element array of session ids in token order; input without "(" returns null.
		String array_contentid = str_contentid;
		String[] arr_session_id = null;
		if (array_contentid.indexOf("(") >= 0) {
			array_contentid = array_contentid.substring(1, array_contentid
					.length() - 1); // remove ")" te end and "(" at the start.

			try {
				StringTokenizer tokenizer = new StringTokenizer(
						array_contentid, ",");
				arr_session_id = new String[tokenizer.countTokens()];
				int step = 0;
				while (tokenizer.hasMoreTokens()) {// Move to each contentid to
													// sync.
					String contentid = tokenizer.nextToken();
					// A failed send leaves null at that position rather than shortening the array.
					arr_session_id[step++] = sendVod(contentid);
				}

				return arr_session_id;
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		return arr_session_id;
	}

	// Sync Video to all HSTB.
	public String[] synVodToAllSTB(String contentid) {
		// Returns null when vSTB is null, otherwise one session id per box in iteration order.
		String[] arr_session_id = null;
		if (vSTB != null) {
			arr_session_id = new String[vSTB.size()];
			int step = 0;
			for (Iterator<eSTB> iter = vSTB.iterator(); iter.hasNext();) {
				eSTB stb = iter.next();
				// The shared serial_num and ip_stb fields are overwritten before each send, since
				// sendVod records the session under serial_num; after the loop they hold the last
				// box.
				serial_num = stb.getKeyCode();
				ip_stb = stb.getIP();
				arr_session_id[step++] = sendVod(contentid);

			}
			return arr_session_id;
		}
		return arr_session_id;
	}

	/**
	 * This method send a command to hstb to synchronize a video to hstb.
	 * 
	 * @param contentid
	 */
	private String sendVod(String contentid) {
		// Stays null when the file is unknown, when the reply lacks "OK", or when any step throws.
		String sessionId = null;
		try {
			// The static URLConstant.evsPath is refreshed from the database on every call, so
			// every reader of it sees the latest value.
			URLConstant.evsPath = DBIGateway.getAMDVideoSTB().getEvs_storage(
					"off");
			log.info("URLConstant.evsPath =" + URLConstant.evsPath);
			String file_path = DBIGateway.getAMDVideoSTB().getFilePath(
					Integer.parseInt(contentid));
			String vod_file = URLConstant.evsPath + file_path;
			// Content ids whose lookup gives null or "NOTEXIST" are only logged.
			if (file_path != null && !file_path.equals("NOTEXIST")) {
				String file_source = contentid;
				if (vod_file != null) {
					// Strips the prefix evsPath plus evsDir and one more character, e.g. with a
					// 20-character prefix the name starts at index 21; file_source then names the
					// output file under DIR_OUT_STB and evsDir.
					file_source = vod_file.substring((URLConstant.evsPath
							+ URLConstant.evsDir).length() + 1, vod_file
							.length());
					log.info("file_source=" + file_source);
				}

				String mesageSend = "GET elc://" + URLConstant.SERVER_STORAGE
						+ ":" + URLConstant.SERVER_PORT + "//" + vod_file
						+ "\r\n" + "out_file: " + URLConstant.DIR_OUT_STB
						+ URLConstant.evsDir + "/" + file_source + "\r\n\r\n";
				log.info("mesageSend=" + mesageSend);
				openSocket();
				data_out = new DataOutputStream(clientSocket.getOutputStream());
				data_out.writeBytes(mesageSend);
				data_out.flush();
				data_in = new DataInputStream(clientSocket.getInputStream());
				String messageRecive = new String(read_bytes(data_in, 1024));
				log.info("mesageRecive=" + messageRecive);
				// Only a reply containing "OK" is parsed and stored with the box serial, content
				// id, session id and file size.
				if (messageRecive.indexOf("OK") >= 0) {
					eData vod_data = ReadSocketData.readOK(messageRecive);
					sessionId = vod_data.getSessionId();
					DBIGateway.getAMDVideoSTB().insertSynVodSTB(serial_num,
							Integer.parseInt(contentid),
							vod_data.getSessionId(), vod_data.getFileSize());

				}
				log.info("contentid=[" + contentid + "]|| vod_file=" + vod_file
						+ "|| ip_stb=" + ip_stb);
				closeSocket();
			} else {
				log
						.info("Send command to stb not success. B/c contentid["
								+ contentid + "] is not exist in db.");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sessionId;

	}

	/**
	 * Manual run: syncs content 221 to one box and prints the progress of the first session.
	 */
	public static void main(String[] args) {
		SynVodSTBReqInfo vod_stb = new SynVodSTBReqInfo("FA3610D0036840");
		String[] session_id = vod_stb.synVodToSTB("(221)");
		String percent = vod_stb.getPercentBySession(session_id[0]);
		System.out.println(percent);
	}
}
