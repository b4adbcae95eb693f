/*
 * Fragment that shows a banner ad, two navigation tiles and two two-column grids filled from JSON
 * fetched at Util.CH_DATA_URL. initView wires the listeners and adapters, then starts HttpService,
 * whose main-thread handler passes the response text to initData. initData stores the parsed array
 * in the shared Util.CH_DATA. It fills the recommended list from randomly chosen entries and the
 * free list from four fixed entries, then hands each list to its adapter. Item clicks read the
 * same lists by position and open HaqQmEditActivity with the item's values in a Bundle.
 */
package com.example.module_haq_qian_ming;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.fragment.BaseMvvmFragment;
import com.example.lib_base.service.HttpService;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_qian_ming.activity.HaqChListActivity;
import com.example.module_haq_qian_ming.activity.HaqQmEditActivity;
import com.example.module_haq_qian_ming.activity.HaqQmStudyActivity;
import com.example.module_haq_qian_ming.adapter.HaqChListAdapter;
import com.example.module_haq_qian_ming.databinding.FragmentHaqChMainBinding;
import com.example.module_haq_qian_ming.entity.HaqChListEntity;
import com.example.module_haq_qian_ming.utils.Util;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HaqChMainFragment extends BaseMvvmFragment<FragmentHaqChMainBinding, BaseViewModel> {

    private HaqChListAdapter haqChListAdapter; // 荐 Adapter
    private HaqChListAdapter haqChList2Adapter; // 免费 Adapter
    /**
     * Both lists stay null until initData runs; they are the very lists passed to the adapters, so
     * a click position indexes straight into them.
     */
    private List<HaqChListEntity> mJxDataList; // 荐 数据源
    private List<HaqChListEntity> mMfDataList; // 免费 数据源

    @Override
    protected int initLayout() {
        return R.layout.fragment_haq_ch_main;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // banner ad
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer);
        // 方块1点击事件：跳转签名列表页
        binding.haqZhMainBt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Util.CH_DATA is only set in initData, so null means the response has not been
                // parsed as an array yet.
                if(Util.CH_DATA == null){
                    ToastUtils.show("数据加载未完成，请稍等");
                } else {
                    navigateTo(HaqChListActivity.class);
                }
            }
        });
        // 方块2点击事件：跳转签名学习页
        binding.haqZhMainBt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(HaqQmStudyActivity.class);
            }
        });

        // adapter初始化
        haqChListAdapter = new HaqChListAdapter();
        // 设置两列的网格布局
        binding.haqZhMainRv1.setLayoutManager(new GridLayoutManager(mContext, 2));
        // rv 绑定到 adapter
        binding.haqZhMainRv1.setAdapter(haqChListAdapter);
        // 子菜单点击事件，跳转签名编辑页
        haqChListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // type 1 marks an item from the first grid and type 2 one from the second; lang is
                // 1 for both grids here.
                bundle.putInt("type", 1);
                bundle.putInt("lang", 1);
                // Reads the entity at the clicked position; this matches the display because
                // mJxDataList itself was given to the adapter.
                bundle.putString("id1", mJxDataList.get(position).getValue());
                bundle.putString("bgIndex", mJxDataList.get(position).getBgIndex());
                navigateToWithBundle(HaqQmEditActivity.class, bundle);
            }
        });

        // 免费 adapter 初始化
        haqChList2Adapter = new HaqChListAdapter();
        // 设置两列的网格布局
        binding.haqZhMainRv2.setLayoutManager(new GridLayoutManager(mContext, 2));
        // rv 绑定到 adapter
        binding.haqZhMainRv2.setAdapter(haqChList2Adapter);
        // 免费 子菜单点击事件，跳转签名编辑页
        haqChList2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("lang", 1);
                bundle.putString("id1", mMfDataList.get(position).getValue());
                bundle.putString("bgIndex", mMfDataList.get(position).getBgIndex());
                navigateToWithBundle(HaqQmEditActivity.class, bundle);
            }
        });

        // 数据初始化
        HttpService httpService = new HttpService(Util.CH_DATA_URL, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        Bundle bundle = msg.getData();
                        String res = bundle.getString("msg");
                        //执行处理返回值的逻辑
                        initData(res);
                        break;
                }
            }
        });
        // The request starts last, after both adapters exist, since initData writes into them.
        httpService.start();
    }

    /**
     * desc 初始化数据
     * param res
     */
    private void initData(String res) {
        // 显示列表容器
        binding.haqZhMainList.setVisibility(View.VISIBLE);
        // 数据初始化
        mJxDataList = new ArrayList<>();
        // Fresh lists on each call, so a repeated response replaces earlier items instead of
        // adding to them.
        mMfDataList = new ArrayList<>();
        try {
            // Assigned as soon as the text parses as a JSON array, before element 0 and its list
            // are read; the list tile checks this field.
            Util.CH_DATA = new JSONArray(res);
            JSONArray jsonArray = Util.CH_DATA.getJSONObject(0).getJSONArray("list");
            // 荐数据取20个 随机
            List<Integer> entryIndexes = BaseUtils.genUniqueRandomVal(0, jsonArray.length() - 1, 20);
            // The i-th background index pairs with the i-th chosen entry, so bgIndexes must hold
            // at least as many values as entryIndexes. Both are requested from
            // BaseUtils.genUniqueRandomVal with 20 as the last argument.
            List<Integer> bgIndexes = BaseUtils.genUniqueRandomVal(1, 46, 20);
            for (int i = 0; i < entryIndexes.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(entryIndexes.get(i));
                // Entity arguments in order: image URL, background index as text, title and id1.
                mJxDataList.add(new HaqChListEntity(jsonObject.getString("imgUrl"), String.valueOf(bgIndexes.get(i)), jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            // Recommended items reach their adapter before the free items are parsed, so a failure
            // in the free entries still leaves the first grid filled.
            haqChListAdapter.setNewData(mJxDataList);
            // 免费数据取4个 自定义
            int[] jsonIndex = new int[]{10, 20, 40, 60};
            // The fixed positions 10, 20, 40 and 60 need a list of at least 61 entries. A shorter
            // list makes getJSONObject throw JSONException, which is caught below and leaves the
            // second adapter without new data.
            for (int j : jsonIndex) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                // Every free item uses background index 32.
                mMfDataList.add(new HaqChListEntity(jsonObject.getString("imgUrl"), "32", jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            haqChList2Adapter.setNewData(mMfDataList);
        } catch (JSONException e) {
            // Parse errors are only printed; any adapter already given data keeps it.
            e.printStackTrace();
        }
    }

    @Override
    protected int initBR() {
        // Returns 0, the value of BR._all.
        return 0;
    }

    @Override
    public void onDestroy() {
        // The banner loaded in initView is released through the same AdUtils singleton when the
        // fragment is destroyed.
        super.onDestroy();
        // 销毁 banner 广告
        AdUtils.getInstance().destroyBannerAd();
    }
}
