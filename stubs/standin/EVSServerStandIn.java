/*
 * Stand-in for the EVS video server (elc_evsserver), a host of the wider system that these machines lack; not the
 * project's code. It ingests VODs, trailers and subtitles by copying them from the storage folder into its own
 * media folder, slowly, so that a transfer can be watched and stopped.
 */
package standin;

import talnovan.core.EVSServerInterface;
import talnovan.core.FTPServerStruct;
import talnovan.core.SubtileFile;
import talnovan.core.VODStruct;
import talnovan.domain.vod.Vod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class EVSServerStandIn implements EVSServerInterface {
	private static final String[] NAMES = { "vod", "trailer", "subtitle" };	/* by VODStruct.TYPE_* */

	private final File storage;
	private final File media;
	private final AtomicInteger[] ids = { new AtomicInteger(), new AtomicInteger(), new AtomicInteger() };
	private final Map<String, Ingest> ingests = new ConcurrentHashMap<String, Ingest>();

	/* What was ingested, and the copy that ingests it. */
	private static class Ingest {
		final VODStruct vod;
		final SlowCopy copy;

		Ingest(VODStruct vod, SlowCopy copy) {
			this.vod = vod;
			this.copy = copy;
		}
	}

	public EVSServerStandIn(File storage, File media) {
		this.storage = storage;
		this.media = media;
	}

	private static String key(int type, int seq) {
		return type + ":" + seq;
	}

	/* The new id, or -1 when the file is not on the storage. */
	private int ingest(int type, FTPServerStruct file) {
		File source = new File(storage, file.getRemote_file());
		if (!source.isFile()) {
			return -1;
		}
		int seq = ids[type].incrementAndGet();
		VODStruct vod = new VODStruct(seq, type, null, file, 0, 0, source.length());
		vod.setDescr(NAMES[type]);
		File target = new File(media, NAMES[type] + "_" + seq + "_" + source.getName());
		ingests.put(key(type, seq), new Ingest(vod, new SlowCopy(source, target).start()));
		return seq;
	}

	@Override
	public int addVod(FTPServerStruct vod_file, Vod vod, int ftpgateway_index) {
		return ingest(VODStruct.TYPE_VOD, vod_file);
	}

	@Override
	public int addTrailer(int seq_id, FTPServerStruct trailer_file, int ftpgateway_index) {
		return ingest(VODStruct.TYPE_TRAILER, trailer_file);
	}

	@Override
	public Integer[] addSubtitle(int seq_id, SubtileFile[] subtitle_files) {
		Integer[] seqs = new Integer[subtitle_files.length];
		for (int i = 0; i < subtitle_files.length; i++) {
			seqs[i] = ingest(VODStruct.TYPE_SUBTITLE, subtitle_files[i].getFtp_file());
		}
		return seqs;
	}

	@Override
	public boolean stopProccess(int seq_id, int type) {
		Ingest ingest = ingests.get(key(type, seq_id));
		if (ingest == null || !ingest.copy.copying()) {
			return false;
		}
		remove(type, seq_id);
		return true;
	}

	/* Stops the copy if it still runs and deletes what was copied. */
	private boolean remove(int type, int seq_id) {
		Ingest ingest = ingests.remove(key(type, seq_id));
		if (ingest == null) {
			return false;
		}
		ingest.copy.stop();
		ingest.copy.target.delete();
		return true;
	}

	@Override
	public boolean removeVod(int seq_id) {
		return remove(VODStruct.TYPE_VOD, seq_id);
	}

	@Override
	public boolean removeTrailer(int seq_id) {
		return remove(VODStruct.TYPE_TRAILER, seq_id);
	}

	@Override
	public boolean removeSubtitle(int seq_id) {
		return remove(VODStruct.TYPE_SUBTITLE, seq_id);
	}

	@Override
	public VODStruct[] getProccessingVod() {
		List<VODStruct> list = new ArrayList<VODStruct>();
		for (Ingest ingest : ingests.values()) {
			if (ingest.copy.copying()) {
				ingest.vod.setTransfered_bytes(ingest.copy.transfered);
				list.add(ingest.vod);
			}
		}
		return list.toArray(new VODStruct[0]);
	}
}
