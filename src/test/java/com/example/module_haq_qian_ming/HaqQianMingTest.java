package com.example.module_haq_qian_ming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_haq_qian_ming.activity.HaqChListActivity;
import com.example.module_haq_qian_ming.activity.HaqQmEditActivity;
import com.example.module_haq_qian_ming.activity.HaqQmStudyActivity;
import com.example.module_haq_qian_ming.utils.Util;
import com.example.module_haq_qian_ming.view.StickerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The signature module's jobs against a MockWebServer playing the catalogue and signature servers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HaqQianMingTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Volatile because the dispatcher reads these fields on the server's thread.
     */
    private volatile boolean catalogueUp = true;
    private volatile String signAnswer;

    @Before
    public void setUp() throws Exception {
        // Every /img/ request gets this 200x80 opaque black PNG; the sticker test relies on that
        // size.
        Bitmap bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff000000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getPath();
                // /qm/ gets signAnswer and /img/ gets the PNG. Any other path is a catalogue: 70
                // entries for /ch and 12 otherwise, or a 500 while catalogueUp is false.
                if (path.startsWith("/qm/")) return new MockResponse().setBody(signAnswer);
                if (path.startsWith("/img/")) return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
                if (!catalogueUp) return new MockResponse().setResponseCode(500);
                return new MockResponse().setBody(catalogue(path.equals("/ch") ? 70 : 12));
            }
        });
        server.start();
        // A static cache left by an earlier test would let the home page skip its request.
        Util.CH_DATA = null;
        Util.CH_DATA_URL = server.url("/ch").toString();
        Util.EN_DATA_URL = server.url("/en").toString();
        Util.QM_DATA_IMG_URL = server.url("/img/").toString();
        Util.QM_SERVER_URL = server.url("/qm/").toString();
        // The picture link lies under /img/, so the dispatcher serves the PNG; the query stays in
        // the URL.
        signAnswer = "{\"zhenbi\":[{\"info\":[\"" + server.url("/img/1700000000000_17.png") + "?t=1\"]}]}";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ARouter.getInstance().destroy();
    }

    private static String catalogue(int n) {
        // Entry i has imgUrl a<i>.png, title t<i> and id1 900+i; for example, entry 40 is t40 with
        // id1 "940".
        StringBuilder s = new StringBuilder("[{\"list\":[");
        for (int i = 0; i < n; i++) {
            s.append(i == 0 ? "" : ",").append("{\"imgUrl\":\"a").append(i).append(".png\",\"title\":\"t")
                    .append(i).append("\",\"id1\":\"").append(900 + i).append("\"}");
        }
        return s.append("]}]").toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s, then one last idle before the check.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static View item(Activity a, int rvId, int position) {
        RecyclerView rv = a.findViewById(rvId);
        // The width is exactly 720 and the height unbounded, so every row is laid out and any
        // position has a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity a) {
        // Each call takes the next started intent, or null if there is none.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent editor(int type, int lang, String id1) {
        return new Intent(RuntimeEnvironment.getApplication(), HaqQmEditActivity.class)
                .putExtra("type", type).putExtra("lang", lang).putExtra("id1", id1).putExtra("bgIndex", "7");
    }

    private static int stickers(Activity a) {
        ViewGroup rl = a.findViewById(R.id.font_info_rl);
        int n = 0;
        // Counts direct children only.
        for (int i = 0; i < rl.getChildCount(); i++) if (rl.getChildAt(i) instanceof StickerView) n++;
        return n;
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void hostShowsChineseHomeWhoseListButtonWaitsForData() throws Exception {
        // The catalogue answers 500, so the data never loads.
        catalogueUp = false;
        AppCompatActivity a = Robolectric.buildActivity(HaqChMainActivity.class).setup().get();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.haq_ch_main_fragment) instanceof HaqChMainFragment);
        assertEquals("/ch", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Gives the failed answer time to arrive before the click.
        Thread.sleep(100);
        a.findViewById(R.id.haq_zh_main_bt1).performClick();
        assertEquals("数据加载未完成，请稍等", toast());
        assertNull(next(a));
        assertEquals(View.GONE, a.findViewById(R.id.haq_zh_main_list).getVisibility());
    }

    @Test
    public void chineseHomeShowsRandomAndFreeEntriesAndOpensPages() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(HaqChMainActivity.class).setup().get();
        RecyclerView free = a.findViewById(R.id.haq_zh_main_rv2);
        // The free grid shows 4 entries and the random grid 20.
        await(() -> free.getAdapter().getItemCount() == 4);
        assertEquals(20, ((RecyclerView) a.findViewById(R.id.haq_zh_main_rv1)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.haq_zh_main_list).getVisibility());
        // The third free entry is catalogue entry 40: id1 "940", type 2 and bgIndex "32".
        assertEquals("t40", ((TextView) item(a, R.id.haq_zh_main_rv2, 2).findViewById(R.id.item_chunk_title)).getText().toString());
        item(a, R.id.haq_zh_main_rv2, 2).performClick();
        Intent edit = next(a);
        assertEquals(HaqQmEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("940", edit.getStringExtra("id1"));
        assertEquals(2, edit.getIntExtra("type", 0));
        assertEquals("32", edit.getStringExtra("bgIndex"));
        item(a, R.id.haq_zh_main_rv1, 0).performClick();
        // Random entries open the editor with type 1.
        assertEquals(1, next(a).getIntExtra("type", 0));
        a.findViewById(R.id.haq_zh_main_bt1).performClick();
        assertEquals(HaqChListActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.haq_zh_main_bt2).performClick();
        assertEquals(HaqQmStudyActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void fullListKeepsFirstThreeAndOpensEditor() throws Exception {
        // Preset data means the list page needs no request.
        Util.CH_DATA = new JSONArray(catalogue(12));
        HaqChListActivity a = Robolectric.buildActivity(HaqChListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.haq_zh_list_rv);
        assertEquals(12, rv.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            String title = ((TextView) item(a, R.id.haq_zh_list_rv, i).findViewById(R.id.item_chunk_title)).getText().toString();
            // The first three keep catalogue order; the rest may be shuffled, but all 12 appear
            // once. bgIndex is drawn from 1 to 46.
            if (i < 3) assertEquals("t" + i, title);
            titles.add(title);
        }
        assertEquals(12, titles.size());
        item(a, R.id.haq_zh_list_rv, 1).performClick();
        Intent edit = next(a);
        assertEquals("901", edit.getStringExtra("id1"));
        int bg = Integer.parseInt(edit.getStringExtra("bgIndex"));
        assertTrue(bg >= 1 && bg <= 46);
    }

    @Test
    public void englishPageShowsEveryEntryInThreeColumns() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HaqEnMainFragment()).commitNow();
        RecyclerView rv = a.findViewById(R.id.haq_en_main_rv1);
        // Every English entry is shown, in 3 columns, and each opens the editor with lang 2 and
        // its own id1.
        await(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals(12, Util.EN_DATA.getJSONObject(0).getJSONArray("list").length());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            item(a, R.id.haq_en_main_rv1, i).performClick();
            Intent edit = next(a);
            assertEquals(2, edit.getIntExtra("lang", 0));
            ids.add(edit.getStringExtra("id1"));
        }
        assertEquals(12, ids.size());
    }

    @Test
    public void editorPostsNameShowsMovableStickerAndSaves() throws Exception {
        HaqQmEditActivity a = Robolectric.buildActivity(HaqQmEditActivity.class, editor(1, 1, "901")).setup().get();
        ((EditText) a.findViewById(R.id.haq_qm_edit_et)).setText("张三");
        a.findViewById(R.id.haq_qm_edit_sc).performClick();
        RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
        // Type 1 with lang 1 posts to /qm/2309. The name is form-encoded as UTF-8, and the fields
        // keep this order.
        assertEquals("/qm/2309", post.getPath());
        assertEquals("id=%E5%BC%A0%E4%B8%89&id2=901&id4=%23000000&id5=%23333333&id6=%23FFFFFE&zhenbi=20191123",
                post.getBody().readUtf8());
        await(() -> stickers(a) == 1);
        assertEquals("生成签名成功，可保存到本地", toast());

        // Child 0 is not a sticker; the new sticker is child 1.
        StickerView sticker = (StickerView) ((ViewGroup) a.findViewById(R.id.font_info_rl)).getChildAt(1);
        // the 200x80 bitmap is centred; its top left corner holds the delete handle. Drag it by 60
        float x = (sticker.getWidth() - 200) / 2f, y = (sticker.getHeight() - 80) / 2f;
        // Drags the centre 60 px right, which moves the delete handle from x to x+60.
        touch(sticker, MotionEvent.ACTION_DOWN, x + 100, y + 40);
        touch(sticker, MotionEvent.ACTION_MOVE, x + 160, y + 40);
        touch(sticker, MotionEvent.ACTION_UP, x + 160, y + 40);
        // The old corner is now empty, so nothing is deleted.
        touch(sticker, MotionEvent.ACTION_DOWN, x, y);
        assertEquals(1, stickers(a));
        // The handle in its new place removes the sticker.
        touch(sticker, MotionEvent.ACTION_DOWN, x + 60, y);
        assertEquals(0, stickers(a));

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Saved pictures are counted as .png files anywhere under Pictures, before and after
        // saving.
        int before = count(pictures);
        grantStorage();
        a.findViewById(R.id.haq_qm_edit_bc).performClick();
        await(() -> count(pictures) == before + 1);
    }

    private static int count(File dir) {
        File[] files = dir.listFiles();
        int n = 0;
        if (files != null) for (File f : files) n += f.isDirectory() ? count(f) : f.getName().endsWith(".png") ? 1 : 0;
        return n;
    }

    @Test
    public void studyPostsNameShowsImageAndDownloadsIt() throws Exception {
        HaqQmStudyActivity a = Robolectric.buildActivity(HaqQmStudyActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.haq_qm_study_et)).setText("张三");
        a.findViewById(R.id.haq_qm_study_sc).performClick();
        RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
        // The study page posts to /qm/1014 with its own fixed fields.
        assertEquals("/qm/1014", post.getPath());
        assertEquals("id1=30&id3=%23FFFFFF&id4=%23333333&id=%E5%BC%A0%E4%B8%89&zhenbi=20191123", post.getBody().readUtf8());
        await(() -> "生成签名成功，可保存到本地".equals(ShadowToast.getTextOfLatestToast()));
        // Download directly under the external storage root.
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        int before = count(download);
        grantStorage();
        a.findViewById(R.id.haq_qm_study_bc).performClick();
        await(() -> count(download) == before + 1);
        // the file appears as soon as it is opened; the toast follows once it is written
        await(() -> toast().startsWith("下载成功"));

        // the user cancels the wait and leaves before the answer arrives
        ActivityController<HaqQmStudyActivity> left = Robolectric.buildActivity(HaqQmStudyActivity.class).setup();
        ((EditText) left.get().findViewById(R.id.haq_qm_study_et)).setText("李四");
        left.get().findViewById(R.id.haq_qm_study_sc).performClick();
        // Cancelling the wait and destroying the page must not stop the answer; the success toast
        // still appears. The reset makes only a new toast count.
        ShadowDialog.getLatestDialog().cancel();
        left.pause().stop().destroy();
        ShadowToast.reset();
        await(() -> "生成签名成功，可保存到本地".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedNamesAndFailedAnswersAddNoSticker() throws Exception {
        HaqQmEditActivity a = Robolectric.buildActivity(HaqQmEditActivity.class, editor(2, 2, "904")).setup().get();
        EditText name = a.findViewById(R.id.haq_qm_edit_et);
        View generate = a.findViewById(R.id.haq_qm_edit_sc);
        generate.performClick();
        // Empty names are refused on the device.
        assertEquals("姓名不能为空", toast());
        name.setText("A");
        generate.performClick();
        // Type 2 needs at least 2 characters, and no request has been sent yet.
        assertEquals("当前字体类型的姓名长度不能少于2位", toast());
        assertEquals(0, server.getRequestCount());

        name.setText("AB");
        // An answer that is not JSON gives the toast awaited below.
        signAnswer = "抱歉，请更换文字";
        generate.performClick();
        assertEquals("/qm/1018", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        await(() -> "抱歉,请更换文字或字体".equals(ShadowToast.getTextOfLatestToast()));
        // An empty info list gives the failure toast, and neither answer adds a sticker.
        signAnswer = "{\"zhenbi\":[{\"info\":[]}]}";
        generate.performClick();
        await(() -> "生成图片失败，请联系客服处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, stickers(a));

        HaqQmStudyActivity study = Robolectric.buildActivity(HaqQmStudyActivity.class).setup().get();
        ((EditText) study.findViewById(R.id.haq_qm_study_et)).setText("张");
        study.findViewById(R.id.haq_qm_study_sc).performClick();
        // One character is refused on the study page too; only the two editor posts reached the
        // server.
        assertEquals("姓名长度不能少于2位", toast());
        assertEquals(2, server.getRequestCount());
    }
}
