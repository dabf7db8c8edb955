package com.jalrono.shoppingguide.page.index.personal.components;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1336861.R;

/**
 * Looks up root and the four image slots in the inflated layout and assigns them to the target.
 * findRequiredView fails if any id is absent, so the layout must define all five.
 */
public class JigsawPuzzleStyle4View$$ViewBinder<T extends JigsawPuzzleStyle4View> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.img2, "field 'img2'");
    target.img2 = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.img2, "field 'img2'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.img3, "field 'img3'");
    target.img3 = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.img3, "field 'img3'");
    view = finder.findRequiredView(source, com.dataoke.shoppingguide.app1336861.R.id.img4, "field 'img4'");
    target.img4 = finder.castView(view, com.dataoke.shoppingguide.app1336861.R.id.img4, "field 'img4'");
  }

  /**
   * Clears all five references so the target no longer holds the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.root = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
  }
}
