/*
 * Checks end to end that saving an item built from a typed line stores it in the named list with
 * the parsed fields: "2 pounds apples" in "Family" comes back as name "apples", size "2 pounds"
 * and quantity "1".
 */
package com.mivanor.zlcore;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedItemTest {

    @Test
    public void typedLineIsSavedAsAnItemOfItsList() {
        ZLSession session = ZLSession.getSession();

        session.save(Item.itemWithOriginal("2 pounds apples", "Family"));

        ArrayList<Item> items = session.getItems("Family", 0);
        assertEquals(1, items.size());
        Item item = items.get(0);
        assertEquals("apples", item.iname());
        assertEquals("2 pounds", item.size());
        assertEquals("1", item.quantity());
    }
}
