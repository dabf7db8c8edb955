/*
 * Shows one home-page module as four fixed image slots filled from banner data. setData parses the
 * module's JSON into MTopBannerData and puts item i's image into slot i. A click on that slot
 * reports a statistics event and then navigates with the item's JumpBean. Slots left without an
 * item lose their image and listener. init inflates the layout, binds the views and captures the
 * contexts, and it must run before setData.
 */
package com.jalrono.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.dataoke.shoppingguide.app1336861.R;
import com.jalrono.shoppingguide.page.index.home.obj.HomePickData;
import com.jalrono.shoppingguide.page.index.home.obj.MTopBannerData;
import com.jalrono.shoppingguide.util.navigation.jump.JumpUtil;
import com.jalrono.shoppingguide.util.statistics.core.event.StatisticsUtil;
import com.jalrono.shoppingguide.util.statistics.core.event.TrackEvent;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JigsawPuzzleStyle4View extends FrameLayout{

    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;

    /**
     * context
     */
    private Context context;
    /**
     * Set by casting getContext() in init, so this view needs an Activity context or construction
     * throws. It is used only for navigation; image loading and reporting use the application
     * context.
     */
    private Activity activity;

    private String moduleTitle;//模块标题
    private int position;
    private String moduleDataJson; //模块数据（json字符串）
    //数据
    private HomePickData homePickData;
    private MTopBannerData bannerData;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        context = getContext().getApplicationContext();
        activity = (Activity)getContext();
    }

    public void setData(final HomePickData homePickData, int position) {
        this.position = position;
        this.homePickData = homePickData;
        // Any exception here is swallowed, so after a failed parse bannerData still holds its
        // earlier value, or null on the first call.
        try {
            moduleTitle = this.homePickData.getModuleTitle();
            moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gson = new Gson();
            bannerData = gson.fromJson(moduleDataJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
        }
        // With fewer than four items, the unused slots are cleared of image and click listener.
        if (bannerData != null && bannerData.getBannerItemList() != null && !bannerData.getBannerItemList().isEmpty()) {
            // img1 to img4 are listed in index order, so item i goes to list position i. If the
            // item list is missing or empty, this block is skipped and all four slots keep their
            // earlier state.
            List<SuperDraweeView> list = new ArrayList<>();
            list.add(img1);
            list.add(img2);
            list.add(img3);
            list.add(img4);

            // Only the first four items are used: 6 items fill every slot and the remaining two
            // are ignored.
            for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
                if (i < list.size()) {
                    MTopBannerData.BannerItem bannerItem = bannerData.getBannerItemList().get(i);
                    ImageLoader.getInstance(context).load(bannerItem.getBannerImgUrl(), list.get(i), 0.0F);
                    // Copied for the lambda, which can capture only effectively final locals, as
                    // bannerItem is.
                    final int finalI = i;
                    list.get(i).setOnClickListener((View view) -> {
                        //已配置的跳转
                        JumpBean jumpBean = bannerItem.getJumpBean();
                        // Clicks on items without a JumpBean do nothing.
                        if (jumpBean != null) {
                            int jump_type = jumpBean.getJump_type();
                            //统计事件
                            TrackEvent trackEvent = new TrackEvent();
                            trackEvent.setEventType("click");
                            // A one-based index, so the first slot reports 1 and the fourth
                            // reports 4.
                            trackEvent.setEventName("首页轮播banner" + String.valueOf(finalI + 1));
                            trackEvent.setPagePath("首页/首页顶部分类1");
                            Properties properties = new Properties();
                            // Type 1 is reported as goods, with the jump value stored as gid. Any
                            // other type is reported as normal, and the Properties object returned
                            // by addJumpProperties replaces the local one.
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
                            String umengEvent = StatisticsUtil.buildEventName(false, trackEvent.getPagePath(),trackEvent.getEventName());
                            // Runs after reporting and receives the name built from the page path
                            // and event name.
                            JumpUtil.jump(activity,jumpBean,umengEvent);

                        }
                    });
                }
            }
            // Begins at the item count: 3 items clear only img4, and with 4 or more items the loop
            // body never runs.
            for (int i = bannerData.getBannerItemList().size(); i < list.size(); i++) {
                Glide.clear(list.get(i));
                list.get(i).setOnClickListener(null);
            }
        }
    }

    /**
     * Tints the inner root layout rather than this FrameLayout.
     */
    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
