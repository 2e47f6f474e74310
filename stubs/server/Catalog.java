// Stand-in for the app's remote REST API: its seed catalog (recipes, stores, products, sources, contents).
package server;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the stand-in for the app's remote API (see ApiServer): the seed data of seed.json
 * (recipes, stores, products, notification sources, publisher contents) and the searches over it.
 */
final class Catalog {

	final JSONObject settings;
	final List<JSONObject> recipes, stores, products, sources, contents;

	Catalog(JSONObject seed, long now) throws JSONException {
		JSONObject s = seed.optJSONObject("settings");
		settings = s != null ? s : new JSONObject();
		recipes = list(seed.optJSONArray("recipes"));
		stores = list(seed.optJSONArray("stores"));
		products = list(seed.optJSONArray("products"));
		sources = list(seed.optJSONArray("notification_sources"));
		contents = list(seed.optJSONArray("publisher_contents"));
		// Publisher contents carry their dates as hours from now, so one is always current.
		for (JSONObject c : contents) {
			c.put("published_at", Instant.ofEpochMilli(now + (long) (c.optDouble("publish_offset_hours", 0) * 3600000)).toString());
			c.put("expires_at", Instant.ofEpochMilli(now + (long) (c.optDouble("expire_offset_hours", 8760) * 3600000)).toString());
			c.remove("publish_offset_hours");
			c.remove("expire_offset_hours");
		}
		contents.sort(Comparator.comparing((JSONObject c) -> c.optString("published_at")));
	}

