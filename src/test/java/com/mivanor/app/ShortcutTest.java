/*
 * Checks the launcher shortcuts through the package manager and the activities they lead to. The
 * first test lists every activity that answers ACTION_CREATE_SHORTCUT. Then, for two aliases, it
 * starts ShortcutLauncher with an intent naming the alias and reads the result the launcher sets:
 * the shortcut intent, its label and its icon resource. The other tests follow the list shortcut
 * into ZipList and open the widget update screen.
 */
package com.mivanor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.mivanor.app.widget.ZipListWidgetUpdateActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    @Test
    public void eachShortcutOpensItemAddition() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> entries = new ArrayList<String>();
        // Flag 0 applies no extra match filter. The joined list of names is the failure message,
        // so a missing alias shows what was found instead.
        for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_CREATE_SHORTCUT), 0)) {
            entries.add(info.activityInfo.name);
        }
        assertTrue(entries.toString(), entries.contains("com.mivanor.app.AddShortcut"));
        assertTrue(entries.toString(), entries.contains("com.mivanor.app.ScanShortcut"));
        assertTrue(entries.toString(), entries.contains("com.mivanor.app.ListShortcut"));

        // Each row holds the alias class, the expected shortcut action, the label and the drawable
        // entry name. The list shortcut is checked separately because it leads to ZipList, not to
        // the item screen.
        String[][] shortcuts = {
            { "com.mivanor.app.AddShortcut", "com.mivanor.app.intent.action.ADD_TO_LIST", "Add item", "icon" },
            { "com.mivanor.app.ScanShortcut", "com.mivanor.app.intent.action.SCAN_TO_LIST", "Scan item", "scan_shortcut" },
        };
        for (String[] s : shortcuts) {
            Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClassName("com.mivanor.app", s[0]);
            // setup() runs create, start and resume, so the launcher must have set its result and
            // called finish within those steps.
            Activity launcher = Robolectric.buildActivity(ShortcutLauncher.class, create).setup().get();
            assertTrue(launcher.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(launcher).getResultCode());
            Intent result = shadowOf(launcher).getResultIntent();
            Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
            assertEquals(s[1], shortcut.getAction());
            // Resolving the shortcut through the package manager proves that the action is
            // declared for ItemAdditionActivity, not merely named in the intent.
            assertEquals(ItemAdditionActivity.class.getName(), pm.resolveActivity(shortcut, 0).activityInfo.name);
            assertEquals(s[2], result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
            Intent.ShortcutIconResource icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            // The icon is matched by its package-qualified resource name, so the scan row expects
            // the "scan_shortcut" entry under the app's drawables.
            assertEquals("com.mivanor.app:drawable/" + s[3], icon.resourceName);
        }
    }

    @Test
    public void viewListShortcutOpensTheListTab() {
        Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT).setClassName("com.mivanor.app", "com.mivanor.app.ListShortcut");
        Activity launcher = Robolectric.buildActivity(ShortcutLauncher.class, create).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(launcher).getResultCode());
        Intent result = shadowOf(launcher).getResultIntent();
        assertEquals("View list", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));

        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // The returned shortcut intent is replayed into a fresh ZipList, which must choose the
        // current-list tab from it.
        ZipList zipList = Robolectric.buildActivity(ZipList.class, shortcut).setup().get();
        assertTrue(zipList.getCurrentActivity() instanceof CurrentListActivity);
    }

    @Test
    public void widgetUpdateActivityIsRegisteredAndOpens() throws Exception {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), ZipListWidgetUpdateActivity.class);
        // getActivityInfo throws NameNotFoundException when the activity is not declared, and that
        // is the registration check; the returned info is not needed.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(name, 0);
        ZipListWidgetUpdateActivity screen = Robolectric.buildActivity(ZipListWidgetUpdateActivity.class).setup().get();
        assertTrue(screen.getListView().isShown());
    }
}
