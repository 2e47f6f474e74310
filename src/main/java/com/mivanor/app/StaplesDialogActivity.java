/*
 * Lets the user pick which of a recipe's ingredients go to the shopping list, showing non-staples
 * and staples as two expandable groups built from Recipe.staples(). The recipe is found as in
 * RecipeViewActivity: a uid lookup when the intent has a type, otherwise parsing
 * RECIPE_DESCRIPTION. Tapping a child toggles it in StaplesExpandableListAdapter; OK saves the
 * adapter's added items to the current list and closes, Cancel just closes.
 */
package com.mivanor.app;

import android.app.ExpandableListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.mivanor.app.view.StaplesExpandableListAdapter;
import com.mivanor.zlcore.InvalidObjectException;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Recipe;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;

public class StaplesDialogActivity extends ExpandableListActivity {

	ZLSession s;
	MetricsProvider mp;
	ArrayList<ArrayList<Item>> staples;
	ArrayList<Item> additions;
	ExpandableListView mLView;
	Recipe mRecipe;
	Button okButton;
	Button cancelButton;
	
	/**
	 * Positions in the list returned by staples(); both get calls below need at least two entries.
	 */
	private static final int NON_STAPLE_INDEX = 0;
	private static final int STAPLE_INDEX = 1;
	
	private final ExpandableListView.OnChildClickListener stapleItemClickListener = new ExpandableListView.OnChildClickListener()
	{
			
		@Override 
		public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
		{
			// The adapter holds the selection state; returning false lets the list view go on with
			// its default click handling.
			StaplesExpandableListAdapter adapter = (StaplesExpandableListAdapter) mLView.getExpandableListAdapter();
			adapter.toggleItem(groupPosition, childPosition);
			return false;
		}
	};

	private final View.OnClickListener okButtonListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Items are saved before finishing, so the toast is raised while the activity is still
			// live.
			addItemsToShoppingList();
			finish();
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.staples_dialog);

		s = ZLSession.getSession();
		
		Bundle extras = getIntent().getExtras(); 
       	if(extras != null) {
        	String type = getIntent().getType();
        	if (type != null) {
        		String recipeUid = extras.getString("uid");
        		
        		mRecipe = s.getRecipe(recipeUid);
        	} else {
        		String recipeRepresentation =  extras.getString(RecipeViewActivity.RECIPE_DESCRIPTION); 
        		try {
        			mRecipe = new Recipe(recipeRepresentation);
        		} catch (InvalidObjectException iox) {
        			Log.e("ZipList Application", "StaplesDialogActivity::onCreate", iox);
        		}
        	}
        }
       	      	
      	// if we didn't receive a valid recipe to display then don't bother rendering this view.
        if (mRecipe != null){
        	staples = mRecipe.staples();
        	
        	mLView = getExpandableListView();
        	StaplesExpandableListAdapter adapter = new StaplesExpandableListAdapter(this, staples.get(NON_STAPLE_INDEX), staples.get(STAPLE_INDEX));
        	for (Item item : staples.get(NON_STAPLE_INDEX)) {}
        	
	        setListAdapter(adapter);

	        okButton = (Button)findViewById(R.id.ok_button);
	        okButton.setOnClickListener(okButtonListener);
	        
	        cancelButton = (Button)findViewById(R.id.cancel_button);
	        cancelButton.setOnClickListener(cancelButtonListener);
	        
	        getExpandableListView().setOnChildClickListener(stapleItemClickListener);
	        
	        // mp is only set on this branch, which is also the only one that wires the OK button
	        // that uses it.
	        mp = ZipListMetricsProvider.getInstance();
        }
        else
        {
        	finish();
        }
	}
	
    @Override
    public void onResume() {
    	super.onResume();
        // Expands every group on each resume so both lists stay open without extra taps.
        expandList();
        
    }
    
    @Override
    public void onPause() {
    	super.onPause();
	}
 
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	mp = null;
    }
    
    public void expandList()     
    {
       // Iterates up to the adapter's group count, so it works for any number of groups.
       ExpandableListAdapter adapter = mLView.getExpandableListAdapter();
       final int groupCount = adapter.getGroupCount();
       
       for (int n = 0; n < groupCount; n++) 
    	   this.getExpandableListView().expandGroup(n);
    }   
    
    protected void addItemsToShoppingList() {
    	// Only items the adapter reports as added are saved; an empty selection saves nothing and
    	// the toast reports 0.
    	ArrayList<Item> ingredients = ((StaplesExpandableListAdapter) mLView.getExpandableListAdapter()).getAddedItems();
    	int size = ingredients.size();
        SharedPreferences prefs = getSharedPreferences("com.mivanor.app.preferences", MODE_PRIVATE);

        // Same preference key and fallback as RecipeViewActivity, so both screens add to the same
        // list.
        String currentList = prefs.getString("com.mivanor.app.preferences.current_list", 
        							getResources().getString(R.string.list_default_list_name));
    	
        String uid = mRecipe.uid();
        for (Item i : ingredients) {
    		i.setList(currentList);
    		i.setRecipeUID(uid);

    		s.save(i);		
        }
        // Logs the number of selected items as the event value, under the same key format as a
        // direct add.
        mp.captureEvent("list", "add", "list_add_" + mRecipe.uid(), size);
        
        String itemsAddedString = String.format(getString(R.string.notification_ingredients_added_to_list_fmt), ingredients.size());
        sendToast(itemsAddedString);
    }
    
    private void sendToast(String s) {
    	Toast newToast = Toast.makeText(this, s, Toast.LENGTH_SHORT);
        
       	newToast.show();
    }
    
    private final View.OnClickListener cancelButtonListener = 
        new View.OnClickListener() {
        public void onClick(View v) {
            finish();
        }
    };
}
