package com.briviza.fodm.migration.job.constant;

/**
 * This class is used to define constants for all kind of FODM objects.
 */
public class MigrationConstants {
	/* DOCUMENT SOURCE */
	/**
	 * Used in components control list.<br>
	 * Stands for a file component.
	 **/
	public static final String  COMPONENT_NATURE_FILE                   = "file";
	/**
	 * Used in components control list.<br>
	 * Stands for a folder component.
	 **/
	public static final String  COMPONENT_NATURE_FOLDER                 = "folder";

	/**
	 * Used in components control list.<br>
	 * Used as a path for hash files.
	 **/
	public static final String  COMPONENT_PATH_HASHFILE                 = "./hashfilelist.lst";

	/**
	 * Used in components control list.<br>
	 * Stands for a block of component related to a Product.
	 **/
	public static final String  COMPONENT_TYPE_PRODUCT                  = "product";

	/**
	 * Used in components control list.<br>
	 * Stands for a product-level's meta-data component.
	 **/
	public static final String  COMPONENT_TYPE_PRODUCT_METADATA         = "product-metadata";

	/**
	 * Used in components control list.<br>
	 * Stands for a DU's content component.
	 **/
	public static final String  COMPONENT_TYPE_DU_CONTENT               = "du-content";

	/**
	 * Used in components control list.<br>
	 * Stands for a DU's meta-data component.
	 **/
	public static final String  COMPONENT_TYPE_DU_METADATA              = "du-metadata";

	/**
	 * Used in components control list.<br>
	 * Stands for a hashcode's file-list component.
	 **/
	public static final String  COMPONENT_TYPE_HASHFILE                 = "hashcode";

	/**
	 * Used in components control list.<br>
	 * Stands for a model's route component.
	 **/
	public static final String  COMPONENT_TYPE_MODEL                    = "model";

	/**
	 * Used in components control list.<br>
	 * Stands for a DU link component.
	 **/
	public static final String  COMPONENT_TYPE_DU_LINK                  = "du-link";

	/**
	 * Used in components control list.<br>
	 * Stands for a thesaurus component.
	 **/
	public static final String  COMPONENT_TYPE_THESAURUS                = "thesaurus";

	/* DTD */
	/** DTD Description. **/
	public static final String  DOCTYPE_PUBLIC                          = "-//AIRBUS OPS//DTD START_EXCH-VER9.0//EN";
	/** DTD Name. **/
	public static final String  DOCTYPE_SYSTEM                          = "start-exch.dtd";
	/** DTD Description. **/
	public static final String  DTD_DOCTYPE_PUBLIC_DU_LINKTABLE         = "-//AIRBUS OPS//DTD DULINKTABLE_EXCH-VER9.0//EN";
	/** DTD Description. **/
	public static final String  DTD_DOCTYPE_PUBLIC_DUMDATA              = "-//AIRBUS OPS//DTD DUMDATA_EXCH-VER9.0//EN";
	/** DTD Description. **/
	public static final String  DTD_DOCTYPE_PUBLIC_PRODUCT              = "-//AIRBUS OPS//DTD PRODUCT_EXCH-VER9.0//EN";
	/** DTD Description. **/
	public static final String  DTD_DOCTYPE_PUBLIC_PRODUCT_MDATA        = "-//AIRBUS OPS//DTD PRODUCTMDATA_EXCH-VER9.0//EN";
	/** DTD Description. **/
	public static final String  DTD_DOCTYPE_PUBLIC_THESAURUS            = "-//AIRBUS OPS//DTD THESAURUS_EXCH-VER9.0//EN";
	/** DTD Name. **/
	public static final String  DTD_DOCTYPE_SYSTEM_DU_LINKTABLE         = "dulinktable-exch.dtd";
	/** DTD Name. **/
  public static final String  DTD_DOCTYPE_SYSTEM_DUMDATA              = "dumdata-exch.dtd";
	/** DTD Name. **/
	public static final String  DTD_DOCTYPE_SYSTEM_PRODUCT              = "product-exch.dtd";
	/** DTD Name. **/
  public static final String  DTD_DOCTYPE_SYSTEM_PRODUCT_MDATA        = "productmdata-exch.dtd";
	/** DTD Name. **/
	public static final String  DTD_DOCTYPE_SYSTEM_THESAURUS            = "thesaurus-exch.dtd";
	/**
	 * Previous-release type names. Each has a recast counterpart below, but only the R-1, civil
	 * and military values are the same string in both sets. For example "airbus_R" recasts to
	 * "Airbus".
	 */
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_AIRBUS_R1 = "airbus_R-1";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_AIRBUS_R  = "airbus_R";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_AIRLINE_R1= "airline_R-1";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_AIRLINE_R = "airline_R";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_WORKING   = "working";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_WORKING_R1= "working_R-1";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_MAJOR_EVENT_R= "major_Event_R";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_WORKING_BACKUP= "working_Backup";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_PENDING   = "pending";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_CIVIL     = "civil";
	public static final String  PRODUCT_PREVIOUS_RELEASE_TYPE_MILITARY  = "military";
	/**
	 * Reference types, kept apart from the release type names above and below.
	 */
	public static final String  REFERENCE_TYPE_EFFECTIVITY_FLEET        = "fleet";
	public static final String  REFERENCE_TYPE_PSL                      = "psl";
	/**
	 * Recast release type names. They are the same strings as Product's TYPE_ constants. Case and
	 * spaces matter because Product.getReleaseWeight matches them with equals.
	 */
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_AIRBUS_R1   = "airbus_R-1";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_AIRBUS      = "Airbus";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_AIRLINE_R1  = "airline_R-1";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_AIRLINE     = "Airline";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_WORKING_R1  = "Working R-1";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_WORKING     = "Working";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_MAJOR_EVENT = "Major Event";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_WORKING_BACKUP = "Working BackUp";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_PENDING     = "Pending";
	/**
	 * Civil and military keep the same lower-case value as their previous-release counterparts.
	 */
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_CIVIL       = "civil";
	public static final String  PRODUCT_RECAST_RELEASE_TYPE_MILITARY    = "military";
	/** ORACLE database type. **/
	public static final String  DATABASE_TYPE_ORACLE                    = "oracle";
	/** POSTGRE database type. **/
	public static final String  DATABASE_TYPE_POSTGRE                   = "postgresql";
	/**
	 * Manual type code, compared as an exact upper-case string.
	 */
	public static final String  MANUAL_TYPE_AFM                         = "AFM";


	/* CHECK */
	public static final String  WIZARD_MESSAGE_COMPLETE                 = "The migration completed successfully.\nYou may now start working with FODM 9.1.";
	/**
	 * Completion text for a run whose log holds warnings. The embedded newlines break it into
	 * three lines when shown.
	 */
	public static final String  WIZARD_MESSAGE_COMPLETE_WARNING         = "The migration successfully completed.\nYou may now start working with FODM 9.1.\nThere are some Warnings in the log file, check the log for more details";

}
