/*
 * Lets the user drag store category names into a new order and hands that order back to the
 * activity that launched it. onCreate reads a string list from the launching intent's extras under
 * "CAT_ARRAY" and shows it through CatListAdapter on a drag-capable list. It registers onDrop so
 * each drag moves an item inside the adapter, which reorders catArray in place and marks the list
 * edited. The OK button returns catArray with RESULT_OK only after a real move; otherwise OK and
 * cancel both return RESULT_CANCELED.
 */
package com.mivanor.app;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.mivanor.app.view.TouchListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class EditStoreCategoriesActivity extends ListActivity {
	/**
	 * The adapter's backing list, so drops reorder this same object and OK can send it straight
	 * back.
	 */
	ArrayList<String> catArray;
	/**
	 * Set only by a drop between two different positions; OK reads it to choose between RESULT_OK
	 * and RESULT_CANCELED.
	 */
	boolean edited = false;
	CatListAdapter adapter;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_edit_category);
        
        // read store categories out of intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	   try { 
                   catArray = (ArrayList<String>) extras.getSerializable("CAT_ARRAY");
               } catch (ClassCastException e) {
                   // grr couldn't read correct type inside...
               }

       		
        	// When the extra is absent the buttons are still wired; with nothing to drag, edited
        	// stays false and OK reports a cancel.
        	if (catArray != null) {
        		// The cast relies on the layout's list view being a TouchListView.
        		TouchListView tl = (TouchListView) getListView();
                adapter = new CatListAdapter(this, R.layout.touch_list_item, catArray);
                tl.setAdapter(adapter);
                tl.setDropListener(onDrop);
        	}
        	
       	 	Button ok = (Button) findViewById(R.id.ok_button);
       	 	ok.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v) {
        			if (edited) {
        				// Fully qualified because com.mivanor.app.Intent shadows the platform
        				// class in this package.
        				android.content.Intent intent = new android.content.Intent();
        				intent.putExtra("CAT_ARRAY", catArray);
        				EditStoreCategoriesActivity.this.setResult(RESULT_OK, intent);
        			}
        			else {
        				EditStoreCategoriesActivity.this.setResult(RESULT_CANCELED);
        			}
            		EditStoreCategoriesActivity.this.finish();
            	}
            });
        	
        	Button cancel = (Button) findViewById(R.id.cancel_button);
        	cancel.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v) {
        			EditStoreCategoriesActivity.this.setResult(RESULT_CANCELED);
            		EditStoreCategoriesActivity.this.finish();
            	}
            });
        }
        else {
        	// Without extras there is nothing to edit, so the activity closes at once with the
        	// default cancelled result.
        	finish();
        }	        	

	}
	
	private TouchListView.DropListener onDrop = new TouchListView.DropListener() {
        @Override
        public void drop(int from, int to) {
                // Example: [a,b,c,d] with from=3, to=1 removes d, giving [a,b,c], then inserts it
                // at index 1, giving [a,d,b,c].
                if (from != to) {
                        String item = adapter.getItem(from);
                        adapter.remove(item);
                        adapter.insert(item, to);
                        edited = true;
                }
        }
	};
	
	
	/**
	 * Shows each name with every word capitalized, e.g. "FRESH produce" as "Fresh Produce", while
	 * the list keeps the raw strings that are returned.
	 */
	public static class CatListAdapter extends ArrayAdapter<String>{

        LayoutInflater mInflater;

        public CatListAdapter(Context context, int textViewResourceId, List<String> objects) {
                super(context, textViewResourceId, objects);
                mInflater = LayoutInflater.from(context);
        }

        @Override
		public View getView(int position, View convertView, ViewGroup parent) {
                String item = getItem(position);
                View view;
                // Reuses a recycled row when one is given and inflates a new one only otherwise.
                if (convertView == null) {
                        view = mInflater.inflate(R.layout.touch_list_item, null);
                } else {
                        view = convertView;
                }
                // The row layout must contain a TextView with the platform id text1.
                TextView text = (TextView) view.findViewById(android.R.id.text1);
                text.setText(WordUtils.capitalizeFully(item));
                return view;
        }
	}
}
