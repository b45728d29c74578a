<?xml version="1.0" encoding="UTF-8"?>
<!-- Removes the empty tags of a document: elements with no attribute and no non-whitespace text,
     in themselves and below. Everything else is copied as it is. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">

	<xsl:template match="@*|node()">
		<xsl:copy>
			<xsl:apply-templates select="@*|node()"/>
		</xsl:copy>
	</xsl:template>

	<xsl:template match="*[not(descendant-or-self::*/@*) and not(normalize-space(.))]"/>

</xsl:stylesheet>
