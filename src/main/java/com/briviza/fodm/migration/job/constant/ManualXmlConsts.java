/*
 * Holds string constants that name the parts of an XML exchange package: file names, element and
 * attribute names, attribute values, DTD file names, DOCTYPE public and system identifiers, and
 * directory names. Nothing is computed, since each constant is a literal. Values that look derived
 * from one another, such as the version inside each public identifier or the DTD file names inside
 * the default system paths, must be edited together by hand. Several constants hold the same text
 * under different names, for example "product", "func-code", "revdate" and "origin", and they stay
 * independent if one of them is changed.
 */
package com.briviza.fodm.migration.job.constant;

/**
 * Manual XML Constants
 */
public class ManualXmlConsts {

	/**
	 * Status strings compared as literals, two of them with a space inside. "Released" is a suffix
	 * of "NotReleased", so only an exact equality test tells them apart; a contains or endsWith
	 * check for "Released" also matches "NotReleased".
	 */
	public static final String RELEASED_VALUE = "Released";
	public static final String NOT_RELEASED_VALUE = "NotReleased";
	public static final String IN_CREATION_VALUE = "In creation";
	public static final String IN_APPROBATION_VALUE = "In approbation";
	public static final String APPROVED_VALUE = "Approved";

	public static final String LOGO = "logo";

	/**
	 * Extensions are lower case and have no leading dot, e.g. the part after the last dot of
	 * "fig.jpg" is "jpg". "jpg" and "jpeg" are separate entries, so a test for JPEG images has to
	 * check both.
	 */
	public static final String CGM_EXT = "cgm";
	public static final String JPG_EXT = "jpg";
	public static final String JPEG_EXT = "jpeg";

	/**
	 * Forward slash for joining path parts. Joining DATA_DIRECTORY, DTD_DIRECTORY and
	 * START_DTD_FILE_NAME with it gives DATA/DTD/start-exch.dtd, which equals
	 * START_DEFAULT_DOCTYPE_SYSTEM.
	 */
	public static final String SEPARATOR = "/";

	/**
	 * Starts with a capital S, so on a case-sensitive file system a file named start.xml does not
	 * match.
	 */
	public static final String START_FILE_NAME = "Start.xml";

	public static final String HASHFILE_FILE_NAME = "hashfilelist.lst";


	/**
	 * Root element names, each matching the base of a DTD file name below, e.g. "start" and
	 * "start-exch.dtd". "dumdata" is declared here as SOL_MDATA_ELEM and again as DUMDATA_TAG.
	 */
	public static final String START_ELEM = "start";
	public static final String PRODUCT_ELEM = "product";
	public static final String PRODUCT_MDATA_ELEM = "productmdata";
	public static final String SOL_MDATA_ELEM = "dumdata";

	/**
	 * A separate literal: the "10.0" inside the public identifiers further down is typed out again
	 * rather than built from this constant.
	 */
	public static final String DTD_VERSION = "10.0";
	public static final String START_DTD_FILE_NAME = "start-exch.dtd";
	public static final String PRODUCT_DTD_FILE_NAME = "product-exch.dtd";
	public static final String PRODUCT_MDATA_DTD_FILE_NAME = "productmdata-exch.dtd";
	public static final String SOL_DTD_FILE_NAME = "dumdata-exch.dtd";

	/**
	 * Element and attribute names exactly as written in the XML, hyphens included, e.g.
	 * "components-path" and "component-path".
	 */
	public static final String START_TAG = "start";
	public static final String STARTER_TAG = "starter";
	public static final String COMPONENTS_PATH_TAG = "components-path";
	public static final String COMPONENT_PATH_TAG = "component-path";
	public static final String NATURE_ATT = "nature";
	public static final String TYPE_ATT = "type";

	/**
	 * Lower-case literals, so an equals comparison with "File" or "FOLDER" does not match.
	 */
	public static final String NATURE_FILE = "file";
	public static final String NATURE_FOLDER = "folder";

