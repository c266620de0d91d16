/*
 * Checks the static date and amount helpers of CommonUtils, AppUtils, TimeUtils, PriceUtils and
 * YQJUtils with fixed inputs. date() builds local midnight values to compare against. Each test
 * pairs the normal case with the blank, null or unparsable input the forms can send, and the tests
 * share no state.
 */
package com.telvalin.service.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Dates the vehicle and insurance forms show and send back, and the amounts the price and
 * settlement forms show and check.
 */
@RunWith(RobolectricTestRunner.class)
public class DateAndAmountRulesTest {

    private static Date date(int year, int month, int day) {
        // Calendar months are zero-based, hence month - 1. The result is midnight in the default
        // time zone, so it can be compared with the millis the parsers return.
        return new GregorianCalendar(year, month - 1, day).getTime();
    }

    @Test
    public void picked_dates_are_shown_and_read_back_as_the_same_day() {
        String shown = CommonUtils.formatDate(date(2019, 5, 12));
        assertEquals("2019-05-12", shown);
        // Round trip: parsing the shown text must give back the same midnight millis the date was
        // built from.
        assertEquals(date(2019, 5, 12).getTime(), CommonUtils.parseDateMillis(shown));
        // the exit date is shown with a time and sent as millis; nothing chosen reads as 0
        String exit = CommonUtils.formatDateTime(date(2030, 1, 2));
        assertEquals(date(2030, 1, 2).getTime(), CommonUtils.parseDateTimeSecondsMillis(exit));
        assertEquals(0, CommonUtils.parseDateTimeSecondsMillis(""));
        // An unparsable string gives 0, the same value as an empty one.
        assertEquals(0, CommonUtils.parseDateMillis("not a date"));
    }

    @Test
    public void licence_dates_from_recognition_become_display_dates_and_ages() {
        // An eight-digit compact date gains its dashes, while one that already has them passes
        // through unchanged.
        assertEquals("2019-05-12", CommonUtils.convertCompactDate("20190512"));
        assertEquals("2019-05-12", CommonUtils.convertCompactDate("2019-05-12"));
        // From the first day of a year without a leap day to the first day of the next year is 365
        // days.
        assertEquals(365, CommonUtils.daysBetween("20180101", date(2019, 1, 1)));
        // An empty licence date gives 0 days, whatever the second date is.
        assertEquals(0, CommonUtils.daysBetween("", new Date()));
    }

    @Test
    public void annual_inspection_runs_to_the_end_of_the_picked_month() {
        // The month end depends on the year: February ends on the 29th in a leap year and on the
        // 28th otherwise, as the next line shows.
        assertEquals("2020-02-29", CommonUtils.formatMonthEnd(date(2020, 2, 3)));
        assertEquals("2021-02-28", CommonUtils.formatMonthEnd(date(2021, 2, 3)));
        long end = AppUtils.parseMonthEndMillis("2021-04-10");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(end);
        // Any day in April maps to April's last day, the 30th.
        assertEquals(30, calendar.get(Calendar.DAY_OF_MONTH));
        // The compact form packs year, month, day, hour, minute and second. The expected value is
        // midnight plus 8 h 30 min, that is 8 × 3 600 000 + 30 × 60 000 = 30 600 000 ms.
        assertEquals(date(2019, 3, 1).getTime() + 8 * 3600000L + 30 * 60000L,
                TimeUtils.parseDateTimeMillis("20190301083000"));
    }

    @Test
    public void amounts_show_two_decimals_and_blank_fields_count_as_zero() {
        // 12.345 is expected to become 12.35, so a trailing 5 rounds up here; null shows as zero
        // with two decimals.
        assertEquals("12.35", CommonUtils.formatAmount(new BigDecimal("12.345")));
        assertEquals("0.00", CommonUtils.formatAmount(null));
        // BigDecimal.equals also compares scale, so a blank field must yield ZERO with scale 0,
        // not 0.00.
        assertEquals(BigDecimal.ZERO, CommonUtils.toDecimal(" "));
        assertEquals("200元/日", PriceUtils.formatPrice(new BigDecimal("200.00"), "/日"));
        // A missing price shows as "--" whatever the unit suffix.
        assertEquals("--", PriceUtils.formatPrice(null, "/月"));
        assertEquals("0", YQJUtils.defaultIfEmptyZero(""));
    }

    @Test
    public void prices_must_be_above_zero_and_below_a_million() {
        // Both bounds are exclusive: 0 and 1 000 000 fail, 0.01 and 999 999.99 pass, and null
        // counts as out of range.
        assertTrue(YQJUtils.isOutOfRange(BigDecimal.ZERO));
        assertTrue(YQJUtils.isOutOfRange(new BigDecimal("1000000")));
        assertTrue(YQJUtils.isOutOfRange(null));
        assertFalse(YQJUtils.isOutOfRange(new BigDecimal("0.01")));
        assertFalse(YQJUtils.isOutOfRange(new BigDecimal("999999.99")));
        // "0.00" counts as zero, while "0.5" does not.
        assertTrue(YQJUtils.isZeroAmount("0.00", 0));
        assertFalse(YQJUtils.isZeroAmount("0.5", 0));
    }
}
