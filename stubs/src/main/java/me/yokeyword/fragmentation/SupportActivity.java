package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Fragmentation library's SupportActivity: only what this app calls.
 * Back presses go through onBackPressedSupport(), which subclasses may override; the default pops
 * the fragment back stack or finishes the activity, as the framework's back handling does.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
