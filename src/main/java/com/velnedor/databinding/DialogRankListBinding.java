package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velnedor.R;
import com.velnedor.widget.MarqueeView;

public final class DialogRankListBinding implements ViewBinding {
    private final View root;
    public final MarqueeView mMarqueeView;
    public final TextView tvQq;
    public final RecyclerView recyclerView;

    private DialogRankListBinding(View root) {
        this.root = root;
        mMarqueeView = root.findViewById(R.id.mMarqueeView);
        tvQq = root.findViewById(R.id.tvQq);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogRankListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_rank_list, null, false));
    }

    public static DialogRankListBinding bind(View view) {
        return new DialogRankListBinding(view);
    }
}
