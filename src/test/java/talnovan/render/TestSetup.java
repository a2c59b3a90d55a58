package talnovan.render;

import talnovan.eas.server.eEASServer;
import talnovan.req.connect.ReqInfo;

import java.io.File;

import standin.Hosts;

/* Starts the stand-in hosts and the EAS server once for all tests, and reaches the configured database. */
public class TestSetup {
	public static final String STORAGE = "src/test/resources/storage";
	private static boolean started = false;

	/**
	 * Runs once per JVM. A second Hosts.start would fail, because its registry ports and port 1024
	 * are already bound.
	 */
	public static synchronized void startHosts() throws Exception {
		if (!started) {
			Hosts.start(new File(STORAGE), new File("data/evs/media"));
			eEASServer.main(new String[0]);
			new ReqInfo();
			started = true;
		}
	}

	public static int sql(String sql, Object... params) {
		return DBIGateway.update(sql, params);
	}

	/* The first column of the first row, as text; null when there is none. */
	public static String value(String sql, Object... params) {
		return DBIGateway.first(sql, rs -> rs.getString(1), null, params);
	}

	public static void waitFor(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
		// Up to 200 checks 50 ms apart, about 10 seconds, then one last check before failing.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out waiting for " + what);
		}
	}
}
