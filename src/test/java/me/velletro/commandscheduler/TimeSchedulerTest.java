/*
 * Checks time schedulers against the wall clock and the matching rules of TimeUtils.
 */
package me.velletro.commandscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import me.velletro.commandscheduler.utils.TimeUtils;

import org.junit.jupiter.api.Test;

class TimeSchedulerTest extends PluginTest {
    @Test
    void runsSchedulersForTodayAndEveryDayOnceInTheirSecondWhileTicksLag() throws Exception {
        // Starts on a whole second so the target time, exactly two seconds later, is known to fall
        // within the ticking loop below.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        String at = LocalTime.now().plusSeconds(2).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        // Today's name is written in lower case and tomorrow's in upper case; only today's entry
        // and the wildcard day should fire.
        String today = LocalDate.now().getDayOfWeek().name().toLowerCase();
        String tomorrow = LocalDate.now().plusDays(1).getDayOfWeek().name();
        write("config.yml", "useTimeSchedulers: true\n");
        write("time_schedulers.yml", "schedulers:\n"
                + "  today: {day: " + today + ", time: '" + at + "', commands: [today]}\n"
                + "  tomorrow: {day: " + tomorrow + ", time: '" + at + "', commands: [tomorrow]}\n"
                + "  every: {day: '*', time: '" + at + "', commands: [every]}\n");
        enable();
        List<String> dispatched = new ArrayList<>();
        // Ticks 75 ms apart, slower than the normal 50 ms, span at least 3.75 seconds; several
        // ticks land in the target second, yet each matching schedule must run just once.
        for (int tick = 0; tick < 50; tick++) {
            dispatched.addAll(ticks(1));
            Thread.sleep(75);
        }
        assertEquals(List.of("today", "every"), dispatched);
    }

    @Test
    void matchesTimesAndWeekdays() {
        TimeUtils time = TimeUtils.instance;
        assertTrue(time.shouldExecuteAtTime("09:05:03", "09:05:03"));
        // An asterisk in a field matches any value there.
        assertTrue(time.shouldExecuteAtTime("*:05:03", "17:05:03"));
        assertTrue(time.shouldExecuteAtTime("09:*:03", "09:59:03"));
        assertTrue(time.shouldExecuteAtTime("09:05:*", "09:05:42"));
        assertFalse(time.shouldExecuteAtTime("09:05:03", "09:05:04"));
        // An unpadded hour does not match 09.
        assertFalse(time.shouldExecuteAtTime("9:05:03", "09:05:03"));
        // 1 is Sunday and 7 Saturday; 8 is out of range and gives ERROR.
        assertEquals("SUNDAY", time.transformNumericDayToDay(1));
        assertEquals("SATURDAY", time.transformNumericDayToDay(7));
        assertEquals("ERROR", time.transformNumericDayToDay(8));
    }
}
