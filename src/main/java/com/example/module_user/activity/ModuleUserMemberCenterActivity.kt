/*
 * Shows a member purchase screen: it fetches goods into a horizontal list, prices the selected
 * one, and turns a pay tap into a pre-order request whose result is paid through the Alipay SDK or
 * through an H5 page in the embedded WebView. Ordering needs a login, so a logged-out tap opens
 * the login page and onResume resubmits once the user returns logged in. Leaving without VIP runs
 * a retention path: a coupon offer, then an optional rewarded video, then finish. Mutable fields
 * carry state between network callbacks, WebView callbacks and onResume. H5 payments are confirmed
 * by refreshing user info, whose outcome arrives in the listener registered in initView.
 */
package com.example.module_user.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.lib_ad.AdUtils
import com.example.lib_base.activity.BaseMvvmActivity
import com.example.lib_base.constant.AppConfig
import com.example.lib_base.constant.BaseConfig
import com.example.lib_base.member.SwitchUtils
import com.example.lib_base.okhttp.BaseCallBack
import com.example.lib_base.okhttp.BaseOkHttpClient
import com.example.lib_base.paysdk.AliPayUtils
import com.example.lib_base.route.ApiRoute
import com.example.lib_base.user.UserInfoUtils
import com.example.lib_base.utils.BaseCommonDialog
import com.example.lib_base.utils.BaseLoadProgressDialog
import com.example.lib_base.utils.BaseUtils
import com.example.lib_base.utils.MmkvUtils
import com.example.lib_base.viewModel.BaseViewModel
import com.example.module_user.R
import com.example.module_user.adapter.ModuleUserMemberCenterGoodsAdapter
import com.example.module_user.databinding.ModuleUserActivityMemberCenterBinding
import com.example.module_user.entity.ModuleUserGoodsEntity
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.mobile.auth.gatewayauth.utils.ReflectionUtils

import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

/**
 * 购买会员页面
 */
class ModuleUserMemberCenterActivity : BaseMvvmActivity<ModuleUserActivityMemberCenterBinding, BaseViewModel>() {

    private var moduleUserMemberCenterGoodsAdapter: ModuleUserMemberCenterGoodsAdapter? = null
    /**
     * Stays null until the goods request returns code 200; the pay click and setMemberPrice both
     * bail out while it is null.
     */
    private var mDataList: MutableList<ModuleUserGoodsEntity>? = null//商品数组
    private var loadDialog: BaseLoadProgressDialog? = null
    /**
     * Channel of the last submitted order, kept so onResume knows whether an H5 payment (2 or 5)
     * needs a status check.
     */
    private var payChannel = 0
    /**
     * Set by onReceivedError and read and cleared in onPageFinished, so one failed load gives
     * exactly one toast.
     */
    private var isError = false
    /**
     * Set when a pre-order succeeds; onResume clears it only for channels 2 and 5.
     */
    private var isCreateOrder = false
    private var isWeChatH5Init = false
    private var wxSwitch = false
    private var zfbSwitch = false
    /**
     * True when only Alipay is enabled; the first pay button is then reused for Alipay and
     * submitEvent skips the view model's type.
     */
    private var isChangeSeats = false
    /**
     * Set before opening login so that onResume, on return, submits the order that the login
     * interrupted.
     */
    private var isAutoSubmitOrder = false //未登录下单
    /**
     * Read from the intent extras; a missing extra keeps 0, which turns the rewarded-video offer
     * off.
     */
    private var funcPosition = 0
    /**
     * Set once the coupon dialog has been shown, so a second back press skips the coupon offer and
     * goes to the video offer or finish.
     */
    private var isLoadCoupon = false
    private var couponId = 0 //优惠卷ID
    private var couponName = "优惠劵"
    /**
     * Discount on a 10-point scale, as used in setMemberPrice: 8.0 prices the goods at 80%; 0
     * means no coupon has been loaded, and no coupon is applied.
     */
    private var couponDiscount = 0.0

