/**
 * Stand-in for AndroidX's Fragment (androidx.fragment.app): stands on android.app.Fragment, whose
 * FragmentManager attaches it, runs its lifecycle and puts its view in its container. The
 * obfuscated members the app overrides and calls are joined to the framework's: z = onCreateView,
 * J = onViewCreated, y = onCreate, I = onDestroyView, k() = getActivity (null once detached, as
 * the app's callers check), N() = requireActivity, O() =
 * requireContext, p() = getResources, T = startActivity, D = onGetLayoutInflater, M = run a
 * listener once attached; fields X = cached inflater, Q = super was called, m = lifecycle state
 * (-1 initializing, 0 attached, 1 created, 2 view created, 4 activity created, 5 started, 7 resumed).
 */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class Fragment extends android.app.Fragment {
    public LayoutInflater X;
    public boolean Q;
    public int m = -1;
    private final ArrayList<s_2> pendingOnAttach = new ArrayList<>();

    /** onCreateView: the view to put in the container, or null for none. */
    public View z(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated. */
    public void J(View view) {
    }

    /** onCreate. */
    public void y(Bundle savedInstanceState) {
        Q = true;
    }

    /** onDestroyView. */
    public void I() {
        Q = true;
    }

    public final FragmentActivity k() {
        return (FragmentActivity) getActivity();
    }

    public final FragmentActivity N() {
        if (k() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return k();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Context O() {
        return requireContext();
    }

    public final Resources p() {
        return requireContext().getResources();
    }

    public final void T(Intent intent) {
        startActivity(intent);
    }

    public final LayoutInflater D(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    /** Runs the listener now if this fragment is attached, else when it attaches. */
    public final void M(s_2 listener) {
        if (m >= 0) {
            listener.a();
        } else {
            pendingOnAttach.add(listener);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        m = 0;
        for (s_2 listener : pendingOnAttach) {
            listener.a();
        }
        pendingOnAttach.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m = 1;
        y(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        X = inflater;
        return z(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        m = 2;
        J(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        m = 4;
    }

    @Override
    public void onStart() {
        super.onStart();
        m = 5;
    }

    @Override
    public void onResume() {
        super.onResume();
        m = 7;
    }

    @Override
    public void onPause() {
        super.onPause();
        m = 5;
    }

    @Override
    public void onStop() {
        super.onStop();
        m = 4;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        m = 1;
        I();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        m = 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        m = -1;
    }
}
