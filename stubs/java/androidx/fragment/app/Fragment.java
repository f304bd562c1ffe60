/**
 * Stand-in for AndroidX's Fragment (androidx.fragment.app): stands on android.app.Fragment, whose
 * FragmentManager attaches it, runs its lifecycle and puts its view in its container. The app
 * overrides the framework's onCreate, onCreateView, onViewCreated and onDestroyView; getActivity,
 * getResources, getLayoutInflater and startActivity are the framework's. requireActivity gives
 * the activity as a FragmentActivity; registerForActivityResult registers with the activity's
 * result registry once attached. mState is the lifecycle state (-1 initializing, 0 attached,
 * 1 created, 4 activity created, 5 started, 7 resumed).
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class Fragment extends android.app.Fragment {
    private int mState = -1;
    private final ArrayList<Runnable> pendingOnAttach = new ArrayList<>();

    public final FragmentActivity requireActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /**
     * Registers the contract and callback with the activity's result registry once this fragment
     * is attached; the launcher it gives may be used from then on.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        if (mState > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        AtomicReference<ActivityResultLauncher<I>> ref = new AtomicReference<>();
        Runnable register = () -> ref.set(requireActivity().getActivityResultRegistry().register(contract, callback));
        if (mState >= 0) {
            register.run();
        } else {
            pendingOnAttach.add(register);
        }
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                ActivityResultLauncher<I> launcher = ref.get();
                if (launcher == null) {
                    throw new IllegalStateException("Operation cannot be started before fragment is in created state");
                }
                launcher.launch(input);
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mState = 0;
        for (Runnable listener : pendingOnAttach) {
            // These run after the framework's onAttach returns, whereas AndroidX runs its
            // pre-attach listeners before onAttach is called.
            listener.run();
        }
        pendingOnAttach.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mState = 1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // State 2 (view created), which AndroidX passes through between 1 and 4 once the view
        // exists, is never set here.
        mState = 4;
    }

    @Override
    public void onStart() {
        super.onStart();
        mState = 5;
    }

    @Override
    public void onResume() {
        super.onResume();
        mState = 7;
    }

    @Override
    public void onPause() {
        super.onPause();
        mState = 5;
    }

    @Override
    public void onStop() {
        super.onStop();
        mState = 4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mState = 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mState = 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mState = -1;
    }
}
