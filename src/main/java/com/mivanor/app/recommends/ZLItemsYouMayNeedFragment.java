/*
 * Shows recommended items for the user's current list; tapping one saves it to that list. The
 * screen also carries an ad banner. onResume picks the current list from preferences, fills the
 * spinner with every list name and calls loadItems. loadItems clears the adapter, cancels any
 * pending recommendation request and starts a new one, whose listener refills the adapter on a 2xx
 * status and hides the loading indicator. The spinner, the change-list dialog and the refresh menu
 * item each route through loadItems. Ad SDK calls follow onStart/onStop, onResume/onPause and
 * onDestroy, and a receiver that exists only between onResume and onPause records Medialets sync
 * completion.
 */
package com.mivanor.app.recommends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelView;
import com.mivanor.app.R;
import com.mivanor.app.ads.AdMarvelViewAdapter;
import com.mivanor.app.dialogs.SelectListDialogFragment;
import com.mivanor.zlcore.Item;
import com.mivanor.zlcore.List;
import com.mivanor.zlcore.ZLAPIRecommendations;
import com.mivanor.zlcore.ZLSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZLItemsYouMayNeedFragment extends Fragment {

	/**
	 * The pending recommendation request; loadItems cancels and replaces it, and onPause cancels
	 * and clears it.
	 */
	ZLAPIRecommendations itemFinder;
	ItemListAdapter lAdapter;
	/**
	 * The list whose recommendations are shown and to which tapped items are saved. It is compared
	 * by reference, so choosing the same object again does not reload.
	 */
	List currentList;
	ListView lv;
	ArrayList<List> lists;
	Spinner switchListButton;
	/**
	 * Menu ids, matched in onOptionsItemSelected.
	 */
	static final int MENU_REFRESH = 2001;
	static final int MENU_CHANGE_LIST = 2002;

	/**
	 * Set by mServiceReceiver when a sync-complete broadcast arrives, and sent as the string
	 * "true" or "false" in the next onResume's ad request.
	 */
	boolean medialetsInitialized = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is not called and the refresh and change-list entries
		// never appear.
		setHasOptionsMenu(true);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater,container,savedInstanceState);
		View v = inflater.inflate(R.layout.recommends_items_you_may_like_layout, null, false);
		
		lv = (ListView)v.findViewById(android.R.id.list);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Assigns the tapped item to the current list by name, saves it through the
				// session and removes it from the suggestions, so it is not offered again until
				// the next load.
				Item it = lAdapter.getItem(position);
				it.setList(currentList.getName());
				ZLSession.getSession().save(it);
				lAdapter.remove(it);
				
			}
			
		});
		// Starts empty and is filled only by mItemFeedbackListener; getView is overridden and
		// binds item_original_line itself.
		lAdapter = new ItemListAdapter(getActivity(), R.layout.item_add_entry_layout,
				R.id.item_original_line, new ArrayList<Item>());
		lv.setAdapter(lAdapter);
		switchListButton = (Spinner) v.findViewById(R.id.current_list_selection);
		return v;
	}
	
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Uses the same one-entry publisher map as onStop, onResume and onPause; exceptions are
		// printed and the fragment carries on.
		try {
		    // Initialize the Ad SDK by calling the static "initialize" method
		    Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();

		    // Publisher ID for each ad network used in mediation
		    publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
		    
		    AdMarvelView.initialize(getActivity(), publisherIds);
		} catch (Exception e) {
		    e.printStackTrace();
		}		
	}
	
	
	@Override
	public void onStop()
	{
		super.onStop();
		try {
		    Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
		    
		    // Publisher ID for each ad network used in mediation
		    publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
		    

		    // Counterpart to the initialize call in onStart.
		    AdMarvelView.uninitialize(getActivity(), publisherIds);
		} catch (Exception e) {
		    e.printStackTrace();
		}		
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Falls back to "Family" when no current list was saved, and to the first list when no
		// list has that name.
		String currentListName = getActivity().getSharedPreferences("com.mivanor.app.preferences", Context.MODE_PRIVATE).getString("com.mivanor.app.preferences.current_list", "Family");
		ZLSession s = ZLSession.getSession();
		currentList = s.getListByName(currentListName);
		// The fallback below takes element 0, so this path needs the session to hold at least one
		// list.
		lists = s.getListArray();
		if (currentList == null)
			currentList = lists.get(0);
		ArrayList<String> listNames = new ArrayList<String>();
		for(List l : lists) {
			listNames.add(l.getName());
		}
		// Spinner rows follow the order of lists, so a spinner position indexes lists directly.
		switchListButton.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item,listNames));
		// Because of the reference check against currentList, selecting the list already shown,
		// such as the selection setListName applies below, does not start a second load.
		switchListButton.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Ignores any position beyond the lists taken in this onResume.
				if (position < lists.size()) {
					List list = lists.get(position);
					Log.d("Ziplist Application", "List Selected: " + (list!= null? list.getName() : "No List"));
					if (currentList != list) {
						currentList = list;
						loadItems();
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// When nothing is selected, falls back to the first list and syncs the spinner and
				// the items.
				List listAtZero = lists.get(0);
				if (currentList != listAtZero) {
					currentList = listAtZero;
					setListName();
					loadItems();
				}
			}
		});
		// Moves the spinner to currentList's name; for example, with lists Family and Work and a
		// saved name of Work, getPosition returns 1 and the spinner shows Work.
		setListName();
		// Hides the indicator without animation; loadItems shows it again straight after.
		hideLoading(false);
		loadItems();
		
		//adMarvel Code
		try {
		    Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
		    
		    // Publisher ID for each ad network used in mediation
		    publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
		    
		    // Looks up the ad view in the activity's layout rather than in this fragment's
		    // inflated view.
		    AdMarvelView adMarvelView = (AdMarvelView)getActivity().findViewById(R.id.items_you_may_need_ad);
		    AdMarvelView.resume(getActivity(), publisherIds, adMarvelView);
		    // Listens for sync start and completion, but mServiceReceiver acts only on completion.
		    IntentFilter intentFilter = new IntentFilter();
		    intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_STARTED");
		    intentFilter.addAction("com.medialets.advertising.ACTION_SYNC_COMPLETE");
		    getActivity().registerReceiver(mServiceReceiver, intentFilter);

		} catch (Exception e) {
		    e.printStackTrace();
		}
		
		// medialetsInitialized reflects whether any sync completion arrived before this resume.
		Map<String, Object> targetParams = new HashMap<String, Object>();
		targetParams.put("medialetsInitialized", (medialetsInitialized?"true":"false"));
		
		AdMarvelView aView = (AdMarvelView) getActivity().findViewById(R.id.items_you_may_need_ad);
		aView.setEnableClickRedirect(true);
		aView.setDisableAnimation(true);
		aView.setEnableAutoScaling(true);
		// AdMarvelViewAdapter only logs failures, receipts, closes and clicks.
		aView.setListener(new AdMarvelViewAdapter());
		aView.requestNewAd(targetParams, "YOUR_ADMARVEL_PARTNER_ID", "YOUR_ADMARVEL_SITE_ID", getActivity());
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Cancels the request started by loadItems.
		itemFinder.cancel();
		itemFinder = null;
		
		//Admarvel Code
		try {
		    Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
		    
		    // Publisher ID for each ad network used in mediation
		    publisherIds.put(AdMarvelUtils.SDKAdNetwork.MEDIALETS, "com.mivanor.app");
		    
		    AdMarvelView adMarvelView = (AdMarvelView)getActivity().findViewById(R.id.items_you_may_need_ad);
		    AdMarvelView.pause(getActivity(), publisherIds, adMarvelView);
		    // Balances the registerReceiver call in onResume.
		    getActivity().unregisterReceiver(mServiceReceiver);
		} catch (Exception e) {
		    e.printStackTrace();
		}		
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Destroys the ad view only if it is still found in the activity's layout.
		AdMarvelView adMarvelView = (AdMarvelView)getActivity().findViewById(R.id.items_you_may_need_ad);
		if (adMarvelView != null)
			adMarvelView.destroy();
	}
	ZLAPIRecommendations.OnItemsYouMayNeedListener mItemFeedbackListener = new ZLAPIRecommendations.OnItemsYouMayNeedListener() {

		@Override
		public void onItemYouMayNeedComplete(int status, ArrayList<Item> items) {

			
			// Only a 2xx status replaces the adapter contents. On any other status, for example
			// 404, the list stays as loadItems cleared it. The indicator is hidden with animation
			// in both cases.
			if (status >= 200 && status < 300) {
				lAdapter.clear();
				for(Item i : items)
				{
					lAdapter.add(i);
				}
			}
			hideLoading(true);
		}
	};
	
	/**
	 * Clears the shown items and cancels any earlier request, then starts one for the registered
	 * user and currentList's zlid and shows the loading indicator.
	 */
	public void loadItems() {
		lAdapter.clear();
		if(itemFinder != null){
			itemFinder.cancel();
			itemFinder = null;
		}
		itemFinder = new ZLAPIRecommendations();
		itemFinder.itemsYouMayNeed(ZLSession.getSession().getRegisteredUser(), currentList.getZlid(), mItemFeedbackListener);
		showLoading();
	}
	
	/**
	 * Shows each Item by its original() text, reusing recycled rows through a ViewHolder stored as
	 * the view's tag.
	 */
	private class ItemListAdapter extends ArrayAdapter<Item> {
		LayoutInflater li;
		public ItemListAdapter(Context context, int resource,
				int textViewResourceId, java.util.List<Item> objects) {
			super(context, resource, textViewResourceId, objects);
			this.li = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// New rows are inflated together with their holder; recycled rows already carry one.
			if(v == null) {
				v = li.inflate(R.layout.item_add_entry_layout, null, false);
				v.setTag(new ViewHolder(v));
			}
			
			Item it = getItem(position);
			ViewHolder vh = (ViewHolder)v.getTag();
			TextView itemName = vh.getItemName();
			itemName.setText(it.original());
			
			return v;

		}

		private class ViewHolder {
			View rootView;
			TextView label;
			public ViewHolder(View v) {
				rootView = v;
			}
			
			/**
			 * Finds the label once and caches it for later binds of the same row.
			 */
			public TextView getItemName() {
				if(label == null) {
					label = (TextView)rootView.findViewById(R.id.item_original_line);
				}
				return label;
			}
		}
	}
	
	/**
	 * Choosing a different list in the dialog updates currentList, the spinner and the items;
	 * choosing the same object does nothing.
	 */
	public void changeListDialog() {
		SelectListDialogFragment df = SelectListDialogFragment.getInstance(new SelectListDialogFragment.OnListSelectedListener() {
			
			@Override
			public void listSelected(List l) {
				if(currentList!=l) {
				currentList = l;
				setListName();
				loadItems();
				}	
			}
		});
		df.show(getFragmentManager(), "LIST_DIALOG");
	}
	/**
	 * Selects the spinner row whose text equals currentList's name, and does nothing while
	 * currentList is null.
	 */
	public void setListName() {
		if(currentList!=null) {
			String listName = currentList.getName();
			int pos = ((ArrayAdapter) switchListButton.getAdapter()).getPosition(listName);
			switchListButton.setSelection(pos);
		}
	}
	
	/**
	 * Makes the loading view visible and restarts loading_top_anim on it, even if an animation is
	 * running.
	 */
	public void showLoading() {
		Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.loading_top_anim);
		animation.reset();
		View v = getActivity().findViewById(R.id.loading);
		v.setVisibility(View.VISIBLE);
		v.clearAnimation();
		v.startAnimation(animation);
	}
	/**
	 * With animate set, starts loading_up_anim first; either way the view ends up GONE.
	 */
	public void hideLoading(boolean animate) {
		View v = getActivity().findViewById(R.id.loading);
		if(animate) {
		Animation animation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.loading_up_anim);
		animation.reset();
		v.clearAnimation();
		v.startAnimation(animation);
		}
		v.setVisibility(View.GONE);
		
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menu.add(0, MENU_CHANGE_LIST, Menu.NONE,
				R.string.list_select_list);
		menu.add(0, MENU_REFRESH, Menu.NONE,
				R.string.refresh).setIcon(
						R.drawable.ic_menu_refresh);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch(item.getItemId()) {
		case MENU_REFRESH:
			loadItems();
			handled = true;
			break;
		case MENU_CHANGE_LIST:
			changeListDialog();
			handled = true;
			break;
		}
		
		// Ids not handled here fall through to the superclass.
		return handled || super.onOptionsItemSelected(item);
	}
	
	/**
	 * The flag set here is read only when the next onResume builds an ad request.
	 */
	private final BroadcastReceiver mServiceReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        String action = intent.getAction();
	        if ("com.medialets.advertising.ACTION_SYNC_COMPLETE".equals(action) ){
	            // Medialets sync has completed
	            Log.e("admarvel" , "Medialets: Sync Completed ");
	            medialetsInitialized = true;
	        }
	    }
	};
}
