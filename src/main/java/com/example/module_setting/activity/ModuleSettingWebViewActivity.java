/*
 * Shows a web page in a WebView, titled from the webViewTitle extra, with a toolbar icon that
 * closes the screen.
 */
package com.example.module_setting.activity;

import android.view.View;
import android.webkit.WebViewClient;

import com.example.lib_base.activity.BaseMvvmActivity;
import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.databinding.ModuleSettingActivityWebViewBinding;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

/**
 * Opened with a Bundle or through ARouter /setting/route/ModuleSettingWebViewActivity; both put
 * webViewTitle and webViewUrl into the intent's extras.
 */
public class ModuleSettingWebViewActivity extends BaseMvvmActivity<ModuleSettingActivityWebViewBinding, ModuleSettingViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.module_setting_activity_web_view;
    }

    @Override
    protected int initBR() {
        return BR.data;
    }

    @Override
    protected void initView() {
        binding.returnTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.customsTbTitle.setText(getIntent().getStringExtra("webViewTitle"));
        // JavaScript stays on for every page loaded here, including pages reached through links.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, link taps would leave the app for a browser; the default one
        // keeps them in this view.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("webViewUrl"));
    }
}
