/*
 * A subtitle's file URL and language id are fixed at construction; only subId changes, through
 * setSubId.
 */
package talnovan.domain.vod;

public class SubTitle {
	private int subId = -1;	/* negative: not yet on the EVS server */
	private String url;
	private int langId;

	public SubTitle(String url, int langId) {
		this.url = url;
		this.langId = langId;
	}

	public int getSubId() {
		return subId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public String getUrl() {
		return url;
	}

	public int getLangId() {
		return langId;
	}

	@Override
	public String toString() {
		// A subtitle never given an id prints subId=-1.
		return "SubTitle [subId=" + subId + ", url=" + url + ", langId=" + langId + "]";
	}
}
