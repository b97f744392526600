/*
 * Plain JUnit checks, with no Robolectric, of Configuration's static values: server addresses,
 * currency formatting, twin table ids and the time zone.
 */
package gameplay.casinomobile.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gameplay.casinomobile.domains.User;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;

public class ConfigurationTest {

    @Test
    public void addressesComeFromTheSettingsFileAndStayOnThisMachine() throws IllegalAccessException {
        assertEquals("ws://127.0.0.1:18081/", Configuration.SERVER);
        for (Field field : Configuration.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                String value = (String) field.get(null);
                if (value != null && value.contains("://")) {
                    assertEquals(field.getName(), "127.0.0.1", value.replaceFirst("^[a-z]+://([^/:?]+).*$", "$1"));
                }
            }
        }
    }

    @Test
    public void amountsShowThePlayersCurrencyWithTwoDecimals() {
        User user = new User();
        user.currency = "USD";
        // initCurrency replaces the shared static formatters. Another test run after this one sees
        // whichever currency was set last.
        Configuration.initCurrency(user);
        assertEquals("$1,234.50", Configuration.currencyFormatter.format(new BigDecimal("1234.5")));
        assertEquals("1,234.50", Configuration.currencyFormatterNonSymbol.format(1234.5f));
        // true gives the symbol and false leaves it out: "$10.00" and "5,000.00".
        assertEquals("$10.00 - 5,000.00",
                Configuration.formatDecimal(10, true) + " - " + Configuration.formatDecimal(5000, false));

        user.currency = "RMB";
        Configuration.initCurrency(user);
        // The minus sign goes before the currency prefix.
        assertEquals("-RMB 0.25", Configuration.currencyFormatter.format(-0.25));
    }

    @Test
    public void twinTablesShareTheirDealersLimitsButNotTheCommission() {
        // Tables 1, 31 and 101 form one group whatever member is asked for, while a table with no
        // twins, such as 54, gives a list of only itself.
        assertEquals(Arrays.asList(1, 31, 101), Configuration.getPlayerTableIds(31));
        assertTrue(Configuration.isSameTable(101, 1));
        assertTrue(Configuration.isCommissionBaccarat(1));
        assertFalse(Configuration.isCommissionBaccarat(31));
        assertFalse(Configuration.isCommissionBaccarat(101));
        assertEquals(Arrays.asList(54), Configuration.getPlayerTableIds(54));
    }

    @Test
    public void timesAreShownInAKnownTimeZone() {
        // an unknown id silently gives GMT
        assertEquals(Configuration.TIME_ZONE, TimeZone.getTimeZone(Configuration.TIME_ZONE).getID());
    }
}
