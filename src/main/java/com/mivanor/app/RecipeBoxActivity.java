/*
 * Shows the session's recipes as a sorted list that is rebuilt on every resume, and lets the user
 * open or delete one by tapping it, through the options menu on the selected row, or through the
 * long-press context menu. View and delete both work from a list position that indexes the
 * mRecipeList and mRecipeAdapter built in onResume, so the two must describe the same rows in the
 * same order. Opening a recipe passes its uid to RecipeViewActivity. Each resume also records a
 * view of "/recipe_box" with the metrics provider.
 */
package com.mivanor.app;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.mivanor.app.view.RecipeAdapter;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.Collections;

public class RecipeBoxActivity extends ListActivity implements OnItemClickListener {
    private MetricsProvider mp;
    private ZLSession s;
    private ListView mRecipeView;
    /**
     * Set in onResume, so it is null between onCreate and the first resume, and any position-based
     * call depends on it having been filled.
     */
    private ArrayList<Recipe> mRecipeList;
    private RecipeAdapter mRecipeAdapter;

    /**
     * The options menu and the context menu share these ids, so both menus' handlers switch on the
     * same constants.
     */
    private static final int MENU_DELETE = Menu.FIRST + 2;
    private static final int MENU_VIEW = Menu.FIRST + 3;
    private static final int MENU_ADD_TO_LIST = Menu.FIRST + 4;
    
    /** Called when the activity is first created. */
        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recipe_box_layout);
        
        s = ZLSession.getSession();
        mp = ZipListMetricsProvider.getInstance();
        
        mRecipeView = getListView();
        mRecipeView.setOnItemClickListener(this);
        // Makes a long press on a row call onCreateContextMenu, with the pressed row's position
        // arriving in AdapterContextMenuInfo.
        registerForContextMenu(mRecipeView);
    }

        @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreate means recipes added or removed while this screen
        // was in the background show up when it returns.
        mRecipeList = s.getRecipes("");

        // Sorting uses Recipe's natural ordering and happens before the adapter is built, so a
        // row's position is also its index in mRecipeList.
        Collections.sort(mRecipeList);

        // The count is taken once at resume time, and deleteRecipe does not change the title.
        getWindow().setTitle(String.format(getString(R.string.recipe_activity_title_fmt),
                    Integer.valueOf(mRecipeList.size())));

        // A new adapter is built on every resume, so the adapter's items and mRecipeList hold the
        // same recipes in the same order.
        mRecipeAdapter = new RecipeAdapter(this, mRecipeList, true);
        mRecipeView.setAdapter(mRecipeAdapter);
        
        //hook up the metrics for "viewing"
        mp.view("/recipe_box");
    }
        @Override
    public void onPause() {
        super.onPause();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {
        startRecipeActivity(position);
    }
    
    /**
     * recipeIndex must be a valid position in mRecipeList, or get throws
     * IndexOutOfBoundsException. For example, position 0 opens the first recipe after sorting.
     */
    public void startRecipeActivity(int recipeIndex) {
        Intent i = new Intent(this, RecipeViewActivity.class);
        
        String recipeUid = mRecipeList.get(recipeIndex).uid();
        i.setType("com.mivanor.zlcore.Recipe");
        i.putExtra("uid", recipeUid);
        this.startActivity(i);
    }
        @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_VIEW, 0, R.string.recipe_view)
            .setIcon(android.R.drawable.ic_menu_view);
        menu.add(0, MENU_DELETE, 0, R.string.recipe_delete)
            .setIcon(android.R.drawable.ic_menu_delete);
        return super.onCreateOptionsMenu(menu);
    }

        @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean returnValue = super.onPrepareOptionsMenu(menu);

        MenuItem viewRecipe = menu.findItem(MENU_VIEW);
        MenuItem deleteItem = menu.findItem(MENU_DELETE);

        // make these menu items disappear if nothing is being 
        // selected
        if (this.mRecipeView.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            viewRecipe.setVisible(false);
            deleteItem.setVisible(false);
        } else {
            viewRecipe.setVisible(true);
            deleteItem.setVisible(true);
        }

        return returnValue;
    }

        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
        // After a delete the break reaches the final return, so the result comes from the
        // superclass, not true.
        case MENU_DELETE: {
            deleteRecipe(mRecipeView.getSelectedItemPosition());
            break;
        }
        case MENU_VIEW: {
            // If nothing is selected, this case runs off the end of the switch and also reaches
            // the superclass call.
            int selectedIndex = mRecipeView.getSelectedItemPosition();
            if (selectedIndex != AdapterView.INVALID_POSITION) {
                if (item.getItemId() == MENU_VIEW) {
                    startRecipeActivity(selectedIndex);
                    return true;
                }
            }
        }
        } 

        return super.onOptionsItemSelected(item);
    }

    /**
     * Positions equal to INVALID_POSITION are ignored. The recipe is removed from the session
     * first and then from the adapter, so the row disappears without reloading the whole list.
     */
    private void deleteRecipe(int index) {
        if (index != AdapterView.INVALID_POSITION) {
            // Looks the recipe up through the adapter, because the adapter is what supplies the
            // rows the user sees.
            Recipe rec = this.mRecipeAdapter.getItem(index);
            s.delete(rec);
            this.mRecipeAdapter.remove(rec);
        }        
    }

        @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
        // Only view and delete are offered here, in the same ids the options menu uses.
        menu.add(0, MENU_VIEW, 0, R.string.recipe_view);
        menu.add(0, MENU_DELETE, 0, R.string.recipe_delete);
    }

        @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean returnValue = false;
        AdapterContextMenuInfo info;
        switch (item.getItemId()) {
        case MENU_DELETE:
            try {
                // The cast fails if the menu info did not come from an adapter view; the break
                // then leaves returnValue false so nothing is done.
                info = (AdapterContextMenuInfo) item.getMenuInfo();
            } catch (ClassCastException e) {
                break;
            }
            returnValue = true;
            deleteRecipe(info.position);
            break;
        case MENU_ADD_TO_LIST:
            try {
                info = (AdapterContextMenuInfo) item.getMenuInfo();
            } catch (ClassCastException e) {
                break;
            }
            returnValue = true;
            deleteRecipe(info.position);
            break;
        case MENU_VIEW:
            try {
                info = (AdapterContextMenuInfo) item.getMenuInfo();
            } catch (ClassCastException e) {
                break;
            }
            returnValue = true;
            startRecipeActivity(info.position);
            break;
        default:
            // Any other id is passed to the superclass, whose result is returned as is.
            returnValue = super.onContextItemSelected(item);
            break;
        }
        
        return returnValue;
    }
}
