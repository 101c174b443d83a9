package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hjq.bar.TitleBar;
import com.velnedor.R;
import com.velnedor.widget.MarqueeView;

public final class ActivityToolAnsweridiomsBinding implements ViewBinding {
    private final View root;
    public final TitleBar title;
    public final MarqueeView mMarqueeView;
    public final TextView ivRuler;
    public final TextView answeridiomsTitle;
    public final RecyclerView answeridiomsGrid;
    public final RecyclerView answeridiomsRecyclerView;
    public final FrameLayout rlZhezhao;

    private ActivityToolAnsweridiomsBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        mMarqueeView = root.findViewById(R.id.mMarqueeView);
        ivRuler = root.findViewById(R.id.ivRuler);
        answeridiomsTitle = root.findViewById(R.id.answeridiomsTitle);
        answeridiomsGrid = root.findViewById(R.id.answeridiomsGrid);
        answeridiomsRecyclerView = root.findViewById(R.id.answeridiomsRecyclerView);
        rlZhezhao = root.findViewById(R.id.rlZhezhao);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityToolAnsweridiomsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_tool_answeridioms, null, false));
    }

    public static ActivityToolAnsweridiomsBinding bind(View view) {
        return new ActivityToolAnsweridiomsBinding(view);
    }
}
