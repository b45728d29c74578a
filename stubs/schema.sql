-- Stand-in for the database of the document application's earlier release, which this tool
-- upgrades but never creates: its tables in PostgreSQL, dropped and created so that this file can
-- be loaded again, then a small sample. The tool reads several tables by column position, so the
-- column order matters. Doctypes of the earlier version end in EXCH-VER9.0//EN; rows already at
-- EXCH-VER10.0 must be left as they are.

DROP TABLE IF EXISTS fosp_config, fosp_manual, fosp_component_path, fosp_product, fosp_product_element,
	fosp_solution, fosp_object, fosp_ext_doc;

CREATE TABLE fosp_config (
	cfg_key VARCHAR(100) PRIMARY KEY,
	cfg_value VARCHAR(255)
);

CREATE TABLE fosp_manual (
	man_id VARCHAR(36) PRIMARY KEY,
	man_manual VARCHAR(100),
	man_doc_id VARCHAR(100),
	man_ac_set_type VARCHAR(50),
	man_ac_set_value VARCHAR(50),
	man_ac_set_designation VARCHAR(100),
	man_ac_program VARCHAR(50),
	man_norm VARCHAR(50),
	man_cus_code VARCHAR(10),
	man_cus_name VARCHAR(100),
	man_lang VARCHAR(10),
	man_load_finished BOOLEAN,
	man_start_doctype_public VARCHAR(255),
	man_start_doctype_system VARCHAR(255),
	man_has_already_been_opened BOOLEAN
);

CREATE TABLE fosp_component_path (
	cp_id VARCHAR(36) PRIMARY KEY,
	cp_nature VARCHAR(10),
	cp_type VARCHAR(50),
	cp_path VARCHAR(255),
	cp_starter BOOLEAN,
	cp_man_id VARCHAR(36),
	cp_doctype_public VARCHAR(255),
	cp_doctype_system VARCHAR(255)
);

CREATE TABLE fosp_product (
	prd_id VARCHAR(36) PRIMARY KEY,
	prd_code VARCHAR(50),
	prd_title VARCHAR(255),
	prd_revdate DATE,
	prd_prev_revdate DATE,
	prd_supplier_code VARCHAR(20),
	prd_release_type VARCHAR(30),
	man_id VARCHAR(36),
	prd_issue VARCHAR(20),
	prd_prod_type VARCHAR(20),
	prd_doc_type VARCHAR(20),
	prd_must_be_approved BOOLEAN,
	prd_major_event BOOLEAN,
	prd_package_title VARCHAR(255),
	prd_product_metadata TEXT,
	prd_dulinktable TEXT,
	prd_thesaurus TEXT,
	prd_custo_title VARCHAR(255),
	prd_custo_manual_name VARCHAR(100),
	prd_custo_doc_id VARCHAR(100),
	prd_use_revdate_for_all_sections BOOLEAN
);

CREATE TABLE fosp_product_element (
	pe_id VARCHAR(36) PRIMARY KEY,
	pe_prd_id VARCHAR(36),
	pe_identifier VARCHAR(100)
);

CREATE TABLE fosp_solution (
	sol_id VARCHAR(36) PRIMARY KEY,
	sol_xml TEXT,
	sol_metadata TEXT,
	sol_doctype_public VARCHAR(255),
	sol_doctype_system VARCHAR(255),
	sol_checkout_user_id VARCHAR(50),
	sol_is_displaying_major_event BOOLEAN,
	sol_is_restricted BOOLEAN,
	sol_is_checkouted BOOLEAN,
	sol_checkout_date DATE,
	sol_last_checkin_date DATE,
	sol_last_checkin_user_id VARCHAR(50)
);

CREATE TABLE fosp_object (
	obj_id VARCHAR(36) PRIMARY KEY,
	obj_blob BYTEA
);

CREATE TABLE fosp_ext_doc (
	doc_filename VARCHAR(255),
	doc_companion_path VARCHAR(255),
	doc_object_id VARCHAR(36),
	doc_companion_id VARCHAR(36)
);

-- Two manuals on 9.0 and one already on 10.0; the first has the component paths and products.
INSERT INTO fosp_manual VALUES
	('man1', 'FCOM', 'DOC-1', 'msn', '0001-0010', 'Sample fleet', 'P1', 'civil', 'CUS', 'Sample customer', 'en', TRUE,
		'-//EXAMPLE//DTD START_EXCH-VER9.0//EN', 'DATA/DTD/start-exch.dtd', TRUE),
	('man2', 'QRH', 'DOC-2', 'msn', '0001-0005', 'Sample fleet', 'P1', 'civil', 'CUS', 'Sample customer', 'en', TRUE,
		'-//EXAMPLE//DTD START_EXCH-VER9.0//EN', 'DATA/DTD/start-exch.dtd', FALSE),
	('man3', 'MEL', 'DOC-3', 'msn', '0001-0005', 'Sample fleet', 'P1', 'civil', 'CUS', 'Sample customer', 'en', TRUE,
		'-//EXAMPLE//DTD START_EXCH-VER10.0//EN', 'DATA/DTD/start-exch.dtd', FALSE);

INSERT INTO fosp_component_path VALUES
	('cp1', 'file', 'product-metadata', 'product-metadata.xml', FALSE, 'man1',
		'-//EXAMPLE//DTD PRODUCTMDATA_EXCH-VER9.0//EN', 'DATA/DTD/productmdata-exch.dtd'),
	('cp2', 'file', 'du-link', 'dulinktable.xml', FALSE, 'man1',
		'-//EXAMPLE//DTD DULINKTABLE_EXCH-VER9.0//EN', 'DATA/DTD/dulinktable-exch.dtd'),
	('cp3', 'file', 'thesaurus', 'thesaurus.xml', FALSE, 'man1',
		'-//EXAMPLE//DTD THESAURUS_EXCH-VER10.0//EN', 'DATA/DTD/thesaurus-exch.dtd');

