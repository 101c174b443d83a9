package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.velnedor.R;

public final class ActivityMainBinding implements ViewBinding {
    private final View root;
    public final TextView tvChengyu;
    public final TextView tvSearch;
    public final TextView tvCollect;

    private ActivityMainBinding(View root) {
        this.root = root;
        tvChengyu = root.findViewById(R.id.tvChengyu);
        tvSearch = root.findViewById(R.id.tvSearch);
        tvCollect = root.findViewById(R.id.tvCollect);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View view) {
        return new ActivityMainBinding(view);
    }
}
