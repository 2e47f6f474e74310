/*
 * Robolectric shadows, kept in one holder class that cannot be instantiated, which let the
 * framework's own code run for TabHost, TabSpec, and Activity's managed dialogs. They also replace
 * LocalActivityManager, so each tab's activity is built and moved through its lifecycle with a
 * Robolectric controller. LocalActivities keeps one controller per tab id, and its resumed flag,
 * set by dispatchResume and cleared by dispatchPause, decides whether startActivity also resumes
 * the tab it shows. The dialog shadows forward through a reflector interface whose @Direct methods
 * call the real Activity code.
 */
package com.mivanor.app;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part (named in robolectric.properties). Some of Robolectric's own shadows record
 * instead of running the framework's code; these put that code back:
 * - TabHost, TabSpec, TabActivity, ActivityGroup: ZipList's TabHost shows its tabs and starts each
 *   tab's activity from the tab's intent. The framework's LocalActivityManager launches through
 *   ActivityThread, which Robolectric does not run: LocalActivities starts the tab's activity with
 *   Robolectric's controller instead and hands its window to the TabHost, as the framework does.
 * - Activity's managed dialogs: the framework creates a dialog (its views too) before
 *   onPrepareDialog and prepares it again on each show; Robolectric's shadow does neither.
 */
public final class HostShadows {

    private HostShadows() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * Robolectric picks the most specific shadow it has for a class; these methods override the
     * recording shadow and send each call on to the framework.
     */
    @Implements(Activity.class)
    public static class RealDialogs extends ShadowActivity {
        @RealObject
        private Activity activity;

        @Implementation
        protected boolean showDialog(int id, Bundle args) {
            // @Direct calls the real Activity method rather than this shadow again, which avoids
            // recursing back into it.
            return reflector(ManagedDialogs.class, activity).showDialog(id, args);
        }

        @Implementation
        protected void dismissDialog(int id) {
            reflector(ManagedDialogs.class, activity).dismissDialog(id);
        }

        @Implementation
        protected void removeDialog(int id) {
            reflector(ManagedDialogs.class, activity).removeDialog(id);
        }
    }

    @ForType(Activity.class)
    interface ManagedDialogs {
        @Direct
        boolean showDialog(int id, Bundle args);

        @Direct
        void dismissDialog(int id);

        @Direct
        void removeDialog(int id);
    }

    /**
     * TabActivity and ActivityGroup each declare a shadow that extends RealDialogs, so their
     * dialog calls also reach the framework.
     */
    @Implements(TabActivity.class)
    public static class RealTabActivity extends RealDialogs {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends RealDialogs {
    }

    @Implements(LocalActivityManager.class)
    public static class LocalActivities {

        /**
         * One controller per tab id, built on first use and reused when that tab is shown again.
         */
        private final Map<String, ActivityController<? extends Activity>> started =
            new HashMap<String, ActivityController<? extends Activity>>();
        private String currentId;
        /**
         * True between dispatchResume and dispatchPause. A tab started while it is false is only
         * created and started.
         */
        private boolean resumed;
        @RealObject
        private LocalActivityManager realObject;

        @Implementation
        protected Window startActivity(String id, Intent intent) {
            ActivityController<? extends Activity> current = currentId == null ? null : started.get(currentId);
            ActivityController<? extends Activity> controller = started.get(id);
            // The tab being left is paused only when a different tab is shown and the host is
            // resumed.
            if (resumed && current != null && current != controller) {
                current.pause();
            }
            if (controller == null) {
                controller = Robolectric.buildActivity(activityClass(intent), intent);
                // A child of the tab activity, as the framework makes it: no action bar of its own.
                Activity parent = ReflectionHelpers.getField(realObject, "mParent");
                ReflectionHelpers.setField(controller.get(), "mParent", parent);
                controller.get().getWindow().setContainer(parent.getWindow());
                shadowOf(controller.get()).setParent(parent);
                // Create, start and postCreate run here; resuming is left to the host's resumed
                // state.
                controller.create().start().postCreate(null);
                started.put(id, controller);
            }
            // Showing the tab that is already current does not resume it a second time.
            if (resumed && current != controller) {
                controller.resume();
            }
            currentId = id;
            return controller.get().getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            // currentId is only set after its controller has been stored, so this lookup is not
            // null while currentId is set.
            return currentId == null ? null : started.get(currentId).get();
        }

        @Implementation
        protected void dispatchResume() {
            resumed = true;
            if (currentId != null) {
                started.get(currentId).resume();
            }
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            resumed = false;
            if (currentId != null) {
                started.get(currentId).pause();
            }
        }

        @Implementation
        protected void dispatchStop() {
            for (ActivityController<? extends Activity> controller : started.values()) {
                controller.stop();
            }
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            // Clearing the map and currentId after destroying means a later startActivity builds
            // fresh controllers.
            for (ActivityController<? extends Activity> controller : started.values()) {
                controller.destroy();
            }
            started.clear();
            currentId = null;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // The class comes from the intent's component, so each tab's intent has to name
                // its activity explicitly.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
