/*
 * Settings sub-screen with a header titled 앱설정 and both header buttons shown. Back is wired to
 * ScreenClickListener(13) and close to CancelClickListener(10), both built with this activity. A
 * system back press ends the screen with a slide-out animation.
 */
package com.belrelor.com.belrelor.welfare.view

import android.os.Bundle
import android.view.View
import ui.ScreenClickListener
import com.belrelor.plus.R
import app.databinding.OpenLicenseBinding
import handlers.CancelClickListener
import app.welfare.ui.NetworkAwareActivity
import app.welfare.ui.SystemBarsHelper
import common.AppUtils

class OpenLicenseActivity: NetworkAwareActivity() {

    lateinit var binding: OpenLicenseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpenLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.applyInsets(binding.root, 2) { view ->
            view.setBackgroundColor(getColor(R.color.white))
            window.insetsController?.let { SystemBarsHelper.setLightSystemBars(it) }
        }

        binding.header.tvTitle.text = "앱설정"
        binding.header.btnBack.visibility = View.VISIBLE
        binding.header.btnClose.visibility = View.VISIBLE
        binding.header.btnBack.setOnClickListener(
            ScreenClickListener(
                13,
                this@OpenLicenseActivity
            )
        )

        binding.header.btnClose.setOnClickListener(
            CancelClickListener(
                10,
                this@OpenLicenseActivity
            )
        )
    }

    override fun onBackPressed() {
        // The transition is set after super handles back, which finishes the activity when nothing
        // else claims the press; overridePendingTransition then applies to that exit. It covers
        // only the system back press, not the header back button.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

}
