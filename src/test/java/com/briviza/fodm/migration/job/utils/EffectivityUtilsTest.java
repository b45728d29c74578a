/*
 * Checks how EffectivityUtils parses effectivity strings and builds them from chosen MSNs.
 * evalRange reads whitespace-separated tokens, where an 8-character token is a start-and-end
 * range. computeClosedRange and computeOpenRange join chosen MSNs into such ranges against the
 * product's MSN list. getEffectivityOutput prints runs with hyphens.
 */
package com.briviza.fodm.migration.job.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

public class EffectivityUtilsTest {

	private static final List<String> FLEET = Arrays.asList("0001", "0002", "0003", "0004", "0005", "0006", "0007");

	@Test
	public void evalRangeKeepsSinglesAndTheProductsMsnsOfARange() {
		List<String> product = Arrays.asList("0001", "0002", "0004", "0005", "0009");
		// The tokens 0001, 00030005 and 0009 are split on any whitespace; the range keeps its
		// start 0003 though the product lacks it, plus the product's 0004 and 0005.
		assertEquals(Arrays.asList("0001", "0003", "0004", "0005", "0009"),
				EffectivityUtils.evalRange("0001\t 00030005\r\n 0009", product));
		// A range whose start is after its end, 0005 to 0003, adds nothing, so only 0002 remains.
		assertEquals(Arrays.asList("0002"), EffectivityUtils.evalRange("0002 00050003", product));
		// Input that is only whitespace gives null, not an empty list.
		assertNull(EffectivityUtils.evalRange("\t\n", product));
	}

	@Test
	public void computeClosedRangeJoinsConsecutiveMsns() {
		// The input order does not matter: 0001, 0002 and 0003 run together as 00010003, and 0007
		// stands alone.
		assertEquals("00010003 0007", EffectivityUtils.computeClosedRange(Arrays.asList("0007", "0002", "0001", "0003"), FLEET, false));
	}

	@Test
	public void computeOpenRangeBridgesOnlyGapsWithoutProductMsn() {
		List<String> chosen = Arrays.asList("0001", "0002", "0005", "0006");
		// Against FLEET, 0003 and 0004 are product MSNs that were not chosen, so the gap stays
		// open; with them absent from the product, 0001 to 0006 merge into one range.
		assertEquals("00010002 00050006", EffectivityUtils.computeOpenRange(chosen, FLEET, false));
		assertEquals("00010006", EffectivityUtils.computeOpenRange(chosen, Arrays.asList("0001", "0002", "0005", "0006", "0007"), false));
		assertEquals("", EffectivityUtils.computeOpenRange(Arrays.<String>asList(), FLEET, false));
	}

	@Test
	public void onlyEveryProductMsnChosenGivesAllOrTheWholeListForAfm() {
		List<String> fleet = Arrays.asList("0003", "0001", "0002");
		// When the product's MSNs are chosen, the result is "all" unless the last flag is set;
		// then the closed form keeps the input order and the open form sorts.
		assertEquals("all", EffectivityUtils.computeClosedRange(fleet, fleet, false));
		assertEquals("0003 0001 0002", EffectivityUtils.computeClosedRange(fleet, fleet, true));
		assertEquals("all", EffectivityUtils.computeOpenRange(fleet, fleet, false));
		assertEquals("0001 0002 0003", EffectivityUtils.computeOpenRange(fleet, fleet, true));
		// Choosing as many MSNs as the product has, but different ones, does not give "all", so
		// the contents are compared, not just the count.
		List<String> sameCountOtherMsns = Arrays.asList("0001", "0002", "0009");
		assertEquals("00010002 0009", EffectivityUtils.computeClosedRange(sameCountOtherMsns, fleet, false));
		assertEquals("00010002 0009", EffectivityUtils.computeOpenRange(sameCountOtherMsns, fleet, false));
	}

	@Test
	public void effectivityOutputShowsRuns() {
		// The TreeSet sorts the MSNs, and consecutive ones collapse: 0001, 0002, 0003 become
		// 0001-0003 and 0009, 0010 become 0009-0010.
		assertEquals("0001-0003, 0007, 0009-0010",
				EffectivityUtils.getEffectivityOutput(new TreeSet<String>(Arrays.asList("0009", "0002", "0001", "0003", "0007", "0010"))));
		assertEquals("", EffectivityUtils.getEffectivityOutput(new TreeSet<String>()));
	}
}
