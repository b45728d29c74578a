package com.briviza.fodm.migration.job.dao;

import com.briviza.fodm.migration.job.domain.ComponentPath;
import com.briviza.fodm.migration.job.domain.Manual;
import com.briviza.fodm.migration.job.domain.Product;
import com.briviza.fodm.migration.job.domain.Solution;
import com.briviza.fodm.migration.job.utils.DTDToolboxUtils;
import com.briviza.fodm.migration.job.utils.XmlTransformerEmptyTags;
import com.briviza.fodm.migration.job.utils.XmlUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

/**
 * DAO implemented methods for this MigrationJob Tasklet.
 * 
 */
public class MigrationServices {

	private Logger logger = Logger.getLogger("com.briviza.fodm.migration");

	private Connection connection;
	private String databaseUrl;
	private String databaseUser;
	private String databasePasswd;
	private String databaseType;
	private String temporaryFolderpath;
	/**
	 * Filled by upgradeData with the titles of DUs the toolbox failed on or whose converted content
	 * could not be stored. isDuMigrated turns false with the first such DU, and this class sets it
	 * back only through its setter.
	 */
	private ArrayList<String> duNotMigrated = new ArrayList<String>();
	private Boolean isDuMigrated = Boolean.TRUE;

	
	/**
	 * Initialize the connection with the database
	 * 
	 * @throws SQLException
	 * @throws ClassNotFoundException
	 */
	public void initializeConnections() throws SQLException, ClassNotFoundException {
		logger.info("Initializing connections");
		System.out.println("Initializing connections");
		// The Oracle driver class is loaded whatever databaseType says. It must therefore be on
		// the classpath even for PostgreSQL, or ClassNotFoundException is thrown before
		// connecting.
		Class.forName("oracle.jdbc.driver.OracleDriver");
		connection = DriverManager.getConnection(databaseUrl, databaseUser, databasePasswd);
	}

	/**
	 * Check if any solution is checked out
	 * 
	 *	@return Boolean hasCheckoutedSol
	 * @throws SQLException
	 */
	public boolean hasCheckoutedDu() throws SQLException {
		logger.info("Check DU's status");
		System.out.println("Checking DU's status");

		// 1. Check the check out status of each du
		String sqlCheckoutDU = "SELECT sol_is_checkouted FROM fosp_solution";
		Statement statementCheckoutDU = connection.createStatement();
		ResultSet resultCheckoutDU = statementCheckoutDU.executeQuery(sqlCheckoutDU);

		Boolean hasCheckoutedSol = false;

		while (resultCheckoutDU.next()) {
			// getBoolean returns false for SQL NULL, so rows without a status count as not checked
			// out. Every row is read, even after a hit.
			if (resultCheckoutDU.getBoolean(1)) {
				hasCheckoutedSol = true;
			}
		}

		resultCheckoutDU.close();
		statementCheckoutDU.close();
		return hasCheckoutedSol;
	}
	
	/**
	 * Update the database schema
	 * 
	 * - 'doc_usage' column in fosp_product - 'fodm.version' in fosp_config
	 */
	public void updateSchema() {
		// Both statements share one try. If the ALTER fails, for example because doc_usage already
		// exists on a rerun, the INSERT is skipped as well and the error is only logged.
		try {
			logger.info("Upgrading database schema");
			System.out.println("Upgrading database schema");

			// ADD doc_usage column in fosp_product
			logger.info("Adding 'doc_usage' column in fosp_product");
			System.out.println("Adding 'doc_usage' column in fosp_product");
			String alterTableSQL = "ALTER TABLE fosp_product ADD doc_usage VARCHAR(30)";
			PreparedStatement statementAlterTable = connection.prepareStatement(alterTableSQL);
			statementAlterTable.executeUpdate();
			statementAlterTable.close();

			// INSERT fodm version value in fosp_config
			logger.info("Adding the fodm version to fosp_config");
			System.out.println("Adding the fodm version to fosp_config");
			String fodmVersionSQL = "INSERT INTO fosp_config VALUES ('fodm.version','10.0')";
			PreparedStatement statementInsertFodmVersion = connection.prepareStatement(fodmVersionSQL);
			statementInsertFodmVersion.executeUpdate();
			statementInsertFodmVersion.close();

		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("Error while updating database schema: " + e);
		}
	}

