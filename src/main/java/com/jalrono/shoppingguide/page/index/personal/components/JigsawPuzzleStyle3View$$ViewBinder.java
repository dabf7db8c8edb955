/*
 * Butterknife binder that connects JigsawPuzzleStyle3View's package-private view fields to the
 * views of its inflated layout. Each view is found by id and cast to its field's declared type,
 * one after another. unbind sets all four fields to null, so the target no longer holds the views.
 */
package com.jalrono.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1336861.R;

/**
 * Looks up root and the three image slots in the inflated layout and assigns them to the target.
 * findRequiredView fails if any id is absent.
 */
public class JigsawPuzzleStyle3View$$ViewBinder<T extends JigsawPuzzleStyle3View> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView converts each found View to its field's type: LinearLayout for root and
    // SuperDraweeView for the image slots.
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.img3, "field 'img3'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
