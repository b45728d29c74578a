/*
 * Runs a database migration driven by five positional arguments: URL, user, password, a type
 * selector and a temporary folder path. It connects, stops if any DU is in checkout status, builds
 * the DTD toolbox in the temporary folder, then updates the schema and the data. Failures set the
 * static error flag, and the finally block deletes the folder and exits with 1 on error, -1 when
 * some DUs were not migrated, or 0 otherwise.
 */
package com.briviza.fodm.migration;

import com.briviza.fodm.migration.job.dao.MigrationServices;
import com.briviza.fodm.migration.job.utils.DTDToolboxUtils;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class Launcher {

	private static boolean error = false;


	public static void main(String[] args) throws Exception {    

		Logger logger = Logger.getLogger("com.briviza.fodm.migration");
		MigrationServices migration = new MigrationServices();
		DTDToolboxUtils dtdtool = new DTDToolboxUtils();
		File tmp = null;
		migration.setDatabaseUrl(args[0]);			
		migration.setDatabaseUser(args[1]);
		// The literal argument "empty_string" becomes an empty password; any other value is passed
		// through as given.
		if(args[2].equals("empty_string")) {
			migration.setDatabasePasswd("");
		} else {
			migration.setDatabasePasswd(args[2]);
		}
		// Any type argument containing "postgres", e.g. "postgres-db", selects postgresql;
		// everything else, including an empty string, selects oracle.
		if(args[3].indexOf("postgres") >= 0) {
			migration.setDatabaseType("postgresql");	
		} else {
			migration.setDatabaseType("oracle");
		}			
		migration.setTemporaryFolderpath(args[4]);
		try {
			migration.initializeConnections();
			if(migration.hasCheckoutedDu()) {
				System.err.println("DU checkouted");
				logger.error("Some DU are in checkout status");			
				// System.exit does not return, so the finally block never runs here: the folder is
				// not deleted and no summary is printed.
				System.exit(1);
			}
			tmp = new File(args[4]);
			if(!tmp.exists()) {
				tmp.mkdir();

			}
			dtdtool.unzipDtdToolbox(args[4]);			
			dtdtool.updateDtdToolbox(args[4]);
			migration.updateSchema();
			migration.upgradeData();
		} catch(Exception e) {
			error = true;
			System.err.println(e);
			logger.error(e);
		} catch(OutOfMemoryError e) {
			error = true;
			System.err.println(e);
			logger.error(e);
		} finally {
			try {
				FileUtils.deleteDirectory(new File(args[4]));
			} catch (Exception e) {
				error = true;
				System.err.println(e);
				logger.error(e);
			}
			if(error) {
				System.out.println("Migration ended with errors");
				logger.info("Migration ended with errors");
				System.exit(1);
			}else {
				if(!migration.getIsDuMigrated()){
					ArrayList<String> dusNotMigrated = migration.getDuNotMigrated();
					System.out.println("Migration ended but " + dusNotMigrated.size() + " DUs have not been updated:");
					logger.info("Migration ended but " + dusNotMigrated.size() + " DUs have not been updated:");
					for(String duNotMigrated : dusNotMigrated) {
						logger.info(duNotMigrated);
					}
					System.exit(-1);
				}else {
					System.out.println("Migration ended successfully");
					logger.info("Migration ended successfully");
					System.exit(0);
				}						
			}					
		}		
	}
}
