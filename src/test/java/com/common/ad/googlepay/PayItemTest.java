/*
 * Looks up the catalogue item a_joyfulgamingpack both ways: by pay id back to the same enum
 * constant, and by sku to its pay id. It also checks what each lookup gives on a miss.
 */
package com.common.ad.googlepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PayItemTest {

    @Test
    public void catalogueFindsItemsByPayIdAndBySku() {
        Robolectric.buildActivity(MainActivity.class).setup();
        PayConstant.PayItem pass = PayConstant.PayItem.a_joyfulgamingpack;
        assertSame(pass, PayConstant.PayItem.getItemByPayId(pass.payId));
        assertEquals(pass.payId, PayConstant.PayItem.getProductIdBySku(pass.sku));
        assertNull(PayConstant.PayItem.getItemByPayId("no.such.item"));
        // An unknown sku gives the empty string, whereas an unknown pay id gives null.
        assertEquals("", PayConstant.PayItem.getProductIdBySku("no.such.item"));
    }
}
