/*
 * Fills one member-center price card per goods entity with the name, the current price, the
 * struck-through original price and the saving rounded to one decimal. The public position field
 * names the selected card, and convert compares it with each holder's layout position to choose
 * highlighted or plain background and text colours. convert runs only when an item is bound, so a
 * caller that changes position must refresh the affected items before the new look appears.
 */
package com.example.module_user.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_user.R;
import com.example.module_user.entity.ModuleUserGoodsEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ModuleUserMemberCenterGoodsAdapter extends BaseQuickAdapter<ModuleUserGoodsEntity, BaseViewHolder> {

    /**
     * Layout position of the highlighted card; 0 selects the first item until a caller sets
     * another value.
     */
    public int position = 0;
    public ModuleUserMemberCenterGoodsAdapter() {
        super(R.layout.item_module_user_member_center_price);
    }

    @Override
    protected void convert(BaseViewHolder holder, ModuleUserGoodsEntity moduleUserGoodsEntity) {
        holder.setText(R.id.item_goods_name,moduleUserGoodsEntity.getGoods_name());
        holder.setText(R.id.item_goods_xj,String.valueOf(moduleUserGoodsEntity.getGoods_price()));
        holder.setText(R.id.item_goods_yj,"原价"+moduleUserGoodsEntity.getOriginal_price());
        // The raw difference can carry floating-point noise: 30.0 - 19.9 gives 10.100000000000001,
        // which changeDouble turns into 10.1 before the label is built.
        holder.setText(R.id.item_goods_ls,"立省"+changeDouble(moduleUserGoodsEntity.getOriginal_price()-moduleUserGoodsEntity.getGoods_price()));
        TextView item_goods_yj = holder.getView(R.id.item_goods_yj);
        // setFlags replaces every paint flag, including anti-aliasing, so the next line has to
        // switch that back on.
        item_goods_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        item_goods_yj.getPaint().setAntiAlias(true);//抗锯齿
        if (position == holder.getLayoutPosition()){
            holder.setBackgroundRes(R.id.item_goods_ll, R.mipmap.module_user_img2);
            holder.setTextColor(R.id.item_goods_fh,Color.parseColor("#F6147D"));
            holder.setTextColor(R.id.item_goods_name,Color.parseColor("#F6147D"));
            holder.setTextColor(R.id.item_goods_xj,Color.parseColor("#F6147D"));
            holder.setTextColor(R.id.item_goods_yj,Color.parseColor("#666666"));
            holder.setTextColor(R.id.item_goods_ls,Color.parseColor("#666666"));
        }else {
            holder.setBackgroundRes(R.id.item_goods_ll, R.mipmap.module_user_img3);
            holder.setTextColor(R.id.item_goods_fh,Color.parseColor("#333333"));
            holder.setTextColor(R.id.item_goods_name,Color.parseColor("#333333"));
            holder.setTextColor(R.id.item_goods_xj,Color.parseColor("#333333"));
            holder.setTextColor(R.id.item_goods_yj,Color.parseColor("#999999"));
            holder.setTextColor(R.id.item_goods_ls,Color.parseColor("#999999"));
        }


    }


    //保留一位小数
    public double changeDouble(double value){
        // The pattern ends in a space, so the text is e.g. "10.0 "; Double.parseDouble trims
        // whitespace, so it still parses. The format keeps a decimal point whatever the device's
        // locale, so a comma never reaches the parse.
        DecimalFormat decimalFormat = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // DecimalFormat rounds half-even by default, so an exact tie such as 0.25 becomes 0.2 and
        // 0.75 becomes 0.8.
        return Double.parseDouble(decimalFormat.format(value));
    }



}
