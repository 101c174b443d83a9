package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.hjq.bar.TitleBar;
import com.velnedor.R;

public final class ActivityTextBinding implements ViewBinding {
    private final View root;
    public final TitleBar title;
    public final TextView tvContent;

    private ActivityTextBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        tvContent = root.findViewById(R.id.tvContent);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_text, null, false));
    }

    public static ActivityTextBinding bind(View view) {
        return new ActivityTextBinding(view);
    }
}
