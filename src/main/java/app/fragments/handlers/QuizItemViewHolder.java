/*
 * Holds one quiz-list row; the constructor only passes the view to RecyclerView.ViewHolder, so
 * every field stays null until the binding code looks up and assigns its views.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

public final class QuizItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView price;
    public TextView giftPrice;
    public AutofitTextView titleAuto;
    /** The quiz row of quiz_jame (ItemAdapter default type) fills these. */
    public TextView titleText;
    public TextView priceText;
    public TextView currencyText;
    public AutofitTextView infoText;

    public QuizItemViewHolder(View itemView) {
        super(itemView);
    }
}
