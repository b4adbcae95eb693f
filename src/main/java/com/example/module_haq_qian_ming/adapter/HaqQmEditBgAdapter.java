/*
 * Shows background choices where each item is an integer index, resolved at bind time to the
 * mipmap named module_hp_qian_ming_bg plus that index and drawn by Glide.
 */
package com.example.module_haq_qian_ming.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_qian_ming.R;

public class HaqQmEditBgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public int position = 0;

    public HaqQmEditBgAdapter() {
        super(R.layout.item_haq_qm_edit_bg);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView img = helper.getView(R.id.item_chunk_img);
        // This is the same name lookup as HaqChListAdapter, so both adapters depend on the same
        // set of numbered mipmaps existing.
        int bg = mContext.getResources().getIdentifier("module_hp_qian_ming_bg" + item, "mipmap", mContext.getPackageName());
        Glide.with(mContext).load(bg).into(img);

    }
}
