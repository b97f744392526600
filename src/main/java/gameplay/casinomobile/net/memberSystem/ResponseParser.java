/*
 * Turns the member system's plain-text replies into DepositOrder and PayGroup objects. Records are
 * split on a literal pipe, escaped because split takes a regex, and pay-group fields are split on
 * commas.
 */
package gameplay.casinomobile.net.memberSystem;

import gameplay.casinomobile.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResponseParser {
    public static DepositOrder parseDepositOrder(String response) {
        if (StringUtil.isNullOrEmpty(response)) {
            return null;
        }
        String[] values = response.split("\\|");
        // split drops trailing empty strings, so "a|b|" yields two parts and returns null, while
        // "a|b|c|d" keeps only the first three.
        if (values.length < 3) {
            return null;
        }
        return new DepositOrder(values[0], values[1], values[2]);
    }

    public static List<PayGroup> parsePayGroups(String response) {
        List<PayGroup> groups = new ArrayList<>();
        if (StringUtil.isNullOrEmpty(response)) {
            return groups;
        }
        String[] rawGroups = response.split("\\|");
        for (String rawGroup : rawGroups) {
            String[] values = rawGroup.split(",");
            if (values.length < 3) {
                continue;
            }

            // Records with fewer than three fields are skipped, but a non-numeric amount makes
            // BigDecimal throw and ends the whole parse.
            PayGroup group = new PayGroup(values[0],
                    new BigDecimal(values[1]),
                    new BigDecimal(values[2]));
            // Two fixed group ids get their display name and description set here, whatever the
            // reply said.
            if (group.id.equals("120262")) {
                group.name = "WeChat";
                group.description = "";
            } else if (group.id.equals("120263")) {
                group.name = "Alipay";
                group.description = "Noe: Dear Example Casino members, please be informed that using Alipay will incyr a 1% fee. If you deposit 100, only 99 will be credited to your wallet. Thank you.";
            }
            groups.add(group);
        }

        return groups;
    }
}
