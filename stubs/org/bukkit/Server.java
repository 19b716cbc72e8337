package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server, not the real one. It loads the plug-in that plugin.yml on the
 * classpath names, enables it, then plays one action a line from standard input until its end:
 * NAME op | NAME perm PERMISSION... | NAME sign BLOCK line1|line2|line3|line4 | NAME click BLOCK |
 * NAME sneak-click BLOCK | NAME chat TEXT | NAME break BLOCK | physics BLOCK | NAME /COMMAND ARGS...
 * A player joins the first time a line names it. Its folder is the working directory.
 */
public class Server {

  private final File folder;
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Player> players = new LinkedHashMap<>();
  private final Map<String, Block> blocks = new HashMap<>();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private JavaPlugin plugin;

  public Server(File folder) {
    this.folder = folder;
    Bukkit.setServer(this);
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("."));
    server.enable();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      server.act(line);
    }
    server.plugin.onDisable();
  }

  /** Reads plugin.yml, creates its main class and its commands, and enables the plug-in. */
  @SuppressWarnings("unchecked")
  public void enable() throws ReflectiveOperationException {
    Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
    Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
    declared.forEach((name, command) -> commands.put(name.toLowerCase(), new PluginCommand(name, (String) command.get("usage"))));
    String name = (String) description.get("name");
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(this, new File(folder, "plugins/" + name), name);
    plugin.onEnable();
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public PluginCommand getPluginCommand(String name) {
    return commands.get(name.toLowerCase());
  }

  public Player getPlayer(String name) {
    // Only an exact, case-insensitive name matches here, whereas Bukkit's getPlayer also finds a
    // player by the start of the name.
    return players.get(name.toLowerCase());
  }

  /** Plays one action line; an error in the plug-in is printed and the server goes on. */
  public void act(String line) {
    if (line.isBlank()) {
      return;
    }
    String[] word = line.trim().split(" ", 3);
    String action = word.length > 1 ? word[1] : "";
    String rest = word.length > 2 ? word[2] : "";
    try {
      if (word[0].equals("physics")) {
        Block block = blocks.get(action);
        if (block != null && !call(new BlockPhysicsEvent(block)).isCancelled()) {
          // An uncancelled physics update always removes the block here, whereas the real server
          // drops a sign only when its support is gone.
          remove(action);
        }
        return;
      }
      Player player = players.computeIfAbsent(word[0].toLowerCase(), key -> new Player(word[0]));
      String[] part = rest.split(" ", 2);
      Block block = blocks.get(part[0]);
      switch (action) {
        case "op" -> player.setOp(true);
        case "perm" -> {
          for (String permission : rest.split(" ")) {
            player.addPermission(permission);
          }
        }
        case "sign" -> {
          block = new Block(part[0]);
          blocks.put(part[0], block);
          String[] lines = {"", "", "", ""};
          String[] given = (part.length > 1 ? part[1] : "").split("\\|", 4);
          System.arraycopy(given, 0, lines, 0, given.length);
          SignChangeEvent event = call(new SignChangeEvent(block, player, lines));
          if (!event.isCancelled()) {
            block.setLines(event.getLines());
          }
        }
        case "click", "sneak-click" -> {
          player.setSneaking(action.equals("sneak-click"));
          // A click on an unknown block still fires RIGHT_CLICK_BLOCK with a null block, whereas
          // the real server reports a click on air as RIGHT_CLICK_AIR.
          call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
          player.setSneaking(false);
        }
        case "chat" -> {
          // The chat event runs here on the calling thread, whereas Bukkit fires a player's chat
          // event asynchronously.
          if (!call(new AsyncPlayerChatEvent(player, rest)).isCancelled()) {
            for (Player online : players.values()) {
              online.sendMessage("<" + player.getName() + "> " + rest);
            }
          }
        }
        case "break" -> {
          if (block != null && !call(new BlockBreakEvent(block, player)).isCancelled()) {
            remove(part[0]);
          }
        }
        default -> {
          PluginCommand command = action.startsWith("/") ? getPluginCommand(action.substring(1)) : null;
          if (command == null) {
            player.sendMessage("Unknown command: " + action);
          } else {
            command.execute(player, action.substring(1), rest.isEmpty() ? new String[0] : rest.split(" "));
          }
        }
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }

  private <T extends Event> T call(T event) {
    pluginManager.callEvent(event);
    return event;
  }

  private void remove(String name) {
    blocks.remove(name);
    System.out.println("Block " + name + " removed");
  }
}
