/*
 * Runs the migration Launcher end to end in a child JVM against a freshly loaded sample database,
 * then checks its exit code, its captured output streams and the rows it leaves behind. Each test
 * reloads the sample in loadSample and may alter it first: it sets a checkout flag, drops a table,
 * adds a trigger or edits a blob. It then calls launch, which stores exitCode, out and err in
 * fields for the assertions to read. The helpers column, rows and publicId read the database back,
 * along with the DOCTYPE public ids of stored XML. The expected exit codes are 0 for success, 1
 * for a refused or failed run and 255 when some DUs were not updated.
 */
package com.briviza.fodm.migration;

import static com.briviza.fodm.migration.TestDatabase.queryString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;

import com.briviza.fodm.migration.job.constant.ManualXmlConsts;
import com.briviza.fodm.migration.job.utils.XmlUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the Launcher as a user does, in a child JVM with stubs/ first on its PATH, on stubs/schema.sql.
 */
public class LauncherTest {

	/**
	 * Only the version part differs between these two public ids, so replacing DU_9 with DU_10 in
	 * a DU's old text predicts its converted text exactly.
	 */
	private static final String DU_9 = "-//EXAMPLE//DTD DU_EXCH-VER9.0//EN";
	private static final String DU_10 = "-//EXAMPLE//DTD DU_EXCH-VER10.0//EN";

	/**
	 * Gives each test a new directory, deleted afterwards, that holds the work directory and the
	 * files capturing the child's output.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Connection connection;
	private File work;
	/**
	 * Set by launch and meaningless until it has run; each launch overwrites all three.
	 */
	private int exitCode;
	private String out;
	private String err;

	@Before
	public void loadSample() throws Exception {
		connection = TestDatabase.loadSample();
		// The work directory is named here but not created; migrateSample asserts it does not
		// exist after the run, so the Launcher must remove whatever it puts there.
		work = new File(folder.getRoot(), "work");
	}

	@After
	public void close() throws Exception {
		connection.close();
	}

