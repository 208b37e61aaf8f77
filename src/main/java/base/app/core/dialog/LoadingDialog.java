/*
 * Builds its whole layout in the constructor: a centered vertical column on translucent black,
 * holding the notice text and one OK button. Back presses and outside touches cannot close it, so
 * the button is the only way out. setCallback can be called any time before the tap.
 */
package base.app.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelor.plus.R;

/**
 * A full-screen notice (the plus login's lock-number notice): its text and one button; the button closes it and
 * tells the callback.
 */
public class LoadingDialog extends Dialog {
    private Callback callback;

    public interface Callback {
        void onClose();
    }

    public LoadingDialog(Context context, int themeRes) {
        super(context, themeRes);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#cc000000"));
        // 24 dp in pixels: at density 2.0 this gives 48 pixels on each side, and the cast drops
        // any fraction.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setId(R.id.loading_dialog_text);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.lock_notice_message);
        root.addView(text);
        Button ok = new Button(context);
        ok.setId(R.id.loading_dialog_ok);
        ok.setText(R.string.lock_notice_ok);
        ok.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs; with no callback set, the tap only
            // closes it.
            dismiss();
            if (callback != null) {
                callback.onClose();
            }
        });
        root.addView(ok);
        setContentView(root);
        setCancelable(false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
