/*
 * Answers "/likeMe check <player>" by listing that player's stored signs from Signs.yml, where
 * each entry has the form "label:likes" under the owner's name.
 */
package com.mineza.likeMe.commands;

import com.mineza.likeMe.config.Signs;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class Check {

  public static void parseCommands(CommandSender sender, Command cmd, String commandlabel, String[] args) {
    // args[0] is "check", so a length of 1 means no player name was given.
    if (args.length == 1) {
      sender.sendMessage(ChatColor.GOLD + "/likeMe check <player>");
      return;
    }
    sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "------[LikeME INFO " + ChatColor.RESET + ChatColor.GRAY + "Player:  " + args[1] + ChatColor.RED + ChatColor.BOLD + "]------");
    if (Signs.getInstance().getConfig().contains(args[1]) == false) {
      sender.sendMessage("No sign");
      return;
    }
    List<String> list = Signs.getInstance().getConfig().getStringList(args[1]);
    if (list.size() == 0) {
      sender.sendMessage("No sign");
      return;
    }
    sender.sendMessage(ChatColor.GOLD + "Signs:");
    for (String s : list) {
      // Entries without a colon are skipped; for example "&aShop:4" prints a coloured "Shop - 4
      // likes".
      if (s.contains(":")) {
        String[] part = s.split(":");
        sender.sendMessage("  " + part[0].replaceAll("&", "§") + ChatColor.GREEN + " - " + ChatColor.GRAY + part[1] + " likes");
      }
    }
  }
}
