/*
 * Pushes one image file to each set-top box in the inherited vSTB list and returns a session id.
 * For each box it stores the key code and IP in inherited fields before openSocket, sends a
 * request naming the file on the storage server and its output path on the box, reads the reply,
 * and keeps the session id when the reply contains OK. A failing box is logged and skipped; the
 * result comes from the last box that answered OK, or is null.
 */
package talnovan.req.server;

import talnovan.domain.pms.eSTB;
import talnovan.req.connect.SynInfo;
import talnovan.req.connect.URLConstant;
import talnovan.req.connect.eData;
import talnovan.req.utils.ReadSocketData;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.apache.log4j.Logger;

public class SynIMGStbReqInfo extends SynInfo{
	private static Logger log = Logger.getLogger(SynIMGStbReqInfo.class);
	
	public String exeSynStorage(String image_file) {
		String sessionId =null;	
		try {	
		
			for(eSTB stb : vSTB){
			try {
				serial_num = stb.getKeyCode();
				ip_stb = stb.getIP();
			
			    openSocket();
					
				String fileName = URLConstant.TOMCAT_ADMIN+image_file;
				String mesageSend = "GET elc://"+URLConstant.SERVER_STORAGE+":"+URLConstant.SERVER_PORT+"//"+fileName+"\r\n"
									+"out_file: "+URLConstant.DIR_OUT_STB+image_file+"\r\n\r\n";
				log.info("mesageSend="+mesageSend);
				data_out = new DataOutputStream(clientSocket.getOutputStream());			
				data_out.writeBytes(mesageSend);	
				data_out.flush();	
				data_in = new DataInputStream(clientSocket.getInputStream());
				//wait data from STB
				String messageRecive=new String(read_bytes(data_in,1024));
				log.info("mesageRecive="+messageRecive);
				
				//if successful to get OK
				if(messageRecive.indexOf("OK")>=0){
					// Each later box that answers OK overwrites sessionId.
					eData  vod_data =ReadSocketData.readOK(messageRecive);
					sessionId = vod_data.getSessionId();
				}
				log.info("image_file=["+image_file+"]");
				closeSocket();
			} catch (Exception ex) { log.error("image_file=["+image_file+"] not sent to stb["+serial_num+"]", ex); }
		    } 
		     
				return sessionId;
	      	}catch (Exception ex) { log.error(null, ex);}
		
		return sessionId;
	}

	public static void main(String[] args) {
		SynIMGStbReqInfo syn_image = new SynIMGStbReqInfo();
	
		syn_image.exeSynStorage("media");
	}
}