	/**
	 * Upgrade every doctype EXCH-VER
	 * 
	 * @param doctype
	 * @return upgradedDoctype
	 */
	public String upgradeDoctype(String doctype) {
		// Check and upgrade doctype

		StringBuffer upgradedDoctype = new StringBuffer();

		// With no "EXCH-VER" in the doctype, indexOf gives -1, so the first 7 characters are kept
		// before "10.0//EN". A null doctype, or one shorter than 7 characters without the marker,
		// throws inside this try, and the method then returns an empty string.
		try {
			// Construct doctype string, add EXCH-VER and add yet
			// upgraded version
			upgradedDoctype.append(doctype.substring(0, doctype.indexOf("EXCH-VER") + "EXCH-VER".length()));
			// Keeps everything up to and including "EXCH-VER" and replaces the rest, so "-//X//DTD
			// START_EXCH-VER2//EN" becomes "-//X//DTD START_EXCH-VER10.0//EN". A doctype already
			// on 10.0 comes back unchanged, so applying this twice is harmless.
			upgradedDoctype.append("10.0//EN");
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Error while upgrading Doctype: " + e);
		}

		// Returns upgraded doctype
		return upgradedDoctype.toString();
	}

	/**
	 * Upgrade all data from previous version to the new one
	 * 
	 * - fosp_component_path textField cp_doctype_public - fosp_manual textField
	 * man_start_doctype_public - fosp_product textField
	 * prd_product_metadata/prd_thesaurus/prd_dulinktable - fosp_solution blob
	 * sol_xml/sol_metadata/sol_doctype_public
	 * 
	 * @throws Exception
	 */
	public void upgradeData() throws Exception, OutOfMemoryError {
		// An SQLException is logged here and thrown again. Like I/O, XML and runtime exceptions, it
		// stops the steps that follow. Rows already updated keep their changes, since the
		// connection stays in its default auto-commit mode.
		try {
			// 2. Update fosp_component_path

			List<ComponentPath> componentPaths = getComponentPaths();
			if (!componentPaths.isEmpty()) {
				for (ComponentPath componentPath : componentPaths) {
					String doctypePublic = componentPath.getDoctypePublic();
					if (doctypePublic != null) {
						// Rows already on 10.0 are left alone, so a rerun does not rewrite them.
						if (!doctypePublic.contains("EXCH-VER10.0")) {
							logger.info("Upgrading fosp_component_path for " + componentPath.getType());
							System.out.println("Upgrading fosp_component_path for " + componentPath.getType());
							// Update the doctype of component path
							// Update a line in fosp_component_path
							componentPath.setDoctypePublic(upgradeDoctype(doctypePublic));
							updateComponentPath(componentPath);
						}
					}
				}
			}

			// 3. Update fosp_manual

			List<Manual> manuals = getManuals();
			if (!manuals.isEmpty()) {
				for (Manual manual : manuals) {
					String startDoctypePublic = manual.getStartDoctypePublic();
					// Every manual not yet on 10.0 gets the same START doctype, whatever its old
					// value was.
					if (!startDoctypePublic.contains("EXCH-VER10.0")) {
						logger.info("Upgrading doctype for manual: " + manual.getManualName() + " - "
								+ manual.getAcSetValue() + " - " + manual.getCustomerCode());
						System.out.println("Upgrading doctype for manual: " + manual.getManualName() + " - "
								+ manual.getAcSetValue() + " - " + manual.getCustomerCode());
						// Update START DOCTYPE PUBLIC equivalent to the
						// one in fosp_component_path
						manual.setStartDoctypePublic("-//AIRBUS OPS//DTD START_EXCH-VER10.0//EN");
						// Update a line in fosp_manual
						updateManual(manual);
					}
				}
			}

			// 4. Update product-metadata

			logger.info("Upgrading products");
			System.out.println("Upgrading products");
			List<Product> products = getProducts();
			if (!products.isEmpty()) {
				for (Product product : products) {
					logger.info("Upgrading product-metadata for: " + product.getCode() + " - "
							+ product.getReleaseType());
					System.out.println("Upgrading product-metadata for: " + product.getCode() + " - "
							+ product.getReleaseType());
					String metadata = product.getProductMetadata();

					// Get the component path giving the product-metadata doctype
					ComponentPath componentPathProductMData = getComponentPath(product.getManualId(), "product-metadata");
					Document documentMetadata = XmlUtils.getDocumentFromString(metadata);
					Document finalPmdataDoc;
					try {
						logger.info("Removing empty tags on the product-metadata for: " + product.getCode() + " - "
								+ product.getReleaseType());
						System.out.println("Removing empty tags on the product-metadata for: " + product.getCode()
								+ " - " + product.getReleaseType());
						XmlTransformerEmptyTags transformXml = new XmlTransformerEmptyTags();
						finalPmdataDoc = transformXml.processTransformationOnDirectory(documentMetadata);
					} catch (Exception e) {
						e.printStackTrace();
						logger.error("Error while removing empty tags: " + e);
						// If removing empty tags fails, the metadata is still re-serialized, just
						// without that cleanup.
						finalPmdataDoc = documentMetadata;
					}
					// The metadata is re-serialized with the doctype of its manual's
					// product-metadata component path, already upgraded above. When no such row
					// exists, getComponentPath returns a blank object and both doctype values here
					// are null.
					metadata = XmlUtils.getXmlStringFromDocument(finalPmdataDoc,
							componentPathProductMData.getDoctypeSystem(), componentPathProductMData.getDoctypePublic());

					product.setProductMetadata(metadata);

					// Update dulinktable
					String dulinktable = product.getDuLinkTable();
					// A null dulinktable, like a null thesaurus below, is stored back as null.
					if (dulinktable != null) {
						logger.info("Upgrading dulinktable for: " + product.getCode() + " - "
								+ product.getReleaseType());
						System.out.println("Upgrading dulinktable for: " + product.getCode() + " - "
								+ product.getReleaseType());
						ComponentPath componentPathDuLinktable = getComponentPath(product.getManualId(), "du-link");
						Document documentDulinktable = XmlUtils.getDocumentFromString(dulinktable);
						dulinktable = XmlUtils.getXmlStringFromDocument(documentDulinktable,
								componentPathDuLinktable.getDoctypeSystem(), componentPathDuLinktable.getDoctypePublic());
					}
					product.setDuLinkTable(dulinktable);

					// Update thesaurus
					String thesaurus = product.getThesaurus();

					if (thesaurus != null) {
						logger.info("Upgrading thesaurus for: " + product.getCode() + " - " + product.getReleaseType());
						System.out.println(
								"Upgrading thesaurus for: " + product.getCode() + " - " + product.getReleaseType());
						ComponentPath componentPathThesaurus = getComponentPath(product.getManualId(), "thesaurus");
						Document documentThesaurus = XmlUtils.getDocumentFromString(thesaurus);
						thesaurus = XmlUtils.getXmlStringFromDocument(documentThesaurus,
								componentPathThesaurus.getDoctypeSystem(), componentPathThesaurus.getDoctypePublic());
					}
					product.setThesaurus(thesaurus);
					updateProduct(product);
				}

			}

			// 5. Update solution content and metadata

			logger.info("Upgrading solutions");
			System.out.println("Upgrading solutions");

			// mkdir creates only the last folder level, so temporaryFolderpath itself must already
			// exist. Otherwise writing the DU file below throws and ends upgradeData.
			File tmpDirectoryInput = new File(this.temporaryFolderpath, "tmpIn");
			if (!tmpDirectoryInput.exists()) {
				tmpDirectoryInput.mkdir();
			}

			File tmpDirectoryOutput = new File(this.temporaryFolderpath, "tmpOut");
			if (!tmpDirectoryOutput.exists()) {
				tmpDirectoryOutput.mkdir();
			}

			Map<String, String> solutions = getSolutions();
			if (!solutions.isEmpty()) {
				DTDToolboxUtils dtdToolboxUtils = new DTDToolboxUtils();
				int i = 0;
				for (Map.Entry<String, String> entry : solutions.entrySet()) {
					i++;
					logger.info("Upgrading solution (" + i + "/" + solutions.size() + "): " + entry.getValue());
					System.out
					.println("Upgrading solution (" + i + "/" + solutions.size() + "): " + entry.getValue());
					// Get the upgrade solution
					Solution solution = getSolution(entry.getKey());

					if (solution != null) {
						// Write the DU xml into the temporary input folder, let DTDToolbox
						// convert it into the temporary output folder, then store the result
						String timestamp = String.valueOf(System.currentTimeMillis());

						File tmpFile = new File(tmpDirectoryInput, solution.getIdentifier() + ".xml");
						// Written as UTF-8, the same charset updateSolution uses to read the
						// converted file back.
						BufferedWriter du = new BufferedWriter(
								new OutputStreamWriter(new FileOutputStream(tmpFile), "UTF-8"));

						try {
							du.write(solution.getContent()); // writes out the string into file.
						} finally {
							du.close();
						}

						String input = tmpFile.getAbsolutePath();
						File orderProperties = new File(this.temporaryFolderpath,
								dtdToolboxUtils.DTD_TOOLBOX_PATH + "/" + "order" + timestamp + ".properties");

						// Each single backslash in the two paths is doubled, e.g. C:\tmp\tmpIn
						// becomes C:\\tmp\\tmpIn, so that a properties-format reader gets back
						// single separators.
						dtdToolboxUtils.createOrderPropertiesForDtdToolbox(orderProperties,
								input.replaceAll("\\\\", "\\\\\\\\"),
								tmpDirectoryOutput.getAbsolutePath().replaceAll("\\\\", "\\\\\\\\"));
						// The converted DU is read from a tmpIn subfolder of the output folder,
						// named like the input file. If the toolbox writes it anywhere else,
						// updateSolution cannot read it.
						File contentUpdated = new File(tmpDirectoryOutput.getAbsolutePath() + "//tmpIn//"
								+ solution.getIdentifier() + ".xml");

						// Check and upgrade doctype
						String doctypePublic = solution.getDocTypePublic();
						// Only solutions not yet on 10.0 are converted and written back. For the
						// others the temporary files are only created and deleted, so a rerun
						// skips DUs that are already done.
						if (!doctypePublic.contains("EXCH-VER10.0")) {
							// Update solution object
							solution.setDocTypePublic(upgradeDoctype(doctypePublic));

							// call DTDToolbox to upgrade content
							int exitValue = dtdToolboxUtils.launchDtdToolbox(orderProperties.getAbsolutePath(),
									timestamp, this.temporaryFolderpath);

							// Check and upgrade metadata
							Document metadata = XmlUtils.getDocumentFromString(solution.getMetadata());
							String metadataUpgraded = XmlUtils.getXmlStringFromDocument(metadata,
									solution.getDocTypeSystem(), solution.getDocTypePublic());
							solution.setMetadata(metadataUpgraded);

							// Send back updated solution in database; a converted DU that cannot be
							// stored counts as not converted
							if (exitValue != 0 || !updateSolution(solution, contentUpdated)) {
								updateDoctypeSolution(solution);
								this.isDuMigrated = Boolean.FALSE;
								System.err.println(
										"DTDToolbox could not update the following DU: " + entry.getValue());
								logger.error("DTDToolbox could not update the following DU: " + entry.getValue());
								duNotMigrated.add(entry.getValue());
							}

						}
						// These deletes run for converted and skipped solutions alike. File.delete
						// only returns false when a file is absent, e.g. when the toolbox produced
						// no output.
						tmpFile.delete();
						contentUpdated.delete();
						orderProperties.delete();

					}
				}
			}
			// 8. Update all companion files
			logger.info("Upgrade companions");
			System.out.println("Upgrade companions");
			updateCmpFile();

		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("Error while upgrading Data: " + e);
			throw e;
		}

	}

