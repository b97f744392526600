/*
 * Shows a dialog that requests a bet report for a date range and displays the bet total and the
 * win/lose figure. onCreateView binds the views, then injects User and Bus, then appends two
 * ReportItem rows. Taps on the date fields and the search post events on mBus. The reply comes
 * back through showLivebets, which re-enables search. Query and submit times stored on mPlayer
 * under the TAG key throttle how often searches run.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.events.RetrieveReportEvent;
import gameplay.casinomobile.events.SelectDateEvent;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import javax.inject.Inject;

public class ReportDialog extends DialogFragment {
    @Inject User mPlayer;
    @Inject Bus mBus;

    @BindView(R.id.start_date) DateField startDate;
    @BindView(R.id.end_date) DateField endDate;
    @BindView(R.id.btn_search) ImageButton searchButton;
    ReportItem mBetAmount;
    ReportItem mWinLoseAmount;

    /**
     * The key under which this dialog's query and submit times are stored on mPlayer.
     */
    private  String TAG = "report";
    /**
     * A single label-and-amount row. Its views are bound right after view_report_item is inflated
     * into it, so label and amount are usable as soon as the constructor returns.
     */
    class ReportItem extends LinearLayout {
        @BindView(R.id.label) TextView label;
        @BindView(R.id.amount) DecimalField amount;

        public ReportItem(Context context) {
            super(context);
            inflate(context, R.layout.view_report_item, this);
            ButterKnife.bind(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout placeholder = (LinearLayout)inflater.inflate(R.layout.fragment_report, container, true);
        // Views are bound before injection, and both happen before the listeners below read mBus.
        ButterKnife.bind(this, placeholder);
        ((BaseActivity)getActivity()).inject(this);

        mBetAmount = new ReportItem(getActivity());
        mBetAmount.label.setText(getString(R.string.bet_amount));
        mBetAmount.amount.setText("");
        placeholder.addView(mBetAmount);
        mWinLoseAmount = new ReportItem(getActivity());
        mWinLoseAmount.label.setText(getString(R.string.winlose));
        mWinLoseAmount.amount.setText("");
        placeholder.addView(mWinLoseAmount);



        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Date picking is handled elsewhere; the event carries the field that should
                // receive the date.
                mBus.post(new SelectDateEvent(startDate));
            }
        });

        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBus.post(new SelectDateEvent(endDate));
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        return placeholder;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizes the window from the display: 80% by 80% in landscape, otherwise 95% wide by 80%
        // tall. A 1080x1920 portrait display gives 1026x1536.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        if (Configuration.landscapeOrientation()) {
            getDialog().getWindow().setLayout((int) (size.x * 0.8), (int) (size.y * 0.8));
        }else {
            getDialog().getWindow().setLayout((int) (size.x * 0.95), (int) (size.y * 0.8));
        }
        startDate.prepare(-1);
        endDate.prepare(0);

        // A search runs on opening only if the 60-second query interval allows it. Otherwise
        // search is disabled and a busy toast is shown.
        if (mPlayer.isValidQueryInterval(TAG, 60*1000L)) {
            search();
        } else {
            searchButton.setEnabled(false);
            ((BaseActivity)getActivity()).showToast(getString(R.string.search_busy_error));
        }
    }

    private void search() {
        // A submit within the 5-second submit interval is silently ignored.
        if (!mPlayer.isAllowSubmitInterval(TAG, 5000L))
            return;

        // The button stays disabled until showLivebets handles the reply.
        searchButton.setEnabled(false);
        mPlayer.setQueryTime(TAG, System.currentTimeMillis());
        mPlayer.setSubmitTime(TAG, System.currentTimeMillis());
        // The range covers whole days, from the start of the start date to the end of the end
        // date.
        mBus.post(new RetrieveReportEvent(startDate.toStartOfDayMillis(), endDate.toEndOfDayMillis()));
    }

    public void showLivebets(ReportMessage message) {
        searchButton.setEnabled(true);
        // Resetting the query time to 0 clears the timestamp that search recorded.
        mPlayer.setQueryTime(TAG, 0L);

        // A null bet amount is shown as zero.
        if (message.betAmount != null)
            mBetAmount.amount.setDecimal(message.betAmount);
        else
            mBetAmount.amount.setDecimal(BigDecimal.ZERO);
        if (message.returnAmount != null){
            // Win/lose is return minus bet, with a missing bet taken as zero. A return of 150 and
            // a bet of 100 give 50, shown in the player colour. A return of 80 and a bet of 100
            // give -20, shown in the banker colour. A null return shows zero and leaves the colour
            // unchanged.
            BigDecimal winlose = message.returnAmount.subtract(
                    message.betAmount != null ? message.betAmount : BigDecimal.ZERO);
            mWinLoseAmount.amount.setDecimal(winlose);
            if (winlose.compareTo(BigDecimal.ZERO)>=0)
                mWinLoseAmount.amount.setTextColor(getResources().getColor(R.color.player));
            else
                mWinLoseAmount.amount.setTextColor(getResources().getColor(R.color.banker));
        }
        else
            mWinLoseAmount.amount.setDecimal(BigDecimal.ZERO);
    }

    public void showMinibets(ReportMessage message) {
    }
}
