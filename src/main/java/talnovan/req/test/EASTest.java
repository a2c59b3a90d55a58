/*
 * Manual harness that adds or removes an EAS entry through static EASReqInfo calls and queries the
 * MOD gateway; main runs addMod.
 */
package talnovan.req.test;

import talnovan.abs.pms.TransportationPMS;
import talnovan.render.DBIGateway;
import talnovan.render.MOD;
import talnovan.req.server.EASReqInfo;

public class EASTest {
	
	EASReqInfo eas = null;

	EASTest() {
		eas = new EASReqInfo();
	}

	public static void addMod() {
		EASReqInfo.AddMod(6, "Music/80s/Come On Eileen (Dexy's Midnight Runners).mp3", false);
	}

	
	public static void removeMod() {
		EASReqInfo.removeMod(223);
		
	}
	
	public void testdemo(){
		// Both MOD query results are discarded.
		MOD dbi = DBIGateway.getAMDMod();
		dbi.getAMDCntMod();
		dbi.getAMDSvcMod();
		TransportationPMS transpms = new TransportationPMS();
	}

	public static void main(String[] args) {
		EASTest vodtest = new EASTest();
		addMod();

	}
}