	/**
	 * get every fosp_component_path out of the database
	 * 
	 * @return componentPaths
	 * @throws SQLException
	 */
	public List<ComponentPath> getComponentPaths() throws SQLException {

		// SELECT Query
		String queryStr = "SELECT * FROM fosp_component_path";

		PreparedStatement statementQuery = connection.prepareStatement(queryStr);
		ResultSet resultQuery = statementQuery.executeQuery();
		List<ComponentPath> componentPaths = new ArrayList<ComponentPath>();

		// Get results
		while (resultQuery.next()) {
			// Get object from results
			ComponentPath componentPath = new ComponentPath();
			componentPath.setId(resultQuery.getString(1));
			componentPath.setNature(resultQuery.getString(2));
			componentPath.setType(resultQuery.getString(3));
			componentPath.setPath(resultQuery.getString(4));
			componentPath.setStarter(resultQuery.getBoolean(5));

			componentPath.setManualId(resultQuery.getString(6));
			componentPath.setDoctypePublic(resultQuery.getString(7));
			componentPath.setDoctypeSystem(resultQuery.getString(8));
			if (componentPath != null) {
				componentPaths.add(componentPath);
			}
		}
		statementQuery.close();
		resultQuery.close();

		return componentPaths;
	}

	/**
	 * get a signle fosp_component_path out of the database
	 * 
	 * @return componentPath
	 * @throws SQLException
	 */
	public ComponentPath getComponentPath(String manId, String type) throws SQLException {

		// Query the component path with man_id

		// SELECT Query
		String queryStr = "SELECT * FROM fosp_component_path WHERE cp_man_id = ? AND cp_type = ?";

		PreparedStatement statementQuery = connection.prepareStatement(queryStr);
		statementQuery.setString(1, manId);
		statementQuery.setString(2, type);

		ResultSet resultQuery = statementQuery.executeQuery();
		// Never returns null. With no matching row the object stays blank, and with several rows
		// the last one read wins.
		ComponentPath componentPath = new ComponentPath();

		// Get results
		while (resultQuery.next()) {
			// Get object from results
			componentPath.setId(resultQuery.getString(1));
			componentPath.setNature(resultQuery.getString(2));
			componentPath.setType(resultQuery.getString(3));
			componentPath.setPath(resultQuery.getString(4));
			componentPath.setStarter(resultQuery.getBoolean(5));
			componentPath.setManualId(resultQuery.getString(6));
			componentPath.setDoctypePublic(resultQuery.getString(7));
			componentPath.setDoctypeSystem(resultQuery.getString(8));

		}
		statementQuery.close();
		resultQuery.close();

		return componentPath;
	}

