package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.velnedor.R;

public final class DialogPrivacyBinding implements ViewBinding {
    private final View root;
    public final TextView ivClose;
    public final TextView tvTitle;
    public final TextView tvProtocol;
    public final TextView btnCancel;
    public final TextView btnConfirm;

    private DialogPrivacyBinding(View root) {
        this.root = root;
        ivClose = root.findViewById(R.id.ivClose);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvProtocol = root.findViewById(R.id.tvProtocol);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnConfirm = root.findViewById(R.id.btnConfirm);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_privacy, null, false));
    }

    public static DialogPrivacyBinding bind(View view) {
        return new DialogPrivacyBinding(view);
    }
}
