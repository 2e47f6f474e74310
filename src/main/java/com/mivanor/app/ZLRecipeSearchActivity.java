/*
 * Shows the recipe search screen by inflating its layout into a FragmentActivity, with no logic of
 * its own.
 */
package com.mivanor.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class ZLRecipeSearchActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_recipe_search_activity);
    }

}
