/*
 * Runs one recipe search and lists what it finds. The query comes either from
 * RecipeSearchActivity's extra or from a system search intent (ACTION_SEARCH with
 * SearchManager.QUERY), is trimmed, and is handed to the session's findRecipes with this activity
 * as the callback. onRecipeResults then fills the list, or shows a toast and closes when nothing
 * matched. Tapping a row opens RecipeViewActivity with the recipe's toString under
 * "recipe_description" rather than with a uid.
 */
package com.mivanor.app;

import android.app.ListActivity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.mivanor.app.view.RecipeAdapter;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;

public class RecipeSearchResultsActivity extends ListActivity
    implements ZLSession.OnRecipeSearchListener, OnItemClickListener {
    private ListView mRecipeView;
    private ZLSession mSession;
    private ArrayList<Recipe> mRecipeList;
    private int mCurrentLoadedPage;
    private int mCurrentResultCount;
    private String mQueryString;
    private RecipeAdapter mRecipeAdapter;
    ZipListMetricsProvider mp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android does not allow window features to be
        // requested after content has been set.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.recipe_search_results_layout);

        mRecipeView = getListView();
        mRecipeView.setOnItemClickListener(this);
        Bundle extras = getIntent().getExtras();
        String iAction = getIntent().getAction();

        mp = ZipListMetricsProvider.getInstance();
        // With no extras no search is started, so the screen stays on an empty list.
        if (extras != null) {
            mQueryString = extras.getString(
                    RecipeSearchActivity.RECIPE_SEARCH_QUERY_STRING);
            // A system search replaces the extra's query. The event is recorded only in this case
            // because RecipeSearchActivity records its own searches before starting this screen.
            if(iAction != null && iAction.contentEquals(Intent.ACTION_SEARCH)){
                mQueryString = extras.getString(SearchManager.QUERY);
                mp.captureEvent("recipe_box", "search", 
                        "recipe_box_search_" + mQueryString, 0);
            }
            
            mQueryString = mQueryString.trim();
            
            // A query made only of whitespace, such as "  ", is empty after trimming, so the
            // activity closes without searching.
            if (mQueryString.length() == 0) {
                finish();
            } else {
                setTitle(getResources().getString(
                            R.string.recipe_search_results_with_query_fmt,
                            mQueryString));
                mSession = ZLSession.getSession();
                // Results arrive later through onRecipeResults on this activity, and the progress
                // spinner turned on next stays visible until then.
                mSession.findRecipes(mQueryString, null, 20, 20, 1, this);
                setProgressBarIndeterminateVisibility(true);
            }
        }
    }
    
    public void onDestroy(){
        super.onDestroy();
        mp = null;
    }

    @Override
    public void onRecipeResults(ArrayList<Recipe> recipeList, int totalCount, int status) {
        // When there are no results, the toast shows the query and the activity closes. Either way
        // the spinner is switched off afterwards.
        if (recipeList.size() > 0) {
            mRecipeAdapter = new RecipeAdapter(this, recipeList);
            mRecipeView.setAdapter(mRecipeAdapter);
        } else {
            makeToast(String.format(getString(R.string.recipe_search_no_results_fmt), mQueryString));
            finish();
        }

        setProgressBarIndeterminateVisibility(false);        
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(createViewIntent(position));
    }

    private Intent createViewIntent(int position) {
        Intent i = new Intent(this, RecipeViewActivity.class);
        // The position indexes mRecipeAdapter, which exists only after results have arrived, and
        // the viewer receives the recipe's string form, not an id.
        i.putExtra("recipe_description", mRecipeAdapter.getItem(position).toString());
        return i;
    }

    private void makeToast(String text) {
        Toast t = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        t.show();
    }
}
