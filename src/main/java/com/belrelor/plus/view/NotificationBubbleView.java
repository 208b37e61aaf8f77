/*
 * A notification bubble with a bell, message lines and a close button, inflated from a layout into
 * this LinearLayout. updateVisibility shows or hides it at once. setVisibleWithAnimation scales it
 * in over 300 ms or fades it out over 500 ms. Both are gated by the AppSettings disable flag and
 * isEnabledBubble. visibleState records the requested state, so repeated requests for the same
 * state start nothing. Closing hides it with animation, records the close in AppSettings, disables
 * the bubble and calls the listener's onClose.
 */
package com.belrelor.plus.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.app.core.util.Logger;
import core.app.base.util.CustomInterpolator;
import core.app.base.data.model.NotiItem;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;

import java.util.ArrayList;
import java.util.List;

public class NotificationBubbleView extends LinearLayout implements View.OnClickListener {
    /**
     * The constructor casts the context to Activity, so building this view from any other context
     * throws ClassCastException.
     */
    private Activity activity;
    
    private View bellView;
    private View firstMessageView;
    private TextView secondMessageView;
    private View linkLogoView;
    private View closeView;

    /**
     * The requested state, set before an animation starts. It can read GONE while the fade-out is
     * still running.
     */
    int visibleState = View.GONE;
    private boolean isEnabledBubble = true;

    /**
     * Both animators are built once in initAnimators and reused by every show and hide.
     */
    private AnimatorSet showAnimator = new AnimatorSet();
    private AnimatorSet hideAnimator = new AnimatorSet();

    OnNotificationBubbleViewListener listener;

    public interface OnNotificationBubbleViewListener {

        /** 표시 가능여부 반환 */
        boolean canShow();

        void onItemClick(NotiItem item);

        /** 말풍선 닫기 클릭시 */
        void onClose();

        void onHide();

    }

    public NotificationBubbleView(Context context) {
        this(context, null);
    }

    public NotificationBubbleView(Context context, AttributeSet attrs) {
        // -1 is passed on as the default style attribute.
        this(context, attrs, -1);
    }

    public NotificationBubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.activity = (Activity) context;

