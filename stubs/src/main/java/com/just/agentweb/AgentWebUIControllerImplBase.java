package com.just.agentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Stand-in for AgentWeb's AgentWebUIControllerImplBase: only what this app calls.
 * The default UI for a web page's messages and prompts, on framework dialogs.
 */
public class AgentWebUIControllerImplBase {

    private static final String TAG = "AgentWebUIController";

    /** A message for the user from the web layer; from names where it comes from. */
    public void onShowMessage(@NonNull String message, @NonNull String from) {
        Log.i(TAG, from + ": " + message);
    }

    /** Lets the user pick one of items; the choice goes to cb as the message's what (-1: none). */
    public void onSelectItemsPrompt(@NonNull WebView view, @NonNull String url,
                                    @NonNull String[] items, @NonNull final Handler.Callback cb) {
        new AlertDialog.Builder(view.getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cb.handleMessage(Message.obtain(null, which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cb.handleMessage(Message.obtain(null, -1));
                    }
                })
                .show();
    }
}