	/**
	 * Hyphenated category strings such as "product-metadata" and "du-content"; TYPE_PRODUCT holds
	 * the same "product" text as PRODUCT_ELEM and PRODUCT_TAG.
	 */
	public static final String TYPE_PRODUCT = "product";
	public static final String TYPE_PRODUCT_MDATA = "product-metadata";
	public static final String TYPE_DU_CONTENT = "du-content";
	public static final String TYPE_DU_MDATA = "du-metadata";
	public static final String TYPE_ILLUS = "illustration";
	public static final String TYPE_EXTOBJ = "extobject";
	public static final String TYPE_MODEL = "model";
	public static final String TYPE_DU_LINK = "du-link";
	public static final String TYPE_THESAURUS = "thesaurus";
	public static final String TYPE_HASHCODE = "hashcode";

	/**
	 * Attribute names follow the XML spelling, not the Java name: PRODUCT_TYPE_ATT is "prod-type",
	 * and REV_ORIGIN_ATT is "origin", the same text as ORIGIN_ATT further down.
	 */
	public static final String PRODUCT_TAG = "product";
	public static final String MANUAL_ATT = "manual";
	public static final String CODE_ATT = "code";
	public static final String REVDATE_ATT = "revdate";
	public static final String PREV_REVDATE_ATT = "prev-revdate";
	public static final String DOC_ID_ATT = "doc-id";
	public static final String DOC_TYPE_ATT = "doc-type";
	public static final String ISSUE_ATT = "issue";
	public static final String AC_SET_TYPE_ATT = "ac-set-type";
	public static final String AC_SET_VALUE_ATT = "ac-set-value";
	public static final String REV_ORIGIN_ATT = "origin";
	public static final String AC_SET_DESIGNATION_ATT = "ac-set-designation";
	public static final String AC_PROGRAM_ATT = "ac-program";
	public static final String NORM_ATT = "norm";
	public static final String SPL_ATT = "spl";
	public static final String CUS_CODE_ATT = "cus-code";
	public static final String CUS_NAME_ATT = "cus-name";
	public static final String PRODUCT_TYPE_ATT = "prod-type";
	public static final String LANG_ATT = "lang";
	public static final String MUST_BE_APPROVED_ATT = "must-be-approved";
	public static final String APPROBATION_TYPE_ATT = "approbation-type";
	public static final String RESTRICTED_ATT = "restricted";
	public static final String MAJOR_EVENT_ATT = "major-event";

	public static final String TITLE_TAG = "title";

	/**
	 * Repeats the text of PRODUCT_MDATA_ELEM, while the reference element just below uses the
	 * hyphenated "product-mdata-ref".
	 */
	public static final String PRODUCTMDATA_TAG = "productmdata";
	public static final String PRODUCT_MDATA_REF_TAG = "product-mdata-ref";
	public static final String PACKAGE_TITLE_TAG = "package-title";


	/**
	 * These psl names mix run-together forms such as "pslcode" with hyphenated ones such as
	 * "revdate-closed", so each must be used verbatim rather than derived from another.
	 */
	public static final String PSL_TAG = "psl";
	public static final String ID_ATT = "id";
	public static final String PSLCODE_ATT = "pslcode";
	public static final String PSL_CODE_TYPE_ATT = "pslcodetype";
	public static final String PSL_REVDATE_CLOSED_ATT = "revdate-closed";
	public static final String PSL_REVDATE_OPEN_ATT = "revdate-open";

	public static final String GROUP_TAG = "group";
	public static final String GROUPCODE_ATT = "groupcode";

	/**
	 * "func-code" is also held by FUNC_CODE_ATT and DISPATCH_ITEM_REF_FUNC_CODE_ATT below.
	 */
	public static final String DU_INV_TAG = "du-inv";
	public static final String DU_INV_FUNC_CODE_ATT = "func-code";
	public static final String DU_INV_PROC_NBR_ATT = "proc-nbr";

	public static final String DU_SOL_TAG = "du-sol";
	public static final String SOL_CONTENT_REF_TAG = "sol-content-ref";
	public static final String SOL_MDATA_REF_TAG = "sol-mdata-ref";
	public static final String HREF_ATT = "href";

