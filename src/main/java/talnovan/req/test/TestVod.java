/*
 * On construction, fetches the VOD gateway from DBIGateway and keeps its service object in svcVod.
 */
package talnovan.req.test;

import talnovan.inter.AMDVod;
import talnovan.render.DBIGateway;
import talnovan.render.VOD;

public class TestVod {
	
	
	AMDVod svcVod;
	public TestVod() {
		VOD vodDBI = DBIGateway.getAMDVod();
		svcVod =vodDBI.getAMDSvcVod();
		
	}

}
