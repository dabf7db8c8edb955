/*
 * Shows the invite-friends screen: initViews builds a scaled, center-snapping poster carousel,
 * shows a loading state and asks the InvitePresenter for invite data, which returns through
 * showPoster or showError. showPoster stores the invite code and download address, fills the
 * adapter and draws the first poster. Each later page selection calls loadPoster, which puts that
 * poster, the code and a QR code of the download address onto the invite card. The share button
 * shares that card as a bitmap or, when sharing is unavailable, asks for storage permission and
 * saves it as a JPEG.
 */
package com.jalrono.shoppingguide.page.personal.invite;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalrono.shoppingguide.page.personal.invite.adapter.InviteAdapter;
import com.jalrono.shoppingguide.page.personal.invite.contract.InviteContract;
import com.jalrono.shoppingguide.page.personal.invite.presenter.InvitePresenter;
import com.jalrono.shoppingguide.util.common.ClipboardHelper;
import com.jalrono.shoppingguide.util.common.DensityUtil;
import com.jalrono.shoppingguide.util.qrcode.QrCodeUtil;
import com.jalrono.shoppingguide.widget.toast.ToastHelper;
import com.dtk.lib_base.entity.InvitePosterEntity;
import com.dtk.lib_base.image.BitmapUtil;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.util.ShareCheckUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.topbar.QMUITopBar;
import com.dtk.share.ShareManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScaleLayoutManager;
import com.leochuan.ViewPagerLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dataoke.shoppingguide.app1336861.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;

/**
 * des:邀请好友
 */

public class InviteActivity extends BaseMvpActivity implements InviteContract.View {


