/*
 * Shows a bottom sheet built from the remote-app guide layout on the held activity. It is the
 * positive action of the remote-control alert, which is built with dismissOnPositive set to false.
 */
package app.welfare.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.belrelor.plus.R;

import app.databinding.TitleLogoBinding;
import helper.BottomSheetDialog;

public final class RemoteAppGuideSheetAction extends Lambda implements Function0 {
    public final BaseActivity activity;

    public RemoteAppGuideSheetAction(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.activity;
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bottom_sheet_remote_app_guide, null, false);
        // The cast requires the inflated layout's binding to be a TitleLogoBinding; any other
        // binding class throws ClassCastException here.
        dialog.binding = (TitleLogoBinding) inflate;
        // 확인 (btPositive) and the X (ivClose) close the sheet.
        dialog.binding.getRoot().findViewById(R.id.btPositive).setOnClickListener(v -> dialog.dismiss());
        dialog.binding.getRoot().findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
        // Each call builds and shows a new sheet; nothing reuses an earlier one.
        dialog.show();
        return Unit.INSTANCE;
    }
}
