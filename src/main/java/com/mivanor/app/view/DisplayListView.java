/*
 * Shows a list as a table with one row per element, in list order. Column 0 of each row holds a
 * marker: a number such as "3." when the list is ordered, or a drawable when it is not. Column 1
 * holds the element's toString() text, in a plain TextView or in the TextView with @id/list_item
 * from an inflated layout. setList and setDisplayResourceId both remove the old rows before
 * building new ones from the current list.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivanor.app.R;
import com.mivanor.app.view.exceptions.IncorrectViewTypeException;
import com.mivanor.app.view.exceptions.MissingResourceIdException;

import java.util.ArrayList;

public class DisplayListView extends TableLayout {

	//variables for ordered or unordered lists
	public static final int ORDERED = 0;
	public static final int UNORDERED = 1;
	
	
	//private int list item layout view id
	private static final int plainTextViewId = 0xf1;
	
	//override the default layout id specified by the user
	private int resourceId = 0;

	
	
	private int drawableId = android.R.drawable.arrow_down_float;
	private boolean isOrdered = true;
	
	private int setWidth = 10;
	
	private int listStyleTextAppearance = android.R.style.TextAppearance_Small;
	
	protected ArrayList<?> list; 
	
	public DisplayListView(Context context) {
		this(context, null);
	}
	
	public DisplayListView(Context context, AttributeSet attrs) {
		super(context, attrs);
			
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DisplayListView);
			// With no listStyleImage attribute, the platform's down-arrow drawable is used.
			drawableId = a.getResourceId(R.styleable.DisplayListView_listStyleImage, android.R.drawable.arrow_down_float);
	
			// Only the value ORDERED (0) gives numbers; any other listType value gives image
			// markers.
			int ordered = a.getInt(R.styleable.DisplayListView_listType, ORDERED);
			if (ordered == ORDERED) {
				isOrdered = true;
			}else {
				isOrdered = false;
			}
			
			listStyleTextAppearance = a.getResourceId(R.styleable.DisplayListView_listStyleAppearance, android.R.style.TextAppearance_Small);
			
			// A value of 0 means no custom layout, so each row uses the plain TextView from
			// getTextView().
			resourceId = a.getResourceId(R.styleable.DisplayListView_listContentLayout, 0);
			a.recycle();
		}
		
	}
	
	/**
	 * Rows are rebuilt only when a list is already set; otherwise the id is used at the next
	 * setList.
	 */
	public void setDisplayResourceId(int _resourceId) {
		
		this.resourceId = _resourceId;
		if (list != null) {
			clearUI();
			updateUI();
		}
	}
	
	
	/**
	 * clear() runs first so the old rows go before the new ones are added; _list must be non-null
	 * because updateUI reads its size.
	 */
	public void setList(ArrayList<?> _list) {
		clear();
		this.list = _list;
		updateUI();
	}
	
	public void clear() {
		list = null;
		clearUI();
	}
	
	
	/**
	 * The loop index is both the list index and the row's number, so the rows follow the list's
	 * order.
	 */
	private void updateUI() {
		
		int itemLength = list.size();
		
		for (int row = 0; row < itemLength; row++) {
			TableRow tr = createTableRow(row, drawableId, resourceId, isOrdered );
			this.addView(tr);
		}
		
		// Column 1 is the text column; making it shrinkable and stretchable lets it take the width
		// the marker column leaves.
		setColumnShrinkable(1, true);
		setColumnStretchable(1, true);
		
		postInvalidate();
	}
	
	private TextView getTextView() {
		TextView tv = new TextView(getContext());
		tv.setTextAppearance(getContext(), android.R.style.TextAppearance_Small);
		tv.setId(plainTextViewId);
		
		return tv;
	}

	private void clearUI() {
		
		this.removeAllViews();
		this.invalidate();
		
	}
	
	
	
	
	/**
	 * tableRowId is the element's list index; for index 2 of an ordered list the marker cell shows
	 * "3.".
	 */
	private TableRow createTableRow(int tableRowId, int drawableId, int listDataResourceLayout, boolean ordered) {
		
		TableRow tr = new TableRow(getContext());
		tr.setBaselineAligned(false);
		tr.setGravity(Gravity.TOP);
		tr.setPadding(0, 0, 0, 0);
		
		TextView tv;
		
		//View for item number/bullet, placed in column 0
		View itemCell = createItemCell(tableRowId);
		
		itemCell.setLayoutParams(new TableRow.LayoutParams(0));
		tr.addView(itemCell);	
		
		
		
		View v;
		
		
		//generate text; if a layout is inflated, the underlying TextView with id @id/list_item, will be used to display the values
		if (listDataResourceLayout != 0 ) {
			// With no parent, the whole inflated layout becomes the row's second child; only its
			// list_item TextView gets the text.
			v = View.inflate(getContext(), listDataResourceLayout, null);
			
			View targetView = v.findViewById(R.id.list_item);
			
			
			if (targetView == null) {
				throw new MissingResourceIdException("View with @id/list_item could not be found");
			}
			
			if (targetView instanceof TextView) {
				tv = (TextView)targetView;
			}else {
				throw new IncorrectViewTypeException("View with @id/list_item should be of type TextView");
			}
			
		}else {
			v = getTextView();
			tv = (TextView)v;
		}
			
				
		

		
		
		String val = list.get(tableRowId).toString();
		tv.setText(val);
		
		ViewGroup.LayoutParams lp = tv.getLayoutParams();
		TableRow.LayoutParams tl;
		
		// A new TextView has no layout params; when inflated params exist they are copied, which
		// keeps their width and height.
		if (lp == null) {
			tl = new TableRow.LayoutParams();
		}else {
			tl = new TableRow.LayoutParams(lp);
		}
		
		tl.column = 1;		
		tv.setLayoutParams(tl);		
		
		tr.addView(v);	 //add TextView to table row
		return tr;
	}
	 
	private View createItemCell(int position) {
		
		View v;
		
		if (isOrdered) {
			TextView tv = new TextView(getContext());
			tv.setTextAppearance(getContext(), listStyleTextAppearance);
			// The number is position + 1, so the first row shows "1.".
			tv.setText(String.valueOf(position + 1) + ".");
			v = tv;
		}else {
			ImageView iv = new ImageView(getContext());
			iv.setImageResource(drawableId);
			iv.setScaleType(ImageView.ScaleType.CENTER);
			v = iv;
		}
		
		
	
		
		return v;
	}
	
	
}
