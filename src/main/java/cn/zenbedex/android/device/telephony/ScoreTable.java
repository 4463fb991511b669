package cn.zenbedex.android.device.telephony;

import java.util.HashMap;
import java.util.Map;

/**
 * The scores ScoreComparator orders keys by.
 */
final class ScoreTable {
    static final Map<Object, Integer> scores = new HashMap<>();

    private ScoreTable() {
    }
}
