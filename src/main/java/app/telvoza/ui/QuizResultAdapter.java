package app.telvoza.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * chosen option are marked and images open on tap (ProductViewHolder); in the other mode
 * the correct option is marked and a tap on the row is passed to the activity (ItemHolder).
 */
public final class QuizResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the user's answers (questionList, answerList), the colors, the drawables, the
     * image-loading context and the fallback lessonName.
     */
    public final quiz_result activity;
    /**
     * Each entry is read as a string and parsed into a question object on every bind. Each entry
     * gives one row.
     */
    public final JSONArray items;
    /**
     * Fixed for the adapter's life. onCreateViewHolder and onBindViewHolder switch on this same value,
     * so the holder a bind casts to is always the type that was created for it. 0 selects
     * ProductViewHolder and any other value selects ItemHolder.
     */
    public final int viewType;

    public QuizResultAdapter(quiz_result activity, JSONArray items, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // Both branches inflate the same layout and look up the same ids. Only the holder class
        // and its field names differ.
        switch (viewType) {
            case 0: {
                View productView = HeaderUtils.f(viewGroup, R.layout.quizresult_item, viewGroup, false);
                ProductViewHolder productViewHolder = new ProductViewHolder(productView);
                productViewHolder.titleText = (TextView) productView.findViewById(R.id.title);
                productViewHolder.thumbnailImage = (ImageView) productView.findViewById(R.id.thumbnail);
                productViewHolder.subtitleText = (TextView) productView.findViewById(R.id.date_char);
                productViewHolder.priceText = (TextView) productView.findViewById(R.id.description);
                productViewHolder.iconImage = (ImageView) productView.findViewById(R.id.overflow);
                LinearLayout mainLayout = (LinearLayout) productView.findViewById(R.id.main_item);
                productViewHolder.actionImageC = (ImageView) productView.findViewById(R.id.icon_done_left);
                LinearLayout firstOptionLayout = (LinearLayout) productView.findViewById(R.id.client_card_global);
                productViewHolder.ratingText = (TextView) productView.findViewById(R.id.client_service_name_selected);
                productViewHolder.actionImageG = (ImageView) productView.findViewById(R.id.client_service_icon_selected);
                productViewHolder.actionImageD = (ImageView) productView.findViewById(R.id.icon_done_right);
                LinearLayout secondOptionLayout = (LinearLayout) productView.findViewById(R.id.card_center_global);
                productViewHolder.countText = (TextView) productView.findViewById(R.id.det_global);
                productViewHolder.actionImageH = (ImageView) productView.findViewById(R.id.det_photo);
                productViewHolder.actionImageE = (ImageView) productView.findViewById(R.id.icon_done_service_type);
                LinearLayout thirdOptionLayout = (LinearLayout) productView.findViewById(R.id.service_type_selected);
                productViewHolder.discountText = (TextView) productView.findViewById(R.id.service_type_selected_title);
                productViewHolder.actionImageI = (ImageView) productView.findViewById(R.id.service_type_selected_icon);
                productViewHolder.actionImageF = (ImageView) productView.findViewById(R.id.icon_done_service_center);
                LinearLayout fourthOptionLayout = (LinearLayout) productView.findViewById(R.id.service_center_selected);
                productViewHolder.badgeText = (TextView) productView.findViewById(R.id.service_center_selected_name);
                productViewHolder.actionImageJ = (ImageView) productView.findViewById(R.id.service_center_selected_logo);
                return productViewHolder;
            }
            default: {
                View itemView = HeaderUtils.f(viewGroup, R.layout.quizresult_item, viewGroup, false);
                ItemHolder itemHolder = new ItemHolder(itemView);
                itemHolder.titleView = (TextView) itemView.findViewById(R.id.title);
                itemHolder.startIcon = (ImageView) itemView.findViewById(R.id.thumbnail);
                itemHolder.subtitleView = (TextView) itemView.findViewById(R.id.date_char);
                itemHolder.dateView = (TextView) itemView.findViewById(R.id.description);
                itemHolder.endIcon = (ImageView) itemView.findViewById(R.id.overflow);
                itemHolder.footerLayout = (LinearLayout) itemView.findViewById(R.id.main_item);
                itemHolder.leftIcon = (ImageView) itemView.findViewById(R.id.icon_done_left);
                LinearLayout firstOptionLayout = (LinearLayout) itemView.findViewById(R.id.client_card_global);
                itemHolder.infoView = (TextView) itemView.findViewById(R.id.client_service_name_selected);
                itemHolder.avatarIcon = (ImageView) itemView.findViewById(R.id.client_service_icon_selected);
                itemHolder.rightIcon = (ImageView) itemView.findViewById(R.id.icon_done_right);
                LinearLayout secondOptionLayout = (LinearLayout) itemView.findViewById(R.id.card_center_global);
                itemHolder.tagView = (TextView) itemView.findViewById(R.id.det_global);
                itemHolder.thumbIcon = (ImageView) itemView.findViewById(R.id.det_photo);
                itemHolder.badgeIcon = (ImageView) itemView.findViewById(R.id.icon_done_service_type);
                LinearLayout thirdOptionLayout = (LinearLayout) itemView.findViewById(R.id.service_type_selected);
                itemHolder.statusIcon = (TextView) itemView.findViewById(R.id.service_type_selected_title);
                itemHolder.menuIcon = (ImageView) itemView.findViewById(R.id.service_type_selected_icon);
                itemHolder.actionIcon = (ImageView) itemView.findViewById(R.id.icon_done_service_center);
                LinearLayout fourthOptionLayout = (LinearLayout) itemView.findViewById(R.id.service_center_selected);
                itemHolder.headerIcon = (TextView) itemView.findViewById(R.id.service_center_selected_name);
                itemHolder.closeIcon = (ImageView) itemView.findViewById(R.id.service_center_selected_logo);
                return itemHolder;
            }
        }
    }

    /**
     * Binds one question row. Any JSON or runtime failure is logged and ends binding for that row.
     * Views set before the failure keep their new values.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (viewType) {
            case 0: {
                ProductViewHolder productViewHolder = (ProductViewHolder) baseViewHolder;
                try {
                    JSONObject question = new JSONObject(items.getString(position));
                    // getString returns a JSON null as the text "null", so a null title hides the
                    // view (8 is View.GONE) instead of showing that word.
                    if (question.getString("title").equals("null")) {
                        productViewHolder.titleText.setVisibility(8);
                    } else {
                        productViewHolder.titleText.setVisibility(0);
                        productViewHolder.titleText.setText(i1_2.g(question.getString("title")));
                    }
                    // Loading and the tap handler are attached only when a URL is present, and
                    // cleared otherwise, as for the answer file and the option images. The
                    // trailing index passed with each image is 0 for the question, 1 for the
                    // answer file, and 2 to 5 for options one to four.
                    if (!question.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("image_url")).into(productViewHolder.thumbnailImage);
                        productViewHolder.thumbnailImage.setOnClickListener(new ResultPhotoClickListener(this, question, 0));
                    } else {
                        productViewHolder.thumbnailImage.setImageDrawable(null);
                        productViewHolder.thumbnailImage.setOnClickListener(null);
                    }
                    // Numbering is one-based, so the row at position 0 shows "1".
                    productViewHolder.subtitleText.setText(String.valueOf(position + 1));
                    // A lesson name on the question wins. Without that key, the activity's
                    // lessonName is shown.
                    if (question.has("lesson_name")) {
                        productViewHolder.priceText.setText(question.getString("lesson_name"));
                    } else {
                        productViewHolder.priceText.setText(activity.lessonName);
                    }
                    // Shown whenever the key exists, whatever its value.
                    if (question.has("answer_file")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("answer_file")).into(productViewHolder.iconImage);
                        productViewHolder.iconImage.setOnClickListener(new ResultPhotoClickListener(this, question, 1));
                    } else {
                        productViewHolder.iconImage.setImageDrawable(null);
                        productViewHolder.iconImage.setOnClickListener(null);
                    }
                    // The options field is itself JSON text. Indices 0 to 3 are read, so a
                    // question with fewer than four options throws after the earlier options are
                    // already drawn.
                    JSONArray options = new JSONArray(question.getString("options"));
                    JSONObject option1 = new JSONObject(options.getString(0));
                    if (option1.getString("title").equals("null")) {
                        productViewHolder.ratingText.setVisibility(8);
                    } else {
                        productViewHolder.ratingText.setVisibility(0);
                        productViewHolder.ratingText.setText(i1_2.g(option1.getString("title")));
                    }
                    if (!option1.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option1.getString("image_url")).into(productViewHolder.actionImageG);
                        productViewHolder.actionImageG.setOnClickListener(new ResultPhotoClickListener(this, option1, 2));
                    } else {
                        productViewHolder.actionImageG.setImageDrawable(null);
                        productViewHolder.actionImageG.setOnClickListener(null);
                    }
                    // A reused row first loses the mark, colors and close icon of its earlier
                    // question.
                    productViewHolder.actionImageC.setVisibility(8);
                    productViewHolder.actionImageC.setBackground(null);
                    productViewHolder.actionImageC.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    productViewHolder.ratingText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    // The id is matched as a string against questionList. The same index then
                    // reads answerList, so the two lists must stay parallel: entry i of answerList
                    // is the option id chosen for question i. A result of -1 means the question
                    // has no recorded answer.
                    int indexOf = activity.questionList.indexOf(question.getString("id"));
                    if (indexOf >= 0) {
                        // The correct check runs first, so a correctly chosen option gets the
                        // plain correct mark (0 is View.VISIBLE, text in colorText). Only a chosen
                        // option that is wrong gets the close icon and colorDefault. Any
                        // is_correct value other than "1" counts as not correct.
                        if (option1.getString("is_correct").equals("1")) {
                            productViewHolder.actionImageC.setVisibility(0);
                            productViewHolder.ratingText.setTextColor(activity.colorText);
                        } else if (option1.getString("id").equals(activity.answerList.get(indexOf))) {
                            productViewHolder.actionImageC.setVisibility(0);
                            productViewHolder.actionImageC.setBackgroundColor(activity.colorDefault);
                            productViewHolder.ratingText.setTextColor(activity.colorDefault);
                            productViewHolder.actionImageC.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                        }
                    } else if (option1.getString("is_correct").equals("1")) {
                        productViewHolder.actionImageC.setVisibility(0);
                        productViewHolder.ratingText.setTextColor(activity.colorText);
                    }
                    // Options two to four repeat the same steps, each with its own text, image and
                    // mark views.
                    JSONObject option2 = new JSONObject(options.getString(1));
                    if (option2.getString("title").equals("null")) {
                        productViewHolder.countText.setVisibility(8);
                    } else {
                        productViewHolder.countText.setVisibility(0);
                        productViewHolder.countText.setText(i1_2.g(option2.getString("title")));
                    }
                    if (!option2.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option2.getString("image_url")).into(productViewHolder.actionImageH);
                        productViewHolder.actionImageH.setOnClickListener(new ResultPhotoClickListener(this, option2, 3));
                    } else {
                        productViewHolder.actionImageH.setImageDrawable(null);
                        productViewHolder.actionImageH.setOnClickListener(null);
                    }
                    productViewHolder.actionImageD.setVisibility(8);
                    productViewHolder.actionImageD.setBackground(null);
                    productViewHolder.actionImageD.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    productViewHolder.countText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (indexOf >= 0) {
                        if (option2.getString("is_correct").equals("1")) {
                            productViewHolder.actionImageD.setVisibility(0);
                            productViewHolder.countText.setTextColor(activity.colorText);
                        } else if (option2.getString("id").equals(activity.answerList.get(indexOf))) {
                            productViewHolder.actionImageD.setVisibility(0);
                            productViewHolder.actionImageD.setBackgroundColor(activity.colorDefault);
                            productViewHolder.actionImageD.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                            productViewHolder.countText.setTextColor(activity.colorDefault);
                        }
                    } else if (option2.getString("is_correct").equals("1")) {
                        productViewHolder.actionImageD.setVisibility(0);
                        productViewHolder.countText.setTextColor(activity.colorText);
                    }
                    JSONObject option3 = new JSONObject(options.getString(2));
                    if (option3.getString("title").equals("null")) {
                        productViewHolder.discountText.setVisibility(8);
                    } else {
                        productViewHolder.discountText.setVisibility(0);
                        productViewHolder.discountText.setText(i1_2.g(option3.getString("title")));
                    }
                    if (!option3.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option3.getString("image_url")).into(productViewHolder.actionImageI);
                        productViewHolder.actionImageI.setOnClickListener(new ResultPhotoClickListener(this, option3, 4));
                    } else {
                        productViewHolder.actionImageI.setImageDrawable(null);
                        productViewHolder.actionImageI.setOnClickListener(null);
                    }
                    productViewHolder.actionImageE.setVisibility(8);
                    productViewHolder.actionImageE.setBackground(null);
                    productViewHolder.actionImageE.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    productViewHolder.discountText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (indexOf >= 0) {
                        if (option3.getString("is_correct").equals("1")) {
                            productViewHolder.actionImageE.setVisibility(0);
                            productViewHolder.discountText.setTextColor(activity.colorText);
                        } else if (option3.getString("id").equals(activity.answerList.get(indexOf))) {
                            productViewHolder.actionImageE.setVisibility(0);
                            productViewHolder.actionImageE.setBackgroundColor(activity.colorDefault);
                            productViewHolder.actionImageE.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                            productViewHolder.discountText.setTextColor(activity.colorDefault);
                        }
                    } else if (option3.getString("is_correct").equals("1")) {
                        productViewHolder.actionImageE.setVisibility(0);
                        productViewHolder.discountText.setTextColor(activity.colorText);
                    }
                    JSONObject option4 = new JSONObject(options.getString(3));
                    if (option4.getString("title").equals("null")) {
                        productViewHolder.badgeText.setVisibility(8);
                    } else {
                        productViewHolder.badgeText.setVisibility(0);
                        productViewHolder.badgeText.setText(i1_2.g(option4.getString("title")));
                    }
                    if (!option4.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option4.getString("image_url")).into(productViewHolder.actionImageJ);
                        productViewHolder.actionImageJ.setOnClickListener(new ResultPhotoClickListener(this, option4, 5));
                    } else {
                        productViewHolder.actionImageJ.setImageDrawable(null);
                        productViewHolder.actionImageJ.setOnClickListener(null);
                    }
                    productViewHolder.actionImageF.setVisibility(8);
                    productViewHolder.actionImageF.setBackground(null);
                    productViewHolder.actionImageF.setImageDrawable(activity.getDrawable(R.drawable.ic_done));
                    productViewHolder.badgeText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (indexOf >= 0) {
                        if (option4.getString("is_correct").equals("1")) {
                            productViewHolder.actionImageF.setVisibility(0);
                            productViewHolder.badgeText.setTextColor(activity.colorText);
                            return;
                        } else {
                            if (option4.getString("id").equals(activity.answerList.get(indexOf))) {
                                productViewHolder.actionImageF.setVisibility(0);
                                productViewHolder.actionImageF.setBackgroundColor(activity.colorDefault);
                                productViewHolder.actionImageF.setImageDrawable(activity.getDrawable(R.drawable.ic_baseline_close_24));
                                productViewHolder.badgeText.setTextColor(activity.colorDefault);
                                return;
                            }
                            return;
                        }
                    }
                    if (option4.getString("is_correct").equals("1")) {
                        productViewHolder.actionImageF.setVisibility(0);
                        productViewHolder.badgeText.setTextColor(activity.colorText);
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
            // This mode marks only the correct options. The user's answers are never consulted,
            // and images get no tap handler.
            default: {
                ItemHolder itemHolder = (ItemHolder) baseViewHolder;
                try {
                    JSONObject question = new JSONObject(items.getString(position));
                    View view = itemHolder.itemView;
                    TextView titleText = itemHolder.titleView;
                    TextView fourthOptionText = itemHolder.headerIcon;
                    TextView thirdOptionText = itemHolder.statusIcon;
                    TextView secondOptionText = itemHolder.tagView;
                    TextView firstOptionText = itemHolder.infoView;
                    // The row, the title and all four option texts trigger the same action:
                    // toggling this question's footer.
                    view.setOnClickListener(new AnswerClickListener(this, question, itemHolder, 0));
                    titleText.setOnClickListener(new AnswerClickListener(this, question, itemHolder, 1));
                    firstOptionText.setOnClickListener(new AnswerClickListener(this, question, itemHolder, 2));
                    secondOptionText.setOnClickListener(new AnswerClickListener(this, question, itemHolder, 3));
                    thirdOptionText.setOnClickListener(new AnswerClickListener(this, question, itemHolder, 4));
                    fourthOptionText.setOnClickListener(new AnswerClickListener(this, question, itemHolder, 5));
                    if (question.getString("title").equals("null")) {
                        titleText.setVisibility(8);
                    } else {
                        titleText.setVisibility(0);
                        titleText.setText(i1_2.g(question.getString("title")));
                    }
                    if (!question.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("image_url")).into(itemHolder.startIcon);
                    } else {
                        itemHolder.startIcon.setImageDrawable(null);
                    }
                    // One-based, as in the other mode.
                    itemHolder.subtitleView.setText(String.valueOf(position + 1));
                    if (question.has("lesson_name")) {
                        itemHolder.dateView.setText(question.getString("lesson_name"));
                    } else {
                        itemHolder.dateView.setText(activity.lessonName);
                    }
                    if (question.has("answer_file")) {
                        com.bumptech.glide.Glide.with(activity).load(question.getString("answer_file")).into(itemHolder.endIcon);
                    } else {
                        itemHolder.endIcon.setImageDrawable(null);
                    }
                    // Requires the same four options as the other mode. A shorter array throws
                    // partway through the row.
                    JSONArray options = new JSONArray(question.getString("options"));
                    JSONObject option1 = new JSONObject(options.getString(0));
                    if (option1.getString("title").equals("null")) {
                        firstOptionText.setVisibility(8);
                    } else {
                        firstOptionText.setVisibility(0);
                        firstOptionText.setText(i1_2.g(option1.getString("title")));
                    }
                    if (!option1.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option1.getString("image_url")).into(itemHolder.avatarIcon);
                    } else {
                        itemHolder.avatarIcon.setImageDrawable(null);
                    }
                    activity.questionList.indexOf(question.getString("id"));
                    // A reused row first loses the mark and color of its earlier question.
                    itemHolder.leftIcon.setVisibility(8);
                    firstOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    // Only the correct option is marked, in colorText.
                    if (option1.getString("is_correct").equals("1")) {
                        itemHolder.leftIcon.setVisibility(0);
                        firstOptionText.setTextColor(activity.colorText);
                    }
                    JSONObject option2 = new JSONObject(options.getString(1));
                    if (option2.getString("title").equals("null")) {
                        secondOptionText.setVisibility(8);
                    } else {
                        secondOptionText.setVisibility(0);
                        secondOptionText.setText(i1_2.g(option2.getString("title")));
                    }
                    if (!option2.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option2.getString("image_url")).into(itemHolder.thumbIcon);
                    } else {
                        itemHolder.thumbIcon.setImageDrawable(null);
                    }
                    itemHolder.rightIcon.setVisibility(8);
                    secondOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (option2.getString("is_correct").equals("1")) {
                        itemHolder.rightIcon.setVisibility(0);
                        secondOptionText.setTextColor(activity.colorText);
                    }
                    JSONObject option3 = new JSONObject(options.getString(2));
                    if (option3.getString("title").equals("null")) {
                        thirdOptionText.setVisibility(8);
                    } else {
                        thirdOptionText.setVisibility(0);
                        thirdOptionText.setText(i1_2.g(option3.getString("title")));
                    }
                    if (!option3.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option3.getString("image_url")).into(itemHolder.menuIcon);
                    } else {
                        itemHolder.menuIcon.setImageDrawable(null);
                    }
                    itemHolder.badgeIcon.setVisibility(8);
                    thirdOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (option3.getString("is_correct").equals("1")) {
                        itemHolder.badgeIcon.setVisibility(0);
                        thirdOptionText.setTextColor(activity.colorText);
                    }
                    JSONObject option4 = new JSONObject(options.getString(3));
                    if (option4.getString("title").equals("null")) {
                        fourthOptionText.setVisibility(8);
                    } else {
                        fourthOptionText.setVisibility(0);
                        fourthOptionText.setText(i1_2.g(option4.getString("title")));
                    }
                    if (!option4.getString("image_url").equals("null")) {
                        com.bumptech.glide.Glide.with(activity).load(option4.getString("image_url")).into(itemHolder.closeIcon);
                    } else {
                        itemHolder.closeIcon.setImageDrawable(null);
                    }
                    itemHolder.actionIcon.setVisibility(8);
                    fourthOptionText.setTextColor(activity.getResources().getColor(R.color.textColor));
                    if (option4.getString("is_correct").equals("1")) {
                        itemHolder.actionIcon.setVisibility(0);
                        fourthOptionText.setTextColor(activity.colorText);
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
        // Both modes show one row per entry in items.
        switch (viewType) {
            case 0:
                return items.length();
            default:
                return items.length();
        }
    }
}
