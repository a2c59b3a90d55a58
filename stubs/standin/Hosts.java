/*
 * Starts the stand-ins for the hosts that these machines lack (not the project's code), all on this machine:
 * the FTP gateway (rmi://localhost:2099/elc_ftpgateway), the EVS server (rmi://localhost:2100/elc_evsserver),
 * the media file parser (rmi://localhost:2101/elc_mediafileparser) and a set-top box (port 1024).
 *
 *   java standin.Hosts <storage folder> [<EVS media folder, default data/evs/media>]
 */
package standin;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

public class Hosts {
	private static final RMIServerSocketFactory LOOPBACK = port -> new ServerSocket(port, 50,
			InetAddress.getLoopbackAddress());
	/* held, so that nothing exported is collected */
	private static final List<Object> started = new ArrayList<Object>();

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: standin.Hosts <storage folder> [<EVS media folder>]");
			System.exit(2);
		}
		start(new File(args[0]), new File(args.length > 1 ? args[1] : "data/evs/media"));
		System.out.println("stand-ins ready: storage " + args[0]);
	}

	public static synchronized void start(File storage, File media) throws Exception {
		System.setProperty("java.rmi.server.hostname", "localhost");
		bind(2099, "elc_ftpgateway", new FTPGatewayStandIn(storage));
		bind(2100, "elc_evsserver", new EVSServerStandIn(storage, media));
		bind(2101, "elc_mediafileparser", new MediaFileParserStandIn(storage));
		STBStandIn stb = new STBStandIn(1024);
		started.add(stb);
		new Thread(stb).start();
	}

	private static void bind(int port, String name, Remote service) throws Exception {
		Registry registry = LocateRegistry.createRegistry(port, null, LOOPBACK);
		registry.rebind(name, UnicastRemoteObject.exportObject(service, 0, null, LOOPBACK));
		started.add(registry);
		started.add(service);
	}
}
