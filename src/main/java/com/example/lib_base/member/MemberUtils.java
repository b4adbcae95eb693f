/*
 * Gates a paid action. A VIP runs it at once. Anyone else gets a counter per function stored in
 * MMKV, which is raised on each allowed use. When the count reaches the free quantity, the user
 * sees a toast and is routed to the member center.
 */
package com.example.lib_base.member;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.hjq.toast.ToastUtils;

/**
 * Purchase check of the paid functions: a VIP always passes, others get a few free uses of each.
 */
public class MemberUtils {

    public static void checkFuncEnableV2(Activity activity, int funcPosition, ActionInterface actionInterface) {
        if (UserInfoUtils.getInstance().isVip()) {
            actionInterface.actionListener();
            return;
        }
        // Worked example: funcPosition 2 with 2 stored uses and a limit of 3 gives 2 < 3, so 3 is
        // stored and the action runs. The next call sees 3 < 3 as false and is refused.
        String key = "FUNC_USAGE_QUANTITY_" + funcPosition;
        int used = MmkvUtils.mmkv.decodeInt(key, 0);
        if (used < SwitchUtils.getFuncDefaultQuantity()) {
            MmkvUtils.mmkv.encode(key, used + 1);
            actionInterface.actionListener();
        } else {
            ToastUtils.show("免费次数已用完，开通会员后可继续使用");
            // funcPosition rides along as an int extra so the member center knows which function
            // led there.
            ARouter.getInstance().build("/user/route/ModuleUserMemberCenterActivity")
                    .withInt("funcPosition", funcPosition).navigation(activity);
        }
    }

    public interface ActionInterface {
        void actionListener();
    }
}