    @Bind(com.dataoke.shoppingguide.app1336861.R.id.recycerview)
    RecyclerView recycerview;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.top_bar)
    QMUITopBar topBar;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.load_status_view)
    LoadStatusView load_status_view;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.tv_code)
    AppCompatTextView tv_code;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.qr_img)
    AppCompatImageView qr_img;
    @Bind(R.id.image)
    ImageView image;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.card_invite)
    CardView layout_invite;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.layout_action)
    LinearLayout layout_action;
    @Bind(com.dataoke.shoppingguide.app1336861.R.id.tv_share)
    AppCompatTextView tv_share;

    /**
     * Poster pager adapter, created with no data in initViews and filled by showPoster.
     */
    private InviteAdapter adapter;
    /**
     * Set only by showPoster; copyCode and loadPoster skip their code steps while it is null or
     * empty.
     */
    private String inviteCode;
    /**
     * Also set by showPoster, then passed to loadPoster on every page change so the QR code can be
     * rebuilt.
     */
    private String downloadAddress;//下载地址

    @Override
    protected int getLayoutId() {
        return com.dataoke.shoppingguide.app1336861.R.layout.activity_invite;
    }

    /**
     * Builds an explicit intent with no extras, because all screen data is fetched in initViews.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, so a subclass can swap the presenter by overriding that
        // method.
        return newPresenter();
    }

    @OnClick(com.dataoke.shoppingguide.app1336861.R.id.tv_share)
    void share() {
        // When sharing is available the card goes to the share SDK; otherwise the same button
        // saves the card to storage, which first needs permission.
        if (ShareCheckUtil.isShareAvailable(getContext())) {
            shareCardImage();
        } else {
            requestStoragePermission();
        }
    }

    @OnClick({com.dataoke.shoppingguide.app1336861.R.id.tv_copy, com.dataoke.shoppingguide.app1336861.R.id.tv_copy1})
    void copyCode() {
        // inviteCode stays null until showPoster runs, so taps before the data arrives do nothing.
        if (!TextUtils.isEmpty(inviteCode)) {
            ToastHelper.show("");
            ClipboardHelper.copyToClipboard(inviteCode);
        }
    }

    protected InvitePresenter newPresenter() {
        return new InvitePresenter();
    }

    @Override
    protected void initViews() {

        // The left back button simply closes the screen.
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topBar.setTitle("");
        topBar.setBackgroundColor(Color.TRANSPARENT);

        adapter = new InviteAdapter(null);

        // The action row stays hidden until showPoster receives a non-empty poster list.
        layout_action.setVisibility(View.GONE);
        // The share button's label is replaced when sharing is unavailable, matching share()
        // falling back to saving.
        if (!ShareCheckUtil.isShareAvailable(getContext())) {
            tv_share.setText("");
        }

        // Created with 5dp converted to pixels as its spacing argument.
        ScaleLayoutManager manager = new ScaleLayoutManager(this, DensityUtil.dp2px(5.0));
        manager.j(true);
        manager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            // Fires when the carousel settles on a page. For example, swiping from the first of
            // three posters to the second calls loadPoster with adapter.getItem(1) and the last
            // stored download address.
            @Override
            public void onPageSelected(int position) {
                //选中
                loadPoster(adapter.getItem(position), downloadAddress);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        manager.d(true);
        recycerview.setLayoutManager(manager);
        recycerview.setAdapter(adapter);
        // Snaps the nearest poster to the center, so each scroll ends on a single page.
        CenterSnapHelper snapHelper = new CenterSnapHelper();
        snapHelper.attachToRecyclerView(recycerview);

        // The loading state stays until the presenter answers through showPoster or showError; the
        // application context is passed, not the activity.
        load_status_view.showLoading();
        ((InvitePresenter) getPresenter()).requestInviteData(getApplicationContext());
    }

    @Override
    public void showPoster(InvitePosterEntity entity) {
        // Content is shown even when entity is null, in which case nothing else on the screen
        // changes.
        load_status_view.showContent();
        if (entity != null) {
            //邀请码
            inviteCode = entity.getInviteCode();
            tv_invite_code.setText(entity.getInviteCode());


            downloadAddress = entity.getDownloadAddress();
            adapter.setInviteInfo(entity.getDownloadAddress(), entity.getInviteCode());
            adapter.setNewData(entity.getPosterList());

            // An empty list hides the action row. A non-empty list shows it and draws the first
            // poster here, so the card is filled before any swipe. A null list matches neither
            // branch and leaves the row as it was.
            if (entity.getPosterList() != null && entity.getPosterList().size() == 0) {
                //无图片
                layout_action.setVisibility(View.GONE);
            } else if (entity.getPosterList() != null && entity.getPosterList().size() > 0) {
                //有图片
                layout_action.setVisibility(View.VISIBLE);
                loadPoster(entity.getPosterList().get(0), downloadAddress);
            }

        }
    }

    @Override
    public void showError(Throwable throwable) {
        // After the base handling, the retry action repeats the request made in initViews, and a
        // later success lands in showPoster.
        super.showError(throwable);
        load_status_view.showError();
        load_status_view.setRetryClickListener(v -> ((InvitePresenter) getPresenter()).requestInviteData(getApplicationContext()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the UMeng share API, so share flows that return through
        // another app can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shareCardImage() {

        // Renders the whole invite card, not just the poster, into a bitmap and shares it with an
        // empty title; only onError reacts, with a long toast of the exception text.
        ShareManager.getInstance().shareImage(this, "", BitmapUtil.viewToBitmap(layout_invite), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(getApplicationContext(), "" + throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });

    }

    private void requestStoragePermission() {

        // RxPermissions emits true only when both storage permissions are granted; the
        // subscription is registered through addDisposable.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        //存储权限获取成功
                        saveCardBitmap();
                    } else {
                        //存储权限获取失败
                        ToastHelper.show("");
                    }
                }));
    }

    private void saveCardBitmap() {
        // Renders the card on the io scheduler, then saves it on the main thread at quality 100.
        // The file name uses the current millisecond time, so repeated saves get distinct files.
        // Any error shows the save_error string.
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                e.onNext(BitmapUtil.viewToBitmap(layout_invite));
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {

                        BitmapUtil.saveBitmap(InviteActivity.this, bitmap, 100,
                                "dtk_invite_" + System.currentTimeMillis() + ".jpg");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.show(getString(R.string.save_error));
                    }
                }));
    }

    /**
     * Called by showPoster for the first poster and by onPageSelected for later ones; each call
     * overwrites the poster image, the code text and the QR image.
     */
    protected void loadPoster(String url, String downloadAddress) {

        com.bumptech.glide.Glide.with(this).load(url)
                .into(image);

        // The code text is updated only once an invite code is known.
        if (!TextUtils.isEmpty(inviteCode)) {
            tv_code.setText(String.format("", inviteCode));
        }

        if (!TextUtils.isEmpty(downloadAddress)) {
            // Observable.just receives a bitmap that is already built, so createQrCode runs on the
            // calling thread and only the delivery goes through the schedulers.
            Observable.just(QrCodeUtil.createQrCode(downloadAddress))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            if (bitmap != null) {
                                // The bitmap is encoded as PNG bytes, and Glide loads that byte
                                // array into qr_img; the stream is closed after the load has been
                                // started.
                                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                                byte[] buffer = outStream.toByteArray();
                                com.bumptech.glide.Glide.with(mContext).load(buffer).into(qr_img);
                                outStream.close();
                            }
                        }
                    });
        }

    }
}
