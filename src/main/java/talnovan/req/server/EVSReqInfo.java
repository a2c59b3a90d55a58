/*
 * Drives a remote video service (EVS), reached through RMI by URLConstant.EVS, to add videos,
 * trailers and subtitles, remove them, and watch or stop their transfers. Upload methods first
 * read video metadata through the media parser service, then hand EVS an FTPServerStruct built
 * from the URLConstant FTP settings plus the file path. Every method performs its own lookup, and
 * instances hold no state of their own. Most failures are logged and turned into -1, false or
 * null, while the two processing queries throw instead.
 */
package talnovan.req.server;

import talnovan.core.EVSServerInterface;
import talnovan.core.FTPServerStruct;
import talnovan.core.MediaFileParserInterface;
import talnovan.core.MetadataVideo;
import talnovan.core.SubtileFile;
import talnovan.core.VODStruct;
import talnovan.domain.vod.SubTitle;
import talnovan.domain.vod.Vod;
import talnovan.req.connect.ReqInfo;
import talnovan.req.connect.URLConstant;

import java.rmi.Naming;
import java.util.Vector;

import org.apache.log4j.Logger;

public class EVSReqInfo extends ReqInfo {
	private static Logger log = Logger.getLogger(EVSReqInfo.class);

	/**
	 * Returns the EVS sequence for the new video, or -1 when metadata is missing, its duration is
	 * not positive, the service is not found, or the remote call throws. The parsed duration is
	 * copied onto vod as a string before the lookup, so vod is changed even when the upload later
	 * fails.
	 */
	public int addVod(int subjId, Vod vod) {
		int seq = -1;
		log.info("Begin process adding vod");
		MetadataVideo meta = readMetaDataVideo(vod.getFilePath());
		if(meta!=null){
			log.info("Duration:"+meta.getDuration());
		}
		// Reading metadata video failed when duration <= 0.
		if (meta != null && meta.getDuration() > 0) {
			try {
				vod.setDuration(String.valueOf(meta.getDuration()));
				log.info("Duration vod:"+vod.getDuration());
				log.info("URLConstant.EVS:" + URLConstant.EVS);
				log.info("FTP[Storage="+URLConstant.FTP_STORAGE+",Port="+URLConstant.FTP_PORT+",USER="+URLConstant.FTP_USER+",PASS=***");
				
				EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
				
				// The remote side receives the FTP storage settings together with the file path,
				// not the file bytes.
				FTPServerStruct server = new FTPServerStruct(URLConstant.FTP_STORAGE, URLConstant.FTP_PORT, URLConstant.FTP_USER, URLConstant.FTP_PASS, vod.getFilePath());
				if(evsserver!=null){
					seq = evsserver.addVod(server, vod, subjId);
				}else{
					System.out.println("Not lookup to evsserver.");
				}
			} catch (Exception e) {
				e.printStackTrace();
				log.error(String.valueOf(e.getCause()));
			} 
			log.info("EVSReqInfo.addVod with params[subjId="+subjId+"|| Vod["+vod.toString()+"]--> seq="+seq+" is successed.");
		}
		return seq;
	}

	/**
	 * Polls EVS once a second and prints each transfer's file name, description and rounded
	 * percent, so 42.6 is shown as 43 %, until the service reports no transfers; lookup and remote
	 * errors are thrown to the caller.
	 */
	public void getProccessingVod() throws Exception {
		while (true) {
			EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
			VODStruct vod[] = evsserver.getProccessingVod();
			if (vod.length == 0) {
				break;
			}
			for (int i = 0; i < vod.length; i++) {
				VODStruct aVod = vod[i];
				String out = " id =: " + aVod.getFilename() + " transfer " + aVod.getDescr() + "  :  " + Math.round(vod[i].getPercent()) + " %";
				System.out.println(out);
			}

			Thread.sleep(1000);
		}

	}
	
