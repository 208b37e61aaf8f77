/*
 * Screen for setting the lock number (a four-digit PIN) through the NFilterKeypad secure keypad.
 * onCreate records "lockNumber" as the login type, and once AppUtils.runOnReady calls back it
 * builds the keypad, collects the four PIN dot icons, sets the title and wires the listeners.
 * Opening the keypad binds it to the PIN field with LockNumberDotsUpdater. showSetNumberPrompt
 * shows an error and binds the keypad again for another try. Back hides the keypad first, then
 * returns to ID login; setLater skips to the web view. Until the runOnReady callback has run the
 * keypad is uninitialized, so every keypad use checks isInitialized.
 */
package com.belrelor.com.belrelor.welfare.view

import actions.CancelClickListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import ui.ScreenClickListener
import com.belrelor.com.belrelor.welfare.SCWebViewActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import app.databinding.LayoutDetailBinding
import handlers.OptionClickListener
import keypad.NFilterKeypad
import app.listeners.LockNumberDotsUpdater
import api.RetrofitService
import prefs.PrefsHelper
import app.welfare.ui.BaseActivity
import common.AppUtils
import java.util.ArrayList

class LockNumberInputActivity : BaseActivity() {

    lateinit var binding: LayoutDetailBinding
    lateinit var nFilterKeypad: NFilterKeypad
    lateinit var retrofitService: RetrofitService

    /**
     * Must match the four dot icons added in onCreate; a longer PIN needs more icons in pinIcons.
     */
    @JvmField
    val pinLength = 4
    @JvmField
    var isNumberSet = true

    @JvmField
    var pinInput: String = ""
    @JvmField
    val pinIcons = ArrayList<AppCompatImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_lock_number_input, null, false)
        setContentView(binding.root)

        // The keypad and every listener exist only after this callback runs; until then keypad
        // clicks and keypad calls are skipped by the guards.
        AppUtils.runOnReady(this) {
            nFilterKeypad = NFilterKeypad(this).apply {
                // Capped at 64: with pinLength 4 the keypad allows 4 digits, and any value of 64
                // or more would give 64.
                maxLength = if (pinLength >= 64) 64 else pinLength
                dimAlpha = 0.35f
                secure = true
                shuffle = true
            }

            binding.includedTitle.loginText.visibility = View.VISIBLE

            // Cleared first so the list never holds the icons twice if the callback runs again.
            pinIcons.clear()
            pinIcons.add(binding.includedLayout.iconPw0)
            pinIcons.add(binding.includedLayout.iconPw1)
            pinIcons.add(binding.includedLayout.iconPw2)
            pinIcons.add(binding.includedLayout.iconPw3)

            binding.includedTitle.titleText.text = getString(R.string.login_type_lock_number_set_text)
            binding.includedTitle.loginText.setOnClickListener(OptionClickListener(10, this))
            binding.includedLayout.keypadToggle.setOnClickListener(ScreenClickListener(11, this))

            binding.optionText.setOnClickListener(CancelClickListener(8, this))
        }
        // Written in onCreate itself, whether or not the runOnReady callback has run yet.
        PrefsHelper.put(HppApplication.Companion.getConfigValue().getPrefs(), "pref_login_type", "lockNumber")
    }

    override fun onBackPressed() {
        // The first back press only hides an open keypad; a later one leaves the screen.
        if (::nFilterKeypad.isInitialized && nFilterKeypad.isShowing()) {
            nFilterKeypad.hide()
        } else {
            super.onBackPressed()
            // After the default back handling, ID login is opened with isForLockNum true.
            val intent = Intent(this@LockNumberInputActivity, SCIDLoginActivity::class.java)
            intent.putExtra("isForLockNum", true)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // close() runs only if the keypad was ever built.
        if (::nFilterKeypad.isInitialized) {
            nFilterKeypad.close()
        }

        super.onDestroy()
    }

    fun bindKeypad(editText: AppCompatEditText) {
        // Binds the field with pinLength as the limit; LockNumberDotsUpdater gets this activity so
        // it can update the dots as digits change.
        nFilterKeypad.init(editText, -2516352365369848050L, pinLength, LockNumberDotsUpdater(this))
    }

    /** Opens the secure keypad on the PIN field (the PIN row's click). */
    fun openKeypad() {
        if (!::nFilterKeypad.isInitialized) return
        bindKeypad(binding.includedLayout.editNfilterPw)
    }

    /** "다음에 설정": leaves the lock number unset and goes on to the web view. */
    fun setLater() {
        // CLEAR_TASK with NEW_TASK empties the task, so back from the web view cannot return to
        // this screen.
        if (::nFilterKeypad.isInitialized) nFilterKeypad.hide()
        val intent = Intent(this, SCWebViewActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("isSplash", "Y")
        }
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    companion object {
        const val INITIAL_FLAG = 0x0

        @JvmStatic
        fun showSetNumberPrompt(activity: LockNumberInputActivity, errMsg: String) {
            // Shows errMsg, sets isNumberSet to true again, resets the action label and binds the
            // keypad to the same PIN field so the user can retry.
            activity.binding.descText.visibility = View.VISIBLE
            activity.binding.descText.text = errMsg
            activity.isNumberSet = true
            activity.binding.actionText.text = activity.getString(R.string.login_type_lock_set_number)
            activity.bindKeypad(activity.binding.includedLayout.editNfilterPw)
        }
    }
}
