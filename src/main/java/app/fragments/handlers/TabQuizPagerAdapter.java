package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.Fragments.Tab_quiz;

public final class TabQuizPagerAdapter extends androidx.viewpager2.adapter.d {
    public final Tab_quiz fragment;

    public TabQuizPagerAdapter(Tab_quiz tab_quiz, Tab_quiz owner) {
        super(owner);
        this.fragment = tab_quiz;
    }

    @Override
    public final int a() {
        // Two pages when the saved tab value counts as konkur, otherwise one.
        if (Tab_quiz.isKonkurSelected(this.fragment.savedTabValue)) {
            return 2;
        }
        return 1;
    }
}
