/*
 * Stand-in for a set-top box (a device these machines lack); not the project's code. It listens on port 1024 of
 * this machine and speaks the box's protocol as ReadSocketData parses it: "GET elc://<host>:<port>//<file>" with
 * "out_file: <path>" copies the file (of this machine) to the path; "GET_PARAMETER <session>" tells its percent.
 * It reads each request up to its blank line; each reply is a few CRLF lines, and then the box closes the connection.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class STBStandIn implements Runnable {
	private static final String GET = "GET elc://";
	private static final String GET_PARAMETER = "GET_PARAMETER ";

	private final ServerSocket server;
	private final Map<String, SlowCopy> sessions = new ConcurrentHashMap<String, SlowCopy>();

	public STBStandIn(int port) throws Exception {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	@Override
	public void run() {
		while (true) {
			try {
				Socket socket = server.accept();
				Thread thread = new Thread(() -> answer(socket));
				thread.setDaemon(true);
				thread.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void answer(Socket socket) {
		try (Socket s = socket) {
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
			String request = in.readLine();
			String outLine = in.readLine();
			for (String line = outLine; line != null && !line.isEmpty(); line = in.readLine()) {
				// a box reads the whole request, up to its blank line, before it answers
			}
			String reply = "FAILED";
			if (request != null && request.startsWith(GET_PARAMETER)) {
				String id = request.substring(GET_PARAMETER.length()).trim();
				SlowCopy copy = sessions.get(id);
				reply = (copy != null && copy.copying())
						? "OK\r\nSession: " + id + "\r\nPercent:" + String.format(Locale.ROOT, "%f", copy.percent())
						: "FAILED\r\nSession: " + id;
			} else if (request != null && request.startsWith(GET)) {
				File source = new File(request.substring(request.indexOf("//", GET.length()) + 2));
				String out = outLine == null ? "" : outLine.substring(outLine.indexOf(':') + 1).trim();
				if (source.isFile() && !out.isEmpty()) {
					String id = UUID.randomUUID().toString();
					sessions.put(id, new SlowCopy(source, new File(out)).start());
					reply = "OK " + request.substring(4) + "\r\nSession: " + id + "\r\nOut_file: " + out
							+ "\r\nFile_size: " + source.length();
				}
			}
			OutputStream os = s.getOutputStream();
			os.write((reply + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			os.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