	/**
	 * get all product out of the database
	 * 
	 * @return products
	 * @throws SQLException
	 */
	public List<Product> getProducts() throws SQLException {

		// SELECT Query
		String queryStr = "SELECT * FROM fosp_product";

		PreparedStatement statementQuery = connection.prepareStatement(queryStr);
		ResultSet resultQuery = statementQuery.executeQuery();
		List<Product> products = new ArrayList<Product>();

		// Get results
		while (resultQuery.next()) {
			// Get object from results
			Product product = new Product();
			// Columns are read by position from SELECT *, so this mapping follows the table's
			// column order. ALTER TABLE ADD appends doc_usage after them, which leaves positions 1
			// to 21 unchanged.
			product.setId(resultQuery.getString(1));
			product.setCode(resultQuery.getString(2));
			product.setTitle(resultQuery.getString(3));
			product.setRevisionDate(resultQuery.getDate(4));
			product.setPreviousRevisionDate(resultQuery.getDate(5));
			product.setSupplierCode(resultQuery.getString(6));
			product.setReleaseType(resultQuery.getString(7));
			product.setManualId(resultQuery.getString(8));
			product.setIssue(resultQuery.getString(9));

			product.setProdType(resultQuery.getString(10));
			product.setDocType(resultQuery.getString(11));
			product.setMustBeApproved(resultQuery.getBoolean(12));
			product.setMajorEvent(resultQuery.getBoolean(13));
			product.setPackageTitle(resultQuery.getString(14));

			product.setProductMetadata(resultQuery.getString(15));

			product.setDuLinkTable(resultQuery.getString(16));
			product.setThesaurus(resultQuery.getString(17));
			product.setCustoTitle(resultQuery.getString(18));
			product.setCustoManualName(resultQuery.getString(19));
			product.setCustoDocId(resultQuery.getString(20));
			product.setUseRevdateForAllSections(resultQuery.getBoolean(21));

			products.add(product);
		}
		statementQuery.close();
		resultQuery.close();

		return products;
	}

