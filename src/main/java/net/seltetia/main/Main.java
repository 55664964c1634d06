/*
 * A Bukkit plugin that lets staff toggle a frozen state on online players by name. While a player
 * is frozen, their moves are reverted and any damage dealt to them by an entity is cancelled.
 * Their block breaks and placements are cancelled too, and their logout alerts every online holder
 * of freeze.notify. All listeners share the frozenplayers list. Only the freeze command adds or
 * removes names. Message texts come from config strings.
 */
package net.seltetia.main;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * These initializers run when the plugin object is constructed, before onEnable. Each text is
	 * read once and kept, so later config edits are not seen until the plugin is loaded again. A
	 * missing key leaves the field null.
	 */
	public String freeze1 = getConfig().getString("FreezePlayer.Line1");
	public String freeze2 = getConfig().getString("FreezePlayer.Line2");
	public String freeze3 = getConfig().getString("FreezePlayer.Line3");
	public String freeze4 = getConfig().getString("FreezePlayer.Line4");
	public String freeze5 = getConfig().getString("FreezePlayer.Line5");
	public String freeze7 = getConfig().getString("FreezePlayer.Line7");
	public String freeze8 = getConfig().getString("FreezePlayer.Line8");
	public String damager = getConfig().getString("Damager");
	public String usage = getConfig().getString("Usage");
	public String playernotfound = getConfig().getString("Player not found");
	public String nopermission = getConfig().getString("Without Permission");
	public String unfreeze = getConfig().getString("FreezePlayer.Unfreeze");
	public String unfreezestaff = getConfig().getString("Staff.UnFreeze");
	public String freezestaff = getConfig().getString("Staff.Freeze");
	
	FileConfiguration config;
    File freezefile;
  
    @Override
    public void onEnable() {
    	config = this.getConfig();
    	// With copyDefaults on, saveConfig writes any default keys missing from the file to
    	// config.yml on disk.
    	this.config.options().copyDefaults(true);
    	saveConfig();
    	freezefile = new File(this.getDataFolder(), "config.yml");
    	getServer().getPluginManager().registerEvents(this, this);
    	Bukkit.getServer().getLogger().info("Plugin started successfully!");
    }
 
    @Override
    public void onDisable() {
    	Bukkit.getServer().getLogger().info("The Plugin is disabled!");
    }
    
    /**
     * Holds player names, not player objects, and lives only in memory, so it is empty after every
     * restart. The command checks contains before adding, so a name never appears twice.
     */
    ArrayList<String> frozenplayers = new ArrayList<>();

	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(frozenplayers.contains(p.getName())) {
			// The from location carries yaw and pitch as well as position, so turning the head is
			// undone along with walking.
			e.setTo(e.getFrom());
		}
	}
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		if(event.getEntity() instanceof Player) {
			Player p = (Player) event.getEntity();
			if(frozenplayers.contains(p.getName())) {
				event.setCancelled(true);
				// Only the attacker is told, and the damage is cancelled before the message is
				// sent.
				event.getDamager().sendMessage(ChatColor.translateAlternateColorCodes('&', damager));
     		}
     	}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		Player p = event.getPlayer();
		if(frozenplayers.contains(p.getName())) {
			event.setCancelled(true);
		}
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent event) {
		Player p = event.getPlayer();
		if(frozenplayers.contains(p.getName())) {
			event.setCancelled(true);
    	}
    }
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		 Player p = event.getPlayer();
		 // The name is not removed on quit, so a player who rejoins under the same name is still
		 // frozen.
		 if(frozenplayers.contains(p.getName())) {
			 for(Player players : Bukkit.getOnlinePlayers()) {
		     if(players.hasPermission("freeze.notify")) {
		     players.sendMessage("§8[§c§lAlert §8] §7" + p.getPlayer().getName() + " §7logged out while being frozen!");
                  }
          }
      }    
	}
		
    /**
     * With no arguments, the sender gets the usage text. Otherwise args[0] is resolved to an
     * online player, and any extra arguments are ignored. Every branch returns true, so Bukkit
     * never prints the command's own usage line.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
       	if(cmd.getName().equalsIgnoreCase("freeze")) {
    		if(sender.hasPermission("freeze.use")) {
    			if(args.length == 0) { 
    				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', usage));
    				return true;
              	}
                // Returns null when no online player matches, which leads to the not-found
                // message.
                Player target = Bukkit.getPlayer(args[0]);
                if(target != null) {
                	// Toggles the frozen state of the target
                	if(!frozenplayers.contains(Bukkit.getServer().getPlayer(args[0]).getName())) {
                	// Freezing sends the staff confirmation first, then seven lines to the target
                	// in fixed order.
                	frozenplayers.add(target.getName());
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', freezestaff));
                	target.sendMessage(ChatColor.translateAlternateColorCodes('&', freeze1));
                	target.sendMessage(ChatColor.translateAlternateColorCodes('&', freeze2));
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', freeze3));
                	target.sendMessage(ChatColor.translateAlternateColorCodes('&', freeze4));
                	target.sendMessage(ChatColor.translateAlternateColorCodes('&', freeze5));
                	target.sendMessage(ChatColor.translateAlternateColorCodes('&', freeze7));
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', freeze8));
              	}else {
                    // Unfreezing removes the same name that contains matched, so the list shrinks
                    // by exactly one entry.
                    frozenplayers.remove(Bukkit.getServer().getPlayer(args[0]).getName());
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', unfreezestaff));
                	target.sendMessage(ChatColor.translateAlternateColorCodes('&', unfreeze));
              	}
              
                }else {
                	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', playernotfound));
                }
        		return true;
            }else {
          	// A sender without freeze.use gets this message and falls through to the final return
          	// true.
          	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', nopermission));
            }
        }
        return true;
   }
   
}
