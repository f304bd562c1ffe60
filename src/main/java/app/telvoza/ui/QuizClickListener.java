/*
 * Handles taps on two quiz-screen buttons by opening a confirmation dialog; the mode set at
 * construction picks which. Mode 0 asks whether to end the quiz, confirming through
 * QuizDialogListener with code 25 and cancelling through SimpleDialogAction with code 19. Any
 * other mode explains the PDF selection and hands its confirm button to QuizActionHandler in mode
 * 1, which builds the result intent with mode "pdf".
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import dialogs.QuizDialogListener;
import app.telvoza.ui.SimpleDialogAction;

public final class QuizClickListener implements View.OnClickListener {
    public final int mode;
    public final Quiz quiz;

    public QuizClickListener(Quiz quiz, int mode) {
        this.mode = mode;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View v) {
        Quiz quiz = this.quiz;
        switch (mode) {
            case 0:
                SweetAlertDialog dialog = new SweetAlertDialog(quiz, 2);
                dialog.setTitleText("پایان؟");
                dialog.setContentText("از پایان آزمون و مشاهده نتایج مطمئنید؟");
                dialog.setConfirmText("پایان آزمون");
                dialog.setCancelText("انصراف و ادامه");
                dialog.setConfirmClickListener(new QuizDialogListener(25, quiz));
                dialog.setCancelClickListener(new SimpleDialogAction(19));
                dialog.show();
                break;
            default:
                SweetAlertDialog pdfDialog = new SweetAlertDialog(quiz, 2);
                pdfDialog.setTitleText("ساخت فایل PDF");
                pdfDialog.setContentText("برای ساخت فایل pdf بعد از کلیک بر روی کلید 'شروع انتخاب' سوالاتی که مایلید در فایل pdf قرار بگیرد را لمس کنید تا رنگ زمینه آنها سبز شود. سپس بر روی کلید اتمام کار و ساخت فایل کلیک کنید.\nتعداد سوالات برای ساخت PDF: حداکثر 20 سوال");
                pdfDialog.setConfirmText("شروع انتخاب");
                // Unlike the mode-0 dialog, this one sets no cancel button.
                pdfDialog.setConfirmClickListener(new QuizActionHandler(quiz, 1));
                pdfDialog.show();
                break;
        }
    }
}
