// Stand-in for the pager's snap helper; no registry here serves it.
package com.leochuan;

import android.support.v7.widget.LinearSnapHelper;

/**
 * Snaps the page nearest the centre to the centre.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
