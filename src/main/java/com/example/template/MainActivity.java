/*
 * Shows one of three home fragments in main_container and marks the matching tab as selected. The
 * tab clicks and the first display in onCreate all go through showTab.
 */
package com.example.template;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.module_haq_qian_ming.HaqChMainFragment;
import com.example.module_haq_qian_ming.HaqEnMainFragment;
import com.example.module_setting.ModuleSettingMainFragment;

/**
 * The launcher: a bottom bar of three tabs over the Chinese, English and settings home pages.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Created once per activity and reused, so returning to a tab re-attaches the same fragment
     * instance. The order must match the tabs array.
     */
    private final Fragment[] fragments = {new HaqChMainFragment(), new HaqEnMainFragment(), new ModuleSettingMainFragment()};
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.main_tab_ch), findViewById(R.id.main_tab_en), findViewById(R.id.main_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration copy, because the lambda can capture only an effectively final
            // value, not the loop variable.
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        // commitNow performs the replace before returning, so the first page is attached by the
        // time onCreate ends.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragments[index]).commitNow();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}
