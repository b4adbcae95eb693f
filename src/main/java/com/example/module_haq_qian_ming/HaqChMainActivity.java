/*
 * Screen that only sets activity_haq_ch_main as its content view when created.
 */
package com.example.module_haq_qian_ming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class HaqChMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haq_ch_main);
    }
}
