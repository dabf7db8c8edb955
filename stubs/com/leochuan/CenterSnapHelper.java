// Stand-in for the pager's snap helper, under the names the app calls it by; no registry here
// serves it.
package com.leochuan;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * Snaps the page nearest the centre to the centre.
 */
public class CenterSnapHelper extends LinearSnapHelper {

    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
