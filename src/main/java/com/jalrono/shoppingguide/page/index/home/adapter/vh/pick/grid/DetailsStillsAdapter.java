/*
 * Turns one home module into a grid of banner images. setData parses the module's JSON and stores
 * the span count, onCreateViewHolder sizes the cells from it, and onBindViewHolder loads each
 * image and wires its tap to the ItemClickListener.
 */
package com.jalrono.shoppingguide.page.index.home.adapter.vh.pick.grid;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1336861.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.jalrono.shoppingguide.page.index.home.obj.HomePickData;
import com.jalrono.shoppingguide.page.index.home.obj.MTopBannerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a module's banner items, one image each, in cells as tall as a column is wide.
 */
public class DetailsStillsAdapter extends RecyclerView.Adapter<DetailsStillsAdapter.ViewHolder> {
    private final Context context;
    private List<MTopBannerData.BannerItem> items = new ArrayList<>();
    /**
     * Starts at 1 and must stay above 0, since the cell height is divided by it.
     */
    private int spanCount = 1;
    private ItemClickListener listener;

    public DetailsStillsAdapter(Context context) {
        this.context = context;
    }

    public void setData(HomePickData homePickData, int spanCount) {
        MTopBannerData data = new Gson().fromJson(homePickData.getModuleDataJsonStr(), MTopBannerData.class);
        // A module without JSON, or without bannerItemList, gives an empty list, so getItemCount
        // returns 0 instead of throwing.
        items = data == null || data.getBannerItemList() == null ? new ArrayList<>() : data.getBannerItemList();
        this.spanCount = spanCount;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_details_stills_item, parent, false);
        // Before the parent is measured its width is 0, and the layout's own height is kept. For
        // example, a width of 1080 with span 2 gives a height of 540.
        if (parent.getWidth() > 0) {
            view.getLayoutParams().height = parent.getWidth() / spanCount;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MTopBannerData.BannerItem item = items.get(position);
        // The item layout's root must be a SuperDraweeView; radius 0 gives square corners.
        ImageLoader.getInstance(context).load(item.getBannerImgUrl(), (SuperDraweeView) holder.itemView, 0.0F);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The item is captured at bind time, but the position is read at click time, so it
                // follows later moves.
                listener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(MTopBannerData.BannerItem bannerItem, int bannerIndex);
    }
}
