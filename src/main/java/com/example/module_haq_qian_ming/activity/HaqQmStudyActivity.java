/*
 * Builds a signature image from a typed name: the user picks a text colour and a background colour
 * from two ten-item grids, the page posts them with the name to a remote server, shows the
 * returned image and can save it to the Downloads folder. initView wires the grids and the two
 * buttons. The generate button checks the name and goes through MemberUtils.checkFuncEnableV2
 * before startTask sends the request. The save button does nothing until startTask has stored a
 * usable address in imgHttpPath. Once storage permission is granted, DownFileThread downloads that
 * address. The two adapters' position fields and imgHttpPath are the state shared between these
 * steps.
 */
package com.example.module_haq_qian_ming.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.down.HttpDownloader;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_haq_qian_ming.R;
import com.example.module_haq_qian_ming.adapter.HaqQmTextColorAdapter;
import com.example.module_haq_qian_ming.databinding.ActivityHaqQmStudyBinding;
import com.example.module_haq_qian_ming.utils.Util;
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

public class HaqQmStudyActivity extends BaseMvvmActivity<ActivityHaqQmStudyBinding, BaseViewModel> {

    /**
     * Indexed directly by each adapter's position in startTask, so both grids must hold at most
     * ten items; initTcData gives them exactly ten, making positions 0 to 9 valid.
     */
    private String[] textColorArr = {"#FFFFFF", "#000000", "#333333", "#FDECC0", "#EED388", "#FFC6A4", "#F28571", "#FFEBE6", "#FECECC", "#8AA3E1"};

    private HaqQmTextColorAdapter haqQmTextColorAdapter;

    private HaqQmTextColorAdapter haqQmBgAdapter;

    /**
     * Holds the integers 0 to 9, and the same list instance backs both grids.
     */
    private List<Integer> mTcData;

    private OkHttpClient mOkHttpClient;

    private BaseLoadProgressDialog loadDialog;

    /**
     * Address of the last accepted image with its query string removed; it is null until a request
     * succeeds and is reset to null when a returned name is rejected.
     */
    private String imgHttpPath;

    @Override
    protected int initLayout() {
        return R.layout.activity_haq_qm_study;
    }

    @Override
    protected int initBR() {
        return 0;
    }

