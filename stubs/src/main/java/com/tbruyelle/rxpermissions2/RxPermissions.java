package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions: only what this app calls.
 * Answers, as RxJava 2 Observables, from the framework's permission state of the activity; names
 * not yet granted are asked of the user through a headless fragment, and answered when the user
 * has answered.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One Permission per name. */
    public Observable<Permission> requestEach(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (!granted(name)) missing.add(name);
        }
        if (missing.isEmpty() || !(activity instanceof FragmentActivity)) return Observable.fromIterable(answers(permissions));
        Asker asker = new Asker();
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(asker, TAG).commitNow();
        asker.requestPermissions(missing.toArray(new String[0]), 42);
        return asker.answered.take(1).flatMap(done -> Observable.fromIterable(answers(permissions)));
    }

    /** True when every name is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(p -> p.granted).toObservable();
    }

    private boolean granted(String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }

    private List<Permission> answers(String... permissions) {
        List<Permission> list = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = granted(name);
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            list.add(new Permission(name, granted, rationale));
        }
        return list;
    }

    /** The headless fragment that asks the user and hears the answer. */
    public static class Asker extends Fragment {
        final PublishSubject<Boolean> answered = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            answered.onNext(true);
        }
    }
}
