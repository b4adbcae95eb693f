/*
 * A waiting dialog made in code: a spinner above a white message on a rounded dark panel.
 * UserInfoUtils shows and dismisses it around a request.
 */
package com.example.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small waiting dialog: a spinner and a message.
 */
public class BaseLoadProgressDialog extends Dialog {

    public BaseLoadProgressDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close it; the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        // 20 dp in pixels, for example 40 px at density 2.0; half of it sets the corner radius and
        // the gap above the text.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour with alpha E6, a nearly opaque dark grey.
        bg.setColor(0xE6333333);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // A transparent window background lets the rounded corners of the panel show instead of a
        // square frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
