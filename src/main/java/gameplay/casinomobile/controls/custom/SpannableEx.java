/*
 * A SpannableStringBuilder with chainable append methods that span only the newly appended text,
 * static helpers that span a whole SpannableString, and findAndSpan, which spans every occurrence
 * of a substring. Instance spans use the flag field, which defaults to exclusive-exclusive. Static
 * helpers always use exclusive-exclusive.
 */
package gameplay.casinomobile.controls.custom;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class SpannableEx extends SpannableStringBuilder {

    /**
     * Read each time a span is set, so setFlag affects only spans added after it.
     */
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * Supplies a fresh span per match, because setting an already attached span object again only
     * moves it.
     */
    public interface GetSpan {
        Object getSpan();
    }

    public SpannableEx() {
        super("");
    }

    public SpannableEx(CharSequence text) {
        super(text);
    }

    /**
     * With exactly one extra argument, Java picks this overload over the varargs one.
     */
    public SpannableEx(CharSequence text, Object what) {
        super(text);
        setSpan(what, 0, text.length());
    }

    public SpannableEx(CharSequence text, Object ...objects) {
        super(text);
        for (Object obj : objects) setSpan(obj, 0, length());
    }

    private void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, flag);
    }

    public static SpannableString spanText(CharSequence text, Object what) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(what, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString spanText(CharSequence text, Object ...what) {
        SpannableString spannable = new SpannableString(text);
        for (Object obj: what) {
            spannable.setSpan(obj, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public SpannableEx append(CharSequence text) {
        super.append(text);
        return this;
    }

    public SpannableEx append(CharSequence text, ImageSpan imageSpan) {
        // The leading "." is a placeholder character that the image replaces
        text = "." + text;
        append(text);
        // Example: on "ab", appending "x" gives ".x" and a length of 4, so the image spans 2 to 3,
        // covering only the '.'.
        setSpan(imageSpan, length() - text.length(), length() - text.length() + 1);
        return this;
    }

    public SpannableEx append(CharSequence text, Object what) {
        append(text);
        // Example: "ab" followed by "cd" spans 2 to 4.
        setSpan(what, length() - text.length(), length());
        return this;
    }

    public SpannableEx append(CharSequence text, Object ...objects) {
        append(text);
        for (Object obj : objects) {
            // Each object covers the same appended range; repeating an object just re-sets that
            // one span.
            setSpan(obj, length() - text.length(), length());
        }
        return this;
    }

    @Deprecated
    public SpannableEx appendText(CharSequence text) {
        return append(text);
    }

    public SpannableEx findAndSpan(CharSequence text, GetSpan getSpan) {
        // Without this check, indexOf of an empty string would keep returning the same start and
        // the loop would never end.
        if (text.length() == 0) {
            return this;
        }
        for (int start = 0; start != -1;) {
            start = toString().indexOf(text.toString(), start);
            if (start != -1) {
                setSpan(getSpan.getSpan(), start, text.length() + start);
                // The search resumes after the match, so matches never overlap: in "aaaa", "aa" is
                // spanned at 0 and at 2.
                start += text.length();
            }
        }
        return this;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
