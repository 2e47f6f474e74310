/*
 * Hosts the recipe grid fragment and a filter box as an activity, filtering the session's recipes
 * by title or source when Enter is pressed. onCreate inflates the layout and finds the grid and
 * the box. onResume reloads and sorts the full list each time the activity comes to the front and
 * gives the grid a copy. filterByString replaces the shown list and pushes it through
 * updateRecipeAdapter. The soft keyboard is left open after Enter.
 */
package com.mivanor.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ZLRecipeBoxImprovementsActivity extends FragmentActivity {

    EditText textInput;
    ZLRecipeGridFragment rgFrag;

    ArrayList<Recipe> recipes;
    ArrayList<Recipe> recipesToView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_recipe_box_layout);
        // The grid fragment is declared in the layout, so it can only be found after
        // setContentView.
        rgFrag = (ZLRecipeGridFragment)getSupportFragmentManager().findFragmentById(R.id.recipe_list_fragment);
        textInput = (EditText)findViewById(R.id.recipe_filter_input);
        textInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean retVal = false;
                // Acts once per press, on key-down; any other key returns false so normal typing
                // continues.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    EditText t = (EditText)v;
                    String toSearch = t.getEditableText().toString().trim();
                    if(toSearch != null) {
                        filterByString(toSearch);
                    }
                    retVal = true;
                }
                return retVal;
            }
        });
    }
    
    @Override
    public void onResume() {
        super.onResume();
        recipes = ZLSession.getSession().getRecipes("");
        // Case-sensitive String order puts uppercase initials before lowercase ones.
        Collections.sort(recipes, new Comparator<Recipe>() {
            public int compare(Recipe lhs, Recipe rhs) {
                return lhs.title().compareTo(rhs.title());
            }
        });
        // The clone keeps recipes intact when the grid adapter later clears the list it holds.
        recipesToView = (ArrayList<Recipe>)recipes.clone();
        rgFrag.setRecipeArray(recipesToView);
    }

    void filterByString(String str) {
        if(str.length() > 0) {
            recipesToView = findRecipesByFields(recipes, str);
        }
        else {
            recipesToView = (ArrayList<Recipe>)recipes.clone();
        }
        updateRecipeAdapter();
    }

    /**
     * Returns a new list of the recipes whose lowercased title or source contains the lowercased
     * text, kept in recipeList's order; an empty recipeList gives an empty result.
     */
    ArrayList<Recipe> findRecipesByFields(ArrayList<Recipe> recipeList, String str) {
        ArrayList<Recipe> resultArray = new ArrayList<Recipe>();
        String normalized = str.toLowerCase();
        for(Recipe r : recipeList) {
            String title = r.title().toLowerCase();
            String publisher = r.source().toLowerCase();
            if((title != null && title.length() > 0 && title.contains(normalized)) || (publisher != null && publisher.length() > 0 && publisher.contains(normalized))) {
                resultArray.add(r);
            }
        }
        return resultArray;
    }

    void updateRecipeAdapter() {
        rgFrag.setRecipeArray(recipesToView);
    }
}
