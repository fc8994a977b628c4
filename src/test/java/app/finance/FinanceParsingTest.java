/*
 * Checks the FinanceKeywords patterns and the week helpers of DateUtils directly, with no Android
 * runner. Each sample sentence must hit the pattern of its kind. A Sunday must map to the Monday
 * of its week, and weekday numbers outside 1 to 7 must give null.
 */
package app.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;

import org.junit.Test;

public class FinanceParsingTest {

  @Test
  public void aSentenceMatchesTheGroupOfItsKind() {
    Matcher expense = FinanceKeywords.EXPENSE_CATEGORY_PATTERN.matcher("打车去机场");
    assertTrue(expense.find());
    // The non-null group tells which keyword family matched: group 4 here and group 2 for the
    // salary pattern.
    assertNotNull(expense.group(4));
    Matcher salary = FinanceKeywords.SALARY_PATTERN.matcher("发了年终奖");
    assertTrue(salary.find());
    assertNotNull(salary.group(2));
    Matcher amount = FinanceKeywords.AMOUNT_PATTERN.matcher("共计花了350元");
    // matches needs the whole sentence to fit, while the spending check below only needs find.
    assertTrue(amount.matches());
    assertTrue(FinanceKeywords.DATE_PATTERN.matcher("下周三").matches());
    assertTrue(FinanceKeywords.SPENDING_PATTERN.matcher("付钱").find());
  }

  @Test
  public void weekStartOfASundayIsTheMondayBefore() throws Exception {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    // A Sunday goes back six days to Monday, and the time of day is kept, not reset to midnight.
    assertEquals("2024-06-03 10:30", format.format(DateUtils.getWeekStart(format.parse("2024-06-09 10:30"))));
    assertEquals("2024-06-03 08:00", format.format(DateUtils.getWeekStart(format.parse("2024-06-05 08:00"))));
  }

  @Test
  public void weekDaysOutOfRangeGiveNull() {
    assertNull(DateUtils.getThisWeekDay(0));
    assertNull(DateUtils.getNextWeekDay(8));
    Calendar next = Calendar.getInstance();
    next.setTime(DateUtils.getNextWeekDay(1));
    assertEquals(Calendar.MONDAY, next.get(Calendar.DAY_OF_WEEK));
    Date thisMonday = DateUtils.getThisWeekDay(1);
    // The one-hour tolerance allows for a daylight-saving shift between the two Mondays.
    assertEquals(7L * 24 * 3600 * 1000, next.getTimeInMillis() - thisMonday.getTime(), 3600_000L);
  }
}