INSERT INTO fosp_product VALUES
	('prd1', 'FCOM-A', 'Flight crew manual', '2026-01-15', '2025-07-15', 'SUP', 'Airline', 'man1', '12', 'civil', 'FCOM',
		TRUE, FALSE, 'Package A',
		'<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE product-metadata PUBLIC "-//EXAMPLE//DTD PRODUCTMDATA_EXCH-VER9.0//EN" "DATA/DTD/productmdata-exch.dtd"><product-metadata><title>Flight crew manual</title><remark/><group><note> </note></group><revision date="2026-01-15"/></product-metadata>',
		'<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE dulinktable PUBLIC "-//EXAMPLE//DTD DULINKTABLE_EXCH-VER9.0//EN" "DATA/DTD/dulinktable-exch.dtd"><dulinktable><link du="DU-001" target="DU-002"/></dulinktable>',
		'<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE thesaurus PUBLIC "-//EXAMPLE//DTD THESAURUS_EXCH-VER9.0//EN" "DATA/DTD/thesaurus-exch.dtd"><thesaurus><term>Engine</term></thesaurus>',
		NULL, NULL, NULL, FALSE),
	('prd2', 'FCOM-W', 'Flight crew manual, working', '2026-02-01', NULL, 'SUP', 'Working', 'man1', '13', 'civil', 'FCOM',
		FALSE, FALSE, 'Package W',
		'<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE product-metadata PUBLIC "-//EXAMPLE//DTD PRODUCTMDATA_EXCH-VER9.0//EN" "DATA/DTD/productmdata-exch.dtd"><product-metadata><title>Working copy</title></product-metadata>',
		NULL, NULL, NULL, NULL, NULL, FALSE);

-- Two DUs on 9.0 and one already on 10.0, each a solution joined through fosp_product_element.
INSERT INTO fosp_product_element VALUES
	('du1', 'prd1', 'DU-001'),
	('du2', 'prd1', 'DU-002'),
	('du3', 'prd2', 'DU-003');

INSERT INTO fosp_solution VALUES
	('du1', '<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE du PUBLIC "-//EXAMPLE//DTD DU_EXCH-VER9.0//EN" "DATA/DTD/du-exch.dtd">
<du><title>Engine start</title><para>Set the switch to ON.</para></du>',
		'<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE dumdata PUBLIC "-//EXAMPLE//DTD DUMDATA_EXCH-VER9.0//EN" "DATA/DTD/dumdata-exch.dtd"><dumdata><effectivity>0001 0002</effectivity></dumdata>',
		'-//EXAMPLE//DTD DU_EXCH-VER9.0//EN', 'DATA/DTD/du-exch.dtd', NULL, FALSE, FALSE, FALSE, NULL, '2026-01-10', 'author'),
	('du2', '<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE du PUBLIC "-//EXAMPLE//DTD DU_EXCH-VER9.0//EN" "DATA/DTD/du-exch.dtd">
<du><title>Engine stop</title><para>Set the switch to OFF.</para></du>',
		'<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE dumdata PUBLIC "-//EXAMPLE//DTD DUMDATA_EXCH-VER9.0//EN" "DATA/DTD/dumdata-exch.dtd"><dumdata><effectivity>0003</effectivity></dumdata>',
		'-//EXAMPLE//DTD DU_EXCH-VER9.0//EN', 'DATA/DTD/du-exch.dtd', NULL, FALSE, FALSE, FALSE, NULL, '2026-01-11', 'author'),
	('du3', '<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE du PUBLIC "-//EXAMPLE//DTD DU_EXCH-VER10.0//EN" "DATA/DTD/du-exch.dtd">
<du><title>Taxi</title><para>Release the brakes.</para></du>',
		'<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE dumdata PUBLIC "-//EXAMPLE//DTD DUMDATA_EXCH-VER10.0//EN" "DATA/DTD/dumdata-exch.dtd"><dumdata><effectivity>0004</effectivity></dumdata>',
		'-//EXAMPLE//DTD DU_EXCH-VER10.0//EN', 'DATA/DTD/du-exch.dtd', NULL, FALSE, FALSE, FALSE, NULL, '2026-01-12', 'author');

-- Companion objects: two on 9.0, one already on 10.0.
INSERT INTO fosp_object VALUES
	('obj1', convert_to('<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE companion PUBLIC "-//EXAMPLE//DTD COMPANION_EXCH-VER9.0//EN" "DATA/DTD/companion-exch.dtd"><companion><item>Checklist</item></companion>', 'UTF8')),
	('obj2', convert_to('<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE companion PUBLIC "-//EXAMPLE//DTD COMPANION_EXCH-VER9.0//EN" "DATA/DTD/companion-exch.dtd"><companion><item>Limitations</item></companion>', 'UTF8')),
	('obj3', convert_to('<?xml version="1.0" encoding="UTF-8"?><!DOCTYPE companion PUBLIC "-//EXAMPLE//DTD COMPANION_EXCH-VER10.0//EN" "DATA/DTD/companion-exch.dtd"><companion><item>Procedures</item></companion>', 'UTF8'));

INSERT INTO fosp_ext_doc VALUES
	('checklist.xml', 'companions/checklist.xml', 'du1', 'obj1'),
	('limitations.xml', 'companions/limitations.xml', 'du2', 'obj2'),
	('procedures.xml', 'companions/procedures.xml', 'du3', 'obj3');
