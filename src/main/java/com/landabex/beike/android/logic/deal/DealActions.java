/*
 * Deal operations implemented by DealManager, which reports each outcome later through posted
 * events.
 */
package com.landabex.beike.android.logic.deal;

public interface DealActions {
    public void detail2(long id);
    public void appraise2(long id, int action, String text);
    public void ownDeals(int since);
    public void close2(long id);
}
