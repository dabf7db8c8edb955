// Stand-in for the pager layout manager, under the names the app calls it by; no registry here
// serves it.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A horizontal pager: reports scroll state changes, and the page nearest the centre once the
 * scrolling stops on a new one.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private OnPageChangeListener listener;
    private int selected = 0;
    private boolean centreInFront;

    public ViewPagerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Draws the centre page above its neighbours.
     */
    public void j(boolean centreInFront) {
        this.centreInFront = centreInFront;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        arrange();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        arrange();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (listener == null) {
            return;
        }
        listener.onPageScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View centre = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (centre == null || offset(getChildAt(i)) < offset(centre)) {
                centre = getChildAt(i);
            }
        }
        if (centre != null && getPosition(centre) != selected) {
            selected = getPosition(centre);
            listener.onPageSelected(selected);
        }
    }

    /**
     * How far the page's centre lies from the pager's centre, in page widths, at most 1.
     */
    private float offset(View page) {
        float centre = (getDecoratedLeft(page) + getDecoratedRight(page)) / 2f;
        return Math.min(1f, Math.abs(centre - getWidth() / 2f) / Math.max(1, page.getWidth()));
    }

    private void arrange() {
        for (int i = 0; i < getChildCount(); i++) {
            arrange(getChildAt(i), offset(getChildAt(i)));
        }
    }

    /**
     * Places one page by its offset from the centre.
     */
    protected void arrange(View page, float offset) {
        page.setTranslationZ(centreInFront ? 1f - offset : 0f);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
