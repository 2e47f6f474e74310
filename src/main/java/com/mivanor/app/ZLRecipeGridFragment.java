/*
 * Displays recipes as a grid of photo cells with titles and opens a recipe screen when a cell is
 * tapped. Callers hand over a list through setRecipeArray, which wraps it in a fresh RecipeAdapter
 * bound to the grid. addRecipe, addRecipes and deleteAllRecipes then change that adapter, so
 * setRecipeArray must have run first. Each cell keeps a holder in its view tag so its child views
 * are looked up once. Taps read the recipe at the tapped position and start RecipeViewActivity,
 * adding a brief flag when usingBrief is set.
 */
package com.mivanor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.mivanor.app.view.RemoteImageView;
import com.mivanor.zlcore.Recipe;

import java.util.ArrayList;
import java.util.List;

public class ZLRecipeGridFragment extends ZLRefreshGridFragment {
    RecipeAdapter ra;
    /**
     * When true, recipes opened from the grid carry the "recipe_brief" extra.
     */
    boolean usingBrief = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setRefreshThreshold(5);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.zl_recipe_box_grid_layout, container, false);
        // grid is inherited, and setRecipeArray binds to it, so setRecipeArray must not be called
        // before this view exists.
        grid = (GridView) v.findViewById(R.id.grid_view);

        return v;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (grid != null) {
            grid.setOnItemClickListener(mRecipeItemClickListener);
        }

        // Binds an adapter that was set before the activity was created; otherwise setRecipeArray
        // binds one later.
        if (ra != null) {
            grid.setAdapter(ra);
        }
    }

    public void setRecipeArray(ArrayList<Recipe> toRecipe) {
        // Clearing the old adapter empties the list it wraps, so callers should pass a list they
        // do not need kept intact.
        if (ra != null) {
            ra.clear();
            ra = null;
        }
        // getView is overridden without calling the base version, so the layout and text view ids
        // passed here are not used for drawing cells.
        ra = new RecipeAdapter(getActivity(), R.layout.zl_recipe_photo_view, 0, toRecipe);
        grid.setAdapter(ra);
    }

    public void addRecipe(Recipe r) {
        if (r != null)
            ra.add(r);
    }

    public void addRecipes(List<Recipe> rs) {
        if (rs != null && rs.size() > 0)
            for (Recipe r : rs)
                ra.add(r);
    }

    public void deleteAllRecipes() {
        ra.clear();
    }

    private class RecipeAdapter extends ArrayAdapter<Recipe> {
        LayoutInflater li;

        public RecipeAdapter(Context context, int resource, int textViewResourceId, List<Recipe> objects) {
            super(context, resource, textViewResourceId, objects);
            li = LayoutInflater.from(context);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A null convertView means no recycled cell, so one is inflated and given a holder;
            // that is why getTag below always finds one.
            if (view == null) {
                view = li.inflate(R.layout.zl_recipe_photo_view, null);
                RViewHolder rh = new RViewHolder(view);
                view.setTag(rh);
            }

            RViewHolder rh = (RViewHolder)view.getTag();

            Recipe r = getItem(position);
            if (r != null) {

                TextView tv = rh.getTitle();
                String recipeName = r.title();
                if(recipeName != null) {
                    tv.setText(r.title());
                }
                RemoteImageView iv = rh.getImage();
                // Requests the recipe's image for 250 by 250 dimensions and hands the result to
                // the remote image view.
                iv.setImageSrc(r.getImageForDimension(250, 250));

            }
            return view;
        }

        /**
         * Caches the title and image views of one cell, looking each up only on first use.
         */
        class RViewHolder {
            View rView;
            TextView recipeTitle;
            RemoteImageView recipeImage;

            public RViewHolder(View rootView) {
                rView = rootView;
            }

            public RemoteImageView getImage() {
                if (recipeImage == null) {
                    recipeImage = (RemoteImageView)rView.findViewById(R.id.recipe_image_view);
                }
                return recipeImage;
            }

            public TextView getTitle() {
                if (recipeTitle == null) {
                    recipeTitle = (TextView)rView.findViewById(R.id.recipe_title);
                }
                return recipeTitle;
            }
        }

    }

    private final AdapterView.OnItemClickListener mRecipeItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the adapter's current list, which is the list the grid is showing.
            Recipe r = ra.getItem(position);
            if (r != null)
                showRecipe(r);
        }
    };

    /**
     * The recipe is passed as its toString text under "recipe_description", so the receiving
     * screen works from that string.
     */
    public void showRecipe(Recipe r) {
        Intent i = new Intent(getActivity(), RecipeViewActivity.class);
        i.putExtra("recipe_description", r.toString());
        if (getUsingBrief())
            i.putExtra("recipe_brief", true);
        startActivity(i);
    }

    public void setUsingBrief(boolean isBrief) {
        usingBrief = isBrief;
    }

    public boolean getUsingBrief() {
        return usingBrief;
    }

    /**
     * The loading view is made visible before the animation starts, so the animation is seen.
     */
    public void showLoading() {
        Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_top_anim);
        a.setAnimationListener(showLoadingListener);
        a.reset();
        View v = getActivity().findViewById(R.id.loading);
        v.setVisibility(View.VISIBLE);
        v.clearAnimation();
        v.startAnimation(a);
    }

    /**
     * The view always ends up GONE; animate only adds the upward animation first.
     */
    public void hideLoading(boolean animate) {
        View v = getActivity().findViewById(R.id.loading);
        if (animate) {
            Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_up_anim);
            a.reset();
            v.clearAnimation();
            v.startAnimation(a);
        }
        v.setVisibility(View.GONE);
    }

    Animation.AnimationListener showLoadingListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationRepeat(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) { }
    };

    Animation.AnimationListener hideLoadingListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationRepeat(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hides the loading view once an animation using this listener finishes.
            getActivity().findViewById(R.id.loading).setVisibility(View.GONE);
        }
    };

}
