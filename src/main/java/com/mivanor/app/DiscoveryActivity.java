/*
 * Shows the discovery screen and fetches a recipe of the day in two chained requests. The first
 * finds publisher content published in the last five days; the second loads the recipe whose id
 * that content names and opens it in RecipeViewActivity. A fetch starts from the button, or once
 * from a launch intent that carries LAUNCH_ROTD. One progress dialog, kept in mLoadingDialog, is
 * shown when a fetch starts. It is hidden when the content step finds no id or when the recipe
 * request returns. onPause cancels both requests.
 */
package com.mivanor.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.mivanor.zlcore.PublisherContent;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLAPIPublisherContent;
import com.mivanor.zlcore.ZLAPIRecipe;
import com.mivanor.zlcore.ZLSession;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryActivity extends Activity {
    /**
     * Intent extra key, also set by the push receiver's notification intent, that asks onResume to
     * start a fetch.
     */
    public static final String LAUNCH_ROTD = "launch_rotd";  
    
	private Button mRotdButton;
	private ZLSession mSession;

	private ZLAPIRecipe mApiRecipe = new ZLAPIRecipe();
	private ZLAPIPublisherContent mPublisherContent = new ZLAPIPublisherContent();

	// PublisherContent Listener
	private final ZLAPIPublisherContent.OnPublisherContentListener mPublisherContentListener = new ZLAPIPublisherContent.OnPublisherContentListener() {
		@Override
		public void onPublisherContentResults(boolean success, int http_status,
				ZLAPIPublisherContent publisher_content, int totalCount,
				ArrayList<PublisherContent> contentResults) {
			Log.d("DiscoveryActivity", "publisherContents " + http_status + ", " + success);
			// Ends as the id from the last content whose processed JSON has a readable
			// "content_zlid". Content without the key, or whose value fails to read, leaves any
			// earlier id in place.
			String zlid = null;

			if (success) {
				for(PublisherContent content : contentResults) {
					JSONObject json = content.processedContent(); 
					Log.d("DiscoveryActivity", " - "+json);
					if (json != null && json.has("content_zlid")) {
						try {
							zlid = json.getString("content_zlid");
						} catch (JSONException e) {
							Log.d("DiscoveryActivity", e.getMessage());
						}
					}
					
					Log.d("DiscoveryActivity", " - "+zlid);
					
				}
			}

			// A failed request and a successful one with no usable id are handled alike. Only this
			// branch hides the dialog, because otherwise the recipe request still owns it.
			if (zlid == null) {
        		hideLoadingDialog();
				ToastHelper.shortToast(DiscoveryActivity.this, "Couldn't retrieve content.");
			} else {
				mApiRecipe.getRecipe(zlid, mRecipeListener);
			}

		}

	};

	private ZLAPIRecipe.ZLAPIRecipeListListener mRecipeListener = new ZLAPIRecipe.ZLAPIRecipeListListener() {

		@Override
		public void onZLAPIRecipeListComplete(int status, 
				ZLAPIRecipe recipeObj, ArrayList<Recipe> recipes) {
    		// Hidden before the status check, so the dialog closes on both success and failure.
    		hideLoadingDialog();
			
			if (status == HttpURLConnection.HTTP_OK) {
				// Only the last recipe in the returned list is opened.
				Recipe r = recipes.get(recipes.size()-1); 
				viewRecipe(r);
			} else {
				ToastHelper.shortToast(DiscoveryActivity.this, "Couldn't retrieve recipe.");
			}
		}

	};	
	
	private ProgressDialog mLoadingDialog = null; 
	    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.discovery_layout);
		mSession = ZLSession.getSession();

		mRotdButton = (Button) findViewById(R.id.discovery_rotd_button);
		mRotdButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doRecipeOfTheDay();
			}
		});
		
		Log.d("DiscoveryActivity", "onCreate");
	}
	
	private void viewRecipe(Recipe r) {
		Intent intent = new Intent(this, RecipeViewActivity.class);
		// The recipe travels to the next screen only as its string form, not as an object.
		intent.putExtra("recipe_description", r.toString());
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();

		Log.d("DiscoveryActivity", "onResume");
		Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Boolean rotd = false;
        if (extras != null) {
        	// Removing the extra from the activity's own intent consumes the flag, so a later
        	// resume does not fetch again.
        	rotd = extras.getBoolean(LAUNCH_ROTD, false);
        	intent.removeExtra(LAUNCH_ROTD);
        }
		
        if (rotd == true) {
			doRecipeOfTheDay();
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		
		Log.d("DiscoveryActivity", "onPause");
		if (mApiRecipe != null) {
			mApiRecipe.cancel();
		}

		mPublisherContent.cancelFindPublisherContent();
	}
	  
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("DiscoveryActivity", "onDestroy");
		// onPause cancelled the request whose callback would have hidden the dialog.
		hideLoadingDialog();
	}

    private void showLoadingDialog(int resourceID) {
        // The dialog is built once and reused; later calls only change its message and show it
        // again. It is cancelable, and cancelling simply dismisses it.
        if (this.mLoadingDialog == null) {
    	    this.mLoadingDialog = ProgressDialog.show(this, "",
    			    getString(resourceID), true, true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dialog.dismiss();
				}
    		    });    		

        } else {
        	this.mLoadingDialog.setMessage(getString(resourceID));
        	this.mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
    	// The reference is kept after dismissing, so the next showLoadingDialog reuses the same
    	// dialog.
    	if (this.mLoadingDialog != null) {
        	this.mLoadingDialog.dismiss();
    	}
    }
    
	public void doRecipeOfTheDay() {
		// 5*24*60*60*1000 = 432,000,000 ms, so content published on or after the moment exactly
		// five days before now is requested.
		Date on_or_after = new Date(System.currentTimeMillis() - (5*24*60*60*1000)); // Get the last five days of data
		mPublisherContent.findPublisherContent(true, false, ZLAPIPublisherContent.PublisherContentTimeFilter.PUBLISH_ON, on_or_after, null, 1, 30, mPublisherContentListener);
		// The dialog is shown right after the request is issued, and either listener above may
		// later hide it.
		showLoadingDialog(R.string.discovery_retrieving_rotd_data);
	}
}
