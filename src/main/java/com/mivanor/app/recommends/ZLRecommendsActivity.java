/*
 * Shows three recommendation pages in a ViewPager for a whole activity. The same position
 * constants drive both getItem and getPageTitle, so the fragment and the title shown on a page
 * always correspond. Pages appear in this order: items you may need, recipe of the day, then
 * recipes you may like.
 */
package com.mivanor.app.recommends;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.mivanor.app.R;

public class ZLRecommendsActivity extends FragmentActivity {

    /**
     * Page positions. They must cover 0 to NUM_OF_PAGES-1 exactly once, because a position that no
     * case matches gives a null fragment and a null title.
     */
    static final int ITEMS_NEEDED = 0;
    static final int RECIPE_OF_THE_DAY = 1;
    static final int RECIPES_TO_LIKE = 2;
    static final int NUM_OF_PAGES = 3;
    ViewPager vpager;
    PAdapter pageAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recommends_fragment_layout);
        pageAdapter = new PAdapter(getSupportFragmentManager());
        vpager = (ViewPager)findViewById(R.id.pager);
        vpager.setAdapter(pageAdapter);
        
    }


    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem runs
     * only when a page is first needed.
     */
    private class PAdapter extends FragmentPagerAdapter {

        public PAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return NUM_OF_PAGES;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;

            // For example, position 2 matches RECIPES_TO_LIKE here and creates the
            // recipes-you-may-like grid.
            switch (position){
                case RECIPES_TO_LIKE:
                    Log.d("Recommendations Activity","Recipes Needed");
                    fragment = new ZLRecipesYouMayLikeFragment();
                    break;

                case RECIPE_OF_THE_DAY:
                	Log.d("Recommendations Actvity","Recipes Of The Day");
                	fragment = new ZLRecipeOfTheDayFragment();
                	break;
                case ITEMS_NEEDED:
                	Log.d("Recommendations Activity","Items Needed");
                	fragment = new ZLItemsYouMayNeedFragment();
                	break;

            }
            return fragment;
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            
            CharSequence title = null;
            // Titles come from string resources through the activity's getText, using the same
            // position constants as getItem.
            switch(position) {
                case ITEMS_NEEDED:
                   title = getText(R.string.recommendations_items_title);
                   break;
                case RECIPE_OF_THE_DAY:
                	title = getText(R.string.rotd_button);
                	break;
                case RECIPES_TO_LIKE:
                	title = getText(R.string.recommendations_recipes_title);
                	break;
            }
            return title;
        }
    }

}
