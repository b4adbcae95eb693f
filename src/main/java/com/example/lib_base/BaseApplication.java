package com.example.lib_base;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$setting;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import com.example.lib_base.utils.MmkvUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

/**
 * Starts the store, toasts and the router for the app.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV must be initialized before defaultMMKV can be called.
        MMKV.initialize(this);
        // MmkvUtils.mmkv has to be set before UserInfoUtils or MemberUtils first read it.
        MmkvUtils.mmkv = MMKV.defaultMMKV();
        ToastUtils.init(this);
        // Router logging and debug mode are on only in debug builds.
        if (isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // ARouter finds its routes by scanning the dex files; the groups are registered here by
        // hand. Its own group "arouter" holds the interceptor service navigation needs.
        try {
            // This group is added before init, and a failure here stops the start.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ARouter.init(this);
        // ARouter.getInstance() throws before init, so the groups can only be added after it.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$setting());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$user());
    }

    public abstract boolean isDebug();

    public abstract String getKey();

    public abstract String getChannel();
}
