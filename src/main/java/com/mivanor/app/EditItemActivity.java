/*
 * Edits one shopping-list item: either an existing item looked up by uid, or a new one built from
 * intent extras. Those extras are an "original" line, a list name and an optional UPC. Each
 * EditValueView listener writes its change straight into currentItem and sets edited. Nothing is
 * stored until Done saves the item. When no result is expected, the item is also stored when
 * onPause finds the activity finishing with unsaved, undeleted edits. When ItemAdditionActivity
 * starts it for a result, the name cannot be edited, Done returns RESULT_OK, Delete returns
 * RESULT_CANCELED, and there is no auto-save. Store, aisle and list choices are rebuilt from the
 * session on every resume.
 */
package com.mivanor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivanor.app.view.EditValueView;
import com.mivanor.app.view.EditValueViewAdapter;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.Store;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang3.text.WordUtils;

public class EditItemActivity extends Activity {
    /**
     * Id passed to showDialog and matched in onCreateDialog and onPrepareDialog; any other id
     * yields a null dialog and no preparation.
     */
    private static final int DIALOG_EDIT_ORIGINAL = 0x0d1a1001;
    /**
     * View id given to the dialog's EditText when it is first created.
     */
    private final int edit_text_field = 0xf7770000; 
	
    /**
     * The item under edit. onCreate always leaves it non-null, and every listener changes it in
     * place until something saves it.
     */
    private Item currentItem;
    private EditText mEditTextView; 

    private TextView mOriginalLine;
    private Button mEditOriginalLineButton;
    private Button mDone;
    private Button mDelete;
    
    private EditValueView mQuantity;
    private EditValueView mUnits;
    private EditValueView mCoupon;
    private EditValueView mSize;
    private EditValueView mStore;
    private EditValueView mAisle;
    private EditValueView mPrice;
    private EditValueView mList;
    private EditValueView mNote;
    private EditValueView mImportant;
    
	private ZLSession mSession;
	
	private MetricsProvider mp;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mSession = ZLSession.getSession();
        mp = ZipListMetricsProvider.getInstance();
        
        Intent intent = getIntent();
        boolean needResults = false;
        boolean editableName = true;
        
        // getCallingActivity is non-null only for starts made for a result. So
        // ItemAdditionActivity starting this screen normally is treated as an ordinary edit.
        ComponentName callingActivity = getCallingActivity();
        String itemAdditionAct = com.mivanor.app.ItemAdditionActivity.class.getCanonicalName();
        
        // Matched on the fully qualified class name. Any other caller leaves needResults false and
        // the name editable.
        if (callingActivity != null && callingActivity.getClassName().compareTo(itemAdditionAct) == 0) {
        	needResults = true;
        	editableName = false;
        }
        
        // Only the exact type "com.mivanor.zlcore.Item" loads an item. Any other non-null type
        // neither loads nor finishes, and the blank item below is used.
        if (intent != null && intent.getType() != null) {
	        if (intent.getType().contentEquals("com.mivanor.zlcore.Item")) {
	            Bundle extras = intent.getExtras();        
	            
	            if (extras != null) {
	            	String itemUID = extras.getString("uid");
	            	
	            	// If getItem yields null for this uid, currentItem stays null and the blank
	            	// item below is used.
	            	if (itemUID != null) {
	            		// Updating an existing item
		            	currentItem = mSession.getItem(itemUID);
	            	} else {
	            		// Creating a new item
		            	String itemName = extras.getString("original");
		            	
		            	if (itemName != null) {
		            		String listName = extras.getString("currentList");
		            		currentItem = Item.itemWithOriginal(itemName, listName);

		            		String upcExtra = extras.getString("upc");
		            		if (upcExtra != null) {
			            		currentItem.setUPC(extras.getString("upc"));
		            			// For example, "9781234567897" is 13 characters and starts with
		            			// "978", so the item is put in "books". A 12-character UPC keeps
		            			// the category it already has.
		            			if (upcExtra.length() == 13 && upcExtra.startsWith("978")) {
		            				currentItem.setCategory("books");
		            			}
		            		}
		            		// A new item counts as edited from the start, so Done or a finishing
		            		// onPause saves it even if no field is touched. This is not undone by
		            		// the later "edited = false" declaration: field initializers run at
		            		// construction, before onCreate.
		            		edited = true;
		            	} else {
		            		// finish only marks the activity to close. The rest of onCreate still
		            		// runs and builds the screen around the blank item.
		            		finish();
		            	}
	            	}
	            }           	
	        }
        } else {
        	// With no intent or no type, the activity is likewise finished, but setup below still
        	// completes.
        	finish();
        }
        