    override fun initLayout(): Int {
        return R.layout.module_user_activity_member_center
    }

    override fun initBR(): Int {
        return BR.data
    }

    override fun initView() {
        // Market 1 shows the agreement row, and its checkbox then gates payment in the pay click
        // handler.
        if (AppConfig.APP_MARKETS == 1) binding!!.userMemberLl.visibility = View.VISIBLE
        try {
            // A missing extras bundle throws on the !! and is swallowed, leaving funcPosition at
            // 0.
            funcPosition = intent.extras!!.getInt("funcPosition")
        } catch (e: Exception) {
        }
        BaseUtils.setStatusBar(this, 0xFFDEF2FB.toInt())
        // Same flow as onKeyDown: VIP leaves, a second attempt after the coupon offer goes to the
        // video offer or finish, and a first attempt fetches a coupon (logged in) or shows the
        // default coupon dialog (guest).
        binding!!.returnTb.setNavigationOnClickListener { //返回事件
            if (UserInfoUtils.getInstance().isVip) {
                finish()
            } else if (isLoadCoupon) {
                if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                    videoAdDialog()
                } else {
                    finish()
                }
            } else {
                if (UserInfoUtils.getInstance().isLogin) {
                    getUrgeCoupon(1)
                } else {
                    couponDialog()
                }
            }
        }
        wxSwitch = BaseConfig.PAY_WX_SWITCH
        zfbSwitch = BaseConfig.PAY_ZFB_SWITCH
        if (wxSwitch) binding!!.userMemberBtPay1.visibility = View.VISIBLE
        if (zfbSwitch) binding!!.userMemberBtPay2.visibility = View.VISIBLE
        // With both switches on, WeChat is the default and the view model type decides; with only
        // Alipay on, button 1 is relabelled with the Alipay image and button 2 is hidden.
        if (zfbSwitch && !wxSwitch) { //两个都开始默认微信，微信关闭时切换至支付宝
            isChangeSeats = true
            binding!!.userMemberBtPay1.visibility = View.VISIBLE
            binding!!.userMemberBtPay2.visibility = View.INVISIBLE
            binding!!.userMemberBtPay1Iv.setImageResource(R.mipmap.module_user_img4)
        }
        moduleUserMemberCenterGoodsAdapter = ModuleUserMemberCenterGoodsAdapter()
        binding!!.moduleUserPriceRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding!!.moduleUserPriceRv.adapter = moduleUserMemberCenterGoodsAdapter
        // Re-tapping the selected item returns early; otherwise the selection moves, the list
        // redraws and the price area follows the new position, which submitOrder later reads as
        // the goods to buy.
        moduleUserMemberCenterGoodsAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            if (moduleUserMemberCenterGoodsAdapter!!.position == position) return@setOnItemClickListener
            moduleUserMemberCenterGoodsAdapter!!.position = position
            moduleUserMemberCenterGoodsAdapter!!.notifyDataSetChanged()
            setMemberPrice(position)
        }
        binding!!.userMemberBtNotice.setOnClickListener {
            ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity").withString("webViewTitle", "购买须知").withString("webViewUrl", AppConfig.USER_MEMBER_URL).navigation()
        }
        initData()
        viewModel!!.currentType
        binding!!.userMemberBtPay.setOnClickListener { //支付
            // Guards: goods not loaded yet, no payment channel enabled, or a repeated tap inside
            // the double-click window.
            if (mDataList == null) return@setOnClickListener
            if (!wxSwitch && !zfbSwitch) return@setOnClickListener
            if (BaseUtils.isFastDoubleClick()) return@setOnClickListener
            if (AppConfig.APP_MARKETS == 1) {
                // Under market 1 an unchecked box shows a confirm dialog whose positive button
                // checks the box and then continues the same submission.
                if (binding!!.userCheckBox.isChecked) submitEventDetection()
                else {
                    val dialog = BaseCommonDialog(mContext)
                    dialog.setTitle("温馨提示")
                    dialog.setMessage("购买会员服务需要先同意会员授权勾选框，是否同意勾选并购买？").setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
                        override fun onPositiveClick() {
                            dialog.dismiss()
                            binding!!.userCheckBox.isChecked = true
                            submitEventDetection()
                        }

                        override fun onNegtiveClick() {
                            dialog.dismiss()
                        }
                    }).show()
                    dialog.window!!.setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            } else submitEventDetection()
        }
        // Receives the result of refreshUserInfo started in onResume after an H5 payment; code 1
        // with success means the refreshed info confirms the purchase and the screen closes.
        UserInfoUtils.getInstance().setRefreshUserListener { code, success ->
            if (loadDialog != null) loadDialog!!.dismiss()
            if (code == 1) {
                if (success) {
                    ToastUtils.show("支付成功")
                    finish()
                } else ToastUtils.show("支付失败，请稍后从个人信息查看最新信息，如有疑问请联系客服处理")
            } else ToastUtils.show("请求失败，请从个人信息查看最新信息")
        }
    }

    /**
     * A guest is sent to login with source 2 and isAutoSubmitOrder set; onResume finishes the
     * submission after the return.
     */
    private fun submitEventDetection() {
        if (UserInfoUtils.getInstance().isLogin) submitEvent()
        else {
            isAutoSubmitOrder = true
            ARouter.getInstance().build("/user/route/ModuleUserLoginActivity").withInt("source", 2).navigation()
        }
    }

    /**
     * The loading dialog is shown for the WeChat H5 and the Alipay H5 type (5); the SDK channel
     * shows none. It is dismissed by error callbacks, page errors, onResume or the refresh
     * listener.
     */
    private fun submitEvent() {
        if (isChangeSeats) { //切换支付宝支付
            if (BaseConfig.PAY_ZFBPAYTYPE == 5) {
                loadDialog = BaseLoadProgressDialog(mContext, "调取支付宝中...")
                loadDialog!!.show()
            }
            submitOrder(BaseConfig.PAY_ZFBPAYTYPE)
        } else if (viewModel!!.currentType.value == 0) { //微信支付
            loadDialog = BaseLoadProgressDialog(mContext, "调取微信中...")
            loadDialog!!.show()
            submitOrder(BaseConfig.PAY_WXPAYTYPE)
        } else { //支付宝支付
            if (BaseConfig.PAY_ZFBPAYTYPE == 5) {
                loadDialog = BaseLoadProgressDialog(mContext, "调取支付宝中...")
                loadDialog!!.show()
            }
            submitOrder(BaseConfig.PAY_ZFBPAYTYPE)
        }
    }

    /**
     * 获取商品列表
     */
    private fun initData() {
        // Asks for the goods of this market and package; the parsed reply is handed to
        // initDataSuccess.
        val client = BaseOkHttpClient.newBuilder().addParam("markets", AppConfig.APP_MARKETS.toString())
                .addParam("pkg_name", AppConfig.APPLICATION_ID).get().url(ApiRoute.MEMBER_GOODS).build()
        client.enqueue(object : BaseCallBack() {
            override fun onSuccess(response: Any) {
                val res = response.toString()
                initDataSuccess(res)
            }

            override fun onError(code: Int) {
                ToastUtils.show("获取会员商品错误，错误码：$code")
            }

            override fun onFailure(call: Call, e: IOException) {
                ToastUtils.show("请求失败，请检查网络")
            }
        })
    }

    /**
     * Each element of result is turned into ModuleUserGoodsEntity through its JSON text; a non-200
     * code shows the server msg, and malformed JSON is only logged, leaving mDataList unchanged.
     */
    private fun initDataSuccess(res: String) {
        val gson = Gson()
        try {
            val json = JSONObject(res)
            if (json.getInt("code") == 200) {
                mDataList = ArrayList()
                val jsonArray = json.getJSONArray("result")
                for (i in 0 until jsonArray.length()) {
                    mDataList!!.add(gson.fromJson(jsonArray[i].toString(), ModuleUserGoodsEntity::class.java))
                }
                moduleUserMemberCenterGoodsAdapter!!.setNewData(mDataList)
                // Prices the first item once the list is filled.
                if (mDataList!!.size > 0) setMemberPrice(0)
            } else ToastUtils.show("请求会员商品失败，" + json.getString("msg"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returning members see the renew price with the saving against goods_price, e.g. goods 30.0
     * and renew 25.0 give 25.0 and 续费立省5.0. Others see goods_price with the saving against
     * original_price.
     */
    private fun setMemberPrice(position: Int) {
        if (mDataList == null) return
        if (mDataList!!.size < 1) return
        if (UserInfoUtils.getInstance().isLogin) {
            if (UserInfoUtils.getInstance().userInfoEntity.getVip_info().getDays() > 0) {
                binding!!.userMemberPrice.text = mDataList!![position].getRenew_price().toString()
                binding!!.userMemberReduced.text = "续费立省" + changeDouble(mDataList!![position].getGoods_price() - mDataList!![position].getRenew_price())
            } else {
                binding!!.userMemberPrice.text = mDataList!![position].getGoods_price().toString()
                binding!!.userMemberReduced.text = "立省" + changeDouble(mDataList!![position].getOriginal_price() - mDataList!![position].getGoods_price())
            }
        } else {
            binding!!.userMemberPrice.text = mDataList!![position].getGoods_price().toString()
            binding!!.userMemberReduced.text = "立省" + changeDouble(mDataList!![position].getOriginal_price() - mDataList!![position].getGoods_price())
        }
        // A loaded coupon overrides the display: goods 30.0 at discount 8.0 gives 30.0 * 8.0 /
        // 10.0 = 24.00, and original 50.0 gives 立省26.00.
        if (isLoadCoupon && couponDiscount > 0) {
            // Locale.ROOT keeps a dot as the decimal separator, so currentPrice.toFloat() two
            // lines below can parse it.
            val currentPrice = String.format(Locale.ROOT, "%.2f", mDataList!![position].getGoods_price() * couponDiscount / 10.0)
            binding!!.userMemberPrice.text = currentPrice
            binding!!.userMemberCoupon.text = couponName
            binding!!.userMemberReduced.text = "立省" + String.format(Locale.ROOT, "%.2f", mDataList!![position].getOriginal_price() - currentPrice.toFloat())
        }
    }

    /**
     * Rounds to one decimal for display (12.345 -> 12.3). The trailing space in the pattern
     * becomes part of the formatted text before the parse back to Double; the format keeps a
     * decimal point whatever the device's locale, so the parse does not fail on a comma.
     */
    private fun changeDouble(value: Double): Double {
        val df = DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT))
        return df.format(value).toDouble()
    }

    /**
     * 下单 生成预订单
     *
     * @param pay_channel 2 h5 微信 、 4 ali 支付宝 、 5 h5 支付宝
     */
    private fun submitOrder(pay_channel: Int) {
        // Stored before the request, so onResume can tell an H5 order from an SDK order.
        payChannel = pay_channel
        val builder: BaseOkHttpClient.Builder = BaseOkHttpClient.newBuilder()
        builder.addParam("markets", AppConfig.APP_MARKETS.toString())
                .addParam("pkg_name", AppConfig.APPLICATION_ID)
                .addParam("pay_channel", pay_channel)
                .addParam("goods_id", mDataList!![moduleUserMemberCenterGoodsAdapter!!.position].id)
        // coupon_id is sent under the same condition that makes setMemberPrice show the discounted
        // price, so the order matches what the user saw.
        if (isLoadCoupon && couponDiscount > 0) {
            builder.addParam("coupon_id", couponId)
        }
        val client = builder.post().url(ApiRoute.MEMBER_PRE_ORDER).build()
        client.enqueue(object : BaseCallBack() {
            override fun onSuccess(response: Any) {
                val res = response.toString()
                try {
                    val json = JSONObject(res)
                    if (json.getInt("code") == 200) {
                        // Set before dispatching, so the return from the external pay app or page
                        // reaches onResume with the order marked.
                        isCreateOrder = true //用于判断生成订单后查询订单状态
                        val jsonObject = json.getJSONObject("result")
                        //2 h5 微信 、 4 ali 支付宝 、 5 h5 支付宝
                        val orderString = jsonObject.getString("order_string")
                        if (pay_channel == 2) { //h5 微信
                            // The Referer given by the server is later sent on the H5 page and on
                            // every pay-host redirect in weChatH5InitWebView.
                            val referer = jsonObject.getString("Referer")
                            weChatH5(orderString, referer)
                        } else if (pay_channel == 4) { //ali 支付宝
                            // Checked after the order exists; a missing app stops here with only a
                            // toast.
                            if (!hadInstalledAliPay(mContext)) {
                                ToastUtils.show("请先安装支付宝客户端！")
                                return
                            }
                            AliPayUtils.getInstance().pay(this@ModuleUserMemberCenterActivity, orderString, false, object : AliPayUtils.AliPayListener {
                                override fun callBack(payResult: String) {
                                    // 9000 counts as success and refreshes user info; 6001 is
                                    // shown as cancelled and any other code as failure.
                                    if (payResult == "9000") { //支付成功
                                        ToastUtils.show("支付成功")
                                        UserInfoUtils.getInstance().refreshUserInfo(mContext, false)
                                        finish()
                                    } else {
                                        if (payResult == "6001") ToastUtils.show("支付取消") else ToastUtils.show("支付失败")
                                    }
                                }
                            })
                        } else if (pay_channel == 5) { //h5 支付宝
                            if (!hadInstalledAliPay(mContext)) {
                                ToastUtils.show("请先安装支付宝客户端！")
                                return
                            }
                            zfbH5(orderString)
                        }
                    } else {
                        loadDialog?.dismiss()
                        ToastUtils.show("提交订单失败，" + json.getString("msg"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(code: Int) {
                loadDialog?.dismiss()
                ToastUtils.show("提交订单失败，错误码：$code")
            }

            override fun onFailure(call: Call, e: IOException) {
                loadDialog?.dismiss()
                ToastUtils.show("请求失败，请检查网络")
            }
        })
    }

    /**
     * Resets the WebView, installs the Alipay clients, then loads the order string as a page URL.
     */
    private fun zfbH5(url: String) {
        binding!!.userMemberWebView.loadUrl("")
        zfbH5InitWebView()
        binding!!.userMemberWebView.loadUrl(url)
    }

    private fun zfbH5InitWebView() {
        val settings = binding!!.userMemberWebView.getSettings()
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(true)
        settings.setSupportMultipleWindows(true)
        settings.setDomStorageEnabled(true)
        binding!!.userMemberWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }
        })
        binding!!.userMemberWebView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Non-http links are handed to the system as ACTION_VIEW intents; when no app
                // handles one the exception is ignored, and true still stops the WebView from
                // loading it.
                if (!url.startsWith("http:") && !url.startsWith("https:")) { //非 http 链接交给系统打开
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                    return true
                }
                // http and https pages stay inside the WebView.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // A resource error during loading is reported here after the page finishes, and
                // the flag is reset for the next load.
                if (isError) {
                    isError = false
                    ToastUtils.show("调取失败，请检查是否安装支付宝客户端")
                    if (loadDialog != null) loadDialog!!.dismiss()
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) { //证书错误时取消加载
                handler?.cancel()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                isError = true
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun weChatH5(url: String, referer: String) {
        binding!!.userMemberWebView.loadUrl("")
        weChatH5InitWebView(referer)
        val header: MutableMap<String, String> = HashMap()
        header["Referer"] = referer
        binding!!.userMemberWebView.loadUrl(url, header)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun weChatH5InitWebView(referer: String) {
        val settings = binding!!.userMemberWebView.getSettings()
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(true)
        settings.setSupportMultipleWindows(true)
        settings.setDomStorageEnabled(true)
        binding!!.userMemberWebView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }
        })
        binding!!.userMemberWebView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Empty URLs are left to the WebView.
                if (url.isEmpty()) return false
                if (url.contains("https://wx.tenpay.com")) { //腾讯支付链接需带上 Referer 重新加载
                    val header: MutableMap<String, String> = HashMap()
                    header["Referer"] = referer
                    // The reload keeps the same referer on each hop to the pay host.
                    view.loadUrl(url, header)
                    return true
                }
                try {
                    // The weixin scheme is launched as an external app; if startActivity throws,
                    // false lets the WebView handle the URL instead.
                    if (url.startsWith("weixin://")) { //自定义scheme
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                        return true
                    }
                } catch (ignored: Exception) {
                    return false
                }
                // Any other URL gets the default WebViewClient behaviour.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Same error pattern as the Alipay client, with a WeChat-specific message.
                if (isError) {
                    isError = false
                    ToastUtils.show("调取失败，请检查是否安装微信客户端")
                    loadDialog!!.dismiss()
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) { //证书错误时取消加载
                handler?.cancel()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                isError = true
            }
        })
        isWeChatH5Init = true
    }

    /**
     * Scans every installed package for the WeChat package name and stops at the first match.
     */
    fun hadInstalledWechat(): Boolean {
        val packages = packageManager.getInstalledPackages(0)
        if (packages != null) {
            for (i in packages.indices) {
                if (packages[i].packageName.equals("com.tencent.mm")) return true
            }
        }
        return false
    }

    /**
     * @param context
     * @return 判断是否安装支付宝APP
     */
    fun hadInstalledAliPay(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * Marks the coupon as offered and reprices before showing the dialog. For a guest no coupon
     * was fetched, so couponDiscount stays 0, the price is not discounted, and the dialog uses the
     * default couponName.
     */
    private fun couponDialog() {
        isLoadCoupon = true
        setMemberPrice(moduleUserMemberCenterGoodsAdapter!!.position)
        val dialog = BaseCommonDialog(mContext)
        dialog.setTitle("优惠提示")
        dialog.setPositive("去使用")
        dialog.setNegtive("不需要")
        dialog.setMessage("恭喜您获得" + couponName + "一张，是否使用？").setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                dialog.dismiss()
                // A guest choosing to use it goes to login; onResume then fetches the coupon
                // (discount still 0) before submitting.
                if (UserInfoUtils.getInstance().isLogin) {
                    submitEvent()
                } else {
                    isAutoSubmitOrder = true
                    ARouter.getInstance().build("/user/route/ModuleUserLoginActivity").withInt("source", 2).navigation()
                }
            }

            override fun onNegtiveClick() {
                dialog.dismiss()
                // Declining leads to the video offer only when a function position was passed and
                // the ad switch is on; otherwise the screen closes.
                if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) videoAdDialog() else finish()
            }
        }).show()
        dialog.window!!.setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun videoAdDialog() {
        val videoDialog = BaseCommonDialog(mContext)
        videoDialog.setTitle("天降好运")
        videoDialog.setPositive("看视频")
        videoDialog.setNegtive("拒绝")
        videoDialog.setMessage("您获得看视频解锁权益的机会，是否观看？").setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                videoDialog.dismiss()
                val isShowProgress = false
                val isShowReward = false
                // The progress and reward flags are both passed as false.
                AdUtils.getInstance().loadRewardVideoAdDialog(ReflectionUtils.getActivity(), isShowProgress, isShowReward, object : AdUtils.RewAdDialogInteractionListener {
                    override fun actionListener() {
                        ToastUtils.show("您已获得了权益使用机会。")
                        // On reward, stores the default quantity minus one under a key per
                        // function, e.g. position 3 and default 5 store 4 under
                        // FUNC_USAGE_QUANTITY_3.
                        MmkvUtils.mmkv.encode("FUNC_USAGE_QUANTITY_" + funcPosition, SwitchUtils.getFuncDefaultQuantity() - 1)
                        funcPosition = 0
                        finish()
                    }
                })
            }

            override fun onNegtiveClick() {
                videoDialog.dismiss()
                finish()
            }
        }).show()
        videoDialog.window!!.setLayout(BaseUtils.getScreenWidth(mContext) - 200, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 优惠券
     *
     * @param type 1 弹窗 2 继续下单
     */
    private fun getUrgeCoupon(type: Int) {
        // Fetches the retention coupon for this package; type 1 then shows the coupon dialog, type
        // 2 submits the order straight away.
        val client = BaseOkHttpClient.newBuilder()
                .addParam("pkg_name", AppConfig.APPLICATION_ID).get()
                .url(ApiRoute.URGE_COUPON).build()
        client.enqueue(object : BaseCallBack() {
            override fun onSuccess(response: Any) {
                val res = response.toString()
                try {
                    val json = JSONObject(res)
                    if (json.getInt("code") == 200) {
                        val jsonObject = json.getJSONObject("result")
                        couponId = jsonObject.getInt("id")
                        couponName = jsonObject.getString("discount_name")
                        couponDiscount = jsonObject.getDouble("discount")
                        // Reprices first, so both the dialog and the order use the new discount.
                        setMemberPrice(moduleUserMemberCenterGoodsAdapter!!.position)
                        if (type == 1) couponDialog() else if (type == 2) submitEvent()
                    } else {
                        // Code 16 logs the user out. Every non-200 reply, error or failure falls
                        // back to the video offer or finish.
                        if (json.getInt("code") == 16) UserInfoUtils.getInstance().userLogout()
                        if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) videoAdDialog() else finish()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onError(code: Int) {
                if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) videoAdDialog() else finish()
            }

            override fun onFailure(call: Call, e: IOException) {
                if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) videoAdDialog() else finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Any loading dialog from before leaving the screen is closed here; a new one may be
        // opened below.
        if (loadDialog != null) loadDialog!!.dismiss()
        if (isAutoSubmitOrder) {
            isAutoSubmitOrder = false
            if (UserInfoUtils.getInstance().isLogin) {
                //是否存在优惠券
                if (isLoadCoupon && couponDiscount == 0.0) {
                    getUrgeCoupon(2)
                } else submitEvent()
            }
        }
        if (isCreateOrder) {
            // On return from an H5 payment, the WebView is reset and user info is refreshed; the
            // loading dialog stays up until the refresh listener from initView dismisses it.
            if (payChannel == 2 || payChannel == 5) { //h5 支付 刷新
                binding!!.userMemberWebView.loadUrl("")
                isCreateOrder = false
                loadDialog = BaseLoadProgressDialog(mContext, "查询订单状态")
                loadDialog!!.show()
                UserInfoUtils.getInstance().refreshUserInfo(mContext, false)
            }
        }
    }

    /**
     * Back key and toolbar back share one flow. A VIP user leaves at once. A non-VIP user is
     * offered a coupon first, and only then the video-ad dialog or finish. The back key is
     * consumed; any other key is passed on.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean { //activity 重写这个方法屏蔽返回物理键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (UserInfoUtils.getInstance().isVip) {
                finish()
            } else if (isLoadCoupon) {
                if (funcPosition > 0 && BaseConfig.MEMBER_VIDEO_AD_SWITCH) {
                    videoAdDialog()
                } else {
                    finish()
                }
            } else {
                if (UserInfoUtils.getInstance().isLogin) {
                    getUrgeCoupon(1)
                } else {
                    couponDialog()
                }
            }
            // Only a back-key ACTION_DOWN is consumed; every other key event returns false.
            return true
        }
        return false
    }

}
