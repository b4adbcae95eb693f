/*
 * Fills each row with a single image that Glide loads from the shared prefix plus the entity's
 * relative path; it uses the same entity type as HaqChListAdapter but sets no title or background.
 */
package com.example.module_haq_qian_ming.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_qian_ming.R;
import com.example.module_haq_qian_ming.entity.HaqChListEntity;
import com.example.module_haq_qian_ming.utils.Util;

/*签名英文列表页面*/
public class HaqEnListAdapter extends BaseQuickAdapter<HaqChListEntity, BaseViewHolder> {
    public HaqEnListAdapter() {
        super(R.layout.item_haq_en_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaqChListEntity item) {
        // The item_haq_en_list layout must declare item_chunk_textImg, the same view id the other
        // list adapter uses, or getView finds nothing.
        ImageView img=helper.getView(R.id.item_chunk_textImg);
        String path = Util.QM_DATA_IMG_URL + item.getImgUrl();
        Glide.with(mContext).load(path).into(img);
    }
}
