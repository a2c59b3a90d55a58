/*
 * Links database records for songs to their mp3 files on FTP storage. addMod inserts a record,
 * downloads the named file through the FTP gateway into mp3Dir as <seq>.mp3, waits for the
 * transfer to end and then stores that name as the url; on failure it deletes the record again.
 * removeMod deletes the record and, when asked, the file. getFileSize and getTransferStatus ignore
 * their argument and query the download whose id addMod last stored in EASContant.UUIDTrack, using
 * a gateway they share statically with addMod.
 */
package talnovan.eas.dao;

import talnovan.core.FTPGatewayInterface;
import talnovan.core.FTPServerStruct;
import talnovan.domain.mod.Mod;
import talnovan.eas.config.EASContant;
import talnovan.eas.config.FTPGatwayConnection;
import talnovan.inter.IEAS;
import talnovan.render.DBIGateway;
import talnovan.render.MOD;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.apache.log4j.Logger;

public class EASDao
{
	private static Logger log = Logger.getLogger(EASDao.class);
	/**
	 * Shared by all instances; addMod replaces it on each download, while the query methods create
	 * it only when it is null.
	 */
	private static FTPGatewayInterface ftpgateway = null;
	
	FTPGatwayConnection connection;


	public int addMod(int subjectId,Mod mod) 
	{
		// Stays -1 when mod is null; otherwise the insert result is returned unchanged when it is
		// not positive, with -2 logged as a duplicate name.
		int seq = -1;
		boolean isprocess =false;
		if(mod!=null){
			log.info("=----Begin processing mp3[file="+mod.getFileName()+"]------------=");
			MOD modDBI = DBIGateway.getAMDMod();
			IEAS modIn =modDBI.getEAS();
			seq = modIn.addMod(subjectId, mod,2);
			if(seq==-2)
				log.info("Name of the song is duplicate");
			else log.info("Inserting into database is completed with [Seq ="+seq+"]");
			// With seq 17 the target is mp3Dir + "17.mp3", and "17.mp3" becomes the url on
			// success.
			String seqFileName = seq+".mp3";
			String realFileName = EASContant.mp3Dir + seqFileName;
			if(seq>0)
			{
				connection=new FTPGatwayConnection();
				ftpgateway=connection.getFTPCore();		
				FTPServerStruct server=new FTPServerStruct(
						EASContant.FTP_STORAGE,
						EASContant.FTP_PORT, 
						EASContant.FTP_USER,
						EASContant.FTP_PASS,
						mod.getFileName());
				server.remove_after_download=false;
				
				try
				{
					if(ftpgateway!=null)
					{
						UUID id = ftpgateway.download(server, EASContant.FTP_CLIENT, realFileName, 5000);
						// Stored globally so getFileSize and getTransferStatus can follow this
						// transfer; the next addMod overwrites it.
						EASContant.UUIDTrack = id;
						if(EASContant.UUIDTrack==null){
							removeMod(seq,false);
							log.info("FTPGatewayInterface[UUID is null] at download function.\n Check param connect to FTP or fileName");
							return -1;
						}
						// toIntExact throws for sizes above Integer.MAX_VALUE, and the catch below
						// turns that into a rollback that returns -1.
						mod.setLength(Math.toIntExact(ftpgateway.fileSize(id)));
						// Polls without pause until the status leaves transferring, printing
						// progress on each pass.
						while(ftpgateway.getStatus(id)==FTPServerStruct.STATUS_TRANSFERING)
						{
							System.out.println("downloaded: "+ftpgateway.transfered(id)+"/"+ftpgateway.fileSize(id));
						}
						if(ftpgateway.getStatus(id)==FTPServerStruct.STATUS_COMPLETED){
							log.info("ftpgateway download completed");
							modIn.setUrl(seq,seqFileName);
							log.info("Set Url value of the song.[Url="+seqFileName+"]");
							
							isprocess= true;
						}else if(ftpgateway.getStatus(id)==FTPServerStruct.STATUS_NOT_COMPLETED){
							log.info("ftpgateway download didn't complete");
							removeMod(seq,false);
							seq = -1;
						}
						
					}
					else
					{
						log.info("Not lookup to FTPGateway.FTPGatewayInterface is null");
						removeMod(seq,false);
						seq = -1;
					}
				}
				catch (Exception e) 
				{	
					removeMod(seq,false);
					seq = -1;
					log.error(e.getMessage());
				}
				log.info("End processing mp3"+"[file="+mod.getFileName()+"]"+" is  "+isprocess);
			}
		}
		
		return seq;
	}
	/**
	 * Returns true only when the physical file was deleted, so with remove_physical_file false the
	 * result is false even after the record is removed; addMod uses that form for rollback and
	 * ignores the result.
	 */
	public boolean removeMod(int modId, boolean remove_physical_file)
	{
		boolean isDeleted = false;
		MOD modDBI = DBIGateway.getAMDMod();
		IEAS modIn =modDBI.getEAS();
		Mod song = modIn.getModInfo(modId,2);
		if(song!=null)
		{
			
			// Built before the record is removed, since the url comes from the fetched record.
			String fileName = EASContant.mp3Dir+song.getUrl();
			log.info("removeMod FileName="+fileName);
			boolean isRemove = modIn.removeMod(modId);
			log.info("Remove data in database is success.");
			if(isRemove && remove_physical_file)
			{
				FTPGatwayConnection ftpConnection = new  FTPGatwayConnection();
				FTPGatewayInterface ftp=ftpConnection.getFTPCore();
				try 
				{
					isDeleted=ftp.deleteFile(EASContant.FTP_CLIENT, fileName);
					if(isDeleted) 
					{
						log.info("Remove file["+fileName+"] in storage["+EASContant.FTP_CLIENT+"]  is success.");
					}
					else
					{
						log.info("Remove file["+fileName+"] in storage["+EASContant.FTP_CLIENT+"] is not success.Check to FTPGateway.");
					}
				} 
				catch (RemoteException e) 
				{	
					isDeleted = false;
					log.info("Not lookup.Check to FTPGateway.");
					log.info(e.getMessage());
				}
			}
		}
		else 
		{
			log.info("Not success because the song(modId="+modId+")"+" is not exist.");
			isDeleted = false;
		}
		return isDeleted;
	}
	
