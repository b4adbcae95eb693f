/*
 * Binds each list entity to one row: a title text, a local background picture chosen by the
 * entity's background index, and a remote text image that Glide loads from a shared prefix joined
 * to the entity's relative path.
 */
package com.example.module_haq_qian_ming.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_qian_ming.R;
import com.example.module_haq_qian_ming.entity.HaqChListEntity;
import com.example.module_haq_qian_ming.utils.Util;

public class HaqChListAdapter extends BaseQuickAdapter<HaqChListEntity, BaseViewHolder> {
    public HaqChListAdapter() {
        super(R.layout.item_haq_ch_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaqChListEntity item) {
        helper.setText(R.id.item_chunk_title,item.getTitle());
        final ImageView bg = helper.getView(R.id.item_chunk_img);
        // The mipmap is looked up by name at runtime, so background index 3 resolves
        // module_hp_qian_ming_bg3; getIdentifier returns 0 when no resource has that name.
        int imgBg = mContext.getResources().getIdentifier("module_hp_qian_ming_bg" + item.getBgIndex(), "mipmap", mContext.getPackageName());
        Glide.with(mContext).load(imgBg).into(bg);
        ImageView img=helper.getView(R.id.item_chunk_textImg);
        String path = Util.QM_DATA_IMG_URL + item.getImgUrl();
        Glide.with(mContext).load(path).into(img);
    }
}
