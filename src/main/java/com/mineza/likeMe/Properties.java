/*
 * Holds the plugin's chat texts as static strings, each read once from the Config singleton when
 * the class is first used. Colour codes written with & in the config are turned into § on load.
 * Callers fill in the $PLAYER$, $RECIPIENT$ and $LIMIT$ placeholders per use.
 */
package com.mineza.likeMe;

import com.mineza.likeMe.config.Config;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class Properties {
  /**
   * Read during class initialization, so the first access to any field here calls
   * Config.getInstance() and needs a loadable config.
   */
  public static FileConfiguration config = Config.getInstance().getConfig();

  public static String menu_header = ChatColor.GOLD + "" + ChatColor.BOLD + "--====|||| " + ChatColor.RED + ChatColor.BOLD + " LikeME " + ChatColor.GOLD + " ||||====--";

  /**
   * Each message is fixed at class load, so later edits to the config are not seen by these
   * fields.
   */
  public static String message_create_emptyLine3 = message("message.create.emptyLine3");
  public static String message_create_line3Used = message("message.create.line3Used");
  public static String message_create_sucess = message("message.create.success");
  public static String message_create_limit = message("message.create.outOfLimit");

  public static String message_no_permission = message("message.permission.like");
  public static String message_no_permission_destroy = message("message.permission.destroy");
  public static String message_no_permission_create = message("message.permission.create");
  public static String message_no_permission_edit = message("message.permission.edit");
  public static String message_no_permmision_command = message("message.permission.command");

  public static String message_edit_signSelected = message("message.edit.selectedSign");
  public static String message_edit_cancel = message("message.edit.cancel");
  public static String message_edit_tooLong = message("message.edit.tooLong");
  public static String message_edit_line3Used = message("message.edit.line3Used");
  public static String message_edit_success = message("message.edit.success");

  public static String message_like_ownSign = message("message.like.ownSign");
  public static String message_like_liked_twice = message("message.like.liked_twice");
  public static String message_like_recieve = message("message.like.receive");
  public static String message_like_giv = message("message.like.give");

  public static String message_destroy_ownSign = message("message.destroy.ownSign");
  public static String message_destroy_notOwn = message("message.destroy.notOwn");
  public static String message_destroy_ownerMessage = message("message.destroy.forOwner");

  /**
   * Turns every & into §, for example "&aDone" becomes "§aDone"; a null path returns null without
   * reading the config.
   */
  public static String message(String s){
    if(s ==null) return null;
    return config.getString(s).replaceAll("&", "§");
  }

}
