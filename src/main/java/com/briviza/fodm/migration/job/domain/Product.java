package com.briviza.fodm.migration.job.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Equality and hashing use only id. Natural order uses only release weight, so products with
 * different ids can compare as 0. A sorted set would then keep just one per weight.
 */
public class Product implements Serializable, Comparable<Product> {

  private static final long          serialVersionUID    = 845318962678391103L;

  /**
   * These strings must stay identical to MigrationConstants' recast release types, because
   * getReleaseWeight compares them exactly.
   */
  public static final String TYPE_AIRBUS_R_1 = "airbus_R-1";
  public static final String TYPE_AIRBUS_R = "Airbus";
  public static final String TYPE_AIRLINE_R_1 = "airline_R-1";
  public static final String TYPE_AIRLINE_R = "Airline";
  public static final String TYPE_WORKING = "Working";
  public static final String TYPE_WORKING_R_1 = "Working R-1";
  public static final String TYPE_MAJOR_EVENT_R = "Major Event";
  public static final String TYPE_WORKING_BACKUP = "Working BackUp";
  public static final String TYPE_PENDING = "Pending";
  public static final String CIVIL_PROD_TYPE = "civil";
  public static final String MILITARY_PROD_TYPE = "military";

  /*
   * Use to store migration information
   */
  private String                     id;
  private String                     code;
  private String                     title;
  private String                     supplierCode;
  private String                     releaseType;
  private String                     issue;
  private String                     prodType;
  private String                     docType;
  /**
   * Both flags start false until set.
   */
  private boolean                    mustBeApproved      = false;
  private boolean                    majorEvent          = false;
  private Date                       revisionDate;
  private Date                       previousRevisionDate;

  private String                     packageTitle;
  private String                     productMetadata;
  private String                     duLinkTable;
  private String                     thesaurus;

  private String                     custoTitle;
  private String                     custoManualName;
  private String                     custoDocId;
  private boolean                    useRevdateForAllSections = false;

  private String manualId;

  /**
   * @return the code
   */
  public String getCode() {
    return this.code;
  }

  /**
   * @param code the code to set
   */
  public void setCode(final String code) {
    this.code = code;
  }

  /**
   * @return the title
   */
  public String getTitle() {
    return this.title;
  }

  /**
   * @param title the title to set
   */
  public void setTitle(final String title) {
    this.title = title;
  }

  /**
   * @return the supplierCode
   */
  public String getSupplierCode() {
    return this.supplierCode;
  }

  /**
   * @param supplierCode the supplierCode to set
   */
  public void setSupplierCode(final String supplierCode) {
    this.supplierCode = supplierCode;
  }

  /**
   * @return the releaseType
   */
  public String getReleaseType() {
    return this.releaseType;
  }

  /**
   * get displayed release type.
   * @return Release.
   */
  public String getDisplayedReleaseType() {
    // Upper-cases the first character and lower-cases the rest. "Working R-1" becomes "Working
    // r-1" and "airbus_R-1" becomes "Airbus_r-1". A null or empty releaseType throws.
    return new StringBuilder(String.valueOf(releaseType.substring(0, 1).toUpperCase())).append(releaseType.substring(1).toLowerCase()).toString();
  }

  /**
   * @param releaseType the releaseType to set
   */
  public void setReleaseType(final String releaseType) {
    this.releaseType = releaseType;
  }

  /**
   * @return the issue
   */
  public String getIssue() {
    return this.issue;
  }

  /**
   * @param issue the issue to set
   */
  public void setIssue(final String issue) {
    this.issue = issue;
  }

  /**
   * @return the prodType
   */
  public String getProdType() {
    return this.prodType;
  }

  /**
   * @param prodType the prodType to set
   */
  public void setProdType(final String prodType) {
    this.prodType = prodType;
  }

  /**
   * @return the docType
   */
  public String getDocType() {
    return this.docType;
  }

  /**
   * @param docType the docType to set
   */
  public void setDocType(final String docType) {
    this.docType = docType;
  }

  /**
   * @return the mustBeApproved
   */
  public boolean isMustBeApproved() {
    return this.mustBeApproved;
  }

  /**
   * @param mustBeApproved the mustBeApproved to set
   */
  public void setMustBeApproved(final boolean mustBeApproved) {
    this.mustBeApproved = mustBeApproved;
  }

  /**
   * @return the majorEvent
   */
  public boolean isMajorEvent() {
    return this.majorEvent;
  }

  /**
   * @param majorEvent the majorEvent to set
   */
  public void setMajorEvent(final boolean majorEvent) {
    this.majorEvent = majorEvent;
  }

  /**
   * @return the revisionDate
   */
  public Date getRevisionDate() {
    return this.revisionDate;
  }

  /**
   * @param revisionDate the revisionDate to set
   */
  public void setRevisionDate(final Date revisionDate) {
    this.revisionDate = revisionDate;
  }

  /**
   * @return the previousRevisionDate
   */
  public Date getPreviousRevisionDate() {
    return this.previousRevisionDate;
  }

