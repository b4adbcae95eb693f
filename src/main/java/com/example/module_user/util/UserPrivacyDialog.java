/*
 * Builds a title-less consent dialog from its own layout. The message string becomes a
 * SpannableString whose two bracketed names are clickable. Both buttons and both links report to a
 * single OnClickBottomListener. The setters return the dialog, so calls can be chained before
 * show(). The listener may be set at any time: every handler reads the field only when clicked and
 * ignores the click while it is null.
 */
package com.example.module_user.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.module_user.R;

/**
 * Asks for consent to the user agreement and privacy policy; both names in the message are links.
 */
public class UserPrivacyDialog extends Dialog {

    private final TextView titleTv;
    private final TextView positiveBn;
    private final TextView negtiveBn;
    private OnClickBottomListener onClickBottomListener;

    public UserPrivacyDialog(Activity activity) {
        super(activity);
        // This must come before setContentView, because the platform rejects a window feature
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.module_user_dialog_privacy);
        titleTv = findViewById(R.id.user_privacy_title);
        positiveBn = findViewById(R.id.user_privacy_positive);
        negtiveBn = findViewById(R.id.user_privacy_negtive);

        String message = activity.getString(R.string.module_user_privacy_message);
        SpannableString text = new SpannableString(message);
        // 《用户协议》 calls clickPrivacyText and 《隐私政策》 clickAgreementText: the login screen
        // opens the user agreement from the former and the privacy policy from the latter.
        link(text, message, "《用户协议》", true);
        link(text, message, "《隐私政策》", false);
        TextView messageTv = findViewById(R.id.user_privacy_message);
        messageTv.setText(text);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());

        positiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
        negtiveBn.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
        });
    }

    private void link(SpannableString text, String message, String name, boolean privacyText) {
        // Only the first occurrence of the name is linked. The name must appear in the message: a
        // missing name gives -1, and setSpan rejects a negative start.
        int start = message.indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClickBottomListener == null) return;
                if (privacyText) onClickBottomListener.clickPrivacyText();
                else onClickBottomListener.clickAgreementText();
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns this so setup reads as one chain, for example new
     * UserPrivacyDialog(a).setTitle(t).setOnClickBottomListener(l).show().
     */
    public UserPrivacyDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public UserPrivacyDialog setPositive(String positive) {
        positiveBn.setText(positive);
        return this;
    }

    public UserPrivacyDialog setNegtive(String negtive) {
        negtiveBn.setText(negtive);
        return this;
    }

    public UserPrivacyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void clickPrivacyText();

        void clickAgreementText();
    }
}
