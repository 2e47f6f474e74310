package com.mivanor.zlcore;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Model representing a store in the ZipList system.
 */
public class Store extends CoreObject implements Comparable<Store> {
	
	public final static String type = "com.mivanor.zlcore.Store";
	
	private static final String CATEGORY_PATH = "category_path";
	private static final String IMAGES = "images";
	private static final String NAME = "name";
	private static final String STORE_NUMBER = "store_number";
	private static final String ADDRESS = "address";
	private static final String CITY = "city";
	private static final String ZIPCODE = "zipcode";
	private static final String COUNTRY = "country";
	private static final String LATITUDE = "latitude";
	private static final String LONGITUDE = "longitude";
	private static final String STATE = "state";
	private static final String DESIGNATOR = "designator";
	private static final String PHONE_NUMBER_1 = "phone1";
	private static final String PHONE_NUMBER_2 = "phone2";
	private static final String STORE_TYPE = "store_type";
	/**
	 * The store with this uid always sorts first in compareTo.
	 */
	public static final String DEFAULT_STORE_ID = "http://api.mivanor.com/stores/9a9b4ef5-238e-4b7b-b45b-c2b8d6fdf6ba";
	private static final double EARTH_RADIUS = 6371; // km
	
	public Store() {
		super();
	}
	
	protected Store(JSONObject obj) {
		super(obj);
	}
	
	public Store(String str) throws InvalidObjectException {
		super(str);
	}
	
	@Override
	String type() {
		return "store";
	}

	/**
	 * Get the Store name
	 * 
	 * @return the store name
	 */
	public String name() {
		return stringForKey(NAME);
	}
	
	public void setName(String storeName) {
		// Null or empty names are ignored and the current name is kept.
		if (storeName != null && storeName.length() > 0)
			set(NAME, storeName);
	}
	
	/**
	 * Get the complete, pretty formatted address, which can be displayed
	 * on a single line.
	 * 
	 * @return the complete address
	 */
	public String fullAddress() {
		String beginning = address();
		String secondLine = cityStateZipLine();
		
		// Examples: "1 Main St, Springfield, IL 62701" when both parts are present. Only the
		// street is returned when the second line is empty, only the second line when the street
		// is empty, and "" when both are empty.
		if (beginning.length() > 0 && secondLine.length() > 0)
			secondLine = beginning + ", " + secondLine;
		else if (beginning.length() != 0 || secondLine.length() == 0)
			secondLine = beginning;
		
		return secondLine;
	}
	
	/**
	 * Get the city, state and zipcode part of the address
	 * 
	 * @return the city, state and zipcode parts
	 */
	public String cityStateZipLine() {
		String cn = city();
		String sn = state();
		String zc = zipcode();
		String cc = country();
		
		String s = "";
		
		// City and country are added only when state and zip are both present. Example:
		// "Springfield, IL 62701, US". Without a zip the result is "".
		if (sn.length() > 0 && zc.length() > 0) {
			s += sn + ' ' + zc;
			if (cn.length() > 0)
				s = cn + ", " + s;
			
			if (cc.length() > 0)
				s =  s + ", " + cc;
		}
		return s;
	}
	
	/**
	 * Get the address part of the Store model
	 * 
	 * @return address part
	 */
	public String address() {
		return stringForKey(ADDRESS);
	}
	
	/**
	 * Set the address for this store.
	 * 
	 * @param streetAddress the physical address
	 */
	public void setAddress(String streetAddress) {
		// Null or empty input stores JSONObject.NULL, which clears any previous address.
		if (streetAddress != null && streetAddress.length() > 0)
			set(ADDRESS, streetAddress);
		else
			set(ADDRESS, JSONObject.NULL);
	}
	
	/**
	 * Get the state part of the Store model
	 * 
	 * @return state
	 */
	public String state() {
		return stringForKey(STATE);
	}
	
	/**
	 * Get the city part of the Store model
	 * 
	 * @return city
	 */
	public String city() {
		return stringForKey(CITY);
	}
	
	/**
	 * Get the zipcode part of the Store model
	 * 
	 * @return the zipcode
	 */
	public String zipcode() {
		return stringForKey(ZIPCODE);
	}
	
	/**
	 * Get the country part of the Store Model
	 * 
	 * @return the country
	 */
	public String country() {
		return stringForKey(COUNTRY);
	}
	
