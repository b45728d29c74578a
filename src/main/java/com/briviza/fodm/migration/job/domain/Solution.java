package com.briviza.fodm.migration.job.domain;

import java.util.Date;

/**
 * This class represent a FODM solution entity.
 */
public class Solution extends ProductElement {
  /** content file to migrate. */
	private String     content;
	/** metadata file to migrate. */
	private String     metadata;
	/** DocTypePublic DTD. */
	private String     docTypePublic;
	/** docTypeSystem system. */
	private String     docTypeSystem;
	/** checkout user id. */
	private String     checkoutUserId;
	/** checked-out flag. **/
	private boolean    isCheckouted          = false;
	/** lastCheckinUserId. */
	private String     lastCheckinUserId;
	/** checkoutDate */
	private Date       checkoutDate;
	/** lastCheckinDate */
	private Date       lastCheckinDate;
	/** isDisplayingMajorEvent. */
	private boolean    isDisplayingMajorEvent = false;
	/** isRestricted. */
	private boolean    isRestricted           = false;

	/**
	 * @return the content
	 */
	public String getContent() {
		return this.content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(final String content) {
		this.content = content;
	}

	/**
	 * @return the metadata
	 */
	public String getMetadata() {
		return this.metadata;
	}

	/**
	 * @param metadata the metadata to set
	 */
	public void setMetadata(final String metadata) {
		this.metadata = metadata;
	}

	/**
	 * @return the docTypePublic
	 */
	public String getDocTypePublic() {
		return this.docTypePublic;
	}

	/**
	 * @param docTypePublic the docTypePublic to set
	 */
	public void setDocTypePublic(final String docTypePublic) {
		this.docTypePublic = docTypePublic;
	}

	/**
	 * @return the docTypeSystem
	 */
	public String getDocTypeSystem() {
		return this.docTypeSystem;
	}

	/**
	 * @param docTypeSystem the docTypeSystem to set
	 */
	public void setDocTypeSystem(final String docTypeSystem) {
		this.docTypeSystem = docTypeSystem;
	}

	/**
	 * @return the checkoutUserId
	 */
	public String getCheckoutUserId() {
		return this.checkoutUserId;
	}

	/**
	 * @param checkoutUserId the checkoutUserId to set
	 */
	public void setCheckoutUserId(final String checkoutUserId) {
		this.checkoutUserId = checkoutUserId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Adds nothing to super.toString(), so none of this class's fields appear in the text.
		final StringBuilder strBuilder = new StringBuilder();
		strBuilder.append(super.toString());
		return strBuilder.toString();
	}

	/**
	 * @return the isDisplayingMajorEvent
	 */
	public boolean isDisplayingMajorEvent() {
		return this.isDisplayingMajorEvent;
	}

	/**
	 * @param isDisplayingMajorEvent the isDisplayingMajorEvent to set
	 */
	public void setDisplayingMajorEvent(final boolean isDisplayingMajorEvent) {
		// The setter drops the field's "is" prefix, so the bean property is named
		// displayingMajorEvent. The same pattern gives restricted and checkouted.
		this.isDisplayingMajorEvent = isDisplayingMajorEvent;
	}

	/**
	 * @return the isRestricted
	 */
	public boolean isRestricted() {
		return this.isRestricted;
	}

	/**
	 * @param isRestricted the isRestricted to set
	 */
	public void setRestricted(final boolean isRestricted) {
		this.isRestricted = isRestricted;
	}

	/**
	 * @return the isCheckouted
	 */
	public boolean isCheckouted() {
		// This flag is stored apart from checkoutUserId and checkoutDate. The setters never bring
		// them into line, so callers must set all three together.
		return this.isCheckouted;
	}

	/**
	 * @param isCheckouted the isCheckouted to set
	 */
	public void setCheckouted(final boolean isCheckouted) {
		this.isCheckouted = isCheckouted;
	}

	/**
	 * @return the lastCheckinUserId
	 */
	public String getLastCheckinUserId() {
		return this.lastCheckinUserId;
	}

	/**
	 * @param lastCheckinUserId the lastCheckinUserId to set
	 */
	public void setLastCheckinUserId(final String lastCheckinUserId) {
		// Check-in user and date are set separately. Neither setter touches the checkout fields.
		this.lastCheckinUserId = lastCheckinUserId;
	}

	/**
	 * @return the checkoutDate
	 */
	public Date getCheckoutDate() {
		return this.checkoutDate;
	}

	/**
	 * @param checkoutDate the checkoutDate to set
	 */
	public void setCheckoutDate(final Date checkoutDate) {
		this.checkoutDate = checkoutDate;
	}

	/**
	 * @return the lastCheckinDate
	 */
	public Date getLastCheckinDate() {
		return this.lastCheckinDate;
	}

	/**
	 * @param lastCheckinDate the lastCheckinDate to set
	 */
	public void setLastCheckinDate(final Date lastCheckinDate) {
		this.lastCheckinDate = lastCheckinDate;
	}
}
