/*
 * A header view that inflates its own layout and shows a user's nickname, an avatar drawable
 * looked up by number, and a background picked from the user's risk tier. Each constructor routes
 * through init, so the child views are bound before update can be called; update reads the User
 * fresh on every call and keeps no user state.
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.User;

public class HeaderViewEx extends RelativeLayout {
    private Context context;

    @BindView(R.id.header_background)
    ImageView headerBackground;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.avatar)
    ImageView avatar;

    public HeaderViewEx(Context context) {
        super(context);
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HeaderViewEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating must come before ButterKnife.bind, because binding looks up the child views by id
     * inside the inflated layout and would fail if they were not there yet.
     */
    private void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.view_header, this);
        ButterKnife.bind(this);
    }

    public void update(User user) {
        // A zero or negative avatarId collapses to 0, so for example -3 resolves to the drawable
        // name "avatar_0".
        int avatarId = user.avatarId > 0 ? user.avatarId : 0;

        // getIdentifier returns 0 when no drawable of that name exists in the app package.
        final int avatarResId = this.getResources().getIdentifier("@drawable/avatar_" + avatarId, null, context.getPackageName());
        int bgResId = R.drawable.nav_header_background;

        // Calling equals on the constant keeps a null riskId from throwing; it falls through to
        // the default background, as does any unlisted tier.
        if ("VIPB".equals(user.riskId)) {
            bgResId = R.drawable.nav_header_bg_blue;
        } else if ("VIPG".equals(user.riskId)) {
            bgResId = R.drawable.nav_header_bg_gold;
        } else if ("VIPP".equals(user.riskId)) {
            bgResId = R.drawable.nav_header_bg_platinum;
        } else if ("VIPD".equals(user.riskId)) {
            bgResId = R.drawable.nav_header_bg_diamond;
        }

        username.setText(user.nickname);
        headerBackground.setImageResource(bgResId);
        avatar.setImageResource(avatarResId);
    }

}
