/*
 * A confirm dialog built in code, with no layout file. The constructor lays out a title, a message
 * and a row of two equal buttons, cancel on the left and confirm on the right. The setters change
 * their texts and return this for chaining, and each button click is forwarded to an optional
 * OnClickBottomListener.
 */
package com.example.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Question dialog: title, message and two buttons (确定 / 取消 unless set).
 */
public class BaseCommonDialog extends Dialog {

    private final TextView titleTv;
    private final TextView messageTv;
    private final TextView positiveBt;
    private final TextView negtiveBt;
    private OnClickBottomListener onClickBottomListener;

    public BaseCommonDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels; at density 2.0 this is 32 px, used as padding all round.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        titleTv = new TextView(context);
        titleTv.setTextSize(18);
        titleTv.setTextColor(0xFF222222);
        titleTv.setGravity(Gravity.CENTER);
        layout.addView(titleTv);
        messageTv = new TextView(context);
        messageTv.setTextSize(15);
        messageTv.setTextColor(0xFF444444);
        messageTv.setPadding(0, pad, 0, pad);
        layout.addView(messageTv);
        LinearLayout buttons = new LinearLayout(context);
        // Added first, so the cancel button sits on the left of the row.
        negtiveBt = button(context, "取消", 0xFFE0E0E0, 0xFF333333, pad);
        positiveBt = button(context, "确定", 0xFF2F80ED, Color.WHITE, pad);
        buttons.addView(negtiveBt);
        buttons.addView(positiveBt);
        layout.addView(buttons);
        setContentView(layout);
        // The listener is read at click time, so it can be set after construction. With none set,
        // a click does nothing, and the buttons never dismiss the dialog themselves.
        negtiveBt.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
        });
        positiveBt.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
    }

    /**
     * Width 0 with weight 1 gives each button half the row. At pad 32, the vertical padding and
     * side margins are 16 px and the corner radius is 16.
     */
    private static TextView button(Context context, String text, int bgColor, int textColor, int pad) {
        TextView bt = new TextView(context);
        bt.setText(text);
        bt.setTextColor(textColor);
        bt.setGravity(Gravity.CENTER);
        bt.setPadding(0, pad / 2, 0, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(pad / 2f);
        bt.setBackground(bg);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        lp.setMargins(pad / 2, 0, pad / 2, 0);
        bt.setLayoutParams(lp);
        return bt;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence): a String argument binds here and fills
     * titleTv, while Dialog's own title bar is turned off in the constructor.
     */
    public BaseCommonDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public BaseCommonDialog setMessage(String message) {
        messageTv.setText(message);
        return this;
    }

    public BaseCommonDialog setPositive(String text) {
        positiveBt.setText(text);
        return this;
    }

    public BaseCommonDialog setNegtive(String text) {
        negtiveBt.setText(text);
        return this;
    }

    public BaseCommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
