/*
 * Runs the plugin end to end on an in-memory CraftServer rooted at a temporary folder. Each test
 * starts with the plugin loaded and Steve joined in world, holding a diamond pickaxe, with his
 * status on. Tests fire events through the plugin manager and check that exp leaves the event and
 * reaches the player with a chat message. They also dispatch /autoexp commands, and edit the YAML
 * files on disk, then reload or restart, to check that settings take effect.
 */
package com.norredor.autoexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.ToIntFunction;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ExpBottleEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoExpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private CraftServer server;
    private Player player;

    @Before
    public void setUp() throws Exception {
        // The constructor makes this the server Bukkit returns statically, and loadPlugin reads
        // plugin.yml, creates the main class and enables it.
        server = new CraftServer(folder.getRoot());
        server.loadPlugin();
        player = join("Steve", "world");
        // With the status off, the event tests would leave the exp on the event.
        AutoExp.getApi().setStatus(player, true);
    }

    private Player join(String name, String world) {
        Player p = server.addPlayer(name, world);
        p.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_PICKAXE));
        return p;
    }

    private File file(String name) {
        // The data folder is plugins/<name> under the server root, with the name taken from
        // plugin.yml.
        return new File(folder.getRoot(), "plugins/AutoExp/" + name);
    }

    private void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    private String last(Player p) {
        return p.getMessages().get(p.getMessages().size() - 1);
    }

    /** Calls the event, which must leave no exp to drop, and checks what the player got. */
    private <E extends Event> void assertGives(E event, ToIntFunction<E> exp, String reason) {
        // This is read before the call because the plugin is expected to zero it. Steve starts at
        // 0, so a block worth 3 must leave a total of 3 and a message ending Total: 3.
        int given = exp.applyAsInt(event);
        call(event);
        assertEquals(0, exp.applyAsInt(event));
        assertEquals(given, player.getTotalExperience());
        assertEquals("§aYou received §e" + given + " §aexp from " + reason + ". §7Total: " + given, last(player));
    }

    private void setAndReload(String name, String path, Object value) throws Exception {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file(name));
        config.set(path, value);
        config.save(file(name));
        // The console sender has every permission, so the reload always runs and re-reads the file
        // just written.
        server.dispatchCommand(server.getConsoleSender(), "autoexp reload");
    }

    @Test
    public void enableWritesTheFilesAndRegistersTheCommand() throws Exception {
        // A fresh folder, so no plugin file exists yet and enabling must write the defaults.
        File root = folder.newFolder();
        server = new CraftServer(root);
        server.loadPlugin();
        File data = new File(root, "plugins/AutoExp");
        assertTrue(new File(data, "config.yml").isFile() && new File(data, "messages.yml").isFile());
        assertEquals(0, new File(data, "data.yml").length());
        Player p = server.addPlayer("Alex", "world");
        server.dispatchCommand(p, "autoexp");
        server.dispatchCommand(p, "autoexp nothing");
        // A bare command and an unknown sub-command both make the executor return false, so the
        // server sends the usage from plugin.yml each time.
        assertEquals(Arrays.asList("/autoexp <help|reload>", "/autoexp <help|reload>"), p.getMessages());
    }

    @Test
    public void helpNeedsItsPermission() {
        server.dispatchCommand(player, "autoexp help");
        player.addPermission("autoexp.*");
        // Sub-command words match ignoring case, so H reaches help once autoexp.* is granted; the
        // first call gets only the denial.
        server.dispatchCommand(player, "autoexp H");
        List<String> messages = player.getMessages();
        assertEquals("§cYou do not have permission to do that.", messages.get(0));
        assertEquals(Arrays.asList("§6§lAutoExp", "§e/autoexp help §7- Shows this help message",
                "§e/autoexp reload §7- Reload the plugin's files"), messages.subList(1, messages.size()));
    }

    @Test
    public void reloadNeedsItsPermissionAndReadsEditedFiles() throws Exception {
        server.dispatchCommand(player, "autoexp reload");
        assertEquals("§cYou do not have permission to do that.", last(player));
        player.addPermission("autoexp.cmd.reload");
        server.dispatchCommand(player, "autoexp reload");
        assertEquals("§aAutoExp has been reloaded.", last(player));

        // With block rewards switched off, the plugin leaves the event alone: its 3 exp stays to
        // drop and the player gets none.
        setAndReload("config.yml", "toggle-features.blocks", false);
        BlockBreakEvent event = new BlockBreakEvent(player, 3);
        call(event);
        assertEquals(3, event.getExpToDrop());
        assertEquals(0, player.getTotalExperience());

        // & codes become § codes and the {exp} and {reason} placeholders are filled, so 2 exp from
        // smelting reads §b+2 (Smelting).
        setAndReload("messages.yml", "received-exp", "&b+{exp} ({reason})");
        call(new FurnaceExtractEvent(player, 2));
        assertEquals("§b+2 (Smelting)", last(player));
        // Statuses live under players.<uuid> in data.yml, so setting Steve's to false on disk and
        // reloading turns his rewards off.
        setAndReload("data.yml", "players." + player.getUniqueId(), false);
        FurnaceExtractEvent smelt = new FurnaceExtractEvent(player, 2);
        call(smelt);
        assertEquals(2, smelt.getExpToDrop());
    }

    @Test
    public void killGivesPveAndPvpExp() {
        assertGives(new EntityDeathEvent(() -> player, 5), EntityDeathEvent::getDroppedExp, "PvE");
        Player victim = join("Alex", "world");
        victim.setKiller(player);
        // Alex is a player killed by Steve, so the reason is PvP and the total adds to the earlier
        // 5: 5 + 2 = 7.
        call(new EntityDeathEvent(victim, 2));
        assertEquals("§aYou received §e2 §aexp from PvP. §7Total: 7", last(player));
    }

    @Test
    public void miningGivesTheBlocksExp() {
        assertGives(new BlockBreakEvent(player, 3), BlockBreakEvent::getExpToDrop, "Mining");
    }

    @Test
    public void smeltingGivesTheFurnacesExp() {
        assertGives(new FurnaceExtractEvent(player, 2), FurnaceExtractEvent::getExpToDrop, "Smelting");
    }

    @Test
    public void fishingGivesTheCatchsExp() {
        assertGives(new PlayerFishEvent(player, 4), PlayerFishEvent::getExpToDrop, "Fishing");
    }

    @Test
    public void breedingGivesTheExp() {
        assertGives(new EntityBreedEvent(player, 6), EntityBreedEvent::getExperience, "Breeding");
    }

    @Test
    public void bottleGivesTheExp() {
        assertGives(new ExpBottleEvent(() -> player, 7), ExpBottleEvent::getExperience, "Experience Bottle");
    }

    @Test
    public void apiStoresTheStatusOnDiskAndChecksWorlds() {
        Player alex = join("Alex", "world");
        assertFalse(AutoExp.getApi().getStatus(alex));
        AutoExp.getApi().setStatus(alex, true);
        assertTrue(AutoExp.getApi().getStatus(alex));
        assertTrue(YamlConfiguration.loadConfiguration(file("data.yml")).getBoolean("players." + alex.getUniqueId()));
        // Enabled worlds come from the default config.yml, which must allow world_nether and not
        // creative.
        assertTrue(AutoExp.getApi().isEnabledWorld("world_nether"));
        assertFalse(AutoExp.getApi().isEnabledWorld("creative"));
    }

    @Test
    public void statusSurvivesARestart() throws Exception {
        // A second server on the same folder rereads data.yml. Steve gets the same UUID because
        // addPlayer derives it from the name, so his status from setUp is found.
        server = new CraftServer(folder.getRoot());
        server.loadPlugin();
        assertTrue(AutoExp.getApi().getStatus(server.addPlayer("Steve", "world")));
    }

    @Test
    public void noExpInADisabledWorldOrWithoutStatusOrForce() {
        Player creative = join("Alex", "creative");
        AutoExp.getApi().setStatus(creative, true);
        Player off = join("Notch", "world");
        call(new ExpBottleEvent(() -> creative, 7));
        call(new ExpBottleEvent(() -> off, 7));
        // Alex is blocked by his world and Notch by his unset status, so neither gets any of the
        // 7.
        assertEquals(0, creative.getTotalExperience() + off.getTotalExperience());

        // autoexp.force gives the exp even with the status off.
        off.addPermission("autoexp.force");
        call(new ExpBottleEvent(() -> off, 7));
        assertEquals(7, off.getTotalExperience());
    }

    @Test
    public void mendingKeepsTheOrbsUnlessIgnored() throws Exception {
        player.getInventory().getItemInMainHand().getItemMeta().addEnchant(Enchantment.MENDING, 1, true);
        EntityDeathEvent kill = new EntityDeathEvent(() -> player, 5);
        BlockBreakEvent block = new BlockBreakEvent(player, 3);
        PlayerFishEvent fish = new PlayerFishEvent(player, 4);
        Arrays.asList(kill, block, fish).forEach(this::call);
        // With Mending on the held pickaxe, all three rewards stay on their events (5 + 3 + 4 =
        // 12) and nothing is given.
        assertEquals(12, kill.getDroppedExp() + block.getExpToDrop() + fish.getExpToDrop());
        assertEquals(0, player.getTotalExperience());

        setAndReload("config.yml", "ignore-mending", true);
        // The same events, still holding 12 in total, are fired again after ignore-mending is set,
        // and now the player gets all 12.
        Arrays.asList(kill, block, fish).forEach(this::call);
        assertEquals(12, player.getTotalExperience());
    }

    @Test
    public void anEmptyReceivedExpSendsNothing() throws Exception {
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(file("messages.yml"));
        messages.set("received-exp", "");
        messages.save(file("messages.yml"));
        // A restart, not the reload command, loads the edited messages.yml, and Steve's status
        // survives it in data.yml.
        server = new CraftServer(folder.getRoot());
        server.loadPlugin();
        Player steve = join("Steve", "world");
        call(new FurnaceExtractEvent(steve, 2));
        assertEquals(2, steve.getTotalExperience());
        // An empty received-exp still gives the 2 exp but sends no message at all.
        assertTrue(steve.getMessages().isEmpty());
    }
}
