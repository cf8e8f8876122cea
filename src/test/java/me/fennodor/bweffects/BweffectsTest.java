/*
 * Runs the plug-in end to end against the Bukkit stubs: run swaps System.in and System.out, and
 * Server.main loads each plugin.yml on the class path, enables the plug-ins, then handles the
 * given lines until input ends. The printed lines come back for the tests to check. Each run
 * builds a new Server, so no players, worlds or tasks carry over between tests. The console, lines
 * with no name before the slash, and ops have every permission.
 */
package me.fennodor.bweffects;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Each test starts the stand-in server as the README does and types lines into it. */
class BweffectsTest {

    /** What the server prints for these input lines, after its two "Enabling" lines. */
    private static List<String> run(String... lines) throws Exception {
        // Both streams are saved so the finally block can restore them even when main throws;
        // otherwise later tests would read from and print into this run's buffers.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // There is no trailing newline, but readLine still returns the last line and then null,
        // which ends main's loop.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        // UTF-8 is used here and again when decoding, so the two-byte § that ChatColor prints
        // comes back intact.
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            Server.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        List<String> all = printed.toString(UTF_8).lines().toList();
        return all.subList(2, all.size());
    }

    @Test
    void helpSendsTheLinesThatOnEnableFilled() throws Exception {
        List<String> out = run("/bweffects help");
        assertTrue(out.contains("CONSOLE: Bedwars Effects by Bramwell. Activate in game world."));
        assertEquals("CONSOLE: This page: §e/bweffects help", out.get(out.size() - 1));
    }

    @Test
    void playerWithoutPermissionGetsOnlyTheRefusal() throws Exception {
        // Bob joins without "op", so hasPermission is false; he sees only the refusal, and one
        // tick later has no effect.
        List<String> out = run("join Bob lobby survival", "Bob /bweffects apply speed constant 2", "tick 1", "effects Bob");
        assertEquals(List.of("Bob: §cYou don't have permission to do this.", "no effects"), out);
    }

    @Test
    void applyConstantReachesSurvivalPlayersInTheSendersWorldUntilTheyLeaveIt() throws Exception {
        List<String> out = run("join Alex lobby survival op", "join Bob lobby survival", "join Cara lobby creative",
                "join Dan arena survival op", "Alex /bweffects apply sped constant 2", "Alex /bweffects apply speed constant 2", "tick 1",
                "effects Bob", "effects Cara", "effects Dan",
                "join Bob arena survival", "tick 20", "Dan /bweffects apply speed constant 5", "tick 1",
                "join Bob lobby survival", "tick 40", "effects Bob");
        assertEquals(List.of("Alex: §cUnknown effect sped", "Alex: §eApplying effect §bSPEED§e at level §b2§e constantly in world §blobby",
                "SPEED amplifier 1", "no effects", "no effects"), out.subList(0, 5));
        // Level 5 from Dan's arena command gives amplifier 4, and it is still there after Bob
        // returns to lobby and 40 more ticks pass.
        assertEquals("SPEED amplifier 4", out.get(6));
    }

    @Test
    void applyProceduralRaisesTheAmplifierByTheMultiplierEachMinute() throws Exception {
        // At 20 ticks a second, 1200 ticks is one minute; the amplifier goes from 0 to 0 + 3 = 3.
        List<String> out = run("join Alex lobby survival op", "Alex /bweffects apply jump procedural 3",
                "tick 1", "effects Alex", "tick 1200", "effects Alex");
        assertEquals(List.of("Alex: §eApplying effect §bJUMP§e at a procedurally increasing level in world §blobby"
                + "§e with a multiplier of §b3", "JUMP amplifier 0", "JUMP amplifier 3"), out);
    }

    @Test
    void singleProceduralRaisesOnePlayerByOneEachMinute() throws Exception {
        // Lowercase "bob" still finds Bob because getPlayer ignores case. "p" with no number
        // behaves like "p 1", and both confirmations go to the console, not to the players.
        List<String> out = run("join Alex lobby survival", "join Bob lobby survival", "/bweffects single jump p bob",
                "/bweffects single speed p 1 Alex", "tick 1201", "effects Bob", "effects Alex");
        assertEquals(List.of("CONSOLE: §eYou will now receive a level of §bJUMP§e every minute",
                "CONSOLE: §eYou will now receive a level of §bSPEED§e every minute", "JUMP amplifier 1", "SPEED amplifier 1"), out);
    }

    @Test
    void singleConstantGivesOnePlayerTheLevel() throws Exception {
        // With "c 3" Bob gets amplifier 2 (level minus one) at the first tick.
        List<String> out = run("join Alex lobby survival", "join Bob lobby survival", "/bweffects single jump c 3 Bob",
                "tick 1", "effects Bob", "effects Alex");
        assertEquals(List.of("CONSOLE: §eYou will now receive a level of §bJUMP§e every minute",
                "JUMP amplifier 2", "no effects"), out);
    }

    @Test
    void reloadDisablesAndEnablesInvictools() throws Exception {
        // The whole output is PluginManager's two lines and the reply, in that order.
        assertEquals(List.of("Disabling Invictools", "Enabling Invictools", "CONSOLE: §binvictools Reloaded"),
                run("/bweffects reload"));
    }

    @Test
    void tabCompletesEachArgumentInItsPlace() throws Exception {
        // The trailing space leaves an empty last argument, because typed splits with limit -1,
        // which keeps trailing empty strings.
        List<String> out = run("join Alex lobby survival op", "join Bob arena creative", "tab Alex /bweffects ",
                "tab Alex /bweffects single ", "tab Alex /bweffects apply speed ", "tab Alex /bweffects apply speed c ",
                "tab Alex /bweffects apply speed procedural ", "tab Alex /bweffects single speed c 1 ");
        assertEquals("apply, list, single, help, reload", out.get(0));
        assertTrue(out.get(1).startsWith("INVISIBILITY, ABSORPTION, BAD_OMEN, "));
        // 32 is the number of constants in the PotionEffectType enum.
        assertEquals(32, out.get(1).split(", ").length);
        assertEquals(List.of("constant, procedural", "1, <effect level>",
                "1, <amount amplifier increases per minute>", "<player>, Alex, Bob"), out.subList(2, out.size()));
    }

    @Test
    void applyWithoutModeAndProceduralWithMoreThanFourArgumentsSendHelp() throws Exception {
        // The message argument names which input failed.
        for (String args : List.of("apply speed", "apply speed procedural 2 5")) {
            List<String> out = run("join Alex lobby survival op", "Alex /bweffects " + args, "tick 1", "effects Alex");
            assertEquals(List.of("Alex: This page: §e/bweffects help", "no effects"),
                    out.subList(out.size() - 2, out.size()), args);
        }
    }

    @Test
    void cAndPWorkAsConstantAndProcedural() throws Exception {
        // At the first tick, "c 2" gives amplifier 1, and "p" starts at amplifier 0.
        List<String> out = run("join Alex lobby survival op", "Alex /bweffects apply speed c 2",
                "Alex /bweffects apply jump p 2", "tick 1", "effects Alex");
        assertEquals(List.of("SPEED amplifier 1", "JUMP amplifier 0"), out.subList(out.size() - 2, out.size()));
    }
}
