/*
 * Process-wide store of award lists keyed by exchange id, created lazily by the synchronized
 * getInstance. getAwards answers hits from the map; on a miss it asks AwardService to load the
 * awards and returns null. The map is filled only through cacheAwards and emptied only by clear.
 */
package com.landabex.beike.android.ui.market.cache;

import com.landabex.beike.android.logic.mall.AwardService;
import com.landabex.beike.android.logic.mall.AwardServiceImpl;
import com.belsario.protocol.Award;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AwardCache {
    private static AwardCache instance = null;
    private Map<Long, List<Award>> awardMap;
    private AwardService service;

    private AwardCache() {
        this.awardMap = new HashMap<>();
        this.service = new AwardServiceImpl();
    }

    public static synchronized AwardCache getInstance() {
        if (instance == null) {
            instance = new AwardCache();
        }
        return instance;
    }

    // Returns a copy of the cached awards, or null after requesting them when not cached yet.
    public List<Award> getAwards(long exchangeId, long userId, long fgid) {
        List<Award> list = null;
        // The primitive exchangeId is autoboxed to Long to match the keys; a key mapped to a null
        // list also counts as a miss.
        if (this.awardMap.get(exchangeId) != null) {
            // Copying lets callers change the returned list without altering the cached one, while
            // the Award objects themselves are shared.
            list = new ArrayList<>();
            list.addAll(this.awardMap.get(Long.valueOf(exchangeId)));
        } else {
            // Each miss issues another load, so repeated calls before cacheAwards runs send
            // repeated requests.
            this.service.loadAwards(exchangeId, userId, fgid);
        }
        return list;
    }

    public void cacheAwards(long exchangeId, List<Award> awards) {
        this.awardMap.put(Long.valueOf(exchangeId), awards);
    }

    public void clear() {
        this.awardMap.clear();
    }
}
