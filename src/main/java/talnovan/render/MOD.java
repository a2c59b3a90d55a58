package talnovan.render;

import talnovan.inter.IEAS;

public class MOD {

	public IEAS getEAS() {
		return new JdbcEAS();
	}

	/* Only the manual driver EASTest.testdemo calls it. */
	public void getAMDCntMod() {
	}

	/* Only the manual driver EASTest.testdemo calls it. */
	public void getAMDSvcMod() {
	}
}
