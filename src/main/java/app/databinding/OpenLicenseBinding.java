/*
 * Declares the open-license screen's two bound members, the title include's binding and the
 * license text view, and an inflate that returns the generated binding for that layout. The
 * members arrive through the constructor, filled in by the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_open_license: the title bar include and the license text.
 */
public abstract class OpenLicenseBinding extends ViewDataBinding {
    public final ApcLayoutTitleBinding header;
    public final AppCompatTextView licenseText;

    public static OpenLicenseBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller places the returned root.
        return DataBindingUtil.inflate(inflater, com.belrelor.plus.R.layout.activity_open_license, null, false);
    }

    public OpenLicenseBinding(Object bindingComponent, View view, ApcLayoutTitleBinding header,
            AppCompatTextView licenseText) {
        super(bindingComponent, view, 1);
        this.header = header;
        this.licenseText = licenseText;
    }
}
