package me.winds.widget.cluster.tabbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the me.winds widget library's RealizeTabItem: only what this app calls.
 * A tab item with an icon (a selector drawable) above its title.
 */
public class RealizeTabItem extends TabItem {

    private static final int[][] STATES = {{android.R.attr.state_selected}, {}};

    public RealizeTabItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public RealizeTabItem init(int iconRes, String title) {
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams((int) (24 * dp), (int) (24 * dp)));
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setTextColor(new ColorStateList(STATES, new int[]{0xFFE53935, 0xFF666666}));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }
}
