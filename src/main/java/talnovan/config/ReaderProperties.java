package talnovan.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/* Reads a settings file from Config/ under the working folder. */
public class ReaderProperties {
	private Properties props = new Properties();

	public ReaderProperties(String file) throws IOException {
		String fileName = System.getProperty("user.dir") + "/Config/" + file;
		try (InputStream in = new FileInputStream(fileName)) {
			props.load(in);
		}
	}

	public String getProperty(String key, String defaultValue) {
		return props.getProperty(key, defaultValue);
	}
}
