/*
 * Hand-run driver for a remote FTP gateway and for adding a Mod through the DBI gateway. main
 * looks the gateway up over RMI and runs only the download example. The delete, list and
 * testAddMod helpers are present but are not called from main.
 */
package talnovan.eas.test;

import talnovan.core.FTPGatewayInterface;
import talnovan.core.FTPServerStruct;
import talnovan.core.FileStruct;
import talnovan.domain.mod.Mod;
import talnovan.inter.IEAS;
import talnovan.render.DBIGateway;
import talnovan.render.MOD;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.UUID;

public class Test {

	private static void Ex_deletefile(FTPGatewayInterface ftpgateway)
			throws RemoteException {
		// Asks the gateway to delete a file by path on the given host.
		ftpgateway.deleteFile("172.16.9.36", "E:/53.mp3");
	}

	private static void Ex_listfiles(FTPGatewayInterface ftpgateway)
			throws RemoteException {
		FTPServerStruct server = new FTPServerStruct("192.168.0.149", 21,
				"acme", "FTP_PASSWORD",
				"/Share-full/music/99 Red Balloons (Nena).mp3");
		// Lists files through the gateway for the server described by the struct, then prints each
		// entry's name, size and type.
		FileStruct[] filelist = ftpgateway.getFileList(server);
		for (int i = 0; i < filelist.length; i++) {
			System.out.println("name: '" + filelist[i].getName() + "' size: "
					+ filelist[i].getSize() + " type: "
					+ filelist[i].getTypeString());
		}
	}

	private static void Ex_downloadfile(FTPGatewayInterface ftpgateway)
			throws RemoteException, InterruptedException {
		FTPServerStruct server = new FTPServerStruct("192.168.0.140", 1622,
				"ftpmp3", "FTP_PASSWORD", "Fame (Irene Cara).mp3");
		// Starts a download and returns a UUID, which the loop below uses to poll status and
		// progress.
		UUID id = ftpgateway.download(server, "172.16.9.36",
				"D:\\workspace\\EAS\\mp3\\0123456.mp3", 5000);
		System.out.println("UID=" + id);
		Thread.sleep(1000);
		// Polls with no pause for as long as the status is transferring, printing
		// transferred/total bytes on each pass.
		while (ftpgateway.getStatus(id) == FTPServerStruct.STATUS_TRANSFERING) {
			System.out.println("downloaded: " + ftpgateway.transfered(id) + "/"
					+ ftpgateway.fileSize(id));
		}
		// Re-reads the status after the loop. Any status other than completed or not completed
		// prints nothing.
		if (ftpgateway.getStatus(id) == FTPServerStruct.STATUS_COMPLETED)
			System.out.println("download completed");
		else if (ftpgateway.getStatus(id) == FTPServerStruct.STATUS_NOT_COMPLETED)
			System.out.println("download didn't complete");

	}

	public static void testAddMod() {
		MOD modDBI = DBIGateway.getAMDMod();
		IEAS modIn = modDBI.getEAS();
		Mod mod = new Mod();
		mod.setTitle("Co ban hoc");
		mod.setDuration("400");
		mod.setLyric("Co ban hoc");
		mod.setUrl("hehe");
		mod.setAlbum("Gian em");
		mod.setSinger("Quoc dai");
		mod.setFileName("Fame (Irene Cara).mp3");
		// Sends the filled Mod with the numeric arguments 6 and 2 and prints the sequence number
		// addMod returns.
		int seq = modIn.addMod(6, mod, 2);
		System.out.println("seq=" + seq);
	}

	public static void main(String[] args) {
		try {
			FTPGatewayInterface ftpgateway = (FTPGatewayInterface) Naming
					.lookup("rmi://192.168.0.87:2099/" + "elc_ftpgateway");
			Ex_downloadfile(ftpgateway);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
}
