/*
 * Manual checks of remote services reached through RMI Naming.lookup: an FTP gateway, a media file
 * parser, a server monitor and the EVS server, each under its own registry name and port. The
 * helpers print what they fetch, and main runs testEVSServer.
 */
package talnovan.req.test;

import talnovan.core.EVSServerInterface;
import talnovan.core.FTPGatewayInterface;
import talnovan.core.FTPServerStruct;
import talnovan.core.FileStruct;
import talnovan.core.MediaFileParserInterface;
import talnovan.core.MetadataVideo;
import talnovan.core.SRVMonitorInterface;
import talnovan.core.srvmonitor.CPUStruct;
import talnovan.core.srvmonitor.NetUsageStruct;
import talnovan.core.srvmonitor.NetworkStruct;
import talnovan.core.srvmonitor.RAMStruct;
import talnovan.core.srvmonitor.StorageStruct;
import talnovan.domain.vod.Vod;

import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.UUID;

public class Test {

	//TEST FTPGATEWAY
	private static void Ex_deletefile(FTPGatewayInterface ftpgateway)
			throws RemoteException {
		ftpgateway.deleteFile("192.168.0.50", "d:/UserA/");
	}

	private static void Ex_listfiles(FTPGatewayInterface ftpgateway)
			throws RemoteException {
		FTPServerStruct server = new FTPServerStruct("192.168.0.50", 21,
				"root", "<ftp-password>", "Film/Changeling_2008");

		// Prints name, size and type of each entry under the directory set in the struct.
		FileStruct[] filelist = ftpgateway.getFileList(server);
		for (int i = 0; i < filelist.length; i++)
			System.out.println("name: '" + filelist[i].getName() + "' size: "
					+ filelist[i].getSize() + " type: "+filelist[i].getTypeString());

	}

	private static void Ex_downloadfile(FTPGatewayInterface ftpgateway)
			throws RemoteException, InterruptedException {

	    FTPServerStruct server =new FTPServerStruct("192.168.0.50",21,"root","<ftp-password>", "Film/Changeling_2008/Changeling_2008.mkv");

	    // download returns a UUID that every later status and progress query uses.
	    UUID id=ftpgateway.download(server,"192.168.0.50", "test.mkv", 5000);
	    // Polls while the status is STATUS_TRANSFERING, printing transferred against total size;
	    // Thread.yield gives up the CPU between polls without any delay.
	    while(ftpgateway.getStatus(id)==FTPServerStruct.STATUS_TRANSFERING)
	    {
	      System.out.println("downloaded: " + ftpgateway.transfered(id) + "/" + ftpgateway.fileSize(id));
	      Thread.yield();
	    }
	    // Status is read again for each check, and any end state other than the two tested prints
	    // nothing.
	    if(ftpgateway.getStatus(id)==FTPServerStruct.STATUS_COMPLETED)
	      System.out.println("download completed");
	    else if(ftpgateway.getStatus(id)==FTPServerStruct.STATUS_NOT_COMPLETED)
	      System.out.println("download didn't complete");

	}

	private static void testFtpGateway() {
		FTPGatewayInterface ftpgateway;
		try {
			// Any failure in lookup, listing or download is printed and ends the test.
			ftpgateway = (FTPGatewayInterface) Naming.lookup("rmi://"
					+ "192.168.0.87" + ":" + 2099 + "/elc_ftpgateway");
			Ex_listfiles(ftpgateway);
			Ex_downloadfile(ftpgateway);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	
	private static void testMediaFileParser(){
		MediaFileParserInterface mediafileparser;
		try {
			mediafileparser = (MediaFileParserInterface) Naming.lookup("rmi://"
					+ "192.168.0.140" + ":" +2101+"/elc_mediafileparser");
			// Reads metadata for a video file and then an audio file; the first result is
			// overwritten and neither is printed.
			MetadataVideo video = 	mediafileparser.readMetadataVideo("The.Expendables.2010.BluRay.720p.DTS.2Audio.x264-CHD.mkv");
			video = mediafileparser.readMetadataVideo("Fame (Irene Cara).mp3");
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		
	}
	private static void testNet(SRVMonitorInterface monitor) throws RemoteException{
		System.out.println("=======================Monitor NIC=======================");

		NetworkStruct[] network= monitor.getNetInfo();
		for(int i=0;i<network.length;i++){
			System.out.println(network[i].toString());
			// Usage is fetched by the device name of each NIC entry.
			NetUsageStruct usage =monitor.getNetUsuage(network[i].getDevicename());
			System.out.println(usage.toString());
		}
	}
	
	private static void testStorage(SRVMonitorInterface monitor) throws RemoteException{
		System.out.println("=======================Monitor Storage=======================");

		  StorageStruct storage = monitor.getStorageInfo("/talnovan/core/media");
		  System.out.println(storage.toString());

	}
	private static void testRam(SRVMonitorInterface monitor) throws RemoteException{
		System.out.println("=======================Monitor RAM=======================");
		RAMStruct ram = monitor.getRAMInfo();
		System.out.println(ram.toString());
	}
	private static void testCPU(SRVMonitorInterface monitor) throws RemoteException{
		System.out.println("=======================Monitor CPU=======================");

		CPUStruct cpu= monitor.getCPUInfo();
	 	System.out.println(cpu.toString());
	 	// Prints every core's percentage once a second until the thread is interrupted; it then
	 	// prints the value for index -1, labelled as the total, and returns.
	 	while(true){
	 	for(int i=0;i<cpu.getCores();i++)
		    System.out.println("(%)CPU "+i+": "+monitor.getCPUPercent(i));
		  try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			  System.out.println("(%)CPU Total: "+monitor.getCPUPercent(-1));
			  return;
		}
	 	}
	}

	private static void testSRVMonitor() {
		SRVMonitorInterface client;
		try {
			
			client = (SRVMonitorInterface) Naming.lookup("rmi://"
					+ "192.168.0.140" + ":" +2102+"/elc_srvmonitor");
			// Storage, network, RAM and CPU are checked in this order, and the CPU check does not
			// return unless interrupted, so anything after it would not run.
			System.out.println("");
			testStorage(client);
			testNet(client);
			testRam(client);
		 	testCPU(client);
		} catch (Exception e) {
			e.printStackTrace();

		}
		
	}


	private static void testEVSServer(){
		MediaFileParserInterface mediafileparser;
		// Any exception from lookup or metadata reading is swallowed without output.
		try {
			mediafileparser = (MediaFileParserInterface) Naming.lookup("rmi://"
					+ "192.168.0.140" + ":" +2101+"/elc_mediafileparser");
			MetadataVideo video = 	mediafileparser.readMetadataVideo("Ex.2010.BluRay.720p.x264.AC3.2Audio-CHD.mkv");
		
			EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup("rmi://"
					+ "192.168.0.140" + ":" +2100+"/elc_evsserver");
			Vod vod = new Vod();
			// The parsed duration is turned into text with String.valueOf before being set on a
			// new Vod.
			vod.setDuration(String.valueOf(video.getDuration()));
			System.out.println(vod.getDuration());
		} catch (Exception e) {
		}
	
		
	}
	
	public static void main(String[] args) {

		testEVSServer();
		
	}

}
