/*
 * Fixes the section adapters to ArrayAdapters so single items can be removed or moved between
 * sections, with a section dropped once it empties and created when an item moves into a new one.
 * Headers can be re-sorted by an order list. Methods change headerArray and sections directly,
 * then notify the list.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class SeparatedListArrayAdapter<T, I> extends SeparatedListAdapter<T, ArrayAdapter<I>> {
	public SeparatedListArrayAdapter(Context ctx) {
		this(ctx, null);
	}

	public SeparatedListArrayAdapter(Context ctx, ArrayList<T> orderList) {
		super(ctx, orderList);
	}

	/**
	 * Removes the item from each section in turn and stops at the first section left empty,
	 * dropping it from both headers and map; breaking right after the map removal avoids
	 * continuing an iterator over a changed key set.
	 */
	public void remove(I item) {
		Iterator<T> iter = sections.keySet().iterator();
		while (iter.hasNext()) {
			T s = iter.next();
			ArrayAdapter<I> arr = sections.get(s);
			arr.remove(item);
			if (arr.isEmpty())
			{
				headers.remove(s);
				sections.remove(s);
				break;
			}
		}
		
		notifyDataSetChanged();
    }

	public void orderBy(ArrayList<T> orderList) {
		OrderComparator<T> comparer = new OrderComparator<T>(orderList);
		performOrder(comparer);
	}
    
	/**
	 * Sorting headerArray reorders the header adapter too, since that adapter is backed by this
	 * list.
	 */
	private void performOrder(Comparator<Object> comp) {
		Collections.sort(headerArray, comp);
		notifyDataSetChanged();
	}
	
	
	/**
	 * A new section is appended and sorted into place only when the adapter was built with an
	 * order list; otherwise it stays last.
	 */
	public void moveToSection(T section, I item) {
		boolean needsResort = false;
		remove(item);
		ArrayAdapter<I> arr;
		if (headerArray.contains(section)) {
			arr = sections.get(section);
		}
		else {
			needsResort = true;
			arr = createSectionAdapter();
			headerArray.add(section);
			sections.put(section, arr);
		}
		arr.add(item);
		
		if (orderComparator != null && needsResort)
			performOrder(orderComparator);
		
		notifyDataSetInvalidated();
	}
	
	public int getCountForSection(T section) {
		int itemCount = 0;
		if (sections.containsKey(section)) {
			ArrayAdapter<I> sec = sections.get(section);
			itemCount = sec.getCount();
		}
		return itemCount;
	}
	
	public int getEntireCount() {
		int itemCount = 0;
		Collection<ArrayAdapter<I>> sects = sections.values();
		Iterator<ArrayAdapter<I>> iter = sects.iterator();
		while (iter.hasNext()) {
			ArrayAdapter<I> arrAdapt = iter.next();
			itemCount += arrAdapt.getCount();
		}
		return itemCount;
	}
	
	/**
	 * Each new section starts empty with the platform's one-line item layout; subclasses can
	 * supply another adapter.
	 */
	protected ArrayAdapter<I> createSectionAdapter() {
		return new ArrayAdapter<I>(mContext, android.R.layout.simple_list_item_1, new ArrayList<I>());
	}

}
