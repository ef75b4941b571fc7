/*
 * Base activity that wraps every screen in a shared shell holding a title bar and a content
 * container, then inflates the subclass layout into that container. onCreate runs fixed steps:
 * window setup, shell layout, shell lookups, title setup, content inflation with ButterKnife
 * binding, then the subclass initView hook. Touch dispatch drops ACTION_DOWN events that come
 * within 400 ms of the last accepted one, and can hide the soft keyboard when a tap falls outside
 * the focused EditText. It also swaps five framework layout tags for auto-scaling variants, pairs
 * Umeng session calls with resume/pause, and builds empty-state views and toasts.
 */
package com.ixmelin.wrapper.base.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.adapter.ViewHelper;
import com.ixmelin.wrapper.base.listener.OnViewHelper;
import com.umeng.analytics.MobclickAgent;

import me.winds.widget.autolayout.AutoFrameLayout;
import me.winds.widget.autolayout.AutoLinearLayout;
import me.winds.widget.autolayout.AutoRelativeLayout;
import me.winds.widget.autolayout.widget.AutoCardView;
import me.winds.widget.autolayout.widget.AutoRadioGroup;
import me.winds.widget.usage.ToastView;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class WrapperActivity  extends SupportActivity {
	private static final String LAYOUT_FRAMELAYOUT = "FrameLayout";
	private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";
	private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
	private static final String LAYOUT_RADIOGROUP = "RadioGroup";
	private static final String LAYOUT_CARDVIEW = "CardView";

	/**
	 * Value getTitleState returns to hide the title bar; any other value keeps it shown with a
	 * back button.
	 */
	protected static final int TITLE_NONE = -1;
	protected static final int TITLE_DEFAULT = 0;

	protected AppCompatActivity mActivity;

	protected LinearLayout root;
	protected FrameLayout container;
	protected TitleView titleView;
	/**
	 * Read inverted in dispatchTouchEvent: while false (the default), the 400 ms tap debounce is
	 * active.
	 */
	private boolean interceptable;
	/**
	 * When true (the default), touch dispatch takes the keyboard-hiding path.
	 */
	private boolean focus = true;
	/**
	 * Time in milliseconds of the last ACTION_DOWN that isInvalidClick accepted; starting at 0
	 * means the first tap always passes.
	 */
	private long lastTime;

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View superView = null;
		// Only exact simple tag names match, so a tag written with a package prefix falls through
		// to the default inflation.
		if (name.equals(LAYOUT_FRAMELAYOUT)) {
			superView = new AutoFrameLayout(context, attrs);
		} else if (name.equals(LAYOUT_LINEARLAYOUT)) {
			superView = new AutoLinearLayout(context, attrs);
		} else if (name.equals(LAYOUT_RELATIVELAYOUT)) {
			superView = new AutoRelativeLayout(context, attrs);
		} else if (name.equals(LAYOUT_RADIOGROUP)) {
			superView = new AutoRadioGroup(context, attrs);
		} else if (name.equals(LAYOUT_CARDVIEW)) {
			superView = new AutoCardView(context, attrs);
		}
		return superView != null ? superView : super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView because Android only accepts window feature requests before
		// content is set.
		beforeOnCreate();
		setContentView(R.layout.activity_wrapper);
		// Shell lookups must come first, since initTitleView and initContentView use titleView and
		// container.
		initView();
		initTitleView();
		// Binding happens inside this step, so the subclass hook on the next line can use bound
		// fields.
		initContentView();

		initView(savedInstanceState, titleView, getIntent());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking needs the onResume and onPause calls paired on every foreground
		// and background transition.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initView() {
		mActivity = WrapperActivity.this;
		root = (LinearLayout) findViewById(R.id.root);
		titleView = (TitleView) findViewById(R.id.mTitleView);
		container = (FrameLayout) findViewById(R.id.container);
	}

	private void initTitleView() {
		// The cast only succeeds if the container's parent is an AutoLinearLayout, such as one
		// produced by the LinearLayout substitution in onCreateView; the top margin is cleared so
		// no gap stays where the title was.
		if (getTitleState() == TITLE_NONE) {
			titleView.setVisibility(View.GONE);
			((AutoLinearLayout.LayoutParams) container.getLayoutParams()).topMargin = 0;
		} else {
			// Subclasses can override onBackClick to change what the left title icon does.
			titleView.setChildClickListener(R.id.title_iv_left, onBackClick());
		}
	}

	protected View.OnClickListener onBackClick() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressedSupport();
			}
		};
	}

	private void initContentView() {
		// A null parent means the inflated root gets no layout params from a parent before it is
		// added to the container.
		View view = View.inflate(this, getViewLayout(), null);
		addContentView(view);
		// Must come after the view is added, because ButterKnife searches the activity's window
		// for the ids.
		ButterKnife.bind(this);
	}

	protected void addContentView(View view) {
		container.addView(view);
	}

	protected LinearLayout getRootView() {
		return root;
	}

	//在setContentView之前做的操作,子类可重写
	protected void beforeOnCreate() {
		// Removes the window title and locks every screen to portrait; subclasses that override
		// this replace both unless they call super.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected View getContainerView() {
		return container;
	}

	protected TitleView getTitleView() {
		return titleView;
	}

	protected abstract int getViewLayout();

	protected abstract void initView(@Nullable Bundle savedInstanceState, TitleView mTitleView, Intent intent);

	protected void setTitle(String title) {
		if (titleView != null) {
			titleView.setCenterText(title);
		}
	}

	protected void setInterceptable(boolean interceptable) {
		this.interceptable = !interceptable;
	}

	protected int getTitleState() {
		return TITLE_DEFAULT;
	}

	/**
	 * Example: lastTime 1000, a down at 1300 gives 300 < 400, so true and lastTime stays 1000; a
	 * down at 1450 gives 450, so false and lastTime becomes 1450.
	 */
	public boolean isInvalidClick() {
		long time = System.currentTimeMillis();
		if (time - lastTime < 400) {
			return true;
		} else {
			lastTime = time;
			return false;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A rejected tap returns true without dispatching, so no view sees the ACTION_DOWN or the
		// rest of that gesture.
		if (!interceptable && ev.getAction() == MotionEvent.ACTION_DOWN && isInvalidClick()) return true;
		if (focus) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				View v = getCurrentFocus();
				if (isShouldHideInput(v, ev)) {
					//软键盘自动收起
					hideKeyboard(v);
				}
				// On ACTION_DOWN the keyboard check runs first, then normal dispatch continues.
				return super.dispatchTouchEvent(ev);
			}

			// Other events go to the window first. Only events it leaves unconsumed go on to
			// onTouchEvent.
			if (getWindow().superDispatchTouchEvent(ev)) {
				return true;
			}
			return onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 隐藏软键盘 */
	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
	}

	/**
	 * Compares the event's raw X and Y with the EditText's bounds from getLocationInWindow; a tap
	 * strictly inside shows the cursor and keeps the keyboard, a tap outside hides the cursor and
	 * returns true.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && v instanceof EditText) {
			int[] leftTop = { 0, 0 };
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
				//显示光标
				((EditText) v).setCursorVisible(true);
				return false;
			} else {
				//隐藏光标
				((EditText) v).setCursorVisible(false);
				return true;
			}
		}
		// With no focus or a non-EditText focus, the keyboard is left alone.
		return false;
	}

	protected void setKeyboardVisible(View v, boolean show) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (show) {
				imm.showSoftInput(v, 0);
			} else {
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	}


	protected View getHelperView(ViewGroup parent, @LayoutRes int id, OnViewHelper helper) {
		LayoutInflater inflater = getLayoutInflater();
		// A RecyclerView parent is swapped for its own parent when inflating; since attachToRoot
		// is false, the parent only supplies layout params and nothing is added.
		View view = inflater.inflate(id, parent == null ? null : parent instanceof RecyclerView ? (ViewGroup) parent.getParent() : parent, false);
		ViewHelper viewHelper = new ViewHelper(view);
		if (helper != null) helper.help(viewHelper);
		return viewHelper.getItemView();
	}

	protected View getEmptyView(RecyclerView recyclerView, final String emptyMsg, final int emptyImg) {
		return getHelperView(recyclerView, R.layout.common_empty, new OnViewHelper() {
			@Override
			public void help(ViewHelper helper) {
				helper.setText(R.id.tv_tip, emptyMsg);
				// 0 and -1 both mean "keep the layout's default image".
				if (emptyImg != 0 && emptyImg != -1)
					helper.setImageResource(R.id.iv_flag, emptyImg);
			}
		});
	}

	protected View getSearchEmptyView(RecyclerView recyclerView, final String key, final String emptyMsg, final int emptyImg) {
		return getHelperView(recyclerView, R.layout.dysj_search_common_empty, new OnViewHelper() {
			@Override
			public void help(ViewHelper helper) {
				helper.setText(R.id.tv_key, key);
				helper.setText(R.id.tv_tip, emptyMsg);
				if (emptyImg != 0 && emptyImg != -1)
					helper.setImageResource(R.id.iv_flag, emptyImg);
			}
		});
	}

	/**
	 * Same common_empty layout as getEmptyView, but it also shows tv_fun with the given text and
	 * click listener.
	 */
	protected View getCartEmptyView(RecyclerView recyclerView, final String emptyMsg, final int emptyImg, final String funMsg, final View.OnClickListener listener) {
		return getHelperView(recyclerView, R.layout.common_empty, new OnViewHelper() {
			@Override
			public void help(ViewHelper helper) {
				helper.setText(R.id.tv_tip, emptyMsg);
				helper.setText(R.id.tv_fun, funMsg);
				helper.setVisible(R.id.tv_fun, true);
				helper.setOnClickListener(R.id.tv_fun, listener);
				if (emptyImg != 0 && emptyImg != -1)
					helper.setImageResource(R.id.iv_flag, emptyImg);
			}
		});
	}

	/**
	 * Setting false turns off the keyboard-hiding path in dispatchTouchEvent, though the debounce
	 * still applies.
	 */
	protected void setAutoFocus(boolean focus) {
		this.focus = focus;
	}

	protected void showToast(String msg) {
		ToastView.showToastInCenter(mActivity, msg, Toast.LENGTH_SHORT);
	}

	protected void showToast(String msg, boolean length) {
		ToastView.showToastInCenter(mActivity, msg, Toast.LENGTH_LONG);
	}

	/**
	 * The int is passed to ToastView as the duration, and the toast is shown with
	 * showVerticalToast rather than centered.
	 */
	protected void showToast(String msg, int length) {
		ToastView.showVerticalToast(mActivity, msg, length);
	}

}
