package helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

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
        if (this.activity.isFinishing()) {
            return;
        }
        AccessRightsBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_auth_guide, null, false);
        Dialog guide = new Dialog(this.activity);
        guide.setContentView(binding.getRoot());
        guide.setCanceledOnTouchOutside(false);
        guide.setOnCancelListener(d -> answer(false));
        binding.button.setOnClickListener((View v) -> {
            guide.dismiss();
            answer(true);
        });
        this.dialog = guide;
        guide.show();
    }

    private void answer(boolean confirmed) {
        if (this.callback != null) {
            this.callback.invoke(confirmed);
        }
    }
}
