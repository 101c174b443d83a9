package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import androidx.viewbinding.ViewBinding;
import com.hjq.bar.TitleBar;
import com.velnedor.R;

public final class ActivityWebBinding implements ViewBinding {
    private final View root;
    public final TitleBar title;
    public final WebView webView;

    private ActivityWebBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        webView = root.findViewById(R.id.webView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_web, null, false));
    }

    public static ActivityWebBinding bind(View view) {
        return new ActivityWebBinding(view);
    }
}
