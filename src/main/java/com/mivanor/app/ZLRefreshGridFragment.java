/*
 * Grid fragment base that watches scrolling and asks its listener for more items as the end of the
 * grid nears. The scroll listener is attached in onActivityCreated, so grid must already be set by
 * then or nothing is ever reported. toldCount holds the count last reported. It resets to -1 once
 * the user scrolls back out of the threshold zone, which lets the same count be reported again.
 */
package com.mivanor.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * Base of the recipe grids. Subclasses assign grid after super.onCreateView; when the grid scrolls
 * to within the refresh threshold of its last item, the listener is told the item count, once for
 * each count (a layout pass at the same count tells it nothing new).
 */
public class ZLRefreshGridFragment extends Fragment {
    protected GridView grid;
    /**
     * Number of items from the end at which the listener fires; 0 means it fires only once the
     * last item is visible.
     */
    int refreshThreshold;
    OnGridRefreshListener refreshListener;
    int toldCount = -1;

    public interface OnGridRefreshListener {
        void onRefreshThresholdReached(int currentMax);
    }

    public void setRefreshThreshold(int threshold) {
        refreshThreshold = threshold;
    }

    public void setOnGridRefreshListener(OnGridRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (grid != null) {
            grid.setOnScrollListener(mScrollListener);
        }
    }

    private final AbsListView.OnScrollListener mScrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView view, int scrollState) { }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Example: 40 items, threshold 6, rows 30 to 35 visible gives 30 + 6 = 36 >= 34, so
            // the listener is told 40.
            if ((totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - refreshThreshold)) {
                if ((refreshListener != null) && (totalItemCount != toldCount)) {
                    toldCount = totalItemCount;
                    refreshListener.onRefreshThresholdReached(totalItemCount);
                }
            } else {
                toldCount = -1;
            }
        }
    };
}
