// The host's part for the AutoExp plugin jar on the class path (001 or 002), on the stand-in server of stubs/.
import com.norredor.autoexp.AutoExp;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

// One server folder for each part (both plugins are named AutoExp): server/001_autoexp or server/002_autoexp
String part = new java.io.File(AutoExp.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getName().replace(".jar", "");
CraftServer server = new CraftServer(new java.io.File("server", part));
AutoExp plugin = (AutoExp) server.loadPlugin();
Player player = server.addPlayer("Steve", "world");

server.dispatchCommand(server.getConsoleSender(), "autoexp help");
server.dispatchCommand(server.getConsoleSender(), "autoexp reload");

plugin.getApi().setStatus(player, true);
player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_PICKAXE));

void fire(Event event) {
    server.getPluginManager().callEvent(event);
    System.out.println("Steve's total: " + player.getTotalExperience());
}
fire(new EntityDeathEvent(() -> player, 5));
fire(new BlockBreakEvent(player, 3));
fire(new FurnaceExtractEvent(player, 2));
fire(new PlayerFishEvent(player, 4));
fire(new EntityBreedEvent(player, 6));
fire(new ExpBottleEvent(() -> player, 7));
/exit
