/*
 * Records on the Single activity whether the answer option the user just checked is the correct
 * one. Each option gets its own listener holding that option's JSON. When the option becomes
 * checked, its "is_correct" flag sets activity.selectedOption to 1 for a correct answer or 0 for a
 * wrong one. Every mode, whether 0, 1, 2 or any other value, takes the same steps, so the mode
 * only changes when the "correct" log line is written.
 */
package app.telvoza.ui;

import android.util.Log;
import android.widget.CompoundButton;

import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quiz answer-option listeners, switched on a mode int. A checked option
 * stores whether it is the correct answer.
 */
public final class AnswerCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses a switch branch; the branches differ only in logging, so any int is accepted.
     */
    public final int mode;
    public final Single activity;
    public final JSONObject json;

    public AnswerCheckListener(Single activity, JSONObject json, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only a change to checked writes selectedOption; unchecking leaves it as it is, so the
        // option checked last decides the value.
        switch (mode) {
            case 0:
                if (isChecked) {
                    try {
                        Log.e("correct", String.valueOf(json.getBoolean("is_correct")));

                        if (json.getBoolean("is_correct")) {
                            activity.selectedOption = 1;
                        } else {
                            activity.selectedOption = 0;
                        }
                    } catch (JSONException e) {
                        // A missing or non-boolean "is_correct" lands here, and selectedOption
                        // keeps its previous value.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                if (isChecked) {
                    try {
                        // Unlike the other branches, this one logs only when the answer is
                        // correct.
                        if (json.getBoolean("is_correct")) {
                            Log.e("correct", String.valueOf(json.getBoolean("is_correct")));

                            activity.selectedOption = 1;
                        } else {
                            activity.selectedOption = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (isChecked) {
                    try {
                        Log.e("correct", String.valueOf(json.getBoolean("is_correct")));

                        if (json.getBoolean("is_correct")) {
                            activity.selectedOption = 1;
                        } else {
                            activity.selectedOption = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                if (isChecked) {
                    try {
                        Log.e("correct", String.valueOf(json.getBoolean("is_correct")));

                        if (json.getBoolean("is_correct")) {
                            activity.selectedOption = 1;
                        } else {
                            activity.selectedOption = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
