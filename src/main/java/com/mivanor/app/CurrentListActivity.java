/*
 * Shows one named list from the shared ZLSession as a sectioned view with one header and section
 * per category, plus a cart section of checked items. onResume restores the list name, store and
 * filter from preferences and then calls setList. setList rebuilds an ItemSeparatedAdapter of
 * ItemAdapter sections and installs it. Ticking a row's checkbox moves the item between its
 * category section and the cart. Checkout deletes the cart's items, and a finished sync re-checks
 * the current list, rebuilds the view and runs the notification subscription. Dialogs are keyed by
 * int ids: they are built once in onCreateDialog and refilled in onPrepareDialog. onPause writes
 * the three settings back.
 */
package com.mivanor.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanor.app.c2dm.C2DMessaging;
import com.mivanor.app.view.SeparatedListArrayAdapter;
import com.mivanor.app.view.StoreAdapter;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.List;
import com.mivanor.zlcore.NotificationSource;
import com.mivanor.zlcore.Store;
import com.mivanor.zlcore.User;
import com.mivanor.zlcore.ZLAPINotificationSource;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.lang3.text.WordUtils;

/*
 * CurrentListActivity
 * List Activity view
 * 
 * A single list view consists of a list of categories and the items within each category.
 * There are three viewing filters available:
 *    - all items / by store
 *    - important items only
 *    - selected items only
 *    
 * In addition, the selected items may be "checked out" which is tantamount to deleting those items.
 * 
 * This activity is responsibles for the following functionality:
 *    - managing the logic for the above filtering behavior
 *    - setting the correct state of the UI view
 *    - handling the checkout of items
 *    
 */ 

