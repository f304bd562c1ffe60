/**
 * Stand-in for AndroidX's PagerAdapter (androidx.viewpager.widget), obfuscated as A0.a_2: the pages
 * of a ViewPager. c() = getCount, d(pager, position) = instantiateItem (adds the page's view to the
 * pager and returns its key object), a(pager, position, object) = destroyItem, e(view, object) =
 * isViewFromObject. notifyDataSetChanged tells the registered observers (the pager, indicators).
 */
package A0;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class a_2 {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int c();

    public abstract boolean e(View view, Object object);

    public Object d(ViewPager container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void a(ViewPager container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
