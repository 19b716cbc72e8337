/*
 * Checks writing a sign whose first line is [like] in any case. An accepted sign is rewritten with
 * owner and count, and its label is saved as typed, colour codes included. A refused sign has its
 * first line cleared.
 */
package com.mineza.likeMe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CreateTest extends PluginTestBase {

  @Test
  void createsLikeSign() {
    String out = act("ann perm likeMe.create", "ann sign a1 [LIKE]||&cShop|");
    assertPrinted(out, "Sign a1: §1[Like] | ann | §cShop | §a0 likes", "[ann] §aYour [Like] sign is up, ann!");
    assertEquals(List.of("&cShop:0"), saved("Signs.yml", "ann"));
  }

  @Test
  void refusesSign() {
    assertPrinted(act("bob sign b1 [like]||Foo|"), "[bob] §cYou may not make [Like] signs, bob.", "Sign b1:   |  | Foo | ");
    assertPrinted(act("cat perm likeMe.create", "cat sign c1 [like]|||"), "[cat] §cWrite a label on line 3 of your [Like] sign, cat.");
    // With likeme.limit.1 the second sign is refused and its first line cleared.
    assertPrinted(act("dan perm likeMe.create likeme.limit.1", "dan sign d1 [like]||One|", "dan sign d2 [like]||Two|"),
        "[dan] §cYou may have only 1 [Like] signs.", "Sign d2:   |  | Two | ");
    // As an op dan passes the limit, so One and Three are saved while Two never was.
    assertPrinted(act("dan op", "dan sign d3 [like]||Three|"), "Sign d3: §1[Like] | dan | Three | §a0 likes");
    // Reusing the label One is refused even for an op.
    assertPrinted(act("dan sign d4 [like]||One|"), "[dan] §cYou already have a [Like] sign with that label, dan.");
    assertEquals(List.of(), saved("Signs.yml", "bob"));
    assertEquals(List.of("One:0", "Three:0"), saved("Signs.yml", "dan"));
  }
}
