package org.bukkit.command;

/** Stand-in for a command that a plug-in declares in plugin.yml. */
public class PluginCommand extends Command {

  private CommandExecutor executor;

  public PluginCommand(String name, String usage) {
    super(name, usage);
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  /** Runs the executor; when it returns false the sender is shown the usage. */
  public boolean execute(CommandSender sender, String commandLabel, String[] args) {
    boolean success = executor.onCommand(sender, this, commandLabel, args);
    if (!success) {
      sender.sendMessage(getUsage());
    }
    return success;
  }
}
