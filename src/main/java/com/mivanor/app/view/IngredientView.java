/*
 * Lists the text of each Item vertically. Each item inflates the layout given by resourceId, takes
 * its TextView with @id/original, and sets that view's text to the item's original(). That
 * TextView is then added to this layout. Setting a new list or a new layout id removes the old
 * views first, and the views are rebuilt only while a list is held.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivanor.app.R;
import com.mivanor.app.view.exceptions.IncorrectViewTypeException;
import com.mivanor.app.view.exceptions.MissingResourceIdException;
import com.mivanor.zlcore.Item;

import java.util.ArrayList;

public class IngredientView extends LinearLayout {

	private ArrayList<Item> ingredients; 
	
	private int resourceId = 0;
	
	public IngredientView(Context context) {
		this(context, null);
	}
	
	public IngredientView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.setOrientation(VERTICAL);
		
	}
	
	/**
	 * The new layout is applied at once only if ingredients are held; otherwise it is used at the
	 * next setIngredients.
	 */
	public void setIngredientResourceId(int _resourceId) {
		this.resourceId = _resourceId;
		if (ingredients != null) {
			clearUI();
			updateUI();
		}
	}
	

	/**
	 * items must be non-null, because updateUI reads its size.
	 */
	public void setIngredients(ArrayList<Item> items) {
		clearIngredients();
		this.ingredients = items;
		updateUI();
	}
	
	public void clearIngredients() {
		ingredients = null;
		clearUI();
	}
	
	
	
	private void updateUI() {
		
		// A layout id must be set before any list is shown, or this throws.
		if (resourceId == 0) {
			throw new MissingResourceIdException("No Resource Assigned to inflate");
		}
		
		int itemLength = ingredients.size();
		
		for (int index = 0; index < itemLength; index++) {
			
			View v = View.inflate(getContext(), resourceId, null);
			
			View targetView = v.findViewById(R.id.original);
			
			
			// A missing @id/original gives null, which fails this test and throws the same type
			// exception.
			if (targetView instanceof TextView) {
				TextView tv = (TextView)targetView;
				tv.setText(ingredients.get(index).original());
				// Only the TextView is added, not the inflated root around it.
				addView(tv);
			}else {
				throw new IncorrectViewTypeException("@id/original View should be of type TextView");
			}
			
		}
	
		
		
		
	}
	 

	private void clearUI() {
		
		this.removeAllViews();
		this.invalidate();
		
	}

	
	
}
