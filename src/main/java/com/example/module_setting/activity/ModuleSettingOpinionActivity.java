/*
 * Runs a feedback screen. The toolbar's navigation button closes it. The submit button checks the
 * input field: if it holds any text, opinionConfirm shows a waiting dialog and schedules a task
 * that, one second later, dismisses the dialog, finishes the screen and shows a success toast;
 * otherwise only a prompt toast appears. The timer field links opinionConfirm to onDestroy, which
 * stops any task still pending.
 */
package com.example.module_setting.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.lib_base.utils.BaseLoadProgressDialog;
import com.example.lib_base.utils.BaseUtils;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityOpinionBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;
import com.hjq.toast.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ModuleSettingOpinionActivity extends BaseMvvmActivity<ModuleSettingActivityOpinionBinding, ModuleSettingViewModel>{
    private Timer timer;

    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_opinion;
    }

    @Override
    protected int initBR() {
        // Hands BR.data to the base class as the id of the binding variable for this screen.
        return BR.data;
    }

    @Override
    protected void initView() {
        BaseUtils.setStatusBar(this, 0xffEFFCF8);
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.opinionTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces still counts as content and is submitted.
                if (!TextUtils.isEmpty(binding.opinionNr.getText())) {
                    opinionConfirm();
                }else {
                    ToastUtils.show("请输入反馈内容！");
                }
            }
        });
    }


    private void opinionConfirm(){
        //提交意见建议
        BaseLoadProgressDialog loadDialog = new BaseLoadProgressDialog(this, "请等待...");
        loadDialog.show();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                loadDialog.dismiss();
                finish();
                ToastUtils.show("提交成功");
            }
        };
        // One Timer serves the screen, so repeated taps schedule their one-second tasks on one
        // thread; onDestroy cancels it, which ends that thread and drops a task not yet run.
        if (timer == null) timer = new Timer();
        timer.schedule(task, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a submit has been accepted at least once, so a screen closed
        // without submitting has nothing to cancel.
        if (timer != null) timer.cancel();
    }
}
