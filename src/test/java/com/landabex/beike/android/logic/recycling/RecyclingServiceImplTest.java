package com.landabex.beike.android.logic.recycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.Address;
import com.belsario.protocol.Deal;
import com.belsario.protocol.EvalReport;
import com.belsario.protocol.ProductEvalParam;
import com.belsario.protocol.RecycleClass;
import com.belsario.protocol.RecycleClassTag;
import com.belsario.protocol.RecycleTime;
import com.belsario.protocol.RecycleTimeSet;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.Message2;

import org.junit.Test;

import java.util.List;

public class RecyclingServiceImplTest extends BackendTestBase {

    @Test
    public void browseEvaluateAndBookAPickup() {
        login("13912345678");
        new AddressLogicImpl().createAddress("张三", "13912345678", 1, "西湖区", "文三路100号", 120.1, 30.2);
        long addressId = ((Address) await(335544325).data).getId();
        RecyclingServiceImpl logic = new RecyclingServiceImpl();

        logic.loadRecycleClassTags(addressId);
        List<RecycleClassTag> tags = (List<RecycleClassTag>) await(369098775).data;
        RecycleClass phones = tags.get(0).getClasses().get(0);
        assertEquals(100, phones.getNodeType());
        logic.loadRecycleClasses(phones.getId(), 42L);
        Message2 children = await(369098767);
        assertEquals(42L, ((ExtraMessage) children).extra);
        assertTrue(((List<RecycleClass>) children.data).size() > 0);

        logic.loadEvalParams(1001);
        List<ProductEvalParam> params = (List<ProductEvalParam>) await(369098755).data;
        StringBuilder options = new StringBuilder();
        for (ProductEvalParam p : params) if (p.getStage() != 3) options.append(p.getOptions().get(1).getId()).append(',');
        logic.evaluate2(1001, options.substring(0, options.length() - 1), 7L);
        EvalReport report = (EvalReport) await(369098757).data;
        assertEquals(1200 + 200 - 150 - 800, report.getMoney(), 0.01);
        assertEquals(Math.round(report.getMoney() * 10), report.getBeans());

        logic.loadTimetable(addressId, "3,4,");
        long timeId = -1;
        for (RecycleTimeSet day : (List<RecycleTimeSet>) await(369098771).data)
            for (RecycleTime t : day.getTimes()) if (timeId == -1 && !t.getBomb()) timeId = t.getId();
        logic.loadAvailableGifts();
        assertEquals(0, ((List<?>) await(369098773).data).size());
        logic.bookRecycling2("3,4,", null, addressId, timeId, "放在门口", 1, 30.2, 120.1);
        Deal deal = (Deal) await(369098759).data;
        assertEquals(1, deal.getStatus());
        assertEquals("旧衣物、废纸", deal.getDetail());
        assertNotNull(deal.getTime_desc());
    }
}