	/**
	 * get every solution out of the database
	 * 
	 * @return solutions
	 * @throws SQLException
	 */
	public Map<String, String> getSolutions() throws SQLException {

		// SELECT Query
		String queryStr = "SELECT man_manual, man_ac_set_value, man_cus_code, prd_release_type, pe_identifier, sol_id "
				+ "FROM fosp_manual, fosp_product, fosp_product_element, fosp_solution "
				+ "WHERE fosp_manual.man_id = fosp_product.man_id "
				+ "AND fosp_product.prd_id = fosp_product_element.pe_prd_id "
				+ "AND fosp_product_element.pe_id = fosp_solution.sol_id";

		PreparedStatement statementQuery = connection.prepareStatement(queryStr);
		ResultSet resultQuery = statementQuery.executeQuery();

		// Keyed by sol_id, so a solution reached through several joined rows appears once, with
		// the last title read. HashMap order makes the processing order arbitrary. A title looks
		// like "M - V - C - R - P", with "null" for a NULL column.
		Map<String, String> solutions = new HashMap<String, String>();
		StringBuilder solutionTitle;

		// Get results
		while (resultQuery.next()) {
			// Get object from results
			// Build solution title: Manual name - Ac set value - Cus code -
			// Release type - PE identifier
			solutionTitle = new StringBuilder();
			solutionTitle.append(resultQuery.getString(1) + " - ");
			solutionTitle.append(resultQuery.getString(2) + " - ");
			solutionTitle.append(resultQuery.getString(3) + " - ");
			solutionTitle.append(resultQuery.getString(4) + " - ");
			solutionTitle.append(resultQuery.getString(5));

			String solutionId = resultQuery.getString(6);

			solutions.put(solutionId, solutionTitle.toString());
		}
		statementQuery.close();
		resultQuery.close();

		return solutions;
	}