	/**
	 * Get the first phone number associated with the store
	 * 
	 * @return phone number 1
	 */
	public String phone1() {
		return stringForKey(PHONE_NUMBER_1);
	}
	
	/**
	 * Get the second phone number associated with the store
	 * 
	 * @return phone number 2
	 */
	public String phone2() {
		return stringForKey(PHONE_NUMBER_2);
	}
	
	/**
	 * Get the category path for this store
	 * 
	 * @return the category path
	 */
	public ArrayList<String> categoryPath() {
		return stringArrayForKey(CATEGORY_PATH);
	}
	
	public void setCategoryPath(ArrayList<String> newCatPath) {
		setStringArrayForKey(CATEGORY_PATH, newCatPath);
	}
	
	/**
	 * Get the images for the store
	 * 
	 * @return Images associated with the store.
	 */
	public Object images() {
		// Only whether the key is present matters; the stored value itself is never read.
		Object obj = valueForKey(IMAGES);
		return obj != null ? new Media("") : null;
	}
	
	/**
	 * Get the store designator
	 * 
	 * @return designator
	 */
	public String designator() {
		return stringForKey(DESIGNATOR);
	}
	
	/**
	 * Get the store number
	 * 
	 * @return store number
	 */
	public String storeNumber() {
		return stringForKey(STORE_NUMBER);
	}
	
	public String storeType() {
		return stringForKey(STORE_TYPE);
	}

	/**
	 * Get longitude
	 * 
	 * @return longitude
	 */
	public double longitude() {
		return doubleForKey(LONGITUDE);
	}
	
	/**
	 * Get latitude
	 * 
	 * @return latitude
	 */
	public double latitude() {
		return doubleForKey(LATITUDE);
	}

	@Override
	protected void validate() {
		String s = name();
		// A store with a null or empty name fails validation.
		if (s == null || s.length() == 0)
			throw new ObjectValidationException("Store must have name set.");
	}
	
    private static double degreeToRadian(double degree) {
        return (Math.PI / 180) * degree;
    }

	/** 
	 * Calculates the direct "as the crow flies" distance to the specified coordinate.
	 * This is not a distance for driving directions.
	 * 
	 * @param dLatitude   latitude of the coordinate
	 * @param dLongitude  longitude of the coordinate
	 * @return  distance to the coordinate in meters
	 */
	public double distanceFromCoordinate(double dLatitude, double dLongitude) {
		double lat = latitude();
		double lon = longitude();
		
        // Haversine formula; inputs are in degrees, so they are converted to radians first.
        double diffLatRad = degreeToRadian(lat - dLatitude);
        double diffLongRad = degreeToRadian(lon - dLongitude);
 
        double p1LatRad = degreeToRadian(lat);
        double p2LatRad = degreeToRadian(dLatitude);
 
        double a = StrictMath.sin(diffLatRad / 2) * StrictMath.sin(diffLatRad / 2) +
                StrictMath.cos(p1LatRad) * StrictMath.cos(p2LatRad) * 
                StrictMath.sin(diffLongRad / 2) * StrictMath.sin(diffLongRad / 2);
 
        // c is the central angle in radians. Example: a 1 degree latitude difference at the same
        // longitude gives 6371 * 0.017453 ≈ 111.19 km, which is returned as about 111195 m.
        double c = 2 * StrictMath.atan2(StrictMath.sqrt(a), StrictMath.sqrt(1 - a));
 
        // EARTH_RADIUS is the radius of earth
        double d = EARTH_RADIUS * c;
 
        return d * 1000; // in Meters
	}

	@Override
	public int compareTo(Store another) {
		// Sort by store name, except for the default store.  Always
		// put that store first.
		int stuid_compare = uid().compareTo(Store.DEFAULT_STORE_ID);
		if (stuid_compare == 0) {
			return another.uid().compareTo(Store.DEFAULT_STORE_ID) == 0 ? 0 : -1;
		}
		if (another.uid().compareTo(Store.DEFAULT_STORE_ID) == 0) {
			return 1;
		}

		// Sort the two stores alphabetically
		String store1Name = name();
		String store2Name = another.name();
		
		// String.compareTo is case-sensitive, so all upper-case letters sort before lower-case
		// ones.
		return store1Name.compareTo(store2Name);
	}
	
}