	static List<JSONObject> list(JSONArray a) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) out.add(a.optJSONObject(i));
		}
		return out;
	}

	JSONObject recipe(String zlid) {
		for (JSONObject r : recipes) {
			if (r.optString("zlid").equals(zlid)) return r;
		}
		return null;
	}

	JSONObject source(String zlid) {
		for (JSONObject s : sources) {
			if (s.optString("zlid").equals(zlid)) return s;
		}
		return null;
	}

	/** A copy to send: media paths get the server's base, brief drops ingredients and method. */
	static JSONObject render(JSONObject r, String base, boolean brief) throws JSONException {
		JSONObject c = new JSONObject(r.toString());
		c.remove("trending");
		JSONArray media = c.optJSONArray("media");
		for (int i = 0; media != null && i < media.length(); i++) {
			JSONObject m = media.optJSONObject(i);
			if (m != null && m.optString("url").startsWith("/")) m.put("url", base + m.optString("url"));
		}
		if (brief) {
			c.remove("ingredients");
			c.remove("method");
			c.remove("notes");
		}
		return c;
	}

	// --- recipe search ---

	static String[] words(String q) {
		String s = q == null ? "" : q.toLowerCase(Locale.US).trim();
		return s.isEmpty() ? new String[0] : s.split("[^\\p{L}\\p{N}]+");
	}

	static String text(JSONArray a, String key) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject o = a.optJSONObject(i);
			sb.append(key == null || o == null ? a.optString(i) : o.optString(key)).append('\n');
		}
		return sb.toString().toLowerCase(Locale.US);
	}

	/** -1 unless every word is in the title, tags or ingredients; title hits weigh most. */
	static int score(JSONObject r, String[] words) {
		String title = r.optString("title").toLowerCase(Locale.US);
		String tags = text(r.optJSONArray("tags"), null);
		String ingredients = text(r.optJSONArray("ingredients"), "original");
		int score = 0;
		for (String w : words) {
			int s = (title.contains(w) ? 3 : 0) + (tags.contains(w) ? 2 : 0) + (ingredients.contains(w) ? 1 : 0);
			if (s == 0) return -1;
			score += s;
		}
		return score;
	}

	/** The recipes matching the query, in their order; best first when rank is set. */
	static List<JSONObject> search(List<JSONObject> from, String q, boolean rank) {
		String[] words = words(q);
		final Map<JSONObject, Integer> scores = new IdentityHashMap<JSONObject, Integer>();
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : from) {
			int s = score(r, words);
			if (s >= 0) {
				out.add(r);
				scores.put(r, s);
			}
		}
		if (rank) out.sort((a, b) -> scores.get(b) - scores.get(a));
		return out;
	}

	/** The values a recipe has for a filter key: publisher, difficulty, image or else its tags. */
	static Set<String> facet(JSONObject r, String key) {
		Set<String> out = new HashSet<String>();
		switch (key) {
		case "publishers":
			out.add(r.optString("publisher").toLowerCase(Locale.US));
			break;
		case "difficulty":
			out.add(r.optString("difficulty").toLowerCase(Locale.US));
			break;
		case "has_recipe_image":
			JSONArray m = r.optJSONArray("media");
			out.add(String.valueOf(m != null && m.length() > 0));
			break;
		default:
			Collections.addAll(out, text(r.optJSONArray("tags"), null).split("\n"));
		}
		return out;
	}

	/** Keeps recipes passing every filter key; the values of one key are alternatives. */
	static List<JSONObject> filter(List<JSONObject> from, JSONObject filters) {
		if (filters == null) return from;
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : from) {
			boolean keep = true;
			for (Iterator<String> it = filters.keys(); it.hasNext() && keep;) {
				String key = it.next();
				JSONArray a = filters.optJSONArray(key);
				Set<String> want = new HashSet<String>();
				Collections.addAll(want, (a != null ? text(a, null) : filters.optString(key).toLowerCase(Locale.US)).split("\n"));
				want.remove("");
				if (!want.isEmpty()) {
					want.retainAll(facet(r, key));
					keep = !want.isEmpty();
				}
			}
			if (keep) out.add(r);
		}
		return out;
	}

	/** The filters that the found recipes offer, with counts. */
	static JSONObject facets(List<JSONObject> found) throws JSONException {
		JSONObject out = new JSONObject();
		for (String key : new String[] { "publishers", "difficulty", "user_tags", "has_recipe_image" }) {
			TreeMap<String, Integer> counts = new TreeMap<String, Integer>();
			for (JSONObject r : found) {
				if (key.equals("publishers")) counts.merge(r.optString("publisher"), 1, Integer::sum);
				else for (String v : facet(r, key)) counts.merge(v, 1, Integer::sum);
			}
			counts.remove("");
			JSONArray a = new JSONArray();
			for (Map.Entry<String, Integer> e : counts.entrySet()) {
				a.put(new JSONObject().put("filter_name", e.getKey()).put("filter_value", e.getKey()).put("count", e.getValue()));
			}
			out.put(key, a);
		}
		return out;
	}

	static void sort(List<JSONObject> rs, String sortBy) {
		if ("most_popular".equals(sortBy)) {
			rs.sort(Comparator.comparingDouble((JSONObject r) -> -r.optDouble("publisher_rating", 0)));
		} else if ("recently_added".equals(sortBy) || "recently_updated".equals(sortBy)) {
			rs.sort(Comparator.comparing((JSONObject r) -> r.optString("created_at")).reversed());
		}
	}

	static <T> List<T> page(List<T> all, int page, int perPage) {
		int from = Math.min(all.size(), (Math.max(page, 1) - 1) * perPage);
		return all.subList(from, Math.min(all.size(), from + perPage));
	}

	// --- stores and products ---

	/** Stores whose name or address holds every word; with lat/lng, those within miles, nearest first. */
	List<JSONObject> stores(String q, double lat, double lng, double miles) throws JSONException {
		String[] words = words(q);
		boolean near = !Double.isNaN(lat) && !Double.isNaN(lng);
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject s : stores) {
			String text = String.join(" ", s.optString("name"), s.optString("designator"), s.optString("address"),
					s.optString("city"), s.optString("state"), s.optString("zipcode")).toLowerCase(Locale.US);
			boolean match = true;
			for (String w : words) match &= text.contains(w);
			if (!match) continue;
			JSONObject c = new JSONObject(s.toString());
			if (near) {
				double d = distance(lat, lng, s.optDouble("latitude"), s.optDouble("longitude"));
				if (!(d <= miles)) continue;
				c.put("distance", Math.round(d * 100) / 100.0);
			}
			out.add(c);
		}
		out.sort(near ? Comparator.comparingDouble((JSONObject c) -> c.optDouble("distance"))
				: Comparator.comparing((JSONObject c) -> c.optString("name")));
		return out;
	}

	/** Great-circle distance in miles. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
				+ Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		return 2 * 3958.8 * Math.asin(Math.sqrt(a));
	}

	/** Products by UPC; leading zeros and separators don't count, so UPC-A and EAN-13 meet. */
	List<JSONObject> products(String upc) {
		String key = upc.replaceAll("\\D", "").replaceFirst("^0+", "");
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject p : products) {
			if (!key.isEmpty() && p.optString("upc").replaceAll("\\D", "").replaceFirst("^0+", "").equals(key)) out.add(p);
		}
		return out;
	}

	// --- discovery feed and publisher contents ---

	JSONObject feed(JSONObject b, Map<String, Integer> cooked) throws JSONException {
		String name = b.optString("feed_name");
		if (name.isEmpty()) name = "trending_recipes";
		List<JSONObject> rs = new ArrayList<JSONObject>(recipes);
		String display;
		switch (name) {
		case "trending_recipes":
			rs.removeIf(r -> r.optDouble("trending", 0) <= 0);
			rs.sort(Comparator.comparingDouble((JSONObject r) -> -r.optDouble("trending", 0)));
			display = "Trending Recipes";
			break;
		case "top_recipes":
		case "popular_recipes":
			rs.sort(Comparator.comparingDouble((JSONObject r) -> -r.optDouble("publisher_rating", 0)));
			display = name.equals("top_recipes") ? "Top Recipes" : "Popular Recipes";
			break;
		case "random_recipes":
			Collections.shuffle(rs);
			display = "Random Recipes";
			break;
		case "cooked_recipes":
			rs.removeIf(r -> !cooked.containsKey(r.optString("zlid")));
			rs.sort(Comparator.comparingInt((JSONObject r) -> -cooked.get(r.optString("zlid"))));
			display = "Most Cooked";
			break;
		default:
			throw new ApiServer.ApiError(404, "unknown_feed", "No such feed: " + name);
		}
		JSONObject filters = ApiServer.object(b.opt("filters"));
		if (filters != null) {
			String publisher = filters.optString("publisher_name", filters.optString("publisher"));
			if (!publisher.isEmpty()) rs.removeIf(r -> !r.optString("publisher").equalsIgnoreCase(publisher));
			rs = search(rs, filters.optString("q"), false);
		}
		TreeSet<String> refinements = new TreeSet<String>();
		for (JSONObject r : rs) Collections.addAll(refinements, text(r.optJSONArray("tags"), null).split("\n"));
		refinements.remove("");
		String refinement = b.optString("refinement").toLowerCase(Locale.US);
		if (!refinement.isEmpty()) rs.removeIf(r -> !facet(r, "tags").contains(refinement));
		JSONArray zlids = new JSONArray();
		JSONArray markers = new JSONArray();
		int perPage = b.optInt("per_page", 10) > 0 ? b.optInt("per_page", 10) : 10;
		for (int start = 0; start < rs.size(); start += perPage) {
			markers.put(new JSONObject().put("name", "page " + (start / perPage + 1)).put("start", start)
					.put("count", Math.min(perPage, rs.size() - start)));
		}
		for (JSONObject r : b.has("page") ? page(rs, b.optInt("page", 1), perPage) : rs) zlids.put(r.optString("zlid"));
		JSONObject description = new JSONObject().put("name", name).put("display_name", display)
				.put("refinements", new JSONArray(refinements)).put("resource_types", new JSONArray().put("recipe"));
		JSONObject out = ApiServer.ok().put("description", description).put("refinement", refinement)
				.put("resource_zlids", zlids).put("total_entries", rs.size());
		if (!ApiServer.flag(b, "exculde_markers", false) && !ApiServer.flag(b, "exclude_markers", false)) out.put("markers", markers);
		return out;
	}

	static Instant date(JSONObject b, String key) {
		String s = b.optString(key);
		if (s.isEmpty()) return null;
		try {
			return OffsetDateTime.parse(s).toInstant();
		} catch (DateTimeParseException e) {
			throw new ApiServer.ApiError(400, "bad_date", key + " is not an ISO 8601 date: " + s);
		}
	}

	/** Contents filtered by being published and being expired as asked, and by a date window. */
	JSONObject contents(JSONObject b) throws JSONException {
		Instant now = Instant.now(), after = date(b, "on_or_after"), before = date(b, "on_or_before");
		String field = "expire_on".equals(b.optString("time_filter")) ? "expires_at" : "published_at";
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject c : contents) {
			Instant published = Instant.parse(c.getString("published_at")), expires = Instant.parse(c.getString("expires_at"));
			Instant t = Instant.parse(c.getString(field));
			if (b.has("published_filter") && ApiServer.flag(b, "published_filter", true) == published.isAfter(now)) continue;
			if (b.has("expired_filter") && ApiServer.flag(b, "expired_filter", false) == expires.isAfter(now)) continue;
			if ((after != null && t.isBefore(after)) || (before != null && t.isAfter(before))) continue;
			found.add(c);
		}
		int perPage = b.optInt("per_page", 30) > 0 ? b.optInt("per_page", 30) : 30;
		return ApiServer.ok().put("total_entries", found.size()).put("current_page", Math.max(1, b.optInt("page", 1)))
				.put("per_page", perPage).put("publisher_contents", new JSONArray(page(found, b.optInt("page", 1), perPage)));
	}
}
