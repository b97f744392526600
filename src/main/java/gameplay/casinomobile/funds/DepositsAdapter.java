/*
 * Supplies the pages of a ViewPager: one DepositView for each given pay group, plus one page after
 * them. Every lookup goes through getPayGroup, which returns a placeholder for any position past
 * the list. The placeholder has no id, zero limits and the name "online". makeViewByPayGroup turns
 * that missing id into a WebViewEx page instead of a DepositView.
 */
package gameplay.casinomobile.funds;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import gameplay.casinomobile.net.memberSystem.PayGroup;
import gameplay.casinomobile.webview.WebViewEx;

import java.math.BigDecimal;
import java.util.List;

public class DepositsAdapter extends PagerAdapter {

    private Context context;
    private List<PayGroup> payGroups;

    public DepositsAdapter(Context context, List<PayGroup> payGroups) {
        this.context = context;
        this.payGroups = payGroups;
    }

    private PayGroup getPayGroup(int position) {
        PayGroup payGroup = new PayGroup(null, BigDecimal.ZERO, BigDecimal.ZERO);

        payGroup.name = "online";
        // With 3 groups, positions 0 to 2 return the list entries and position 3 returns the
        // placeholder. A new placeholder is built on every call.
        return position < payGroups.size() ? payGroups.get(position): payGroup;
    }

    @Override
    public int getCount() {
        // Because of the extra page, an empty list still gives one page.
        return payGroups.size()+1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = makeViewByPayGroup(getPayGroup(position));
        container.addView(view);
        return view;
    }

    // remove single page
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPayGroup(position).name;
    }

    private View makeViewByPayGroup(PayGroup payGroup) {
        View view;
        // A null id is what selects the web page, so a list entry with a null id would also get a
        // WebViewEx.
        if (payGroup.id == null) {
            view = new WebViewEx(context);
        }
        else {
            view = new DepositView(context);
            ((DepositView)view).setPayGroup(payGroup);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identity is
        // enough.
        return view == object;
    }

}
