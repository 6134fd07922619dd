package com.landabex.beike.android.logic.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.Deal;
import com.belsario.protocol.DealBrief;
import com.landabex.beike.android.logic.BackendTestBase;

import org.junit.Test;

import java.util.List;

public class DealManagerTest extends BackendTestBase {

    @Test
    public void listFinishAppraiseAndCancelDeals() {
        login("13912345678");
        long done = book(), open = book();
        DealManager deals = new DealManager();
        deals.ownDeals(1);
        List<DealBrief> list = (List<DealBrief>) await(352321537).data;
        assertEquals(open, list.get(0).getId());
        assertEquals(2, list.size());

        for (int status : new int[]{2, 5, 3, 4}) assertEquals(status, server.advanceDeal(done));
        deals.detail2(done);
        Deal deal = (Deal) await(352321539).data;
        assertEquals(4, deal.getStatus());
        assertNotNull(deal.getEmployee().getName());
        assertEquals(50, (int) deal.getBeans());
        deals.appraise2(done, 5, "准时");
        await(352321541);
        deals.detail2(done);
        assertTrue(((Deal) await(352321539).data).getAppraised());

        deals.close2(open);
        await(352321543);
        deals.close2(done);
        assertEquals("当前状态不能取消订单", awaitError(99999).getMessage());
        deals.detail2(open);
        assertEquals(0, ((Deal) await(352321539).data).getStatus());
    }
}
