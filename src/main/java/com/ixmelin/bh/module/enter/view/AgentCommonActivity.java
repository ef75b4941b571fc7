/*
 * Hosts a web page fragment under a title bar, taking the url and title from its launch intent.
 * onCreate sets the title and adds the fragment once, reusing the one restored after recreation.
 * Key presses go to the fragment first and fall back to normal activity handling only when it does
 * not consume them.
 */
package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixmelin.bh.R;

public class AgentCommonActivity extends AppCompatActivity {


    public static final String TYPE_KEY = "type_key";
    private FragmentManager mFragmentManager;
    private AgentWebFragment mAgentWebFragment;
    private FrameLayout mFrameLayout;

    /**
     * Both extras are read back in onCreate under these same keys, so the keys in both places must
     * stay equal.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, AgentCommonActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_common);
        mFrameLayout = (FrameLayout) findViewById(R.id.container_framelayout);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        mFragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager has already restored the fragment under its
        // class-name tag. Looking it up here avoids adding a second copy on top of it.
        if (savedInstanceState != null) {
            mAgentWebFragment = (AgentWebFragment) mFragmentManager.findFragmentByTag(AgentWebFragment.class.getName());
        }
        if (mAgentWebFragment == null) {
            openFragment(url);
        }
    }

    private void openFragment(String url) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        mAgentWebFragment = AgentWebFragment.getInstance(bundle);
        transaction.add(R.id.container_framelayout, mAgentWebFragment, AgentWebFragment.class.getName());
        // The url goes into the same Bundle object that was handed to getInstance, under the key
        // url_key.
        bundle.putString("url_key", url);

        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAgentWebFragment != null) {
            // True from the fragment means it consumed the key, so the activity skips its own
            // handling.
            if (mAgentWebFragment.onFragmentKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
