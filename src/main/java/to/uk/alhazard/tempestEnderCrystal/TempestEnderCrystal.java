/*
 * Spawns an ender crystal on the block a player looks at with /tec, then changes that block into a
 * chosen base material. onCommand finds the block with getTargetBlock and spawns the crystal on
 * top of it. It then maps the argument to a Material and passes it through Forbidden, which
 * substitutes bedrock for unsuitable types.
 */
package to.uk.alhazard.tempestEnderCrystal;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EnderCrystal;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class TempestEnderCrystal extends JavaPlugin {
	
public static TempestEnderCrystal plugin;
	
/**
 * Tests run in order, and the first one that fails messages the player and returns BEDROCK, so
 * only non-burnable, solid, occluding blocks pass unchanged.
 */
public static Material Forbidden(Player player, Material check){
	
if(!check.isBlock()){
	player.sendMessage("This is not a block: " +check.name()+ " .");
	return Material.BEDROCK;
}
if(check.isBurnable()){
	player.sendMessage("This is burnable: " +check.name()+ " .");
	return Material.BEDROCK;
}
if (!check.isSolid()){
	player.sendMessage("This is not a solid block:" + check.name()+ " .");
	return Material.BEDROCK;
}
if (!check.isOccluding()){
	player.sendMessage("This is not a occluding block:" + check.name()+ " .");
	return Material.BEDROCK;
}
	return check;
}
	
	@Override
	public void onEnable(){
		this.getServer().getPluginManager().registerEvents(new TempestListener(this), this);
		// Copying defaults before saveConfig writes default values for any missing keys into the
		// saved config, including the settings the listener reads.
		this.getConfig().options().copyDefaults(true);
        saveConfig();
		System.out.println(this.toString() + " by ExampleAuthor has been enabled");
		System.out.println("For Update visit http://updates.example/tempestendercrystal/");
		System.out.println("http://videos.example/user/exampleauthor");
	}
	
	@Override
	public void onDisable(){
		System.out.println(this.toString() + " by ExampleAuthor has been disabled");
	}
	
	// Steps along the view direction until a non-air block is hit or the range runs out
	public Block getTargetBlock(Player player, int range){
		
		Location loc = player.getEyeLocation();
		Vector dir = loc.getDirection().normalize();
		Block b = null;
		// Runs range+1 steps, each adding the unit direction to loc in place; if every step is
		// air, the last block checked is returned.
		for(int i=0;i<=range;i++){
			b = loc.add(dir).getBlock();
			if(b.getType()!=Material.AIR){
				break;
			}
		}
		return b;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("Only a player can use /tec.");
			return true;
		}
		Player player = (Player)sender;
		if(commandLabel.equalsIgnoreCase("tec") && player.hasPermission("to.uk.alhazard.ecspawn")){
			Material mat = Material.BEDROCK;
			Block targetblock = getTargetBlock(player, 50);
			Location location = targetblock.getLocation();
			double y = location.getY();
			double z = location.getZ();
			double x = location.getX();
			double x_old= location.getX();
			double y_old= location.getY();
			double z_old= location.getZ();
			// A target block at (10, 64, -3) gives a spawn point of (10.5, 65, -2.5), the centre
			// of its top face.
			x=x+0.5;
			z=z+0.5;
			y=y+1;
			location.setY(y);
			location.setX(x);
			location.setZ(z);			
			World w = location.getWorld();
			w.spawn(location, EnderCrystal.class);
			// Back to the target block: b is the crystal's base.
			location.setY(y_old);
			location.setZ(z_old);
			location.setX(x_old);
			Block b = w.getBlockAt(location);
			// The crystal is already spawned before this check; with two or more arguments mat
			// stays BEDROCK, since neither branch below matches.
			if(args.length >= 2){
				player.sendMessage("Only 1 argument allowed. Example: /tec stone .");
				player.sendMessage("The material must be a block that is (not burnable),(solid) and (occliding).");
			}
			if(args.length == 0){
				mat = Material.BEDROCK;
			}
			else
				if(args.length == 1){
				// Names are upper-cased, so "stone" finds STONE; an unknown name falls back to
				// bedrock.
				mat = Material.getMaterial(args[0].toUpperCase());
					if(mat == null){
						mat = Material.BEDROCK;
					}
				}
			mat = Forbidden(player, mat);
			b.setType(mat);
			}
		
		return true;	
	}

}
