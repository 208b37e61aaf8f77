/*
 * Base for every registration wizard step. A subclass supplies the message string, the button
 * label and the click action, and onCreateView inflates the shared step layout and fills it with
 * them.
 */
package com.belrelor.plus.main.fido;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelor.plus.R;

/** One step of the FIDO registration wizard: a message and one button (the step decides what it does). */
public abstract class FidoRegFragment extends Fragment {
    protected TextView messageView;
    protected Button actionButton;

    protected abstract int getMessageRes();

    protected abstract int getButtonRes();

    protected abstract void onAction(FidoRegActivity activity);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fido_reg_step, container, false);
        messageView = (TextView) v.findViewById(R.id.tv_fido_reg_message);
        actionButton = (Button) v.findViewById(R.id.btn_fido_reg_action);
        messageView.setText(getMessageRes());
        actionButton.setText(getButtonRes());
        // The cast requires that the fragment is hosted by FidoRegActivity; in any other activity
        // the click throws ClassCastException.
        actionButton.setOnClickListener(b -> onAction((FidoRegActivity) requireActivity()));
        return v;
    }
}