	public static final String INCREMENTAL_TAG = "incremental";
	public static final String DELETED_FILES_TAG = "deleted-files";
	public static final String TRL_COMMENT_TAG = "trl-comment";
	public static final String LOM_TAG = "lom";
	public static final String LOM_ITEM_TAG = "lom-item";
	public static final String INCORPORATION_DATE_ATT = "incorporation-date";
	public static final String MOD_TAG = "mod";
	public static final String MP_TAG = "mp";
	public static final String MPM_TAG = "mpm";
	public static final String SB_TAG = "sb";
	public static final String LINKED_SB_TAG = "linked-sb";
	public static final String LINKED_MOD_TAG = "linked-mod";
	public static final String CRIT_ID_ATT = "crit-id";
	public static final String CRIT_REV_ATT = "crit-rev";
	public static final String CRIT_TYPE_ATT = "crit-type";
	public static final String AIRCRAFT_RANGES_TAG = "aircraft-ranges";
	public static final String EFFACT_TAG = "effact";
	public static final String OPEN_EFFACT_TAG = "open-effact";
	public static final String EFFSCH_TAG = "effsch";
	public static final String AAT_TAG = "aat";
	public static final String AIRCRAFT_ITEM_TAG = "aircraft-item";

	/**
	 * MSN_ATT here and MSN_TAG further down both hold "msn", and FSN_TAG and FSN_ATT both hold
	 * "fsn", each declared once as an attribute and once as an element constant.
	 */
	public static final String ANCHOR_ATT = "anchor";
	public static final String MSN_ATT = "msn";
	public static final String ACN_ATT = "acn";
	public static final String AIRCRAFT_MODEL_ATT = "aircraft-model";

	public static final String FSN_TAG = "fsn";
	public static final String FSN_ATT= "fsn";

	/**
	 * PATH_ATT's "path" is repeated by PATH_INFO_ATT, and REVDATE_ATT's "revdate" by REVDATE_TAG
	 * and REV_DATE_INFO_ATT.
	 */
	public static final String REVISIONS_TAG = "revisions";
	public static final String MDATA_REVISIONS_TAG = "mdata-revisions";
	public static final String EFFECT_REVISIONS_TAG = "effect-revisions";
	public static final String CONTENT_REVISIONS_TAG = "content-revisions";
	public static final String REV_MARKS_TAG = "rev-marks";
	public static final String REV_TAG = "rev";
	public static final String CHG_ATT = "chg";
	public static final String PATH_ATT = "path";

	/**
	 * The two origin values below are lower case; ORIGIN_ATT duplicates REV_ORIGIN_ATT.
	 */
	public static final String HIGHLIGHTS_TAG = "highlights";
	public static final String HIGHLIGHT_TAG = "highlight";
	public static final String DATE_ATT = "date";
	public static final String ORIGIN_ATT = "origin";
	public static final String ORIGIN_AIRBUS_VALUE = "airbus";
	public static final String ORIGIN_OPERATOR_VALUE = "operator";
	public static final String HL_ID_ATT = "hl-id";
	public static final String UNREFERENCED_ATT = "unreferenced";
	public static final String HL_REF_TAG = "hl-ref";
	public static final String REF_ATT = "ref";
	public static final String UNLIST_TAG = "unlist";
	public static final String PARAHL_TAG = "parahl";
	public static final String ITEM_TAG = "item";

	public static final String ALL_TAG = "all";
	public static final String AIRCRAFT_RANGE_TAG = "aircraft-range";

	/**
	 * The du-prefixed revision attributes differ from the product ones: "du-revdate" against
	 * "revdate".
	 */
	public static final String DUMDATA_TAG = "dumdata";
	public static final String DU_REVDATE_ATT = "du-revdate";
	public static final String DU_PREV_REVDATE_ATT = "du-prev-revdate";
	public static final String STATUS_DATE_ATT = "status-date";
	public static final String STATUS_ATT = "status";

	public static final String TDU_ATT = "tdu";

	public static final String LINKED_DU_IDENT_ATT = "linked-du-ident";

	public static final String LINEAR_ATT = "linear";

	public static final String SEMANTIC_PROPERTIES_TAG = "semantic-properties";
	public static final String PACK_DATA_TAG = "pack-data";
	public static final String ASSOCIATED_PACK_DATA_TAG = "associated-pack";
	public static final String DU_TYPE_TAG = "du-type";
	public static final String SEMPROP_VALUE_TAG = "semprop-value";
	public static final String SEMANTIC_PROPERTY_TAG = "semantic-property";
	public static final String EFFECT_TAG = "effect";
	public static final String TECHCOND_TAG = "techcond";

