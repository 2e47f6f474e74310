package com.mivanor.app.recommends;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivanor.app.R;
import com.mivanor.app.ToastHelper;
import com.mivanor.app.ZLRecipeViewFragment;
import com.mivanor.zlcore.PublisherContent;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLAPIPublisherContent;
import com.mivanor.zlcore.ZLAPIRecipe;
import com.mivanor.zlcore.ZLSession;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one recipe picked from recent publisher content. Loading is shown as a foreground drawable
 * over rootView, and the recipe itself is shown through setRecipe.
 */
public class ZLRecipeOfTheDayFragment extends ZLRecipeViewFragment {


	View loadingView;
    View recipeView;

	FrameLayout rootView;

	// Recommendations Implementation
	private final ZLAPIRecipe mApiRecipe = new ZLAPIRecipe();
	private final ZLAPIPublisherContent mPublisherContent = new ZLAPIPublisherContent();
	/**
	 * Created lazily by showLoadingDialog and kept after dismissal, so later calls reuse the same
	 * dialog.
	 */
	private ProgressDialog mLoadingDialog = null;


	private void showLoadingDialog(int resourceID) {

		// don't show a loading dialog if one is already showing, reuse it and just update
		// the message with the new value.  One dialog is sufficient for the interaction
		if (mLoadingDialog == null) {
			// The dialog is indeterminate and cancelable. Cancelling it dismisses it and cancels
			// every pending session request, not just this fragment's.
			mLoadingDialog = ProgressDialog.show(getActivity(),
					"", getString(resourceID), true, 
					true, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// Cancel the show
							dialog.dismiss();

							//attempt to cancel any request that is currently pending completion.
							// if there is no request pending resolution, then this call does nothing
							ZLSession.getSession().cancelAllRegistration();
						}
					}
					);
		}
		else {
			mLoadingDialog.setMessage(getString(resourceID));
			// show() is needed here because hideLoadingDialog dismisses the dialog but keeps the
			// reference.
			mLoadingDialog.show();
		}
	}

	private void hideLoadingDialog() {

		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}

	}

	// Recommendations Implementation

	@Override 
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this page always starts a fresh search and
		// overlay.
		doRecipeOfTheDay();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.recommends_recipe_of_the_day_fragment, container, false);

        recipeView = v.findViewById(R.id.rotd_view);
        rootView = (FrameLayout) v.findViewById(R.id.rotd);

        return v;
    }

	/**
	 * Searches content published within the last five days, up to 30 results from page 1. The
	 * result arrives in mPublisherContentListener.
	 */
	public void doRecipeOfTheDay() {

		// Create date 5 days ago
		Date on_or_after = new Date(System.currentTimeMillis() - (5 * 24 * 60 * 60 * 1000));
		mPublisherContent.findPublisherContent(
				true, false, 
				// content on or after 5 days ago
				ZLAPIPublisherContent.PublisherContentTimeFilter.PUBLISH_ON, on_or_after, 
				// no upper bound for publish date
				null, 
				// start at page 1, plenty of results
				1, 30, 
				// Set the completion handler
				mPublisherContentListener);
		// The overlay is set after the request is issued and is cleared by whichever callback ends
		// the flow.
		showLoading();
	}

	private void showLoading() {
		rootView.setForeground(getResources().getDrawable(R.drawable.loading_recipe_of_day));
	}

	private void hideLoading() {
		rootView.setForeground(null);
	}

	// ZLAPIPublisherContent CALLBACK
	private final ZLAPIPublisherContent.OnPublisherContentListener mPublisherContentListener =
			new ZLAPIPublisherContent.OnPublisherContentListener() {

		/**
		 * Callback for when the publisher content search completes
		 * 
		 */ 
		@Override
		public void onPublisherContentResults(boolean success, int http_status,
				ZLAPIPublisherContent publisher_content,
				int totalCount, ArrayList<PublisherContent> contentResults) {

			Log.d("DiscoveryActivity", "publisherContents " + http_status + ", " + success);
			// Stays null unless some item carries content_zlid. Because each match overwrites it,
			// the last matching item in result order is the one loaded.
			String zlid = null;

			if (success) {

				// Display the results in the log
				Iterator<PublisherContent> iterator = (contentResults).iterator();
				while (iterator.hasNext()) {
					PublisherContent content = iterator.next();
					JSONObject json = content.processedContent();
					Log.d("DiscoveryActivity", " - " + json);

					if (json != null && json.has("content_zlid")) {
						try {
							zlid = json.getString("content_zlid");
						} catch (JSONException e) {
							Log.d("DiscoveryActivity", e.getMessage());
						}
					}
					Log.d("DiscoveryActivity", " - " + zlid);
				}

			}

			// An unsuccessful search and a search with no usable id both end here, with the
			// overlay removed and a toast shown.
			if (zlid == null) {
				hideLoadingDialog();
				hideLoading();
				ToastHelper.shortToast(getActivity(), "Couldn't retrieve content.");
			}
			else {
				// The overlay stays up until mRecipeListener finishes.
				mApiRecipe.getRecipe(zlid, mRecipeListener);
			}
		}
	};

	private void viewRecipe(Recipe r) {
		setRecipe(r);
	}

	// callback for when recipe returns from ZLAPIRecipe
	private final ZLAPIRecipe.ZLAPIRecipeListListener mRecipeListener = 
			new ZLAPIRecipe.ZLAPIRecipeListListener() {

				@Override
				public void onZLAPIRecipeListComplete(
						int status, ZLAPIRecipe recipeObj, ArrayList<Recipe> recipes) {

					// Only an exact 200 counts as success. Any other status shows a toast and
					// leaves the current recipe unchanged.
					if (status == HttpURLConnection.HTTP_OK) {
						// display the last recipe returned
						Recipe r = recipes.get(recipes.size() - 1);

						viewRecipe(r);
					}
					else {
						ToastHelper.shortToast(getActivity(), "Couldn't retrieve recipe.");
					}

					// Runs on both branches, so the overlay is always cleared once the recipe
					// request answers.
					hideLoading();
				}
			};

}
