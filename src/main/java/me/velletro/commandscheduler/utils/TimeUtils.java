/*
 * Supplies the server's local clock as strings for the time-based scheduler: the weekday name and
 * the current HH:mm:ss, plus a matcher that compares a configured pattern against that time field
 * by field.
 */
package me.velletro.commandscheduler.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    public static TimeUtils instance = new TimeUtils();

    public int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public String getTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /**
     * Follows Calendar numbering, 1 for Sunday through 7 for Saturday; any other value returns
     * ERROR.
     */
    public String transformNumericDayToDay(int numericDay) {
        switch (numericDay) {
        case 1:
            return "SUNDAY";

        case 2:
            return "MONDAY";

        case 3:
            return "TUESDAY";

        case 4:
            return "WEDNESDAY";

        case 5:
            return "THURSDAY";

        case 6:
            return "FRIDAY";

        case 7:
            return "SATURDAY";

        default:
            break;
        }
        return "ERROR";
    }

    /**
     * Both strings need three colon-separated parts, or the index reads throw. Each field matches
     * if it is equal as text or if the pattern has "*", so "*:30:00" fires at 14:30:00 and at half
     * past every other hour. Because the comparison is textual, the pattern needs two-digit
     * fields: "8:05:00" never equals "08:05:00".
     */
    public boolean shouldExecuteAtTime(String time, String timeNow) {
        String[] timeSplits = time.split(":");
        String[] nowSplits = timeNow.split(":");
        String timeHours = timeSplits[0];
        String timeMinutes = timeSplits[1];
        String timeSeconds = timeSplits[2];
        String nowHours = nowSplits[0];
        String nowMinutes = nowSplits[1];
        String nowSeconds = nowSplits[2];
        boolean allHours = timeHours.equals("*");
        boolean allMinutes = timeMinutes.equals("*");
        boolean allSeconds = timeSeconds.equals("*");

        return ((timeHours.equalsIgnoreCase(nowHours) || allHours)
                && (timeMinutes.equalsIgnoreCase(nowMinutes) || allMinutes)
                && (timeSeconds.equalsIgnoreCase(nowSeconds) || allSeconds));
    }
}
