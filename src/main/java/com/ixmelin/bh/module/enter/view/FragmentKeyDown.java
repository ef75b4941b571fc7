/*
 * Lets a fragment receive key presses and report whether it consumed them.
 */
package com.ixmelin.bh.module.enter.view;

import android.view.KeyEvent;

public interface FragmentKeyDown {
    boolean onFragmentKeyDown(int keyCode, KeyEvent event);
}
