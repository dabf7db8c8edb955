/*
 * Connects InviteActivity's annotated fields and click handlers to views in the inflated layout,
 * and clears those fields again on unbind. bind looks up each view by id, casts it to the field's
 * type and assigns it. The share view is both stored and given a listener calling share(), and two
 * copy views both call copyCode(). unbind sets every bound field back to null.
 */
package com.jalrono.shoppingguide.page.personal.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1336861.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required; the description string is what ButterKnife reports if the id is
        // missing from the layout.
        target.recycerview = finder.castView(finder.findRequiredView(source, R.id.recycerview, "field 'recycerview'"), R.id.recycerview, "field 'recycerview'");
        target.topBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
        target.tv_invite_code = finder.castView(finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'"), R.id.tv_invite_code, "field 'tv_invite_code'");
        target.load_status_view = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'"), R.id.load_status_view, "field 'load_status_view'");
        target.tv_code = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");
        target.qr_img = finder.castView(finder.findRequiredView(source, R.id.qr_img, "field 'qr_img'"), R.id.qr_img, "field 'qr_img'");
        target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        // Field layout_invite is bound from the card_invite id, not from an id of the same name.
        target.layout_invite = finder.castView(finder.findRequiredView(source, R.id.card_invite, "field 'layout_invite'"), R.id.card_invite, "field 'layout_invite'");
        target.layout_action = finder.castView(finder.findRequiredView(source, R.id.layout_action, "field 'layout_action'"), R.id.layout_action, "field 'layout_action'");
        // One lookup serves both the tv_share field and its click listener.
        View view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'share'");
        target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing listener ignores a second click that arrives before the first one has
            // been handled.
            public void doClick(View p0) {
                target.share();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_copy, "method 'copyCode'")).setOnClickListener(new DebouncingOnClickListener() {
            // Both tv_copy and tv_copy1 call copyCode, so either one copies the same invite code.
            public void doClick(View p0) {
                target.copyCode();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_copy1, "method 'copyCode'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.copyCode();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.recycerview = null;
        target.topBar = null;
        target.tv_invite_code = null;
        target.load_status_view = null;
        target.tv_code = null;
        target.qr_img = null;
        target.image = null;
        target.layout_invite = null;
        target.layout_action = null;
        target.tv_share = null;
    }
}
