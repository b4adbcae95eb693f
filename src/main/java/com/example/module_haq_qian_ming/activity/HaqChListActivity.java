/*
 * Shows a two-column grid of entries built from the first object of Util.CH_DATA, and opens
 * HaqQmEditActivity for the entry that is tapped. initView sets up the toolbar, banner and adapter
 * before it calls initData, which fills mDataList and gives it to the adapter. The click handler
 * reads that same list by position. Each entry gets a randomly drawn background number, passed on
 * as "bgIndex" with the entry's id1 and with type and lang both set to 1.
 */
package com.example.module_haq_qian_ming.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_qian_ming.R;
import com.example.module_haq_qian_ming.adapter.HaqChListAdapter;
import com.example.module_haq_qian_ming.databinding.ActivityHaqChListBinding;
import com.example.module_haq_qian_ming.entity.HaqChListEntity;
import com.example.module_haq_qian_ming.utils.Util;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HaqChListActivity extends BaseMvvmActivity<ActivityHaqChListBinding, BaseViewModel> {
    private HaqChListAdapter haqChListAdapter;
    /**
     * Holds the entries in adapter order; the click handler looks entries up here by adapter
     * position, so this list and the adapter's data must stay the same list.
     */
    private List<HaqChListEntity> mDataList;

    @Override
    protected int initLayout() {
        return R.layout.activity_haq_ch_list;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);
        BaseUtils.setStatusBar(this, 0xfff3f9fc);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        haqChListAdapter = new HaqChListAdapter();
        binding.haqZhListRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.haqZhListRv.setAdapter(haqChListAdapter);
        haqChListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 makes the edit screen run the membership check before generating, and
                // lang 1 selects its Chinese form and the "2309" endpoint.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putInt("lang", 1);
                bundle.putString("id1", mDataList.get(position).getValue());
                bundle.putString("bgIndex", mDataList.get(position).getBgIndex());
                navigateToWithBundle(HaqQmEditActivity.class, bundle);
            }
        });

        initData();
    }

    private void initData() {
        // If CH_DATA is still null, the grid stays empty and a toast asks the user to wait;
        // nothing here retries.
        if (Util.CH_DATA == null) {
            ToastUtils.show("数据加载未完成，请稍等");
            return;
        }
        mDataList = new ArrayList<>();
        try {
            JSONArray jsonArray = Util.CH_DATA.getJSONObject(0).getJSONArray("list");
            //前三项固定，其余随机
            List<Integer> entryIndexes = BaseUtils.genUniqueRandomVal(3, jsonArray.length() - 1, jsonArray.length() - 3);
            // For a 10-item list, the call above gets 3, 9 and 7, which covers the seven indexes
            // after the fixed ones. Inserting 2, then 1, then 0 at the front makes the list start
            // 0, 1, 2.
            entryIndexes.add(0, 2);
            entryIndexes.add(0, 1);
            entryIndexes.add(0, 0);

            for (int i = 0; i < entryIndexes.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(entryIndexes.get(i));
                // The background number is nextInt(46) + 1, so "1" to "46", drawn afresh for each
                // entry and unrelated to the JSON.
                mDataList.add(new HaqChListEntity(jsonObject.getString("imgUrl"), String.valueOf(new Random().nextInt(46) + 1), jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            haqChListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.getInstance().destroyBannerAd();
    }
}
