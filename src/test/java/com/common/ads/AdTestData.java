/*
 * Builds the ad fixtures the tests share: positions with only their platform, type, id and weights
 * chosen, holder maps of one code, and a Counter returned to no entries and unlimited caps.
 */
package com.common.ads;

import com.common.ads.ad.Counter;
import com.common.ads.entity.Position;
import com.common.ads.entity.Positions;
import com.common.ads.entity.cfg;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Placement data as the ad holder carries it, and a fresh Counter. */
public final class AdTestData {
    private AdTestData() {}

    public static Position pos(String adv, int adType, String posId, int ratio, int typeRatio) {
        // The unit id is derived from posId, so an id of "g" gets "unit-g".
        return new Position(adType, adv, posId, "unit-" + posId, ratio, typeRatio, "", Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public static Map<String, Positions> holder(String code, Position... list) {
        Map<String, Positions> map = new HashMap<>();
        map.put(code, new Positions(new cfg(), Arrays.asList(list), Collections.emptyList(), Collections.emptyList()));
        return map;
    }

    public static void resetCounter() {
        Counter c = Counter.INSTANCE;
        c.setCounter(new LinkedHashMap<>());
        c.setShow_count_max(Integer.MAX_VALUE);
        c.setClick_count_max(Integer.MAX_VALUE);
        c.setShow_count_max_fb(Integer.MAX_VALUE);
        c.setClick_count_max_fb(Integer.MAX_VALUE);
        // The date is today's, the same state CounterTest sees after reset.
        c.setDate(c.now());
    }
}
