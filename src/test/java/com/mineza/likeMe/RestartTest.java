/*
 * Starts a fresh server on files written beforehand. It shows that an edited config.yml is kept
 * rather than overwritten and that saved signs and likes are read back.
 */
package com.mineza.likeMe;

import static com.mineza.likeMe.PluginTestBase.act;
import static com.mineza.likeMe.PluginTestBase.assertPrinted;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RestartTest {

  @Test
  void readsBackWhatWasSaved(@TempDir File folder) throws Exception {
    Path data = Files.createDirectories(folder.toPath().resolve("plugins/LikeMe/Storage"));
    // The shipped config.yml is copied with one message changed, so the reply "Thanks for liking"
    // proves the edited file was loaded.
    String config = new String(LikeMe.class.getClassLoader().getResourceAsStream("config.yml").readAllBytes());
    Files.writeString(data.resolveSibling("config.yml"), config.replace("&aYou liked", "&aThanks for liking"));
    Files.writeString(data.resolve("Signs.yml"), "ann:\n- Shop:1\n");
    Files.writeString(data.resolve("Record.yml"), "Shop-ann:\n- bob\n");
    // act reads this static field, so the new server must be stored there before any action.
    PluginTestBase.server = new Server(folder);
    PluginTestBase.server.enable();
    // The sign is written in its finished form, as one from before the restart. bob's stored like
    // is refused, and cat's like raises the count from 1 to 2.
    String out = act("bob perm likeMe.like", "cat op", "ann sign s1 §1[Like]|ann|Shop|§a1 likes",
        "bob click s1", "cat click s1", "cat /likeMe check ann");
    assertPrinted(out, "[bob] §cYou liked the sign of ann already, bob.", "[cat] §aThanks for liking the sign of ann, cat.",
        "Sign s1: §1[Like] | ann | Shop | §a2 likes", "[cat]   Shop§a - §72 likes");
  }
}
