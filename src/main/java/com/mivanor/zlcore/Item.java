/*
 * Item is a list item record kept as key/value fields in its CoreObject parent, with typed getters
 * and setters over string keys. Setting the original text line runs ParseCommand to fill name,
 * size, units and quantity, and to remember the text after the name; changing quantity, size or
 * units rebuilds the original line from those parts, so the two stay in step. Categories pass
 * through the session's legalUserCategory, and the stored value "no category" is shown to callers
 * as "other items". Static factories build items from typed text, one per semicolon-separated
 * segment, and findItemByName searches the Product database.
 */
package com.mivanor.zlcore;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

//  Item
//
//	objects of this type represent one item record in the zpl items collection
//      In addition to private instance variables (properties)
//      public setters, getters, and conveniance methods are defined in this object
//
public class Item extends CoreObject
                  implements Comparable<Item> {
	
	// define a static classname constant
	public static final String TYPE = "com.mivanor.zlcore.Item";
	
	/**
	 * Display text for items with no category; both category setters turn it back into the stored
	 * value "no category".
	 */
	static final String NO_CATEGORY_REPLACEMENT = "other items";
		
	//-----------------------------------------------------------------------------
	// keys of the item's fields
	//-----------------------------------------------------------------------------
    private static final String UNITS = "units";
    private static final String SIZE = "size";
    private static final String ORIGINAL = "original";
    private static final String QUANTITY = "quantity";
    private static final String PRICE = "price";

    private static final String STORE = "store";
    private static final String COUPON = "coupon";
    private static final String COUPON_OBJECT = "coupon_object";
    private static final String IMPORTANT = "important";
    private static final String NOTE = "note";
    /**
     * Key for the text that followed the item name in the parsed line, appended verbatim when the
     * line is rebuilt.
     */
    private static final String REMAINING_LINE = "remaining_line";
	
    private static final String CATEGORY = "category";
    /**
     * Key for the category inferred from the item's text; category() falls back to it when no
     * explicit category is stored.
     */
    private static final String PROPOSED_CATEGORY = "proposed_category";
    private static final String STAPLE = "staple";
    
    private static final String SELECTED = "selected";
    
    private static final String INAME = "iname";
    
	private static final String UPC = "upc";
	
	private static final String LIST = "list";
	
	private static final String RECIPE = "recipe";
	
	private static final String CUSTOM_KEY = "custom_key";
	
	
	
	//-----------------------------------------------------------------------------
	//  public construction
	//-----------------------------------------------------------------------------
	public Item() {
		super();
	}
	
	
	//-----------------------------------------------------------------------------
	//  protected ctor from a JSON record
	//-----------------------------------------------------------------------------
	protected Item(JSONObject hashDef) {
		super(hashDef);
	}
	
	
	public Item(String json) throws InvalidObjectException {
		super(json);
	}
	
	
	//-----------------------------------------------------------------------------
	//  Convenience ctor from plain text
	//-----------------------------------------------------------------------------
	public static Item itemWithOriginal(String original, String listName) {
		Item new_item = new Item();
		new_item.setOriginal(original);
		new_item.setList(listName);
		
		// infer initial category
		String lookup = "";
		if(!new_item.iname().equals("") && !new_item.units().equals("")) {
			lookup = new_item.units() + " " + new_item.iname();
		}
		else if(!new_item.iname().equals("")) {
			lookup = new_item.iname();
		}
		else {
			lookup = new_item.original();
		}
		new_item.setProposedCategory(ZLSession.getSession().inferCategoryFromName(lookup));
		
		return new_item;
	}
	
	
	//-----------------------------------------------------------------------------
	//  Convenience ctor from plain text and category
	//-----------------------------------------------------------------------------
	public static Item itemWithOriginal(String original, String listName, String category) {
		Item new_item = new Item();
		new_item.setOriginal(original);
		new_item.setList(listName);
		new_item.setCategory(category);
		return new_item;
	}
	
	
	//-----------------------------------------------------------------------------
	//  Convenience ctor for multiple Items from one input line
	//-----------------------------------------------------------------------------
	public static ArrayList<Item> itemsWithOriginal(String input, String listName) {
		ArrayList<Item> items = new ArrayList<Item>();
		java.util.List<String> itemArray = Arrays.asList(input.split(";"));
		for (String itemStr : itemArray) {
			itemStr = itemStr.trim();
			if (itemStr != null && itemStr.length() > 0) {
				Item item = itemWithOriginal(itemStr, listName);
				if (item != null) {
					items.add(item);
				}
			}
		}
		return items;
	}
	
	
	//-----------------------------------------------------------------------------
	// private static reference to a Product object
	//-----------------------------------------------------------------------------
	@SuppressWarnings("unused")
	private static Product p = null;
	
	
	//-----------------------------------------------------------------------------
	// private static reference to a Category object
	//-----------------------------------------------------------------------------
	private static Category cat = null;

	
	//-----------------------------------------------------------------------------
	//  type
	//    Each class must define its corresponding string representation of itself
	//-----------------------------------------------------------------------------
	@Override
	String type() {
		return "item";
	}
	
		
	//-----------------------------------------------------------------------------
	// original
	//   the item's full text line; setting it parses it into its components
	//-----------------------------------------------------------------------------
	public void setOriginal(String _original ) {
		// When parsing succeeds, storing the line also overwrites iname, size, units, quantity and
		// the remaining text.
		setAndParseOriginalLine(_original);
	}
	
	public String original() {
		return stringForKey(ORIGINAL);
	}
	
	
	//-----------------------------------------------------------------------------
	//  IName
	//-----------------------------------------------------------------------------
	public void setIName(String _iname) {
		set(INAME, _iname);
	}
	
	public String iname() {
		return stringForKey(INAME);
	}
	
	
	//-----------------------------------------------------------------------------
	// quantity
	//-----------------------------------------------------------------------------
	public String quantity() {
		return stringForKey(QUANTITY);
	}
	
	/**
	 * Setting quantity, size or units rebuilds the original line from the components; setIName
	 * does not rebuild it.
	 */
	public void setQuantity( String _quantity ) {
		set(QUANTITY, _quantity);
		createOriginalLineFromComponents();
	}
	
	
	//-----------------------------------------------------------------------------
	// price
	//-----------------------------------------------------------------------------
	public double price() {
		return doubleForKey(PRICE);
	}
	
	/**
	 * Negative prices are ignored, leaving the previous value in place.
	 */
	public void setPrice( double _price ) {
		if (_price >= 0) set(PRICE, _price);
	}
	
	
	//-----------------------------------------------------------------------------
	// storeUID
	//-----------------------------------------------------------------------------
	public String storeUID() {
		return stringForKey(STORE);
	}
	
	public void setStoreUID( String storeUID ) {
		set(STORE, storeUID);
	}
	
	
	//-----------------------------------------------------------------------------
	//  coupon
	//-----------------------------------------------------------------------------
	public String coupon() {
		return stringForKey(COUPON);
	}
	
	public void setCoupon( String _coupon ) {
		set(COUPON, _coupon);
	}
	
	
	//-----------------------------------------------------------------------------
	// important
	//-----------------------------------------------------------------------------
	public boolean important() {
		return booleanForKey(IMPORTANT);
	}
	
	public void setImportant( boolean _important ) {
		set(IMPORTANT, _important);
	}
	
	
	//-----------------------------------------------------------------------------
	// coupon object
	//-----------------------------------------------------------------------------
	public CouponObject couponObject() {
		// The stored value is cast to JSONObject and wrapped; a null value gives null rather than
		// a CouponObject.
		JSONObject val = (JSONObject) valueForKey(COUPON_OBJECT);
		CouponObject coup = null;
		if(val != null) coup = new CouponObject(val);
		return coup;
	}
	
		
	//-----------------------------------------------------------------------------
	// note
	//-----------------------------------------------------------------------------
	public String note() {
		return stringForKey(NOTE);
	}
	
	public void setNote( String _note ) {
		set(NOTE, _note);
	}
	
		
	//-----------------------------------------------------------------------------
	//  category
	//    falls back to the proposed category; "no category" is shown as
	//    NO_CATEGORY_REPLACEMENT
	//-----------------------------------------------------------------------------
	public String category() {
		// Resolution order is explicit category, then proposed category, then "no category". That
		// sentinel is then replaced, so an item with neither set reports "other items".
		String proposed = stringForKey(PROPOSED_CATEGORY);
		String actual = stringForKey(CATEGORY);
		if(actual.length() == 0) {
			if(proposed.length() > 0) {
				actual = proposed;
			}
			else {
				actual = "no category";
			}
		}
		if(actual.equals("no category")) actual = NO_CATEGORY_REPLACEMENT;
		return actual;
	}
	
	public void setCategory( String _category ) {
		// Maps the display text back to the stored sentinel before handing it to
		// legalUserCategory. A null argument throws NullPointerException at equals, and the same
		// holds for setProposedCategory.
		String name = (_category.equals(NO_CATEGORY_REPLACEMENT)) ? "no category" : _category;
		set(CATEGORY, ZLSession.getSession().legalUserCategory(name));
	}
	
	public void setProposedCategory( String _proposedCategory ) {
		String name = (_proposedCategory.equals(NO_CATEGORY_REPLACEMENT)) ? "no category" : _proposedCategory;
		set(PROPOSED_CATEGORY, ZLSession.getSession().legalUserCategory(name));
	}
		
	
	//-----------------------------------------------------------------------------
	//  staple
	//-----------------------------------------------------------------------------
	public boolean staple()
	{
		return booleanForKey(STAPLE);
	}
	
	public void setStaple(boolean _isStaple) {
		set(STAPLE, _isStaple);
	}		
	
	
	//-----------------------------------------------------------------------------
	// selected
	//-----------------------------------------------------------------------------
	public boolean selected() {
		return booleanForKey(SELECTED);
	}
	
	public void setSelected( boolean _selected ) {
		set(SELECTED, _selected);
	}
	
	
	//-----------------------------------------------------------------------------
	// units
	//-----------------------------------------------------------------------------
	public String units() {
		return stringForKey(UNITS);
	}
	
	public void setUnits( String _units ) {
		set(UNITS, _units);
		createOriginalLineFromComponents();
	}
	
		
	//-----------------------------------------------------------------------------
	// size
	//-----------------------------------------------------------------------------
	public String size() {
		return stringForKey(SIZE);
	}
	
	public void setSize( String _size ) {
		set(SIZE, _size);
		createOriginalLineFromComponents();
	}
	
		
	//-----------------------------------------------------------------------------
	// UPC
	//-----------------------------------------------------------------------------
	public String upc() {
		return stringForKey(UPC);
	}
	
	public void setUPC( String _upc ) {
		set(UPC, _upc);
	}
	
		
	//-----------------------------------------------------------------------------
	// list
	//-----------------------------------------------------------------------------
	public String list() {
		return stringForKey(LIST);
	}
	
	public void setList( String _uid ) {
		set(LIST, _uid);
	}
	
	
	//-----------------------------------------------------------------------------
	//  recipe UID
	//-----------------------------------------------------------------------------
	public String recipeUID() {
		return stringForKey(RECIPE);
	}
	
	public void setRecipeUID(String recipeUID) {
		set(RECIPE, recipeUID );
	}
	
	
	//-----------------------------------------------------------------------------
	//  custom key
	//-----------------------------------------------------------------------------
	public String customKey() {
		return stringForKey(CUSTOM_KEY);
	}
	
	public void setCustomKey(String customKey) {
		set(CUSTOM_KEY, customKey );
	}
	
	
  //------------------------------------------------------------------------------
 //	Item description
//------------------------------------------------------------------------------
	@Override
	public String toString() {
		return original();
	}
	
		
  //------------------------------------------------------------------------------
 //	validate
//------------------------------------------------------------------------------
	@Override
	protected void validate() {
		// An item counts as invalid when its original line is null or empty, and
		// ObjectValidationException reports it.
		String s = original();
		if(s==null || s.length()==0) throw new ObjectValidationException("Item must have original line set.");
	}
	
	
  //------------------------------------------------------------------------------
 //    findItemByName
//------------------------------------------------------------------------------
	static public ArrayList<Product.Result> findItemByName( String p_itemName, Context context )
	{
		// Opens the Product database for this context, aborts any earlier search, runs a name
		// search and closes the database. It returns the search's result list, which can be null
		// when there are no results.
		Log.d("ZipList Application", "Starting Search: " + p_itemName);
		ArrayList<Product.Result> answer = null;
		Product  p;
		
		
		p = new Product();
		
		p.openDatabase(context);
		
		
		if (p!=null) {
			Log.d("ZipList Application", "Aborting Previous");
			p.abort();
			
			Log.d("ZipList Application", "Starting Search: " + p_itemName);
			answer = p.searchName(p_itemName);
			if (answer != null) {
				Log.d("ZipList Application", "Search Returned " + answer.size() + " Results");
			}
			else {
				Log.d("ZipList Application", "No Results");
			}
			p.closeDatabase();
		}
		else {
			p.closeDatabase();
		}
		
		
		return answer;
	}
	
	
  //------------------------------------------------------------------------------
 //    findItemByUPC
//------------------------------------------------------------------------------
	static public ArrayList<String> findItemByUPC( String p_upc )
	{
		
		return null;
	}
	
	
  //------------------------------------------------------------------------------
 //    compareByText
//------------------------------------------------------------------------------
	@Override
	public int compareTo( Item another ) {
		
		// Orders by iname, falling back to the original line when iname is null, and compares
		// ignoring case; a null key sorts before a non-null one.
		String thisComparison;
		String toCompareTo;
		
		// compare iname first, and if that fails for nil, use the original line
		// which will always exist.
		thisComparison = iname();
		if (thisComparison == null) {
			thisComparison = original();
		}
		toCompareTo = another.iname();
		if (toCompareTo == null) {
			toCompareTo = another.original();
		}
		
		if (thisComparison==null) {
			return -1;
		}
		else if (toCompareTo==null) {
			return 1;
		}
		else {
			return thisComparison.compareToIgnoreCase(toCompareTo);
		}
		
	}
	
	
	//------------------------------------------------------------------------------
	//    getDefaultCategories
	//------------------------------------------------------------------------------
	static public String[] getDefaultCategories() {
		return ZLSession.getSession().getCategories();
	}
	
	
  //-----------------------------------------------------------------------------
 //    private utility methods
//-----------------------------------------------------------------------------
    private void setAndParseOriginalLine(String line) {
    	// The line is stored even when parsing fails; in that case the parsed fields and remaining
    	// text keep their earlier values.
    	ParseCommand parser = new ParseCommand();
    	set(ORIGINAL, line);
    	
    	boolean parserStatus;
    	parserStatus = parser.zipboxProcessString(line);
    	if (!parserStatus) {
    		Log.d("ZipList", "Parser failed");
    	}
    	else {
    		int range;
    		
    		String iname = "";
    		HashMap<String, String> answer = parser.getAnswer();
    		if (answer!=null) {
    			iname = answer.get(INAME);
    			set(INAME, iname);
    			set(SIZE, answer.get(SIZE));
    			set(UNITS, answer.get(UNITS));
    			set(QUANTITY, answer.get(QUANTITY));
    		}
    		// keep the text following the item name so the line can be rebuilt
    		range = line.indexOf(iname);
    		// Example: the line "2 lb apples, red" with iname "apples" finds index 5 and stores ",
    		// red". With no parsed answer, iname stays empty, indexOf returns 0, and the whole
    		// line is stored.
    		if (range == -1) {
    			set(REMAINING_LINE, "");
    		}
    		else {
    			set(REMAINING_LINE, line.substring(range+iname.length()));
    		}
    	}
    }
    
    
  //-----------------------------------------------------------------------------
 //    createOriginalLineFromComponents
//-----------------------------------------------------------------------------
    private void createOriginalLineFromComponents() {
    	// Rebuilds the line as quantity, size, units, name, then the saved remaining text, which
    	// is appended with no separator because it began right after the name. Quantity "2", size
    	// "12", units "oz", name "cheese" and remaining ", grated" give "2 12 oz cheese, grated".
    	// A quantity of "1" or "0" is left out, so quantity "1" with name "milk" gives "milk". The
    	// result is stored without reparsing.
    	StringBuffer concat = new StringBuffer();
    	
    	// concatenate portions of the original line
    	String temp = quantity();
    	if (temp.length() > 0 && !temp.equals("1") && !temp.equals("0")) {
    		concat.append(temp);
    		concat.append(" ");
    	}
		temp = size();
		if (temp.length() > 0) {
			concat.append(temp);
			concat.append(" ");
		}
		temp = units();
		if (temp.length() > 0) {
			concat.append(temp);
			concat.append(" ");
		}
		concat.append(iname());
		
		// append the text that followed the item name in the original line
		temp = stringForKey(REMAINING_LINE);
		if (temp.length() > 0) {
			concat.append(temp);
		}
		
		set(ORIGINAL, concat.toString());
	}
	
	
}