	/**
	 * get every manual out of the database
	 * 
	 * @return manuals
	 * @throws SQLException
	 */
	public List<Manual> getManuals() throws SQLException {

		// SELECT.* Query

		String queryStr = "SELECT * FROM fosp_manual";

		PreparedStatement statementQuery = connection.prepareStatement(queryStr);
		ResultSet resultQuery = statementQuery.executeQuery();
		List<Manual> manuals = new ArrayList<Manual>();

		// Get results
		while (resultQuery.next()) {
			// Get object from results
			Manual manual = new Manual();
			manual.setId(resultQuery.getString(1));
			manual.setManualName(resultQuery.getString(2));
			manual.setDocId(resultQuery.getString(3));
			manual.setAcSetType(resultQuery.getString(4));
			manual.setAcSetValue(resultQuery.getString(5));
			manual.setAcSetDesignation(resultQuery.getString(6));
			manual.setAcProgram(resultQuery.getString(7));
			manual.setNorm(resultQuery.getString(8));
			manual.setCustomerCode(resultQuery.getString(9));
			manual.setCustomerName(resultQuery.getString(10));
			manual.setLang(resultQuery.getString(11));
			manual.setLoadFinished(resultQuery.getBoolean(12));
			manual.setStartDoctypePublic(resultQuery.getString(13));
			manual.setStartDoctypeSystem(resultQuery.getString(14));
			manual.setHasAlreadyBeenOpened(resultQuery.getBoolean(15));
			manuals.add(manual);
		}
		statementQuery.close();
		resultQuery.close();

		return manuals;
	}

	/**
	 * get a solution out of the database
	 * 
	 * @param solutionId
	 * @return solution
	 * @throws SQLException
	 */
	public Solution getSolution(String solutionId) throws SQLException {

		// SELECT Query
		String queryStr = "SELECT * FROM fosp_solution WHERE sol_id = ?";

		PreparedStatement statementQuery = connection.prepareStatement(queryStr);
		statementQuery.setString(1, solutionId);
		ResultSet resultQuery = statementQuery.executeQuery();

		// A blank Solution, not null, is returned when sol_id matches nothing. With several rows
		// the last one read wins.
		Solution solution = new Solution();

		// Get results
		while (resultQuery.next()) {
			solution.setIdentifier(resultQuery.getString(1));
			solution.setContent(resultQuery.getString(2));
			solution.setMetadata(resultQuery.getString(3));
			solution.setDocTypePublic(resultQuery.getString(4));
			solution.setDocTypeSystem(resultQuery.getString(5));
			solution.setCheckoutUserId(resultQuery.getString(6));
			solution.setDisplayingMajorEvent(resultQuery.getBoolean(7));
			solution.setRestricted(resultQuery.getBoolean(8));
			solution.setCheckouted(resultQuery.getBoolean(9));
			solution.setCheckoutDate(resultQuery.getDate(10));
			solution.setLastCheckinDate(resultQuery.getDate(11));
			solution.setLastCheckinUserId(resultQuery.getString(12));
		}
		statementQuery.close();
		resultQuery.close();

		return solution;
	}

	/**
	 * Update a line in component path after modifying it
	 * 
	 * @param componentPath
	 */
	public void updateComponentPath(ComponentPath componentPath) {

		try {
			String updateTableSQL = "UPDATE fosp_component_path SET cp_doctype_public = ? WHERE cp_id = ?";

			PreparedStatement preparedStatement = connection.prepareStatement(updateTableSQL);

			preparedStatement.setString(1, componentPath.getDoctypePublic());

			// WHERE
			preparedStatement.setString(2, componentPath.getId());

			preparedStatement.executeUpdate();

			preparedStatement.close();

		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("Error while upating Component Path: " + e);
		}
	}

	/**
	 * Update a line in manual table after modifying it
	 * 
	 * @param manual
	 */
	public void updateManual(Manual manual) {

		try {
			String updateTableSQL = "UPDATE fosp_manual SET man_start_doctype_public = ? WHERE man_id = ?";

			PreparedStatement preparedStatement = connection.prepareStatement(updateTableSQL);

			preparedStatement.setString(1, manual.getStartDoctypePublic());

			// WHERE
			preparedStatement.setString(2, manual.getId());

			preparedStatement.executeUpdate();

			preparedStatement.close();

		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("Error while updating Manual: " + e);
		}
	}

