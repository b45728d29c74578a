package com.briviza.fodm.migration.job.domain;

/**
 * This class represent a manual entity (a row of fosp_manual).
 */
public class Manual {
	/** manual id. */
	private String     id;
	/** manual name. */
	private String     manualName;
	/** document id. */
	private String     docId;
	/** aircraft set type. */
	private String     acSetType;
	/** aircraft set value. */
	private String     acSetValue;
	/** aircraft set designation. */
	private String     acSetDesignation;
	/** aircraft program. */
	private String     acProgram;
	/** norm. */
	private String     norm;
	/** customer code. */
	private String     customerCode;
	/** customer name. */
	private String     customerName;
	/** language. */
	private String     lang;
	/** load finished flag. */
	private boolean    loadFinished;
	/** Start DocTypePublic DTD. */
	private String     startDoctypePublic;
	/** Start DocTypeSystem DTD. */
	private String     startDoctypeSystem;
	/** already opened flag. */
	private boolean    hasAlreadyBeenOpened;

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
	 * @return the manualName
	 */
	public String getManualName() {
		return this.manualName;
	}

	/**
	 * @param manualName the manualName to set
	 */
	public void setManualName(final String manualName) {
		this.manualName = manualName;
	}

	/**
	 * @param docId the docId to set
	 */
	public void setDocId(final String docId) {
		this.docId = docId;
	}

	/**
	 * @param acSetType the acSetType to set
	 */
	public void setAcSetType(final String acSetType) {
		this.acSetType = acSetType;
	}

	/**
	 * @return the acSetValue
	 */
	public String getAcSetValue() {
		return this.acSetValue;
	}

	/**
	 * @param acSetValue the acSetValue to set
	 */
	public void setAcSetValue(final String acSetValue) {
		this.acSetValue = acSetValue;
	}

	/**
	 * @param acSetDesignation the acSetDesignation to set
	 */
	public void setAcSetDesignation(final String acSetDesignation) {
		this.acSetDesignation = acSetDesignation;
	}

	/**
	 * @param acProgram the acProgram to set
	 */
	public void setAcProgram(final String acProgram) {
		this.acProgram = acProgram;
	}

	/**
	 * @param norm the norm to set
	 */
	public void setNorm(final String norm) {
		this.norm = norm;
	}

	/**
	 * @return the customerCode
	 */
	public String getCustomerCode() {
		return this.customerCode;
	}

	/**
	 * @param customerCode the customerCode to set
	 */
	public void setCustomerCode(final String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * @param customerName the customerName to set
	 */
	public void setCustomerName(final String customerName) {
		this.customerName = customerName;
	}

	/**
	 * @param lang the lang to set
	 */
	public void setLang(final String lang) {
		this.lang = lang;
	}

	/**
	 * @param loadFinished the loadFinished to set
	 */
	public void setLoadFinished(final boolean loadFinished) {
		this.loadFinished = loadFinished;
	}

	/**
	 * @return the startDoctypePublic
	 */
	public String getStartDoctypePublic() {
		return this.startDoctypePublic;
	}

	/**
	 * @param startDoctypePublic the startDoctypePublic to set
	 */
	public void setStartDoctypePublic(final String startDoctypePublic) {
		this.startDoctypePublic = startDoctypePublic;
	}

	/**
	 * @param startDoctypeSystem the startDoctypeSystem to set
	 */
	public void setStartDoctypeSystem(final String startDoctypeSystem) {
		this.startDoctypeSystem = startDoctypeSystem;
	}

	/**
	 * @param hasAlreadyBeenOpened the hasAlreadyBeenOpened to set
	 */
	public void setHasAlreadyBeenOpened(final boolean hasAlreadyBeenOpened) {
		this.hasAlreadyBeenOpened = hasAlreadyBeenOpened;
	}
}
