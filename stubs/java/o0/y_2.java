/**
 * Stand-in for AndroidX's RecyclerView.Adapter (androidx.recyclerview.widget), obfuscated as
 * o0.y_2; the one class of the adapter group (also named RecyclerView.Adapter, recycler.ItemHost,
 * app.recycler.ItemHost, recycler.RecyclerAdapter). Subclasses override either the obfuscated
 * names or the plain ones; the RecyclerView calls the obfuscated ones, which hand on to the plain
 * ones: a() = getItemCount, c(int) = getItemViewType, f(ViewGroup) = onCreateViewHolder (=
 * makeViewHolder), e(holder, int) = onBindViewHolder. Field a is the observable whose b() is
 * notifyDataSetChanged.
 */
package o0;

import android.view.ViewGroup;

import java.util.ArrayList;

public class y_2 {
    public final Observable a = new Observable();

    public int a() {
        return getItemCount();
    }

    public int getItemCount() {
        return 0;
    }

    public int c(int position) {
        return getItemViewType(position);
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public V_2 f(ViewGroup parent) {
        return onCreateViewHolder(parent);
    }

    public V_2 onCreateViewHolder(ViewGroup parent) {
        return makeViewHolder(parent);
    }

    public V_2 makeViewHolder(ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " creates no view holder");
    }

    public void e(V_2 holder, int position) {
        onBindViewHolder(holder, position);
    }

    public void onBindViewHolder(V_2 holder, int position) {
    }

    /** The holder's view was attached to the RecyclerView's window. */
    public void onViewAttached(V_2 holder) {
    }

    /** The holder's view was detached from the RecyclerView. */
    public void onViewDetached(V_2 holder) {
    }

    /** The RecyclerViews showing this adapter; b() tells each one that the data changed. */
    public static final class Observable {
        private final ArrayList<Runnable> observers = new ArrayList<>();

        public void b() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).run();
            }
        }

        /** One item changed: the stand-in rebinds the whole list. */
        public void c(int position) {
            b();
        }

        public void register(Runnable observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregister(Runnable observer) {
            observers.remove(observer);
        }
    }
}
