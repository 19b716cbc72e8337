/*
 * Checks renaming a sign by chat. A sneaking right-click selects the sign, and the next chat line
 * becomes its new label without being broadcast. Cancel, a label that is too long, or one the
 * plug-in takes as clashing ends the selection with no change.
 */
package com.mineza.likeMe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class EditTest extends PluginTestBase {

  @Test
  void ownerRenamesSignByChat() {
    String out = act("ann perm likeMe.create likeMe.edit", "bob perm likeMe.like", "cat perm likeMe.like", "ann sign s1 [like]||Shop|",
        "bob click s1", "ann sneak-click s1", "cat click s1", "ann chat &aMarket", "bob click s1");
    assertPrinted(out, "[ann] §eSign selected: chat its new label, or cancel.", "Sign s1: §1[Like] | ann | §aMarket | §a2 likes",
        "[ann] §aThe sign of ann is renamed, ann.", "[bob] §cYou liked the sign of ann already, bob.");
    // The absence of an <ann> line shows that the label chat reached no player.
    assertFalse(out.contains("<ann>"));
    assertEquals(List.of("&aMarket:2"), saved("Signs.yml", "ann"));
    // The old Shop-ann key is emptied, yet bob's second click is still refused as a repeat, and
    // the count of 2 survives the rename.
    assertEquals(List.of(), saved("Record.yml", "Shop-ann"));
  }

  @Test
  void refusesSelectionAndRename() {
    act("cat perm likeMe.create likeMe.edit", "cat sign c1 [like]||Shop|", "cat sign c2 [like]||Bakery|");
    assertPrinted(act("dan perm likeMe.edit", "dan sneak-click c1"), "[dan] §cYou may not edit this sign.");
    // CANCEL in upper case also ends the selection, so eve's next line reaches every player, cat
    // included.
    assertPrinted(act("eve perm likeMe.edit likeMe.edit.admin", "eve sneak-click c1", "eve chat CANCEL", "eve chat hi"),
        "[eve] §eSign selected: chat its new label, or cancel.", "[eve] §eEditing cancelled.", "[cat] <eve> hi");
    // A refused label also ends the selection, so the following chat line is broadcast as usual.
    assertPrinted(act("cat sneak-click c2", "cat chat FifteenLetters!", "cat chat one"), "[cat] §cThat label is too long.", "[cat] <cat> one");
    assertPrinted(act("cat sneak-click c2", "cat chat Sho", "cat chat two"),
        "[cat] §cA sign of this owner has that label already.", "[cat] <cat> two");
    assertEquals(List.of("Shop:0", "Bakery:0"), saved("Signs.yml", "cat"));
  }
}
