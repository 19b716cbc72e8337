/*
 * Drives /likeMe through command dispatch: the menu, which an unknown subcommand or an upper-case
 * command name also gives, the check subcommand, and the replies when a permission or argument is
 * missing.
 */
package com.mineza.likeMe;

import org.junit.jupiter.api.Test;

class CommandTest extends PluginTestBase {

  static final String MENU = "§e/likeMe check <player>§a - §oCheck player LikeMe Sign";

  @Test
  void showsMenu() {
    assertPrinted(act("ann perm likeMe.commands.likeme", "ann /likeMe"), "[ann] §6§l--====|||| §c§l LikeME §6 ||||====--", "[ann] " + MENU);
    assertPrinted(act("bob perm likeMe.commands.likeme", "bob /LIKEME what"), "[bob] " + MENU);
    // Without likeMe.commands.likeme the refusal is followed by the plugin.yml usage, which is
    // shown when the executor returns false.
    assertPrinted(act("cat /likeMe"), "[cat] §cYou may not use this command.", "[cat] /likeMe check <player>");
  }

  @Test
  void checksPlayerSigns() {
    String out = act("dan perm likeMe.create likeMe.commands.likeme likeMe.commands.check", "dan sign d1 [like]||&cShop|",
        "dan sign d2 [like]||Mill|", "dan /likeMe check dan", "dan /likeMe check nobody", "dan /likeMe check");
    assertPrinted(out, "[dan] §c§l------[LikeME INFO §r§7Player:  dan§c§l]------", "[dan] §6Signs:",
        "[dan]   §cShop§a - §70 likes", "[dan]   Mill§a - §70 likes", "[dan] No sign", "[dan] §6/likeMe check <player>");
    // Having likeMe.commands.likeme without likeMe.commands.check gives only the usage.
    assertPrinted(act("eve perm likeMe.commands.likeme", "eve /likeMe check dan"), "[eve] /likeMe check <player>");
  }
}
