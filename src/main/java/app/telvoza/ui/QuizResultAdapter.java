/*
 * Turns a JSON array of questions into RecyclerView rows, reading the user's choices and the
 * display colors from the quiz_result activity without changing them. onCreateViewHolder builds
 * one holder class per adapter and caches the row's views on it. onBindViewHolder parses the item
 * at each position again and fills or clears every view it touches, because holders are reused. In
 * mode 0 the image views open through ResultPhotoClickListener, and the chosen option is found by
 * question id in the activity's parallel questionList and answerList. In other modes each row
 * carries AnswerClickListeners that send taps back to the activity.
 */
package app.telvoza.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.HeaderUtils;

import com.google.android.gms.internal.measurement.i1_2;
import com.pelsatec.amoozeshmelli.R;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists quiz questions with their four options. In mode 0 the correct option and a wrong
 * chosen option are marked and images open on tap (AnswerReviewHolder); in the other mode
 * the correct option is marked and a tap on the row is passed to the activity (PdfQuestionHolder).
 */
public final class QuizResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read, never written, here. Binding reads questionList, answerList, rightColor, wrongColor
     * and lessonName from it and uses it as the context for Glide and drawables.
     * AnswerClickListener reads this field to pass it to toggleQuestion.
     */
    public final quiz_result activity;
    /**
     * Each element is read with getString and parsed again, so it may be a nested object or a
     * string holding object text. Each question needs title, image_url, id and options. Options
     * must hold at least four objects, each with title, image_url, id and is_correct.
     */
    public final JSONArray items;
    /**
     * Fixed for the adapter's life. onCreateViewHolder and onBindViewHolder switch on this same value,
     * so the holder a bind casts to is always the type that was created for it. 0 selects
     * AnswerReviewHolder and any other value selects PdfQuestionHolder.
     */
    public final int viewType;

    /**
     * Keeps the references as passed. The JSONArray is not copied, so later changes to it show on
     * the next bind or count once RecyclerView is notified.
     */
    public QuizResultAdapter(quiz_result activity, JSONArray items, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (viewType) {
            case 0: {
                View rowView = HeaderUtils.f(viewGroup, R.layout.quizresult_item, viewGroup, false);
                // Views are looked up once here and cached on the holder, so binding does no
                // findViewById calls.
                AnswerReviewHolder reviewHolder = new AnswerReviewHolder(rowView);
                reviewHolder.titleText = rowView.findViewById(R.id.title);
                reviewHolder.questionImage = rowView.findViewById(R.id.thumbnail);
                reviewHolder.numberText = rowView.findViewById(R.id.date_char);
                reviewHolder.lessonText = rowView.findViewById(R.id.description);
                reviewHolder.answerFileImage = rowView.findViewById(R.id.overflow);
                LinearLayout mainLayout = rowView.findViewById(R.id.main_item);
                reviewHolder.firstOptionMark = rowView.findViewById(R.id.icon_done_left);
                LinearLayout firstOptionLayout = rowView.findViewById(R.id.client_card_global);
                reviewHolder.firstOptionText = rowView.findViewById(R.id.client_service_name_selected);
                reviewHolder.firstOptionImage = rowView.findViewById(R.id.client_service_icon_selected);
                reviewHolder.secondOptionMark = rowView.findViewById(R.id.icon_done_right);
                LinearLayout secondOptionLayout = rowView.findViewById(R.id.card_center_global);
                reviewHolder.secondOptionText = rowView.findViewById(R.id.det_global);
                reviewHolder.secondOptionImage = rowView.findViewById(R.id.det_photo);
                reviewHolder.thirdOptionMark = rowView.findViewById(R.id.icon_done_service_type);
                LinearLayout thirdOptionLayout = rowView.findViewById(R.id.service_type_selected);
                reviewHolder.thirdOptionText = rowView.findViewById(R.id.service_type_selected_title);
                reviewHolder.thirdOptionImage = rowView.findViewById(R.id.service_type_selected_icon);
                reviewHolder.fourthOptionMark = rowView.findViewById(R.id.icon_done_service_center);
                LinearLayout fourthOptionLayout = rowView.findViewById(R.id.service_center_selected);
                reviewHolder.fourthOptionText = rowView.findViewById(R.id.service_center_selected_name);
                reviewHolder.fourthOptionImage = rowView.findViewById(R.id.service_center_selected_logo);
                return reviewHolder;
            }
            default: {
                View itemView = HeaderUtils.f(viewGroup, R.layout.quizresult_item, viewGroup, false);
                PdfQuestionHolder pdfHolder = new PdfQuestionHolder(itemView);
                pdfHolder.titleText = itemView.findViewById(R.id.title);
                pdfHolder.questionImage = itemView.findViewById(R.id.thumbnail);
                pdfHolder.numberText = itemView.findViewById(R.id.date_char);
                pdfHolder.lessonText = itemView.findViewById(R.id.description);
                pdfHolder.answerFileImage = itemView.findViewById(R.id.overflow);
                // footerLayout is the view that each AnswerClickListener hands to toggleQuestion
                // along with the question id.
                pdfHolder.footerLayout = itemView.findViewById(R.id.main_item);
                pdfHolder.firstOptionMark = itemView.findViewById(R.id.icon_done_left);
                LinearLayout firstOptionLayout = itemView.findViewById(R.id.client_card_global);
                pdfHolder.firstOptionText = itemView.findViewById(R.id.client_service_name_selected);
                pdfHolder.firstOptionImage = itemView.findViewById(R.id.client_service_icon_selected);
                pdfHolder.secondOptionMark = itemView.findViewById(R.id.icon_done_right);
                LinearLayout secondOptionLayout = itemView.findViewById(R.id.card_center_global);
                pdfHolder.secondOptionText = itemView.findViewById(R.id.det_global);
                pdfHolder.secondOptionImage = itemView.findViewById(R.id.det_photo);
                pdfHolder.thirdOptionMark = itemView.findViewById(R.id.icon_done_service_type);
                LinearLayout thirdOptionLayout = itemView.findViewById(R.id.service_type_selected);
                pdfHolder.thirdOptionText = itemView.findViewById(R.id.service_type_selected_title);
                pdfHolder.thirdOptionImage = itemView.findViewById(R.id.service_type_selected_icon);
                pdfHolder.fourthOptionMark = itemView.findViewById(R.id.icon_done_service_center);
                LinearLayout fourthOptionLayout = itemView.findViewById(R.id.service_center_selected);
                pdfHolder.fourthOptionText = itemView.findViewById(R.id.service_center_selected_name);
                pdfHolder.fourthOptionImage = itemView.findViewById(R.id.service_center_selected_logo);
                return pdfHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (viewType) {
            case 0: {
                AnswerReviewHolder reviewHolder = (AnswerReviewHolder) baseViewHolder;
                try {
                    // getString turns an object element into its text, so this line accepts either
                    // form of element.
                    JSONObject question = new JSONObject(items.getString(position));
                    // getString returns a JSON null as the text "null", so a null title hides the
                    // view instead of showing that word.
                    if (question.getString("title").equals("null")) {
                        reviewHolder.titleText.setVisibility(View.GONE);
                    } else {
                        reviewHolder.titleText.setVisibility(View.VISIBLE);
                        reviewHolder.titleText.setText(i1_2.g(question.getString("title")));
                    }
                    // Loading and the tap handler are attached only when a URL is present, and
                    // cleared otherwise, as for the answer file and the option images. The
                    // trailing index passed with each image is 0 for the question, 1 for the
                    // answer file, and 2 to 5 for options one to four.
                    if (!question.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("image_url")).into(reviewHolder.questionImage);
                        reviewHolder.questionImage.setOnClickListener(new ResultPhotoClickListener(this, question, 0));
                    } else {
                        reviewHolder.questionImage.setImageDrawable(null);
                        reviewHolder.questionImage.setOnClickListener(null);
                    }
                    // Displayed numbers start at 1: position 0 shows "1".
                    reviewHolder.numberText.setText(String.valueOf(position + 1));
                    // lesson_name is optional for each question, and has() avoids the
                    // JSONException getString would throw on a missing key. Without it the
                    // activity's lessonName is shown.
                    if (question.has("lesson_name")) {
                        reviewHolder.lessonText.setText(question.getString("lesson_name"));
                    } else {
                        reviewHolder.lessonText.setText(activity.lessonName);
                    }
                    // answer_file is optional. When it is missing, the drawable and the tap
                    // handler are cleared so a reused row shows nothing from its earlier question.
                    if (question.has("answer_file")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("answer_file")).into(reviewHolder.answerFileImage);
                        reviewHolder.answerFileImage.setOnClickListener(new ResultPhotoClickListener(this, question, 1));
                    } else {
                        reviewHolder.answerFileImage.setImageDrawable(null);
                        reviewHolder.answerFileImage.setOnClickListener(null);
                    }
                    // getString followed by the JSONArray constructor accepts either a nested
                    // array or a string of array text. Only indexes 0 to 3 are read. A shorter
                    // array throws at the first missing index, and the catch ends the bind there.
                    JSONArray options = new JSONArray(question.getString("options"));
                    JSONObject option1 = new JSONObject(options.getString(0));
                    if (option1.getString("title").equals("null")) {
                        reviewHolder.firstOptionText.setVisibility(View.GONE);
                    } else {
                        reviewHolder.firstOptionText.setVisibility(View.VISIBLE);
                        reviewHolder.firstOptionText.setText(i1_2.g(option1.getString("title")));
                    }
                    if (!option1.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option1.getString("image_url")).into(reviewHolder.firstOptionImage);
                        reviewHolder.firstOptionImage.setOnClickListener(new ResultPhotoClickListener(this, option1, 2));
                    } else {
                        reviewHolder.firstOptionImage.setImageDrawable(null);
                        reviewHolder.firstOptionImage.setOnClickListener(null);
                    }
                    // A reused row first loses the mark, colors and close icon of its earlier
                    // question.
                    reviewHolder.firstOptionMark.setVisibility(View.GONE);
                    // The correct branch sets neither background nor icon. Without these resets, a
                    // row that earlier showed a wrong choice would show a wrongColor-backed close
                    // icon on a correct option.
                    reviewHolder.firstOptionMark.setBackground(null);
                    reviewHolder.firstOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    reviewHolder.firstOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    // questionList holds question ids as strings, and answerList holds the chosen
                    // option id at the same index, so the two lists must stay aligned. -1 means
                    // the id is not in questionList. Example: id "12" at index 3 with
                    // answerList.get(3) equal to "45" gives the option with id "45" the close
                    // icon, unless that option is correct.
                    int indexOf = activity.questionList.indexOf(question.getString("id"));
                    if (indexOf >= 0) {
                        // The correct check runs first, so a correctly chosen option gets the
                        // plain correct mark (visible, text in rightColor). Only a chosen
                        // option that is wrong gets the close icon and wrongColor. Any
                        // is_correct value other than "1" counts as not correct.
                        if (option1.getString("is_correct").equals("1")) {
                            reviewHolder.firstOptionMark.setVisibility(View.VISIBLE);
                            reviewHolder.firstOptionText.setTextColor(activity.rightColor);
                        } else if (option1.getString("id").equals(activity.answerList.get(indexOf))) {
                            reviewHolder.firstOptionMark.setVisibility(View.VISIBLE);
                            reviewHolder.firstOptionMark.setBackgroundColor(activity.wrongColor);
                            reviewHolder.firstOptionText.setTextColor(activity.wrongColor);
                            reviewHolder.firstOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                        }
                    } else if (option1.getString("is_correct").equals("1")) {
                        reviewHolder.firstOptionMark.setVisibility(View.VISIBLE);
                        reviewHolder.firstOptionText.setTextColor(activity.rightColor);
                    }
                    // Options two to four repeat option one's steps with their own views. Their
                    // image indexes are 3, 4 and 5.
                    JSONObject option2 = new JSONObject(options.getString(1));
                    if (option2.getString("title").equals("null")) {
                        reviewHolder.secondOptionText.setVisibility(View.GONE);
                    } else {
                        reviewHolder.secondOptionText.setVisibility(View.VISIBLE);
                        reviewHolder.secondOptionText.setText(i1_2.g(option2.getString("title")));
                    }
                    if (!option2.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option2.getString("image_url")).into(reviewHolder.secondOptionImage);
                        reviewHolder.secondOptionImage.setOnClickListener(new ResultPhotoClickListener(this, option2, 3));
                    } else {
                        reviewHolder.secondOptionImage.setImageDrawable(null);
                        reviewHolder.secondOptionImage.setOnClickListener(null);
                    }
                    // Reset before marking, for the same reason as option one's reset.
                    reviewHolder.secondOptionMark.setVisibility(View.GONE);
                    reviewHolder.secondOptionMark.setBackground(null);
                    reviewHolder.secondOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    reviewHolder.secondOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (indexOf >= 0) {
                        if (option2.getString("is_correct").equals("1")) {
                            reviewHolder.secondOptionMark.setVisibility(View.VISIBLE);
                            reviewHolder.secondOptionText.setTextColor(activity.rightColor);
                        } else if (option2.getString("id").equals(activity.answerList.get(indexOf))) {
                            reviewHolder.secondOptionMark.setVisibility(View.VISIBLE);
                            reviewHolder.secondOptionMark.setBackgroundColor(activity.wrongColor);
                            reviewHolder.secondOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                            reviewHolder.secondOptionText.setTextColor(activity.wrongColor);
                        }
                    } else if (option2.getString("is_correct").equals("1")) {
                        reviewHolder.secondOptionMark.setVisibility(View.VISIBLE);
                        reviewHolder.secondOptionText.setTextColor(activity.rightColor);
                    }
                    JSONObject option3 = new JSONObject(options.getString(2));
                    if (option3.getString("title").equals("null")) {
                        reviewHolder.thirdOptionText.setVisibility(View.GONE);
                    } else {
                        reviewHolder.thirdOptionText.setVisibility(View.VISIBLE);
                        reviewHolder.thirdOptionText.setText(i1_2.g(option3.getString("title")));
                    }
                    if (!option3.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option3.getString("image_url")).into(reviewHolder.thirdOptionImage);
                        reviewHolder.thirdOptionImage.setOnClickListener(new ResultPhotoClickListener(this, option3, 4));
                    } else {
                        reviewHolder.thirdOptionImage.setImageDrawable(null);
                        reviewHolder.thirdOptionImage.setOnClickListener(null);
                    }
                    reviewHolder.thirdOptionMark.setVisibility(View.GONE);
                    reviewHolder.thirdOptionMark.setBackground(null);
                    reviewHolder.thirdOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    reviewHolder.thirdOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (indexOf >= 0) {
                        if (option3.getString("is_correct").equals("1")) {
                            reviewHolder.thirdOptionMark.setVisibility(View.VISIBLE);
                            reviewHolder.thirdOptionText.setTextColor(activity.rightColor);
                        } else if (option3.getString("id").equals(activity.answerList.get(indexOf))) {
                            reviewHolder.thirdOptionMark.setVisibility(View.VISIBLE);
                            reviewHolder.thirdOptionMark.setBackgroundColor(activity.wrongColor);
                            reviewHolder.thirdOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                            reviewHolder.thirdOptionText.setTextColor(activity.wrongColor);
                        }
                    } else if (option3.getString("is_correct").equals("1")) {
                        reviewHolder.thirdOptionMark.setVisibility(View.VISIBLE);
                        reviewHolder.thirdOptionText.setTextColor(activity.rightColor);
                    }
                    JSONObject option4 = new JSONObject(options.getString(3));
                    if (option4.getString("title").equals("null")) {
                        reviewHolder.fourthOptionText.setVisibility(View.GONE);
                    } else {
                        reviewHolder.fourthOptionText.setVisibility(View.VISIBLE);
                        reviewHolder.fourthOptionText.setText(i1_2.g(option4.getString("title")));
                    }
                    if (!option4.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option4.getString("image_url")).into(reviewHolder.fourthOptionImage);
                        reviewHolder.fourthOptionImage.setOnClickListener(new ResultPhotoClickListener(this, option4, 5));
                    } else {
                        reviewHolder.fourthOptionImage.setImageDrawable(null);
                        reviewHolder.fourthOptionImage.setOnClickListener(null);
                    }
                    reviewHolder.fourthOptionMark.setVisibility(View.GONE);
                    reviewHolder.fourthOptionMark.setBackground(null);
                    reviewHolder.fourthOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    reviewHolder.fourthOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    // Every branch of the fourth option ends the bind with return, since nothing
                    // follows it in this mode.
                    if (indexOf >= 0) {
                        if (option4.getString("is_correct").equals("1")) {
                            reviewHolder.fourthOptionMark.setVisibility(View.VISIBLE);
                            reviewHolder.fourthOptionText.setTextColor(activity.rightColor);
                            return;
                        } else {
                            if (option4.getString("id").equals(activity.answerList.get(indexOf))) {
                                reviewHolder.fourthOptionMark.setVisibility(View.VISIBLE);
                                reviewHolder.fourthOptionMark.setBackgroundColor(activity.wrongColor);
                                reviewHolder.fourthOptionMark.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                                reviewHolder.fourthOptionText.setTextColor(activity.wrongColor);
                                return;
                            }
                            return;
                        }
                    }
                    if (option4.getString("is_correct").equals("1")) {
                        reviewHolder.fourthOptionMark.setVisibility(View.VISIBLE);
                        reviewHolder.fourthOptionText.setTextColor(activity.rightColor);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                // In this mode the image views get no tap handlers and the user's choice is not
                // shown. Only the correct option is marked, and taps on the row, title and option
                // texts go to AnswerClickListener.
                PdfQuestionHolder pdfHolder = (PdfQuestionHolder) baseViewHolder;
                try {
                    JSONObject question = new JSONObject(items.getString(position));
                    View view = pdfHolder.itemView;
                    TextView titleText = pdfHolder.titleText;
                    TextView fourthOptionText = pdfHolder.fourthOptionText;
                    TextView thirdOptionText = pdfHolder.thirdOptionText;
                    TextView secondOptionText = pdfHolder.secondOptionText;
                    TextView firstOptionText = pdfHolder.firstOptionText;
                    // New listeners are made on every bind, so a reused row taps with its current
                    // question and holder. Kinds 0 to 5 tag the row, the title and options one to
                    // four.
                    view.setOnClickListener(new AnswerClickListener(this, question, pdfHolder, 0));
                    titleText.setOnClickListener(new AnswerClickListener(this, question, pdfHolder, 1));
                    firstOptionText.setOnClickListener(new AnswerClickListener(this, question, pdfHolder, 2));
                    secondOptionText.setOnClickListener(new AnswerClickListener(this, question, pdfHolder, 3));
                    thirdOptionText.setOnClickListener(new AnswerClickListener(this, question, pdfHolder, 4));
                    fourthOptionText.setOnClickListener(new AnswerClickListener(this, question, pdfHolder, 5));
                    if (question.getString("title").equals("null")) {
                        titleText.setVisibility(View.GONE);
                    } else {
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setText(i1_2.g(question.getString("title")));
                    }
                    // Only the drawable is cleared when the URL is "null". No image view gets a
                    // listener in this mode, so none has to be removed.
                    if (!question.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("image_url")).into(pdfHolder.questionImage);
                    } else {
                        pdfHolder.questionImage.setImageDrawable(null);
                    }
                    pdfHolder.numberText.setText(String.valueOf(position + 1));
                    if (question.has("lesson_name")) {
                        pdfHolder.lessonText.setText(question.getString("lesson_name"));
                    } else {
                        pdfHolder.lessonText.setText(activity.lessonName);
                    }
                    // Same optional handling as in mode 0, but without a tap handler on the answer
                    // file image.
                    if (question.has("answer_file")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("answer_file")).into(pdfHolder.answerFileImage);
                    } else {
                        pdfHolder.answerFileImage.setImageDrawable(null);
                    }
                    // Needs at least four options, as in mode 0; a shorter array ends the bind at
                    // the first missing index.
                    JSONArray options = new JSONArray(question.getString("options"));
                    JSONObject option1 = new JSONObject(options.getString(0));
                    if (option1.getString("title").equals("null")) {
                        firstOptionText.setVisibility(View.GONE);
                    } else {
                        firstOptionText.setVisibility(View.VISIBLE);
                        firstOptionText.setText(i1_2.g(option1.getString("title")));
                    }
                    if (!option1.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option1.getString("image_url")).into(pdfHolder.firstOptionImage);
                    } else {
                        pdfHolder.firstOptionImage.setImageDrawable(null);
                    }
                    activity.questionList.indexOf(question.getString("id"));
                    // A reused row first loses the mark and color of its earlier question.
                    pdfHolder.firstOptionMark.setVisibility(View.GONE);
                    firstOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    // Only the correct option is marked, in rightColor.
                    if (option1.getString("is_correct").equals("1")) {
                        pdfHolder.firstOptionMark.setVisibility(View.VISIBLE);
                        firstOptionText.setTextColor(activity.rightColor);
                    }
                    // Options two to four follow option one's steps: hide a "null" title, load or
                    // clear the image, reset the mark and color, then mark the option if
                    // is_correct is "1".
                    JSONObject option2 = new JSONObject(options.getString(1));
                    if (option2.getString("title").equals("null")) {
                        secondOptionText.setVisibility(View.GONE);
                    } else {
                        secondOptionText.setVisibility(View.VISIBLE);
                        secondOptionText.setText(i1_2.g(option2.getString("title")));
                    }
                    if (!option2.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option2.getString("image_url")).into(pdfHolder.secondOptionImage);
                    } else {
                        pdfHolder.secondOptionImage.setImageDrawable(null);
                    }
                    pdfHolder.secondOptionMark.setVisibility(View.GONE);
                    secondOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (option2.getString("is_correct").equals("1")) {
                        pdfHolder.secondOptionMark.setVisibility(View.VISIBLE);
                        secondOptionText.setTextColor(activity.rightColor);
                    }
                    JSONObject option3 = new JSONObject(options.getString(2));
                    if (option3.getString("title").equals("null")) {
                        thirdOptionText.setVisibility(View.GONE);
                    } else {
                        thirdOptionText.setVisibility(View.VISIBLE);
                        thirdOptionText.setText(i1_2.g(option3.getString("title")));
                    }
                    if (!option3.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option3.getString("image_url")).into(pdfHolder.thirdOptionImage);
                    } else {
                        pdfHolder.thirdOptionImage.setImageDrawable(null);
                    }
                    pdfHolder.thirdOptionMark.setVisibility(View.GONE);
                    thirdOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (option3.getString("is_correct").equals("1")) {
                        pdfHolder.thirdOptionMark.setVisibility(View.VISIBLE);
                        thirdOptionText.setTextColor(activity.rightColor);
                    }
                    JSONObject option4 = new JSONObject(options.getString(3));
                    if (option4.getString("title").equals("null")) {
                        fourthOptionText.setVisibility(View.GONE);
                    } else {
                        fourthOptionText.setVisibility(View.VISIBLE);
                        fourthOptionText.setText(i1_2.g(option4.getString("title")));
                    }
                    if (!option4.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option4.getString("image_url")).into(pdfHolder.fourthOptionImage);
                    } else {
                        pdfHolder.fourthOptionImage.setImageDrawable(null);
                    }
                    pdfHolder.fourthOptionMark.setVisibility(View.GONE);
                    fourthOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (option4.getString("is_correct").equals("1")) {
                        pdfHolder.fourthOptionMark.setVisibility(View.VISIBLE);
                        fourthOptionText.setTextColor(activity.rightColor);
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.length();
            default:
                return items.length();
        }
    }
}
