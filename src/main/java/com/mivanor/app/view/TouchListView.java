/*
 * ListView whose rows are reordered by pressing their grabber view. onInterceptTouchEvent starts a
 * drag on a down inside a visible row's grabber, and onTouchEvent tracks the row under the finger.
 * showDrag repaints the visible rows from the drag state. Only a release calls the drop listener,
 * never a cancel. Sizes, grabber id and colour come from the TouchListView styleable attributes.
 */
package com.mivanor.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mivanor.app.R;

/**
 * A list whose rows are dragged by their grabber view to a new place. While a row is dragged it
 * shows the drag background and the row under the finger opens to the expanded height; the
 * release hands both positions to the DropListener.
 */
public class TouchListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	/**
	 * Without a listener, no drag ever starts.
	 */
	private DropListener mDropListener;
	private boolean mDragging = false;
	// where the dragged row started, and the row it is over now
	private int mSrcDragPos;
	private int mDragPos;

	private int mItemHeightNormal;
	private int mItemHeightExpanded;
	/**
	 * Stays -1 when the attribute is absent. findViewById then finds no grabber, so dragging is
	 * off.
	 */
	private int grabberId = -1;
	private int dragndropBackgroundColor = 0x00000000;
	// read for the layouts that set it; no caller removes rows, so no remove gesture is offered
	private int mRemoveMode = -1;

	public TouchListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TouchListView);
			mItemHeightNormal = a.getDimensionPixelSize(R.styleable.TouchListView_normal_height, 0);
			// Falls back to the normal height, so an unset expanded height means rows do not grow.
			mItemHeightExpanded = a.getDimensionPixelSize(R.styleable.TouchListView_expanded_height,
					mItemHeightNormal);
			grabberId = a.getResourceId(R.styleable.TouchListView_grabber, -1);
			dragndropBackgroundColor = a.getColor(R.styleable.TouchListView_dragndrop_background,
					0x00000000);
			mRemoveMode = a.getInt(R.styleable.TouchListView_remove_mode, -1);
			a.recycle();
		}
	}

	public void setDropListener(DropListener l) {
		mDropListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mDropListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int itemnum = pointToPosition(x, y);
			if (itemnum != INVALID_POSITION) {
				View item = getChildAt(itemnum - getFirstVisiblePosition());
				View grabber = item.findViewById(grabberId);
				if (grabber != null) {
					// the grabber's bounds in this list's coordinates
					Rect r = new Rect(0, 0, grabber.getWidth(), grabber.getHeight());
					// Touch x and y are relative to the list, hence the conversion before
					// contains.
					offsetDescendantRectToMyCoords(grabber, r);
					if (r.contains(x, y)) {
						mDragging = true;
						mSrcDragPos = itemnum;
						mDragPos = itemnum;
						showDrag();
						// Returning true routes the rest of the gesture to onTouchEvent, so the
						// list does not scroll meanwhile.
						return true;
					}
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!mDragging) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int itemnum = pointToPosition((int) ev.getX(), (int) ev.getY());
			// Between rows, where pointToPosition gives INVALID_POSITION, the last row stays the
			// target.
			if (itemnum != INVALID_POSITION && itemnum != mDragPos) {
				mDragPos = itemnum;
				showDrag();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			// Runs after mDragging is cleared, so it restores normal heights and backgrounds.
			showDrag();
			if (ev.getAction() == MotionEvent.ACTION_UP && mDropListener != null) {
				// Example: dragging row 2 down to row 5 calls drop(2, 5); releasing where the drag
				// started gives drop(2, 2).
				mDropListener.drop(mSrcDragPos, mDragPos);
			}
			break;
		}
		return true;
	}

	/**
	 * Sets each visible row's height and background for the drag, or back to normal after it.
	 */
	private void showDrag() {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			int pos = getFirstVisiblePosition() + i;
			// A normal height of 0 means the attribute was unset. Heights are then left alone and
			// only the background changes.
			if (mItemHeightNormal > 0) {
				ViewGroup.LayoutParams params = v.getLayoutParams();
				params.height = (mDragging && pos == mDragPos && pos != mSrcDragPos)
						? mItemHeightExpanded : mItemHeightNormal;
				v.setLayoutParams(params);
			}
			v.setBackgroundColor((mDragging && pos == mSrcDragPos)
					? dragndropBackgroundColor : Color.TRANSPARENT);
		}
	}
}
