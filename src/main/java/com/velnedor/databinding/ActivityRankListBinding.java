package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnedor.R;
import com.velnedor.widget.MarqueeView;

public final class ActivityRankListBinding implements ViewBinding {
    private final View root;
    public final TextView closeIv;
    public final MarqueeView mMarqueeView;
    public final TextView clPayWx;
    public final SmartRefreshLayout ptrl;
    public final RecyclerView recyclerView;

    private ActivityRankListBinding(View root) {
        this.root = root;
        closeIv = root.findViewById(R.id.closeIv);
        mMarqueeView = root.findViewById(R.id.mMarqueeView);
        clPayWx = root.findViewById(R.id.clPayWx);
        ptrl = root.findViewById(R.id.ptrl);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityRankListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_rank_list, null, false));
    }

    public static ActivityRankListBinding bind(View view) {
        return new ActivityRankListBinding(view);
    }
}
