/*
 * Draws swatches from integer indices and marks one row as selected: each row's inner view gets
 * the drawable named hp_img_add_word_yuanjiao_ plus the index, and the row whose layout position
 * equals position gets a highlight frame.
 */
package com.example.module_haq_qian_ming.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_qian_ming.R;

/*签名编辑页面颜色*/
public class HaqQmTextColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Layout position of the highlighted row, starting at 2; after changing it, callers must
     * refresh the list, because convert reads it only when a row is bound.
     */
    public int position = 2;

    public HaqQmTextColorAdapter() {
        super(R.layout.item_haq_qm_text_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        int swatchResId = mContext.getResources().getIdentifier("hp_img_add_word_yuanjiao_" + item, "drawable", mContext.getPackageName());
        helper.setBackgroundRes(R.id.item_tv, swatchResId);
        if (position == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.item_rl, R.drawable.hp_img_add_word_bg_1);
        } else {
            // Resource 0 clears the frame, which recycled rows need so that an earlier highlight
            // does not stay visible.
            helper.setBackgroundRes(R.id.item_rl, 0);
        }
    }
}
