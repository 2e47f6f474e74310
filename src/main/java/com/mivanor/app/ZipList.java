/*
 * Launcher activity that builds one tab per screen and picks the starting tab from the intent. It
 * also registers for push when the recipe-of-the-day preference asks for it, and owns the sign-in
 * menu. The sign-in item toggles: a registered user gets a confirm dialog that unregisters and
 * reopens sign-in, while anyone else goes straight to BaseSigninActivity. Each onCreate also makes
 * a new GSAPI instance, which other screens reach through the static field.
 */
package com.mivanor.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.gigya.socialize.android.GSAPI;
import com.mivanor.app.c2dm.C2DMessaging;
import com.mivanor.zlcore.ZLSession;

/**
 * The launcher: one tab a screen, each tagged with its activity_* string. The extra
 * active_tab_key names the tab to show, and that tab's activity gets the intent's extras.
 */
public class ZipList extends TabActivity {

    /**
     * The value must equal a tab's tag string, since that tag both selects the tab and decides
     * which tab gets the extras.
     */
    public static final String ACTIVE_TAB_KEY = "active_tab_key";

    // A tab's screen adds these to its own menu, so they stay clear of the tab screens' ids.
    private static final int MENU_SETTINGS = Menu.FIRST + 1000;
    private static final int MENU_SIGN_IN = Menu.FIRST + 1001;

    /**
     * Request codes and dialog ids are separate numbering spaces, so both being 1 does not clash.
     */
    private static final int REQUEST_SIGN_IN = 1;
    private static final int DIALOG_SIGN_OUT = 1;

    // The social sign-in service names the site by this key.
    private static final String GIGYA_API_KEY = "YOUR_GIGYA_API_KEY";

    /** The social sign-in service; BaseSigninActivity's SSO button shows its login UI. */
    public static GSAPI gsAPI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Replaced on every onCreate, so readers of gsAPI see the instance made by the latest
        // launcher.
        gsAPI = new GSAPI(GIGYA_API_KEY, this);

        // The order of these calls is the tab order; the first tab is current unless
        // active_tab_key names another.
        addTab(R.string.activity_current_list, R.drawable.tab_list, CurrentListActivity.class);
        addTab(R.string.activity_stores, R.drawable.tab_store, StoresActivity.class);
        addTab(R.string.activity_discovery, R.drawable.icon_recipe, DiscoveryActivity.class);
        addTab(R.string.activity_recipe_box, R.drawable.tab_recipe_box, RecipeBoxActivity.class);
        addTab(R.string.activity_recipe_search, R.drawable.tab_search, RecipeSearchActivity.class);

        String active = getIntent().getStringExtra(ACTIVE_TAB_KEY);
        if (active != null) {
            getTabHost().setCurrentTabByTag(active);
        }

        // The recipe of the day needs a push registration; its answer comes to C2DMReceiver.
        boolean rotd = getSharedPreferences(Preferences.PREFERENCES, MODE_PRIVATE)
            .getBoolean(Preferences.PREFERENCE_RECEIVE_ROTD, true);
        // An empty id means none is kept, so the app registers only then. The preference counts as
        // on when it was never set.
        if (rotd && C2DMessaging.getRegistrationId(this).length() == 0) {
            C2DMessaging.register(this, C2DMReceiver.SENDER_ID);
        }
    }

    private void addTab(int tagId, int iconId, Class<?> activity) {
        TabHost host = getTabHost();
        String tag = getString(tagId);
        // Inflated against the tab widget for its layout params but not attached; host.addTab
        // attaches it.
        View indicator = getLayoutInflater().inflate(R.layout.tab, host.getTabWidget(), false);
        ((ImageView) indicator.findViewById(R.id.tab_icon)).setImageResource(iconId);
        ((TextView) indicator.findViewById(R.id.tab_label)).setText(tag);

        android.content.Intent content = new android.content.Intent(this, activity);
        // Only the tab named by active_tab_key receives the launch extras, and those include that
        // key itself.
        if (tag.equals(getIntent().getStringExtra(ACTIVE_TAB_KEY)) && getIntent().getExtras() != null) {
            content.putExtras(getIntent().getExtras());
        }
        host.addTab(host.newTabSpec(tag).setIndicator(indicator).setContent(content));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SETTINGS, 0, R.string.settings_menu_title);
        menu.add(0, MENU_SIGN_IN, 0, R.string.menu_sign_in);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Once registered, the same item signs out.
        boolean registered = ZLSession.getSession().isUserRegistered();
        // The title is reset every time the menu opens, so it follows sign-in changes without
        // rebuilding the menu.
        menu.findItem(MENU_SIGN_IN).setTitle(registered ? R.string.menu_sign_in_again : R.string.menu_sign_in);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            startActivity(new android.content.Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == MENU_SIGN_IN) {
            if (ZLSession.getSession().isUserRegistered()) {
                showDialog(DIALOG_SIGN_OUT);
            } else {
                openSignin();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The list tab shows the account's data when this resumes after the sign-in's sync. */
    private void openSignin() {
        startActivityForResult(new android.content.Intent(this, BaseSigninActivity.class), REQUEST_SIGN_IN);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Managed dialogs are cached by id, so this one is built once and then reused.
        if (id != DIALOG_SIGN_OUT) {
            return super.onCreateDialog(id);
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle(R.string.registration_sign_out_dialog_title);
        ab.setMessage(R.string.registration_sign_out_dialog_message);
        ab.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Unregistering first means BaseSigninActivity opens with no user signed in.
                ZLSession.getSession().unregisterUser();
                openSignin();
            }
        });
        // A null listener on Cancel just dismisses the dialog.
        ab.setNegativeButton(android.R.string.cancel, null);
        return ab.create();
    }
}
