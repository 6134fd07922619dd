package com.landabex.beike.android.logic.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.Address;
import com.belsario.protocol.City;
import com.landabex.beike.android.logic.BackendTestBase;

import org.junit.Test;

import java.util.List;

public class AddressLogicImplTest extends BackendTestBase {

    @Test
    public void createEditSetDefaultAndRemoveAddresses() {
        login("13912345678");
        AddressLogicImpl logic = new AddressLogicImpl();
        logic.loadSupportCities("上海");
        City city = ((List<City>) await(335544335).data).get(0);
        assertEquals("上海", city.getName());

        logic.createAddress("张三", "13912345678", city.getId(), "浦东新区", "世纪大道1号", 121.5, 31.2);
        Address first = (Address) await(335544325).data;
        assertTrue(first.getDflt());
        assertEquals("浦东新区 世纪大道1号", first.getDetail());
        logic.createAddress("李四", "13912345679", city.getId(), "徐汇区", "漕溪路2号", -1, -1);
        Address second = (Address) await(335544325).data;
        assertFalse(second.getDflt());

        logic.editAddress(second.getId(), "李四", "13912345679", city.getId(), "徐汇区", "漕溪路3号", null, null);
        assertEquals("徐汇区 漕溪路3号", ((Address) await(335544337).data).getDetail());
        logic.setDefaultAddress(second.getId());
        assertEquals(String.valueOf(second.getId()), await(335544331).data);
        logic.removeAddress(second.getId());
        assertEquals(second.getId(), await(335544327).data);

        logic.loadAddresses(-1);
        List<Address> left = (List<Address>) await(335544321).data;
        assertEquals(1, left.size());
        logic.loadDefaultAddress();
        Address dflt = (Address) await(335544323).data;
        assertEquals(first.getId(), dflt.getId());
        assertTrue(dflt.getDflt());
    }
}
