/*
 * Spaces the items of a horizontal row by setting only the left and right offsets.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space pixels between neighbouring items, and before the first and after the last one
 * when includeEdge is set.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With space 10 and three items and no edges, the items get left 0, 10 and 10 and no right
        // offset; with edges, all get left 10 and the last also gets right 10.
        outRect.left = position > 0 || includeEdge ? space : 0;
        outRect.right = includeEdge && position == state.getItemCount() - 1 ? space : 0;
    }
}
