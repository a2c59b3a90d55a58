/*
 * Stand-in for the FTP gateway (elc_ftpgateway), a host of the wider system that these machines lack; not the
 * project's code. The FTP storage is a folder of this machine, and the "client" it downloads to is this machine.
 */
package standin;

import talnovan.core.FTPGatewayInterface;
import talnovan.core.FTPServerStruct;
import talnovan.core.FileStruct;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FTPGatewayStandIn implements FTPGatewayInterface {
	private final File storage;
	private final Map<UUID, SlowCopy> downloads = new ConcurrentHashMap<UUID, SlowCopy>();

	public FTPGatewayStandIn(File storage) {
		this.storage = storage;
	}

	/* null when the file is not on the storage. */
	@Override
	public UUID download(FTPServerStruct server, String client_ip, String dest_file, int timeout) {
		File source = new File(storage, server.getRemote_file());
		if (!source.isFile()) {
			return null;
		}
		UUID id = UUID.randomUUID();
		downloads.put(id, new SlowCopy(source, new File(dest_file)).start());
		return id;
	}

	private SlowCopy find(UUID id) {
		return id == null ? null : downloads.get(id);
	}

	@Override
	public int getStatus(UUID id) {
		SlowCopy copy = find(id);
		return copy == null ? FTPServerStruct.STATUS_NOT_EXIST : copy.status;
	}

	@Override
	public long transfered(UUID id) {
		SlowCopy copy = find(id);
		return copy == null ? 0 : copy.transfered;
	}

	@Override
	public long fileSize(UUID id) {
		SlowCopy copy = find(id);
		return copy == null ? 0 : copy.total;
	}

	@Override
	public boolean deleteFile(String client_ip, String file) {
		return new File(file).delete();
	}

	/* The folder remote_file of the storage, or the storage itself when it is null. */
	@Override
	public FileStruct[] getFileList(FTPServerStruct server) {
		String folder = server.getRemote_file();
		File[] files = (folder == null ? storage : new File(storage, folder)).listFiles();
		if (files == null) {
			return new FileStruct[0];
		}
		FileStruct[] list = new FileStruct[files.length];
		for (int i = 0; i < files.length; i++) {
			list[i] = new FileStruct(files[i].getName(), files[i].length(), files[i].isDirectory());
		}
		return list;
	}
}
