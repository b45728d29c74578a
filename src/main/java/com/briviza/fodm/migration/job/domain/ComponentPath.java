package com.briviza.fodm.migration.job.domain;

/**
 * This class represent a component path entity (a row of fosp_component_path).
 */
public class ComponentPath {
	/** component path id. */
	private String     id;
	/** nature: file or folder. */
	private String     nature;
	/** component type, such as product-metadata. */
	private String     type;
	/** path of the component. */
	private String     path;
	/** starter flag. */
	private boolean    starter;
	/** id of the manual. */
	private String     manualId;
	/** DocTypePublic DTD. */
	private String     doctypePublic;
	/** DocTypeSystem DTD. */
	private String     doctypeSystem;

	/**
	 * @return the id
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(final String id) {
		this.id = id;
	}

	/**
	 * @param nature the nature to set
	 */
	public void setNature(final String nature) {
		this.nature = nature;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(final String type) {
		this.type = type;
	}

	/**
	 * @param path the path to set
	 */
	public void setPath(final String path) {
		this.path = path;
	}

	/**
	 * @param starter the starter to set
	 */
	public void setStarter(final boolean starter) {
		this.starter = starter;
	}

	/**
	 * @return the manualId
	 */
	public String getManualId() {
		return this.manualId;
	}

	/**
	 * @param manualId the manualId to set
	 */
	public void setManualId(final String manualId) {
		this.manualId = manualId;
	}

	/**
	 * @return the doctypePublic
	 */
	public String getDoctypePublic() {
		return this.doctypePublic;
	}

	/**
	 * @param doctypePublic the doctypePublic to set
	 */
	public void setDoctypePublic(final String doctypePublic) {
		this.doctypePublic = doctypePublic;
	}

	/**
	 * @return the doctypeSystem
	 */
	public String getDoctypeSystem() {
		return this.doctypeSystem;
	}

	/**
	 * @param doctypeSystem the doctypeSystem to set
	 */
	public void setDoctypeSystem(final String doctypeSystem) {
		this.doctypeSystem = doctypeSystem;
	}
}
