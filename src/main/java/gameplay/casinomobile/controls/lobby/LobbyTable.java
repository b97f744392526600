/*
 * Lobby tile for one table. It inflates one of two layouts by game, and shows a title, icons,
 * dealer photo and countdown taken from a TableInfo. It passes round history to whichever results
 * panels the layout contains. setInfo fills the view, countdown drives the timer, and showHistory
 * hands results to the panels.
 */
package gameplay.casinomobile.controls.lobby;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.trends.LobbyRowResultsPanel;
import gameplay.casinomobile.controls.trends.LobbyTrendsPanel;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.utils.Configuration;

public class LobbyTable extends RelativeLayout {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.photograph) ImageView photograph;
    @BindView(R.id.countdown) public Countdown countdown;
    @BindView(R.id.turbo) ImageView turbo_icon;
    @BindView(R.id.isqueeze) ImageView isqueeze_icon;
    @BindView(R.id.container) RelativeLayout container;
    @BindView(R.id.luckybaccarat) ImageView luckybaccarat_icon;

    public TableInfo tableInfo;

    private LobbyRowResultsPanel resultsPanel;
    private LobbyTrendsPanel trendsPanel;

    public LobbyTable(Context context, TableInfo tableInfo) {
        super(context);
        this.tableInfo = tableInfo;
        this.initialize(context);
    }

    /**
     * Used for inflation from XML; it starts from a new TableInfo, so the layout choice uses that
     * object's id until setInfo replaces it.
     */
    public LobbyTable(Context context, AttributeSet attrs){
        super(context, attrs);
        this.tableInfo = new TableInfo();
        this.initialize(context);
    }

    private void initialize(Context context) {
        // load view

        String gameName = Configuration.gameName(tableInfo.id);

        // The seven trend-style games use view_lobby_table and all others use
        // view_lobby_table_panel, so the inflated layout may lack a trends or a results panel.
        if (gameName.equals("baccarat")
                || gameName.equals("sevenup")
                || gameName.equals("dragontiger")
                || gameName.equals("fabulous4")
                || gameName.equals("super_threepicture")
                || gameName.equals("super_hilo")
                || gameName.equals("lucky_baccarat"))
            inflate(context, R.layout.view_lobby_table, this);
        else
            inflate(context, R.layout.view_lobby_table_panel, this);

        ButterKnife.bind(this);

        // Stays hidden until countdown receives a non-negative value.
        countdown.setVisibility(View.GONE);
        // Looked up by id rather than bound, so either panel may be null depending on the layout;
        // showHistory checks both.
        trendsPanel = (LobbyTrendsPanel)findViewById(R.id.trends_panel);
        resultsPanel = (LobbyRowResultsPanel)findViewById(R.id.result_panel);

    }

    public void countdown(int i) {
        // Zero or more shows the timer and ticks it; a negative value hides it.
        if(i >= 0){
            countdown.setVisibility(View.VISIBLE);
            countdown.tick(i);
        }else{
            countdown.setVisibility(View.GONE);
        }
    }

    public void setInfo(TableInfo value) {

        this.tableInfo = value;

        // Only studio 2 changes the background, to the grey box.
        if (Configuration.tableStudio(this.tableInfo.id) == 2){
            container.setBackgroundDrawable(getResources().getDrawable(R.drawable.lobby_table_box_grey));
        }

        if (Configuration.gameName(this.tableInfo.id).equals("baccarat")) {
            // Tables 53 and 13 get the bonus label; for other baccarat tables the label depends on
            // the game type: virtual, virtual_squeeze, or otherwise tableInfo.gameName.
            if ( this.tableInfo.id == 53 || this.tableInfo.id == 13){
                title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), getResources().getString(R.string.baccarat_bonus)));
            } else {
                if (Configuration.gameType(this.tableInfo.id).equals("virtual")) {
                    title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), getResources().getString(R.string.virtual_baccarat)));
                } else if (Configuration.gameType(this.tableInfo.id).equals("virtual_squeeze")){
                    title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), getResources().getString(R.string.virtual_squeeze_baccarat)));
                }
                else {
                    title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), tableInfo.gameName));
                }
            }
        } else if (Configuration.gameName(this.tableInfo.id).equals("lucky_baccarat")){
            if (Configuration.gameType(this.tableInfo.id).equals("virtual")) {
                title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), getResources().getString(R.string.virtual_lucky_baccarat)));
            }
            else{
                title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), tableInfo.gameName));
            }
        } else {
            title.setText(String.format("%s %s", Configuration.gameDisplayID(tableInfo.id), tableInfo.gameName));
        }
        turbo_icon.setVisibility(Configuration.turboTable(this.tableInfo.id)?View.VISIBLE:View.INVISIBLE);
        isqueeze_icon.setVisibility(Configuration.squeezeTable(this.tableInfo.id)?View.VISIBLE:View.INVISIBLE);
        luckybaccarat_icon.setVisibility(Configuration.luckybaccaratTable(this.tableInfo.id)?View.VISIBLE:View.INVISIBLE);
        // The maximum is ticks minus one, e.g. 20 ticks set a maximum of 19.
        countdown.setMaximum(this.tableInfo.ticks - 1);

        // The dealer photo is requested only when dealerPhoto is non-empty.
        if(!TextUtils.isEmpty(this.tableInfo.dealerPhoto))
            Picasso.with(getContext()).load(this.tableInfo.dealerPhoto).into(photograph);
    }

    /**
     * Each panel present in the layout receives the same history object.
     */
    public void showHistory(RoundResults history){

        if(trendsPanel != null)
            trendsPanel.show(history);

        if(resultsPanel != null)
            resultsPanel.show(history);
    }
}
