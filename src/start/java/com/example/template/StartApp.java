package com.example.template;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lib_base.constant.AppConfig;
import com.example.module_haq_qian_ming.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test: starts stubs/server/StubServer.java on a free port of
 * 127.0.0.1, points the app at it, launches MainActivity under Robolectric, waits until the Chinese
 * home page shows the catalogue with its previews, writes the window to <build dir>/start.png,
 * prints the titles of the 荐 and 免费 grids and stops the server. The window is tall enough to
 * hold the whole page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1800dp-hdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Runs the stub with this JVM's java in source-file mode; port 0 lets it take a free port.
        // Errors share the output stream.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/StubServer.java", "0").redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            // The first line must be the banner. Anything else, or an early exit, stops the run
            // and reports what was read.
            if (line == null || !line.startsWith("StubServer listening on ")) throw new IllegalStateException("server: " + line);
            System.out.println(line);
            // Drains the rest of the output so the server never blocks on a full pipe. As a daemon
            // it cannot keep the JVM alive.
            Thread echo = new Thread(() -> out.lines().forEach(l -> System.out.println("[server] " + l)));
            echo.setDaemon(true);
            echo.start();
            // The base URL is the banner from "http" on.
            String base = line.substring(line.indexOf("http"));

            // the host's only step: MyApplication has run, point its settings at the server
            AppConfig.HTTP_URL = base;
            Util.CH_DATA_URL = base + "/catalogue/ch";
            Util.EN_DATA_URL = base + "/catalogue/en";
            Util.QM_DATA_IMG_URL = base + "/preview/";
            Util.QM_SERVER_URL = base + "/sign/";

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView jian = activity.findViewById(R.id.haq_zh_main_rv1);
            RecyclerView free = activity.findViewById(R.id.haq_zh_main_rv2);
            long end = System.currentTimeMillis() + 60_000;
            while (!shown(jian) || !shown(free)) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("the home page did not load from " + base);
                // The real sleep lets network threads answer; idleFor then runs what they posted
                // to the main looper.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }

            View window = activity.getWindow().getDecorView();
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            // Cutting this class file's path at /test-classes/ leaves the build directory.
            String classes = StartApp.class.getResource("StartApp.class").getPath(); // <build dir>/test-classes/...
            File png = new File(classes.substring(0, classes.lastIndexOf("/test-classes/")), "start.png");
            try (OutputStream file = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            System.out.println("中文签名 home page loaded from " + base);
            System.out.println("荐 (" + jian.getChildCount() + "): " + titles(jian));
            System.out.println("免费 (" + free.getChildCount() + "): " + titles(free));
            System.out.println("screenshot: " + png);
        } finally {
            // The server is stopped and awaited even when loading fails or times out.
            server.destroy();
            server.waitFor();
        }
    }

    // every item of the grid is laid out with its background and its preview drawn
    private static boolean shown(RecyclerView grid) {
        // Fewer children than items means some items are not laid out yet.
        if (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0 || grid.getChildCount() < grid.getAdapter().getItemCount()) return false;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (((ImageView) item.findViewById(R.id.item_chunk_img)).getDrawable() == null
                    || ((ImageView) item.findViewById(R.id.item_chunk_textImg)).getDrawable() == null) return false;
        }
        return true;
    }

    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(String.valueOf(((TextView) grid.getChildAt(i).findViewById(R.id.item_chunk_title)).getText()));
        }
        return titles;
    }
}
