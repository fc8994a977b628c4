/*
 * Wraps runtime permission requests for an activity in RxJava Observables. If every permission is
 * already granted, it returns a completed single-result Observable at once. Otherwise it parks a
 * PublishSubject on a headless RequestFragment. The fragment asks the system, and its result
 * callback emits one combined result and completes. The fragment is found by TAG and reused, so it
 * holds one pending subject at a time.
 */
package rxpermissions;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import permission.PermissionRequestResult;

/**
 * Runtime permission requests as Observables: a headless fragment asks the system and emits the
 * result when it answers. Permissions already granted are answered at once.
 */
public class PermissionHelper {

    static final String TAG = "PermissionHelper";
    private final FragmentActivity activity;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionHelper(Fragment fragment) {
        // requireActivity throws when the fragment is not attached.
        this(fragment.requireActivity());
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One result for all the permissions: granted when every one is. */
    public Observable<PermissionRequestResult> requestPermissions(String... permissions) {
        boolean all = true;
        for (String p : permissions) {
            // The && stops checking after the first denied permission. With no permissions, all
            // stays true and a granted result with an empty name returns.
            all = all && isGranted(p);
        }
        if (all) {
            return Observable.just(new PermissionRequestResult(TextUtils.join(",", permissions), true));
        }
        // A PublishSubject emits only to current subscribers, so callers must subscribe before the
        // system answers.
        PublishSubject<PermissionRequestResult> subject = PublishSubject.create();
        RequestFragment fragment = fragment();
        // This replaces any earlier pending subject on the shared fragment.
        fragment.pending = subject;
        fragment.requestPermissions(permissions, RequestFragment.CODE);
        return subject;
    }

    public Observable<PermissionRequestResult> request(String[] permissions) {
        return requestPermissions(permissions);
    }

    public Observable<Boolean> request(String permission) {
        return requestPermissions(permission).map(r -> r.granted);
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            // commitNow attaches the fragment at once, because requestPermissions on an unattached
            // fragment throws.
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        static final int CODE = 42;
        PublishSubject<PermissionRequestResult> pending;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Answers with another request code, or after the subject was used, are ignored.
            if (requestCode != CODE || pending == null) {
                return;
            }
            // An empty grantResults, from an interrupted request, counts as denied.
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all = all && r == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<PermissionRequestResult> subject = pending;
            // Cleared before emitting, so the subject gets exactly one result.
            pending = null;
            subject.onNext(new PermissionRequestResult(TextUtils.join(",", permissions), all));
            subject.onComplete();
        }
    }
}
