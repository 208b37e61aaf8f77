/*
 * Verifies an app-card PIN and returns the outcome to the screen that opened it. onCreate walks
 * the PIN include for its edit text and dots and builds the keypad. Tapping the PIN row attaches
 * the keypad, and a done press with six digits runs checkPin, which chains two requests: one for
 * an xid, then its approval with the encrypted PIN. Success finishes with RESULT_OK; every failure
 * goes through showAuthFailure, which also resets the entry. Back first hides a shown keypad, and
 * onDestroy releases it.
 */
package com.belrelor.com.belrelor.welfare.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import app.databinding.LoginAuthPopupBinding
import app.listeners.PinIndicatorUpdater
import app.welfare.ui.BaseActivity
import com.belrelor.plus.R
import api.LoginRequest
import api.LoginResponse
import com.belrelor.com.belrelor.welfare.application.HppApplication
import keypad.NFilterKeypad
import model.CheckResponse
import network.RetrofitServiceFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * App-card PIN screen: the card PIN is typed on the secure keypad, one dot lights per digit
 * (PinIndicatorUpdater), and the keypad is submitted at maxPinLength digits. Shows the failure text,
 * and offers reset and the other login types.
 */
class AppCardAutheticationActivity : BaseActivity() {

    lateinit var binding: LoginAuthPopupBinding
    lateinit var nFilterKeypad: NFilterKeypad

    /**
     * Used both as the keypad's length limit and by the done check, so an entry shorter than this
     * is never sent.
     */
    @JvmField
    val maxPinLength: Int = 6

    @JvmField
    val pinIcons = ArrayList<ImageView>()

    /**
     * Stays null when collectPinViews finds no AppCompatEditText; every use goes through ?., so
     * the keypad is then never attached.
     */
    private var pinInput: AppCompatEditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_appcard_authentication, null, false)
        setContentView(binding.root)

        // The PIN include (holder_edit_app_card_pw): its edit text and its six dots, in layout order.
        val pinRow = binding.titleBinding.root
        // Must run before any listener fires, since bindKeypad, resetPin and checkPin use the
        // views it collects.
        collectPinViews(pinRow)

        nFilterKeypad = NFilterKeypad(this).apply {
            maxLength = maxPinLength
            scale = 0.4f
            shuffleKeys = true
            hideInput = true
            // A done press with fewer digits, for example 4 of 6, does nothing and leaves the
            // entry as it is.
            doneListener = { if (length == maxPinLength) checkPin() }
        }

        binding.root.findViewById<TextView>(R.id.text_login_type)?.text = getString(R.string.w3_app_card_pin_title)
        binding.root.findViewById<TextView>(R.id.btn_reset)?.text = getString(R.string.w3_reset)
        binding.titleView.text = getString(R.string.w3_other_login)

        pinRow.setOnClickListener { pinInput?.let { bindKeypad(it) } }
        binding.root.findViewById<View>(R.id.btn_reset)?.setOnClickListener { resetPin() }
        binding.titleView.setOnClickListener {
            startActivity(Intent(this, SCIDLoginActivity::class.java))
            // Finishing here without setResult gives the caller the default canceled result.
            finish()
        }
    }

    override fun onBackPressed() {
        if (::nFilterKeypad.isInitialized && nFilterKeypad.isShown) {
            nFilterKeypad.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::nFilterKeypad.isInitialized) {
            nFilterKeypad.release()
        }
        super.onDestroy()
    }

    fun bindKeypad(text: AppCompatEditText) {
        nFilterKeypad.attach(
            text,
            listenerId = -2516352365369848050L,
            maxLength = maxPinLength,
            handler = PinIndicatorUpdater(this)
        )
    }

    /** Shows the failure text and clears the dots for a new entry. */
    fun showAuthFailure(message: String) {
        binding.root.findViewById<TextView>(R.id.text_login_auth_fail)?.apply {
            text = message
            visibility = View.VISIBLE
        }
        // resetPin also reattaches the keypad, so the user can type again straight away.
        resetPin()
    }

    /** Checks the card password typed as the app-card approval does: an xid for the member, then its approval. */
    private fun checkPin() {
        val service = RetrofitServiceFactory.create().createService()
        val enPw = nFilterKeypad.getEncryptedValue(pinInput)
        val request = LoginRequest(actionType = "AA", userId = HppApplication.Companion.getConfigValue().getUserId(), appVersion = HppApplication.appVersion)
        service.requestAppCardXid(request).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                val xid = response.body()?.cardInfo?.xid
                // A null body, missing card info or a blank xid all end here, in which case the
                // shown message may be empty.
                if (xid.isNullOrBlank()) return showAuthFailure(response.body()?.cardInfo?.resultMessage.orEmpty())
                service.approveAppCard(LoginRequest(xid = xid, appPassword = enPw)).enqueue(object : Callback<CheckResponse> {
                    override fun onResponse(call: Call<CheckResponse>, response: Response<CheckResponse>) {
                        // Only result code 3000 counts as approval; a missing body fails as well.
                        if (response.body()?.resultCode != "3000") return showAuthFailure(response.body()?.resultMessage.orEmpty())
                        // This is the only result this screen sets itself.
                        setResult(RESULT_OK, Intent().putExtra("isLogin", true))
                        finish()
                    }

                    override fun onFailure(call: Call<CheckResponse>, t: Throwable) = showAuthFailure(t.message.orEmpty())
                })
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) = showAuthFailure(t.message.orEmpty())
        })
    }

    private fun resetPin() {
        pinInput?.setText("")
        pinIcons.forEach { it.isSelected = false }
        pinInput?.let { bindKeypad(it) }
    }

    private fun collectPinViews(view: View) {
        // AppCompatEditText is tested before EditText because it is a subclass; other EditTexts
        // are skipped. The walk is depth-first, so dots are added in layout order, and a later
        // AppCompatEditText replaces an earlier one.
        when (view) {
            is AppCompatEditText -> pinInput = view
            is EditText -> Unit
            is ImageView -> pinIcons.add(view)
            is ViewGroup -> for (i in 0 until view.childCount) collectPinViews(view.getChildAt(i))
        }
    }
}
