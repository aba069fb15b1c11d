/*
 * Checks that the console is offered reload for an empty, partial or upper-case argument, and that
 * an unmatched prefix or a sender without permission gets no suggestions.
 */
package me.velletro.commandscheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class TabCompleteTest extends PluginTest {
    @Test
    void suggestsReloadToPermittedSenders() throws Exception {
        enable();
        // The trailing space splits, with limit -1, into one empty argument.
        for (String line : new String[] {"commandscheduler re", "commandscheduler RE", "commandscheduler "}) {
            assertEquals(List.of("reload"), server.complete(Bukkit.getConsoleSender(), line));
        }
        assertEquals(List.of(), server.complete(Bukkit.getConsoleSender(), "commandscheduler x"));
        assertEquals(List.of(), server.complete(DENIED, "commandscheduler re"));
    }
}
