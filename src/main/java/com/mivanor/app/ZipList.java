package com.mivanor.app;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * The launcher: one tab a screen, each tagged with its activity_* string. The extra
 * active_tab_key names the tab to show, and that tab's activity gets the intent's extras.
 */
public class ZipList extends TabActivity {

    public static final String ACTIVE_TAB_KEY = "active_tab_key";

    private static final int MENU_SETTINGS = Menu.FIRST;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        addTab(R.string.activity_current_list, R.drawable.tab_list, CurrentListActivity.class);
        addTab(R.string.activity_stores, R.drawable.tab_store, StoresActivity.class);
        addTab(R.string.activity_discovery, R.drawable.icon_recipe, DiscoveryActivity.class);
        addTab(R.string.activity_recipe_box, R.drawable.tab_recipe_box, RecipeBoxActivity.class);
        addTab(R.string.activity_recipe_search, R.drawable.tab_search, RecipeSearchActivity.class);

        String active = getIntent().getStringExtra(ACTIVE_TAB_KEY);
        if (active != null) {
            getTabHost().setCurrentTabByTag(active);
        }
    }

    private void addTab(int tagId, int iconId, Class<?> activity) {
        TabHost host = getTabHost();
        String tag = getString(tagId);
        View indicator = getLayoutInflater().inflate(R.layout.tab, host.getTabWidget(), false);
        ((ImageView) indicator.findViewById(R.id.tab_icon)).setImageResource(iconId);
        ((TextView) indicator.findViewById(R.id.tab_label)).setText(tag);

        android.content.Intent content = new android.content.Intent(this, activity);
        if (tag.equals(getIntent().getStringExtra(ACTIVE_TAB_KEY)) && getIntent().getExtras() != null) {
            content.putExtras(getIntent().getExtras());
        }
        host.addTab(host.newTabSpec(tag).setIndicator(indicator).setContent(content));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SETTINGS, 0, R.string.settings_menu_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SETTINGS) {
            startActivity(new android.content.Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
