package app.telvoza.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import app.dispatch.CallbackTask;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Click handler for quiz_result.
 *
 *   0 = shows the help dialog for selecting questions for a PDF file.
 *   other = requestPdf().
 */
public final class QuizResultClickListener implements View.OnClickListener {

    public final quiz_result result;
    public final int mode;

    public QuizResultClickListener(quiz_result result, int mode) {
        this.result = result;
        this.mode = mode;
    }

    /**
     * Only mode 0 opens the PDF help dialog. Any other mode, including negative values, calls
     * requestPdf().
     */
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                SweetAlertDialog dialog = new SweetAlertDialog(result, 2);
                dialog.setTitleText("ساخت فایل PDF");
                dialog.setContentText("برای ساخت فایل pdf بعد از کلیک بر روی کلید 'شروع انتخاب' سوالاتی که مایلید در فایل pdf قرار بگیرد را لمس کنید تا رنگ زمینه آنها سبز شود. سپس بر روی کلید اتمام کار و ساخت فایل کلیک کنید.\nتعداد سوالات برای ساخت PDF: حداکثر 20 سوال");
                dialog.setConfirmText("شروع انتخاب");
                // Passes this listener to the dialog callback, so the callback can reach the
                // quiz_result through result.
                dialog.setConfirmClickListener(new CallbackTask(22, this));
                dialog.show();
                break;
            default:
                result.requestPdf();
                break;
        }
    }
}