  /**
   * @param previousRevisionDate the previousRevisionDate to set
   */
  public void setPreviousRevisionDate(final Date previousRevisionDate) {
    this.previousRevisionDate = previousRevisionDate;
  }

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
   * @return the packageTitle
   */
  public String getPackageTitle() {
    return this.packageTitle;
  }

  /**
   * @param packageTitle the packageTitle to set
   */
  public void setPackageTitle(final String packageTitle) {
    this.packageTitle = packageTitle;
  }

  /**
   * @return the productMetadata
   */
  public String getProductMetadata() {
    return this.productMetadata;
  }

  /**
   * @param productMetadata the productMetadata to set
   */
  public void setProductMetadata(final String productMetadata) {
    this.productMetadata = productMetadata;
  }

  /**
   * @return the duLinkTable
   */
  public String getDuLinkTable() {
    return this.duLinkTable;
  }

  /**
   * @param duLinkTable the duLinkTable to set
   */
  public void setDuLinkTable(final String duLinkTable) {
    this.duLinkTable = duLinkTable;
  }

  /**
   * @return the thesaurus
   */
  public String getThesaurus() {
    return this.thesaurus;
  }

  /**
   * @param thesaurus the thesaurus to set
   */
  public void setThesaurus(final String thesaurus) {
    this.thesaurus = thesaurus;
  }

  /**
   * @return the custoTitle
   */
  public String getCustoTitle() {
    return this.custoTitle;
  }

  /**
   * @param custoTitle the custoTitle to set
   */
  public void setCustoTitle(final String custoTitle) {
    this.custoTitle = custoTitle;
  }

  /**
   * @return the custoManualName
   */
  public String getCustoManualName() {
    return this.custoManualName;
  }

  /**
   * @param custoManualName the custoManualName to set
   */
  public void setCustoManualName(final String custoManualName) {
    this.custoManualName = custoManualName;
  }

  /**
   * @return the custoDocId
   */
  public String getCustoDocId() {
    return this.custoDocId;
  }

  /**
   * @param custoDocId the custoDocId to set
   */
  public void setCustoDocId(final String custoDocId) {
    this.custoDocId = custoDocId;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    final StringBuilder strBuilder = new StringBuilder();
    strBuilder.append("Id : ").append(getId());
    strBuilder.append(", Code : ").append(getCode());
    strBuilder.append(", Title : ").append(getTitle());
    strBuilder.append(", Supplier Code : ").append(getSupplierCode());
    strBuilder.append(", Release : ").append(getReleaseType());
    strBuilder.append(", Issue ").append(getIssue());
    strBuilder.append(", Product type : ").append(getProdType());
    strBuilder.append(", Doc Type : ").append(getDocType());
    strBuilder.append(", Must Be Approved : ").append(isMustBeApproved());
    strBuilder.append(", Major Event : ").append(isMajorEvent());
    strBuilder.append(", Package title : ").append(getPackageTitle());
    // Dates, metadata, thesaurus and custo fields are left out.
    return strBuilder.toString();
  }


  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Only id is hashed, which matches equals. A null id gives 31 * 1 + 0 = 31.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Requires the exact same class, so a subclass instance never equals a Product.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final Product other = (Product) obj;
    if (this.id == null) {
      if (other.id != null) {
        return false;
      }
    } else if (!this.id.equals(other.id)) {
      return false;
    }
    return true;
  }

  /* (non-Javadoc)
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  @Override
  public int compareTo(final Product prod) {
    // Lower weight sorts first. A null release type on either side throws NullPointerException
    // inside getReleaseWeight.
    return getReleaseWeight(getReleaseType()).compareTo(getReleaseWeight(prod.getReleaseType()));
  }

  /**
   * Weights are: Airbus 0, Major Event 1, Airline 2, Pending 3, Working 4, Working R-1 5, Working
   * BackUp 6. Any other value, such as "airbus_R-1", "airline_R-1" or "civil", gets 9 and sorts
   * last.
   */
  private Integer getReleaseWeight(final String release) {
    // 9 is the weight for any release type not listed below.
    int result = 9;
    if (release.equals(TYPE_AIRBUS_R)) {
      result = 0;
    }
    if (release.equals(TYPE_MAJOR_EVENT_R)) {
      result = 1;
    }
    if (release.equals(TYPE_AIRLINE_R)) {
      result = 2;
    }
    if (release.equals(TYPE_PENDING)) {
      result = 3;
    }
    if (release.equals(TYPE_WORKING)) {
      result = 4;
    }
    if (release.equals(TYPE_WORKING_R_1)) {
      result = 5;
    }
    if (release.equals(TYPE_WORKING_BACKUP)) {
      result = 6;
    }
    return result;
  }

  /**
   * @return the useRevdateForAllSections
   */
  public boolean isUseRevdateForAllSections() {
    return this.useRevdateForAllSections;
  }

  /**
   * @param  useRevdateForAllSections          the useRevdateForAllSections to set
   */
  public void setUseRevdateForAllSections(final boolean useRevdateForAllSections) {
    this.useRevdateForAllSections = useRevdateForAllSections;
  }
}
