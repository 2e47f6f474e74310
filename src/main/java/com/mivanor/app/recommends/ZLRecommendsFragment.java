/*
 * Builds the same three recommendation pages as ZLRecommendsActivity, but inside a fragment so
 * they can be embedded in another screen. The adapter is created once in onCreate with the
 * fragment manager and attached to a fresh ViewPager each time the view is inflated. The page
 * order differs from the activity: items you may need, recipes you may like, then recipe of the
 * day.
 */
package com.mivanor.app.recommends;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivanor.app.R;

/**
 * This class represents a container for the aggregation of interfaces to present
 * recommendations to the user.
 */
public class ZLRecommendsFragment extends Fragment {


    /**
     * These positions differ from ZLRecommendsActivity: here 1 is recipes you may like and 2 is
     * recipe of the day. Both switches below depend on these values.
     */
    static final int ITEMS_NEEDED = 0;
    static final int RECIPES_TO_LIKE = 1;
    static final int RECIPE_OF_THE_DAY = 2;
    static final int NUM_OF_PAGES = 3;
    ViewPager vpager;
    PAdapter pageAdapter;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created once per fragment instance and reused when the view is rebuilt.
        pageAdapter = new PAdapter(getFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.recommends_fragment_layout, container, false);
        vpager = (ViewPager)v.findViewById(R.id.pager);
        // Each newly inflated pager is given the same adapter, so pages already created can be
        // served again instead of rebuilt.
        vpager.setAdapter(pageAdapter);
        return v;
    }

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

            // For example, position 1 matches RECIPES_TO_LIKE here and creates the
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
            
            // Titles are read through the host activity, so this needs the fragment to be attached
            // when the pager asks for them.
            CharSequence title = null;
            switch(position) {
                case ITEMS_NEEDED:
                   title = getActivity().getText(R.string.recommendations_items_title);
                   break;
                case RECIPES_TO_LIKE:
                	title = getActivity().getText(R.string.recommendations_recipes_title);
                	break;
                case RECIPE_OF_THE_DAY:
                	title = getActivity().getText(R.string.rotd_button);
                	break;
            }
            return title;
        }
    }
}
