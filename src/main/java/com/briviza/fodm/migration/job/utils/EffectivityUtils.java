package com.briviza.fodm.migration.job.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * An MSN is a 4-character string, and a range is two MSNs written together as 8 characters.
 */
public class EffectivityUtils {


	public static final int MSN_LENGTH = 4;
	public static final int MSN_RANGE_LENGTH = 8;

	/**
	 * Compute the list of MSN corresponding to the given range
	 * 
	 * @param input
	 *            the effectivity range (with possible errors)
	 * @param aat
	 *            the MSNs of the product
	 * @return the corresponding list of MSN
	 */
	public static List<String> evalRange(String input, List<String> aat) {
		// fix the given MSN range (easier to work with):
		String rawEffectivity = input.replaceAll("\t", "");
		rawEffectivity = rawEffectivity.replaceAll("\r", "");
		rawEffectivity = rawEffectivity.replaceAll("\n", "");

		List<String> list = null;

		try {
			// Input that is empty after cleaning returns null, not an empty list. A non-numeric
			// range stops parsing and returns the items gathered so far.
			if ((rawEffectivity != null) && !rawEffectivity.equals("")) {
				// the different elements of effectivity
				String[] temp = rawEffectivity.split(" ");

				// building the corresponding array list:
				list = new ArrayList<String>();
				for (int i = 0; i < temp.length; i++) {
					String item = temp[i];

					// in the case of single MSN
					if (item.length() == MSN_LENGTH) {
						list.add(item);
					}
					// in the case of range
					if (item.length() == MSN_RANGE_LENGTH) {
						// retrieve borders of the range
						int first = Integer.parseInt(item.substring(0, MSN_LENGTH));
						// For example, "01000105" gives 100 to 105. A reversed range adds nothing.
						int last = Integer.parseInt(item.substring(MSN_LENGTH));

						if (first <= last) {
							// get MSNs of the range
							list.addAll(getMsns(first, last, aat));
						}
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();

		}
		return list;
	}

	/**
	 * This method computes Closed range effectivity
	 * 
	 * @param originMsns
	 * @param aat
	 * @param isAFM
	 * @return
	 */
	public static String computeClosedRange(List<String> originMsns, List<String> aat, boolean isAFM) {
		List<String> msns = new ArrayList<String>();
		msns.addAll(originMsns);

		// A plain string sort matches numeric order only because every MSN has the same 4-digit
		// width.
		Collections.sort(msns);
		// Special case: if (all products configuration is chosen) 
		if (msns.size() == aat.size() && msns.containsAll(aat) && aat.size() != 0) {		
			if (isAFM){
				StringBuilder sb = new StringBuilder("");
				sb.append(aat.get(0));
				for (int i = 1; i < aat.size(); i++) {
					sb.append(" " + aat.get(i));
				}
				return sb.toString();
			} else {
				return "all";
			}
		}
		
		// A run is written as its first and last MSN back to back, the 8-character form evalRange
		// reads. For 0001 0002 0003 0007 the output is "00010003 0007".
		StringBuilder sb = new StringBuilder("");
		String lastMsn = null;
		int lastMsnInt = -1;
		boolean isLastRangeOpen = false;
		int i = -1;
		Iterator<String> iter = msns.iterator();
		while (iter.hasNext()) {
			String msn = iter.next();
			i++;
			if (i == 0) {
				sb.append(msn);
				lastMsnInt = new Integer(msn);
				lastMsn = msn;
			} else {

				int msnInt = new Integer(msn);
				if ((msnInt - 1) == lastMsnInt) {
					isLastRangeOpen = true;
					if (i == msns.size() - 1) {
						sb.append(msn);
					}

				} else {
					if (isLastRangeOpen) {
						sb.append(lastMsn);
					}
					sb.append(" ");
					sb.append(msn);
					isLastRangeOpen = false;
				}
				lastMsnInt = msnInt;
				lastMsn = msn;
			}
		}
		return sb.toString();
	}

	/**
	 * This method computes Open range effectivity
	 */
	public static String computeOpenRange(List<String> originMsns, List<String> originAat, boolean isAFM) {
		List<String> msns = new ArrayList<String>();
		msns.addAll(originMsns);

		Collections.sort(msns);

		List<String> localAAT = new ArrayList<String>();
		localAAT.addAll(originAat);
		Collections.sort(localAAT);
		// Special case: if (all products configuration is chosen) 
		if (msns.size() == localAAT.size() && msns.containsAll(localAAT) && localAAT.size() != 0) {			
			if (isAFM){
				StringBuilder sb = new StringBuilder("");
				sb.append(localAAT.get(0));
				for (int i = 1; i < localAAT.size(); i++) {
					sb.append(" " + localAAT.get(i));
				}
				return sb.toString();
			} else {
				return "all";
			}
		}

		// After the all-products check, an empty selection gives "".
		if (msns.size() == 0) {
			return "";
		}

		StringBuilder sb = new StringBuilder("");
		String lastMsn = null;
		int lastMsnInt = -1;
		boolean isLastRangeOpen = false;
		int i = -1;
		Iterator<String> iter = msns.iterator();
		while (iter.hasNext()) {
			String msn = iter.next();
			i++;
			if (i == 0) {
				sb.append(msn);
				lastMsnInt = new Integer(msn);
				lastMsn = msn;
			} else {
				int msnInt = new Integer(msn);
				if ((msnInt - 1) == lastMsnInt) {
					isLastRangeOpen = true;
					if (i == msns.size() - 1) {
						sb.append(msn);
					}
				} else {
					// A gap is bridged when the product has no MSN inside it. With aat 0001 0002
					// 0005 0006 0007 and msns 0001 0002 0005 0006, the output is "00010006".
					boolean isMsnExistInProduct = false;
					// check whether the product has an MSN between the previous and the current one

					Iterator<String> acIter = localAAT.iterator();
					while (acIter.hasNext() && !isMsnExistInProduct) {
						String acMsn = acIter.next();
						int acMsnInt = new Integer(acMsn);
						if (acMsnInt > lastMsnInt && acMsnInt < msnInt) {
							isMsnExistInProduct = true;
							isLastRangeOpen = true;
						}
					}
					if (isMsnExistInProduct) {
						if (isLastRangeOpen) {
							// Stops the previous MSN from being appended twice when it was already
							// written as a single after an earlier gap, for example "0005" instead
							// of "00050005".
							String lastEffectivity = sb.substring(sb.length()
									- lastMsn.length());
							if (!lastMsn.equals(lastEffectivity)) {
								sb.append(lastMsn);
							}
						}
						sb.append(" ");
						sb.append(msn);
						isLastRangeOpen = false;
						isMsnExistInProduct = false;
					} else {
						if (i == msns.size() - 1) {
							sb.append(msn);
						}
					}
				}
				lastMsnInt = msnInt;
				lastMsn = msn;
			}
		}

		return sb.toString();
	}

	/**
	 * Create the list of MSN covering the given range
	 * 
	 * @param first
	 *            the first MSN of the range
	 * @param last
	 *            the last MSN of the range
	 * @return the corresponding list of MSN
	 */
	private static List<String> getMsns(int first, int last, List<String> aat) {
		ArrayList<String> list = new ArrayList<String>();

		// Both ends of the range are always kept, but inner MSNs only if aat contains them. For
		// 0001 to 0005 with aat 0002 0009, the result is 0001 0002 0005.
		for (int j = first; j < last + 1; j++) {
			String rawMsn = "000" + j;
			// Pads to 4 digits (7 gives "0007"). Values above 9999 keep only their last four
			// digits.
			String msn = rawMsn.substring(rawMsn.length() - MSN_LENGTH);
			if (aat.contains(msn)) {
				list.add(msn);
			}
			if ((j == first) && !list.contains(msn)) {
				list.add(msn);
			}
			if ((j == last) && !list.contains(msn)) {
				list.add(msn);
			}
		}
		return list;
	}

	/**
	 * refactor and generate aircraft list (array of String)
	 * 
	 * @param aircraftRange
	 * @param aat
	 */
	public static List<String> refactorAircraftRange(String aircraftRange,
			List<String> aat) {
		List<String> msns;
		// Only exactly "" gives an empty list. Input made only of tabs or line breaks is emptied
		// by evalRange, which then returns null.
		if ("".equals(aircraftRange)) {
			msns = new ArrayList<String>();
		} else {
			msns = EffectivityUtils.evalRange(aircraftRange, aat);
		}

		return msns;
	}

	/**
	 * Readable form for display: 0001 0002 0003 0007 gives "0001-0003, 0007". Relies on the
	 * TreeSet's string order.
	 */
	public static String getEffectivityOutput(
			TreeSet<String> aircraftSortedList) {
		if(aircraftSortedList == null || aircraftSortedList.isEmpty()){
			return "";
		}
		StringBuffer effectivity = new StringBuffer();
		String lastMsn = null;
		int lastMsnInt = -1;
		boolean isLastRangeOpen = false;
		int i = -1;
		Iterator<String> iter = aircraftSortedList.iterator();
		while (iter.hasNext()) {
			String msn = iter.next();
			i++;
			if (i == 0) {
				effectivity.append(msn);
				lastMsnInt = new Integer(msn);
				lastMsn = msn;
			} else {

				int msnInt = new Integer(msn);
				if ((msnInt - 1) == lastMsnInt) {
					isLastRangeOpen = true;
					if (i == aircraftSortedList.size() - 1) {
						effectivity.append("-");
						effectivity.append(msn);
					}

				} else {
					if (isLastRangeOpen) {
						effectivity.append("-");
						effectivity.append(lastMsn);
					}
					effectivity.append(", ");
					effectivity.append(msn);
					isLastRangeOpen = false;
				}
				lastMsnInt = msnInt;
				lastMsn = msn;
			}
		}
		return effectivity.toString();

	}
}
