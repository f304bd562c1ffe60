package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.Fragments.Tab_quiz;

public final class TabQuizPagerAdapter extends androidx.viewpager2.adapter.d {
    public final Tab_quiz fragment;

    public TabQuizPagerAdapter(Tab_quiz tab_quiz, Tab_quiz owner) {
        super(owner);
        this.fragment = tab_quiz;
    }

    /** Page 0 lists the comprehensive quizzes; the konkur page 1 lists the konkur booklets. */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        if (position == 1) {
            return new com.pelsatec.amoozeshmelli.Fragments.konkur_notes();
        }
        return new com.pelsatec.amoozeshmelli.Fragments.quiz_jame();
    }

    /** The tab strip's label of a page. */
    public final CharSequence getPageTitle(int position) {
        return position == 1 ? "جزوات کنکور" : "آزمون جامع";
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
