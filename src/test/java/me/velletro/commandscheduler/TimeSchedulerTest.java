package me.velletro.commandscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.List;

import me.velletro.commandscheduler.utils.TimeUtils;

import org.junit.jupiter.api.Test;

class TimeSchedulerTest extends PluginTest {
    @Test
    void runsSchedulersForTodayAndEveryDay() throws Exception {
        String today = LocalDate.now().getDayOfWeek().name().toLowerCase();
        String tomorrow = LocalDate.now().plusDays(1).getDayOfWeek().name();
        write("config.yml", "useTimeSchedulers: true\n");
        write("time_schedulers.yml", "schedulers:\n"
                + "  today: {day: " + today + ", time: '*:*:*', commands: [today]}\n"
                + "  tomorrow: {day: " + tomorrow + ", time: '*:*:*', commands: [tomorrow]}\n"
                + "  every: {day: '*', time: '*:*:*', commands: [every]}\n");
        enable();
        assertEquals(List.of("today", "every"), ticks(20));
    }

    @Test
    void matchesTimesAndWeekdays() {
        TimeUtils time = TimeUtils.instance;
        assertTrue(time.shouldExecuteAtTime("09:05:03", "09:05:03"));
        assertTrue(time.shouldExecuteAtTime("*:05:03", "17:05:03"));
        assertTrue(time.shouldExecuteAtTime("09:*:03", "09:59:03"));
        assertTrue(time.shouldExecuteAtTime("09:05:*", "09:05:42"));
        assertFalse(time.shouldExecuteAtTime("09:05:03", "09:05:04"));
        assertFalse(time.shouldExecuteAtTime("9:05:03", "09:05:03"));
        assertEquals("SUNDAY", time.transformNumericDayToDay(1));
        assertEquals("SATURDAY", time.transformNumericDayToDay(7));
        assertEquals("ERROR", time.transformNumericDayToDay(8));
    }
}