	public void updateCmpFile() throws SQLException {
		// DISTINCT applies to all four columns, so an object shared by several files is handled
		// once per row. After the first pass it already declares 10.0 and is only rewritten.
		try {
			// Get all companion object to update
			String queryStr = "SELECT DISTINCT doc_filename, doc_companion_path, doc_object_id, obj_id FROM "
					+ "fosp_ext_doc, fosp_object WHERE doc_companion_path IS NOT NULL AND doc_companion_id = obj_id";
			PreparedStatement statementQuery = connection.prepareStatement(queryStr);
			ResultSet resultQuery = statementQuery.executeQuery();

			// Companions object to update
			InputStream inputCompanion;

			while (resultQuery.next()) {
				inputCompanion = null;

				logger.info("Upgrading companion object: " + resultQuery.getString(1));
				System.out.println("Upgrading companion object: " + resultQuery.getString(1));

				String queryStrBlob = "SELECT obj_id, obj_blob FROM fosp_object WHERE obj_id = ?";
				PreparedStatement statementQueryBlob = connection.prepareStatement(queryStrBlob);
				statementQueryBlob.setString(1, resultQuery.getString(4));
				ResultSet resultQueryBlob = statementQueryBlob.executeQuery();

				// companions object to update
				while (resultQueryBlob.next()) {
					// With several blob rows the last stream wins. With none, inputCompanion stays
					// null and IOUtils.toString throws into the catch below.
					inputCompanion = resultQueryBlob.getBinaryStream(2);
				}

				byte[] dataCompanion = null;

				try {
					String companion = IOUtils.toString(inputCompanion, "UTF-8");

					// Update doctype only if < 10.0
					Document document = XmlUtils.getDocumentFromString(companion);
					// For a companion without a DOCTYPE, getDoctype() returns null. The resulting
					// exception leaves dataCompanion null, so its blob is not touched.
					if (!document.getDoctype().getPublicId().contains("EXCH-VER10.0")) {
						companion = XmlUtils.getXmlStringFromDocument(document, document.getDoctype().getSystemId(),
								"-//AIRBUS OPS//DTD COMPANION_EXCH-VER10.0//EN");

						inputCompanion = new ByteArrayInputStream(companion.getBytes("UTF-8"));
					} else {
						// Companions already on 10.0 are still written back, as the re-encoded
						// text.
						inputCompanion = new ByteArrayInputStream(companion.getBytes("UTF-8"));
					}

					dataCompanion = IOUtils.toByteArray(inputCompanion);
				} catch (Exception e) {
					e.printStackTrace();
					logger.error(e);
				}

				// Write data into database, keeping the stored blob when it could not be upgraded
				if (dataCompanion != null) {
					String updateTableSQL = "UPDATE fosp_object SET obj_blob = ? WHERE obj_id = ?";

					PreparedStatement preparedStatement = connection.prepareStatement(updateTableSQL);
					preparedStatement.setBytes(1, dataCompanion);
					preparedStatement.setString(2, resultQuery.getString(4));
					preparedStatement.executeUpdate();
					preparedStatement.close();
				}
				statementQueryBlob.close();
				resultQueryBlob.close();

			}

			statementQuery.close();
			resultQuery.close();
		} catch (SQLException se) {
			se.printStackTrace();
			logger.error("Error while upgrading Companion File: " + se);
			throw se;
		}
	}

	/**
	 * Update a line in solution table after modifying it
	 * 
	 * @param solution
	 * @param content
	 * @return false when the converted content could not be read or stored
	 */
	public boolean updateSolution(Solution solution, File content) {

		try {
			// Transfer file to String
			String contentString = FileUtils.readFileToString(content, "UTF-8");

			// Update the good BLOB with the content passed in param
			Reader contentReader = new StringReader(contentString);

			try {
				// UPDATE on solution table
				String updateTableSQL = "UPDATE fosp_solution SET sol_xml = ?, sol_doctype_public = ?, sol_metadata = ? WHERE sol_id = ?";

				PreparedStatement preparedStatement = connection.prepareStatement(updateTableSQL);

				// MODIFY value for preparedStatement
				if (databaseType.equals("postgresql")) {
					preparedStatement.setObject(1, contentString);

				} else if (databaseType.equals("oracle")) {
					preparedStatement.setCharacterStream(1, contentReader, contentString.length());

				}

				// Check and upgrade doctype
				String doctype = solution.getDocTypePublic();
				if (!solution.getDocTypePublic().contains("EXCH-VER10.0")) {
					preparedStatement.setObject(2, upgradeDoctype(doctype));
				} else {
					preparedStatement.setObject(2, doctype);
				}

				// Check and upgrade metadata
				preparedStatement.setString(3, solution.getMetadata());

				// WHERE
				preparedStatement.setString(4, solution.getIdentifier());

				// Execute
				preparedStatement.executeUpdate();

				preparedStatement.close();

			} catch (SQLException e) {
				e.printStackTrace();
				logger.error("Error while upgrading Solution: " + e);
				return false;
			}

			contentReader.close();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Error while upgrading Solution: " + e);
			return false;
		}
		return true;
	}

