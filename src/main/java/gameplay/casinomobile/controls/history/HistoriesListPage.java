/*
 * The list page of the history dialog. The user picks a start and end date, searches, and taps a
 * row to ask for its bet details. Date clicks, searches and row clicks are posted on the Bus as
 * events. Results come back through show(), which re-enables the search button that search()
 * disabled. Query and submit times kept on the User under TAG throttle searching.
 */
package gameplay.casinomobile.controls.history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.events.RequestBundleResult;
import gameplay.casinomobile.events.SearchHistoryEvent;
import gameplay.casinomobile.events.SelectDateEvent;

import javax.inject.Inject;

public class HistoriesListPage extends Fragment {
    /**
     * Key under which this page's query and submit times are stored on the User.
     */
    private String TAG = "history";
    @BindView(R.id.btn_search) ImageButton searchButton;
    @BindView(R.id.start_date) DateField startDate;
    @BindView(R.id.end_date) DateField endDate;
    @BindView(R.id.histories) HistoriesListView historiesList;
    @Inject User mPlayer;
    @Inject Bus mBus;

    private boolean isValidRange() {
        Time time = new Time();
        // Builds midnight of the start date and moves it six days later to get the latest allowed
        // end.
        time.set(0, 0, 0, startDate.time.monthDay, startDate.time.month, startDate.time.year);
        time.monthDay += 6;

        // Rejects an end before the start or after that limit. With a start on the 1st, an end on
        // the 8th shows the period error.
        if (startDate.toStartOfDayMillis() > endDate.toStartOfDayMillis() || Time.compare(endDate.time, time) > 0) {
            ((BaseActivity)getActivity()).showToast(getString(R.string.search_period_error));
            return false;
        }

        return true;
    }

    public static HistoriesListPage newInstance(Bus p_Bus) {
        HistoriesListPage l_Result = new HistoriesListPage();
        l_Result.mBus = p_Bus;
        return l_Result;
    }

    @Override
    public View onCreateView(LayoutInflater p_Inflater, ViewGroup p_Container, Bundle p_SavedInstanceState) {
        View l_View = p_Inflater.inflate(R.layout.view_histories_list, p_Container, false);
        // Binds through the root of the inflated view. The injection that follows fills mPlayer
        // and replaces the Bus given to newInstance.
        ButterKnife.bind(this, l_View.getRootView());
        ((BaseActivity)getActivity()).inject(this);

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                if(isValidRange()) {
                    search();
                }
            }
        });

        historiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object l_Obj = adapterView.getItemAtPosition(i);
                // Only History rows post a request; any other item is ignored.
                if(l_Obj != null && l_Obj instanceof History) {
                    History l_History = (History) l_Obj;
                    mBus.post(new RequestBundleResult(l_History));
                }
            }
        });

        prepare();

        // An automatic search on opening happens only when the 60000 ms query interval for TAG
        // allows it. Otherwise the button stays disabled until show() re-enables it.
        if(mPlayer.isValidQueryInterval(TAG, 60000L)) {
            search();
        } else {
            searchButton.setEnabled(false);
            ((BaseActivity)getActivity()).showToast(getString(R.string.search_busy_error));
        }

        return l_View;
    }

    public void prepare() {
        startDate.prepare(-1);
        endDate.prepare(0);
    }

    public void search() {
        // When the 5000 ms submit interval for TAG is refused, nothing is posted. Otherwise the
        // button is disabled until show() runs, and the range sent runs from the start of the
        // first day to the end of the last.
        if(mPlayer.isAllowSubmitInterval(TAG,5000L)) {
            searchButton.setEnabled(false);
            mPlayer.setQueryTime(TAG, System.currentTimeMillis());
            mPlayer.setSubmitTime(TAG, System.currentTimeMillis());
            mBus.post(new SearchHistoryEvent(startDate.toStartOfDayMillis(), endDate.toEndOfDayMillis(), 0));
        }
    }

    public void show(History[] p_Histories) {
        searchButton.setEnabled(true);
        // Arriving results end the pending search: the button comes back and the query time that
        // search() stored is reset to 0.
        mPlayer.setQueryTime(TAG, 0L);
        historiesList.show(p_Histories);
    }
}
