package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.velnedor.R;

public final class DialogExitTipsBinding implements ViewBinding {
    private final View root;
    public final TextView tvContinue;
    public final TextView tvQuit;

    private DialogExitTipsBinding(View root) {
        this.root = root;
        tvContinue = root.findViewById(R.id.tvContinue);
        tvQuit = root.findViewById(R.id.tvQuit);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogExitTipsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_exit_tips, null, false));
    }

    public static DialogExitTipsBinding bind(View view) {
        return new DialogExitTipsBinding(view);
    }
}
