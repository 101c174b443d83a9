// Stand-in for XPopup's builder (com.lxj.xpopup, not served by any registry here): only what the app calls.
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {
    public static class Builder {
        private boolean backDismiss = true, outsideDismiss = true;

        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean value) {
            backDismiss = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            outsideDismiss = value;
            return this;
        }

        /** Dragging is not offered by this stand-in, so there is nothing to turn off. */
        public Builder enableDrag(boolean value) {
            return this;
        }

        public CenterPopupView asCustom(CenterPopupView popup) {
            popup.dismissOnBackPressed = backDismiss;
            popup.dismissOnTouchOutside = outsideDismiss;
            return popup;
        }
    }
}
