/*
 * Binds Recipe objects to list rows inflated from recipe_list_view. Each row is reused through
 * convertView and carries a ViewHolder tag that looks up its child views once, on first use.
 * getView sets the title in a font loaded from assets, requests the recipe's image for a 65 by 65
 * size, and fills in the source only when the layout has a source field.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivanor.app.R;
import com.mivanor.zlcore.Recipe;

import java.util.List;

public class RecipeAdapter extends ArrayAdapter<Recipe> {
		
		private final LayoutInflater mInflater;


		//whether the image view will save its image by default
		private boolean mSaveImage = false;
		
		public RecipeAdapter(Context context, int resource,
				List<Recipe> objects, boolean saveImage) {
			super(context, resource, objects);
			
			mSaveImage = saveImage;	
			mInflater = LayoutInflater.from(context);		
		}

		public RecipeAdapter(Context context, List<Recipe> objects) {
			this(context, objects, false);
		}
		
		public RecipeAdapter(Context context, List<Recipe> objects, boolean saveImage) {
			// The resource 0 passed to ArrayAdapter is not used, because getView inflates its own
			// layout.
			this(context, 0, objects, saveImage);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			Recipe recipe = getItem(position);
			
			// A row is inflated and tagged only when none is given for reuse; a reused row keeps
			// its holder.
			if (null == convertView) {
		
				convertView = mInflater.inflate(R.layout.recipe_list_view, null);
				convertView.setTag(new ViewHolder(convertView));
				
	        }
			
			ViewHolder holder = (ViewHolder) convertView.getTag();
			
			TextView titleView = holder.getTitle();
	         
			titleView.setText(recipe.title());
	        // The typeface is created from assets on each call of getView.
	        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "SetFireToTheRain.ttf");
	        titleView.setTypeface(tf);
	        
			RemoteImageView img = holder.getImage();
			
			
			// setSaveImage is called only for true; with false the view keeps its current setting.
			if (mSaveImage) {
				img.setSaveImage(mSaveImage);
			}
	        
	        // The image is requested for a 65 by 65 size.
	        img.setImageSrc(recipe.getImageForDimension(65, 65));
	        
	        
	        TextView sourceView = holder.getRecipeSource();
	        
	        if (sourceView != null) {
	        	sourceView.setText(recipe.source());
	        }

			
			return convertView;
		}
		
		private class ViewHolder {
			
			TextView mRecipeTitle;
			TextView mRecipeSource;
			boolean hasSourceField = false;
			boolean checkedSourceField = false;
			
			RemoteImageView mRecipeImageView;
			View mRootView;
			
			ViewHolder(View rootView) {
				mRootView = rootView;
			}
			
			public RemoteImageView getImage() {
				
				if (mRecipeImageView == null) {
					mRecipeImageView = (RemoteImageView)mRootView.findViewById(R.id.recipe_image);
				}
				
				return mRecipeImageView;
			}
			
			public TextView getTitle() {
				if (mRecipeTitle == null) {
					mRecipeTitle = (TextView)mRootView.findViewById(R.id.recipe_title);
				}
				
				return mRecipeTitle;
			}
			
			public TextView getRecipeSource() {
				// checkedSourceField records that the layout has no source view, so the lookup is
				// not repeated on later calls.
				if (mRecipeSource == null && !checkedSourceField) {
					mRecipeSource = (TextView)mRootView.findViewById(R.id.recipe_source);
					
					if (mRecipeSource == null) {
						checkedSourceField = true;
					}
				}
				
				return mRecipeSource;
			}
		}
		
	}
