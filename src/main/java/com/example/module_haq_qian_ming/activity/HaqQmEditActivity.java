/*
 * Lets the user type a name and pick a text colour and a background, then posts these as a form to
 * a remote service whose reply names an image. That image is downloaded and placed as a sticker
 * over the background, and the composed area can be saved as a PNG. The generate button, sometimes
 * behind a membership check, runs startTask, whose OkHttp callback sets imgHttpPath and adds the
 * sticker on the UI thread. Save does nothing until imgHttpPath is set; it then asks for storage
 * permission and snapshots mContentRootView.
 */
package com.example.module_haq_qian_ming.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.DownBitmap;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_qian_ming.R;
import com.example.module_haq_qian_ming.adapter.HaqQmEditBgAdapter;
import com.example.module_haq_qian_ming.adapter.HaqQmTextColorAdapter;
import com.example.module_haq_qian_ming.databinding.ActivityHaqQmEditBinding;
import com.example.module_haq_qian_ming.utils.Util;
import com.example.module_haq_qian_ming.view.StickerView;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HaqQmEditActivity extends BaseMvvmActivity<ActivityHaqQmEditBinding, BaseViewModel> {
    private HaqQmTextColorAdapter haqQmTextColorAdapter;
    private List<Integer> mTcData;
    /**
     * Ten colours, one for each item of mTcData (0 to 9) and each column of the ten-column grid;
     * the colour adapter's position indexes straight into this array when the form is built.
     */
    private String[] textColorArr = new String[]{"#FFFFFF", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4", "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1"};
    /**
     * Tracks stickers in stacking order; addStickerView replaces it with a fresh list, so after
     * each generation it holds only the new sticker.
     */
    private ArrayList<View> mViews;

    /**
     * The sticker in edit mode. setCurrentEdit and onEdit set it, and it leaves edit mode when the
     * background is tapped or before a save.
     */
    private StickerView mCurrentView;
    private RelativeLayout mContentRootView;
    private HaqQmEditBgAdapter haqQmEditBgAdapter;
    private List<Integer> mBgData;
    private int lang, type;
    /**
     * imgHttpPath stays null until a reply passes the file-name check, and the save button does
     * nothing while it is null.
     */
    private String id1, imgHttpPath;
    private BaseLoadProgressDialog loadDialog;
    private OkHttpClient mOkHttpClient;

    @Override
    protected int initLayout() {
        return R.layout.activity_haq_qm_edit;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {
        try {
            // Any failure while reading the extras or loading the images is swallowed, so lang,
            // type and id1 keep their defaults and the background stays unset.
            Bundle bundle = getIntent().getExtras();
            lang = bundle.getInt("lang");
            type = bundle.getInt("type");
            id1 = bundle.getString("id1");
            String bgIndex = bundle.getString("bgIndex");
            // The background is looked up by name at run time: bgIndex "7" resolves the mipmap
            // "module_hp_qian_ming_bg7", and an unknown name gives 0.
            int bgResId = mContext.getResources().getIdentifier("module_hp_qian_ming_bg" + bgIndex,
                    "mipmap", mContext.getPackageName());
            binding.haqQmEditImg.setImageResource(bgResId);
            // Only lang 2 swaps the three section title images; any other value keeps the ones
            // from the layout.
            if (lang == 2) {  //英文
                binding.haqQmEditTitle1.setImageResource(R.mipmap.module_haq_qian_ming_img9_en);
                binding.haqQmEditTitle2.setImageResource(R.mipmap.module_haq_qian_ming_img10_en);
                binding.haqQmEditTitle3.setImageResource(R.mipmap.module_haq_qian_ming_img11_en);
            }
        } catch (Exception e) {
        }
        AdUtils.getInstance().loadBannerAd(this, binding.bannerContainer);
        BaseUtils.setStatusBar(this, 0xfff3f9fc);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        haqQmTextColorAdapter = new HaqQmTextColorAdapter();
        binding.haqQmEditRv1.setLayoutManager(new GridLayoutManager(this, 10));
        binding.haqQmEditRv1.setAdapter(haqQmTextColorAdapter);
        haqQmTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is kept in the adapter's public position field, which startTask later
                // reads for the colour; notifyDataSetChanged rebinds every cell so the adapter can
                // show the new choice.
                haqQmTextColorAdapter.position = position;
                haqQmTextColorAdapter.notifyDataSetChanged();
            }
        });

        haqQmEditBgAdapter = new HaqQmEditBgAdapter();
        binding.haqQmEditRv2.setLayoutManager(new GridLayoutManager(this, 4));
        binding.haqQmEditRv2.setAdapter(haqQmEditBgAdapter);
        haqQmEditBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the same name lookup as the launch background, with the number stored at
                // this grid position.
                int bgResId = mContext.getResources().getIdentifier("module_hp_qian_ming_bg" + mBgData.get(position),
                        "mipmap", mContext.getPackageName());
                binding.haqQmEditImg.setImageResource(bgResId);
            }
        });

        // initData must come after the adapter setup above, because it hands both adapters their
        // lists.
        initData();

        mViews = new ArrayList<>();
        // This is the same view as binding.fontInfoRl; stickers are added to it, and it is what
        // gets captured on save.
        mContentRootView = findViewById(R.id.font_info_rl);

        binding.fontInfoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCurrentView) mCurrentView.setInEdit(false);
            }
        });

        binding.haqQmEditSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name stops here, before any membership check or request.
                if (String.valueOf(binding.haqQmEditEt.getText()).isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }
                // Only type 1 goes through MemberUtils.checkFuncEnableV2, which calls startTask
                // from its callback; other types generate directly.
                if (type == 1) {
                    MemberUtils.checkFuncEnableV2((Activity) mContext, 1, new MemberUtils.ActionInterface() {
                        @Override
                        public void actionListener() {
                            startTask();
                        }
                    });
                } else {
                    startTask();
                }
            }
        });
        binding.haqQmEditBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is nothing to save until a generation has succeeded.
                if (imgHttpPath == null) {
                    return;
                }
                getPermission();
            }
        });
    }

    private void initData() {
        mTcData = new ArrayList<>();
        mBgData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mTcData.add(i);
        }
        haqQmTextColorAdapter.setNewData(mTcData);

        mBgData = BaseUtils.genUniqueRandomVal(1, 45, 16);
        haqQmEditBgAdapter.setNewData(mBgData);
    }

    private void getPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限，才能保存签名到本地", "同意", "拒绝");
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    try {
                        // The current sticker leaves edit mode before the drawing cache is built,
                        // so the snapshot shows it out of edit mode.
                        if (null != mCurrentView) mCurrentView.setInEdit(false);
                        mContentRootView.setDrawingCacheEnabled(true);
                        mContentRootView.buildDrawingCache();
                        Bitmap drawingCache = mContentRootView.getDrawingCache();
                        // A full-size bitmap is cut from the cache before the cache is destroyed,
                        // then saved as a PNG through DownBitmap; an IOException there shows a
                        // failure toast.
                        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight());
                        mContentRootView.destroyDrawingCache();
                        DownBitmap.saveBitmap2File(mContext, bitmap, null, ".png");
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show("图片保存失败");
                    }
                } else {
                    showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                }
            }
        });
    }

    private void startTask() {
        String name = String.valueOf(binding.haqQmEditEt.getText());
        // Fonts 901, 904 and 905 need at least two characters; a one-character name is rejected
        // before the dialog opens or any request is sent.
        if ((id1.equals("901") || id1.equals("904") || id1.equals("905")) && name.length() < 2) {
            showToastSync("当前字体类型的姓名长度不能少于2位");
            return;
        }
        loadDialog = new BaseLoadProgressDialog(mContext, "请等待...");
        loadDialog.show();
        // lang 1 posts to the endpoint ending "2309" and every other value to "1018". The form
        // below, though, chooses between lang 2 and everything else, so lang 0 pairs "1018" with
        // the Chinese form.
        String serverUrl = Util.QM_SERVER_URL + (lang == 1 ? "2309" : "1018");
        mOkHttpClient = new OkHttpClient();
        FormBody formBody;
        if (lang == 2) { //英文
            // The English form sends the font id as id1 and the chosen colour as id4; the Chinese
            // form below sends the font as id2 and the colour as id5.
            formBody = new FormBody.Builder().add("id", name).add("id1", id1).add("id2","500")
                    .add("id3","200")
                    .add("id4",textColorArr[haqQmTextColorAdapter.position])
                    .add("id5","#FFFFFE")
                    .add("id6","#000000")
                    .add("zhenbi","20191123").build();
        } else {  //中文
            formBody = new FormBody.Builder().add("id", name).add("id2", id1)
                    .add("id4","#000000")
                    .add("id5",textColorArr[haqQmTextColorAdapter.position])
                    .add("id6", "#FFFFFE")
                    .add("zhenbi","20191123").build();
        }
        Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
                .addHeader("Content-Type","application/x-www-form-urlencoded; charset=UTF-8").url(serverUrl).post(formBody).build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so view changes go through
        // runOnUiThread, and the branches below dismiss loadDialog themselves.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadDialog.dismiss();
                ToastUtils.show("生成图片失败，请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                try {
                    // The plain-text rejection is recognised wherever the marker stands in it,
                    // before any JSON parsing.
                    if (result.indexOf("请更换文字") > -1) {
                        loadDialog.dismiss();
                        ToastUtils.show("抱歉,请更换文字或字体");
                    } else {
                        // The reply must be an object whose "zhenbi" array has a first element
                        // holding an "info" array, with the image path as that array's first
                        // string. An empty array at either level is reported as a failure.
                        JSONArray zhenbi = new JSONObject(result).getJSONArray("zhenbi");
                        if (zhenbi.length() > 0) {
                            JSONArray info = zhenbi.getJSONObject(0).getJSONArray("info");
                            if (info.length() > 0) {
                                imgHttpPath = info.getString(0);
                                // Everything from the first "?" onward is dropped:
                                // "img/1234_567890.png?v=2" becomes "img/1234_567890.png", so the
                                // name below comes from the path alone.
                                if (imgHttpPath.indexOf("?") > -1) {
                                    imgHttpPath = imgHttpPath.substring(0, imgHttpPath.indexOf("?"));
                                }
                                loadDialog.dismiss();
                                // The name is the text between the last "/" and the last ".",
                                // which gives "1234_567890" for the path above.
                                String fileName = imgHttpPath.substring(imgHttpPath.lastIndexOf("/") + 1, imgHttpPath.lastIndexOf("."));
                                // A valid image name must contain '_' and be longer than 10
                                // characters, for example "1234_567890" (11 characters); anything
                                // else counts as a failed generation and clears imgHttpPath, so
                                // save stays off.
                                if (fileName.indexOf("_") > -1 && fileName.length() > 10) {
                                    ToastUtils.show("生成签名成功，可保存到本地");
                                    // The bitmap is fetched here on the worker thread; only adding
                                    // the sticker is posted to the UI thread.
                                    Bitmap bitmap = Util.GetLocalOrNetBitmap(imgHttpPath);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addStickerView(bitmap);
                                        }
                                    });
                                } else {
                                    imgHttpPath = null;
                                    ToastUtils.show("生成图片失败，请联系客服处理");
                                }
                            } else {
                                loadDialog.dismiss();
                                ToastUtils.show("生成图片失败，请联系客服处理");
                            }
                        } else {
                            loadDialog.dismiss();
                            ToastUtils.show("生成图片失败，请联系客服处理");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadDialog.dismiss();
                    ToastUtils.show("生成图片失败，请联系客服处理");
                }
            }
        });
    }

    private void addStickerView(Bitmap bitmap) {
        // The sticker in edit mode is removed, and mViews is restarted, before the new sticker is
        // added.
        if (null != mCurrentView) mContentRootView.removeView(mCurrentView);
        mViews = new ArrayList<>();
        final StickerView stickerView = new StickerView(this);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {

            @Override
            public void onDeleteClick() {
                mViews.remove(stickerView);
                mContentRootView.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // Relies on mCurrentView already being set, which it is because setCurrentEdit
                // runs when the sticker is added.
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Bringing a sticker to the top only reorders mViews: the sticker is taken out and
                // appended at the end, a sticker already last is left alone, and the layout's
                // child order is not touched here.
                int position = mViews.indexOf(stickerView);
                if (position == mViews.size() - 1) {
                    return;
                }
                mViews.add(mViews.remove(position));
            }
        });
        // The sticker fills the root layout in both directions.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentRootView.addView(stickerView, lp);
        mViews.add(stickerView);
        setCurrentEdit(stickerView);
    }

    /**
     * Moves edit mode from the previous sticker, if there is one, to the given one.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (null != mCurrentView) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner loaded in initView.
        AdUtils.getInstance().destroyBannerAd();
    }
}
