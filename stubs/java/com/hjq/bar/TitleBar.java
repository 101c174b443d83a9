// Stand-in for com.hjq.bar's TitleBar (not served by any registry here): only what the app calls.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A back word on the left, the title (android:title) and an optional word on the right (android:summary). */
public class TitleBar extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final TextView leftView, titleView, rightView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = word("返回", 0);
        titleView = word(attrs.getAttributeValue(ANDROID, "title"), 1);
        titleView.setGravity(Gravity.CENTER);
        rightView = word(attrs.getAttributeValue(ANDROID, "summary"), 0);
    }

    private TextView word(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(17);
        view.setPadding(32, 32, 32, 32);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
