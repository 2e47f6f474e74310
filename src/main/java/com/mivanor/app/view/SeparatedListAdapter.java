/*
 * Merges several section adapters into one list in which each section gives one header row
 * followed by its own rows. headerArray backs the header adapter and fixes section order, while
 * sections maps each header key to its adapter, so position methods walk headerArray and look up
 * adapters in the map. Each lookup subtracts a section's size, its count plus one, until the
 * position lands inside a section. View type 0 is the header; each section then gets a block of
 * types offset by the type counts of the sections before it.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.mivanor.app.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SeparatedListAdapter<T, S extends BaseAdapter> extends BaseAdapter implements SectionIndexer {

	protected final static int TYPE_SECTION_HEADER = 0;
	
	protected Context mContext;
	/**
	 * Position lookups iterate headerArray, not this map, so both must hold the same keys.
	 */
	protected final Map<T, S> sections = new LinkedHashMap<T, S>();
	protected final ArrayAdapter<T> headers;
	protected final ArrayList<T> headerArray;
	protected final OrderComparator<T> orderComparator;
	
	
	public SeparatedListAdapter(Context ctx) {
		this(ctx, null);
	}
	
	/**
	 * Without an order list no comparator is kept, and subclasses then skip re-sorting.
	 */
	public SeparatedListAdapter(Context ctx, ArrayList<T> orderList) {
		mContext = ctx;
		headerArray = new ArrayList<T>();
		headers = createHeaderAdapter(ctx);
		if (orderList != null) {
			orderComparator = new OrderComparator<T>(orderList);
		}
		else {
			orderComparator = null;
		}
	}


	/**
	 * The ArrayAdapter uses headerArray as its backing list, so adding or removing through headers
	 * also changes headerArray; an override has to keep that link for position lookups to work.
	 */
	protected ArrayAdapter<T> createHeaderAdapter(Context ctx) {
		return new ArrayAdapter<T>(ctx, R.layout.list_header, headerArray);
	}

	
	/**
	 * Adding a key already present appends a second header while the map keeps one adapter for it.
	 */
	public void addSection(T section, S adapter) {
		this.headers.add(section);
		this.sections.put(section, adapter);
	}

	public S getSection(int position) {
		T key = this.headers.getItem(position);
		return this.sections.get(key);
	}
	
	public S getSection(T key) {
		return this.sections.get(key);
	}
	
	/**
	 * With section A of 2 items and B of 3: position 0 is A's header, 1 and 2 are A's items, 3
	 * becomes 0 after subtracting 3 and is B's header, and 5 becomes 2, giving B's item 1.
	 * Positions past the end return null.
	 */
	public Object getItem(int position) {
		for (T section : this.headerArray) {
			S adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0) {
				return section;
			}
			
			if (position < size) {
				return adapter.getItem(position - 1);
			}

			// otherwise jump into next section
			position -= size;
		}
		return null;
	}

	public int getCount() {
		// total together all sections, plus one for each section header
		int total = 0;
		for (Adapter adapter : this.sections.values()) {
			total += adapter.getCount() + 1;
		}
		return total;
	}

	/**
	 * One type for headers plus every type of every section.
	 */
	public int getViewTypeCount() {
		int total = 1;
		for (Adapter adapter : this.sections.values()) {
			total += adapter.getViewTypeCount();
		}
		return total;
	}

	/**
	 * If A has 1 view type and B has 2, A's rows get 1, B's rows get 2 or 3, matching a type count
	 * of 4; positions past the end give -1.
	 */
	public int getItemViewType(int position) {
		int type = 1;
		for (T currentSection : this.headerArray) {
			S adapter = sections.get(currentSection);
			int size = adapter.getCount() + 1;

			if (position == 0) {
				return TYPE_SECTION_HEADER;
			}
			
			if (position < size) {
				return type + adapter.getItemViewType(position - 1);
			}

			// otherwise jump into next section
			position -= size;
			type += adapter.getViewTypeCount();
		}
		return -1;
	}

	public boolean areAllItemsSelectable() {
		return false;
	}

	/**
	 * Headers cannot be clicked; a position past the end yields -1 and so counts as enabled.
	 */
	public boolean isEnabled(int position) {
		return (getItemViewType(position) != TYPE_SECTION_HEADER);
	}

	/**
	 * sectionnum counts headers passed, so the header row is drawn by the header adapter at that
	 * index.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (T section : this.headerArray) {
			S adapter = sections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0) {
				return headers.getView(sectionnum, convertView, parent);
			}
			
			if (position < size) {
				return adapter.getView(position - 1, convertView, parent);
			}

			// otherwise jump into next section
			position -= size;
			sectionnum++;
		}
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the flat position of the key's header: with A(2) and B(3), B gives 3. An unknown key
	 * gives 0.
	 */
	public int getPositionForSection(T section) {
		int sec = 0;
		int pos = 0;
		for (T currentSection : this.headerArray) {
			if (currentSection.equals(section)) {
				return pos;
			}
			pos++;
			// otherwise jump into next section
			Adapter adapter = sections.get(currentSection);
			int size = adapter.getCount();
			pos += size;
			sec++;
		}
		return 0;
	}
	
	public int getPositionForSection(int section) {
		int sec = 0;
		int pos = 0;
		for (T currentSection : this.headerArray) {
			if (sec == section) {
				return pos;
			}
			pos++;
			// otherwise jump into next section
			Adapter adapter = sections.get(currentSection);
			int size = adapter.getCount();
			pos += size;
			sec++;
		}
		return 0;
	}

	/**
	 * A position past the end returns the number of sections.
	 */
	public int getSectionForPosition(int pos) {
		int sec = 0;
		for (T currentSection : this.headerArray) {
			S adapter = sections.get(currentSection);
			int size = adapter.getCount() + 1;
			if (pos < size) {
				return sec;
			}
			pos -= size;
			sec++;
		}
		return sec;
	}

	public Object[] getSections() {
		return headerArray.toArray();
	}
	
	public void removeSection(T section) {
    	this.headers.remove(section);
    	this.sections.remove(section);
    	notifyDataSetChanged();
    }

	@SuppressWarnings("hiding")
	public static class OrderComparator<T> implements Comparator<Object> {

		ArrayList<T> orderList;
    	
    	public OrderComparator(ArrayList<T> list) {
    		orderList = list;
    	}
    	
		@Override
		public int compare(Object object1, Object object2) {
			int position1 = orderList.indexOf(object1);
			int position2 = orderList.indexOf(object2);
			return (position1<position2) ? -1 : (position1>position2) ? 1 : 0;
		}
	}
}