	/**
	 * Builds the child's command: the java binary of the running JVM, then jvmOptions placed
	 * before -cp so they apply to the child JVM, then the test class path, the Launcher class and
	 * its arguments (url, user, a password argument, driver, work path).
	 */
	private void launch(String url, String driver, String... jvmOptions) throws Exception {
		File outFile = folder.newFile();
		File errFile = folder.newFile();
		List<String> command = new ArrayList<String>();
		command.add(new File(System.getProperty("java.home"), "bin/java").getPath());
		command.addAll(Arrays.asList(jvmOptions));
		command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"),
				Launcher.class.getName(), url, TestDatabase.USER, "empty_string", driver, work.getPath()));
		ProcessBuilder builder = new ProcessBuilder(command);
		// The absolute stubs directory goes first on PATH, so any program the Launcher starts by
		// name is looked up there before the usual PATH entries.
		builder.environment().put("PATH", new File("stubs").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		// Output goes to files rather than pipes, so the child cannot block on a full pipe buffer
		// while this thread only waits for it.
		builder.redirectOutput(outFile).redirectError(errFile);
		Process process = builder.start();
		// waitFor with a timeout returns false if the child is still running, which fails the test
		// instead of hanging it.
		assertTrue("the Launcher did not end in time", process.waitFor(5, TimeUnit.MINUTES));
		exitCode = process.exitValue();
		// Read as UTF-8, whatever the child's default charset was.
		out = new String(Files.readAllBytes(outFile.toPath()), StandardCharsets.UTF_8);
		err = new String(Files.readAllBytes(errFile.toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Returns the first column of the first matching row, or null when no row matches; several
	 * assertions use null to show that something is absent.
	 */
	private String column(String table, String column, String where) throws Exception {
		return queryString(connection, "SELECT " + column + " FROM " + table + " WHERE " + where);
	}

	/**
	 * The document is parsed without loading the DTD, and only the DOCTYPE's public id is
	 * returned; XML without a DOCTYPE makes getDoctype return null here.
	 */
	private String publicId(String xml) throws Exception {
		return XmlUtils.getDocumentFromString(xml).getDoctype().getPublicId();
	}

	/**
	 * Each row comes back as its columns joined with '|', so lists of rows can be compared with
	 * equals.
	 */
	private List<String> rows(String sql) throws Exception {
		return TestDatabase.rows(connection, sql);
	}

	/**
	 * True only once the column doc_usage exists on fosp_product, which shows the schema was
	 * changed.
	 */
	private boolean hasDocUsage() throws Exception {
		return queryString(connection, "SELECT column_name FROM information_schema.columns "
				+ "WHERE table_name = 'fosp_product' AND column_name = 'doc_usage'") != null;
	}

	@Test
	public void refusesToRunWhileADuIsCheckedOut() throws Exception {
		connection.createStatement().executeUpdate("UPDATE fosp_solution SET sol_is_checkouted = TRUE WHERE sol_id = 'du2'");
		// A snapshot taken before the launch; comparing it afterwards proves no solution row
		// changed.
		List<String> solutions = rows("SELECT * FROM fosp_solution ORDER BY sol_id");

		launch(TestDatabase.URL, "org.postgresql.Driver");

		assertEquals(1, exitCode);
		assertThat(err, containsString("DU checkouted"));
		assertFalse(hasDocUsage());
		assertNull(column("fosp_config", "cfg_value", "cfg_key = 'fodm.version'"));
		// Together with the missing doc_usage column and the missing fodm.version key, this shows
		// a refused run changes nothing.
		assertEquals(solutions, rows("SELECT * FROM fosp_solution ORDER BY sol_id"));
	}

	@Test
	public void anUnknownDatabaseEndsWithErrors() throws Exception {
		launch(TestDatabase.URL.substring(0, TestDatabase.URL.lastIndexOf('/') + 1) + "no_such_database", "org.postgresql.Driver");

		assertEquals(1, exitCode);
		assertThat(out, containsString("Migration ended with errors"));
	}

	@Test
	public void aQueryFailingMidwayEndsWithErrors() throws Exception {
		// Dropping a table that the migration queries makes it fail partway; the Launcher must
		// still exit 1 and print its error line.
		connection.createStatement().executeUpdate("DROP TABLE fosp_product_element");
		launch(TestDatabase.URL, "org.postgresql.Driver");

		assertEquals(1, exitCode);
		assertThat(out, containsString("Migration ended with errors"));

		connection.close();
		// Reloads the sample before the second case, which drops a different table.
		connection = TestDatabase.loadSample();
		connection.createStatement().executeUpdate("DROP TABLE fosp_ext_doc");
		launch(TestDatabase.URL, "org.postgresql.Driver");

		assertEquals(1, exitCode);
		assertThat(out, containsString("Migration ended with errors"));
	}

	/** The sample's rows that are already at 10.0. */
	private List<String> rowsAlreadyAt10() throws Exception {
		// The rows come back in a fixed order (solution, manual, component path, object), so a
		// snapshot taken before the run compares equal to one taken after only if none of them
		// changed.
		List<String> rows = rows("SELECT * FROM fosp_solution WHERE sol_id = 'du3'");
		rows.addAll(rows("SELECT * FROM fosp_manual WHERE man_id = 'man3'"));
		rows.addAll(rows("SELECT * FROM fosp_component_path WHERE cp_id = 'cp3'"));
		rows.addAll(rows("SELECT * FROM fosp_object WHERE obj_id = 'obj3'"));
		return rows;
	}

	/** The whole run, checked row by row; returns the products and DUs as stored. */
	private List<String> migrateSample(String driver) throws Exception {
		// Captured before the launch so that the converted text can be checked against the
		// original.
		String du1 = column("fosp_solution", "sol_xml", "sol_id = 'du1'");
		String du1Metadata = column("fosp_solution", "sol_metadata", "sol_id = 'du1'");
		List<String> untouched = rowsAlreadyAt10();

		launch(TestDatabase.URL, driver);

		// Passing err as the assertion message shows the child's stderr when the exit code is
		// wrong.
		assertEquals(err, 0, exitCode);
		assertThat(out, containsString("Migration ended successfully"));
		assertTrue(hasDocUsage());
		assertEquals("10.0", column("fosp_config", "cfg_value", "cfg_key = 'fodm.version'"));
		for (String doctype : rows("SELECT cp_doctype_public FROM fosp_component_path")) {
			assertThat(doctype, containsString("EXCH-VER10.0//EN"));
		}
		assertEquals(ManualXmlConsts.START_PUBLIC_ID, column("fosp_manual", "man_start_doctype_public", "man_id = 'man1'"));

		String metadata = column("fosp_product", "prd_product_metadata", "prd_id = 'prd1'");
		assertEquals("-//EXAMPLE//DTD PRODUCTMDATA_EXCH-VER10.0//EN", publicId(metadata));
		assertThat(metadata, containsString("<title>Flight crew manual</title>"));
		assertThat(metadata, containsString("<revision date=\"2026-01-15\"/>"));
		// The converted product metadata keeps the title and revision but must have lost the
		// remark and group elements.
		assertThat(metadata, not(containsString("remark")));
		assertThat(metadata, not(containsString("group")));
		assertEquals("-//EXAMPLE//DTD DULINKTABLE_EXCH-VER10.0//EN",
				publicId(column("fosp_product", "prd_dulinktable", "prd_id = 'prd1'")));
		assertEquals("-//EXAMPLE//DTD THESAURUS_EXCH-VER10.0//EN",
				publicId(column("fosp_product", "prd_thesaurus", "prd_id = 'prd1'")));
		// The sample's prd2 has no link table, and the migration must leave that column null.
		assertNull(column("fosp_product", "prd_dulinktable", "prd_id = 'prd2'"));

		// The whole stored DU must equal its old text with only the public id replaced, which
		// proves nothing else in the DU changed.
		assertEquals(du1.replace(DU_9, DU_10), column("fosp_solution", "sol_xml", "sol_id = 'du1'"));
		assertEquals(DU_10, column("fosp_solution", "sol_doctype_public", "sol_id = 'du1'"));
		String newMetadata = column("fosp_solution", "sol_metadata", "sol_id = 'du1'");
		// With a plain value, hamcrest's not means "not equal to", so the DU's metadata must have
		// been rewritten.
		assertThat(newMetadata, not(du1Metadata));
		assertThat(newMetadata, containsString("<effectivity>0001 0002</effectivity>"));
		assertEquals(ManualXmlConsts.COMPANION_PUBLIC_ID,
				publicId(column("fosp_object", "convert_from(obj_blob, 'UTF8')", "obj_id = 'obj1'")));

		assertEquals(untouched, rowsAlreadyAt10());
		assertFalse(work.exists());

		// Product rows then solution rows, each sorted by id, so two runs can be compared position
		// by position.
		List<String> stored = rows("SELECT * FROM fosp_product ORDER BY prd_id");
		stored.addAll(rows("SELECT * FROM fosp_solution ORDER BY sol_id"));
		return stored;
	}

	@Test
	public void migratesTheSampleOnPostgresqlAndThroughTheOracleBranchAlike() throws Exception {
		List<String> postgresql = migrateSample("org.postgresql.Driver");
		// The first run has migrated the sample, so it is reloaded before the second run, which
		// differs only in the driver class name.
		connection.close();
		connection = TestDatabase.loadSample();

		assertEquals(postgresql, migrateSample("oracle.jdbc.OracleDriver"));
	}

	@Test
	public void reportsADuThatTheToolboxRefuses() throws Exception {
		// Replaces du2's XML with a document that has no DOCTYPE, which the toolbox refuses.
		connection.createStatement().executeUpdate(
				"UPDATE fosp_solution SET sol_xml = '<du><title>Engine stop</title></du>' WHERE sol_id = 'du2'");

		launch(TestDatabase.URL, "org.postgresql.Driver");

		// Exit code 255 together with the count line marks a run that finished but left DUs not
		// updated; stderr names each such DU.
		assertEquals(255, exitCode);
		assertThat(out, containsString("1 DUs have not been updated"));
		assertThat(err, containsString("FCOM - 0001-0010 - CUS - Airline - DU-002"));
		String refused = column("fosp_solution", "sol_xml", "sol_id = 'du2'");
		// Even the refused DU is stored with the new public id and its body unchanged, and du1 is
		// still converted, so one refusal does not stop the others.
		assertEquals(DU_10, publicId(refused));
		assertThat(refused, containsString("<du><title>Engine stop</title></du>"));
		assertEquals(DU_10, column("fosp_solution", "sol_doctype_public", "sol_id = 'du2'"));
		assertEquals(DU_10, publicId(column("fosp_solution", "sol_xml", "sol_id = 'du1'")));
	}

	@Test
	public void reportsADuWhoseConvertedContentCannotBeStored() throws Exception {
		// This trigger raises an error on any update of the du2 row, so storing its converted
		// content fails while other rows can still be updated.
		connection.createStatement().execute("CREATE OR REPLACE FUNCTION refuse_du2() RETURNS trigger AS $$ BEGIN "
				+ "RAISE EXCEPTION 'du2 is read-only'; END $$ LANGUAGE plpgsql; "
				+ "CREATE TRIGGER refuse_du2 BEFORE UPDATE ON fosp_solution FOR EACH ROW WHEN (NEW.sol_id = 'du2') "
				+ "EXECUTE FUNCTION refuse_du2()");

		launch(TestDatabase.URL, "org.postgresql.Driver");

		assertEquals(255, exitCode);
		assertThat(out, containsString("1 DUs have not been updated"));
		assertThat(err, containsString("FCOM - 0001-0010 - CUS - Airline - DU-002"));
		assertEquals(DU_10, column("fosp_solution", "sol_doctype_public", "sol_id = 'du1'"));
	}

	@Test
	public void companionTextKeepsItsCharactersUnderAnotherDefaultCharset() throws Exception {
		// Puts an e-acute into obj1's text; the blob is decoded and re-encoded as UTF-8 in SQL.
		connection.createStatement().executeUpdate("UPDATE fosp_object SET obj_blob = convert_to(replace("
				+ "convert_from(obj_blob, 'UTF8'), 'Checklist', 'V\u00e9rification'), 'UTF8') WHERE obj_id = 'obj1'");

		// The child JVM's default charset becomes ISO-8859-1, so the e-acute survives only if the
		// Launcher reads and writes the companion text in UTF-8 explicitly.
		launch(TestDatabase.URL, "org.postgresql.Driver", "-Dfile.encoding=ISO-8859-1");

		assertEquals(err, 0, exitCode);
		String companion = column("fosp_object", "convert_from(obj_blob, 'UTF8')", "obj_id = 'obj1'");
		assertEquals(ManualXmlConsts.COMPANION_PUBLIC_ID, publicId(companion));
		assertThat(companion, containsString("<item>V\u00e9rification</item>"));
	}
}
