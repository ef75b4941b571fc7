// Stand-in for MagicIndicator's IPagerIndicator, written from the app's callers: the indicator of
// a CommonNavigator (a View), told where the titles lie and where the pager is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** titles: each title view's bounds; contents: the bounds of each title's text or content. */
    void onPositionDataProvide(List<Rect> titles, List<Rect> contents);
}
