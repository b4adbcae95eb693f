/*
 * Drives the settings fragment and its activities under Robolectric and checks what the user sees
 * and where each tap leads. It covers the user block for a guest and for a logged-in user, and the
 * routes to login, user info, member centre, privacy, feedback, about and customer service. It
 * also covers cache clearing, feedback submission, the about texts, the privacy and permission
 * pages, and the web view opened either by extras or through ARouter. Navigation is checked
 * through the next started intent, which the helpers read right after a click and a looper idle.
 * Toasts that arrive later are polled for.
 */
package com.example.module_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.lib_base.constant.AppConfig;
import com.example.lib_base.user.UserInfoEntity;
import com.example.lib_base.user.UserInfoUtils;
import com.example.module_setting.activity.*;
import com.example.module_user.activity.ModuleUserInfoActivity;
import com.example.module_user.activity.ModuleUserLoginActivity;
import com.example.module_user.activity.ModuleUserMemberCenterActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics draws real pixels, which assertUserBlock needs in order to read the avatar's
 * centre colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleSettingTest {

    @After
    public void tearDown() {
        // The user singleton and ARouter outlive a single test, so both are reset here.
        UserInfoUtils.getInstance().userLogout();
        ARouter.getInstance().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the oldest started intent off Robolectric's queue, or null if there is none. Each call
     * consumes one intent.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the view, runs posted work, and then returns the intent the click started, or null if
     * it started none.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return next();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Polls up to 50 times, 100 ms apart (about 5 s), for a toast that is shown after
        // background work.
        for (int i = 0; i < 50 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static View findText(View view, String text) {
        // contentEquals compares any CharSequence, so spanned text matches too. Returns the first
        // match found depth first, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ActivityController<AppCompatActivity> settingsPage() {
        // A plain AppCompatActivity hosts the fragment at android.R.id.content. commitNow makes
        // its views exist before this returns. The controller is returned so tests can pause and
        // resume the page.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ModuleSettingMainFragment()).commitNow();
        idle();
        return controller;
    }

    // Avatar colour at its centre (tx1 grey for a guest, tx2 blue when logged in) and the hint's visibility.
    private static void assertUserBlock(Activity page, String name, int avatarColor, int hintVisibility) {
        ViewGroup user = page.findViewById(R.id.setting_to_user_info);
        assertEquals(name, ((TextView) page.findViewById(R.id.setting_user_name)).getText().toString());
        // The avatar is the first child's background, read as a bitmap. Its centre pixel shows
        // which state is displayed.
        Bitmap avatar = ((BitmapDrawable) user.getChildAt(0).getBackground()).getBitmap();
        assertEquals(avatarColor, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        // The hint is the second child of the name's parent.
        assertEquals(hintVisibility, ((ViewGroup) page.findViewById(R.id.setting_user_name).getParent()).getChildAt(1).getVisibility());
    }

    @Test
    public void settingsPageAsGuestShowsGuestRoutesToLoginAndClearsCache() throws Exception {
        Activity page = settingsPage().get();
        assertUserBlock(page, "游客", 0xFF9E9E9E, View.VISIBLE);

        Intent login = click(page, R.id.setting_to_user_info);
        assertEquals(ModuleUserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("source", 0));
        assertEquals(ModuleUserMemberCenterActivity.class.getName(), click(page, R.id.setting_to_member_center).getComponent().getClassName());
        assertEquals(ModuleSettingPrivacyManageActivity.class.getName(), click(page, R.id.setting_privacy).getComponent().getClassName());
        assertEquals(ModuleSettingOpinionActivity.class.getName(), click(page, R.id.setting_opinion).getComponent().getClassName());
        assertEquals(ModuleSettingAboutActivity.class.getName(), click(page, R.id.setting_about).getComponent().getClassName());

        page.findViewById(R.id.setting_clear_cache).performClick();
        idle();
        // Right after confirming, a dialog is still showing. The success toast appears only later,
        // so the test polls for it.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForToast("删除成功");
    }

    @Test
    public void settingsPageLoggedInShowsUserAndRoutesToUserInfoAndService() {
        ActivityController<AppCompatActivity> controller = settingsPage();
        // The user is set after the page already exists, and pause().resume() lets the page show
        // the new user.
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson(
                "{\"id\":7,\"username\":\"alice\",\"phone\":\"13800000000\"}", UserInfoEntity.class));
        controller.pause().resume();
        idle();
        Activity page = controller.get();
        assertUserBlock(page, "alice", 0xFF1E88E5, View.GONE);

        assertEquals(ModuleUserInfoActivity.class.getName(), click(page, R.id.setting_to_user_info).getComponent().getClassName());
        Intent service = click(page, R.id.setting_service);
        assertEquals("联系客服", service.getStringExtra("webViewTitle"));
        // Example: phone 13800000000 and id 7 give desc=13800000000(7), after the app name,
        // channel and application id.
        assertEquals(AppConfig.USER_SERVICE_URL + "&name=" + AppConfig.APP_NAME + "(" + AppConfig.APP_UMENG_CHANNEL + ":"
                + AppConfig.APPLICATION_ID + ")&desc=13800000000(7)", service.getStringExtra("webViewUrl"));
    }

    @Test
    public void opinionRefusesEmptyTextThenSubmitsAndCloses() throws Exception {
        Activity opinion = Robolectric.buildActivity(ModuleSettingOpinionActivity.class).setup().get();
        // Empty text is refused with a toast before any dialog opens.
        click(opinion, R.id.opinion_tj);
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((TextView) opinion.findViewById(R.id.opinion_nr)).setText("希望多些字体");
        // With text, submitting shows a dialog, then the success toast, and then the page
        // finishes.
        click(opinion, R.id.opinion_tj);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForToast("提交成功");
        assertTrue(opinion.isFinishing());
    }

    @Test
    public void aboutShowsAppConfig() {
        Activity about = Robolectric.buildActivity(ModuleSettingAboutActivity.class).setup().get();
        // The expected texts are listed in the same order as the ids. Only the version gets the 版本
        // prefix.
        String[] expected = {AppConfig.APP_NAME, "版本 " + AppConfig.VERSION_NAME, AppConfig.COMPANY_NAME, AppConfig.APP_BEI_AN};
        int[] ids = {R.id.about_app_name, R.id.about_version, R.id.about_company, R.id.about_bei_an};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) about.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void privacyManageOpensPagesAndPermissionScreens() {
        Activity manage = Robolectric.buildActivity(ModuleSettingPrivacyManageActivity.class).setup().get();
        // The agreement and policy items both open the web view with a title and a URL taken from
        // AppConfig.
        Intent agreement = click(manage, R.id.privacy_agreement);
        assertEquals("用户协议", agreement.getStringExtra("webViewTitle"));
        assertEquals(AppConfig.USER_PROTOCOL_URL, agreement.getStringExtra("webViewUrl"));
        Intent policy = click(manage, R.id.privacy_policy);
        assertEquals("隐私政策", policy.getStringExtra("webViewTitle"));
        assertEquals(AppConfig.PRIVACY_URL, policy.getStringExtra("webViewUrl"));
        assertEquals(ModuleSettingPermissionInfoActivity.class.getName(), click(manage, R.id.privacy_permission_info).getComponent().getClassName());
        // Only checks that the permission info page starts without throwing.
        Robolectric.buildActivity(ModuleSettingPermissionInfoActivity.class).setup();

        Intent permission = click(manage, R.id.privacy_permission);
        ActivityController<ModuleSettingPermissionActivity> controller = Robolectric.buildActivity(ModuleSettingPermissionActivity.class, permission).setup();
        TextView state = controller.get().findViewById(R.id.permission_state);
        // Without storage permission the state text invites the user to the settings, and tapping
        // it opens the app's details screen.
        assertEquals("未开启，去设置", state.getText().toString());
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, click(controller.get(), R.id.permission_storage).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The state is read again on resume, after both storage permissions have been granted.
        controller.pause().resume();
        assertEquals("已开启", state.getText().toString());
    }

    @Test
    public void webViewShowsTitleAndLoadsUrlFromBundleAndARouter() {
        Intent withBundle = new Intent(RuntimeEnvironment.getApplication(), ModuleSettingWebViewActivity.class)
                .putExtra("webViewTitle", "联系客服").putExtra("webViewUrl", "http://127.0.0.1/kefu");
        // ARouter starts an ordinary intent, which the shadow application records. Idling lets the
        // navigation finish before next() reads it.
        ARouter.getInstance().build("/setting/route/ModuleSettingWebViewActivity")
                .withString("webViewTitle", "购买须知").withString("webViewUrl", "http://127.0.0.1/member").navigation();
        idle();
        Intent viaRouter = next();
        // Both ways of passing the extras must set the title and the loaded URL.
        for (Intent intent : new Intent[]{withBundle, viaRouter}) {
            Activity page = Robolectric.buildActivity(ModuleSettingWebViewActivity.class, intent).setup().get();
            assertEquals(intent.getStringExtra("webViewTitle"), ((TextView) page.findViewById(R.id.customs_tb_title)).getText().toString());
            assertEquals(intent.getStringExtra("webViewUrl"), shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
        // Confirms that the router intent really carries the extras, so the loop compared real
        // values and not two nulls.
        assertEquals("购买须知", viaRouter.getStringExtra("webViewTitle"));
    }
}
