/*
 * Lists stores with name, city/state/zip line and a localized distance from the last known
 * location. A ViewHolder stored as each row's tag looks up child views on first use and caches
 * them for recycled rows.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivanor.app.R;
import com.mivanor.zlcore.DistanceHelper;
import com.mivanor.zlcore.Store;

import java.util.List;
import java.util.Locale;

public class StoreAdapter extends ArrayAdapter<Store> {

	private Location mLastLocation = null;
    private final LayoutInflater mInflater;
	
	public StoreAdapter(Context context, int textViewResourceId,
			List<Store> objects, Location locVal) {
		super(context, textViewResourceId, objects);
		mLastLocation = locVal;
		mInflater = LayoutInflater.from(context);
	}
	
	/**
	 * Takes effect on the next getView; nothing is notified, so visible rows keep old distances
	 * until redrawn.
	 */
	public void setLocationForDistance(Location locVal) {
		mLastLocation = locVal;
	}
	
	private class ViewHolder {
		View mRootView;
        TextView mStoreTitle;
        TextView mStoreAddress;
        TextView mStoreDistance;
        
        ViewHolder(View rootView) {
            mRootView = rootView;
        }

        /**
         * Each getter runs findViewById once per row and then returns the cached view.
         */
        public TextView getDistance() {
            if (mStoreDistance == null) {
                mStoreDistance = (TextView) mRootView.findViewById(R.id.store_distance);
            }

            return mStoreDistance;
        }

		public TextView getAddress() {
            if (mStoreAddress == null) {
                mStoreAddress = (TextView) mRootView.findViewById(R.id.store_location);
            }

            return mStoreAddress;
        }
	    
        public TextView getTitle() {
            if (mStoreTitle == null) {
                mStoreTitle = (TextView) mRootView.findViewById(R.id.store_name);
            }
            return mStoreTitle;
        }
    }
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Store store = getItem(position);
        View sView;
        
        if (convertView == null) {
        	sView = mInflater.inflate(R.layout.store_list_view, null);
        	ViewHolder hold = new ViewHolder(sView);
        	sView.setTag(hold);
        }
        else {
        	sView = convertView;
        }
        
        // The tag holds a ViewHolder because every row is inflated here with one attached.
        ViewHolder holder = (ViewHolder)sView.getTag();
        TextView title = holder.getTitle();
        // the default store is shown with a localized name
        if (store.uid().compareTo("http://api.mivanor.com/stores/9a9b4ef5-238e-4b7b-b45b-c2b8d6fdf6ba") == 0)
        	title.setText(R.string.store_default_name);
        else
        	title.setText(store.name());
        TextView address = holder.getAddress();
        address.setText(store.cityStateZipLine());
        TextView distance = holder.getDistance();
        double lat = store.latitude();
        double lng = store.longitude();
        
    	// A latitude or longitude of exactly 0 counts as missing; the text is cleared otherwise so
    	// a recycled row keeps no stale distance.
    	if (mLastLocation != null && lat != 0 && lng != 0) {
    		double dis = store.distanceFromCoordinate(mLastLocation.getLatitude(), mLastLocation.getLongitude());
    		distance.setText(DistanceHelper.localizedDistance(dis, Locale.getDefault()));
    	}
    	else { 
    		distance.setText("");
    	}
      
        return sView;
	}
}
