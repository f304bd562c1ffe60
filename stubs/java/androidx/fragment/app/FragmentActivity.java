/**
 * Stand-in for AndroidX's FragmentActivity (androidx.fragment.app): an android.app.Activity whose
 * getSupportFragmentManager() wraps the framework's fragment manager, and which keeps the
 * activity-result registry it and its fragments register with (registerForActivityResult: a
 * registration gets a request code, and the result coming back through onActivityResult goes to
 * its callback).
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class FragmentActivity extends Activity {
    private FragmentManager supportFragmentManager;
    private final ResultRegistry resultRegistry = new ResultRegistry();

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }

    public ResultRegistry getActivityResultRegistry() {
        return resultRegistry;
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return resultRegistry.register(contract, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final class ResultRegistry {
        // Request codes of registrations start here, clear of the small codes activities use.
        private static final int FIRST_CODE = 0xF000;
        private final SparseArray<Object[]> registrations = new SparseArray<>();

        /**
         * Accepts a registration at any point of the activity's life, unlike AndroidX, which
         * throws IllegalStateException once the activity is started.
         */
        public <I, O> ActivityResultLauncher<I> register(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            int requestCode = FIRST_CODE + registrations.size();
            registrations.put(requestCode, new Object[] {contract, callback});
            return new ActivityResultLauncher<I>() {
                @Override
                public void launch(I input) {
                    startActivityForResult(contract.createIntent(FragmentActivity.this, input), requestCode);
                }
            };
        }

        boolean dispatch(int requestCode, int resultCode, Intent data) {
            Object[] registration = registrations.get(requestCode);
            if (registration == null) {
                return false;
            }
            ((ActivityResultCallback) registration[1]).onActivityResult(((ActivityResultContract) registration[0]).parseResult(resultCode, data));
            return true;
        }
    }
}
