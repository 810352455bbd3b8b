/*
 * Decides, for each world environment, whether damage to ender crystals goes ahead, reading string
 * settings from the plugin's config on every event. For each listed damage cause that hits a
 * crystal, the handler asks CheckConfig whether the attacker's world has destroy set to "false".
 * If it does not, fehler is raised and the event is cancelled. A direct hit by a player with
 * permission instead removes the crystal, unless antiExplode finds that the world's explosion
 * setting is "false".
 */
package to.uk.alhazard.tempestEnderCrystal;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * Cancels damage to ender crystals unless the world's destroy setting is "false". A player with
 * permission can remove a crystal by hitting it.
 */
public class TempestListener implements Listener{
TempestEnderCrystal plugin;
	
	TempestListener(TempestEnderCrystal t){
		this.plugin=t;
	}
	
	/**
	 * Only the exact string "false" counts; any other value, or an environment other than the
	 * three checked, returns false.
	 */
	public boolean antiExplode(Entity attacker){
		String endexp = plugin.getConfig().getString("tempest.endercrystal.end.explosion");
		String netherexp = plugin.getConfig().getString("tempest.endercrystal.nether.explosion");
		String normalexp = plugin.getConfig().getString("tempest.endercrystal.normal.explosion");
		if(attacker.getWorld().getEnvironment() == World.Environment.THE_END && "false".equals(endexp)){
			return true;
		}
		if(attacker.getWorld().getEnvironment() == World.Environment.NORMAL && "false".equals(normalexp)){
			return true;
		}
		if(attacker.getWorld().getEnvironment() == World.Environment.NETHER && "false".equals(netherexp)){
			return true;
		}
		return false;
	}
	
	/**
	 * Same test as antiExplode but on the destroy keys; true means damage to crystals in the
	 * attacker's world is allowed to proceed.
	 */
	public boolean CheckConfig(Entity theattacker){
		String end = plugin.getConfig().getString("tempest.endercrystal.end.destroy");
		String nether = plugin.getConfig().getString("tempest.endercrystal.nether.destroy");
		String normal = plugin.getConfig().getString("tempest.endercrystal.normal.destroy");
		
		if(theattacker.getWorld().getEnvironment() == World.Environment.THE_END && "false".equals(end)){
			return true;
		}
		if(theattacker.getWorld().getEnvironment() == World.Environment.NORMAL && "false".equals(normal)){
			return true;
		}
		if(theattacker.getWorld().getEnvironment() == World.Environment.NETHER && "false".equals(nether)){
			return true;
		}
		return false;
	}
	
	@EventHandler
	public final void antiExplode(EntityDamageByEntityEvent e){
		Entity defender = e.getEntity();
		Entity attacker = e.getDamager();
		int fehler = 0;
		// The event has one cause, so at most one branch in this method matches and fehler ends at
		// 0 or 1; causes not listed never cancel the event.
		if ((e.getCause() == DamageCause.ENTITY_EXPLOSION) && (defender.getType() == EntityType.ENDER_CRYSTAL)){
				          
			if(!CheckConfig(attacker)){
			fehler++;
			}
			
		}
            
		 else if(e.getCause() == DamageCause.ENTITY_ATTACK && defender.getType() == EntityType.ENDER_CRYSTAL){
		
			// Attackers that are not players skip removal and go straight to the destroy check
			// below.
			Player player = attacker instanceof Player ? (Player) attacker : null;
			if(player != null && player.hasPermission("to.uk.alhazard.ecdestroy")){
								
			// Returning here leaves fehler at 0, so the hit is not cancelled and this code does
			// not remove the crystal.
			if(antiExplode(attacker)){
					return;
				}
			
				// Removal happens before the destroy check, so the event may still be cancelled
				// after the crystal is already gone.
				defender.remove();
			}
			if(!CheckConfig(attacker)){
				fehler++;
				}
		}
		
		
		else if(e.getCause() == DamageCause.PROJECTILE && (defender.getType() == EntityType.ENDER_CRYSTAL)){
              
			if(!CheckConfig(attacker)){
			fehler++;
			}
			
		}
    
		if(e.getCause() == DamageCause.BLOCK_EXPLOSION && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.CONTACT && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.CUSTOM && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.FIRE && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.FIRE_TICK && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.LAVA && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.LIGHTNING && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.MAGIC && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		if(e.getCause() == DamageCause.MELTING && (defender.getType() == EntityType.ENDER_CRYSTAL)){
			
			if(!CheckConfig(attacker)){
				fehler++;
				}
			
		}
		
		// Cancelling is the only effect of fehler; with destroy set to "false" in the attacker's
		// world it stays 0 and the damage proceeds.
		if(fehler != 0){
			e.setCancelled(true);
		}
	}
	
}
