/*
 * Image view that shows a playing card from the app's drawable resources, looked up by a name
 * built from a format prefix, the rank and the suit. The rank and suit are parsed from a
 * two-character code. open shows the face, coverup shows the format's cover image, and getValue
 * turns the rank into a number. In edit mode a fixed drawable is shown and parsing is skipped, so
 * the fields stay null.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.widget.ImageView;

import gameplay.casinomobile.R;

public class FullCardView extends ImageView {

    private String mCode;
    private Context mContext;
    private String mRank;
    private String mSuit;
    /**
     * Default name prefix; the three-argument constructor swaps in another image set that uses the
     * same naming scheme.
     */
    private String format = "full_card";

    public FullCardView(Context context, String code) {
        super(context);
        initialize(context, code);
    }

    public FullCardView(Context context, String code, String format) {
        super(context);
        this.format = format;
        initialize(context, code);
    }

    private void initialize(Context context, String code) {
        if (isInEditMode()) {
            setImageResource(R.drawable.full_card_kd);
        } else {
            this.mContext = context;
            // Lowercased so the parsed parts match lowercase resource names.
            mCode = code.toLowerCase();
            open();
        }
    }

    public void coverup() {
        String resName = this.format + "_cover";
        setImageResource(mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName()));
    }

    public String getCode() {
        return mCode;
    }

    public String getRank() {
        return mRank;
    }

    public String getSuit() {
        return mSuit;
    }

    public int getValue() {
        // Face ranks map to 1, 11, 12 and 13, and any other rank is parsed as a number. For
        // example "a" gives 1 and "7" gives 7.
        return mRank.equals("a") ? 1 : mRank.equals("j") ? 11 : mRank.equals("q") ? 12 : mRank.equals("k") ? 13 : Integer.valueOf(mRank);
    }

    public void open() {
        // Card code is the suit followed by the rank; "t" stands for ten
        mSuit = String.valueOf(mCode.charAt(0));
        mRank = String.valueOf(mCode.charAt(1));
        // Ten is rewritten to "10" so that getValue can parse it. For example, code "HT" becomes
        // "ht", giving suit "h", rank "10" and resource "full_card_10h".
        mRank = mRank.equals("t") ? "10" : mRank;
        String resName = String.format(this.format + "_%s%s", mRank, mSuit);
        setImageResource(mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName()));
    }
}
