/*
 * On each text change it scrolls the search area, shows the clear button only while text is
 * present and passes the text to the adapter's nameFilter. The before and after hooks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;

import adapter.CompanyListAdapter;
import app.databinding.SelectCompanyBinding;

/**
 * 입력된 검색어로 회사 목록을 실시간으로 필터링하고, 지우기 버튼 표시 여부를 갱신합니다.
 */
public final class SelectCompanySearchWatcher implements TextWatcher {
    public final SelectCompanyActivity activity;
    public final CompanyListAdapter companyFilter;

    public SelectCompanySearchWatcher(CompanyListAdapter companyFilter, SelectCompanyActivity activity) {
        this.activity = activity;
        this.companyFilter = companyFilter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SelectCompanyActivity activity = this.activity;
        SelectCompanyBinding binding = activity.getBinding();
        // ScrollView clamps scrollTo to its scroll range, so a target 1000 pixels past the search
        // bar just scrolls as far as it can.
        int bottom = activity.getBinding().searchLayout.getBottom() + 1000;
        binding.scrollView.scrollTo(0, bottom);
        try {
            // A null text makes checkNotNull throw, and the catch then hides the clear button, so
            // null counts as empty.
            Integer textLength = charSequence != null ? Integer.valueOf(charSequence.length()) : null;
            kotlin.jvm.internal.Intrinsics.checkNotNull(textLength);
            if (textLength.intValue() > 0) {
                activity.getBinding().clearButton.setVisibility(View.VISIBLE);
            } else {
                activity.getBinding().clearButton.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
            activity.getBinding().clearButton.setVisibility(View.GONE);
        }
        // Filtering runs on every change after the button update, including when the text is
        // cleared to empty.
        companyFilter.nameFilter.filter(String.valueOf(charSequence));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
