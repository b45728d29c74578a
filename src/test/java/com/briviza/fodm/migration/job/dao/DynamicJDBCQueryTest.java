package com.briviza.fodm.migration.job.dao;

import static org.junit.Assert.assertEquals;

import com.briviza.fodm.migration.TestDatabase;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DynamicJDBCQueryTest {

	private Connection connection;

	@Before
	public void loadSample() throws Exception {
		connection = TestDatabase.loadSample();
	}

	@After
	public void close() throws Exception {
		connection.close();
	}

	private String row(String id) throws Exception {
		StringBuilder row = new StringBuilder();
		try (Statement statement = connection.createStatement();
				ResultSet result = statement.executeQuery("SELECT * FROM fosp_solution WHERE sol_id = '" + id + "'")) {
			result.next();
			for (int i = 2; i <= result.getMetaData().getColumnCount(); i++) {
				row.append(result.getString(i)).append('|');
			}
		}
		return row.toString();
	}

	@Test
	public void copiesARowUnderAnotherId() throws Exception {
		DynamicJDBCQuery query = new DynamicJDBCQuery(connection, "fosp_solution");
		query.setWhereClause("WHERE sol_id = 'du1'");
		query.setParameter("SOL_ID", "du9");
		query.execute();
		query.close();

		assertEquals(row("du1"), row("du9"));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void refusesAnUnknownColumn() throws Exception {
		new DynamicJDBCQuery(connection, "fosp_solution").setParameter("sol_unknown", "x");
	}
}
