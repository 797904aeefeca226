// Bukkit API stand-in. The stand-in server calls tick() once after each line it reads.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	long tick;
	final Map<Runnable, Long> tasks = new LinkedHashMap<>();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	public void tick() {
		tick++;
		List<Runnable> due = new ArrayList<>();
		tasks.entrySet().removeIf(t -> t.getValue() <= tick && due.add(t.getKey()));
		due.forEach(Runnable::run);
	}
}
