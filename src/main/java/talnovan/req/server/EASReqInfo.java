/*
 * Sends audio content to a remote EAS service reached through RMI, reads its transfer progress and
 * removes it, while clip files are routed to the video service through EVSReqInfo. Each method
 * looks the remote service up again by URLConstant.EAS, so no connection is kept between calls.
 * Non-clip files are first parsed for audio metadata through the media parser service, and that
 * metadata becomes the Mod sent to EAS. Failures are caught and logged, and callers see them only
 * as sentinel results: -1, 0, false or null.
 */
package talnovan.req.server;

import talnovan.core.MediaFileParserInterface;
import talnovan.domain.mod.Mod;
import talnovan.domain.vod.Vod;
import talnovan.eas.IRemote.EAS;
import talnovan.eas.factory.EASFactory;
import talnovan.eas.server.eEASServer;
import talnovan.inter.IEAS;
import talnovan.render.DBIGateway;
import talnovan.render.MOD;
import talnovan.req.connect.ReqInfo;
import talnovan.req.connect.URLConstant;

import lordetor.hoavk.MetadataAudio;

import java.rmi.Naming;
import java.util.Vector;

import org.apache.log4j.Logger;

public class EASReqInfo extends ReqInfo {
	private static Logger log = Logger.getLogger(eEASServer.class);

	/**
	 * Returns the sequence number assigned by the remote side, or -1 when metadata cannot be read,
	 * the clip is not registered, or any call throws.
	 */
	public static int AddMod(int subjectId, String fileName, boolean isClip) {
		int seq = -1;
		Mod mod = null;
		try {
			// A clip is registered as a video whose title and path are both the file name, then
			// linked to the subject through the gateway's EAS record only when EVS assigned a
			// positive sequence.
			if (isClip) {
				log.info("Link den evs");
				Vod vod = new Vod();
				vod.setTitle(fileName);
				vod.setFilePath(fileName);
				
				EVSReqInfo evs = new EVSReqInfo();		
				seq = evs.addVod(subjectId, vod);
				
				log.info("Insert noi dung clip cho mod");
				MOD modDBI = DBIGateway.getAMDMod();
				IEAS modIn = modDBI.getEAS();
				if (seq > 0)
					modIn.setClip(fileName,subjectId,seq);
			} else {
				mod = readMetadata(fileName);
				log.info("URLConstant.EAS : "+URLConstant.EAS);
				if (mod != null) {
					EASFactory easFactory = (EASFactory) Naming.lookup(URLConstant.EAS);
					EAS eas = easFactory.getCtnService();
					mod.setVodNum(0);
				    seq = eas.addMod(subjectId, mod);
				     
				}
				log.info("EASReqInfo.AddMod[subjectId="+subjectId+",fileName="+fileName+","+"isAudio="+isClip+"] is completed [seq="+seq+"]");
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Error:AddMod[subjectId="+subjectId+",fileName="+fileName+","+"isAudio="+isClip+" is not completed.] : Cause by "+e.getMessage());
		}
		
		return seq;
	}
	
	/**
	 * Asks EAS for the transfer status of the file; 0 is returned both on failure and when the
	 * service reports 0, so callers cannot tell them apart.
	 */
	public long getProcessingMod(String fileName) {
		long process = 0;
		try {
			EASFactory easFactory = (EASFactory) Naming.lookup(URLConstant.EAS);
			EAS  eas = easFactory.getCtnService();
			process = eas.getTransferStatus(fileName);	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return process;
	}
	
	/**
	 * Result slots line up with the input: 1 where removeMod succeeded, -1 where it did not, so
	 * ids [5, 7] with 7 failing give [1, -1]. A null vector gives an empty array.
	 */
	public static int[] removeMods(Vector<Integer> modIds) {
		int IDSuccess[] = new int[0];
		if(modIds != null){
			IDSuccess = new int[modIds.size()];
			for(int i =0;i< modIds.size();i++){
					int modId = modIds.get(i);
					boolean isremove = removeMod(modId);
					if(isremove==true){
						IDSuccess[i] = 1;
					}else{
						IDSuccess[i] = -1;
					}
			}
			return IDSuccess;
		}
		
		return IDSuccess;
	}
	
	public static boolean removeMod(int modId) {
		boolean isRemove = false;
		try {
			EASFactory easFactory = (EASFactory) Naming.lookup(URLConstant.EAS);
			EAS eas = easFactory.getCtnService();
			isRemove = eas.removeMod(modId, true);
		} catch (Exception e) {
			log.error("Error:removeMod[modId="+modId+"] : Cause by "+e.getMessage());
		}
		return isRemove;
	}
	
	// Reading Metadata from file.
	private static Mod readMetadata(String fileName) {
		// Returns null when the parser lookup fails, the parser throws, or it returns no metadata,
		// and AddMod then skips the EAS call and returns -1.
		Mod mod = null;
		try {
			MediaFileParserInterface mediaParse = (MediaFileParserInterface) Naming.lookup(URLConstant.MEDIAPARSE);
			log.info(URLConstant.MEDIAPARSE);
			log.info("Reading metadata...fileName["+fileName+"]");
			MetadataAudio meta = mediaParse.readMetadataAudio(fileName);
			// Reading Metadata  is not failed when meta is not null.
			if (meta != null) {
				mod = new Mod();
				mod.setTitle(meta.getTitle());
				mod.setSinger(meta.getSinger());
				mod.setAlbum(meta.getAlbum());
				mod.setComposer(meta.getComposer());
				mod.setLyric(meta.getLyric());
				mod.setDuration(meta.getDuaration());
				mod.setFileName(fileName);

				log.info("Meta Reading is completed["+mod.toString()+"]");
				
			}
			
		} catch (Exception e) {
			log.error("Error:readMetadata[fileName="+fileName+"] : Cause by "+e.getMessage());
			
		}
		return mod;
	}

}
