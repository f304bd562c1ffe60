package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.Fragments.Tab_quiz;

public final class TabQuizPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final Tab_quiz fragment;

    public TabQuizPagerAdapter(Tab_quiz fragment, Tab_quiz owner) {
        super(owner);
        this.fragment = fragment;
    }

    private static final String[] TITLES = {"آزمون جامع", "جزوات کنکور", "آزمون ساز", "نمونه سوال"};

    /** The page shown at a position: without the konkur booklets, the pages after the first move up one. */
    private int page(int position) {
        return position > 0 && getItemCount() == 3 ? position + 1 : position;
    }

    /**
     * Page 0 lists the comprehensive quizzes; the konkur page 1 lists the konkur booklets; then the
     * quiz maker and the sample exams.
     */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        switch (page(position)) {
            case 1:
                return new com.pelsatec.amoozeshmelli.Fragments.konkur_notes();
            case 2:
                return new com.pelsatec.amoozeshmelli.Fragments.quiz_maker();
            case 3:
                return new com.pelsatec.amoozeshmelli.Fragments.nemoone_soal();
            default:
                return new com.pelsatec.amoozeshmelli.Fragments.quiz_jame();
        }
    }

    /** The tab strip's label of a page. */
    public final CharSequence getPageTitle(int position) {
        return TITLES[page(position)];
    }

    @Override
    public final int getItemCount() {
        // Four pages when the saved tab value counts as konkur (its booklets among them), otherwise three.
        if (Tab_quiz.isKonkurSelected(this.fragment.savedTabValue)) {
            return 4;
        }
        return 3;
    }
}
