package com.example.lib_base.member;

import com.example.lib_base.constant.BaseConfig;

/**
 * The single place where MemberUtils reads the free-use limit.
 */
public class SwitchUtils {

    /** Free uses of each paid function. */
    public static int getFuncDefaultQuantity() {
        return BaseConfig.FUNC_DEFAULT_QUANTITY;
    }
}
