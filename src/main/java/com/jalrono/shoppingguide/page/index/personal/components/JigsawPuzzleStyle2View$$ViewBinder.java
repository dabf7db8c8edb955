/*
 * Butterknife binder for JigsawPuzzleStyle2View: bind looks up the root layout and the
 * RecyclerView by id in the inflated view, fails if either is missing, and assigns them to the
 * target's package-private fields; unbind sets both fields back to null.
 */
package com.jalrono.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1336861.R;

public class JigsawPuzzleStyle2View$$ViewBinder<T extends JigsawPuzzleStyle2View> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.recycerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.recycerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.recyclerView = null;
  }
}
