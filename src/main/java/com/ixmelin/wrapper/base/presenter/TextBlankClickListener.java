/*
 * Callbacks for delete, reply, respondent and blank taps, each keyed by group position plus a
 * second index.
 */
package com.ixmelin.wrapper.base.presenter;

public interface TextBlankClickListener {

    void onDelete(int groupPosition);


    void onByReply(int groupPosition, int runzi);

    void onRespondents(int groupPosition, int runzi);

    void onBlankClick(int groupPosition, int childPosition);

}
