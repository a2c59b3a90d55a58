/*
 * Immutable, serializable entry of a file listing, the element type of
 * FTPGatewayInterface.getFileList.
 */
package talnovan.core;

import java.io.Serializable;

public class FileStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name = null;
	private long size = 0;
	/**
	 * Seen from outside only through getTypeString, which maps true to "DIRECTORY" and false to
	 * "FILE".
	 */
	private boolean directory = false;

	public FileStruct(String name, long size, boolean directory) {
		this.name = name;
		this.size = size;
		this.directory = directory;
	}

	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}

	public String getTypeString() {
		return directory ? "DIRECTORY" : "FILE";
	}

	@Override
	public String toString() {
		return "FileStruct [name=" + name + ", size=" + size + ", type=" + getTypeString() + "]";
	}
}
