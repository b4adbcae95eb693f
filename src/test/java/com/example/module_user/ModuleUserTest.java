/*
 * Drives the user module's login, profile, account-deletion and member-centre screens end to end
 * under Robolectric, with a local MockWebServer as the HTTP backend that AppConfig.HTTP_URL points
 * at. Each test queues JSON answers with answer, opens an activity, acts through small view
 * helpers, then checks the request the server recorded and what the screen, toast or next started
 * activity shows. Replies are awaited with until, which sleeps and drains the main looper in
 * turns. The signed-in user lives in the UserInfoUtils singleton. login fills it directly and
 * tearDown clears it, together with ARouter, the server and the default locale.
 */
package com.example.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.viewModel.BaseViewModel;
import com.example.module_user.activity.ModuleUserDestroyActivity;
import com.example.module_user.activity.ModuleUserInfoActivity;
import com.example.module_user.activity.ModuleUserLoginActivity;
import com.example.module_user.activity.ModuleUserMemberCenterActivity;
import com.example.module_user.util.UserPrivacyDialog;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Robolectric runs the Android framework on the JVM, so activities, dialogs and toasts here are
 * real framework objects inspected through their shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleUserTest {

    /**
     * Two goods in the shape the member-goods route returns, and the tests read prices off them:
     * the first costs 20.0 against 30.0, a saving of 10.0; the second 98.0 against 198.0, a saving
     * of 100.0; a VIP sees the first one's renew_price of 16.0, 4.0 under 20.0.
     */
    private static final String GOODS = "[{\"id\":1,\"goods_name\":\"月度会员\",\"goods_price\":20.0,\"original_price\":30.0,\"renew_price\":16.0},"
            + "{\"id\":2,\"goods_name\":\"年度会员\",\"goods_price\":98.0,\"original_price\":198.0,\"renew_price\":88.0}]";
    /**
     * JUnit builds a new instance for every test, so each test gets its own server and its queued
     * answers never reach another test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Taken when the instance is built, before any test changes it, so tearDown can restore it
     * after the test that switches to German.
     */
    private final Locale locale = Locale.getDefault();
    private Application app;
    /**
     * Static so it survives the per-test instances. After ++runs the third test starts three hours
     * in, later than the two hours of the test before.
     */
    private static int runs;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // url("") ends in a slash. Cutting it lets routes, which begin with / as the path checks
        // in request show, join HTTP_URL without a doubled slash.
        AppConfig.HTTP_URL = server.url("").toString().replaceAll("/$", "");
        // BaseUtils.isFastDoubleClick keeps its last click across tests while the clock restarts:
        // each test starts later than the one before.
        ShadowSystemClock.advanceBy(Duration.ofHours(++runs));
    }

    @After
    public void tearDown() throws Exception {
        // Clears the user that login() or a login flow stored, so every test starts logged out.
        UserInfoUtils.getInstance().userLogout();
        // ARouter's singleton outlives each test's application, so it is destroyed before the next
        // test.
        ARouter.getInstance().destroy();
        server.shutdown();
        Locale.setDefault(locale);
    }

    /**
     * days above zero give a VIP with the yearly vip name, and zero gives the plain one; the info
     * page and member centre read both back, e.g. user(30) shows 30天.
     */
    private static String user(int days) {
        return "{\"id\":7,\"username\":\"user7\",\"phone\":\"13812345678\",\"vip_info\":{\"vip_name\":\""
                + (days > 0 ? "年度会员" : "普通用户") + "\",\"days\":" + days + "}}";
    }

    /**
     * Wraps result in the code/msg/result envelope the app reads; code 200 is the success the
     * tests expect. result is raw JSON, hence "null", and msg goes between quotes unescaped, so it
     * must hold no quote. Answers are served in the order queued.
     */
    private void answer(int code, String msg, String result) {
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"result\":" + result + "}"));
    }

    /**
     * Puts the user straight into UserInfoUtils without the login screen, so pages open as for a
     * signed-in member.
     */
    private void login(int days) {
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson(user(days), UserInfoEntity.class));
    }

    /**
     * Waits up to five seconds for the next request in arrival order and fails if none came or its
     * path, query string included, doesn't begin with route.
     */
    private RecordedRequest request(String route) throws InterruptedException {
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(r);
        assertTrue(r.getPath(), r.getPath().startsWith(route));
        return r;
    }

    /** Runs main-looper work until cond holds: OkHttp answers arrive from another thread. */
    private static void until(BooleanSupplier cond) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds; the final assert fails the test if cond
        // never held.
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Only the latest toast counts, so a later toast replacing the expected one makes this time
     * out.
     */
    private static void untilToast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        // Pending main-looper work runs right after the click so posted handlers have happened
        // before the checks; network replies still need until.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing text inside a dialog or page. */
    private static boolean clickText(View v, String text) {
        // Depth-first over the view tree: stops at the first TextView whose whole text equals text
        // and returns performClick's result, which is false for a view without a click listener.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Pops the oldest started-activity intent not yet taken, so two calls return two different
     * intents, and null once none is left.
     */
    private Intent nextRouted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and onResume work has run.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * In the tests below, toType 1 opens the member centre after login and 2 opens it only for a
     * non-VIP. An unticked box makes the login button show the privacy dialog instead.
     */
    private ModuleUserLoginActivity loginPage(int toType, boolean ticked) {
        ModuleUserLoginActivity a = start(ModuleUserLoginActivity.class,
                new Intent(app, ModuleUserLoginActivity.class).putExtra("toType", toType));
        ((CheckBox) a.findViewById(R.id.user_check_box)).setChecked(ticked);
        return a;
    }

    /**
     * The answer is queued before the click so it is ready when the request arrives. The
     * one-second clock step puts a second login in the same test, as in
     * toTypeTwoOpensMemberCenterOnlyForNonVip, a second after the first click.
     */
    private void phoneLogin(ModuleUserLoginActivity a, int code, String msg, String result) throws InterruptedException {
        type(a, R.id.user_et_phone, "13812345678");
        type(a, R.id.user_et_security, "1234");
        answer(code, msg, result);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(a, R.id.user_bt_login);
        // The body is form-encoded, so the checks look for account= and code= pairs.
        String body = request(ApiRoute.USER_PHONE_LOGIN).getBody().readUtf8();
        assertTrue(body, body.contains("account=13812345678") && body.contains("code=1234"));
    }

    @Test
    public void loginJobStoresUserAndOpensMemberCenter() throws Exception {
        ModuleUserLoginActivity a = loginPage(1, true);
        phoneLogin(a, 200, "ok", user(0));
        // Finishing marks the login answer as handled; only then are the stored user and started
        // page checked.
        until(a::isFinishing);
        assertEquals("user7", UserInfoUtils.getInstance().getUserInfoEntity().getUsername());
        // toType 1 with a non-VIP user (days 0) starts the member centre from the login page
        // itself.
        assertEquals(ModuleUserMemberCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toTypeTwoOpensMemberCenterOnlyForNonVip() throws Exception {
        ModuleUserLoginActivity vip = loginPage(2, true);
        phoneLogin(vip, 200, "ok", user(30));
        until(vip::isFinishing);
        // A VIP (30 days) finishes without any page being started.
        assertNull(shadowOf(vip).getNextStartedActivity());

        // The VIP is logged out so the second login starts logged out, like the first.
        UserInfoUtils.getInstance().userLogout();
        ModuleUserLoginActivity plain = loginPage(2, true);
        phoneLogin(plain, 200, "ok", user(0));
        until(plain::isFinishing);
        assertEquals(ModuleUserMemberCenterActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginChecksPhoneAndRefusedLoginStays() throws Exception {
        ModuleUserLoginActivity a = loginPage(0, true);
        click(a, R.id.user_bt_security);
        // An empty phone and then a seven-digit one are refused by toast, and the request count of
        // 0 shows neither reached the server.
        untilToast("请先输入手机号");
        type(a, R.id.user_et_phone, "1381234");
        click(a, R.id.user_bt_security);
        untilToast("请输入正确的手机号");
        assertEquals(0, server.getRequestCount());

        type(a, R.id.user_et_phone, "13812345678");
        answer(200, "ok", "null");
        click(a, R.id.user_bt_security);
        assertTrue(request(ApiRoute.SEND_CODE).getPath().contains("account=13812345678"));
        untilToast("验证码已发送");
        // The countdown begins at 59 seconds after sending; a click during it sends nothing, as
        // the count of 1 two seconds later shows.
        assertEquals("59S", text(a, R.id.user_bt_security_tv));
        click(a, R.id.user_bt_security);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, server.getRequestCount());

        // Code 1 is refused: msg is appended to the failure prefix, giving 登录失败，验证码错误, and the
        // page stays with no user stored.
        phoneLogin(a, 1, "验证码错误", "null");
        untilToast("登录失败，验证码错误");
        assertFalse(a.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());
    }

    @Test
    public void privacyTextsAndDialogOpenTheirPagesAndAgreeGoesOn() throws Exception {
        ModuleUserLoginActivity a = loginPage(0, false);
        // The agreement row's children are taken by position: indexes 2 and 4 are the two texts
        // that route to web pages, whose title arrives as webViewTitle.
        ViewGroup row = (ViewGroup) a.findViewById(R.id.user_check_box).getParent();
        row.getChildAt(2).performClick();
        assertEquals("用户协议", nextRouted().getStringExtra("webViewTitle"));
        row.getChildAt(4).performClick();
        assertEquals("隐私政策", nextRouted().getStringExtra("webViewTitle"));

        // With the box unticked the login button opens UserPrivacyDialog instead of logging in.
        click(a, R.id.user_bt_login);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof UserPrivacyDialog);
        TextView message = d.findViewById(R.id.user_privacy_message);
        Spanned s = (Spanned) message.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            // Each span covers its name plus one character on either side, so trimming one from
            // each end gives the title the routed page must carry.
            String name = s.subSequence(s.getSpanStart(span) + 1, s.getSpanEnd(span) - 1).toString();
            span.onClick(message);
            shadowOf(Looper.getMainLooper()).idle();
            Intent page = nextRouted();
            assertEquals(name, page.getStringExtra("webViewTitle"));
            assertEquals(name.equals("用户协议") ? AppConfig.USER_PROTOCOL_URL : AppConfig.PRIVACY_URL, page.getStringExtra("webViewUrl"));
        }
        // Agreeing ticks the box and carries on with the login, which then stops at the empty
        // phone and code check.
        assertTrue(clickText(d.getWindow().getDecorView(), "同意并继续"));
        assertTrue(((CheckBox) a.findViewById(R.id.user_check_box)).isChecked());
        untilToast("手机号或验证码不能为空");
    }

    @Test
    public void infoJobShowsExportsAndLogsOut() throws Exception {
        login(0);
        ModuleUserInfoActivity a = start(ModuleUserInfoActivity.class, new Intent(app, ModuleUserInfoActivity.class));
        // The profile request is taken before its answer is queued, so the page is still waiting
        // while export is tapped.
        request(ApiRoute.USER_INFO);
        // export tapped while the profile is still on its way
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions were granted just before, so export does not stop to ask; without a
        // profile it toasts a failure and writes no file.
        click(a, R.id.user_info_bt_qd);
        untilToast("获取信息失败，请重试");
        answer(200, "ok", user(30));
        // The phone shows masked as 138****5678, the first three and last four digits kept, while
        // the exported file holds it in full.
        until(() -> text(a, R.id.user_info_phone).equals("138****5678"));
        assertEquals("user7", text(a, R.id.user_info_name));
        assertEquals("7", text(a, R.id.user_info_id));
        assertEquals("年度会员", text(a, R.id.user_info_vip_name));
        assertEquals("30天", text(a, R.id.user_info_days));

        click(a, R.id.user_info_bt_qd);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "个人信息.txt");
        until(file::exists);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("手机号：13812345678"));

        click(a, R.id.user_info_bt_logout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(a.isFinishing());
        assertFalse(UserInfoUtils.getInstance().isLogin());
        untilToast("退出成功");
    }

    @Test
    public void destroyJobFromInfoDeletesAccount() throws Exception {
        login(0);
        // Queued before the page opens so its profile request is answered at once.
        answer(200, "ok", user(0));
        ModuleUserInfoActivity info = start(ModuleUserInfoActivity.class, new Intent(app, ModuleUserInfoActivity.class));
        request(ApiRoute.USER_INFO);
        click(info, R.id.user_info_bt_destroy);
        // Deletion asks first; confirming starts ModuleUserDestroyActivity from the info page.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ModuleUserDestroyActivity.class.getName(), next.getComponent().getClassName());

        // Built from the very intent the info page started, so its extras reach the destroy page.
        ModuleUserDestroyActivity a = start(ModuleUserDestroyActivity.class, next);
        type(a, R.id.user_et_phone, "13812345678");
        type(a, R.id.user_et_security, "1234");
        answer(200, "ok", "null");
        click(a, R.id.user_bt_login);
        // Deletion posts the same account and code pair as login; on success the page finishes and
        // the stored user is cleared.
        String body = request(ApiRoute.USER_PHONE_LOGOUT).getBody().readUtf8();
        assertTrue(body, body.contains("account=13812345678") && body.contains("code=1234"));
        until(a::isFinishing);
        assertFalse(UserInfoUtils.getInstance().isLogin());
        untilToast("注销成功");
    }

    /**
     * GOODS is queued before the page is built so its goods request is answered. The controller is
     * returned so a test can pause and resume the page, and a non-empty price marks the goods as
     * shown.
     */
    private ActivityController<ModuleUserMemberCenterActivity> memberCenter() throws InterruptedException {
        answer(200, "ok", GOODS);
        ActivityController<ModuleUserMemberCenterActivity> c = Robolectric.buildActivity(ModuleUserMemberCenterActivity.class,
                new Intent(app, ModuleUserMemberCenterActivity.class)).setup();
        request(ApiRoute.MEMBER_GOODS);
        until(() -> !text(c.get(), R.id.user_member_price).isEmpty());
        return c;
    }

    @Test
    public void memberCenterJobListsGoodsSwitchesAndAsksLogin() throws Exception {
        ModuleUserMemberCenterActivity a = memberCenter().get();
        // The first goods is selected at start: 20.0, saving 30.0 - 20.0 = 10.0.
        assertEquals("20.0", text(a, R.id.user_member_price));
        assertEquals("立省10.0", text(a, R.id.user_member_reduced));
        RecyclerView rv = a.findViewById(R.id.module_user_price_rv);
        // RecyclerView lays out its rows in a posted pass, so the looper runs briefly before the
        // rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, rv.getChildCount());
        // Picking the second row gives 98.0, saving 198.0 - 98.0 = 100.0.
        rv.getChildAt(1).performClick();
        assertEquals("98.0", text(a, R.id.user_member_price));
        assertEquals("立省100.0", text(a, R.id.user_member_reduced));

        // Pay options are found by position: the parent of the first option's icon is that option,
        // and its next sibling is the second.
        View pay1 = (View) a.findViewById(R.id.user_member_bt_pay1_iv).getParent();
        ViewGroup pays = (ViewGroup) pay1.getParent();
        pays.getChildAt(pays.indexOfChild(pay1) + 1).performClick();
        // Choosing the second option sets currentType to 1 in the activity-scoped BaseViewModel,
        // so options count from 0.
        assertEquals(1, (int) new ViewModelProvider(a).get(BaseViewModel.class).getCurrentType().getValue());

        // Paying while logged out routes to login with source 2 instead of placing an order.
        click(a, R.id.user_member_bt_pay);
        Intent login = nextRouted();
        assertEquals(ModuleUserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("source", 0));
    }

    @Test
    public void vipSeesRenewPriceAndLeavesAtOnce() throws Exception {
        login(30);
        ModuleUserMemberCenterActivity a = memberCenter().get();
        // A VIP gets the renew price, 16.0, and a saving of 20.0 - 16.0 = 4.0 with the renew
        // prefix.
        assertEquals("16.0", text(a, R.id.user_member_price));
        assertEquals("续费立省4.0", text(a, R.id.user_member_reduced));
        // For a VIP the back key finishes the page at once, unlike the non-VIP case below.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void couponPricesOrderAndUnpaidOrderReportsFailure() throws Exception {
        // prices are worked out and read back the same way where the decimal separator is a comma
        Locale.setDefault(Locale.GERMANY);
        login(0);
        ActivityController<ModuleUserMemberCenterActivity> c = memberCenter();
        ModuleUserMemberCenterActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("立省10.0", text(a, R.id.user_member_reduced));
        // The selected row shows the same saving as the header.
        assertEquals("立省10.0", ((TextView) ((RecyclerView) a.findViewById(R.id.module_user_price_rv)).getChildAt(0).findViewById(R.id.item_goods_ls)).getText().toString());
        // The coupon answer is queued for the request the back key sets off; discount 8.5 and id 5
        // are read back below.
        answer(200, "ok", "{\"id\":5,\"discount_name\":\"八五折券\",\"discount\":8.5}");
        // the back key is consumed: the page stays while the coupon is on its way
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        request(ApiRoute.URGE_COUPON);
        // 20.0 at 8.5 tenths is 17.00, with a point and two decimals even in the German locale,
        // and the saving becomes 30.0 - 17.00 = 13.00.
        until(() -> text(a, R.id.user_member_price).equals("17.00"));
        assertEquals("八五折券", text(a, R.id.user_member_coupon));
        assertEquals("立省13.00", text(a, R.id.user_member_reduced));

        // order_string names a page on the mock server, so the WebView is expected to load it as
        // the payment page.
        answer(200, "ok", "{\"order_string\":\"" + server.url("/h5pay") + "\",\"Referer\":\"" + server.url("/") + "\"}");
        // Using the coupon orders with pay_channel 2, goods 1 and coupon 5, the id from the coupon
        // answer.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去使用"));
        String body = request(ApiRoute.MEMBER_PRE_ORDER).getBody().readUtf8();
        assertTrue(body, body.contains("pay_channel=2") && body.contains("goods_id=1") && body.contains("coupon_id=5"));
        String payUrl = server.url("/h5pay").toString();
        // Robolectric's WebView loads nothing, so the shadow's last loaded URL is what shows the
        // payment page was opened.
        until(() -> payUrl.equals(shadowOf((WebView) a.findViewById(R.id.user_member_web_view)).getLastLoadedUrl()));

        // Coming back to the page refreshes the profile. Still non-VIP (days 0), the page reports
        // the payment failed and stays open.
        answer(200, "ok", user(0));
        c.pause().resume();
        request(ApiRoute.USER_INFO);
        untilToast("支付失败，请稍后从个人信息查看最新信息，如有疑问请联系客服处理");
        assertFalse(a.isFinishing());
    }
}
