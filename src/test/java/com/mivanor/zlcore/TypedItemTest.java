package com.mivanor.zlcore;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TypedItemTest {

    @Test
    public void typedLineIsSavedAsAnItemOfItsList() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signatures = new Signature[] { new Signature("0102") };
        ZLSession.closeSession();
        ZLSession session = ZLSession.initSession(context, "partner", "secret");

        session.save(Item.itemWithOriginal("2 pounds apples", "Family"));

        ArrayList<Item> items = session.getItems("Family", 0);
        assertEquals(1, items.size());
        Item item = items.get(0);
        assertEquals("apples", item.iname());
        assertEquals("2 pounds", item.size());
        assertEquals("1", item.quantity());
    }
}