	/**
	 * hh gives a 12-hour hour, so 14:05 and 02:05 format the same; returns null if formatting
	 * throws.
	 */
	private String convertDateToFullString(Date date)
	{
		String fmt = "yyMMddhhmmss";
		String d = null;
		SimpleDateFormat sdm=new SimpleDateFormat(fmt);
		try
		{
			d=sdm.format(date);
		}
		catch (Exception e) 
		{
			
		}
		return d;
	}
	/**
	 * Returns the tracked download's total size while it is still transferring, otherwise 0;
	 * fileName is not used.
	 */
	public long getTransferStatus(String fileName)
	{
		long size=0;
		if(ftpgateway==null)
		{
			connection = new FTPGatwayConnection();
			ftpgateway = connection.getFTPCore();
		}
		try {
			if(ftpgateway.getStatus(EASContant.UUIDTrack)==FTPServerStruct.STATUS_TRANSFERING)
			{
				System.out.println("downloaded: "+ftpgateway.transfered(EASContant.UUIDTrack)+"/"+ftpgateway.fileSize(EASContant.UUIDTrack));
				size=ftpgateway.fileSize(EASContant.UUIDTrack);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return size;
	}
	/**
	 * Reports the tracked download's total size whatever its status; returns 0 when the remote
	 * call throws.
	 */
	public long getFileSize(String fileName)
	{
		long size=0;
		if(ftpgateway==null)
		{
			connection = new FTPGatwayConnection();
			ftpgateway = connection.getFTPCore();
		}
		try {
			size=ftpgateway.fileSize(EASContant.UUIDTrack);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return size;
	}
}