    @Override
    protected void initView() {

        // This bundled image stays in signImg until a generated one replaces it.
        Glide.with(mContext).load(R.mipmap.module_haq_qian_ming_img13).into(binding.signImg);

        //加载横幅广告
        AdUtils.getInstance().loadBannerAd(this,binding.bannerContainer);

        BaseUtils.setStatusBar(this, 0xFFF3F9FC);

        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //文字颜色

        haqQmTextColorAdapter = new HaqQmTextColorAdapter();
        // Ten columns, so the ten colour items fill a single row.
        binding.haqQmStudyRv1.setLayoutManager(new GridLayoutManager(this, 10));
        binding.haqQmStudyRv1.setAdapter(haqQmTextColorAdapter);

        haqQmTextColorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The stored position is what startTask later sends as the text colour; a full
                // refresh lets every item re-bind against the new selection.
                haqQmTextColorAdapter.position = position;
                haqQmTextColorAdapter.notifyDataSetChanged();
            }
        });

        //背景

        haqQmBgAdapter = new HaqQmTextColorAdapter();
        binding.haqQmStudyRv2.setLayoutManager(new GridLayoutManager(this, 10));
        binding.haqQmStudyRv2.setAdapter(haqQmBgAdapter);

        // The background selection starts at the first colour, so a request works even before the
        // user taps this grid.
        haqQmBgAdapter.position =0;
        haqQmBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                haqQmBgAdapter.position = position;
                haqQmBgAdapter.notifyDataSetChanged();
            }
        });


        //初始10块颜色
        initTcData();

        binding.haqQmStudySc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the minimum length of two is enforced later
                // inside startTask.
                if (String.valueOf(binding.haqQmStudyEt.getText()).isEmpty()) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }

                // startTask runs only from this callback, so the request is sent only when
                // MemberUtils calls actionListener.
                MemberUtils.checkFuncEnableV2((Activity) mContext, 2, new MemberUtils.ActionInterface() {
                    @Override
                    public void actionListener() {
                        startTask();
                    }
                });

            }
        });

        binding.haqQmStudyBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(imgHttpPath==null){
                    return;
                }
                getPermission();

            }
        });
    }

    /**
     * Both storage permissions are asked together, and the download starts only when all of them
     * are granted.
     */
    private void getPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请存储权限，才能保存签名到本地", "同意", "拒绝");
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    new DownFileThread().start();
                } else {
                    showToast("读写文件权限被禁止，请开启权限，否则功能无法使用");
                }
            }
        });
    }

    //请求生成图片地址
    private void startTask() {

        String editText = String.valueOf(binding.haqQmStudyEt.getText());
        // Runs after the member check, so a one-character name can pass the click handler and
        // still be stopped here.
        if (editText.length() < 2) {
            showToastSync("姓名长度不能少于2位");
            return;
        }

        // A new dialog is created for each request; every exit of the response and failure
        // callbacks dismisses it.
        loadDialog = new BaseLoadProgressDialog(mContext,"请等待...");
        loadDialog.show();
        //请求img地址
        String url = Util.QM_SERVER_URL+"1014";

        String id1 = "30";

        mOkHttpClient = new OkHttpClient();
        // id3 carries the background colour and id4 the text colour, each as a hex string from
        // textColorArr; id1 and zhenbi are fixed values.
        FormBody formBody = new FormBody.Builder()
                .add("id1", id1)
                .add("id3", textColorArr[haqQmBgAdapter.position])
                .add("id4", textColorArr[haqQmTextColorAdapter.position])
                .add("id", editText)
                .add("zhenbi", "20191123")
                .build();
        final Request request = new Request.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.0.0 Safari/537.36")
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .url(url)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, which is why the image load below is
        // posted to the UI thread.
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                try {

                    // A plain-text rejection from the server arrives as a non-JSON body, so it is
                    // checked before parsing, wherever the marker stands in it.
                    if (result.indexOf("请更换文字") > -1) {
                        loadDialog.dismiss();
                        ToastUtils.show("抱歉,请更换文字或字体");
                        return;
                    }


                    JSONObject jsonObject = new JSONObject(result);
                    // The expected shape is an object whose zhenbi array holds, in its first
                    // element, an info array; the first string in info is taken as the image
                    // address.
                    JSONArray array = jsonObject.getJSONArray("zhenbi");
                    if (array.length() > 0) {
                        JSONArray imgArr = array.getJSONObject(0).getJSONArray("info");
                        if (imgArr.length() > 0) {
                            imgHttpPath = imgArr.getString(0);
                            // Strips the query, e.g. a path ending in /abc_12345678.png?v=3
                            // becomes one ending in /abc_12345678.png.
                            if(imgHttpPath.indexOf("?")>-1) {
                                imgHttpPath = imgHttpPath.substring(0,imgHttpPath.indexOf("?"));
                            }

                            // Dismissed before the name check so that both the accepted and
                            // rejected branches leave no dialog open.
                            loadDialog.dismiss();
                            // Takes the text between the last slash and the last dot, e.g.
                            // abc_12345678, which has an underscore and twelve characters and so
                            // is accepted below.
                            String imgName = imgHttpPath.substring(imgHttpPath.lastIndexOf("/")+1,imgHttpPath.lastIndexOf("."));
                            // Only a name with an underscore that is longer than 10 characters is
                            // taken as a generated image. Any other name is reported as a failure
                            // and imgHttpPath is cleared, so nothing can be saved.
                            if(imgName.indexOf("_")>-1&&imgName.length()>10) {
                                ToastUtils.show("生成签名成功，可保存到本地");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The user may have left the page before the answer came.
                                        if (isDestroyed()) return;
                                        Glide.with(mContext).load(imgHttpPath).into(binding.signImg);
                                    }
                                });
                            }else{
                                imgHttpPath = null;
                                ToastUtils.show("生成图片失败，请联系客服处理");
                            }

                        }else{
                            loadDialog.dismiss();
                            ToastUtils.show("生成图片失败，请联系客服处理");
                        }
                    }else{
                        loadDialog.dismiss();
                        ToastUtils.show("生成图片失败，请联系客服处理");
                    }


                } catch (JSONException e) {
                    // A body that is not JSON or lacks the zhenbi or info keys ends here with the
                    // same failure message.
                    e.printStackTrace();
                    loadDialog.dismiss();
                    ToastUtils.show("生成图片失败，请联系客服处理");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure imgHttpPath keeps whatever it held before, so a previously
                // generated image can still be saved.
                loadDialog.dismiss();
                ToastUtils.show("生成图片失败，请重试");
            }
        });
    }

    /**
     * Runs the blocking download off the UI thread and reads imgHttpPath when it starts, not when
     * the save button was pressed.
     */
    class DownFileThread extends Thread {
        @Override
        public void run() {
            HttpDownloader downloader = new HttpDownloader();

            // The extension keeps its dot, e.g. .png, and comes from the address already stripped
            // of its query.
            String imgExtension=imgHttpPath.substring(imgHttpPath.lastIndexOf("."));
            // The current time in milliseconds names the file, so successive saves normally get
            // different names.
            String imgName=System.currentTimeMillis()+"";
            // The result is read as 0 for success, 1 for an existing file and anything else as
            // failure.
            int result = downloader.downFile(imgHttpPath, Environment.DIRECTORY_DOWNLOADS + "/", imgName+imgExtension);

            if (result == 0) {
                ToastUtils.show("下载成功，可从相册或者文件管理进入" + Environment.DIRECTORY_DOWNLOADS + "文件夹查看");
            } else if (result == 1) {
                ToastUtils.show("文件已存在");
            } else {
                ToastUtils.show("文件下载失败");
            }
        }
    }

    /**
     * The items are only indices 0 to 9; their position maps into textColorArr when the request is
     * built.
     */
    private void initTcData() {
        mTcData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mTcData.add(i);
        }
        haqQmTextColorAdapter.setNewData(mTcData);
        haqQmBgAdapter.setNewData(mTcData);
    }

    @Override
    public void onDestroy() {
        // Releases the banner that initView loaded into bannerContainer.
        super.onDestroy();

        //销毁横幅广告
        AdUtils.getInstance().destroyBannerAd();
    }
}
