/*
 * Checks DynamicJDBCQuery on a fresh sample. It copies the fosp_solution row picked by a where
 * clause under a new SOL_ID, and it rejects a column the table lacks.
 */
package com.briviza.fodm.migration.job.dao;

import static org.junit.Assert.assertEquals;

import com.briviza.fodm.migration.TestDatabase;

import java.sql.Connection;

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

	/** The row of a DU, all its columns but the first, sol_id. */
	private String row(String id) throws Exception {
		// Cuts up to the first '|', which drops the first column, so two rows compare equal when
		// everything but their id matches.
		String row = TestDatabase.rows(connection, "SELECT * FROM fosp_solution WHERE sol_id = '" + id + "'").get(0);
		return row.substring(row.indexOf('|') + 1);
	}

	@Test
	public void copiesARowUnderAnotherId() throws Exception {
		DynamicJDBCQuery query = new DynamicJDBCQuery(connection, "fosp_solution");
		query.setWhereClause("WHERE sol_id = 'du1'");
		// The column is named in upper case, but the copy still works against the table's sol_id.
		query.setParameter("SOL_ID", "du9");
		query.execute();
		query.close();

		assertEquals(row("du1"), row("du9"));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void refusesAnUnknownColumn() throws Exception {
		// The exception comes from setParameter itself, before anything is executed.
		new DynamicJDBCQuery(connection, "fosp_solution").setParameter("sol_unknown", "x");
	}
}
