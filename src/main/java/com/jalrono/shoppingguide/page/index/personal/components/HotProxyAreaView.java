/*
 * Shows a row of tappable icon-and-label cells in a grid that cannot scroll on its own, so it can
 * sit inside another scrolling container. Callers pass PersonalTkConfigBean lists through
 * setNewData or setDataAndLock. Each accepted update replaces the adapter's list and resets the
 * column count to match it. The locked flag is the only shared state: after setDataAndLock sets
 * it, setNewData calls are dropped until setDataAndLock runs again with false.
 */
package com.jalrono.shoppingguide.page.index.personal.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1336861.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.util.StringUtil;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid that never scrolls and keeps every item in one row, because each data update sets the span
 * count to the item count, at least 1. For example, 4 items give 4 columns.
 */
public class HotProxyAreaView extends RecyclerView {
    private ScrollerGridLayoutManager layoutManager;
    private MineProxyGridAdapter adapter = new MineProxyGridAdapter(null);
    // when set, setNewData ignores further updates
    private boolean locked = false;

    public HotProxyAreaView(Context context) {
        this(context, null);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotProxyAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Scrolling is turned off on the layout manager and for nested scrolling, so the grid does not
     * consume scroll gestures itself.
     */
    private void initView() {
        this.setBackgroundResource(R.drawable.shape_personal_list_bac);
        this.addItemDecoration(new SpacesItemDecoration(5, false));
        layoutManager = new ScrollerGridLayoutManager(this.getContext(), 3, ScrollerGridLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        this.setNestedScrollingEnabled(false);
        this.setLayoutManager(layoutManager);
        this.setAdapter(adapter);
    }

    public void setOnItemClickListener(@Nullable BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public PersonalTkConfigBean getItem(int position) {
        return adapter.getItem(position);
    }

    public void setNewData(List<PersonalTkConfigBean> data) {
        if (!locked){
            adapter.setNewData(data);
            setSpanCount(data.size());
        }
    }

    /**
     * Always applies the data, even when already locked, and leaves the lock at the given value;
     * passing false unlocks, so later setNewData calls take effect again.
     */
    public void setDataAndLock(List<PersonalTkConfigBean> data,boolean locked){
        this.locked = locked;
        adapter.setNewData(data);
        setSpanCount(data.size());
    }

    /**
     * Clamps to 1 so an empty list still yields a valid grid: 0 items give 1 column.
     */
    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(Math.max(1, spanCount));
    }

    public static class MineProxyGridAdapter extends BaseQuickAdapter<PersonalTkConfigBean, BaseViewHolder> {

        public MineProxyGridAdapter(@Nullable ArrayList<PersonalTkConfigBean> data) {
            super(R.layout.layout_cell_mine_proxy_area, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalTkConfigBean bean) {
            bindItem(helper, bean);
        }

        /**
         * Prefers a remote image. With a non-empty URL the static background is removed and Glide
         * loads the image into the view. Otherwise the Glide request for this view is cleared
         * first, so a recycled cell does not receive a late image from its previous item, and then
         * the bundled drawable id is shown as the background. The label uses the text and falls
         * back to the name when the text is empty.
         */
        protected void bindItem(final BaseViewHolder helper, final PersonalTkConfigBean sampleItem) {
            AppCompatImageView imageView = helper.getView(R.id.imageView);
            if (!StringUtil.isEmpty(sampleItem.getImg())) {
                imageView.setBackgroundResource(0);
                Glide.with(imageView.getContext()).load(sampleItem.getImg()).into(imageView);
            } else {
                Glide.clear(imageView);
                imageView.setBackgroundResource(sampleItem.getImgResourceId());
            }
            if (StringUtil.isEmpty(sampleItem.getText())) {
                helper.setText(R.id.tv_label, sampleItem.getName());
            } else {
                helper.setText(R.id.tv_label, sampleItem.getText());
            }
        }
    }
}
