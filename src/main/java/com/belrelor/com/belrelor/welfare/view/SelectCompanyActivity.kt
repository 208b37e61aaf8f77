/*
 * Runs a company-selection screen. onCreate inflates the layout, wires focus, editor-action,
 * button and list-touch listeners, and binds a CompanyListAdapter over HppApplication.entries. The
 * same adapter instance goes to the item click listener and the search watcher, so typed filtering
 * and item picks work on one list. onResume then sets the scroll position depending on whether the
 * search result section is visible.
 */
package com.belrelor.com.belrelor.welfare.view

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import app.listeners.CompanyEditorActionListener
import app.listeners.CompanyItemClickListener
import app.listeners.SelectCompanySearchWatcher
import app.listeners.SettingTouchListener

import app.welfare.ui.BaseActivity
import app.welfare.ui.ClickListenerImpl

import adapter.CompanyListAdapter

import app.databinding.SelectCompanyBinding

import handlers.CancelClickListener
import handlers.ClickHandler
import handlers.FocusChangeListener

import events.ConfirmClickListener

import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R

class SelectCompanyActivity : BaseActivity() { // 회사 선택 화면

    lateinit var binding: SelectCompanyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_select_company,
            null,
            false
        )
        setContentView(binding.root)


        // Focus Change
        binding.editLoginTypeSelectCompany.onFocusChangeListener =
            FocusChangeListener(2, this)

        // Keyboard Action
        binding.editLoginTypeSelectCompany.setOnEditorActionListener(
            CompanyEditorActionListener(this)
        )

        binding.btnCancel.setOnClickListener(CancelClickListener(12, this))


        binding.btnConfirm.setOnClickListener(ClickListenerImpl(10, this))

        binding.btnClose.setOnClickListener(
            ClickHandler(
                8,
                this
            )
        )

        binding.btnBack.setOnClickListener(
            ConfirmClickListener(13, this)
        )

        binding.listCompany.setOnTouchListener(SettingTouchListener(this, 2))

        // List Adapter
        val adapter = CompanyListAdapter(this, HppApplication.entries)
        binding.listCompany.setAdapter(adapter)
        // The empty view appears in place of the list whenever the adapter reports no items, for
        // example after a search that matches nothing.
        binding.listCompany.setEmptyView(binding.textEmpty)
        binding.listCompany.setOnItemClickListener(
            CompanyItemClickListener(
                adapter,
                this
            )
        )
        // The watcher receives the adapter that the list uses, so each text change acts on the
        // rows shown.
        binding.editLoginTypeSelectCompany.addTextChangedListener(
            SelectCompanySearchWatcher(
                adapter,
                this
            )
        )
    }

    /**
     * With search results visible, scrolls to 1000 px past layoutBottom's bottom edge to bring the
     * end of the content into view; otherwise returns to the top.
     */
    override fun onResume() {
        super.onResume()
        if (binding.layoutSearchResult.getVisibility() == View.VISIBLE) {
            binding.scrollView.scrollTo(0, binding.layoutBottom.bottom + 1000)
        } else {
            binding.scrollView.scrollTo(0, 0)
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0;
    }
}
