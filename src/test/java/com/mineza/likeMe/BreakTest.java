/*
 * Checks what breaking a [Like] sign does to the block and to the saved Signs.yml list and
 * Record.yml likers. It covers the owner, another player without and then with likeMe.destroy, and
 * physics updates.
 */
package com.mineza.likeMe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class BreakTest extends PluginTestBase {

  @Test
  void ownerBreaksSign() {
    String out = act("ann perm likeMe.create", "bob op", "ann sign s1 [like]||Shop|", "bob click s1", "ann break s1");
    assertPrinted(out, "[ann] §eYou broke your sign, ann.", "Block s1 removed");
    // The owner's sign entry is gone, and so is the record of bob's like under the label-owner key
    // Shop-ann.
    assertEquals(List.of(), saved("Signs.yml", "ann"));
    assertEquals(List.of(), saved("Record.yml", "Shop-ann"));
  }

  @Test
  void otherPlayerBreaksSignOnlyWithDestroy() {
    act("cat perm likeMe.create", "dan perm likeMe.like", "cat sign c1 [like]||Shop|", "cat sign c2 [like]||Mill|", "dan click c1");
    String out = act("eve break c1");
    assertPrinted(out, "[eve] §cYou may not break the sign of cat, eve.");
    assertFalse(out.contains("removed"));
    assertEquals(List.of("dan"), saved("Record.yml", "Shop-cat"));
    assertPrinted(act("eve perm likeMe.destroy", "eve break c1"),
        "[cat] §ceve broke your sign, cat.", "[eve] §eYou broke the sign of cat, eve.", "Block c1 removed");
    // Only the broken sign's entry goes; cat's other sign, Mill, stays with its 0 likes.
    assertEquals(List.of("Mill:0"), saved("Signs.yml", "cat"));
    assertEquals(List.of(), saved("Record.yml", "Shop-cat"));
  }

  @Test
  void physicsDropsOnlyOtherSigns() {
    String out = act("fay perm likeMe.create", "fay sign f1 [like]||Shop|", "fay sign f2 hello|||", "physics f1", "physics f2");
    // The plug-in cancels physics on a [Like] sign, so only the plain sign f2 is dropped.
    assertFalse(out.contains("Block f1 removed"));
    assertPrinted(out, "Block f2 removed");
  }
}