	/**
	 * Update just the doctype of an unmigrated solution
	 * 
	 * @param solution
	 */
	public void updateDoctypeSolution(Solution solution) {
		try {

			try {

				// Used when the toolbox failed. The original content is parsed and written back
				// under the upgraded doctype, so sol_xml declares 10.0 although its body was not
				// converted.
				Document content = XmlUtils.getDocumentFromString(solution.getContent());
				// UPDATE on solution table
				String updateTableSQL = "UPDATE fosp_solution SET sol_xml = ?, sol_doctype_public = ?, sol_metadata = ? WHERE sol_id = ?";

				PreparedStatement preparedStatement = connection.prepareStatement(updateTableSQL);

				// MODIFY value for preparedStatement
				preparedStatement.setObject(1, XmlUtils.getXmlStringFromDocument(content, solution.getDocTypeSystem(),
														upgradeDoctype(solution.getDocTypePublic())));

				// Check and upgrade doctype
				String doctype = solution.getDocTypePublic();
				if (!solution.getDocTypePublic().contains("EXCH-VER10.0")) {
					preparedStatement.setObject(2, upgradeDoctype(doctype));
				} else {
					preparedStatement.setObject(2, doctype);
				}

				// Set metadata
				preparedStatement.setObject(3, solution.getMetadata());

				// WHERE
				preparedStatement.setString(4, solution.getIdentifier());

				// Execute
				preparedStatement.executeUpdate();

				preparedStatement.close();

			} catch (SQLException e) {
				e.printStackTrace();
				logger.error("Error while upgrading Doctype Solution: " + e);
			}

		} catch (Exception e) {
			e.printStackTrace();
			logger.error("Error while upgrading Doctype Solution: " + e);
		}
	}

	/**
	 * Update a line in product table after modifying it
	 * 
	 * @param product
	 */
	public void updateProduct(Product product) {

		try {
			// UPDATE query
			String updateTableSQL = "UPDATE fosp_product SET prd_product_metadata = ?, prd_dulinktable = ?, prd_thesaurus = ? WHERE prd_id = ?";

			PreparedStatement preparedStatement = connection.prepareStatement(updateTableSQL);

			// For Oracle the three text columns go through character streams sized in characters,
			// with explicit nulls for a missing dulinktable or thesaurus. PostgreSQL takes the
			// strings directly, and any other databaseType leaves parameters 1 to 3 unbound.
			if (databaseType.equals("oracle")) {
				// Create a reader from a string

				// UPDATE product-metadata
				Reader readerProductmetadata = new StringReader(product.getProductMetadata());
				preparedStatement.setCharacterStream(1, readerProductmetadata,
						product.getProductMetadata().length());

				// UPDATE dulinktable
				if (product.getDuLinkTable() == null) {
					preparedStatement.setObject(2, null);
				} else {
					Reader readerDuLinkTable = new StringReader(product.getDuLinkTable());
					preparedStatement.setCharacterStream(2, readerDuLinkTable, product.getDuLinkTable().length());
				}

				// UPDATE thesaurus
				if (product.getThesaurus() == null) {
					preparedStatement.setObject(3, null);
				} else {
					Reader readerThesaurus = new StringReader(product.getThesaurus());
					preparedStatement.setCharacterStream(3, readerThesaurus, product.getThesaurus().length());
				}

			} else if (databaseType.equals("postgresql")) {

				preparedStatement.setObject(1, product.getProductMetadata());
				preparedStatement.setObject(2, product.getDuLinkTable());
				preparedStatement.setObject(3, product.getThesaurus());
			}

			// WHERE
			preparedStatement.setString(4, product.getId());

			// Execute
			preparedStatement.executeUpdate();

			preparedStatement.close();

		} catch (SQLException e) {
			e.printStackTrace();
			logger.error("Error while updating product: " + e);
		}
	}

	
	//*************************//
	//   Getters and setters   //
	//*************************//
	
	public String getDatabaseUrl() {
		return databaseUrl;
	}

	public void setDatabaseUrl(String previousUrl) {
		this.databaseUrl = previousUrl;
	}

	public String getDatabaseUser() {
		return databaseUser;
	}

	public void setDatabaseUser(String previousUser) {
		this.databaseUser = previousUser;
	}

	public String getDatabasePasswd() {
		return databasePasswd;
	}

	public void setDatabasePasswd(String previousPasswd) {
		this.databasePasswd = previousPasswd;
	}

	public String getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}

	public void setTemporaryFolderpath(String temporaryFolderpath) {
		this.temporaryFolderpath = temporaryFolderpath;
	}
	
	public String getTemporaryFolderpath() {
		return temporaryFolderpath;
	}
	
	public Boolean getIsDuMigrated() {
		return isDuMigrated;
	}
	
	public void setIsDuMigrated(Boolean isDuMigrated) {
		this.isDuMigrated = isDuMigrated;
	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public ArrayList<String> getDuNotMigrated() {
		return duNotMigrated;
	}

	public void setDuNotMigrated(ArrayList<String> duNotMigrated) {
		this.duNotMigrated = duNotMigrated;
	}


}
