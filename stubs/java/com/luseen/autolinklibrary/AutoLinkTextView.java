package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for luseen's AutoLinkTextView: setAutoLinkText shows the text with each match of the
 * enabled modes ({@code n}) coloured and clickable; a click hands the mode and the matched text to
 * the AutoLinkOnClickListener.
 */
public class AutoLinkTextView extends TextView {
    public static final int MODE_HASHTAG = 1;
    public static final int MODE_MENTION = 2;
    public static final int MODE_URL = 3;
    public static final int MODE_PHONE = 4;
    public static final int MODE_EMAIL = 5;

    /** Hears a click on a link: the mode it matched and its text. */
    public interface AutoLinkOnClickListener {
        /**
         * The mode comes as an int here, while the library passes its AutoLinkMode enum.
         */
        void onAutoLinkTextClick(int mode, String matchedText);
    }

    /** The enabled modes. */
    public int[] n = {MODE_URL};

    private int urlModeColor = Color.BLUE;
    private int defaultModeColor = Color.RED;
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlModeColor(int color) {
        this.urlModeColor = color;
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener listener) {
        this.listener = listener;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        for (int mode : n) {
            Pattern pattern = patternOf(mode);
            if (pattern == null) {
                continue;
            }
            Matcher m = pattern.matcher(spannable);
            while (m.find()) {
                final String matched = m.group();
                final int color = mode == MODE_URL ? urlModeColor : defaultModeColor;
                final int linkMode = mode;
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            listener.onAutoLinkTextClick(linkMode, matched);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static Pattern patternOf(int mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return Pattern.compile("#\\w+");
            case MODE_MENTION:
                return Pattern.compile("@\\w+");
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            default:
                return null;
        }
    }
}
