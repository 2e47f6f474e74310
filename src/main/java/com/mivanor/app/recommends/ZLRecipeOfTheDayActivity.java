/*
 * Uses the recipe-of-the-day layout as this activity's content and adds no behavior of its own.
 */
package com.mivanor.app.recommends;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mivanor.app.R;

public class ZLRecipeOfTheDayActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.zl_recipe_of_the_day_activity_layout);
	}
}