        if (currentItem == null) {
        	// We should have set this in one of the previous code blocks, but if we didn't let's create a new 
        	// blank item this way we don't have a null exception later.
        	currentItem = new Item();
        }

        // Set current item display. To edit the item's current
        // data.
        setContentView(R.layout.edit_view_item);

        mOriginalLine = (TextView) findViewById(R.id.original_line);
        mEditOriginalLineButton =  (Button) findViewById(R.id.edit_original);
        // Hiding the button is the only thing that locks the name; the dialog can otherwise be
        // opened at any time.
        if (editableName) {
	        mEditOriginalLineButton.setVisibility(View.VISIBLE);
	        mEditOriginalLineButton.setOnClickListener(mOriginalListener);
	    } else {
	    	mEditOriginalLineButton.setVisibility(View.GONE);
	    }
        
        mQuantity = (EditValueView) findViewById(R.id.edit_item_quantity);
        mQuantity.setListener(mQuantityListener);
        mUnits = (EditValueView) findViewById(R.id.edit_item_units);
        mUnits.setListener(mUnitsListener);
        mPrice = (EditValueView) findViewById(R.id.edit_item_price);
        mPrice.setListener(mPriceListener);
        mSize = (EditValueView) findViewById(R.id.edit_item_size);
        mSize.setListener(mSizeListener);
        mStore = (EditValueView) findViewById(R.id.edit_item_store);
        mStore.setListener(mStoreListener);
        mList = (EditValueView) findViewById(R.id.edit_item_list);
        mList.setListener(mListListener);
        mNote = (EditValueView) findViewById(R.id.edit_item_note);
        mNote.setListener(mNoteListener);
        mCoupon = (EditValueView) findViewById(R.id.edit_item_coupon);
        mCoupon.setListener(mCouponListener);
        mImportant = (EditValueView) findViewById(R.id.edit_item_important);
        mImportant.setListener(mImportantListener);
        mAisle = (EditValueView) findViewById(R.id.edit_item_aisle);
        mAisle.setDisplayCaps(true);
        mAisle.setListener(mAisleListener);
        
        mOriginalLine.setText(currentItem.original());

        String val; 
        val = currentItem.quantity();
        mQuantity.setValue(val);
                
        val = currentItem.units();
        mUnits.setValue(val);
        
        val = currentItem.category();
        mAisle.setValue(val);
        
        val = currentItem.size();
        mSize.setValue(val);
        
        // The store field holds a uid. mStoreListener's resolveDisplayForValue turns it into the
        // store's name for display.
        val = currentItem.storeUID();
        mStore.setValue(val);
        
        val = currentItem.list();
        mList.setValue(val);
        
        val = currentItem.coupon();
        mCoupon.setValue(val);
        
        val = currentItem.note();
        mNote.setValue(val);
                
        Double price = currentItem.price();
        // Shown with two decimals; for example, a price of 3.5 displays as "3.50".
        mPrice.setValue(String.format("%.2f", price));
        
        boolean importantVal = currentItem.important();
        mImportant.setChecked(importantVal);        
        
        mDone = (Button) findViewById(R.id.edit_item_done);
        mDone.setOnClickListener(doneClick);
        
        mDelete = (Button) findViewById(R.id.edit_item_delete);
        mDelete.setOnClickListener(deleteClick);        
        
