package com.velnedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.velnedor.R;

public final class DialogToolIdiomsanswerBinding implements ViewBinding {
    private final View root;
    public final ImageView idiomsIconIv;
    public final TextView idiomsNextBtnTv;
    public final TextView idiomsNextBtnTv2;
    public final TextView idiomsNextBtnTv3;

    private DialogToolIdiomsanswerBinding(View root) {
        this.root = root;
        idiomsIconIv = root.findViewById(R.id.idiomsIconIv);
        idiomsNextBtnTv = root.findViewById(R.id.idiomsNextBtnTv);
        idiomsNextBtnTv2 = root.findViewById(R.id.idiomsNextBtnTv2);
        idiomsNextBtnTv3 = root.findViewById(R.id.idiomsNextBtnTv3);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogToolIdiomsanswerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_tool_idiomsanswer, null, false));
    }

    public static DialogToolIdiomsanswerBinding bind(View view) {
        return new DialogToolIdiomsanswerBinding(view);
    }
}