	/**
	 * One lookup and one query, with the array returned as EVS gave it and errors thrown.
	 */
	public VODStruct[] getProcessingVod() throws Exception {
		EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
		return evsserver.getProccessingVod();
	}
	/**
	 * These three wrappers differ only in the VODStruct type constant passed with the id to
	 * stopProcessing.
	 */
	public void stopProcessingVod(int vodId) {
		stopProcessing(vodId,VODStruct.TYPE_VOD);
	}
	
	public void stopProcessingTrailer(int trailerId){
		stopProcessing(trailerId,VODStruct.TYPE_TRAILER);
	}
	
	public void stopProcessingSubtitle(int subtitleId){
		stopProcessing(subtitleId,VODStruct.TYPE_SUBTITLE);
	}
	
	public void stopProcessing(int vodId,int type) {
		try {
			EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
			log.info("EVSReqInfo.stopProcessingVod with params[vodid="+vodId+"]");
			evsserver.stopProccess(vodId, type);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the ids EVS assigned to the uploaded subtitles, or null when the service or the
	 * vector is null, EVS returns null, or any call throws.
	 */
	public Integer[] addSubtitle(int vodid, Vector<SubTitle> subtitle_file) {
		Integer[] seqSub = null;
		try {
			EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
			log.info("URLConstant.EVS:" + URLConstant.EVS);
			log.info("FTP[Storage="+URLConstant.FTP_STORAGE+",Port="+URLConstant.FTP_PORT+",USER="+URLConstant.FTP_USER+",PASS=***");
		
			if (evsserver != null && subtitle_file != null) {
				// Get number of new Subtitle.
				int newSubtitle = this.countSubtileNew(subtitle_file);
					                  
				log.info("Number of new Subtitle="+newSubtitle);
				// The array is sized by the same test the loop uses (a negative id means new), so
				// every slot is filled: ids [-1, 4, -2] give two slots holding the first and third
				// entries in order.
				SubtileFile[] arraySubTitle = new SubtileFile[newSubtitle];
				FTPServerStruct server = null;
				SubtileFile subTitle = null;
				int i =0;
				for(SubTitle aFile : subtitle_file){
					// Only new subtitles (negative id) are sent.
					if(aFile.getSubId()>=0){
						continue;
					}
					server = new FTPServerStruct(URLConstant.FTP_STORAGE, URLConstant.FTP_PORT, URLConstant.FTP_USER, URLConstant.FTP_PASS, aFile.getUrl());
					subTitle = new SubtileFile(server, aFile.getLangId());
					log.info("Subtitle at position["+i+"]: "+aFile.toString());
					arraySubTitle[i] = subTitle;
					i++;
				}
			
				seqSub = evsserver.addSubtitle(vodid, arraySubTitle);
				if(seqSub!=null){
					StringBuilder seqTitle = new StringBuilder();
					// Ids are joined with no separator only for the log line, so [11, 12] is
					// logged as 1112.
					for(int ii=0;ii<seqSub.length;ii++){
						seqTitle.append(seqSub[ii]);
					}
					log.info("EVSReqInfo.addSubtitle with params[vodid="+vodid+"|| subtitle_file["+subtitle_file.size()+"]--> seq="+seqTitle.toString()+" is successed.");
					return seqSub;
				}else{
					log.info("EVSServer.addSubtitle return value is null");
					return seqSub;
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(String.valueOf(e.getCause()));
		}
	
		return seqSub;
	}
	
	
	/**
	 * Unlike addVod, any non-null metadata is accepted here, and its duration is passed to EVS
	 * separately from the FTP source. Returns -1 when metadata is missing, the service is not
	 * found, or anything throws.
	 */
	public int addTrailer(int vodid,String fileName){
		int seq = -1;
		try{
			MetadataVideo metaVideo = readMetaDataVideo(fileName);
			if(metaVideo != null){
				log.info("Duration movie("+fileName+"):"+metaVideo.getDuration());
				
				FTPServerStruct ftp_source = new FTPServerStruct(URLConstant.FTP_STORAGE, URLConstant.FTP_PORT, URLConstant.FTP_USER, URLConstant.FTP_PASS, fileName);
				log.info("URLConstant.EVS:" + URLConstant.EVS);
				EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
				if (evsserver != null) {
					seq = evsserver.addTrailer(vodid, ftp_source, metaVideo.getDuration());
				}
			}
			log.info("EVSReqInfo.addTrailer with params[vodid="+vodid+"|| fileName="+fileName+"]--> seq="+seq);
		}
		catch(Exception e){
			log.error(String.valueOf(e.getCause()));
		}
		return seq;
	}
	
	/**
	 * The three remove methods share one shape: look up EVS, forward the id, and return false when
	 * the service is absent or any step throws.
	 */
	public boolean removeVod(int vodId){
		boolean isRemove = false;
		try {
			log.info("URLConstant.EVS="+URLConstant.EVS);
			EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
			if (evsserver != null) {
				log.info("EVSReqInfo.removeVod with params[vodid="+vodId+"]");
				isRemove  = evsserver.removeVod(vodId);
				log.info("EVSReqInfo.removeVod-->returnValue isRemove="+isRemove);
			}
		} catch (Exception e) {
			log.error(String.valueOf(e.getCause()));
		}
		
		return isRemove;
	}
	
	public boolean removeSubtitle(int subtitle_id){
		boolean isRemove = false;
		try {
				EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
				log.info("URLConstant.EVS="+URLConstant.EVS);
				
				if (evsserver != null) {
					log.info("EVSReqInfo.removeSubtitle with params[subtitle_id="+subtitle_id+"]");
					isRemove  = evsserver.removeSubtitle(subtitle_id);
					log.info("EVSReqInfo.removeSubtitle-->returnValue isRemove="+isRemove);
				}
		} catch (Exception e) {
			log.error(String.valueOf(e.getCause()));
		}
			
				
		return isRemove;
	}
	
	public boolean removeTrailer(int trailer_id){
		boolean isRemove = false;
		try {
				EVSServerInterface evsserver = (EVSServerInterface) Naming.lookup(URLConstant.EVS);
				log.info("URLConstant.EVS="+URLConstant.EVS);
				
				if (evsserver != null) {
					log.info("EVSReqInfo.removeTrailer with params[trailer_id="+trailer_id+"]");
					isRemove  = evsserver.removeTrailer(trailer_id);
					log.info("EVSReqInfo.removeTrailer-->returnValue isRemove="+isRemove);
				}
		} catch (Exception e) {
			log.error(String.valueOf(e.getCause()));
		}
			
				
		return isRemove;
	}

	/**
	 * Shared by addVod and addTrailer; returns null when the parser lookup fails, the parse
	 * throws, or the parser finds nothing, and those callers then return -1 without contacting
	 * EVS.
	 */
	public MetadataVideo readMetaDataVideo(String fileName) {
		log.info("Reading metadata video[fileName="+fileName+"]");
		MetadataVideo video = null;
		try {
			MediaFileParserInterface mediaParse = (MediaFileParserInterface) Naming
					.lookup(URLConstant.MEDIAPARSE);
			video = mediaParse.readMetadataVideo(fileName);
			if(video != null){
				System.out.println(video.getDuration());
				log.info("Completed Reading metadata video[fileName="+fileName+"] and result["+video.toString()+"]");
			}else{
				log.info("mediaParse return value null.Maybe not found file");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return video;
	}
	
	/**
	 * Counts subtitles with a negative id; addSubtitle depends on this matching its own skip test
	 * exactly, or its array would have unfilled or too few slots.
	 */
	private int countSubtileNew(Vector<SubTitle> vSubtitles){
		int newCount = 0;
		for(SubTitle sub : vSubtitles){
			if(sub.getSubId()<0){
				newCount = newCount + 1;
			}
		}
		return newCount;
	}
}
