/*
 * Sets zl_recipe_box_activity as the content view of a fragment activity; any further behaviour
 * comes from that layout.
 */
package com.mivanor.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class ZLRecipeBoxActivity extends FragmentActivity
{
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zl_recipe_box_activity);
    }		
}
