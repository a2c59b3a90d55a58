/*
 * Manual harness for EVSReqInfo in which each method performs one operation with fixed ids and
 * storage-relative paths. The operations are adding or removing a video, subtitle or trailer,
 * reading metadata, and listing or stopping processing. main runs only stop.
 */
package talnovan.req.test;

import talnovan.core.MetadataVideo;
import talnovan.domain.vod.SubTitle;
import talnovan.domain.vod.Vod;
import talnovan.req.server.EVSReqInfo;

import java.net.MalformedURLException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Vector;

public class EVSTest {

	EVSReqInfo evs = new EVSReqInfo();

	public void testAddVod() {
		Vod vod = new Vod();
		vod.setTitle("Ice.Age.A.Mammoth.Christmas");
		vod.setDirector("Wai-keung Lau");

		vod.setActors("Donnie Yen, Qi Shu, Anthony Wong Chau-Sang, Shawn Yue");
		vod.setCurrency("2");
		vod.setIUnit("USD");
		vod
				.setPlot("Seven years after the apparent death of Chen Zhen, who was shot after discovering who was responsible...");
		vod
				.setFilePath("IPTV/Ice.Age.A.Mammoth.Christmas.2011.1080p.BluRay.DTS.x264-HDxT.mkv");

		evs.addVod(49, vod);

	}

	public void testAddSubtitle() {
		Vector<SubTitle> vSubtitle = new Vector<SubTitle>();
		SubTitle sub = new SubTitle(
				"Hello.Ghost.2010.720p.HDTV.x264-Death/Hello.Ghost.2010.720p.HDTV.x264-Death.srt", 2);
		// The subtitle gets id -1 before being added for content 221.
		sub.setSubId(-1);
		vSubtitle.add(sub);
		evs.addSubtitle(221, vSubtitle);
	}

	public void readMatavideo() {
		MetadataVideo meta = evs
				.readMetaDataVideo("IPTV/Ice.Age.A.Mammoth.Christmas.2011.1080p.BluRay.DTS.x264-HDxT.mkv");
		System.out.println(meta.toString());
		
	}

	public void addTrailer() throws MalformedURLException, RemoteException,
			NotBoundException {
		// The number returned by addTrailer is printed for inspection.
		int seq = evs.addTrailer(33, "Bold_trailer_H264.ts");
		System.out.println("seq Trailer=" + seq);
	}

	public void removeVod() {
		evs.removeVod(227);
	}

	public void removeTrailer() {
		evs.removeTrailer(5);
	}

	public void removeSubtitle() {
		evs.removeSubtitle(87);
	}

	public void getProccessingVod() throws Exception {
		evs.getProccessingVod();
	}

	public void stop() {
		try {
			// Failures are printed here instead of thrown, so the catch in main never sees them.
			evs.stopProcessingVod(247);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		EVSTest test = new EVSTest();
		try {
			test.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
