/*
 * Checks under Robolectric that tapping each bottom tab of MainActivity puts the matching fragment
 * into the main container, shows its view and marks the tab selected.
 */
package com.example.template;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_haq_qian_ming.HaqChMainFragment;
import com.example.module_haq_qian_ming.HaqEnMainFragment;
import com.example.module_setting.ModuleSettingMainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        // ARouter's singleton outlives the test's application, so it is destroyed before the next
        // test.
        ARouter.getInstance().destroy();
    }

    @Test
    public void eachTabShowsItsHomePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.main_tab_ch, R.id.main_tab_en, R.id.main_tab_mine};
        // Kept in step with tabs: the class at index i is the page tab i must bring up.
        Class<?>[] pages = {HaqChMainFragment.class, HaqEnMainFragment.class, ModuleSettingMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
            assertTrue(pages[i].isInstance(shown));
            assertTrue(shown.getView().isShown());
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }
}
