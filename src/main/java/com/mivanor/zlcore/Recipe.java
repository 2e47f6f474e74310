/*
 * Holds one recipe's fields in the JSON-backed CoreObject, storing each under a fixed string key
 * through the inherited set and typed getters (stringForKey, booleanForKey, stringArrayForKey,
 * arrayForKey). Adding an ingredient runs its text through ParseCommand, asks the session to infer
 * a category from the parsed name, and appends an {original, proposed_category} object to the
 * "ingredients" array. Reading ingredients wraps each stored object as an Item, and staples()
 * splits those Items by their staple flag. Recipes sort by title, and a share text is built by
 * filling a string-array resource template with the title, description and publisher URL.
 */
package com.mivanor.zlcore;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recipe extends CoreObject implements Comparable<Recipe> {
    /**
     * Full class-name string, separate from type(), which returns the short tag "recipe".
     */
    public static final String type = "com.mivanor.zlcore.Recipe";

    /**
     * JSON keys for the stored fields; renaming one means values already saved under the old key
     * are no longer read.
     */
    private static final String PUBLISHER_URL = "publisher_url";
    private static final String PUBLISHER_RECIPE_ID = "publisher_recipe_id";
    private static final String DESCRIPTION = "description";
    private static final String PUBLISHER_RATING = "publisher_rating";
    private static final String YIELD = "yield";
    private static final String FAVORITE = "favorite";
    private static final String RATING = "rating";
    private static final String SOURCE = "source";
    private static final String PUBLISHER = "publisher";
    private static final String TAGS = "tags";
    private static final String TOTAL_TIME = "total_time";
    private static final String INGREDIENTS = "ingredients";
    private static final String DIFFICULTY = "difficulty";
    private static final String NOTES = "notes";
    private static final String MEDIA = "media";
    private static final String PREP_TIME = "prep_time";
    private static final String TITLE = "title";
    private static final String CUSTOM_KEY = "custom_key";
    private static final String COOK_TIME = "cook_time";
    private static final String METHOD = "method";
    
    /**
     * Performs no checks, so no recipe field is required.
     */
    protected void validate() {

    }

    public Recipe(String json) throws InvalidObjectException {
        super(json);
    }

    protected Recipe(JSONObject json) {
        super(json);
    }
    public Recipe() {
        super();
    }

    String type() {
        return "recipe";
    }

    public void setTitle(String titleVal) {
        set(TITLE, titleVal);
    }

    public String title() {
        return stringForKey(TITLE);
    }

    public void setCookTime(String cookTimeVal) {
        set(COOK_TIME, cookTimeVal);
    }

    public String cookTime() {
        return stringForKey(COOK_TIME);
    }

    public void setPrepTime(String prepTimeVal) {
        set(PREP_TIME, prepTimeVal);
    }

    public String prepTime() {
        return stringForKey(PREP_TIME);
    }

    public void setTotalTime(String totalTimeVal) {
        set(TOTAL_TIME, totalTimeVal);
    }

    public String totalTime() {
        return stringForKey(TOTAL_TIME);
    }

    public void setDescription(String descriptionVal) {
        set(DESCRIPTION, descriptionVal);
    }

    public String description() {
        return stringForKey(DESCRIPTION);
    }

    /**
     * Ratings are kept as strings, not numbers, for both the user and the publisher rating.
     */
    public void setRating(String ratingVal) {
        set(RATING, ratingVal);
    }

    public String rating() {
        return stringForKey(RATING);
    }

    /**
     * Stored as a Boolean object and read back through booleanForKey.
     */
    public void setFavorite(boolean favoriteVal) {
        set(FAVORITE, Boolean.valueOf(favoriteVal));
    }

    public boolean favorite() {
        return booleanForKey(FAVORITE);
    }

    public void setTags(ArrayList<String> tagsVal) {
        setStringArrayForKey(TAGS, tagsVal);
    }

    public ArrayList<String> tags() {
        return stringArrayForKey(TAGS);
    }

    public void addIngredient(String ingredient) {
        // run the parser so that we get a category from the proper name
        String category = "no category";
        ParseCommand pc = new ParseCommand();
        if (!pc.zipboxProcessString(ingredient)) {
            // Only logged; the raw text is still stored below with the default category.
            Log.d("ZipList", "Parser failed");
        } else {
            HashMap<String, String> answer = pc.getAnswer();
            if (answer != null) {
                String iname = answer.get("iname");
                String units = answer.get("units");
                String lookup;
                // Chooses the lookup text: iname "flour" with units "cups" gives "cups flour",
                // iname alone gives "flour", and an empty or missing iname falls back to the full
                // ingredient text.
                if (iname != null && units != null && !iname.equals("") && !units.equals("")) {
                    lookup = units + " " + iname;
                } else if (iname != null && !iname.equals("")) {
                    lookup = iname;
                } else {
                    lookup = ingredient;
                }
                category = ZLSession.getSession().inferCategoryFromName(lookup);
            }
        }

        // Appends to the existing array, or starts a new one when the key is absent.
        JSONArray ingredients = this.arrayForKey(INGREDIENTS);
        if(ingredients == null) {
            ingredients = new JSONArray();
        }
        
        JSONObject singleIngredient = new JSONObject();
        // If a put throws, the entry is only logged and not appended, but the array is still
        // stored below.
        try {
			singleIngredient.put("original", ingredient);
			singleIngredient.put("proposed_category", category);
			ingredients.put(singleIngredient);
		} catch (JSONException e) {
			Log.d("ZipList CoreObject", e.getMessage());
		}
        
        // Stores the array again so a newly created one is saved under the key.
        this.set(INGREDIENTS, ingredients);
    }

    /**
     * Returns null when no ingredients were ever stored and an empty list for an empty array;
     * entries that are not JSON objects make getJSONObject throw, get printed and skipped, so the
     * list can be shorter than the array.
     */
    public ArrayList<Item> ingredients() {
        JSONArray ingredientArray = this.arrayForKey(INGREDIENTS);
        
        if (ingredientArray != null) {
            int listLength = ingredientArray.length();
            ArrayList<Item> list = new ArrayList<Item>(listLength);
    
            for (int i = 0; i < listLength; ++i) {
                try {
                    JSONObject val = ingredientArray.getJSONObject(i);
                    if(val != null) {
                        list.add(new Item(val));
                    }
                }
                catch (JSONException ex) {
                    System.out.println(ex.getLocalizedMessage());
                }
            }
            
            return list;
        }
        else {
            return null;
        }
    }

    public void setYield(String yieldVal) {
        set(YIELD, yieldVal);
    }

    public String yield() {
        return stringForKey(YIELD);
    }

    public void setSource(String sourceVal) {
        set(SOURCE, sourceVal);
    }

    public String source() {
        return stringForKey(SOURCE);
    }

    /**
     * Wraps the whole media array in a single Media, or returns null when the key is absent.
     */
    public Media media() {
	    JSONArray mediaArray = this.arrayForKey(MEDIA);
	    if (mediaArray != null) {
		return new Media(mediaArray);
	    }
	    return null;
    }

    public void setDifficulty(String difficultyVal) {
        set(DIFFICULTY, difficultyVal);
    }

    public String difficulty() {
        return stringForKey(DIFFICULTY);
    }

    public void setMethod(ArrayList<String> methodVal) {
        setStringArrayForKey(METHOD, methodVal);
    }

    public ArrayList<String> method() {
        return stringArrayForKey(METHOD);
    }

    public void setNotes(String notesVal) {
        set(NOTES, notesVal);
    }

    public String notes() {
        return stringForKey(NOTES);
    }

    public void setPublisher(String publisherVal) {
        set(PUBLISHER, publisherVal);
    }

    public String publisher() {
        return stringForKey(PUBLISHER);
    }

    public void setPublisherRating(String publisherRatingVal) {
        set(PUBLISHER_RATING, publisherRatingVal);
    }

    public String publisherRating() {
        return stringForKey(PUBLISHER_RATING);
    }

    public void setPublisherRecipeID(String publisherRecipeIDVal) {
        set(PUBLISHER_RECIPE_ID, publisherRecipeIDVal);
    }

    public String publisherRecipeID() {
        return stringForKey(PUBLISHER_RECIPE_ID);
    }

    public void setPublisherUrl(String publisherUrlVal) {
        set(PUBLISHER_URL, publisherUrlVal);
    }

    public String publisherUrl() {
        return stringForKey(PUBLISHER_URL);
    }

    public void setCustomKey(String customKey){
        set(CUSTOM_KEY, customKey);
    }

    public String customKey() {
        return stringForKey(CUSTOM_KEY);
    }
    // return [non-staples, staples]
    public ArrayList<ArrayList<Item>> staples(){
    	// Each list keeps ingredient order; e.g. [salt (staple), chicken] gives [[chicken],
    	// [salt]], and a recipe without ingredients gives two empty lists.
    	ArrayList<Item> stapleList = new ArrayList<Item>();
    	ArrayList<Item> nonStaples = new ArrayList<Item>();
    	
    	ArrayList<ArrayList<Item>> filteredIngredients = new ArrayList<ArrayList<Item>>();
    
    	ArrayList<Item> ing = this.ingredients();
    	if (ing == null) {
    		ing = new ArrayList<Item>();
    	}
    	for (Iterator<Item> iterator = ing.iterator(); iterator.hasNext();) {
			Item i = iterator.next();
			if (i.staple()) {
				stapleList.add(i);
			} else {
				nonStaples.add(i);
			}
		}
	    filteredIngredients.add(nonStaples);
	    filteredIngredients.add(stapleList);
	    return filteredIngredients;
    }


    @Override
    public int compareTo(Recipe another) {
        // String.compareTo is case-sensitive, so "apple" sorts after "Zucchini".
        return this.title().compareTo(another.title());
    }
    
    
    /**
     * E.g. ["a","b","c"] with "\r\n" gives "a\r\nb\r\nc"; an empty array gives "".
     */
    private static String join(String[] r, String delimiter) {
	      StringBuffer rVal = new StringBuffer();
	      if (r.length > 0) {
		rVal.append(r[0]);
		for (int i = 1; i < r.length; i++) {
		  rVal.append(delimiter);
		  rVal.append(r[i]);
		}
	      }
	      return rVal.toString();
	    }
    public String getRecipeEmailShareText(Context ctx) {
    	// Template lines are joined with CRLF so each resource entry becomes one line of the body.
    	String email_body = join(ctx.getResources().getStringArray(R.array.zlcore_recipe_share), "\r\n");
    	 // Perform replacements
    	email_body = email_body.replaceFirst(":RECIPE-TITLE:", Matcher.quoteReplacement(this.title()));
        // Matcher.quoteReplacement keeps any '$' or '\' in the values literal, since replaceFirst
        // reads its replacement as a pattern replacement; only the first occurrence of each
        // placeholder is replaced.
        email_body = email_body.replaceFirst(":RECIPE-DESCRIPTION:", Matcher.quoteReplacement(this.description()));
    	email_body = email_body.replaceFirst(":RECIPE-URL:", Matcher.quoteReplacement(this.publisherUrl()));
    	// The signature follows a bare "\n", unlike the CRLF between template lines.
    	email_body += "\n" + ctx.getString(R.string.zlcore_default_signature);
    	return email_body;
    }
}
