/*
 * Picks location providers by accuracy and, in BestLocationProvider, merges their fixes into one
 * stream of locations. The constructor asks the LocationManager for an enabled fine-accuracy
 * provider and a coarse one, treating them as one when they resolve to the same name; start
 * registers update listeners for them, each fix is stored as the last good location and passed to
 * every BestLocationListener, and shutdown removes both listeners. getLastLocation serves the
 * stored fix while it is under a minute old, else weighs the providers' last known fixes by
 * accuracy and age.
 */
package com.mivanor.zlcore;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public class LocationHelper {

	/**
	 * Metres the device must move between updates, passed to requestLocationUpdates.
	 */
	public static final int	MIN_DISTANCE	= 1000;

	/**
	 * Milliseconds between updates; twenty times this, 60,000 ms, is the freshness limit in
	 * getLastLocation.
	 */
	public static final int	MIN_TIME		= 3000;

	/**
	 * Only enabled providers are considered, so the result is null when none matches.
	 */
	public static String getBestProvider(LocationManager locationManager) {
		Criteria crit = new Criteria();
		crit.setAccuracy(Criteria.ACCURACY_FINE);
		return locationManager.getBestProvider(crit, true);
	}

	/**
	 * Uses the same fine-accuracy criterion as getBestProvider, so both return the same name.
	 */
	public static String getGPSProvider(LocationManager locationManager) {
		Criteria crit = new Criteria();
		crit.setAccuracy(Criteria.ACCURACY_FINE);
		return locationManager.getBestProvider(crit, true);
	}

	/**
	 * May resolve to the same provider as getGPSProvider, which the constructor checks.
	 */
	public static String getWifiProvider(LocationManager locationManager) {
		Criteria crit = new Criteria();
		crit.setAccuracy(Criteria.ACCURACY_COARSE);
		return locationManager.getBestProvider(crit, true);
	}

	public interface BestLocationListener {
		void onLocationChanged(Location newBestLocation);
	}

	public static class BestLocationProvider {

		/**
		 * The manager (created by the context calling this).
		 */
		private LocationManager						manager;

		/**
		 * The 'most recent location'
		 */
		private Location							lastGoodLocation;

		/**
		 * The list of listeners that have been registered.
		 */
		private ArrayList<BestLocationListener>		locListeners;

		/**
		 * The name of the available GPS provider.
		 */
		private String								GPSProvider;
		private String								WifiProvider;
		/**
		 * When true, the first fix from either provider removes both listeners before it is
		 * delivered.
		 */
		private boolean								updateOnce		= false;
		/**
		 * Set when the fine and coarse queries name the same provider, so it is registered only
		 * once.
		 */
		private boolean								useOnlyOne		= false;

		/**
		 * Logs provider status changes and forwards every fix; enable and disable events are
		 * ignored.
		 */
		private LocationListener					gpsListener		= new LocationListener() {

																		@Override
																		public void
																				onStatusChanged(
																						String provider,
																						int status,
																						Bundle extras) {
																			switch (status) {
																				case LocationProvider.AVAILABLE:
																					Log.w("ZipList Application",
																							"GPS Location Provider Available");
																					break;
																				case LocationProvider.OUT_OF_SERVICE:
																				case LocationProvider.TEMPORARILY_UNAVAILABLE:
																					Log.w("ZipList Application",
																							"GPS Location Provider Not Available");
																					break;
																			}
																		}

																		@Override
																		public void
																				onProviderEnabled(String provider) {
																		}

																		@Override
																		public void
																				onProviderDisabled(String provider) {
																		}

																		@Override
																		public void
																				onLocationChanged(Location location) {
																			Log.d("ZipList Application",
																					"Received gps location");
																			sendLocationToListeners(location);
																		}
																	};

		private LocationListener					wifiListener	= new LocationListener() {

																		@Override
																		public void
																				onStatusChanged(
																						String provider,
																						int status,
																						Bundle extras) {
																			switch (status) {
																				case LocationProvider.AVAILABLE:
																					Log.w("ZipList Application",
																							"Wifi Location Provider Available");
																					break;
																				case LocationProvider.OUT_OF_SERVICE:
																				case LocationProvider.TEMPORARILY_UNAVAILABLE:
																					Log.w("ZipList Application",
																							"Wifi Location Provider Not Available");
																					break;
																			}
																		}

																		@Override
																		public void
																				onProviderEnabled(String provider) {
																		}

																		@Override
																		public void
																				onProviderDisabled(String provider) {
																		}

																		@Override
																		public void
																				onLocationChanged(Location location) {
																			Log.d("ZipList Application",
																					"Received wifi location");
																			sendLocationToListeners(location);
																		}
																	};

		public BestLocationProvider(LocationManager locationManager) {
			this(locationManager, false);
		}

		/**
		 * No updates are requested until start is called.
		 */
		public BestLocationProvider(LocationManager locationManager, boolean once) {
			manager = locationManager;
			lastGoodLocation = null;
			// setup the list.
			locListeners = new ArrayList<BestLocationListener>();
			// get gps and wifi
			GPSProvider = LocationHelper.getGPSProvider(locationManager);
			WifiProvider = LocationHelper.getWifiProvider(locationManager);
			if (GPSProvider != null
					&& WifiProvider != null
					&& GPSProvider.compareTo(WifiProvider) == 0) {
				useOnlyOne = true;
			}
			updateOnce = once;
		}

		public void start() {
			// update location
			this.update();
		}

		/**
		 * Requests updates at most every 3000 ms and 1000 m from each provider that was found.
		 */
		private void update() {
			if (GPSProvider != null) {
				manager.requestLocationUpdates(GPSProvider, MIN_TIME,
						MIN_DISTANCE, gpsListener);
			}
			if (!useOnlyOne) {
				if (WifiProvider != null) {
					manager.requestLocationUpdates(WifiProvider, MIN_TIME,
							MIN_DISTANCE, wifiListener);
				}
			}
		}

		/**
		 * Drops all listeners as well as the system registrations, so a restarted provider needs
		 * addListener again.
		 */
		public void shutdown() {
			locListeners.clear();
			manager.removeUpdates(gpsListener);
			manager.removeUpdates(wifiListener);
		}

		public void addListener(BestLocationListener listener) {
			locListeners.add(listener);
		}

		public void removeListener(BestLocationListener listener) {
			locListeners.remove(listener);
		}

		/**
		 * Returns the stored fix if it is under 60,000 ms old; otherwise scores the providers'
		 * last known fixes and stores the winner, which may be null.
		 */
		public Location getLastLocation() {
			long timeNow = System.currentTimeMillis();
			if (lastGoodLocation != null) {
				long lastTime = lastGoodLocation.getTime();
				if ((timeNow - lastTime) < (MIN_TIME * 20)) {
					// if the last known is less than 60 seconds old, then we
					// go with the last known.
					return lastGoodLocation;
				}
			}

			// otherwise weigh the last known wifi and gps locations by
			// accuracy and age to find the "best" last location
			Location wifiPossibleLastLocation = null;
			Location gpsPossibleLastLocation = null;
			// A missing fix keeps the maximum age and accuracy, so it loses both comparisons and
			// takes the staleness penalty.
			long timeFromNowWifi = Integer.MAX_VALUE;
			long timeFromNowGPS = Integer.MAX_VALUE;
			float wifiAccuracy = Float.MAX_VALUE;
			float gpsAccuracy = Float.MAX_VALUE;
			int wifiWeight = 0, gpsWeight = 0;
			if (WifiProvider != null) {
				wifiPossibleLastLocation = manager
						.getLastKnownLocation(WifiProvider);
				if (wifiPossibleLastLocation != null) {
					timeFromNowWifi = timeNow
							- wifiPossibleLastLocation.getTime();
					wifiAccuracy = wifiPossibleLastLocation.getAccuracy();
				}
			}
			if (GPSProvider != null) {
				gpsPossibleLastLocation = manager
						.getLastKnownLocation(GPSProvider);
				if (gpsPossibleLastLocation != null) {
					timeFromNowGPS = timeNow - gpsPossibleLastLocation.getTime();
					gpsAccuracy = gpsPossibleLastLocation.getAccuracy();
				}
			}
			// One point goes to the more accurate fix and one to the newer, ties going to wifi;
			// each fix older than 60 s loses a point, and wifi wins only with strictly more
			// points. Example: gps at 5 m aged 90 s scores 1 - 1 = 0, wifi at 40 m aged 10 s
			// scores 1, so wifi is chosen.
			if (gpsAccuracy < wifiAccuracy) {
				gpsWeight++;
			} else {
				wifiWeight++;
			}
			if (timeFromNowGPS < timeFromNowWifi) {
				gpsWeight++;
			} else {
				wifiWeight++;
			}
			if (timeFromNowGPS > (MIN_TIME * 20)) {
				gpsWeight--;
			}
			if (timeFromNowWifi > (MIN_TIME * 20)) {
				wifiWeight--;
			}
			// With no last known fix from either provider, wifi scores 1 against gps -1 and the
			// result is null.
			if (wifiWeight > gpsWeight) {
				lastGoodLocation = wifiPossibleLastLocation;
			} else {
				lastGoodLocation = gpsPossibleLastLocation;
			}
			return lastGoodLocation;
		}

		/**
		 * Iterates over a copy so a listener can add or remove listeners while being called.
		 */
		final void sendLocationToListeners(Location location) {
			if (updateOnce == true) {
				// should shut down, this is a one shot check
				manager.removeUpdates(gpsListener);
				manager.removeUpdates(wifiListener);
			}
			// Stored so getLastLocation can return it while it stays fresh.
			lastGoodLocation = location;
			for (BestLocationListener listener : new ArrayList<BestLocationListener>(locListeners)) {
				listener.onLocationChanged(lastGoodLocation);
			}
		}

	}

}
