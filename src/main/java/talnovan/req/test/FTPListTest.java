/*
 * Lists the files on the configured FTP storage through the FTP gateway and prints each name with
 * its type.
 */
package talnovan.req.test;

import talnovan.core.FTPGatewayInterface;
import talnovan.core.FTPServerStruct;
import talnovan.core.FileStruct;
import talnovan.eas.config.FTPGatwayConnection;
import talnovan.req.connect.URLConstant;

import java.rmi.RemoteException;

public class FTPListTest {
	public static void listFile() {
		FTPGatwayConnection connection = new FTPGatwayConnection();
		FTPGatewayInterface ftpgateway = connection.getFTPCore();
		// Host, port, user and password come from URLConstant with a null path, and
		// remove_after_download is set false before listing.
		FTPServerStruct server = new FTPServerStruct(URLConstant.FTP_STORAGE,
				URLConstant.FTP_PORT, URLConstant.FTP_USER,
				URLConstant.FTP_PASS, null);
		server.remove_after_download = false;
		FileStruct[] files;
		try {
			files = ftpgateway.getFileList(server);
			for (FileStruct afile : files) {
				// Name and "Type=" are printed with no separator between them.
				System.out.println(afile.getName() + "Type="
						+ afile.getTypeString());
			}

		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	public static void main(String[] args) {
		listFile();
	}
}