/**
@brief Main view of the application

*/
public class CurrentListActivity extends ListActivity 
    implements View.OnCreateContextMenuListener, AdapterView.OnItemClickListener {

    /**
     * Keys passed to showDialog; onCreateDialog and onPrepareDialog switch on them, so each must
     * stay distinct from the others.
     */
    private final static int LIST_DIALOG = 0x0D1A1000;
    private final static int STORE_DIALOG = 0x0D1A1001;
    private final static int CHECKOUT_DIALOG = 0x0D1A1002;
    private final static int PRICE_ENTRY_DIALOG = 0x0D1A1004;
    private final static int DELETE_ALL_ITEMS_DIALOG = 0x0D1A1005;
    private final static int DIALOG_SHOW_LISTS = 0x0D1A1006;
    private final static int DIALOG_ADD_LIST = 0x0D1A1007;
    
    private final static int LIST_ID = 2131755009;
    
    /**
     * MENU_EDIT and MENU_DELETE are added to both the options menu and the context menu, so
     * onOptionsItemSelected and onContextItemSelected both see these ids.
     */
    private static final int MENU_ADD = Menu.FIRST;
    private static final int MENU_EDIT = Menu.FIRST + 1;
    private static final int MENU_DELETE = Menu.FIRST + 2;
    private static final int MENU_CHANGE_LIST = Menu.FIRST + 4;
    private static final int MENU_FILTER_BY_NONE = Menu.FIRST + 5;
    private static final int MENU_FILTER_BY_STORE = Menu.FIRST + 6;
    private static final int MENU_FILTER_BY_SELECTED = Menu.FIRST + 7;
    private static final int MENU_FILTER_BY_IMPORTANT = Menu.FIRST + 8;
    private static final int MENU_DELETE_ALL_ITEMS = Menu.FIRST + 9;
    private static final int MENU_EMAIL_LIST = Menu.FIRST + 10;
    private static final int MENU_ADD_LIST = Menu.FIRST + 11;
    private static final int MENU_SHARE_LIST = Menu.FIRST + 12;
    private static final int MENU_REFRESH_LIST = Menu.FIRST + 13;
    // UID for add price dialog...
    private final static int TEXTVIEW_PRICE_ENTRY = 0x00000321;
    /**
     * View id given to the add-list EditText so the dialog's OK listener and prepareAddListDialog
     * can find it again with findViewById.
     */
    private final static int TEXTVIEW_LIST_ADD_NAME = 0x00000322;
    
    // Limit for the maximum number of items allowed in a list
    private final static int LIST_ITEM_LIMIT = 250;
    
    /**
     * Name of the shown list, used as the key for every session lookup; it is restored in
     * onResume, stored in onPause and setCurrentList, and may be replaced after a sync.
     */
    private String mCurrentList = null;
    /**
     * Uid of the chosen store; the fixed store uri that onResume falls back to means no store
     * filter is added in setList and no store label is shown.
     */
    private String mCurrentStore = null;
    
    /**
     * Base filter chosen from the menu; the STORE bit that setList may add is applied per call and
     * is never stored here.
     */
    private int mFilterType = ZLSession.ItemFilterType.NONE;
    private Button mCurrentListView = null;
    
    private ZLSession session = null;
    /**
     * Created empty by createListDialog and refilled with list names each time the list dialog is
     * shown.
     */
    ArrayAdapter<String> listOfListAdapter = null;
    
    /**
     * Rebuilt by every setList call and set to null in onPause; updateCheckoutCount, getCartCount,
     * scrollToCart and checkout all read it, so they need setList to have run first.
     */
    private ItemSeparatedAdapter itemAdapter = null;
    
    /**
     * Used both as the section key for checked items and as its header text; HeaderAdapter
     * compares header strings to it to style the cart header.
     */
    private String cartName = null;
    
    private TextView inCartCountView = null;
    private ListView listView = null;
    private Button checkoutButton = null;

    private MetricsProvider metrics = null;
 
    /**
     * Runs after a session sync: it keeps mCurrentList if a list with that name still exists, and
     * otherwise falls back to the session's default list when there is one.
     */
    private final ZLSession.SyncListenerCallback syncListener =
        new ZLSession.SyncListenerCallback() {

        	@Override
        	public void syncCompleted() {
        		Log.d("CurrentListActivity--", "Sync Completed");
        		// Check Current list is still valid...
        		boolean changed = true;
        		// Names are compared with contentEquals, so a list that was renamed on the server
        		// counts as deleted here.
        		ArrayList<List> currentLists = session.getListArray();
        		for(List list : currentLists) {
        			if(list.getName().contentEquals(mCurrentList)) {
        				changed = false;
        				break;
        			}
        		}
        		// Current List was deleted, so need to pick a new default!!
        		if(changed) {
        			List defaultList = session.getDefaultList();
        			if(defaultList != null) {
        				mCurrentList = defaultList.getName();
        			}
        		}
        		// The view is rebuilt after every sync, even if the list is unchanged, so
        		// server-side item changes appear.
        		resetList();
        		// Notification setup is tied to sync completion, so it runs again after each sync;
        		// the preference flags inside subscribeNotifications keep it from subscribing
        		// twice.
        		subscribeNotifications();
        	}
        };
        
    /**
     * Created during field initialisation on the thread that builds the activity, so runnables
     * posted from deleteItems' worker thread run on that thread.
     */
    private final Handler uiHandler = new Handler();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.list_layout);

            // The session is one shared instance; this activity only registers and unregisters a
            // listener on it.
            session = ZLSession.getSession();
            
            listView = getListView();

            // Long-pressing a row triggers onCreateContextMenu below.
            registerForContextMenu(getListView());
            
            // Setup for selection listener...
            listView.setOnItemClickListener(this);
            
            metrics = ZipListMetricsProvider.getInstance();
            
            cartName = getString(R.string.list_cart);

            mCurrentListView = (Button)findViewById(R.id.current_list);
            mCurrentListView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                	openListDialog();
                }
            });
            Button addButton = (Button) findViewById(R.id.add_item_button);
            addButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                	createItem();
                }
            });
            Button scanButton = (Button) findViewById(R.id.scan_item_button);
            scanButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                	Intent intent = new Intent("com.mivanor.app.intent.action.SCAN_TO_LIST");
                	startActivity(intent);
                }
            });
            
            // These labels show the active store and the important-only filter; setFilteredStore
            // and setFilteredView fill them.
            storeFilter = (TextView)findViewById(R.id.store_filter);
            viewFilter = (TextView)findViewById(R.id.view_filter);
            inCartCountView = (TextView) findViewById(R.id.cart_count_label);
            inCartCountView.setClickable(true);
            inCartCountView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                	scrollToCart();
                }
            });
            
            checkoutButton = (Button) findViewById(R.id.cart_checkout_button);
            checkoutButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                	openCheckoutDialog();
                }
            });
    }
    
    @Override 
    public void onResume() {
    	// The order of steps matters: the settings are read first, then setList builds
    	// itemAdapter, which updateCheckoutCount needs, and only then are sync and labels started.
    	super.onResume();
        // Use the app's default preferences file; this file is useful for preferences
        // that are applicable to an entire app.
        SharedPreferences prefs = getSharedPreferences(
                "com.mivanor.app.preferences", Context.MODE_PRIVATE);
        mCurrentList = prefs.getString("com.mivanor.app.preferences.current_list", 
        		getResources().getString(R.string.list_default_list_name));
        mFilterType = prefs.getInt("com.mivanor.app.preferences.list_filter", ZLSession.ItemFilterType.NONE);
        // When nothing is stored, the fixed default store uri is used, so the first start shows
        // every store.
        mCurrentStore = prefs.getString("com.mivanor.app.preferences.list_store", 
        		"http://api.mivanor.com/stores/9a9b4ef5-238e-4b7b-b45b-c2b8d6fdf6ba");
        
        mCurrentListView.setText(mCurrentList);
        
        Log.d("CurrentListActivity--", "onResume -- mCurrentList=" + mCurrentList);
        
        // Builds the adapter synchronously from local session data; the performSync below may
        // later refresh it through syncListener.
        setList(mCurrentList, mFilterType);
        updateCheckoutCount();
        			
        // The listener is registered before performSync so that a sync finishing quickly still
        // reaches syncCompleted.
        session.registerSyncListener(syncListener);
        
        session.performSync();
        
        metrics.view("/list");
        
        setFilteredStore();
        setFilteredView();
    }
    
    @Override
    public void onPause() {
       	// Dropping the adapter here means createItem's limit check is skipped until onResume
       	// rebuilds it.
       	itemAdapter = null;
       	
       	SharedPreferences prefs = getSharedPreferences(
                "com.mivanor.app.preferences", Context.MODE_PRIVATE);
       	
    	SharedPreferences.Editor editor = prefs.edit();
        
    	editor.putString("com.mivanor.app.preferences.current_list", mCurrentList);
    	editor.putString("com.mivanor.app.preferences.list_store", mCurrentStore);
    	editor.putInt("com.mivanor.app.preferences.list_filter", mFilterType);
    	// commit writes synchronously, so the next onResume reads these values.
    	editor.commit();
    	
    	// Paired with the registration in onResume so a sync finishing while paused does not
    	// rebuild a hidden view.
    	session.removeSyncListener(syncListener);
    	
        super.onPause();
    }
    
    @Override
    public void onDestroy() {
        // Clearing these references means no callback may use session or metrics after
        // destruction.
        session = null;
        metrics = null;
        super.onDestroy();
    }
    
    /**
     * Builds the adapter from the session: category sections come from a NOT_SELECTED query and
     * the cart from a SELECTED query, each using the same base filter. For example, IMPORTANT with
     * a real store chosen queries with IMPORTANT|STORE|NOT_SELECTED for the categories and with
     * IMPORTANT|STORE|SELECTED for the cart.
     */
    public void setList(String listName, int filter) {
       	// A specific store is chosen, so filter by it as well
       	if((mCurrentStore != null) && 
       		(mCurrentStore.compareTo("http://api.mivanor.com/stores/9a9b4ef5-238e-4b7b-b45b-c2b8d6fdf6ba") != 0))
       		filter |= ZLSession.ItemFilterType.STORE;
        
       	// Whether items without a store are included comes from the shared Preferences file and
       	// defaults to true.
       	boolean showUnassigned = getSharedPreferences(Preferences.PREFERENCES, Context.MODE_PRIVATE)
       		.getBoolean(Preferences.PREFERENCE_LIST_SHOW_UNASSIGNED, true);
       	HashMap<String, ArrayList<Item>> items = session.getItemsByCategory(listName, filter | ZLSession.ItemFilterType.NOT_SELECTED, mCurrentStore, showUnassigned);
        Set<String> set = items.keySet();
        
        // Session-wide category order, used when the current store gives no category path of its
        // own.
        ArrayList<String> defCatArray = new ArrayList<String>(Arrays.asList(session.getCategories()));
        ArrayList<String> categories = null;
   	 
        Store store = session.getStore(mCurrentStore);
        if(store != null)
        	categories = store.categoryPath();
        
        // The cart name is appended last, so orderBy places the cart section after every category.
        ArrayList<String> catToUse = (categories != null) ? categories : defCatArray;
        catToUse.add(cartName);
        
        itemAdapter = new ItemSeparatedAdapter(this, catToUse);
        
        // Only categories present in the query result get a section, so empty categories get no
        // header.
        for(String category : set) {
        	ArrayList<Item> itemList = items.get(category);
        	ItemAdapter itemsAdapter = new ItemAdapter(this, R.layout.item_list_entry, itemList);
        	itemAdapter.addSection(category, itemsAdapter);
        }
        
        ArrayList<Item> cart = session.getItems(mCurrentList, filter | ZLSession.ItemFilterType.SELECTED, mCurrentStore, showUnassigned);
        // An empty cart adds no section, so getCountForSection and getPositionForSection see no
        // cart key in that case.
        if(cart.size() > 0) {
        	itemAdapter.addSection(cartName, new ItemAdapter(this, R.layout.item_list_entry, cart));
        }
        
        // Sections were added in map order; this reorders them to the store's or the default
        // category order.
        itemAdapter.orderBy(catToUse);
        setListAdapter(itemAdapter);
    }
    
    /**
     * Rebuilds with the stored list and filter and then refreshes the cart tally; this is used
     * after list changes, syncs and bulk deletes.
     */
    public void resetList() {
    	Log.d("CurrentListActivity--", "resetList() - " + mCurrentList);
    	setList(mCurrentList, mFilterType);
        updateCheckoutCount();
    }
    
    /**
     * Does nothing for a null store or for the store that is already current. Otherwise it
     * rebuilds the list for the new store and updates the store label and the cart count.
     */
    private void setCurrentStore(Store store) {
    	if(store != null) {
	    	String newUid = store.uid();
	    	// Choosing the store that is already current returns without rebuilding.
	    	if(newUid.compareTo(mCurrentStore) != 0) {
	    		SharedPreferences prefs = getSharedPreferences(
	    		        "com.mivanor.app.preferences", Context.MODE_PRIVATE);
	    		SharedPreferences.Editor edit = prefs.edit();
	    		
	    		mCurrentStore = store.uid();
	    		edit.putString("com.mivanor.app.preferences.list_store", mCurrentStore);
	    		
	    		// Rebuilds first so that updateCheckoutCount counts the new store's cart.
	    		setList(mCurrentList, mFilterType);
	    		updateCheckoutCount();
	    		setFilteredStore();
	    	}
	    }
    }
    
    /**
     * Only updates the name, button text and preference; callers must call resetList to rebuild
     * the view.
     */
    private void setCurrentList(String listName) {
    	mCurrentList = listName;
    	mCurrentListView.setText(listName);
    	
    	SharedPreferences prefs = getSharedPreferences(
		        "com.mivanor.app.preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("com.mivanor.app.preferences.current_list", mCurrentList);
		edit.commit();
    }
    
    private TextView storeFilter = null;
    /**
     * The store name is shown only for a real store the session still knows; the default uri
     * clears the label.
     */
    private void setFilteredStore() {
    	if((mCurrentStore != null) && 
    		(mCurrentStore.compareTo("http://api.mivanor.com/stores/9a9b4ef5-238e-4b7b-b45b-c2b8d6fdf6ba") != 0)) {
    		Store store = session.getStore(mCurrentStore);
    		if(store != null)
    			storeFilter.setText(store.name());
    	} else {
    		storeFilter.setText("");
    	}
    }
    
    private TextView viewFilter = null;
    /**
     * Only the important filter is labelled; NONE and SELECTED both clear the text.
     */
    private void setFilteredView() {
    	if(mFilterType == ZLSession.ItemFilterType.IMPORTANT) {
    		viewFilter.setText(R.string.list_filter_list_by_important);
    	} else {
    		viewFilter.setText("");
    	}
    }
    
    /**
     * Deletes each item in the cart section through the session, then removes the section from the
     * adapter without rebuilding it. It reports the count to metrics and marks the session for
     * sync. Nothing happens when there is no cart section.
     */
    private void checkoutItems() {
    	ArrayAdapter<Item> cartSection = itemAdapter.getSection(cartName);
    	if(cartSection != null) {
	    	// The count is taken before deleting so the metrics event reports how many items were
	    	// checked out.
	    	int length = cartSection.getCount();
	    	for(int i = 0; i < length; ++i) {
	    		Item item = cartSection.getItem(i);
	    		session.delete(item);
	    	}
	    	
	    	itemAdapter.removeSection(cartName);
	    	
	    	Toast newToast = Toast.makeText(CurrentListActivity.this, R.string.list_checkout_action, Toast.LENGTH_SHORT);
	    	newToast.show();
	    	
	    	updateCheckoutCount();
	    	
	    	metrics.captureEvent("list", "checkout", "list_checkout_items", length);
	    	
	    	// The session is flagged as needing a sync before performSync runs, so the deletions
	    	// are pushed.
	    	session.needsSync();
	        session.performSync();
    	}
    }
    
    private void updateCheckoutCount() {
    	// The tally string from resources is formatted with the cart section's item count.
    	inCartCountView.setText(String.format(getString(R.string.list_checkout_tally_fmt), getCartCount()));
    }
    
    private int getCartCount() {
    	return itemAdapter.getCountForSection(cartName);
    }
    
    private void scrollToCart() {
    	// Jumps the list to the cart header row; tapping the tally label calls this.
    	int position = itemAdapter.getPositionForSection(cartName);
    	listView.setSelection(position);
    }
    
    public void showListDialog() {
    	showDialog(DIALOG_SHOW_LISTS);
    }
    
    // Menu Handlers
    public boolean onCreateOptionsMenu(Menu menu) {
	  	 MenuItem mi = menu.add(0, MENU_ADD, 0, R.string.list_add_item);
	 	 mi.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_add));
	 	  
	 	 mi = menu.add(0, MENU_EDIT, 0, R.string.list_edit_item);
	 	 mi.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_edit));
	  
	 	 mi = menu.add(0, MENU_DELETE, 0, R.string.list_delete_item);
	 	 mi.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_delete));
	 	 
	 	 mi = menu.add(0, MENU_DELETE_ALL_ITEMS, 0, R.string.list_delete_all_items);
	 	 mi.setIcon(getResources().getDrawable(R.drawable.ic_menu_delete));
	 	 
	 	 mi = menu.add(0, MENU_FILTER_BY_STORE, 0, R.string.list_filter_list_by_store);
	 	 mi.setIcon(getResources().getDrawable(R.drawable.store_icon));
	 	
	 	 mi = menu.add(0, MENU_REFRESH_LIST, 0, R.string.refresh);
	 	 mi.setIcon(getResources().getDrawable(R.drawable.ic_menu_refresh));
	 	
	 	 // The three filter choices sit in one submenu, and each one leads to filterBy.
	 	 SubMenu subMenuA = menu.addSubMenu(R.string.list_filter_list);
	 	 subMenuA.getItem().setIcon(R.drawable.ic_important);
	 	 
	 	 subMenuA.add(0, MENU_FILTER_BY_NONE, 0, R.string.list_filter_list_by_none);
	 	 subMenuA.add(0, MENU_FILTER_BY_IMPORTANT, 0, R.string.list_filter_list_by_important);
	 	 subMenuA.add(0, MENU_FILTER_BY_SELECTED, 0, R.string.list_filter_list_by_selected);
	 	 
	 	 SubMenu subMenuB = menu.addSubMenu(R.string.list_share_list);
	 	 subMenuB.getItem().setIcon(android.R.drawable.ic_menu_share);
	 	 
	 	 subMenuB.add(0, MENU_EMAIL_LIST, 0, R.string.list_email_list);
	 	 subMenuB.add(0, MENU_SHARE_LIST, 0, R.string.list_share_with_another_user);
	 	 
	 	 mi =  menu.add(0, MENU_ADD_LIST, 0, R.string.list_add_list);
	 	 mi.setIcon(getResources().getDrawable(android.R.drawable.ic_menu_add));
	 	 
	 	 super.onCreateOptionsMenu(menu);
	  
	 	 return true;
   	}
    
   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
	   super.onPrepareOptionsMenu(menu);
	   
	   // Run before each menu display, so visibility follows the current selection, list and
	   // registration state.
	   MenuItem miEdit = menu.findItem(MENU_EDIT);
	   MenuItem miDelete = menu.findItem(MENU_DELETE);
	   MenuItem miAddList = menu.findItem(MENU_ADD_LIST);
	   // This is the focus selection of the list, not a tap; without a focused row Edit and Delete
	   // are hidden.
	   int selected = listView.getSelectedItemPosition();
	   if (selected == AdapterView.INVALID_POSITION) {
		   miEdit.setVisible(false);
		   miDelete.setVisible(false);
	   } else {
		   miEdit.setVisible(true);
		   // The Edit item carries a ready intent for the selected row, and the system starts that
		   // intent when the item is chosen.
		   miEdit.setIntent(createEditIntent(selected));
		   miDelete.setVisible(true);		   
	   }
	   List l = session.getListByName(mCurrentList);
	   String listZLID = (l != null) ? l.getZlid() : null;
	   
	   MenuItem miList = menu.findItem(MENU_SHARE_LIST);
	   // Sharing is offered only when the current list has a non-empty zlid, which shareList
	   // passes on.
	   if(listZLID != null && listZLID.length() > 0){
		   miList.setVisible(true);
	   } else {
		   miList.setVisible(false);
	   }
	   // A new list is added to the registered user, so the entry is shown only for registered
	   // users.
	   if(session.isUserRegistered()){
		   miAddList.setVisible(true);
	   } else {
		   miAddList.setVisible(false);
	   }
	   return true;
   }
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
	   // Cases that return early skip the super call; the others, including MENU_EDIT, which falls
	   // to default, go to super so its intent can be started.
	   boolean handled = true;
	   switch (item.getItemId()) {
	   case MENU_ADD:
		   createItem();
		   break;
	   case MENU_DELETE:
		   int selected = listView.getSelectedItemPosition();
		   if (selected != AdapterView.INVALID_POSITION) {
			   if (item.getItemId() == MENU_DELETE) {
				   deleteItem(selected);
				   return handled;
			   }
		   }
		   break;
	   case MENU_FILTER_BY_NONE:
		   filterBy(ZLSession.ItemFilterType.NONE);
		   break;
	   case MENU_FILTER_BY_SELECTED:
		   filterBy(ZLSession.ItemFilterType.SELECTED);
		   break;
	   case MENU_FILTER_BY_IMPORTANT:
		   filterBy(ZLSession.ItemFilterType.IMPORTANT);
		   break;
		case MENU_FILTER_BY_STORE:
		   filterStore();
		   break;
		case MENU_DELETE_ALL_ITEMS:
			deleteAllItems();
			break;
		case MENU_EMAIL_LIST:
			emailList();
			break;
		case MENU_ADD_LIST:
			addList();
			return handled;
		case MENU_SHARE_LIST:
			shareList();
			break;
		case MENU_REFRESH_LIST:
			resync();
			return handled;
		default:
			break;
	   }
	   handled = super.onOptionsItemSelected(item);
	   return handled;
   }
   
   public void resync() {
	   // Unlike performSync, this forces a sync; the result arrives through syncListener if it is
	   // registered.
	   session.forceSync(true);
   }
   
   @Override
   public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	   super.onCreateContextMenu(menu, v, menuInfo);

	   // The menu info is cast to the adapter kind to get the long-pressed position; any other
	   // kind means no menu entries are added.
	   AdapterView.AdapterContextMenuInfo info;
	  
	   // Casting the incoming data object into the correct Android structure...
	   try {
		   info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	   } catch (ClassCastException e) {
		   return;
	   }
	  
	   MenuItem mi = menu.add(0, MENU_EDIT, 0, R.string.list_edit_item);
	   // Edit is handled by its intent, so onContextItemSelected handles only Delete.
	   mi.setIntent(createEditIntent(info.position));
	  
	   menu.add(0, MENU_DELETE, 0, R.string.list_delete_item);
   	}
   
   @Override
   public boolean onContextItemSelected(MenuItem item) {
	   // Returns false for anything but Delete so the system handles Edit through its intent.
	   boolean handled = false;
	  
	   switch (item.getItemId()) {
	   case MENU_DELETE:
		   AdapterView.AdapterContextMenuInfo info;
		  
		   // Casting the incoming data object into the correct Android structure...
		   try {
			   info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		   } catch (ClassCastException e) {
			   return handled;
		   }
		  
		   deleteItem(info.position);
		   handled = true;
		   break;
	   }
	   return handled;
   }

   private void filterBy(int filterType) {
	   // Choosing the filter that is already active does nothing, and the cart tally is not
	   // refreshed here.
	   if (filterType != mFilterType) {
		   mFilterType = filterType;
		   setList(mCurrentList, filterType);
		   setFilteredView();
	   }
   }
   
   private void filterStore() {
	   showDialog(STORE_DIALOG);
   }
   
   /**
    * position indexes the combined adapter, where header rows take positions too; a header row
    * deletes nothing. A deletion is synced right away.
    */
   private void deleteItem(int position) {
	   if (position != AdapterView.INVALID_POSITION && itemAdapter.getItem(position) instanceof Item) {
		   Item item = (Item)itemAdapter.getItem(position);
		   session.delete(item);
		   // Removes the row from the combined adapter directly instead of rebuilding the sections
		   // from the session.
		   itemAdapter.remove(item);
		   updateCheckoutCount();
		   session.performSync();
	   }
   }
   
   /**
    * Deleting every item runs on a worker thread; the toast, rebuild and sync are posted back
    * through uiHandler because they touch views and the adapter.
    */
   private void deleteItems() {
	   Thread thread = new Thread() {
		   public void run() {
			   // Delete All Items in current list
			   ArrayList<Item> iList = session.getItems(mCurrentList, ZLSession.ItemFilterType.NONE);
			   for(Item item : iList)
				   session.delete(item);
			   uiHandler.post(new Runnable() {
				   public void run() {
                    	ToastHelper.shortToast(CurrentListActivity.this, "All Items Deleted");
                    	resetList();
                    	session.performSync();
				   }
			   });
		   }
	   };
	   thread.start();
   }
   
   private void emailList() {
	     // Sends the list as HTML text through the system chooser.
	     Intent sentIntent = new Intent(android.content.Intent.ACTION_SEND);
	     sentIntent.setType("text/html");
	     
	     sentIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "List: " + mCurrentList);
	     sentIntent.putExtra(android.content.Intent.EXTRA_TEXT,
	    		Html.fromHtml(session.getItemsHTML(mCurrentList, ZLSession.ItemFilterType.STORE, mCurrentStore, true)));
	     startActivity(Intent.createChooser(sentIntent, "Email:"));  
   	}
   
   private void shareList(){
	   // Passes the list's zlid, which onPrepareOptionsMenu requires to be non-empty before it
	   // shows this entry.
	   Intent sentIntent = new Intent(CurrentListActivity.this, ZLShareListActivity.class);
	   sentIntent.putExtra("com.mivanor.share_list.zlid", 
	    		   session.getListByName(mCurrentList).getZlid());
	   startActivity(sentIntent);
   }
   
   private void deleteAllItems() {
	   showDialog(DELETE_ALL_ITEMS_DIALOG);
   }
   
   private void addList() { 	
	  	showDialog(DIALOG_ADD_LIST);
   }
   
   private void createItem() {
	   // The limit counts every item in the adapter, cart included; for example 250 items opens
	   // the limit dialog instead of the add screen.
	   if(itemAdapter != null && itemAdapter.getEntireCount() >= LIST_ITEM_LIMIT) {
		   GlobalDialogs.listLimitDialog(CurrentListActivity.this).show();
	   } else {
	    	Intent intent = new Intent(CurrentListActivity.this, ItemAdditionActivity.class);
	    	startActivity(intent);
	   }
   }
   
   /**
    * Builds the edit intent for an adapter position; a header row's String fails the Item cast,
    * and the intent then goes out without a uid extra.
    */
   private Intent createEditIntent(int position) {
	   // should open it in the edit fields view...
	   Intent intent = new Intent(CurrentListActivity.this, EditItemActivity.class);      
	   intent.setType("com.mivanor.zlcore.Item");
	  
	   try {
		   if (position != AdapterView.INVALID_POSITION) {
			   Item item = (Item) itemAdapter.getItem(position);
			   intent.putExtra("uid", item.uid());
		   }
	   } catch (ClassCastException e) {
		   // probably not an Item
	   }
	   return intent;
   	}
   
   // List Item OnClick Listener method
   public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	   // Any tap, header rows included, opens the edit screen for that position.
	   startActivity(createEditIntent(pos));
   }
   
   // For list item itemSelectedListener 
   public void onNothingSelected(AdapterView<?> parent) { }
   
   // Dialogs
   private void openListDialog() {
	   showDialog(LIST_DIALOG);
   }
   
   private void openCheckoutDialog() {
	   showDialog(CHECKOUT_DIALOG);
   }
   
   /**
    * Runs once per dialog id; the dialog is then kept, so data that changes must be set in
    * onPrepareDialog.
    */
   @Override
   protected Dialog onCreateDialog(int id) {
	   Dialog diag = null;
	   switch (id) {
	   case LIST_DIALOG:
		   diag = createListDialog();
		   break;
	   case STORE_DIALOG:
		   diag = createStoreDialog();
		   break;
	   case CHECKOUT_DIALOG:
		   diag = createCheckoutDialog();
		   break;
	   case PRICE_ENTRY_DIALOG:
		   diag = createPriceEntryDialog();
		   break;
	   case DELETE_ALL_ITEMS_DIALOG:
		   diag = createDeleteAllItemsDialog();
		   break;
	   case DIALOG_SHOW_LISTS:
		   diag = createShowListsDialog();
		   break;
	   case DIALOG_ADD_LIST:
		   diag = createAddNewListDialog();
		   break;
	   default:
		   break;
	   }
	   return diag;
   }
   
   @Override
   protected void onPrepareDialog(int id, Dialog dialog) {
	   // Called before each showing, so list names, stores and text fields are refreshed here
	   // rather than at creation.
	   super.onPrepareDialog(id, dialog);
	   switch (id) {
	   case LIST_DIALOG:
		   prepareListDialog(dialog);
		   break;
	   case STORE_DIALOG:
		   prepareStoreDialog(dialog);
		   break;
	   case PRICE_ENTRY_DIALOG:
		   preparePriceEntryDialog(dialog);
		   break;
	   case DIALOG_ADD_LIST:
		   prepareAddListDialog(dialog);
		   break;
	   default:
		   break;
	   }
   }
   
   /**
    * The adapter starts empty and is filled by prepareListDialog; picking a name stores it, closes
    * the dialog and rebuilds the view.
    */
   private Dialog createListDialog() {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle(R.string.list_select_list);
	   listOfListAdapter = new ArrayAdapter<String>(this, R.layout.list_of_list_item);
	   builder.setSingleChoiceItems(listOfListAdapter, 0, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
			   String listName = listOfListAdapter.getItem(which);
			   if (listName != null) {
				   setCurrentList(listName);
				   dismissListDialog();
				   resetList();
			   }		
		   }
	   });
	   return builder.create();
   }
   
   private void dismissListDialog() {
	   dismissDialog(LIST_DIALOG);
   }
   
   private void prepareListDialog(Dialog diag) {
	   // The adapter is cleared and refilled on each showing so lists added or removed by a sync
	   // appear.
	   ArrayList<List> listOfLists = session.getListArray();
	   listOfListAdapter.clear();
	   // Has to be a more efficient way...
	   for (List list : listOfLists) {
		   listOfListAdapter.add(list.getName());
	   }
	   AlertDialog ad = (AlertDialog)diag;
	   ListView lv = ad.getListView();
	   // Scrolls to the current list's row; getPosition returns -1 when the name is not in the
	   // adapter.
	   lv.setSelection(listOfListAdapter.getPosition(mCurrentList));
   }
   
   /**
    * storeList is handed to stAdapter at creation, and the selection listener reads the picked
    * store from storeList by its index.
    */
   private ArrayList<Store> storeList = null;
   private StoreAdapter stAdapter = null;
   private final DialogInterface.OnClickListener storeSelectionListener =
	   new DialogInterface.OnClickListener() {
	   	public void onClick(DialogInterface dialog, int which) {
	   		// which is the tapped row index, looked up in storeList.
	   		Store st = storeList.get(which);
	   		setCurrentStore(st);
	   		dismissDialog(STORE_DIALOG);
	   	}
   	};
   
   private Dialog createStoreDialog() {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle(R.string.list_select_store);
	   storeList = new ArrayList<Store>();
	   stAdapter = new StoreAdapter(this, R.layout.store_list_view, storeList, null);
	   builder.setSingleChoiceItems(stAdapter, 0, storeSelectionListener);
	   return builder.create();
   }

   private void prepareStoreDialog(Dialog diag) {
       // Stores are sorted by Store's natural ordering before they are put in the adapter.
       ArrayList<Store> stList = session.getStores();
       Collections.sort(stList);
       stAdapter.clear();
       for(Store store : stList)
    	   stAdapter.add(store);
   }
   
	/**
	 * OK first checks out the cart and then closes the checkout dialog; Cancel closes it without
	 * action.
	 */
	private final DialogInterface.OnClickListener checkoutOKListener =
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				checkoutItems();
				dismissDialog(CHECKOUT_DIALOG);
			}
		};
	
   private Dialog createCheckoutDialog() {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle(R.string.list_checkout);
	   builder.setMessage(R.string.list_checkout_message);
	   builder.setPositiveButton(android.R.string.ok, checkoutOKListener);
	   builder.setNegativeButton(android.R.string.cancel, null);
	   return builder.create();
   }
   
   private Dialog createDeleteAllItemsDialog() {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle(R.string.list_delete_all_items);
	   builder.setMessage(R.string.list_delete_all_items_dialog_message);
	   // The bulk delete starts only after the user confirms.
	   builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {		
			public void onClick(DialogInterface dialog, int which) {
				deleteItems();	
			}
	   });
	   builder.setNegativeButton(android.R.string.cancel, null);
	   return builder.create();
   }
   
   private Dialog createPriceEntryDialog() {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle(R.string.list_entry_price_dialog_title);
	   // Number input with a decimal flag, right-aligned; its view id lets the OK listener read it
	   // back.
	   EditText etPrice = new EditText(this);
	   ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
			   ViewGroup.LayoutParams.FILL_PARENT, 
			   ViewGroup.LayoutParams.WRAP_CONTENT);
	   etPrice.setLayoutParams(lp);
	   etPrice.setId(TEXTVIEW_PRICE_ENTRY);
	   etPrice.setInputType(InputType.TYPE_CLASS_NUMBER |
			   					InputType.TYPE_NUMBER_FLAG_DECIMAL);
	   etPrice.setHint(R.string.item_default_price);
	   etPrice.setText("");
	   etPrice.setGravity(Gravity.RIGHT);
	   
	   builder.setView(etPrice);
	   
	   builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
			   // The dialog passed in is the AlertDialog itself, so the EditText is found by the
			   // id set above.
			   AlertDialog alert = (AlertDialog) dialog;		   
			   EditText et = (EditText) alert.findViewById(TEXTVIEW_PRICE_ENTRY);
			   String price = et.getEditableText().toString();
			   setPriceForItem(price);
		   }
		});
	   
	   return builder.create();
   }
   
   private void preparePriceEntryDialog(Dialog diag) {
	   // The field is reset to the default price text each time the dialog opens.
	   AlertDialog alert = (AlertDialog) diag;
	   EditText et = (EditText) alert.findViewById(TEXTVIEW_PRICE_ENTRY);
	   setPriceItem.price();
	   et.setText(R.string.item_default_price);
   }
   
   private Dialog createShowListsDialog() {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle(R.string.list_dialog_choose_lists_title);
	   builder.setMessage(R.string.list_dialog_choose_lists_message);
	   // OK closes this dialog and then opens the list picker.
	   builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() { 
		   public void onClick(DialogInterface dialog, int which) {
			   dialog.dismiss();
			   showDialog(LIST_DIALOG);
	   	   }});
	   builder.setNegativeButton(android.R.string.cancel, null);
	   return builder.create();
   }
   
   private Dialog createAddNewListDialog() {
	   AlertDialog.Builder builder = new AlertDialog.Builder(this);
	   builder.setTitle(R.string.list_dialog_add_new_list_dialog);
	   EditText etListName = new EditText(this);
	   ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
			   ViewGroup.LayoutParams.FILL_PARENT, 
			   ViewGroup.LayoutParams.WRAP_CONTENT);
	   etListName.setLayoutParams(lp);
	   etListName.setId(TEXTVIEW_LIST_ADD_NAME);
	   etListName.setText("");
	   
	   builder.setView(etListName);
	   
	   // The name is trimmed, and empty or blank input creates nothing.
	   builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
			   AlertDialog alert = (AlertDialog) dialog;		   
			   EditText et = (EditText) alert.findViewById(TEXTVIEW_LIST_ADD_NAME);
			   String listValue = et.getEditableText().toString();
			   listValue = listValue.trim();
			   if (listValue.length() > 0) {
				   addNewListValue(listValue);
			   }
		   }
		});
	   
	   builder.setNegativeButton(android.R.string.cancel, null);
	   
	   return builder.create();
   }
   
   private void prepareAddListDialog(Dialog diag) {
	   AlertDialog alert = (AlertDialog) diag;
	   // The dialog is reused, so the previous entry is cleared before each showing.
	   EditText et = (EditText) alert.findViewById(TEXTVIEW_LIST_ADD_NAME);
	   et.setText("");
   }
   
   private void addNewListValue(String listName) {
	   // Adds the list to the registered user's lists and saves the user through the session; the
	   // menu entry for this is shown only to registered users.
	   User user = session.getRegisteredUser();
	   user.addList(listName);
	   session.save(user);
   }
   
   /**
    * Combines a header adapter with one ItemAdapter per section. Its position space counts each
    * header as a row followed by that section's items.
    */
   private class ItemSeparatedAdapter extends SeparatedListArrayAdapter<String, Item> {

	  public ItemSeparatedAdapter(Context applicationContext, ArrayList<String> orderList) {
		  super(applicationContext, orderList);
	  }

	  @Override
	  protected ArrayAdapter<Item> createSectionAdapter() {
		  // New sections, such as a cart made by moveToSection, start as empty ItemAdapters.
		  return new ItemAdapter(mContext, 0, new ArrayList<Item>());
	  }

	  @Override
	  protected ArrayAdapter<String> createHeaderAdapter(Context applicationContext) {
		  // The header adapter shares headerArray, so the headers follow the section order.
		  return new HeaderAdapter(applicationContext, R.layout.list_header, headerArray);
	  }

	  // Two view types: section headers and items
	  @Override
	  public int getViewTypeCount() {
		  return 2;
	  }

	  @Override
	  public int getItemViewType(int position) {
		  int type = -1;
		  for(Object section : headerArray) {
			  ArrayAdapter<Item> adapter = sections.get(section);
			  int size = adapter.getCount() + 1;
			  if(position == 0) {
				  type = TYPE_SECTION_HEADER;
				  break;
			  }
			  if(position < size) {
				  type = 1;
				  break;
			  }
			  position -= size;
		  }
		  return type;
	  }
   }
   
   /**
    * Shows section headers as plain TextViews, and the cart header gets its own gradient and white
    * text.
    */
   private class HeaderAdapter extends ArrayAdapter<String> {

      /**
	 * The resource indicating what views to inflate to display the content of this array adapter.
	 */
      private final int mResource;
 
      /**
	 * Identifier of a TextView field within the inflated resource; always 0 here.
	 */
      private final int mFieldId;
 
      /**
	 * {@link #mInflater} is used to instantiate views.
	 */
      private final LayoutInflater mInflater;

		public HeaderAdapter(Context applicationContext, int resource, java.util.List<String> objects) {
			super(applicationContext, resource, objects);
			mResource = resource;
			mFieldId = 0;
			mInflater = LayoutInflater.from(applicationContext);
		}
		
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	return createViewFromResource(position, convertView, parent, mResource);
	    }
		
		private View createViewFromResource(int position, View convertView, ViewGroup parent,
		      int resource) {
		   View view;
	
		   // Recycled header views are reused; only background, colour and text are reset below.
		   if (convertView == null) {
			   view = mInflater.inflate(resource, parent, false);
		   } else {
			   view = convertView;
		   }
	
		   // The whole resource is assumed to be a TextView
		   TextView text = (TextView) view;
		   
		   String item = getItem(position);
		   if (item != null) {
			   // Every header resets both background and colour, so a recycled cart header never
			   // keeps the cart style.
			   if(item.compareTo(cartName) == 0) {
				   text.setBackgroundResource(R.drawable.list_header_gradient);
				   text.setTextColor(getResources().getColor(R.color.white));
			   } else {
				   text.setBackgroundResource(R.drawable.category_header);
				   text.setTextColor(getResources().getColor(R.color.section_text_color));
			   }
			   // capitalizeFully lower-cases and then capitalises each word, so "FROZEN foods"
			   // shows as "Frozen Foods".
			   text.setText(WordUtils.capitalizeFully(item));
		   }

		   return view;
		}
	}
   
   /**
    * Row adapter for one section, with the position counted within that section. getView binds a
    * recycled row and wires the checkbox that moves items to or from the cart.
    */
   private class ItemAdapter extends ArrayAdapter<Item> {

	   private final LayoutInflater mInflater;

	   public ItemAdapter(Context applicationContext, int resource, java.util.List<Item> objects) {
		   super(applicationContext, resource, objects);
		   mInflater = LayoutInflater.from(applicationContext);
	   }
		
	   @Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		   Item item = getItem(position);
	       
	       View v = convertView;
	       if (v == null) {
	           // The view is inflated without a parent, and a ViewHolder is attached as a tag so
	           // later binds skip findViewById.
	           v = mInflater.inflate(R.layout.item_list_entry, null);
	           ViewHolder viewHolder = new ViewHolder(v);
	           viewHolder.getSelectedView();
	           v.setTag(viewHolder);
	       }
	       ViewHolder holder = (ViewHolder) v.getTag();

		   TextView original = holder.getOriginalLine();
	       if (original != null) {
	    	   original.setText(item.original());
	       }
	       
	       View note = holder.getNoteLine();
	       if(item.note().compareTo("") == 0) {
	    	    note.setVisibility(View.GONE);
	       } else {
	    	   	note.setVisibility(View.VISIBLE);
	       }
	       
	       CheckBox selected = holder.getSelectedView();
	       // The old listener is cleared before setChecked; otherwise a recycled row's listener
	       // would fire, move and save another item.
	       selected.setOnCheckedChangeListener(null);
	       selected.setChecked(item.selected());
	       selected.setOnCheckedChangeListener( new  CompoundButton.OnCheckedChangeListener() {			
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The position is read from the checkbox tag at click time; it is set below on
					// every bind, so a recycled row reports the item it now shows.
					Integer position = (Integer)buttonView.getTag();
					if(position != null) {
						Item item = getItem(position);
						// The item's selected flag is updated before it is moved and saved, so the
						// session stores the same state the view shows.
						item.setSelected(isChecked);
						moveToSelected(item, isChecked);
						session.save(item);
					}
				}
			});
	       
	       selected.setTag(position);
	       
	       View coupon = holder.getCouponView();
	       if(item.coupon().compareTo("") == 0) {
	    	   coupon.setVisibility(View.GONE);
	       } else {
	    	   coupon.setVisibility(View.VISIBLE);
	       }
	       
	       View recipe = holder.getRecipeView();
	       if(item.recipeUID().compareTo("") == 0) {
	    	   recipe.setVisibility(View.GONE);
	       } else {
	    	   recipe.setVisibility(View.VISIBLE);
	       }
	       
	       View important = holder.getImportantView();
	       if(!item.important()) { 
	    	   // The important marker is made INVISIBLE rather than GONE, so its space is kept;
	    	   // the other markers collapse when empty.
	    	   important.setVisibility(View.INVISIBLE);
	       } else { 
	    	   important.setVisibility(View.VISIBLE);
	       }
	        
	       View store = holder.getStoreView();
	       // The store marker is hidden both for an empty store uid and for the default store uri.
	       if((item.storeUID().compareTo("") == 0) || 
	    	  (item.storeUID().compareTo("http://api.mivanor.com/stores/9a9b4ef5-238e-4b7b-b45b-c2b8d6fdf6ba") == 0)) {
	    	   store.setVisibility(View.GONE);
	       } else {
	    	   store.setVisibility(View.VISIBLE);
	       }
	       
	       return v;
	   }
		
	   /**
	    * Each getter looks up its child view once on first use and caches it for the row's
	    * lifetime.
	    */
	   private class ViewHolder {

			private View base;
	
	        public ViewHolder(View v) {
	        	this.base = v;
	        }
	        
	        TextView originalLine = null;
	        public TextView getOriginalLine() {
	        	if (originalLine == null) {
	        		originalLine = (TextView) base.findViewById(R.id.item_original_line);
	        	}
	        	return originalLine;
	       	}
	        
	        View noteLine = null;
	        public View getNoteLine() {
	        	if (noteLine == null) {
	        		noteLine = base.findViewById(R.id.item_note);
	        	}
	        	return noteLine;
	        }
	       
	        View coupon = null;
	        public View getCouponView() {
	        	if (coupon == null) {
	        		coupon = base.findViewById(R.id.item_coupon);
	        	}
	        	return coupon;
	        }
	        
	        View important = null;
	        public View getImportantView() {
	        	if (important == null) {
	        		important = base.findViewById(R.id.item_important);
	        	}
	        	return important;
	        }
	         
	        CheckBox selectedBox = null;
	        public CheckBox getSelectedView() {
	        	if (selectedBox == null) {
	        		selectedBox = (CheckBox) base.findViewById(R.id.item_selected);
	        	}
	        	return selectedBox;
	        }
	        
	        View recipe = null;
	        public View getRecipeView() {
	        	if (recipe == null) {
	        		recipe = base.findViewById(R.id.item_recipe_box);
	        	}
	        	return recipe;
	        }
	        
	        View store = null;
	        public View getStoreView() {
	        	if (store == null) {
	        		store = base.findViewById(R.id.item_store);
	        	}
	        	return store;
	        }
	   		
	   }
   }
   
   /**
    * Unticking sends the item back to the section named by its category, and ticking moves it into
    * the cart section; then the adapter is notified so positions are recomputed.
    */
   private void moveToSelected(Item item, boolean selected) { 
	   if(!selected) {
		   itemAdapter.moveToSection(item.category(), item);
	   } else {
		   itemAdapter.moveToSection(cartName, item);
	   }
	   itemAdapter.notifyDataSetChanged();
	   
	   // If this item was turned on, check for 'check price'
	   SharedPreferences prefs = getSharedPreferences("com.mivanor.app.preferences", Context.MODE_PRIVATE);
       boolean checkPrice = prefs.getBoolean("com.mivanor.app.preferences.check_for_price", false);
       // The price prompt appears only when the item is ticked and the check-for-price preference
       // is on.
       if(checkPrice && selected)
    	   promptForPrice(item);
       
       updateCheckoutCount();
   }
   
 // Item price entry details...
    private Item setPriceItem = null;
    private void promptForPrice(Item item) {
    	// The item is kept in a field because the dialog's OK listener reaches it through
    	// setPriceForItem, not as a parameter.
    	setPriceItem = item;
    	showDialog(PRICE_ENTRY_DIALOG);
    }
    
    /**
     * Empty input, or text that is no number such as ".", keeps setPriceItem pending and saves
     * nothing.
     */
    private void setPriceForItem(String priceStr) {
    	if(setPriceItem != null) {
    		if(priceStr != null && priceStr.length() > 0) {
    			try {
    				setPriceItem.setPrice(Double.parseDouble(priceStr));
    			} catch (NumberFormatException e) {
    				return;
    			}
    			// The item is saved and cleared only after the price parses.
    			session.save(setPriceItem);
    			setPriceItem = null;
    		}
    	}
    }
    
    
    // Getting RotD Notifications
    ZLAPINotificationSource mNotSrc = new ZLAPINotificationSource();
    /**
     * First step of the subscription: from the source list it collects the zlids whose sourceKey
     * equals the fixed key and subscribes them with this device's registration token.
     */
    private final ZLAPINotificationSource.ZLAPINotificationSourceListener mNotificationSourceListener =
    	    new ZLAPINotificationSource.ZLAPINotificationSourceListener() {

    	        public void onNotificationSourceResults(
    	                boolean success, int http_status, final ZLAPINotificationSource notificationSource, 
    	                ArrayList<NotificationSource> sources) {

    	        	Log.d("CurrentListActivity", "NotificationSource " + http_status + ", " + success);
    	        	
    	            if (success) {
    	            	ArrayList<String> srcs = new ArrayList<String>();
    	            	for(NotificationSource source : sources) {
    	            		Log.d("CurrentListActivity", " - " +  source.name());
    	            		Log.d("CurrentListActivity", " - " +  source.description());
    	            		Log.d("CurrentListActivity", " - " +  source.frequency());
    	            		Log.d("CurrentListActivity", " - " +  source.sourceKey());
    	            		Log.d("CurrentListActivity", " - " +  source.contentType());
    	            		Log.d("CurrentListActivity", " - " +  source.zlid());
    	            		Log.d("CurrentListActivity", "==========================");
    	            		if(source.sourceKey().equals("ziplist-android-rotd")) {
    	            			srcs.add(source.zlid());
    	            		}
    	            	}
    	            	// Setup for the notification request
    	            	Calendar cal = Calendar.getInstance();
    	            	TimeZone tz = cal.getTimeZone();
    	            	
    	                // getRawOffset is in milliseconds and ignores daylight saving, so UTC+1
    	                // gives 3600000 all year.
    	                int tz_offset = tz.getRawOffset();
    	                
    	                Context ctxt = getApplicationContext();
    	                String token = C2DMessaging.getRegistrationId(ctxt);
    	                Log.d("CurrentListActivity", "cur token = " + token);
    	                
    	                // With an empty registration token, no subscribe request is sent.
    	                if(token.length() != 0) {
	    	                mNotSrc.notificationSubscribe(
	    	                    "c2dm", token, tz_offset, srcs, 
	    	                    mNotificationSubscribeListener);
    	                }
    	            }
    	        }
    	    };
    
    /**
     * A successful subscription sets the token-registered flag, which stops subscribeNotifications
     * from fetching sources and subscribing again.
     */
    private final ZLAPINotificationSource.ZLAPINotificationSubscribeListener mNotificationSubscribeListener =
        new ZLAPINotificationSource.ZLAPINotificationSubscribeListener() {

            public void onNotificationSubscribeResults(
                    boolean success, int http_status, final ZLAPINotificationSource notificationSource) {

            	Log.d("CurrentListActivity", "NotificationSourceSubscribe " + http_status + ", " + success);
                if (success) {
                    SharedPreferences prefs = getApplicationContext().getSharedPreferences("com.mivanor.app.preferences",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putBoolean("com.mivanor.app.preferences.c2dm_is_token_registered", true);
                    edit.commit();
                }
            }
        };
    
    
    private final ZLAPINotificationSource.ZLAPINotificationSubscribedListener mNotificationSubscribedListener =
    	    new ZLAPINotificationSource.ZLAPINotificationSubscribedListener() {

    	        public void onNotificationSubscribedResults(
    	                boolean success, int http_status, final ZLAPINotificationSource notificationSource, ArrayList<NotificationSource> sources) {

    	        	Log.d("CurrentListActivity", "NotificationSubscribed " + http_status + ", " + success);
    	            	if(success) {
    	            		ArrayList<String> srcs = new ArrayList<String>();
	    	            	for(NotificationSource src : sources) {
	    	            		if(src.sourceKey().equals("ziplist-android-rotd")) {
	    	            			srcs.add(src.zlid());
	    	            		}
	    	            	}
    	            	}
    	        }
    	    };
    
    /**
     * Only logs the result; nothing else depends on it.
     */
    private final ZLAPINotificationSource.ZLAPINotificationUnsubscribeListener mNotificationUnsubscribeListener =
    	    new ZLAPINotificationSource.ZLAPINotificationUnsubscribeListener() {

    	        public void onNotificationUnsubscribeResults(
    	                boolean success, int http_status, final ZLAPINotificationSource notificationSource) {

    	        	Log.d("CurrentListActivity", "NotificationUnsubscribe " + http_status);
    	        }
    	    };
    
    /**
     * With notifications wanted, a token and no registration flag, it fetches sources, which leads
     * to subscribing and then setting the flag. With notifications turned off and a token present,
     * it unregisters the device and unsubscribes. In every other case it does nothing.
     */
    public void subscribeNotifications() {
    	// C2D Messaging methods...
    	Context ctxt = getApplicationContext();
    	SharedPreferences prefs = ctxt.getSharedPreferences("com.mivanor.app.preferences", 
    			Context.MODE_PRIVATE);
    	// The preference defaults to true, so a fresh install subscribes once a token exists.
    	Boolean do_rotd = prefs.getBoolean("com.mivanor.app.preferences.receive_rotd", true);
    	Boolean token_registered = prefs.getBoolean("com.mivanor.app.preferences.c2dm_is_token_registered", false);
    	String token = C2DMessaging.getRegistrationId(ctxt);
    	if(do_rotd && token.length() != 0 && !token_registered) {
    		Log.d("CurrentListActivity", "Subscribe To Basketly Notificaitons");
    		Log.d("CurrentListActivity", "get the available sources...");
    		mNotSrc.notificationSources(mNotificationSourceListener);
    	} else if(!do_rotd && token.length() != 0) {
    		Log.d("C2DM", "UnRegistering for push.");
    		C2DMessaging.unregister(ctxt);
    		mNotSrc.notificationUnsubscribe("c2dm", token, mNotificationUnsubscribeListener);
    	}
    }
}