        initView();
    }
    
    private int rotationFrom;
	private int rotationTo;
	
    /**
     * Each call rotates the bell from -30 to 0 degrees over 600 ms with the custom interpolator.
     */
    final void playBellAnimation() {
		rotationFrom = -30;
		rotationTo = 0;
		
        ObjectAnimator rotationObjectAnimator = ObjectAnimator.ofFloat(  // 회전 관련 애니메이션
	            bellView,   // View
	            "rotation",     // 변환할 값
	            rotationFrom,               // 초기값
	            rotationTo             // 최종값
	    );

        rotationObjectAnimator.setDuration(600);
        rotationObjectAnimator.setInterpolator(new CustomInterpolator(1f, 3f));
        
        rotationObjectAnimator.addListener(new RotationAnimatorListener(this));
        rotationObjectAnimator.start();
    }

    private void initView() {
        LayoutInflater.from(activity).inflate(R.layout.layout_notification_banner, this);

        bellView            = findViewById(R.id.iv_noti_bell);
        firstMessageView    = findViewById(R.id.tv_message_first);
        secondMessageView   = (TextView) findViewById(R.id.tv_message_second);
        linkLogoView        = findViewById(R.id.iv_link_logo);
        closeView = findViewById(R.id.fl_noti_close);
        closeView.setOnClickListener(this);

        // Pivot X sits at a fixed dimension and pivot Y on the top edge, so the scale-in grows
        // from that point on the top edge.
        setPivotX(HppApplication.getInstance().getResources().getDimension(R.dimen.length_245));
        setPivotY(0);

        initAnimators();
    }

    private void onCloseClicked() {
        // The hide runs while isEnabledBubble is still true. If the flag were cleared first,
        // setVisibleWithAnimation would go straight to GONE without the fade.
        setVisibleWithAnimation(false);
        AppSettings.getInstance().setBubbleClosed(true);
        isEnabledBubble = false;
        // 닫기 버튼 클릭시 콜백
        if (this.listener != null) {
            this.listener.onClose();
        }
    }

    private void initAnimators() {
        createShowAnimation();
        createHideAnimation();
    }

    private void createHideAnimation() {
        List<Animator> animatorList = new ArrayList<>();

        // The fade leaves alpha at 0; the show animator only scales.
        ObjectAnimator fadeOutAnimation = ObjectAnimator.ofFloat(this, "alpha", 1, 0);

        animatorList.add(fadeOutAnimation);
        Animator[] animators = animatorList.toArray(new Animator[animatorList.size()]);

        hideAnimator.addListener(new HideAnimatorListener(this));
        hideAnimator.setDuration(500);
        hideAnimator.playTogether(animators);
    }

    private void createShowAnimation() {
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator scaleXAnimation = ObjectAnimator.ofFloat(this, "scaleX", 0, 1);
        ObjectAnimator scaleYAnimation = ObjectAnimator.ofFloat(this, "scaleY", 0, 1);

        animatorList.add(scaleXAnimation);
        animatorList.add(scaleYAnimation);
        Animator[] animators = animatorList.toArray(new Animator[animatorList.size()]);

        showAnimator.addListener(new ShowAnimatorListener(this));
        showAnimator.setDuration(300);
        showAnimator.playTogether(animators);
    }

    /**
     * Synchronized so the state write lines up with the synchronized setVisibleWithAnimation.
     */
    private synchronized void setNotificationBubbleVisibleState(int visibility) {
	    visibleState = visibility;
    }

    /** 표시 가능 여부에 따라 보이기 상태를 갱신 */
    public void updateVisibility(boolean isEnableOverlapUi) {
        int visibility;

        // Example: if settings disable the bubble, it is GONE whatever the argument. If it is
        // enabled but isEnableOverlapUi is false, it is also GONE.
        if (!AppSettings.getInstance().isBubbleDisabled() && this.isEnabledBubble) {
          	if (isEnableOverlapUi) {
                visibility = View.VISIBLE;
                // Alpha is reset because the fade-out leaves it at 0.
                setAlpha(1);
            } else {
                visibility = View.GONE;
            }
        } else {
            visibility = View.GONE;
        }

        setNotificationBubbleVisibleState(visibility);
        setVisibility(visibility);
    }

	public synchronized void setVisibleWithAnimation(boolean isVisible) {
        if (!AppSettings.getInstance().isBubbleDisabled()) {
            if (!this.isEnabledBubble) {
                setNotificationBubbleVisibleState(View.GONE);
                setVisibility(View.GONE);
            } else {
                // Acts only when the request differs from visibleState. Example: visibleState is
                // GONE and isVisible is true, so a running hide is cancelled, the state becomes
                // VISIBLE and the scale-in starts.
                if ((visibleState == View.VISIBLE) != isVisible) {
                    Logger.log("test", " =============notificationBubbleVisibleWithAnimation========>>>>" + isVisible);
                    if (isVisible) {
                        if (hideAnimator.isRunning()) {
                            hideAnimator.cancel();
                        }
                        setNotificationBubbleVisibleState(View.VISIBLE);
                        showAnimator.start();
                    } else {
                        if (showAnimator.isRunning()) {
                            showAnimator.cancel();
                        }
                        setNotificationBubbleVisibleState(View.GONE);
                        hideAnimator.start();
                    }
                }
            }
        } else {
            setNotificationBubbleVisibleState(View.GONE);
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();

        // Only the close container's id is handled; other clicks are ignored.
        if (viewId == R.id.fl_noti_close) {
            onCloseClicked();
        }

    }

    public void setOnNotificationBubbleViewListener(OnNotificationBubbleViewListener listener) {
        this.listener = listener;
    }

    /** Lets the bubble show (while AppSettings does not disable it) and sets its second line. */
    public void setEnabledBubble(boolean enabled, CharSequence message) {
        // A null message keeps the current text. The flag takes effect on the next
        // updateVisibility or setVisibleWithAnimation call.
        this.isEnabledBubble = enabled;
        if (message != null) {
            secondMessageView.setText(message);
        }
    }

}
