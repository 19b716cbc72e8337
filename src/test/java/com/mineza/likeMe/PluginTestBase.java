package com.mineza.likeMe;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** Enables the plug-in in the stand-in server, in a folder of its own, once for each test class. */
abstract class PluginTestBase {

  @TempDir
  static File folder;
  static Server server;

  @BeforeAll
  static void enable() throws Exception {
    server = new Server(folder);
    server.enable();
  }

  /** Plays the actions and gives what the server printed. */
  static String act(String... actions) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    try {
      for (String action : actions) {
        server.act(action);
      }
    } finally {
      System.setOut(stdout);
    }
    return out.toString(StandardCharsets.UTF_8);
  }

  static void assertPrinted(String out, String... lines) {
    for (String line : lines) {
      assertTrue(out.contains(line + System.lineSeparator()), () -> "no \"" + line + "\" in:\n" + out);
    }
  }

  /** The list saved under the key in Storage/Signs.yml or Storage/Record.yml. */
  static List<String> saved(String file, String key) {
    return YamlConfiguration.loadConfiguration(new File(folder, "plugins/LikeMe/Storage/" + file)).getStringList(key);
  }
}
