/*
 * Shows one home-page module as a staggered grid of banner images. setData reads the module JSON
 * from a HomePickData into MTopBannerData. When that yields items, it installs a fresh layout
 * manager and a DetailsStillsAdapter with the given column count, then hands the data to the
 * adapter. Clicking a cell reports a click event and then navigates with the item's JumpBean. init
 * must run first, because setData uses the views bound there and the two contexts captured there.
 */
package com.jalrono.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.dataoke.shoppingguide.app1336861.R;
import com.jalrono.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.jalrono.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.jalrono.shoppingguide.page.index.home.obj.HomePickData;
import com.jalrono.shoppingguide.page.index.home.obj.MTopBannerData;
import com.jalrono.shoppingguide.util.navigation.jump.JumpUtil;
import com.jalrono.shoppingguide.util.statistics.core.event.StatisticsUtil;
import com.jalrono.shoppingguide.util.statistics.core.event.TrackEvent;
import com.dtk.lib_base.entity.JumpBean;

import java.util.Properties;

public class JigsawPuzzleStyle2View extends FrameLayout{

    @Bind(R.id.recycerview)
    RecyclerView recyclerView;
    /**
     * Added only on the first setData that has items, so repeated calls do not stack spacing; it
     * keeps that first call's column count.
     */
    private GridSpacingItemDecoration spacingDecoration;

    @Bind(R.id.root)
    LinearLayout root;

    /**
     * context
     */
    private Context context;
    private Activity activity;

    private String moduleTitle;//模块标题
    private int position;
    private String moduleDataJson; //模块数据（json字符串）
    //数据
    private HomePickData homePickData;
    private MTopBannerData bannerData;

    /**
     * 列数
     */
    private int spanCount;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        context = getContext().getApplicationContext();
        // Requires an Activity context: this cast throws ClassCastException for any other context.
        // The Activity is used only for navigation; the application context goes to the adapter
        // and to statistics.
        activity = (Activity)getContext();
    }

    public void setData(final HomePickData homePickData, int spanCount) {
        this.spanCount = spanCount;
        // Any exception while reading the module or parsing its JSON is swallowed, and the check
        // below then decides from whatever bannerData holds, its earlier value or null.
        try {
            this.homePickData = homePickData;
            moduleTitle = this.homePickData.getModuleTitle();
            moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            bannerData = gson.fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
        }
        // Without parsed items the RecyclerView is not touched, so it keeps any adapter from an
        // earlier call or stays empty.
        if (bannerData != null && bannerData.getBannerItemList() != null && !bannerData.getBannerItemList().isEmpty()) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(this.spanCount, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            DetailsStillsAdapter detailsStillsAdapter = new DetailsStillsAdapter(context);
            recyclerView.setAdapter(detailsStillsAdapter);
            if (spacingDecoration == null){
                spacingDecoration = new GridSpacingItemDecoration(this.spanCount,0,true);
                recyclerView.addItemDecoration(spacingDecoration);
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(true);
            // The adapter receives the original HomePickData and column count, not the parsed
            // bannerData.
            detailsStillsAdapter.setData(homePickData,this.spanCount);

            detailsStillsAdapter.setOnItemClickListener(new DetailsStillsAdapter.ItemClickListener() {
                @Override
                public void onItemClick(MTopBannerData.BannerItem bannerItem,int bannerIndex) {
                    //已配置的跳转
                    JumpBean jumpBean = bannerItem.getJumpBean();
                    // Items without a JumpBean ignore clicks: nothing is reported and no
                    // navigation happens.
                    if (jumpBean != null) {
                        int jump_type = jumpBean.getJump_type();
                        //统计事件
                        TrackEvent trackEvent = new TrackEvent();
                        trackEvent.setEventType("click");
                        // The suffix is one-based: bannerIndex 0 gives suffix 1.
                        trackEvent.setEventName("首页轮播banner" + String.valueOf(bannerIndex + 1));
                        trackEvent.setPagePath("首页/首页顶部分类1");
                        Properties properties = new Properties();
                        // Jump type 1 is tagged as goods, with the jump value stored under gid.
                        // Every other type is tagged normal and gets its properties from
                        // addJumpProperties, whose returned object replaces the local one.
                        if (jump_type == 1) {
                            trackEvent.setCategory("goods");
                            properties.put("gid",jumpBean.getJump_value());
                        } else {
                            trackEvent.setCategory("normal");
                            properties = StatisticsUtil.addJumpProperties(properties,jumpBean);
                        }
                        trackEvent.setProperties(properties);
                        //统计
                        StatisticsUtil.reportEvent(context, trackEvent.getEventType(), trackEvent.getEventName(), trackEvent.getPagePath(), trackEvent.getCategory(), trackEvent.getProperties());
                        // The event is reported before navigation, and the name built from the
                        // page path and event name goes to JumpUtil along with the Activity.
                        String umengEvent = StatisticsUtil.buildEventName(false, trackEvent.getPagePath(),trackEvent.getEventName());
                        JumpUtil.jump(activity,jumpBean,umengEvent);
                    }
                }
            });

        }
    }

    /**
     * Colors the inner root layout rather than this FrameLayout.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

}
