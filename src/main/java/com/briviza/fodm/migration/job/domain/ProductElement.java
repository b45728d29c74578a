package com.briviza.fodm.migration.job.domain;

/**
 * This class represent a product element, the parent of a solution.
 */
public class ProductElement {
	/** identifier of the element. */
	private String     identifier;

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return this.identifier;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(final String identifier) {
		this.identifier = identifier;
	}
}
