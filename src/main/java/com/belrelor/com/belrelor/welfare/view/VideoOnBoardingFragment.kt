/*
 * Shows one onboarding page: a caption, plus a raw-resource video in a VideoView with an image
 * laid over it that is hidden once playback starts. VideoOnBoardingFragmentFactory packs the
 * arguments under the keys "image", "title" and "isFirst". onCreate unpacks them before
 * onCreateView uses them for the caption and the video source. onResume starts a non-first page's
 * video on its first resume only, tracked by hasStarted, and restarts any video that onPause
 * paused, tracked by wasPaused. The first page is not started in this class; the prepared listener
 * is given this fragment.
 */
package com.belrelor.com.belrelor.welfare.view

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import bindings.VideoOnBoardingBinding
import com.belrelor.plus.R
import app.listeners.MediaPreparedListener
import androidx.viewbinding.ViewBindings

class VideoOnBoardingFragment : Fragment() {

    lateinit var binding: VideoOnBoardingBinding
    /**
     * Null until onCreate reads the arguments; if the "image" key is absent, Bundle.getInt yields
     * 0.
     */
    var imageResId: Int? = null
    var title: String = ""
    @JvmField
    var isFirst = false
    var hasStarted = false
    //video일시 정지 눌렀을때 다시 플레이 하기 위함
    private var wasPaused = false

    companion object {
        /**
         * The onboarding screen's form: the raw video, its caption, and whether it is the first
         * page (started when prepared).
         */
        @JvmStatic
        fun newInstance(@RawRes videoResId: Int, text: String?, isOnboarding: Boolean): VideoOnBoardingFragment =
            VideoOnBoardingFragmentFactory.newInstance(videoResId, text, isOnboarding)
    }

    /**
     * The keys written here must match the ones onCreate reads.
     */
    object VideoOnBoardingFragmentFactory {
        fun newInstance(
            @RawRes imageResId: Int,
            title: String?,
            isFirst: Boolean
        ): VideoOnBoardingFragment {
            val fragment = VideoOnBoardingFragment()
            val bundle = Bundle()
            bundle.putInt("image", imageResId)
            bundle.putString("title", title)
            bundle.putBoolean("isFirst", isFirst)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            imageResId = bundle.getInt("image")
            // A missing title shows as an empty one.
            title = bundle.getString("title") ?: ""
            isFirst = bundle.getBoolean("isFirst", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Bound by hand from a parentless inflation; the layout's root must be a ConstraintLayout
        // or the cast below throws.
        val view = inflater.inflate(R.layout.fragment_video_on_boarding, null, false)
        val clVideo = ViewBindings.findChildViewById<View>(view, R.id.cl_video) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_video))
        val ivVideoBlock = ViewBindings.findChildViewById<View>(view, R.id.iv_video_block) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_video_block))
        val tvOnBoardingTitle = ViewBindings.findChildViewById<View>(view, R.id.tv_on_boarding_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_on_boarding_title))
        val videoOnBoarding = ViewBindings.findChildViewById<View>(view, R.id.video_on_boarding) as VideoView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.video_on_boarding))

        binding = VideoOnBoardingBinding(view as ConstraintLayout, clVideo, ivVideoBlock, tvOnBoardingTitle, videoOnBoarding)
        binding.tvOnBoardingTitle.text = title
        val videoView = binding.videoOnBoarding

        try {
            videoView.setVideoURI(Uri.parse("android.resource://com.belrelor.plus/$imageResId"))
            videoView.requestFocus()
            videoView.setOnPreparedListener(MediaPreparedListener(this))


        } catch (e: Exception) {
        }
        return binding.root

    }

    /**
     * Records the pause so that onResume knows to restart playback.
     */
    override fun onPause() {
        super.onPause()
        wasPaused = true
        binding.videoOnBoarding.pause()
    }

    override fun onResume() {
        super.onResume()
        try {
            if (wasPaused) {
                wasPaused = false
                // Playback restarts from 10 ms rather than from where it was paused.
                binding.videoOnBoarding.seekTo(10)
                binding.videoOnBoarding.start()
            }
            // Runs once per fragment instance. The block image is hidden 100 ms after a non-first
            // page starts playing.
            if (!hasStarted) {
                hasStarted = true
                if (!isFirst) {
                    binding.videoOnBoarding.start()
                    Handler().postDelayed(Runnable {
                        binding.ivVideoBlock.visibility = View.GONE
                    }, 100)
                }
            }
        } catch (e: Exception) {
        }

    }
}
