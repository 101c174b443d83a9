package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.velnedor.R;

public final class DialogSubjectTypeBinding implements ViewBinding {
    private final View root;
    public final RecyclerView recyclerView;

    private DialogSubjectTypeBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogSubjectTypeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_subject_type, null, false));
    }

    public static DialogSubjectTypeBinding bind(View view) {
        return new DialogSubjectTypeBinding(view);
    }
}
