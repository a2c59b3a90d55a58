/*
 * Stand-in helper, not the project's code: copies a file on this machine in a thread, in STEPS steps with a pause
 * after each, so that the transfers of the stand-in hosts can be watched and stopped.
 */
package standin;

import talnovan.core.FTPServerStruct;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class SlowCopy implements Runnable {
	static final int STEPS = 50;
	static final int PAUSE_MS = 40;

	final File source;
	final File target;
	final long total;
	volatile long transfered = 0;
	volatile int status = FTPServerStruct.STATUS_TRANSFERING;
	private final Thread thread = new Thread(this);

	SlowCopy(File source, File target) {
		this.source = source;
		this.target = target;
		this.total = source.length();
	}

	SlowCopy start() {
		thread.setDaemon(true);
		thread.start();
		return this;
	}

	@Override
	public void run() {
		long step = Math.max(1, (total + STEPS - 1) / STEPS);
		byte[] buffer = new byte[64 * 1024];
		File parent = target.getAbsoluteFile().getParentFile();
		parent.mkdirs();
		try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
			while (transfered < total) {
				long end = Math.min(total, transfered + step);
				while (transfered < end) {
					int n = in.read(buffer, 0, (int) Math.min(buffer.length, end - transfered));
					if (n < 0) {
						throw new java.io.EOFException(source.getPath());
					}
					out.write(buffer, 0, n);
					transfered += n;
				}
				Thread.sleep(PAUSE_MS);
			}
			status = FTPServerStruct.STATUS_COMPLETED;
		} catch (Exception e) {
			status = FTPServerStruct.STATUS_NOT_COMPLETED;
			target.delete();
		}
	}

	boolean copying() {
		return status == FTPServerStruct.STATUS_TRANSFERING;
	}

	float percent() {
		return total > 0 ? transfered * 100f / total : 100f;
	}

	void stop() {
		thread.interrupt();
	}
}
