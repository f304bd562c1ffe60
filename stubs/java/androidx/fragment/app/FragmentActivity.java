/**
 * Stand-in for AndroidX's FragmentActivity (androidx.fragment.app): an android.app.Activity whose
 * getSupportFragmentManager() wraps the framework's fragment manager, and which keeps the
 * activity-result registry its fragments register with (a registration gets a request code, and
 * the result coming back through onActivityResult goes to its callback).
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatch(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Starts an activity for a result; launch(input) turns the input into the Intent to start. */
    public static class ResultLauncher {
        private final FragmentActivity activity;
        private final int requestCode;
        private final L_2 contract;

        ResultLauncher(FragmentActivity activity, int requestCode, L_2 contract) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.contract = contract;
        }

        public void a(Object input) {
            activity.startActivityForResult(contract.a(input), requestCode);
        }
    }

    public final class ResultRegistry {
        // Request codes of registrations start here, clear of the small codes activities use.
        private static final int FIRST_CODE = 0xF000;
        private final SparseArray<Object[]> registrations = new SparseArray<>();

        public ResultLauncher register(L_2 contract, c.b_2 callback) {
            int requestCode = FIRST_CODE + registrations.size();
            registrations.put(requestCode, new Object[] {contract, callback});
            return new ResultLauncher(FragmentActivity.this, requestCode, contract);
        }

        boolean dispatch(int requestCode, int resultCode, Intent data) {
            Object[] registration = registrations.get(requestCode);
            if (registration == null) {
                return false;
            }
            ((c.b_2) registration[1]).m(((L_2) registration[0]).b(resultCode, data));
            return true;
        }
    }
}
