/*
 * A DrawerLayout that, once a drawer view is set, declines to intercept touches that fall inside
 * regions held by TouchRegionManager, leaving them to child views. At construction it reads the
 * left drag helper and its edge size through reflection, by the private names "mLeftDragger" and
 * "mEdgeSize". setCustomEdgeSize later writes that edge size. Exceptions during touch handling are
 * logged and the event is reported as not handled.
 */
package com.belrelor.plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import base.app.core.util.Logger;

import java.lang.reflect.Field;

/**
 * HorizontalScrollView를 지원하기 위해 만들어진 DrawerLayout
 * 
 *         HorizontalScrollView를 가지고 있는 영역에 (RegionRect 등록함)
 *         터치가 발생하면 Drawer가 움직이지 않도록 해주는 Drawerlayout.
 * 
 */
public class HorizontalScrollSupportDrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

	private static final String TAG = "HorizontalScrollSupportDrawerLayout";
	/** DragHelper */
	private Field dragHelperField;
	/** ViewDragHelper */
	private androidx.customview.widget.ViewDragHelper dragHelper;

	/** 드래그 할 수 있는 엣지 영역 체크 */
	private Field edgeSizeField;
	/**
	 * currentEdgeSize changes only after a successful reflective write. initialEdgeSize keeps the
	 * value read at construction; both stay 0 if the reflection fails.
	 */
	private int currentEdgeSize;
	private int initialEdgeSize;

	/** 드로워 뷰 */
	private View drawerView;

	public HorizontalScrollSupportDrawerLayout(final Context context) {
		this(context, null);
	}

	public HorizontalScrollSupportDrawerLayout(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalScrollSupportDrawerLayout(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		initEdgeSizeReflection();
	}

	/** 드로워의 엣지 영역반환 */
	public int getCurrentEdgeSize() {
		return this.currentEdgeSize;
	}

	/** 드로워의 원래 엣지 영역반환 */
	public int getInitialEdgeSize() {
		return this.initialEdgeSize;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			// Until setDrawerView is called, interception is left entirely to DrawerLayout.
			if (this.drawerView == null) {
				return super.onInterceptTouchEvent(event);
			}

			// Raw screen coordinates are checked, so the registered regions have to be in screen
			// coordinates.
			if (TouchRegionManager.getInstance().contains(event.getRawX(), event.getRawY())) {
				return false;
			} else {
				return super.onInterceptTouchEvent(event);
			}
		} catch (final Exception e) {
			Logger.logException(e);
			// A failure counts as not intercepting, so the touch goes to the children.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			return super.onTouchEvent(event);
		} catch (final Exception e) {
			Logger.logException(e);
			// A failure reports the event as not handled.
			return false;
		}
	}

	/** 전달받은 값으로 엣지 영역을 지정합니다. */
	public void setCustomEdgeSize(int edgeSize) {
		try {
			// If the reflection at construction failed, the field is null. The exception is then
			// logged and currentEdgeSize keeps its old value.
			this.edgeSizeField.setInt(this.dragHelper, edgeSize);
			this.currentEdgeSize = edgeSize;
		} catch (Exception e) {
			Logger.logException(e);
		}

	}

	/** 드로워 기본 View 지정합니다. */
	public void setDrawerView(View view) {
		this.drawerView = view;
	}

	/** 리플렉션 초기화 */
	private void initEdgeSizeReflection() {
		try {
			// Looked up by private field name on DrawerLayout itself. Any failure here leaves the
			// reflective fields null.
			this.dragHelperField = androidx.drawerlayout.widget.DrawerLayout.class.getDeclaredField("mLeftDragger");
			this.dragHelperField.setAccessible(true);

			this.dragHelper = (androidx.customview.widget.ViewDragHelper) this.dragHelperField.get(this);

			// Looked up on the helper instance's runtime class.
			this.edgeSizeField = this.dragHelper.getClass().getDeclaredField("mEdgeSize");
			this.edgeSizeField.setAccessible(true);

			this.currentEdgeSize = this.edgeSizeField.getInt(this.dragHelper);
			this.initialEdgeSize = this.currentEdgeSize;
		} catch (Exception e) {
			Logger.logException(e);
		}
	}
}
