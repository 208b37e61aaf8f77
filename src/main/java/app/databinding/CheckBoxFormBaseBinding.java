/*
 * Abstract holder for a form layout made of an included title binding, a confirm button, a check
 * box and four text views, all passed in by the subclass constructor. The check box is stored
 * twice, as agreeCheckBox and as autoLoginSwitch, so both names refer to the same widget and
 * either can be used to read or change its checked state.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxFormBaseBinding extends ViewDataBinding
{
	public static final int DEFAULT_FLAGS = 0;

	public final ApcLayoutTitleBinding includedForm;
	public final AppCompatButton confirmButton;
	public final AppCompatTextView titleText;
	public final AppCompatCheckBox agreeCheckBox;
	public final AppCompatTextView fieldLabel;
	public final AppCompatTextView fieldValue;
	public final AppCompatTextView hintView;
	public final AppCompatTextView noticeView;
	/** The name the app-card login listeners read for agreeCheckBox. */
	public final AppCompatCheckBox autoLoginSwitch;

	public CheckBoxFormBaseBinding(Object bindingComponent, View root, AppCompatButton confirmV, AppCompatTextView titleV, AppCompatCheckBox agreeCKB, ApcLayoutTitleBinding includedForm,
		AppCompatTextView fieldLabel, AppCompatTextView fieldValue, AppCompatTextView hintView, AppCompatTextView noticeView)
	{
		// One observable local field slot is reserved for the subclass.
		super(bindingComponent, root, 1);
		this.confirmButton = confirmV;
		this.titleText = titleV;
		this.agreeCheckBox = agreeCKB;
		this.includedForm = includedForm;
		this.fieldLabel = fieldLabel;
		this.fieldValue = fieldValue;
		this.hintView = hintView;
		this.noticeView = noticeView;
		this.autoLoginSwitch = agreeCKB;
	}
}
