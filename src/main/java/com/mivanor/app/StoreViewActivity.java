/*
 * Shows one store's name, address and phone and, when the maps library is present, a map marker,
 * with buttons and menu items to call, get directions and edit aisle order. The store arrives one
 * of two ways: an intent with a type loads a saved store from the session by its "uid" extra and
 * makes it editable, while an untyped one carries a Store's string form that is parsed back. If
 * neither yields a store, onCreate finishes the activity. onResume refills the views each time,
 * the menu offers add for unsaved stores and delete and aisle editing for saved ones, and edited
 * aisle orders come back through onActivityResult and are saved.
 */
package com.mivanor.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.mivanor.app.view.StoreMapPointOverlay;
import com.mivanor.zlcore.InvalidObjectException;
import com.mivanor.zlcore.PhoneHelper;
import com.mivanor.zlcore.Store;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StoreViewActivity extends MapActivity {
	
	/**
	 * Extra key for a Store's string form, as StoreSearchActivity puts it.
	 */
	public static final String STORE_DESCRIPTION = "store_description";
	/**
	 * Request code for EditStoreCategoriesActivity; onActivityResult acts only on this code.
	 */
	public static final int CATEGORY_REQUEST = 1001;
	/**
	 * Extra key used both ways: the category path sent to the editor and the list read back from
	 * its result.
	 */
	public static final String CATEGORY_ARRAY = "CAT_ARRAY";
	/**
	 * Filled with Locale.US, so the %f coordinates always use a decimal point; the %s slot takes
	 * the URL-encoded store name.
	 */
	public static final String GOOGLE_MAPS_URL = "http://maps.google.com/maps?saddr=%s@%f,%f";

	private static final int MENU_ADD = Menu.FIRST;
	private static final int MENU_DELETE = Menu.FIRST + 1;
	private static final int MENU_EDIT_AISLES = Menu.FIRST + 2;
	private static final int MENU_CALL_STORE  = Menu.FIRST + 3;
	
	private TextView storeName;
	private TextView storeAddress1;
	private TextView storeAddress2;
	private TextView phoneNumber;
	private Button callPhone;
	private Button getDirections;
	private Button editAisles;
	private MapView mapView;
	private Store storeObj;
	private ZLSession session;
	/**
	 * True only when the store was loaded by uid from the session; it decides whether delete and
	 * aisle editing are offered instead of add.
	 */
	private boolean editable = false;
	/**
	 * Cleared in onCreate when the MapView class cannot be loaded; it picks the layout and decides
	 * whether mapView is ever set.
	 */
	private boolean supportsMaps = true;
	
	ZipListMetricsProvider metrics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // look for Google Maps.
        try {
        	// Loading the class by name lets the no-map layout be chosen when the maps library is
        	// absent, instead of failing.
        	Class.forName("com.google.android.maps.MapView");
        } catch(ClassNotFoundException osMapNotFound) {
        	supportsMaps = false;
        }
		if (supportsMaps) {
			setContentView(R.layout.store_layout);
		} else {
			setContentView(R.layout.store_layout_nomap);
		}
		session = ZLSession.getSession();
		metrics = ZipListMetricsProvider.getInstance();
		android.content.Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// With no extras at all storeObj stays null and the activity finishes below.
		if(extras !=null) {
			String type = intent.getType();
			if (type != null) {
				String uid = extras.getString("uid");
				editable = true;
				storeObj = session.getStore(uid);
			} else {
				String storeRepresentation = extras.getString(STORE_DESCRIPTION);
				if (storeRepresentation != null) {
				   try {
				      storeObj = new Store(storeRepresentation);
				   } catch (InvalidObjectException iox) {
				      // A string that fails to parse leaves storeObj null, which ends in finish().
				      Log.e("ZipList Application", "StoreViewActivity::onCreate", iox);
				   }
				}
			
			}
		}
		if (storeObj == null) {
			finish();
		} else {
			 storeName = (TextView) findViewById(R.id.store_name);
			 storeAddress1 = (TextView) findViewById(R.id.store_address_line1);
			 storeAddress2 = (TextView) findViewById(R.id.store_address_line2);
			 phoneNumber = (TextView) findViewById(R.id.store_phone_number);
			 callPhone = (Button) findViewById(R.id.call_store_button);
			 callPhone.setOnClickListener(new Button.OnClickListener() {
				 	@Override
				 	public void onClick(View v) {
				 		callStorePhone();
				 	}	        	
			        });
			 editAisles= (Button) findViewById(R.id.edit_aisle_button);
			 editAisles.setOnClickListener(new Button.OnClickListener() {
				 	@Override
				 	public void onClick(View v) {
				 		editAisleOrder();
				 	}	        	
			        });
			 getDirections= (Button) findViewById(R.id.get_directions_button);
			 getDirections.setOnClickListener(new Button.OnClickListener() {
				 	@Override
				 	public void onClick(View v) {
				 		getDirections();
				 	}	        	
			        });
			 if (supportsMaps) {
	         mapView = (MapView) findViewById(R.id.mapview);
			 }
		}
		
    }
    protected boolean isRouteDisplayed() {
		return false;
    }
    
    protected void onResume() {
    	super.onResume();
    	// The views are refilled on every resume, so they show storeObj as it is now.
    	storeName.setText(storeObj.name());
    	storeAddress1.setText(storeObj.address());
    	storeAddress2.setText(storeObj.cityStateZipLine()); 
		String phoneNumberTxt = storeObj.phone1();
		// A null, empty or blank number disables the call button and hides the number;
		// onPrepareOptionsMenu copies the button's enabled state to the call menu item.
		if ((phoneNumberTxt==null) || (phoneNumberTxt.trim().length()<=0)) {
			 callPhone.setEnabled(false);
			 phoneNumber.setVisibility(View.GONE);
		} else {
	    	phoneNumber.setText(PhoneHelper.localizedPhoneNumber(storeObj.phone1(), null));
		}
    	double lat = storeObj.latitude();
    	double lon = storeObj.longitude();
    	// GeoPoint takes millionths of a degree: 47.6062 becomes 47606200, and the int cast
    	// truncates toward zero.
    	int latE6 = (int) (1.0E6 * lat);
    	int lonE6 = (int) (1.0E6 * lon);
    	if (supportsMaps) {
	    	// Both coordinates at exactly 0 are treated as no position, so the map is hidden; one
	    	// zero coordinate alone still shows it.
	    	if ((lat == 0) && (lon == 0)) {
	    		mapView.setVisibility(View.GONE);
	    	} else {
	    		mapView.setVisibility(View.VISIBLE);
	    		GeoPoint geoPoint = new GeoPoint(latE6, lonE6);
	    		MapController mapController = mapView.getController();
	    		mapController.setCenter(geoPoint);
	    		mapController.setZoom(16);   		
	    		List<Overlay> overlays = mapView.getOverlays();
	    		StoreMapPointOverlay overlay = 
	    				new StoreMapPointOverlay(getResources().getDrawable(R.drawable.tab_store));
	    		overlay.addItem(new OverlayItem(geoPoint, storeObj.name(),""));
	    		// onResume runs on every return to the screen; the marker it added before goes first.
	    		overlays.clear();
	    		overlays.add(overlay);
	    	}
    	}
    	// The aisle button is hidden for stores not loaded by uid.
    	if (!editable) {
    		editAisles.setVisibility(View.GONE);
    	}
    }
    
    protected void onPause() {
    	super.onPause();
    }

    protected void onStop() {
    	super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        metrics = null;
    }
    
    
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	   // A cancelled edit or a result without data leaves the store unchanged.
	   if ((requestCode == CATEGORY_REQUEST) && (resultCode == Activity.RESULT_OK) && (data != null)) {
		   Bundle bundle = data.getExtras();
		   @SuppressWarnings("unchecked")
		ArrayList<String> catList =  (ArrayList<String>)  bundle.getSerializable(CATEGORY_ARRAY);
		   // The new category path is saved to the session at once.
		   storeObj.setCategoryPath(catList);
		   session.save(storeObj);
	   }
	 
	}
	 

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean returnValue = super.onCreateOptionsMenu(menu);
		MenuItem menuItem = menu.add(0, MENU_ADD, 0, R.string.menu_add_store);
		menuItem.setIcon(android.R.drawable.ic_menu_add);
		menuItem = menu.add(0, MENU_DELETE, 0, R.string.menu_delete_store);
		menuItem.setIcon(android.R.drawable.ic_menu_delete);
		menuItem = menu.add(0, MENU_CALL_STORE, 0, R.string.menu_call_store);
		menuItem.setIcon(android.R.drawable.ic_menu_call);
		menuItem = menu.add(0, MENU_EDIT_AISLES, 0, R.string.menu_edit_aisle_order);
		menuItem.setIcon(android.R.drawable.ic_menu_edit);
		return(returnValue);	
	}
	   
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean returnValue = super.onPrepareOptionsMenu(menu);
		MenuItem addItem = menu.findItem(MENU_ADD);
		MenuItem deleteItem = menu.findItem(MENU_DELETE);
		// Calling needs a number, as the call button does.
		menu.findItem(MENU_CALL_STORE).setEnabled(callPhone.isEnabled());
		MenuItem editAisles = menu.findItem(MENU_EDIT_AISLES);
		// Saved stores get delete and aisle editing; other stores get only add.
		if (editable) {
			addItem.setVisible(false);
			deleteItem.setVisible(true);
			deleteItem.setEnabled(true);
			editAisles.setVisible(true);
			editAisles.setEnabled(true);
		} else {
			addItem.setEnabled(true);
			addItem.setVisible(true);
			deleteItem.setVisible(false);
			deleteItem.setEnabled(false);
			editAisles.setEnabled(false);
			editAisles.setVisible(false);
		}
		return(returnValue);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns the superclass result, not whether one of these items was handled.
		boolean retVal = super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
        case MENU_ADD:
        	addStore();
            break;
        case MENU_DELETE:
        	deleteStore();
        	break;
        case MENU_EDIT_AISLES:
        	editAisleOrder();
        	break;
        case MENU_CALL_STORE:
        	callStorePhone();
        	break;
        }
		return(retVal);
	}
	
	private void addStore() {
		// editable stays false, so the menu still offers add until the store is reopened by uid.
		session.save(storeObj);
		ToastHelper.shortToast(this, R.string.store_add_store_notification);
	}
	private void deleteStore() {
		// Once the store is deleted there is nothing left to show, so the screen closes.
		session.delete(storeObj);
		finish();
	}
	private void callStorePhone() {
		String phoneNo = storeObj.phone1();
		android.content.Intent callIntent =
			new android.content.Intent(android.content.Intent.ACTION_DIAL,Uri.parse(String.format("tel:%s", phoneNo)));		
		metrics.captureEvent("store","call", "store_call_"+storeObj.name()+storeObj.designator(),0);
		startActivity(callIntent);
	}
	
	private void editAisleOrder() {
		android.content.Intent editIntent = new android.content.Intent(this, EditStoreCategoriesActivity.class);		
		// The result returns to onActivityResult under CATEGORY_REQUEST.
		editIntent.putExtra(CATEGORY_ARRAY, storeObj.categoryPath());	
		startActivityForResult(editIntent, CATEGORY_REQUEST);
	}
	
	private void getDirections() {
		double lat = storeObj.latitude();
    	double lon = storeObj.longitude();
    	metrics.captureEvent("store","directions", "store_directions_"+storeObj.name()+storeObj.designator(),0);
		android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse(String.format(Locale.US, GOOGLE_MAPS_URL, Uri.encode(storeObj.name()), lat, lon)));
		startActivity(intent);
	}

}
