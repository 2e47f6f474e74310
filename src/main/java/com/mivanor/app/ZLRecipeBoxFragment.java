/*
 * Shows the session's recipes in a grid child fragment and narrows them as the user types in a
 * filter box. onResume loads and sorts the full list, keeps it in recipes, and gives a copy to the
 * grid. Pressing Enter trims the box's text and calls filterByString, which replaces recipesToView
 * and pushes it to the grid through updateRecipeAdapter. rgFrag is found in onResume, and every
 * later push goes through it.
 */
package com.mivanor.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ZLRecipeBoxFragment extends Fragment {

    EditText textInput;
    ZLRecipeGridFragment rgFrag;

    /**
     * The full sorted list; the grid only ever receives copies or subsets of it.
     */
    ArrayList<Recipe> recipes;
    ArrayList<Recipe> recipesToView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.zl_recipe_box_layout, null);
        textInput = (EditText)v.findViewById(R.id.recipe_filter_input);
        textInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers, so one press filters once; returning
                // true consumes it, and other keys return false so typing continues.
                if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    EditText t = (EditText)v;
                    String toSearch = t.getEditableText().toString().trim();
                    if(toSearch != null) {
                        filterByString(toSearch);
                    }
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(t.getWindowToken(), 0);

                    return true;
                }
                return false;
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        rgFrag = (ZLRecipeGridFragment)getActivity().getSupportFragmentManager().findFragmentById(R.id.recipe_list_fragment);
        rgFrag.hideLoading(false);
        recipes = ZLSession.getSession().getRecipes("");
        // Titles compare by case-sensitive String order, so "Apple", "banana", "Cherry" sorts to
        // "Apple", "Cherry", "banana".
        Collections.sort(recipes, new Comparator<Recipe>() {
            public int compare(Recipe lhs, Recipe rhs) {
                return lhs.title().compareTo(rhs.title());
            }
        });
        // The grid's adapter clears the list it holds when it is replaced, so it gets a clone and
        // recipes survives.
        recipesToView = (ArrayList<Recipe>)recipes.clone();
        rgFrag.setRecipeArray(recipesToView);
    }

    void filterByString(String str) {
        // Blank text, including input that was only spaces before trimming, restores the whole
        // list; any other text replaces it with the matches.
        if(str.length() > 0) {
            recipesToView = findRecipesByFields(recipes, str);
        }
        else {
            recipesToView = (ArrayList<Recipe>)recipes.clone();
        }
        updateRecipeAdapter();
    }

    ArrayList<Recipe> findRecipesByFields(ArrayList<Recipe> recipeList, String str) {
        ArrayList<Recipe> resultArray = new ArrayList<Recipe>();
        // Case-insensitive substring match on title or source: "pie" keeps a recipe titled "Apple
        // Pie" or one whose source contains "Pie", in list order.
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
