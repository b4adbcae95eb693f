/*
 * Tests lib_base under Robolectric against a local MockWebServer. It covers the member gate that
 * counts free uses per function and sends users to the member centre, the reward that grants one
 * extra use, unique random numbers, and the OkHttp wrapper's query and form encoding with
 * callbacks on the main thread. It also covers the stored user and its refresh. Each test points
 * AppConfig.HTTP_URL at its own server. tearDown logs out and clears the test reward switch and
 * the router, so no state carries into the next test. Asynchronous answers are awaited with until,
 * which idles the main looper between polls.
 */
package com.example.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_ad.AdUtils;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.member.MemberUtils;
import com.example.lib_base.member.SwitchUtils;
import com.example.lib_base.okhttp.BaseCallBack;
import com.example.lib_base.okhttp.BaseOkHttpClient;
import com.example.lib_base.route.ApiRoute;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.lib_base.utils.BaseUtils;
import com.example.lib_base.utils.MmkvUtils;
import com.example.module_user.activity.ModuleUserMemberCenterActivity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LibBaseTest {

    /**
     * JUnit builds a fresh instance for every test, so each test gets its own server and queued
     * responses never carry over.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by the recorder callbacks and by the refresh listener; entries are asserted in
     * arrival order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Counts the calls the member gate actually let through.
     */
    private int uses;

    @Before
    public void setUp() throws Exception {
        server.start();
        // url("") ends with a slash. Stripping it lets routes, which begin with /, be appended
        // without a double slash.
        AppConfig.HTTP_URL = server.url("").toString().replaceAll("/$", "");
    }

    @After
    public void tearDown() throws Exception {
        UserInfoUtils.getInstance().userLogout();
        AdUtils.setGrantRewardForTest(false);
        ARouter.getInstance().destroy();
        server.shutdown();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so posted
     * callbacks run. The final assertTrue fails the test if the condition never held.
     */
    private static void until(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Stores a logged-in user whose VIP has the given number of days. login(30) gives a VIP;
     * login(0) gives a user without VIP, as the restart test asserts.
     */
    private static void login(int days) {
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson("{\"id\":7,\"username\":\"user7\",\"phone\":\"13812345678\","
                + "\"vip_info\":{\"vip_name\":\"v\",\"days\":" + days + "}}", UserInfoEntity.class));
    }

    /**
     * Searches depth first for the first TextView with exactly this text. It returns
     * performClick's result, or false when no view matches.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The callback runs only when the gate lets the function through, so uses counts the permitted
     * calls.
     */
    private void check(Activity a, int funcPosition) {
        MemberUtils.checkFuncEnableV2(a, funcPosition, () -> uses++);
    }

    @Test
    public void memberCheckLetsVipPassCountsFreeUsesThenOpensMemberCenter() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        login(30);
        check(a, 1);
        assertEquals(1, uses);
        assertEquals(0, MmkvUtils.mmkv.decodeInt("FUNC_USAGE_QUANTITY_1", 0));

        UserInfoUtils.getInstance().userLogout();
        int free = SwitchUtils.getFuncDefaultQuantity();
        for (int i = 1; i <= free; i++) {
            check(a, 1);
            assertEquals(i, MmkvUtils.mmkv.decodeInt("FUNC_USAGE_QUANTITY_1", 0));
        }
        assertEquals(1 + free, uses);
        check(a, 1);
        assertEquals(1 + free, uses);
        // Runs pending main-thread work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(ModuleUserMemberCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("funcPosition", 0));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, MmkvUtils.mmkv.decodeInt("FUNC_USAGE_QUANTITY_2", 0));
    }

    @Test
    public void memberCenterRewardGivesExactlyOneMoreUse() throws Exception {
        // Uses for position 2 start exhausted, so any later pass can only come from the reward.
        MmkvUtils.mmkv.encode("FUNC_USAGE_QUANTITY_2", SwitchUtils.getFuncDefaultQuantity());
        // Queues a 404 for whatever the member centre requests while it opens.
        server.enqueue(new MockResponse().setResponseCode(404));
        ModuleUserMemberCenterActivity center = Robolectric.buildActivity(ModuleUserMemberCenterActivity.class,
                new Intent().putExtra("funcPosition", 2)).setup().get();
        // The back key raises a dialog. Declining with 不需要 must lead to a dialog that offers 看视频.
        // The reward switch is turned on only before that second click.
        center.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不需要"));
        AdUtils.setGrantRewardForTest(true);
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "看视频"));
        assertTrue(center.isFinishing());

        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The first check passes only because of the reward, and the second is refused again, so
        // uses ends at exactly 1.
        check(a, 2);
        check(a, 2);
        assertEquals(1, uses);
    }

    @Test
    public void genUniqueRandomValGivesDistinctValuesInRange() {
        // Asks for 20 values from 1..46, both ends included, with no repeats.
        List<Integer> values = BaseUtils.genUniqueRandomVal(1, 46, 20);
        assertEquals(20, values.size());
        assertEquals(20, new HashSet<>(values).size());
        for (int v : values) assertTrue(v >= 1 && v <= 46);
        // Asking for as many values as the range holds (3..9 holds 7) must return the whole range,
        // in any order.
        List<Integer> all = BaseUtils.genUniqueRandomVal(3, 9, 7);
        assertEquals(new HashSet<>(List.of(3, 4, 5, 6, 7, 8, 9)), new HashSet<>(all));
        // The result must be a mutable list, because add throws on an unmodifiable one.
        all.add(0, 0);
    }

    private BaseCallBack recorder() {
        return new BaseCallBack() {
            // Tags each entry with the thread it arrived on, for example "main got". The
            // assertions then check delivery on the main thread as well as the value.
            private String onMain() {
                return Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ";
            }

            @Override
            public void onSuccess(Object response) {
                calls.add(onMain() + response);
            }

            @Override
            public void onError(int code) {
                calls.add(onMain() + code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                calls.add(onMain() + "failure");
            }
        };
    }

    @Test
    public void okHttpSendsQueryOrFormAndAnswersOnMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("got"));
        // addParam takes mixed types: 1 is sent as "1", and the space in "x y" becomes %20 in the
        // query.
        BaseOkHttpClient.newBuilder().addParam("a", 1).addParam("b", "x y").get().url(ApiRoute.MEMBER_GOODS).build().enqueue(recorder());
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", r.getMethod());
        assertEquals(ApiRoute.MEMBER_GOODS + "?a=1&b=x%20y", r.getPath());
        until(() -> calls.size() == 1);
        assertEquals("main got", calls.get(0));

        // A 503 must come back through onError with the HTTP code, not through onFailure, which
        // would record "failure".
        server.enqueue(new MockResponse().setResponseCode(503));
        BaseOkHttpClient.newBuilder().addParam("a", 1).addParam("b", "x y").post().url(ApiRoute.MEMBER_PRE_ORDER).build().enqueue(recorder());
        r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(ApiRoute.MEMBER_PRE_ORDER, r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        // For a POST the same two parameters travel as a form body, and the path carries no query.
        assertEquals("a=1&b=x%20y", r.getBody().readUtf8());
        until(() -> calls.size() == 2);
        assertEquals("main 503", calls.get(1));
    }

    @Test
    public void userIsKeptAcrossRestartAndForgottenByLogout() {
        // With 0 days the user is logged in but not VIP. Both the user and the saved login name
        // must survive reopening the store.
        login(0);
        MmkvUtils.mmkv = MMKV.defaultMMKV(); // what a new start of the app does
        UserInfoUtils restarted = UserInfoUtils.getInstance();
        assertTrue(restarted.isLogin());
        assertFalse(restarted.isVip());
        assertEquals("13812345678", restarted.getUserInfoEntity().getPhone());
        assertEquals("user7", MmkvUtils.get("USER_LOGIN_NAME", ""));

        // Logout must clear both the stored user and the login name, and they must stay cleared
        // after the store is reopened.
        restarted.userLogout();
        MmkvUtils.mmkv = MMKV.defaultMMKV();
        assertFalse(UserInfoUtils.getInstance().isLogin());
        assertNull(UserInfoUtils.getInstance().getUserInfoEntity());
        assertEquals("", MmkvUtils.get("USER_LOGIN_NAME", ""));
    }

    @Test
    public void refreshUserInfoStoresAnswerOrReportsFailure() throws Exception {
        login(0);
        // Each refresh reports (state, isVip) as one string, for example "1 true".
        UserInfoUtils.getInstance().setRefreshUserListener((state, isVip) -> calls.add(state + " " + isVip));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"\",\"result\":{\"id\":7,\"username\":\"user7\","
                + "\"phone\":\"13812345678\",\"vip_info\":{\"vip_name\":\"v\",\"days\":5}}}"));
        // The request goes to USER_INFO with the stored phone as account. The answer with 5 VIP
        // days yields state 1 and makes the user a VIP.
        UserInfoUtils.getInstance().refreshUserInfo(Robolectric.buildActivity(Activity.class).setup().get(), true);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith(ApiRoute.USER_INFO + "?account=13812345678"));
        until(() -> calls.size() == 1);
        assertEquals("1 true", calls.get(0));
        assertTrue(UserInfoUtils.getInstance().isVip());

        // Code 16 in a 200 answer and a plain HTTP 500 must both report state 0. isVip still reads
        // true, taken from the user stored by the first answer.
        server.enqueue(new MockResponse().setBody("{\"code\":16,\"msg\":\"请重新登录\",\"result\":null}"));
        UserInfoUtils.getInstance().refreshUserInfo(null, false);
        until(() -> calls.size() == 2);
        server.enqueue(new MockResponse().setResponseCode(500));
        UserInfoUtils.getInstance().refreshUserInfo(null, false);
        until(() -> calls.size() == 3);
        assertEquals(List.of("1 true", "0 true", "0 true"), calls);
    }
}
