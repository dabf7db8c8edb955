// Stand-in for the pager layout manager, under the names the app calls it by; no registry here
// serves it.
package com.leochuan;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A pager with itemSpace pixels between its pages, whose side pages are scaled down.
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private static final float MIN_SCALE = 0.8f;
    private final int itemSpace;
    private boolean scaleSidePages;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context);
        this.itemSpace = itemSpace;
    }

    /**
     * Scales the side pages down.
     */
    public void d(boolean scaleSidePages) {
        this.scaleSidePages = scaleSidePages;
    }

    private final RecyclerView.ItemDecoration spacing = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
            outRect.left = itemSpace / 2;
            outRect.right = itemSpace - itemSpace / 2;
        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(spacing);
        view.addItemDecoration(spacing);
    }

    @Override
    protected void arrange(View page, float offset) {
        super.arrange(page, offset);
        float scale = scaleSidePages ? 1f - (1f - MIN_SCALE) * offset : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
