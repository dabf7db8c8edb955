/*
 * Shows one poster image per URL and stamps every item with the same invite code and QR bitmap;
 * setInviteInfo builds these once and then redraws all items.
 */
package com.jalrono.shoppingguide.page.personal.invite.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1336861.R;
import com.jalrono.shoppingguide.util.qrcode.QrCodeUtil;

import java.util.List;

/**
 * One poster an item, shown with the invite code and the QR code of the download address.
 */
public class InviteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Bitmap downloadQrCode;
    private String inviteCode;

    public InviteAdapter(List<String> data) {
        super(R.layout.item_invite_poster, data);
    }

    public void setInviteInfo(String downloadAddress, String inviteCode) {
        // Null when the address is empty or cannot be encoded, which leaves the QR image blank.
        this.downloadQrCode = QrCodeUtil.createQrCode(downloadAddress);
        this.inviteCode = inviteCode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String posterUrl) {
        ImageView poster = helper.getView(R.id.iv_poster);
        Glide.with(poster.getContext()).load(posterUrl).into(poster);
        // Until setInviteInfo runs, both the code and the QR bitmap are null, so items show no
        // code and no QR image.
        helper.setText(R.id.tv_item_code, inviteCode);
        ((ImageView) helper.getView(R.id.iv_item_qr)).setImageBitmap(downloadQrCode);
    }
}
