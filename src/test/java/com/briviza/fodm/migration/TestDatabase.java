package com.briviza.fodm.migration;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * The PostgreSQL server the tests run against (settings test.db.url and test.db.user), loaded with
 * stubs/schema.sql.
 */
public final class TestDatabase {

	public static final String URL = System.getProperty("test.db.url", "jdbc:postgresql://127.0.0.1:5432/test");
	public static final String USER = System.getProperty("test.db.user", "postgres");

	private TestDatabase() {
	}

	/** A connection to a database freshly loaded with stubs/schema.sql. */
	public static Connection loadSample() throws Exception {
		Connection connection = DriverManager.getConnection(URL, USER, "");
		try (Statement statement = connection.createStatement()) {
			statement.execute(new String(Files.readAllBytes(Paths.get("stubs", "schema.sql")), StandardCharsets.UTF_8));
		}
		return connection;
	}

	/** The first column of the first row of a query, or null without a row. */
	public static String queryString(Connection connection, String sql) throws SQLException {
		try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(sql)) {
			return result.next() ? result.getString(1) : null;
		}
	}

	/** Each row of a query, its columns joined, each followed by '|'. */
	public static List<String> rows(Connection connection, String sql) throws SQLException {
		List<String> rows = new ArrayList<String>();
		try (Statement statement = connection.createStatement(); ResultSet result = statement.executeQuery(sql)) {
			while (result.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
					row.append(result.getString(i)).append('|');
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
