package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnedor.R;

public final class ActivityTalensListCollectBinding implements ViewBinding {
    private final View root;
    public final TitleBar title;
    public final SmartRefreshLayout ptrl;
    public final RecyclerView recyclerView;

    private ActivityTalensListCollectBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        ptrl = root.findViewById(R.id.ptrl);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityTalensListCollectBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_talens_list_collect, null, false));
    }

    public static ActivityTalensListCollectBinding bind(View view) {
        return new ActivityTalensListCollectBinding(view);
    }
}
