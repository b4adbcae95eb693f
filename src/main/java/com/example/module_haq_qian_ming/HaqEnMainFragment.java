/*
 * Fragment with a banner ad and a three-column grid filled from JSON fetched at Util.EN_DATA_URL.
 * initView sets up the adapter and click listener, then starts HttpService, whose main-thread
 * handler passes the response text to initData. initData stores the parsed array in the shared
 * Util.EN_DATA and turns every entry of its first element's list into an item. It then shuffles
 * the items and hands the list to the adapter. A click opens HaqQmEditActivity with the item's
 * value and a randomly chosen background index.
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
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_qian_ming.activity.HaqQmEditActivity;
import com.example.module_haq_qian_ming.adapter.HaqEnListAdapter;
import com.example.module_haq_qian_ming.databinding.FragmentHaqEnMainBinding;
import com.example.module_haq_qian_ming.entity.HaqChListEntity;
import com.example.module_haq_qian_ming.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HaqEnMainFragment extends BaseMvvmFragment<FragmentHaqEnMainBinding, BaseViewModel> {

    private HaqEnListAdapter haqEnListAdapter;
    /**
     * Null until initData runs; it is the list given to the adapter, so click positions index
     * straight into it.
     */
    private List<HaqChListEntity> mDataList;

    @Override
    protected int initLayout() {
        return R.layout.fragment_haq_en_main;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // banner ad
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer);
        // adapter初始化
        haqEnListAdapter = new HaqEnListAdapter();
        // 设置三列的网格布局
        binding.haqEnMainRv1.setLayoutManager(new GridLayoutManager(mContext, 3));
        // rv 绑定到 adapter
        binding.haqEnMainRv1.setAdapter(haqEnListAdapter);
        // list 点击事件
        haqEnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // lang 2 sets this grid apart from the two in HaqChMainFragment, which pass 1.
                bundle.putInt("lang", 2);
                bundle.putString("id1", mDataList.get(position).getValue());
                // Items carry background index 0, so a new one is picked on each click.
                // nextInt(46) gives 0 to 45, and adding 1 gives 1 to 46; e.g. 0 becomes "1".
                bundle.putString("bgIndex", String.valueOf(new Random().nextInt(46) + 1));
                navigateToWithBundle(HaqQmEditActivity.class, bundle);
            }
        });

        // 数据初始化
        HttpService httpService = new HttpService(Util.EN_DATA_URL, new Handler(Looper.getMainLooper()) {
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
        httpService.start();
    }

    /**
     * desc 初始化数据
     * param res
     */
    private void initData(String res) {
        // 显示列表容器
        binding.haqZhMainList.setVisibility(View.VISIBLE);
        // Rebuilt on each call, so a repeated response replaces earlier items.
        mDataList = new ArrayList<>();
        try {
            // Set as soon as the text parses as a JSON array, before element 0 is read.
            Util.EN_DATA = new JSONArray(res);
            JSONArray jsonArray = Util.EN_DATA.getJSONObject(0).getJSONArray("list");
            // Unlike the other fragment, every entry is shown; an empty list just gives an empty
            // grid.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                mDataList.add(new HaqChListEntity(jsonObject.getString("imgUrl"), "0", jsonObject.getString("title"), jsonObject.getString("id1")));
            }
            // 随机打乱list顺序
            Collections.shuffle(mDataList);
            // The shuffle reorders mDataList in place and that same list goes to the adapter, so
            // displayed order and click lookup agree.
            haqEnListAdapter.setNewData(mDataList);
        } catch (JSONException e) {
            // A parse error is only printed, leaving the grid without new data.
            e.printStackTrace();
        }
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // Releases the banner loaded in initView.
        super.onDestroy();
        // 销毁 banner 广告
        AdUtils.getInstance().destroyBannerAd();
    }
}
