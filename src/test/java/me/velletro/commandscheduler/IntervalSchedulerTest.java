/*
 * Checks interval schedulers from schedulers.yml by advancing the scheduler tick by tick and
 * reading which commands reach the console.
 */
package me.velletro.commandscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class IntervalSchedulerTest extends PluginTest {
    @Test
    void runsCommandsAfterDelayThenEveryInterval() throws Exception {
        write("schedulers.yml", "schedulers:\n"
                + "  ordered: {delay: 2, interval: 3, commands: [say one, say two]}\n"
                + "  random: {delay: 1, interval: 5, randomizeCommands: true, commands: [a, b]}\n");
        enable();
        // Delay and interval count seconds of 20 ticks: random runs at tick 20, ordered at ticks
        // 40 and 100, and random's next run, at tick 120, is never reached.
        assertEquals(List.of(), ticks(19));
        // With randomizeCommands a run dispatches one listed command, either a or b.
        assertTrue(List.of(List.of("a"), List.of("b")).contains(ticks(1)));
        assertEquals(List.of(), ticks(19));
        assertEquals(List.of("say one", "say two"), ticks(1));
        assertEquals(List.of(), ticks(59));
        assertEquals(List.of("say one", "say two"), ticks(1));
    }
}