        // Inside onCreate the locals shadow these fields. The fields keep their initial values
        // until this copy at the very end.
        this.needResults = needResults;
        this.editableName = editableName;
    }
    
    
    /**
     * Set by every change listener, by a successful OK in the name dialog and for new items. Done
     * and onPause save only when it is true.
     */
    private boolean edited = false;
    /**
     * Set by Delete so that the finishing onPause does not save the deleted item back.
     */
    private boolean deleted = false;
    /**
     * Set once Done has saved, so onPause does not save a second time.
     */
    private boolean saved = false;
    private boolean needResults = false;
    private boolean editableName = true;
    
    private final View.OnClickListener mOriginalListener = new View.OnClickListener() {
        public void onClick(View v) {
            showDialog(DIALOG_EDIT_ORIGINAL);
        }
    };
    
    
    private final DialogInterface.OnClickListener originalOkListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        	String val = mEditTextView.getText().toString();
        	// Empty text is ignored, so the original line cannot be cleared through this dialog.
        	if (val != null && val.length() > 0) {
        		mOriginalLine.setText(val);
        		currentItem.setOriginal(val);
        		edited = true;
        	}
        }
        
    };
    
    
    private final View.OnClickListener doneClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
	    	// An untouched item is not saved, and needsSync is called only after a save.
	    	if (edited) {            			
	    		mSession.save(currentItem);
	    		mSession.needsSync();		// Regardless of whether we go to the Main menu or the add Item menu, we'll save our change 
	    		saved = true;
			}
        	if (needResults) {
        		// Logged on every Done in the for-result case, even without edits. The label
        		// embeds the original line; for example, "milk" gives "item_add_milk".
        		mp.captureEvent("item", "add", 
        				"item_add_"+currentItem.original(),0);
    			setResult(RESULT_OK);
    			finish();
	        } else {
	        	finish();
	        }
		}
    };    
    
    private final View.OnClickListener deleteClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Set before the delete so the onPause that follows finish skips its auto-save.
			deleted = true;
        	mSession.delete(currentItem);
        	if (needResults) {
        		// If we get here while needResults is true, everything goes back cancelled
    			setResult(RESULT_CANCELED);
    			finish();
	        } else {
	        	finish();
	        }
		};
    };

    private final EditValueView.OnChangeListener mQuantityListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            currentItem.setQuantity((String) value);
            edited = true;
    	}
    };    
    
    private final EditValueView.OnChangeListener mUnitsListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            currentItem.setUnits((String) value);
            edited = true;
    	}        	
    };

    private final EditValueView.OnChangeListener mSizeListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            currentItem.setSize((String) value);
            edited = true;
    	}        	
    };
    
    private final EditValueView.OnChangeListener mStoreListener = new EditValueViewAdapter() {
    	@Override
    	public String resolveDisplayForValue(EditValueView view, Object value) {
    		// A null, empty or unknown uid all display as an empty string; an unknown uid is also
    		// logged as a warning.
    		if (value != null) {
    			String uid = (String) value;
    			
    			if (uid.length() > 0) {
    				Store st = mSession.getStore(uid);
    				    				
    				if (st != null) {
    					return st.name();
    				} else {
    					Log.w(getString(R.string.app_name), "Store lookup failed (UID: "+uid+") -- see pivotal story #40207869");
    				}
    			}
    		}
    		return "";
    	}
    	
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
			final String UID_DEFAULT = Store.DEFAULT_STORE_ID;
			
    		/* Special handling for store is needed.  If the store UID is the default UID, clear the value */
    		if (((String) value).compareTo(UID_DEFAULT) == 0) {
    			currentItem.setStoreUID("");
    		} else {
    			currentItem.setStoreUID((String) value);
    		}
			edited = true;
    	}
    };

    private final EditValueView.OnChangeListener mImportantListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            currentItem.setImportant((Boolean) value);
            edited = true;
    	}        
    };    
    
	private final EditValueView.OnChangeListener mAisleListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            currentItem.setCategory((String) value);
            edited = true;
    	}        
	};

    private final EditValueView.OnChangeListener mCouponListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
    		// A null value is ignored and leaves edited unchanged; the other text listeners cast
    		// and store whatever arrives.
    		if (value != null) {
                currentItem.setCoupon((String) value);
                edited = true;
    		}
    	}        
	};    
	
    private final EditValueView.OnChangeListener mNoteListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            currentItem.setNote((String) value);
            edited = true;
    	}        
	};    
	    
    private final EditValueView.OnChangeListener mPriceListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            try {
                currentItem.setPrice(Double.parseDouble((String) value));
                edited = true;
            } catch (NumberFormatException e) {
                // Empty or non-numeric text leaves the price as it was.
            }
    	}        
	};
	
    private final EditValueView.OnChangeListener mListListener = new EditValueViewAdapter() {
    	@Override
    	public void onValueChanged(EditValueView view, Object value) {
            currentItem.setList((String) value);
            edited = true;
    	}        
	};	

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume, so stores, categories and lists changed while another screen
        // was open show up here.
        ArrayList<Store> currentStores = mSession.getStores();
        final String ZL_NONE_UID = Store.DEFAULT_STORE_ID;
        ArrayList<String> storeNames = new ArrayList<String>();
        ArrayList<String> storeUid = new ArrayList<String>();
        
        // Builds two index-aligned lists, where display name i belongs to uid i, so a choice maps
        // back to its uid. The default store is shown under the localized default name instead of
        // its own.
        for (Store st : currentStores) {
        	if (st.uid().compareTo(ZL_NONE_UID) == 0) {
        		storeNames.add(getString(R.string.store_default_name));
        	} else {
        		storeNames.add(st.name());
        	}
        	storeUid.add(st.uid());
        }
        
        mStore.setDisplayValues(storeNames);
        mStore.setValues(storeUid);
        
        ArrayList<String> catList = getCategoryList();
        // The raw categories stay the stored values; the capitalized copies are only what the
        // picker shows.
        mAisle.setDisplayValues(getCapitalizedCatList(catList));
        mAisle.setValues(catList);
        
        // Lists have no separate display names, so the list names serve as both values and labels.
        mList.setValues(mSession.getLists());
        
    }
    
    @Override
    public void onPause() {    	
    	// Auto-save on exit applies only when no result is expected, Done has not already
    	// saved and the item was not deleted.
    	if (this.isFinishing()) {
    		if (needResults == false) {
    	    	if (edited && saved == false && deleted == false)            			
    	    		mSession.save(currentItem);
    		}
    	}
    	super.onPause();
    } 
    
    @Override
    public void onDestroy() {
        // Drops references to the item, session and metrics provider once the activity is gone.
        currentItem = null;
        mSession = null;
        mp = null;
    	super.onDestroy();
    }
    
   public ArrayList<String> getCategoryList() {
        ArrayList<String> categoryArray = new ArrayList<String>();
        String[] arr = mSession.getCategories();
        for (String cat : arr) {
        	categoryArray.add(cat);
        }
        // Natural String order is case-sensitive; for example, ["produce","Bakery","dairy"] sorts
        // to ["Bakery","dairy","produce"].
        Collections.sort(categoryArray);
        return categoryArray;
    }  
    
    public ArrayList<String> getCapitalizedCatList(ArrayList<String> categories) {
        ArrayList<String> categoryArray = new ArrayList<String>();
        // Kept in the order given, so each shown name sits at its category's index.
        for (String cat: categories) {
        	// capitalizeFully lowercases each word and then capitalizes its first letter; for
        	// example, "frozen FOODS" becomes "Frozen Foods".
        	categoryArray.add(WordUtils.capitalizeFully(cat));
        }
        return categoryArray;
    }    

    @Override
    protected Dialog onCreateDialog(int dialogId) {
        Dialog dialog = null;
        switch (dialogId) { 
        	case DIALOG_EDIT_ORIGINAL: {
        		dialog = buildOriginalDialog();
        		break;
        	}
        }

        // Returns null for any id other than DIALOG_EDIT_ORIGINAL.
        return dialog;
    }
    
    @Override
    protected void onPrepareDialog (int dialogId, Dialog diag) {
        switch (dialogId) { 	
    		case DIALOG_EDIT_ORIGINAL: {
    			// Runs before each showing of the managed dialog. This refills the field with the
    			// item's current original and drops text left over from a cancelled edit.
    			prepareEditOriginalDialog(dialogId, diag);
    			break;
    		}
        }        
    }
    
    private Dialog buildOriginalDialog() {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setCancelable(true);
        ab.setTitle("Edit Original");
        ab = ab.setPositiveButton(getResources().getString(android.R.string.ok), originalOkListener);
        // A null listener makes Cancel just dismiss the dialog without touching the item.
        ab = ab.setNegativeButton(getResources().getString(android.R.string.cancel), null);
        
        // The EditText is created once and reused if the dialog is ever built again.
        if (mEditTextView == null) {
        	mEditTextView = new EditText(this);
        	mEditTextView.setId(edit_text_field);
        	mEditTextView.setSingleLine();
        	mEditTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
                
        ab.setView(mEditTextView);

        return ab.create();
    }
    
    private void prepareEditOriginalDialog(int diagId, Dialog diag) {
    	mEditTextView.setText(currentItem.original());    	
    }
}
