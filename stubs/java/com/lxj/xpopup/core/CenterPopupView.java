// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served by any registry here): only what the app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Shows getImplLayoutId()'s layout centred over a dimmed activity screen until dismiss(). */
public abstract class CenterPopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true;
    private View popupImplView;

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(0x99000000);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> { if (dismissOnTouchOutside) dismiss(); });
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (dismissOnBackPressed && event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
    }

    protected abstract int getImplLayoutId();

    protected void initPopupContent() {
    }

    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public CenterPopupView show() {
        if (popupImplView == null) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            popupImplView.setClickable(true);
            addView(popupImplView, new LayoutParams(popupImplView.getLayoutParams().width, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            initPopupContent();
        }
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        onDestroy();
    }
}
