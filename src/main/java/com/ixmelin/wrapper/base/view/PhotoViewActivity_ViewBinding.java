/*
 * Connects PhotoViewActivity's viewpager and tv_count fields to views found by id, and clears them
 * again on unbind.
 */
package com.ixmelin.wrapper.base.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmelin.bh.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {

	private PhotoViewActivity target;

	@UiThread
	public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
		// Looks the views up from the activity's decor view, so the whole window is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing or the view has another type; the
		// quoted text names the field in that error.
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
		target.tv_count=Utils.findRequiredViewAsType(source,R.id.tv_count,"field 'tv_count'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		PhotoViewActivity target = this.target;
		// A second unbind throws, because target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.viewpager=null;
		target.tv_count=null;
	}
}