	public static final String CRIT_LIST_TAG = "crit-list";
	public static final String DUAL_APPLI_TAG = "dual-appli";
	public static final String SINGLE_APPLI_TAG = "single-appli";
	public static final String PRE_CRIT_TAG = "pre-crit";
	public static final String POST_CRIT_ES_TAG = "post-crit-es";
	public static final String POST_CRIT_TAG = "post-crit";
	public static final String CRIT_EMB_TAG = "crit-emb";
	public static final String CRIT_SCH_TAG = "crit-sch";
	public static final String LEN_ATT = "len";

	/**
	 * DU_INV_PRODUCT_ATT is one more constant holding "product".
	 */
	public static final String TRIGGERED_DU_INVS_TAG = "triggered-du-invs";
	public static final String TRIGGERED_DU_INV_TAG = "triggered-du-inv";
	public static final String DU_INV_CODE_ATT = "du-inv-code";
	public static final String DU_INV_PRODUCT_ATT = "product";
	public static final String DU_INV_TRIGGER_TAG = "du-inv-trigger";


	/**
	 * The Java escapes produce single backslashes, so the runtime text is .\DATA\duLinkTable.xml,
	 * built without SEPARATOR. The file name is camel case, while the root element below is the
	 * lower-case "dulinktable".
	 */
	public static final String DU_LINK_TABLE_FILE_NAME = ".\\DATA\\duLinkTable.xml";

	/**
	 * DU_LINK_TABLE_ELEM and DU_LINK_TABLE_TAG are two constants holding the same "dulinktable".
	 */
	public static final String DU_LINK_TABLE_ELEM = "dulinktable";
	public static final String DU_LINK_TABLE_DTD_FILE_NAME = "dulinktable-exch.dtd";

	public static final String DU_LINK_TABLE_TAG = "dulinktable";
	public static final String SOURCE_TAG = "source";
	public static final String FUNC_CODE_ATT = "func-code";
	public static final String SOLUTION_CODE_ATT = "solution-code";
	public static final String INV_ID_ATT = "inv-id";
	public static final String DU_REF_TAG = "duref";
	public static final String TDU_REF_TAG = "tduref";
	public static final String FOUND_ATT = "found";
	public static final String INV_TITLE_ATT = "invtitle";
	public static final String PRODUCT_ATT = "product";
	public static final String PS_PATH_ATT = "ps-path";
	public static final String TARGET_INV_ID_ATT = "targetinvid";
	public static final String OPS_PROC_REF_TAG = "opsprocref";
	public static final String DISP_COND_ID_ATT = "dispcond-id";
	public static final String DISP_COND_LABEL_ATT = "dispcond-label";
	public static final String MILOPS_COND_LABEL_ATT = "milopscond-label";
	public static final String IMPACTED_MILOPS_COND_LABEL_ATT = "impactedmilops-label";
	public static final String DISPATCH_ITEM_REF_TAG = "dispatchitemref";
	/**
	 * The third "func-code" constant. The three are independent, so renaming that attribute means
	 * changing each of them.
	 */
	public static final String DISPATCH_ITEM_REF_FUNC_CODE_ATT = "func-code";
	public static final String MILOPS_ITEM_REF_TAG = "milopsitemref";

	public static final String AUTOMATIC_TAG = "automatic";
	public static final String AUTHORING_TAG = "authoring";
	/**
	 * Holds "type", the same text as TYPE_ATT.
	 */
	public static final String AUTHORING_TYPE_ATT = "type";

	/**
	 * Change kinds that share the "hl-" prefix of HL_ID_ATT and HL_REF_TAG.
	 */
	public static final String HL_MOVE_TAG = "hl-move";
	public static final String HL_EFFECT_TAG = "hl-effect";
	public static final String HL_DEL_TAG = "hl-del";
	public static final String HL_MINOR_TAG = "hl-minor";
	public static final String HL_RENAME_TAG = "hl-rename";


	/**
	 * Unlike most names here these are not hyphenated: "oldcode", "oldtitle", "elemid", "idfrom".
	 */
	public static final String AUTO_OLD_CODE_ATT = "oldcode";
	public static final String AUTO_OLD_TITLE_ATT = "oldtitle";
	public static final String ELEMID_TAG = "elemid";
	public static final String IDFROM_TAG = "idfrom";
	public static final String IDTO_TAG = "idto";
	public static final String REVDATE_TAG = "revdate";

