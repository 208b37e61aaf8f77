/*
 * Builds the access-rights guide from the dialog_auth_guide layout, fills its texts, and keeps the
 * dialog in dialog. The user's choice is reported once through answer(): true from the confirm
 * button, false from the back key. The guide cannot be closed by touching outside it.
 */
package helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belrelor.plus.R;

import app.databinding.AccessRightsBaseBinding;

/**
 * Shows the access-rights guide (layout dialog_auth_guide: what the app asks for and why) before the
 * app requests any permission. Its confirm button closes it and answers true to {@link #callback};
 * the back key closes it and answers false.
 */
public final class PermissionRequester {
    public final Activity activity;
    public PermissionCallbackWrapper callback;
    public Dialog dialog;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        // While the activity is finishing, no dialog is built and the callback is never called.
        if (this.activity.isFinishing()) {
            return;
        }
        AccessRightsBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_auth_guide, null, false);
        View root = binding.getRoot();
        // setText quietly skips any id that is missing from the layout or is not a TextView.
        setText(root, R.id.app_access_rights_title, R.string.access_rights_title);
        setText(root, R.id.app_access_rights_title_detail, R.string.access_rights_detail);
        setText(root, R.id.app_access_rights_optional_noti_title, R.string.access_rights_noti_title);
        setText(root, R.id.app_access_rights_optional_noti_title_sub, R.string.access_rights_noti_sub);
        setText(root, R.id.app_access_rights_text1, R.string.access_rights_text1);
        binding.button.setText(R.string.btn_ok);
        Dialog guide = new Dialog(this.activity);
        guide.setContentView(binding.getRoot());
        guide.setCanceledOnTouchOutside(false);
        // Only a real cancel (the back key) reaches this, because a dismiss() call does not fire
        // the cancel listener.
        guide.setOnCancelListener(d -> answer(false));
        binding.button.setOnClickListener((View v) -> {
            // The dialog is closed before the callback runs, so the next step never starts behind
            // an open guide.
            guide.dismiss();
            answer(true);
        });
        this.dialog = guide;
        guide.show();
    }

    private static void setText(View root, int id, int text) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private void answer(boolean confirmed) {
        // The callback may be set after request(); if it is still null when the user answers, the
        // answer is dropped.
        if (this.callback != null) {
            this.callback.invoke(confirmed);
        }
    }
}
