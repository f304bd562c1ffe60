/*
 * A single click listener whose mode picks one of thirteen actions and the type that target is
 * cast to. The actions cover leaving the login SMS step, closing or reloading several screens,
 * dismissing a dialog, driving Material text-field end icons, opening the wallet charge dialog and
 * jumping a slider to a page. A target of the wrong type for its mode throws ClassCastException on
 * click.
 */
package app.telvoza.ui;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import com.pelsatec.amoozeshmelli.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.pelsatec.amoozeshmelli.Activity.categories_list;
import com.pelsatec.amoozeshmelli.Activity.events;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.Activity.tickets;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;
import com.skydoves.elasticviews.ElasticCardView;

import app.fragments.handlers.AmountPresetClickListener;
import r4.SliderController;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Any value above 11 falls to the slider branch.
     */
    public final int mode;
    public final Object target;

    public MultiActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 : {
        LoginCountdownTask task = ((CountdownUiUpdater) target).owner;
        SharedPreferences.Editor editor = task.login.sharedPreferences.edit();
        // commit() writes synchronously, so the stored value is in place before mainForm() runs.
        editor.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
        editor.commit();
        task.login.mainForm();
            } break;
            case 1 : {
        categories_list activity = (categories_list) target;
        activity.finish();
            } break;
            case 2 : {
        events activity = (events) target;
        activity.loadNotifications();
            } break;
            case 3 : {
        AlertDialog dialog = (AlertDialog) target;
        dialog.dismiss();
            } break;
            case 4 : {
        show_ticket activity = (show_ticket) target;
        activity.loadTicket();
            } break;
            case 5 : {
        tickets activity = (tickets) target;
        activity.loadTickets();
            } break;
            case 6 : {
        ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
        // When the delegate holds no EditText the click is ignored. A null Editable is skipped,
        // but the follow-up call on the delegate still runs.
        EditText editText = delegate.e;
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                editable.clear();
            }
            delegate.q();
        }
            } break;
            case 7 : {
        ((DropdownMenuEndIconDelegate) target).u();
            } break;
            case 8 : {
        PasswordToggleEndIconDelegate toggle = (PasswordToggleEndIconDelegate) target;
        EditText passwordField = toggle.f;
        if (passwordField != null) {
            // The selection end is read before the transformation swap and restored after it, so
            // the caret stays where it was. A value of -1 (no selection) is not restored.
            int start = passwordField.getSelectionEnd();
            // A PasswordTransformationMethod means the text is masked, so it is removed to show
            // the text. Any other method, including none, is replaced by the password mask.
            if (toggle.f != null && toggle.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                toggle.f.setTransformationMethod(null);
            } else {
                toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (start >= 0) {
                toggle.f.setSelection(start);
            }
            toggle.q();
        }
            } break;
            case 9 : {
        Tab_profile fragment = (Tab_profile) target;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        View dialogView = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_charge_wallet, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        // The window background is fully transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ElasticCardView submitCard = dialogView.findViewById(R.id.charge_submit);
        ElasticCardView presetCard1 = dialogView.findViewById(R.id.charge_preset1);
        ElasticCardView presetCard2 = dialogView.findViewById(R.id.charge_preset2);
        ElasticCardView presetCard3 = dialogView.findViewById(R.id.charge_preset3);
        EditText amountInput = dialogView.findViewById(R.id.charge_amount);
        // Each preset card gets its own index (0, 1 or 2) and writes into the same amount field.
        // The submit card receives the fragment, that field and the dialog, with mode 5.
        presetCard1.setOnClickListener(new AmountPresetClickListener(amountInput, 0));
        presetCard2.setOnClickListener(new AmountPresetClickListener(amountInput, 1));
        presetCard3.setOnClickListener(new AmountPresetClickListener(amountInput, 2));
        submitCard.setOnClickListener(new MultiClickListener(fragment, amountInput, dialog, 5));
        dialog.show();
            } break;
            case 10 : {
        Tab_shop fragment = (Tab_shop) target;
        fragment.loadProducts();
            } break;
            case 11 : {
        quiz_jame fragment = (quiz_jame) target;
        fragment.requestCompleteQuiz();
            } break;
            default: {
        SliderController controller = (SliderController) ((o0.c0_2) target).m;
        if (controller != null) {
            // The clicked view must carry its page index as an Integer tag; a missing tag fails on
            // unboxing.
            int id = (Integer) view.getTag();

            // For example, a tag of 2 moves the owner's pager to the third page.
            controller.owner.pager.setCurrentItem(id);
        }
            } break;
        }
    }
}
