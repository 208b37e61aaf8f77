/*
 * Onboarding screen. A ViewPager2 shows three video pages, each a VideoOnBoardingFragment with its
 * own raw video and caption, under three tab indicators shaded up to the current page. setupPager
 * builds the adapter, the page callback and the start button, and it runs again on every
 * configuration change while keeping the visible page. The start button goes through
 * StepClickListener(12), and startAfterOnBoarding stores the tutorial flag and hands off to the
 * next screen.
 */
package com.belrelor.com.belrelor.welfare.view

import actions.StepClickListener
import adapter.VideoOnBoardingAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.belrelor.com.belrelor.welfare.SplashActivity
import com.belrelor.com.belrelor.welfare.application.HppApplication
import com.belrelor.plus.R
import app.databinding.OnBoardingVideoBinding
import app.welfare.ui.NetworkAwareActivity
import app.welfare.ui.SystemBarsHelper
import common.AppUtils

class OnBoardingVideoActivity : NetworkAwareActivity() {

    lateinit var binding: OnBoardingVideoBinding
    /** The pager's page callback, replaced when setupPager rebuilds the pager. */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The page index is read before setupPager installs a new adapter and is set back
        // afterwards, so a rotation keeps the page the user was on.
        val currentItem = binding.vpOnBoarding.currentItem
        setupPager()
        binding.vpOnBoarding.setCurrentItem(currentItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            OnBoardingVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The lambda gives the root a white background and switches the system bars to light style
        // when the insets controller is available.
        AppUtils.applyInsets(binding.root, 2) { view ->
            view.setBackgroundColor(getColor(R.color.white))
            window.insetsController?.let { SystemBarsHelper.setLightSystemBars(it) }
        }
        setupPager()
    }

    /**
     * The start button (StepClickListener(12)): the tutorial is marked done, so the splash no longer
     * sends here, and the start goes on: to the company selection while no company is stored,
     * otherwise back through the splash, which routes by the stored login type.
     */
    fun startAfterOnBoarding() {
        val config = HppApplication.AppAccessors.getConfigValue()
        // apply writes the flag in the background. finish below removes this screen, so back from
        // the next screen does not return here.
        config.getPrefs().edit().putBoolean("pref_tutorial_done", true).apply()
        val next = if (config.getCompanyId().isNullOrEmpty()) SelectCompanyActivity::class.java else SplashActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    fun setupPager() {
        val adapter = VideoOnBoardingAdapter(this)
        adapter.fragmentList = ArrayList()

        // Only the first page is created with isOnboarding = true; the other two pass false.
        val fragment1 = VideoOnBoardingFragment.newInstance(
            videoResId = R.raw.welfare_1,
            text = "라이프 스타일에 맞춘\n다양한 복지서비스",
            isOnboarding = true
        )

        val fragment2 = VideoOnBoardingFragment.newInstance(
            videoResId = R.raw.welfare_2,
            text = "더욱 풍부해지고\n다양해진 상품",
            isOnboarding = false
        )

        val fragment3 = VideoOnBoardingFragment.newInstance(
            videoResId = R.raw.welfare_3,
            text = "빠르고 간편하게\n자동 로그인",
            isOnboarding = false
        )

        adapter.apply {
            addFragment(fragment1)
            addFragment(fragment2)
            addFragment(fragment3)
        }

        // With three pages and the offscreen limit of 3 set next, all three video pages stay
        // loaded whichever page is current.
        binding.vpOnBoarding.adapter = adapter

        // offscreenPageLimit 설정 (사전 로딩 페이지 개수)
        binding.vpOnBoarding.offscreenPageLimit = 3

        // 이벤트 리스너 설정
        pageChangeCallback?.let { binding.vpOnBoarding.unregisterOnPageChangeCallback(it) }
        // The previous callback is unregistered just before this one is registered, so repeated
        // setupPager calls leave a single callback. The new one is kept in pageChangeCallback for
        // the next rebuild.
        binding.vpOnBoarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Listed in page order, so a tab's list index equals its page position.
                val indicators = arrayListOf(
                    binding.ivOnBoardTab1,
                    binding.ivOnBoardTab2,
                    binding.ivOnBoardTab3
                )

                indicators.forEach { indicator ->
                    val index = indicators.indexOf(indicator)
                    // Every tab up to the current page is dark. At position 1, tabs 1 and 2 are
                    // dark and tab 3 is light; at position 0, only tab 1 is dark.
                    if (index <= position) {
                        // 현재 페이지보다 작거나 같은 인덱스의 indicator는 어두운 색상
                        indicator.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#666666"))
                    } else {
                        // 나머지 indicator는 밝은 색상
                        indicator.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D8DBDD"))
                    }
                }
            }
        }.also { pageChangeCallback = it })

        // 페이지 끝에서 오버스크롤 효과를 끔
        binding.vpOnBoarding.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER

        // 시작 버튼 액션 설정
        binding.btnOnBoardingStart.setOnClickListener(
            StepClickListener(
                12, this@OnBoardingVideoActivity
            )
        )
    }
}
