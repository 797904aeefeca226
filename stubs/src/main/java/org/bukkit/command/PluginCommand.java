// Bukkit API stand-in.
package org.bukkit.command;

/** A command that its executor reports as failed shows its usage, which is "/name" by default. */
public class PluginCommand extends Command {
	CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor != null && executor.onCommand(sender, this, label, args);
		if (!done)
			sender.sendMessage("/" + getName());
		return done;
	}
}
