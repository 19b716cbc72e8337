/*
 * Handles the likeME command for player senders only; any other sender gets true and no output. A
 * player needs likeMe.commands.likeme; no arguments or an unknown first argument show the menu,
 * and "check" needs likeMe.commands.check and hands the arguments to Check.
 */
package com.mineza.likeMe.commands;

import com.mineza.likeMe.Properties;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {


  public void menuCommands(CommandSender sender) {
    sender.sendMessage(Properties.menu_header);
    sender.sendMessage(ChatColor.YELLOW + "/likeMe check <player>" + ChatColor.GREEN + " - " + ChatColor.ITALIC + "Check player LikeMe Sign");
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (sender instanceof Player) {
      Player player = (Player) sender;
      if (!player.hasPermission("likeMe.commands.likeme")) {
        player.sendMessage(Properties.message_no_permmision_command);
        // Returning false makes Bukkit also show the command's usage text.
        return false;
      }
      if (args.length == 0) {
        menuCommands(sender);
      }
      if (args.length != 0) {
        switch (args[0]) {
          case "check":
            if (!player.hasPermission("likeMe.commands.check")) {
              // Refused without a message.
              return false;
            }
            Check.parseCommands(sender, cmd, label, args);
            return true;
          default:
            menuCommands(sender);
        }
      }
    }
    return true;
  }
}
