/*
 * Checks that Product's natural order follows a fixed weight per release type rather than
 * alphabetical order, and how the displayed release type is formed.
 */
package com.briviza.fodm.migration.job.domain;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ProductTest {

	private static Product product(String releaseType) {
		Product product = new Product();
		product.setReleaseType(releaseType);
		return product;
	}

	@Test
	public void sortsByReleaseWeight() {
		List<Product> products = new ArrayList<Product>();
		// The inputs are in scrambled order; the expected list shows a lowercase-initial type
		// sorting after all the others.
		for (String release : Arrays.asList("Working BackUp", "airbus_R-1", "Working", "Pending", "Airline",
				"Working R-1", "Major Event", "Airbus")) {
			products.add(product(release));
		}
		Collections.sort(products);

		List<String> sorted = new ArrayList<String>();
		for (Product product : products) {
			sorted.add(product.getReleaseType());
		}
		assertEquals(Arrays.asList("Airbus", "Major Event", "Airline", "Pending", "Working", "Working R-1",
				"Working BackUp", "airbus_R-1"), sorted);
	}

	@Test
	public void displaysTheReleaseTypeCapitalized() {
		// Only the first letter is upper case and the rest is lower case: "Working R-1" becomes
		// "Working r-1", and a lowercase first letter is raised, as the second case shows.
		assertEquals("Working r-1", product("Working R-1").getDisplayedReleaseType());
		assertEquals("Airbus_r-1", product("airbus_R-1").getDisplayedReleaseType());
	}
}