	public static final String CONTENT_ELEM_TAG = "content-elem";
	public static final String ATTRIBUTE_TAG = "attribute";
	public static final String MSN_ADD_TAG = "msnadd";
	public static final String MSN_DEL_TAG = "msndel";
	public static final String THEALL_VALUE_TAG = "theallvalue";
	public static final String ADD_DEL_TAG = "add-del";
	public static final String MSN_TAG = "msn";
	/**
	 * A single comma: joining 12 and 34 with it gives "12,34", and splitting that string on it
	 * gives the two values back.
	 */
	public static final String MSN_VALUE_SEPARATOR = ",";


	public static final String PACK_ID_ATT = "pack-id";
	public static final String PACK_IMPORTANCE_ATT = "pack-importance";
	public static final String PACK_ISSUE_ATT = "pack-issue";
	public static final String PACK_TYPE_ATT = "pack-type";
	public static final String ASSOCIATED_PACK_PRODUCT = "product";

	public static final String ECAM_IMPACT_ATT = "ecam-impact";

	public static final String PUBLICATION_DATA_TAG = "publication-data";
	public static final String PUBLICATION_INFO_TAG = "publication-info";
	public static final String SECT_NAME_ATT = "sectname";
	public static final String PATH_INFO_ATT = "path";
	public static final String REV_DATE_INFO_ATT = "revdate";



	/**
	 * Every public identifier names VER10.0, matching DTD_VERSION, except START_PUBLIC_ID_8_0,
	 * which is the only one naming 8.0 and is for the start DTD.
	 */
	public static final String SOL_MDATA_PUBLIC_ID = "-//AIRBUS OPS//DTD DUMDATA_EXCH-VER10.0//EN";
	public static final String PRODUCTMDATA_PUBLIC_ID = "-//AIRBUS OPS//DTD PRODUCTMDATA_EXCH-VER10.0//EN";
	public static final String PRODUCT_PUBLIC_ID = "-//AIRBUS OPS//DTD PRODUCT_EXCH-VER10.0//EN";
	public static final String START_PUBLIC_ID = "-//AIRBUS OPS//DTD START_EXCH-VER10.0//EN";
	public static final String START_PUBLIC_ID_8_0 = "-//AIRBUS OPS//DTD START_EXCH-VER8.0//EN";

	public static final String DULINKTABLE_PUBLIC_ID = "-//AIRBUS OPS//DTD DULINKTABLE_EXCH-VER10.0//EN";
	public static final String COMPANION_PUBLIC_ID = "-//AIRBUS OPS//DTD COMPANION_EXCH-VER10.0//EN";
	public static final String THESAURUS_PUBLIC_ID = "-//AIRBUS OPS//DTD THESAURUS_EXCH-VER10.0//EN";

	/**
	 * Directory names in upper case, so on a case-sensitive file system "data" or "dtd" does not
	 * match.
	 */
	public static final String DATA_DIRECTORY = "DATA";
	public static final String DTD_DIRECTORY = "DTD";

	public static final String ILLUS_DIRECTORY = "ILLUS";
	public static final String EXTOBJ_DIRECTORY = "EXTOBJ";

	public static final String DU_DIRECTORY = "DU";
	public static final String MU_DIRECTORY = "MU";

	/**
	 * The default system identifiers differ in their relative prefix. The start one begins with
	 * DATA/DTD/, the product, productmdata and dulinktable ones with DTD/, and the dumdata one
	 * with ../DTD/, and each ends in the matching DTD file name constant. Under XML rules a
	 * relative system identifier resolves against the declaring document's location, so a document
	 * at another folder depth reaches a different file.
	 */
	public static final String START_DEFAULT_DOCTYPE_SYSTEM = "DATA/DTD/start-exch.dtd";
	public static final String PRODUCT_DEFAULT_DOCTYPE_SYSTEM = "DTD/product-exch.dtd";
	public static final String PRODUCTMDATA_DEFAULT_DOCTYPE_SYSTEM = "DTD/productmdata-exch.dtd";
	public static final String DULINKTABLE_DEFAULT_DOCTYPE_SYSTEM = "DTD/dulinktable-exch.dtd";
	public static final String DUMDATA_DEFAULT_DOCTYPE_SYSTEM = "../DTD/dumdata-exch.dtd";

}
