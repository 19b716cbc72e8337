package com.mineza.likeMe.listener;

import com.mineza.likeMe.LikeMe;
import com.mineza.likeMe.Properties;
import com.mineza.likeMe.config.Record;
import com.mineza.likeMe.config.Signs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class PlayerLikeListener implements Listener {

  /**
   * Copied when the listener is constructed, so LikeMe.plugin must already be set by then.
   */
  private LikeMe plugin = LikeMe.plugin;
  /**
   * The handlers edit these cached configuration objects and then call saveFile.
   */
  private FileConfiguration SignConfig = Signs.getInstance().getConfig();
  private FileConfiguration RecordConfig = Record.getInstance().getConfig();
  /**
   * Sign chosen by each player in onPlayerEdit; onPlayerChat consumes it and removes it on cancel,
   * on error or on success.
   */
  private HashMap<Player, Sign> editSign = new HashMap<Player, Sign>();
  public static HashMap<String, List<String>> players = new HashMap<String, List<String>>();

  @EventHandler
  public synchronized void onPlayerLike(PlayerInteractEvent e) { // Detect player if he right clicks the sign
    if (e.isCancelled()) {
      return;
    }
    // Sneaking clicks are left to onPlayerEdit, so a single click either likes or selects, never
    // both.
    if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock() != null && e.getClickedBlock().getState() instanceof Sign && !e.getPlayer().isSneaking()) {
      Sign sign = (Sign) e.getClickedBlock().getState();
      Player player = e.getPlayer();
      String playerName = player.getName();
      // The DARK_BLUE prefix added at creation is stripped so the plain "[Like]" text can be
      // compared.
      String line1 = sign.getLine(0).replace(ChatColor.DARK_BLUE.toString(), "");
      if (line1 == null) {
        return;
      }
      if (line1.equals("[Like]")) {
        String line4 = sign.getLine(3).replace(ChatColor.GREEN.toString(), "");
        line4 = line4.replace(" likes", "");
        // For example "§a3 likes" becomes "3" and then 3; a count line that is not a number makes
        // parseInt throw.
        int likes = Integer.parseInt(line4);

        if (!player.hasPermission("likeMe.like")) {
          player.sendMessage(Properties.message_no_permission.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
          return;
        }


        // The record key is the label as shown on the sign, with § codes, joined to the owner by
        // "-", for example "Shop-Alex".
        String signOfRecord = sign.getLine(2) + "-" + sign.getLine(1);
        // A name already in the record list is refused, so each player can like a given sign only
        // once.
        if (RecordConfig.contains(signOfRecord)) {
          if (RecordConfig.getStringList(signOfRecord).contains(player.getName())) {
            player.sendMessage(Properties.message_like_liked_twice.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
            return;
          }
        }

        // Owners are matched ignoring case, so owners cannot like their own signs.
        if (playerName.equalsIgnoreCase(sign.getLine(1))) {
          player.sendMessage(Properties.message_like_ownSign.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
          return;
        }

        // Only an online owner is told.
        Player recievingPlayer = plugin.getServer().getPlayer(sign.getLine(1));
        if (recievingPlayer != null)
          recievingPlayer.sendMessage(Properties.message_like_recieve.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));


        // The stored entry keeps & codes, so § is turned back to & before matching; "&aShop:3" is
        // removed and "&aShop:4" appended. If no entry matches the sign's count, the list stays as
        // it is while the sign still goes up.
        List<String> list = SignConfig.getStringList(sign.getLine(1));
        for (int i = 0; i < list.size(); i++) {
          String s = list.get(i);
          if (s.equals(sign.getLine(2).replaceAll("§", "&") + ":" + likes)) {
            list.remove(i);
            s = sign.getLine(2).replaceAll("§", "&") + ":" + (likes + 1);
            list.add(s);
          }
        }
        likes++;
        SignConfig.set(sign.getLine(1), list);
        // update() writes the changed text back to the block.
        sign.setLine(3, ChatColor.GREEN.toString() + likes + " likes");
        sign.update();
        // Adding the liker is what makes the check above refuse a second like.
        List<String> records = RecordConfig.getStringList(signOfRecord);
        records.add(player.getName());
        RecordConfig.set(signOfRecord, records);

        player.sendMessage(Properties.message_like_giv.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
        this.saveFile();
      }
    }
  }



  @EventHandler
  public synchronized void onPlayerEdit(PlayerInteractEvent e) { // Select the sign for editing if a sneaking player right clicks it
    if (e.isCancelled()) {
      return;
    }
    // Only sneaking right-clicks select; signs other than [Like] and players without likeMe.edit
    // are ignored silently.
    if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock() != null && e.getClickedBlock().getState() instanceof Sign && e.getPlayer().isSneaking()) {
      Sign sign = (Sign) e.getClickedBlock().getState();
      Player player = e.getPlayer();
      String line1 = sign.getLine(0);
      line1 = line1.replace(ChatColor.DARK_BLUE.toString(), "");
      if (player.hasPermission("likeMe.edit")) {
        // An owner selects their own sign; the name must match exactly, including case, unlike the
        // like check.
        if (line1 != null && line1.equals("[Like]") && sign.getLine(1).equals(player.getName())) {
          player.sendMessage(Properties.message_edit_signSelected);
          editSign.put(player, sign);
        }
        // Another player's sign can be selected only with likeMe.edit.admin.
        if (line1 != null && line1.equals("[Like]") && !sign.getLine(1).equals(player.getName())) {
          if (player.hasPermission("likeMe.edit.admin")) {
            player.sendMessage(Properties.message_edit_signSelected);
            editSign.put(player, sign);
          }
          else {
            player.sendMessage(Properties.message_no_permission_edit);
          }
          return;
        }
      }
    }
  }


  // Chat comes on its own thread, so the handlers that share the map and the files are synchronized.
  @EventHandler
  public synchronized void onPlayerChat(AsyncPlayerChatEvent e) {
    Player player = e.getPlayer();
    // Chat from players with no selected sign passes through untouched.
    if (editSign.containsKey(player)) {

      Sign sign = editSign.get(player);
      // Read again from the block, so that likes given since the sign was selected are kept.
      if (sign.getBlock().getState() instanceof Sign) {
        sign = (Sign) sign.getBlock().getState();
      }
      String line4 = sign.getLine(3).replace(ChatColor.GREEN.toString(), "");
      line4 = line4.replace(" likes", "");

      // The count is parsed before the cancel check, so a count line that is not a number throws
      // even when the player types "cancel".
      int likes = Integer.parseInt(line4);
      // "cancel" is matched in any case; cancelling the event keeps the word out of public chat.
      if (e.getMessage().toLowerCase().equals("cancel")) {
        editSign.remove(player);
        player.sendMessage(Properties.message_edit_cancel);
        e.setCancelled(true);
        return;
      }

      // Labels of 15 or more characters are refused, while 14 pass; the selection is cleared
      // either way, so the player must select the sign again.
      if (e.getMessage().length() >= 15) {
        player.sendMessage(Properties.message_edit_tooLong);
        editSign.remove(player);
        e.setCancelled(true);
        return;
      }

      List<String> list = SignConfig.getStringList(sign.getLine(1));

      // Refuses the label if any stored label of the owner contains it; for example "Shop" is
      // refused when "&aShop2" is stored.
      for (String s : list) {
        if (s.contains(":")) {
          String[] part = s.split(":");
          if (part[0].contains(e.getMessage())) {
            player.sendMessage(Properties.message_edit_line3Used);
            editSign.remove(player);
            e.setCancelled(true);
            return;
          }
        }
      }

      // The entry for the current label is replaced by the new label with the same count, appended
      // at the end of the list.
      for (int i = 0; i < list.size(); i++) {
        String[] s = list.get(i).split(":");
        if (s[0].equals(sign.getLine(2).replaceAll("§", "&"))) {
          list.remove(i);
          list.add(e.getMessage() + ":" + likes);
        }
      }

      // The likers move to a key under the new label, so they still cannot like the sign twice;
      // setting the old key to null removes it.
      String signOfRecord = sign.getLine(2) + "-" + sign.getLine(1);

      List<String> records = RecordConfig.getStringList(signOfRecord);
      RecordConfig.set(signOfRecord, null);
      RecordConfig.set(e.getMessage().replaceAll("&", "§") + "-" + sign.getLine(1), records);
      // The stored entry keeps the typed & codes, while the sign shows them as §.
      sign.setLine(2, e.getMessage().replaceAll("&", "§"));
      sign.update();
      SignConfig.set(sign.getLine(1), list);
      this.saveFile();
      editSign.remove(player);
      player.sendMessage(Properties.message_edit_success.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
      // Cancelled so the new label is not broadcast as chat.
      e.setCancelled(true);
      return;
    }
  }

  @EventHandler
  public synchronized void onBlockBreak(BlockBreakEvent e) {
    // Non-sign blocks are ignored before any other check.
    if (!(e.getBlock().getState() instanceof Sign)) {
      return;
    }
    if (e.isCancelled()) {
      return;
    }
    Sign sign = (Sign) e.getBlock().getState();
    Player player = e.getPlayer();
    String line1 = sign.getLine(0);
    line1 = line1.replace(ChatColor.DARK_BLUE.toString(), "");
    String line4 = sign.getLine(3).replace(ChatColor.GREEN.toString(), "");
    // Kept as text to rebuild the stored entry, for example "&aShop:4".
    String likes = line4.replace(" likes", "");
    String signOfRecord = sign.getLine(2) + "-" + sign.getLine(1);

    if (line1 == null) {
      return;
    }
    if (line1.equals("[Like]")) {
      // An owner, matched ignoring case, can always break their own sign; the entry is removed
      // from the list stored under the breaker's name.
      if ((player != null) && (player.getName().equalsIgnoreCase(sign.getLine(1)))) {
        player.sendMessage(Properties.message_destroy_ownSign.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
        List<String> list = SignConfig.getStringList(player.getName());
        for (int i = 0; i < list.size(); i++) {
          String s = list.get(i);
          if (s.equals(sign.getLine(2).replaceAll("§", "&") + ":" + likes)) {
            list.remove(i);
          }
        }
        // Clearing the record lets a later sign with the same label start with no likers.
        if (this.RecordConfig.contains(signOfRecord)) {
          this.RecordConfig.set(signOfRecord, null);
        }
        this.SignConfig.set(player.getName(), list);
      }
      else if ((player != null) && (player.hasPermission("likeMe.destroy"))) { // Remove for other player.
        Player otherPlayer = plugin.getServer().getPlayer(sign.getLine(1));
        if (otherPlayer != null)
          otherPlayer.sendMessage(Properties.message_destroy_ownerMessage.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));

        List<String> list = this.SignConfig.getStringList(sign.getLine(1));
        for (int i = 0; i < list.size(); i++) {
          String s = list.get(i);
          if (s.equals(sign.getLine(2).replaceAll("§", "&") + ":" + likes)) {
            list.remove(i);
          }
        }
        if (this.RecordConfig.contains(signOfRecord)) {
          this.RecordConfig.set(signOfRecord, null);
        }
        this.SignConfig.set(sign.getLine(1), list);

        player.sendMessage(Properties.message_destroy_notOwn.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
      } else {
        e.getPlayer().sendMessage(Properties.message_no_permission_destroy.replace("$PLAYER$", player.getName()).replace("$RECIPIENT$", sign.getLine(1)));
        e.setCancelled(true);
        return;
      }
      // Files are saved only after an allowed break of a like sign.
      this.saveFile();
    }
  }

  /**
   * Cancels physics updates on like signs so block changes around them do not alter or drop them;
   * it touches no shared state, so it is not synchronized.
   */
  @EventHandler(priority = EventPriority.NORMAL)
  public void onBlockPhysics(BlockPhysicsEvent e) {
    if (!(e.getBlock().getState() instanceof Sign)) {
      return;
    }
    if (e.isCancelled()) {
      return;
    }
    Sign sign = (Sign) e.getBlock().getState();
    String line1 = sign.getLine(0);
    line1 = line1.replace(ChatColor.DARK_BLUE.toString(), "");
    if (line1 == null) {
      return;
    }
    if (line1.equals("[Like]")) {
      e.setCancelled(true);
    }
  }

  @EventHandler
  public synchronized void onPlayerCreateSign(SignChangeEvent e) {
    if (e.isCancelled()) {
      return;
    }
    if (e.getLine(0) == null) {
      return;
    }
    // The typed first line is matched ignoring case, so "[like]" also works.
    if (e.getLine(0).equalsIgnoreCase("[Like]")) {
      Player player = e.getPlayer();
      if (!player.hasPermission("likeMe.create")) {
        e.setLine(0, " ");
        player.sendMessage(Properties.message_no_permission_create.replace("$PLAYER$", player.getName()));
        return;
      }
      if (e.getLine(2).equals("")) {
        e.setLine(0, " ");
        player.sendMessage(Properties.message_create_emptyLine3.replace("$PLAYER$", player.getName()));
        return;
      }
      // Operators skip the limit check; for others every limit entry in the effective permissions
      // is checked whatever its granted value, so the lowest one reached refuses.
      if (!player.isOp()) {
        Set<PermissionAttachmentInfo> permissions = player.getEffectivePermissions();
        Iterator<PermissionAttachmentInfo> iterator = permissions.iterator();
        while (iterator.hasNext()) {
          PermissionAttachmentInfo permissionInfo = iterator.next();
          String perm = permissionInfo.getPermission();
          // A permission like "likeme.limit.3" refuses a new sign when 3 or more entries are stored;
          // a suffix that is not a number makes parseInt throw.
          if (!perm.equals("likeme.limit") && perm.contains("likeme.limit.")) {
            String limit = perm.replace("likeme.limit.", "");
            if (SignConfig.getStringList(player.getName()).size() >= Integer.parseInt(limit)) {
              player.sendMessage(Properties.message_create_limit.replace("$LIMIT$", limit));
              e.setLine(0, " ");
              return;
            }
          }
        }
      }
      String playerName = player.getName();
      String line3 = e.getLine(2);
      if (SignConfig.contains(playerName)) {
        // Each entry is cut after its last colon, so "Shop:3" becomes "Shop:" and is compared with
        // the typed label plus ":".
        if (SignConfig.getStringList(playerName).stream().anyMatch(s -> s.substring(0, s.lastIndexOf(":") + 1).equals(line3 + ":"))) {
          e.setLine(0, " ");
          player.sendMessage(Properties.message_create_line3Used.replace("$PLAYER$", player.getName()));
          return;
        }
        List<String> signs = SignConfig.getStringList(player.getName());
        // New entries start at 0 likes and keep the label with its typed & codes.
        signs.add(line3 + ":" + 0);
        SignConfig.set(playerName, signs);
      }
      else if (!SignConfig.contains(playerName)) {
        List<String> signs = new ArrayList<String>();
        signs.add(line3 + ":" + 0);
        SignConfig.set(playerName, signs);
      }
      e.setLine(0, ChatColor.DARK_BLUE + "[Like]");
      e.setLine(1, playerName);
      e.setLine(2, line3.replaceAll("&", "§"));
      e.setLine(3, ChatColor.GREEN + "0 likes");
      this.saveFile();
      player.sendMessage(Properties.message_create_sucess.replace("$PLAYER$", player.getName()));
    }
  }

  /**
   * Writes Signs.yml and then Record.yml through their singletons; the synchronized handlers call
   * it while holding the listener's lock.
   */
  public void saveFile() {
    Signs.getInstance().saveFile();
    Record.getInstance().saveFile();
  }
}
