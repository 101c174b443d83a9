package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velnedor.R;

public final class ActivitySerachBinding implements ViewBinding {
    private final View root;
    public final TitleBar title;
    public final EditText cet;
    public final TextView tvSearch;
    public final SmartRefreshLayout ptrl;
    public final RecyclerView recyclerView;

    private ActivitySerachBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.title);
        cet = root.findViewById(R.id.cet);
        tvSearch = root.findViewById(R.id.tvSearch);
        ptrl = root.findViewById(R.id.ptrl);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivitySerachBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_serach, null, false));
    }

    public static ActivitySerachBinding bind(View view) {
        return new ActivitySerachBinding(view);
    }
}
