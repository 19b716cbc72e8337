/*
 * Checks that enabling the plug-in writes the shipped config.yml into the data folder and creates
 * Storage/Signs.yml and Storage/Record.yml as files.
 */
package com.mineza.likeMe;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTestBase {

  @Test
  void writesConfigAndStorageFiles() throws Exception {
    byte[] shipped = LikeMe.class.getClassLoader().getResourceAsStream("config.yml").readAllBytes();
    // Byte equality shows the default is copied as shipped, not re-saved through YAML.
    assertArrayEquals(shipped, Files.readAllBytes(new File(folder, "plugins/LikeMe/config.yml").toPath()));
    assertTrue(new File(folder, "plugins/LikeMe/Storage/Signs.yml").isFile());
    assertTrue(new File(folder, "plugins/LikeMe/Storage/Record.yml").isFile());
  }
}
