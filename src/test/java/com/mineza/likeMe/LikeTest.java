/*
 * Checks liking a sign by right-click. Each other player with likeMe.like adds one like, recorded
 * under label-owner in Record.yml. The owner, a player without the permission and a repeat are
 * refused, and the count stays unchanged.
 */
package com.mineza.likeMe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class LikeTest extends PluginTestBase {

  @Test
  void everyOtherPlayerLikesOnce() {
    String out = act("ann perm likeMe.create likeMe.like", "bob perm likeMe.like", "cat perm likeMe.like",
        "ann sign s1 [like]||Shop|", "bob click s1", "cat click s1");
    assertPrinted(out, "[ann] §abob liked your sign, ann!", "[bob] §aYou liked the sign of ann, bob.",
        "Sign s1: §1[Like] | ann | Shop | §a2 likes");
    assertEquals(List.of("Shop:2"), saved("Signs.yml", "ann"));
    assertEquals(List.of("bob", "cat"), saved("Record.yml", "Shop-ann"));

    out = act("dan click s1", "ann click s1", "bob click s1");
    assertPrinted(out, "[dan] §cYou may not like the sign of ann, dan.", "[ann] §cYou cannot like your own sign, ann.",
        "[bob] §cYou liked the sign of ann already, bob.");
    // The three refused clicks leave the saved count at 2.
    assertEquals(List.of("Shop:2"), saved("Signs.yml", "ann"));
  }
}
