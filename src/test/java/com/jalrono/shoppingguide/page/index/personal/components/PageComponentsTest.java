/*
 * Checks page components under Robolectric: the proxy area grid with its lock, and the jigsaw
 * banner views with their tap reporting. Every tap is checked through two outputs together: the
 * statistics log line and the started intent.
 */
package com.jalrono.shoppingguide.page.index.personal.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1336861.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalrono.shoppingguide.page.index.home.obj.HomePickData;
import com.jalrono.shoppingguide.util.navigation.jump.JumpUtil;
import com.jalrono.shoppingguide.util.statistics.core.event.StatisticsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageComponentsTest {
    /**
     * Five banners written with single quotes: the second has no jumpBean, the first jumps with
     * type 1 and the others with type 2, so the tests cover a silent tap and both jump types.
     */
    private static final String BANNERS = "{'bannerItemList':["
            + "{'bannerImgUrl':'http://localhost/1.png','jumpBean':{'jump_type':1,'jump_value':'goods/11'}},"
            + "{'bannerImgUrl':'http://localhost/2.png'},"
            + "{'bannerImgUrl':'http://localhost/3.png','jumpBean':{'jump_type':2,'jump_value':'https://x/3'}},"
            + "{'bannerImgUrl':'http://localhost/4.png','jumpBean':{'jump_type':2,'jump_value':'https://x/4'}},"
            + "{'bannerImgUrl':'http://localhost/5.png','jumpBean':{'jump_type':2,'jump_value':'https://x/5'}}]}";
    private Activity activity;

    @Before
    public void setUp() {
        // A plain Activity is enough as a host, since each test sets its own content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String json(String quoted) {
        // Swaps single quotes for double ones, so JSON can be written inside Java strings without
        // escapes; the data must then contain no apostrophes.
        return quoted.replace('\'', '"');
    }

    private static HomePickData module(String dataJson) {
        JsonObject module = new JsonObject();
        // Gson fills the private field from a JsonObject, since HomePickData has no setter.
        module.addProperty("moduleDataJsonStr", json(dataJson));
        return new Gson().fromJson(module, HomePickData.class);
    }

    private void show(View view) {
        activity.setContentView(view);
        // Idling the main looper lets layout and posted work run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The click's statistics line, or null when none was logged, and the jump it started.
     */
    private String clickAndReport(View view) {
        ShadowLog.clear();
        view.performClick();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(StatisticsUtil.TAG);
        Intent jump = shadowOf(activity).getNextStartedActivity();
        if (logs.isEmpty()) {
            // A tap that logs nothing must start nothing either, which keeps reporting and jumping
            // tied together.
            assertNull(jump);
            return null;
        }
        // The result reads: the log message, then the intent's data URI, the jump type extra (0
        // when absent) and the event name extra.
        return logs.get(0).msg + " -> " + jump.getData() + " " + jump.getIntExtra(JumpUtil.EXTRA_JUMP_TYPE, 0)
                + " " + jump.getStringExtra(JumpUtil.EXTRA_EVENT_NAME);
    }

    @Test
    public void hotProxyAreaShowsOneRowKeepsLockedDataAndReportsTaps() {
        HotProxyAreaView view = new HotProxyAreaView(activity);
        // Three entries: one with text and a drawable id, one with empty text and an image URL,
        // and one with only a name.
        List<PersonalTkConfigBean> locked = new Gson().fromJson(json("[{'text':'Orders','name':'o','imgResourceId':" + R.drawable.shape_personal_list_bac
                + "},{'text':'','name':'Fans','img':'http://localhost/f.png'},{'name':'Team'}]"),
                new TypeToken<List<PersonalTkConfigBean>>() {}.getType());
        List<PersonalTkConfigBean> other = new Gson().fromJson(json("[{'text':'Other'}]"),
                new TypeToken<List<PersonalTkConfigBean>>() {}.getType());
        // Locked, so the setNewData call that follows must not replace the three entries.
        view.setDataAndLock(locked, true);
        view.setNewData(other);
        show(view);
        // Three items give three spans and one row, so the first and the third item share the same
        // top.
        assertEquals(3, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertEquals(3, view.getChildCount());
        assertEquals(view.getChildAt(0).getTop(), view.getChildAt(2).getTop());
        // Empty text falls back to the name as the label.
        assertEquals("Fans", ((TextView) view.getChildAt(1).findViewById(R.id.tv_label)).getText().toString());
        assertEquals("Orders", ((TextView) view.getChildAt(0).findViewById(R.id.tv_label)).getText().toString());
        // Only the entry with imgResourceId gets a background on its icon.
        assertNotNull(view.getChildAt(0).findViewById(R.id.imageView).getBackground());
        assertNull(view.getChildAt(1).findViewById(R.id.imageView).getBackground());

        int[] tapped = {-1};
        view.setOnItemClickListener((adapter, item, position) -> tapped[0] = position);
        view.getChildAt(2).performClick();
        assertEquals(2, tapped[0]);
        // The clicked position maps back to the very object that was passed in, not to a copy.
        assertSame(locked.get(2), view.getItem(tapped[0]));

        // Unlocked, setNewData takes effect, and one item gives one span.
        view.setDataAndLock(locked, false);
        view.setNewData(other);
        assertEquals(1, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
        assertSame(other.get(0), view.getItem(0));

        // An empty list still gives span 1, since GridLayoutManager rejects a span count below 1.
        view.setDataAndLock(new ArrayList<>(), false);
        view.setNewData(new ArrayList<>());
        assertEquals(1, ((GridLayoutManager) view.getLayoutManager()).getSpanCount());
    }

    @Test
    public void style3FillsThreeSlotsAndReportsJumps() {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        view.setData(module(BANNERS), 0);
        show(view);
        // A type 1 jump is reported in category goods with a gid property. A type 2 jump is
        // reported in category normal with both jump properties, in the order of the Properties
        // hash table rather than the order they were put in.
        assertEquals("type=click name=首页轮播banner1 page=首页/首页顶部分类1 category=goods properties={gid=goods/11}"
                + " -> goods/11 1 首页/首页顶部分类1/首页轮播banner1", clickAndReport(view.img1));
        // The second banner has no jump, so its tap reports nothing and starts nothing.
        assertNull(clickAndReport(view.img2));
        assertEquals("type=click name=首页轮播banner3 page=首页/首页顶部分类1 category=normal properties={jump_value=https://x/3, jump_type=2}"
                + " -> https://x/3 2 首页/首页顶部分类1/首页轮播banner3", clickAndReport(view.img3));
    }

    @Test
    public void style4FillsFourSlots() {
        JigsawPuzzleStyle4View view = new JigsawPuzzleStyle4View(activity);
        view.setData(module(BANNERS), 0);
        show(view);
        // The fourth slot carries the fourth banner.
        assertTrue(clickAndReport(view.img4).endsWith("-> https://x/4 2 首页/首页顶部分类1/首页轮播banner4"));
    }

    @Test
    public void style2ShowsEveryItemInItsGridAndReportsJumps() {
        JigsawPuzzleStyle2View view = new JigsawPuzzleStyle2View(activity);
        // The span count passed to setData becomes the staggered grid's span count, and all five
        // items are laid out.
        view.setData(module(BANNERS), 2);
        show(view);
        assertEquals(2, ((StaggeredGridLayoutManager) view.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(5, view.recyclerView.getChildCount());
        assertNull(clickAndReport(view.recyclerView.getChildAt(1)));
        assertTrue(clickAndReport(view.recyclerView.getChildAt(4)).endsWith("-> https://x/5 2 首页/首页顶部分类1/首页轮播banner5"));
    }

    @Test
    public void setBackgroundColorColoursTheRoot() {
        JigsawPuzzleStyle3View view = new JigsawPuzzleStyle3View(activity);
        // The colour must end up on the background of the root field.
        view.setBackgroundColor(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) view.root.getBackground()).getColor());
    }
}
