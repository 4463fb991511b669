package cn.zenbedex.android.device.telephony;

import java.util.Comparator;

/** Orders keys by their score in {@link ScoreTable#scores}, highest first. */
final class ScoreComparator implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		// A key missing from the scores map unboxes null and throws NullPointerException.
		if (ScoreTable.scores.get(arg0).intValue() < ScoreTable.scores
				.get(arg1).intValue()) {
			// A lower score sorts later, so the highest scores come first.
			return 1;
		} else if (ScoreTable.scores.get(arg0).equals(ScoreTable.scores.get(arg1))) {
			return 0;
		} else {
			return -1;
		}
	}
}
