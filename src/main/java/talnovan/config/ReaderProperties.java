/*
 * Loads a properties file once and answers lookups with a fallback; the static load also serves
 * callers that want a fresh copy.
 */
package talnovan.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/* Reads a settings file from Config/ under the working folder. */
public class ReaderProperties {
	private Properties props;

	public ReaderProperties(String file) throws IOException {
		props = load(file);
	}

	public static Properties load(String file) throws IOException {
		Properties props = new Properties();
		// A missing file throws FileNotFoundException; the stream closes either way.
		try (InputStream in = new FileInputStream(System.getProperty("user.dir") + "/Config/" + file)) {
			props.load(in);
		}
		return props;
	}

	public String getProperty(String key, String defaultValue) {
		return props.getProperty(key, defaultValue);
	}
}
