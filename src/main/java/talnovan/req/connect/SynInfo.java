/*
 * Base class for talking to a set-top box (STB) over TCP port 1024. Both constructors first load
 * eodapp.properties into URLConstant. The serial-number constructor then fetches that box's IP
 * through DBIGateway, while the no-argument one fetches the full STB list into vSTB. openSocket
 * connects to ip_stb. closeSocket closes data_out, data_in and the socket, and this class never
 * assigns data_out or data_in. They must therefore be set whenever clientSocket is non-null, or
 * closing fails with a NullPointerException.
 */
package talnovan.req.connect;

import talnovan.connect.ConfigReader;
import talnovan.domain.pms.eSTB;
import talnovan.render.DBIGateway;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class SynInfo {
	Properties props;
	protected Socket clientSocket = null;
	protected DataOutputStream data_out = null;
	protected DataInputStream data_in = null;
	protected String ip_stb;
	protected String serial_num;
	protected Vector<eSTB> vSTB;
	private static Logger log = Logger.getLogger(ReqInfo.class);

	static {
		try {
			PropertyConfigurator.configure(ConfigReader.getLog4jConfigReader()
					.getProperties());
		} catch (IOException ex) {
			log.error(null, ex);
		}
	}

	public SynInfo(String serial_num) {
		this.readerInfo();
		// Lay thong tin cho STB nai co serial_num duy nhat
		this.serial_num = serial_num;
		ip_stb = DBIGateway.getAMDVideoSTB().getIpStb(serial_num);
	}

	public SynInfo() {
		this.readerInfo();
		vSTB = DBIGateway.getAMDVideoSTB().getSTBList();
	}

	protected void openSocket() {
		// No connection is attempted when no IP is known or the lookup returned "NOT_HAVE";
		// clientSocket then stays null.
		if (ip_stb == null || ip_stb.equals("NOT_HAVE")) {
		} else {
			// A connection failure is printed and leaves clientSocket null, so closeSocket later
			// does nothing.
			try {
				// Open Socket
				clientSocket = new Socket(ip_stb, 1024);
			} catch (UnknownHostException e) {
				log.info("UnknownHostException: not open socket to stb. Cause("
						+ e.getCause() + ")");
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	protected void closeSocket() {
		if (clientSocket != null) {
			try {
				data_out.close();
				data_in.close();
				clientSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else
			return;
	}

	/**
	 * Reads up to len bytes one at a time and stops at the first exception, such as end of stream.
	 * For example, with len 10 and a stream that ends after 4 bytes, it returns a 4-byte array. A
	 * null stream returns null, and len 0 returns an empty array.
	 */
	protected static byte[] read_bytes(DataInputStream in, int len) {
		if (in == null) {
			return null;
		}

		byte result[] = new byte[len];
		byte data = 0;
		int count = 0;
		while (count != len) {
			try {
				data = in.readByte();
			} catch (Exception e) {
				break;
			}
			result[count++] = data;
		}

		// convert to a small buffer to return
		if (len > count) {
			byte final_result[] = new byte[count];
			System.arraycopy(result, 0, final_result, 0, count);
			return final_result;
		} else {
			return result;
		}

	}

	/**
	 * Unlike ReqInfo, reads only eodapp.properties, and it also sets TOMCAT_ADMIN.
	 */
	private void readerInfo() {
		try {
			// Get property file
			String fileName = getPathHome() + "/Config/eodapp.properties";

			// Load The Property file to Properties
			Properties properties = new Properties();
			FileInputStream fileinputstream = new FileInputStream(fileName);
			properties.load(fileinputstream);

			props = properties;

			URLConstant.SERVER_STORAGE = props.getProperty("talnovan.evs.storageip",
					"172.16.9.140");
			URLConstant.SERVER_PORT = Integer.parseInt(props.getProperty("talnovan.evs.port",
					"1025"));
			URLConstant.evsDir = props.getProperty("talnovan.evs.storagedir",
					"media");
			URLConstant.DIR_OUT_STB = props.getProperty("talnovan.dir.stb.output",
					"data/acme/");
			URLConstant.TOMCAT_ADMIN = props.getProperty("talnovan.admin.tomcat",
					"/talnovan/service/mng/apache-tomcat-6.0.29/webapps/talnoVanAdmin/resource/images/");
		} catch (IOException e) {
			// A missing or unreadable file is logged, and the fields keep their earlier values.
			log.error(null, e);
		}
	}

	public String getPathHome() {
		Properties properties = System.getProperties();

		return properties.getProperty("user.dir");
	}
}
