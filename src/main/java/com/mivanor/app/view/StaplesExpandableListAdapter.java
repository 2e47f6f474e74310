/*
 * Feeds an expandable list with two fixed groups, non-staple items at index 0 and staple items at
 * index 1, and tracks which items are checked in addedItems. All non-staple items start checked;
 * toggleItem flips an item's membership and refreshes, and getChildView sets each checkbox from
 * that membership. getAddedItems returns the live list, so callers see later toggles.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivanor.app.R;
import com.mivanor.zlcore.Item;

import java.util.ArrayList;

public class StaplesExpandableListAdapter extends BaseExpandableListAdapter {
	
	private LayoutInflater mLayoutInflater;
	private ArrayList<Item> mNonStapleList;
	private ArrayList<Item> mStapleList;
	private ArrayList<Item> addedItems;
	private String nonStapleString;
	private String stapleString;
	private static final int nonStapleIndex = 0;
	private static final int stapleIndex = 1;
	
	public StaplesExpandableListAdapter(Context ctx, ArrayList<Item> nonStapleList, ArrayList<Item> stapleList) {
		mLayoutInflater = LayoutInflater.from(ctx);
		mNonStapleList = nonStapleList;
		mStapleList = stapleList;
		stapleString =	ctx.getResources().getString(R.string.staple);
		// A separate copy, so toggling never changes the non-staple list itself.
		addedItems = new ArrayList<Item>();
		for (Item i : mNonStapleList) {
			addedItems.add(i);
		}
		nonStapleString = ctx.getResources().getString(R.string.nonstaple);
	}
	
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Item ti = null;
		switch (groupPosition) {
		case nonStapleIndex:
			ti = mNonStapleList.get(childPosition);
			break;
			
		case stapleIndex:
			ti = mStapleList.get(childPosition);
			break;
		}
		return ti;
	}
	
	public ArrayList<Item> getAddedItems() {
		return addedItems;
	}
	
	/**
	 * Every group index other than 0 is treated as the staple group; membership uses contains and
	 * remove, so it rests on Item equality.
	 */
	public void toggleItem(int groupPosition, int childPosition) {
		Item ti = null;
		if (groupPosition == nonStapleIndex) {
			ti = mNonStapleList.get(childPosition);
		}
		else {
			ti = mStapleList.get(childPosition);
		}
		if (addedItems.contains(ti))
			addedItems.remove(ti);
		else
			addedItems.add(ti);
		notifyDataSetChanged();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Rows are recycled, so the checkbox is set on every call rather than only when a row is
	 * inflated.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = mLayoutInflater.inflate(R.layout.staple_list_item, null);
		}
		else {
			view = convertView;
		}
		TextView text = (TextView)view.findViewById(android.R.id.text1);
		CheckBox itemcheck = (CheckBox)view.findViewById(R.id.item_check);
		Item ti = null;
		switch (groupPosition) {
		case nonStapleIndex:
			ti = mNonStapleList.get(childPosition);
			break;
			
		case stapleIndex:
			ti = mStapleList.get(childPosition);
			break;
		}
		if (addedItems.contains(ti))
			itemcheck.setChecked(true);
		else
			itemcheck.setChecked(false);
		// add the text, and checkbox selection
		text.setText(ti.original());
		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count;
		switch (groupPosition) {
		case nonStapleIndex:
			count = mNonStapleList.size();
			break;
			
		case stapleIndex:
			count = mStapleList.size();
			break;
			
		default:
			count = 0;
			break;
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		String text = null;
		switch (groupPosition) {
		case nonStapleIndex:
			text = nonStapleString;
			break;
		case stapleIndex:
			text = stapleString;
			break;
		}
		return text;
	}

	@Override
	public int getGroupCount() {
		return 2;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = mLayoutInflater.inflate(R.layout.staple_group_header, null);
		}
		else {
			view = convertView;
		}
		TextView header = (TextView)view.findViewById(android.R.id.text1);
		switch (groupPosition) {
		case nonStapleIndex:
			header.setText(nonStapleString);
			break;
		case stapleIndex:
			header.setText(stapleString);
			break;
		}
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
