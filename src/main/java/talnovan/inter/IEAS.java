package talnovan.inter;

import talnovan.domain.mod.Mod;

public interface IEAS {
	/* The new seq, -2 when the subject already holds that title, -1 when the database failed. */
	public int addMod(int subjectId, Mod mod, int type);
	public void setUrl(int seq, String url);
	/* null when there is no such mod. */
	public Mod getModInfo(int seq, int type);
	public boolean removeMod(int seq);
	public void setClip(String fileName, int subjectId, int vodSeq);
}
