package talnovan.render;

import talnovan.config.ReaderProperties;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/* The database (PostgreSQL through JDBC) named in Config/eodapp.properties. */
public class DBIGateway {
	private static Logger log = Logger.getLogger(DBIGateway.class);

	public static MOD getAMDMod() {
		return new MOD();
	}

	public static VOD getAMDVod() {
		return new VOD();
	}

	public static VOD getAMDVideoSTB() {
		return new VOD();
	}

	interface Row<T> {
		T read(ResultSet rs) throws SQLException;
	}

	private static ReaderProperties settings = null;

	private static Connection getConnection() throws Exception {
		ReaderProperties read;
		synchronized (DBIGateway.class) {
			if (settings == null) {
				settings = new ReaderProperties("eodapp.properties");
			}
			read = settings;
		}
		return DriverManager.getConnection(read.getProperty("talnovan.db.url", "jdbc:postgresql://localhost:5432/talnovan"),
				read.getProperty("talnovan.db.user", "talnovan"), read.getProperty("talnovan.db.password", ""));
	}

	private static PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	/* The rows that the query gives; none when the database failed. */
	static <T> List<T> query(String sql, Row<T> row, Object... params) {
		List<T> rows = new ArrayList<T>();
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params);
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				rows.add(row.read(rs));
			}
		} catch (Exception e) {
			log.error(sql, e);
		}
		return rows;
	}

	/* The first row that the query gives; none when there is no row or the database failed. */
	static <T> T first(String sql, Row<T> row, T none, Object... params) {
		List<T> rows = query(sql, row, params);
		return rows.isEmpty() ? none : rows.get(0);
	}

	/* The number of rows changed; -1 when the database failed. */
	static int update(String sql, Object... params) {
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params)) {
			return ps.executeUpdate();
		} catch (Exception e) {
			log.error(sql, e);
			return -1;
		}
	}
}
