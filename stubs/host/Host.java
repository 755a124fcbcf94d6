// Stand-in host (not the game's code): boots the mod as FML would in a single-player game that hosts its own
// server, joins players, binds the client to one of them, presses keys, clicks, types and ticks; its main is the example.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.syleren.admingui.AdminX;

import dev.ftb.mods.ftbranks.api.FTBRanksAPI;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.lwjgl.glfw.GLFW;

public final class Host {
    private static final Item ITEM = new Item("objet");

    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = Minecraft.m_91087_();
    public final ServerLevel overworld = server.m_129785_().iterator().next();
    private final List<ServerPlayer> joined = new ArrayList<>();
    private int mouseX, mouseY;

    // Boots the mod as FML would: a new game bus, the mod bus handed to the @Mod class, then the mod bus events
    public Host() {
        // A new game bus per Host, so handlers from an earlier Host stop firing; in Forge this bus
        // is made once and never replaced.
        MinecraftForge.EVENT_BUS = new EventBus();
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().modEventBus = modBus;
        ModList.get().loaded.clear();
        client.keyMappings.clear();
        client.player = null;
        client.m_91152_(null);
        new AdminX();
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new FMLClientSetupEvent());
    }

    // role: "op" (op level 4), "rank" (FTB Ranks loaded, node adminx.admin granted) or none.
    // The first player to join is the one at the keyboard
    public ServerPlayer join(String name, String role) {
        ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.randomUUID(), name), "op".equals(role) ? 4 : 0);
        player.y = 64;
        if ("rank".equals(role)) {
            ModList.get().loaded.add("ftbranks");
            FTBRanksAPI.getInstance().granted.add(player.m_20148_() + " adminx.admin");
        }
        joined.add(player);
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        players.add(player);
        if (client.player == null) client.player = player;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // A player refused at login tracks no one
        for (ServerPlayer other : player.m_9232_() ? List.<ServerPlayer>of() : List.copyOf(players)) {
            if (other != player) {
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(other, player));
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, other));
            }
        }
        return player;
    }

    // The last to join under that name
    public ServerPlayer player(String name) {
        for (int i = joined.size() - 1; i >= 0; i--) {
            if (joined.get(i).m_36316_().getName().equals(name)) return joined.get(i);
        }
        throw new IllegalArgumentException("joueur inconnu : " + name);
    }

    public void bind(String name) {
        if (player(name).m_9232_()) throw new IllegalStateException(name + " est déconnecté");
        client.player = player(name);
        client.m_91152_(null);
    }

    public void key() {
        for (KeyMapping key : client.keyMappings) {
            if (key.key == GLFW.GLFW_KEY_O) key.clicks++;
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    public void click(int col, int row) {
        if (!(client.screen instanceof AbstractContainerScreen<?> s)) throw new IllegalStateException("pas de panneau ouvert");
        mouseX = s.f_97735_ + 8 + col * 18 + 9;
        mouseY = s.f_97736_ + 18 + row * 18 + 9;
        s.m_6375_(mouseX, mouseY, 0);
    }

    // Fills the open text screen's fields, then presses Valider
    public void type(String text1, String text2) {
        List<AbstractWidget> widgets = widgets(client.screen);
        List<EditBox> boxes = widgets.stream().filter(w -> w instanceof EditBox).map(w -> (EditBox) w).toList();
        if (boxes.isEmpty()) throw new IllegalStateException("pas d'écran de texte ouvert");
        boxes.get(0).type(text1);
        if (text2 != null) boxes.get(1).type(text2);
        AbstractWidget ok = widgets.stream().filter(w -> w instanceof Button && w.m_6035_().getString().equals("Valider")).findFirst().orElseThrow();
        client.screen.m_6375_(ok.m_252754_(), ok.m_252907_(), 0);
    }

    public void tick() {
        // Only the END phase is posted for each player, whereas Forge posts both START and END on
        // every player tick.
        for (ServerPlayer player : List.copyOf(server.m_6846_().m_11314_())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    // dimension: "overworld", "the_nether" or null to stay in the player's level
    public void move(String name, String dimension, double x, double y, double z) {
        ServerPlayer player = player(name);
        for (ServerLevel level : server.m_129785_()) {
            if (level.m_46472_().m_135782_().path().equals(dimension)) player.level = level;
        }
        player.x = x;
        player.y = y;
        player.z = z;
    }

    public void give(String name) {
        ServerPlayer player = player(name);
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (player.m_150109_().m_8020_(i).m_41619_()) {
                player.m_150109_().m_6836_(i, new ItemStack(ITEM));
                return;
            }
        }
    }

    public void drop() {
        overworld.entities.add(new ItemEntity(overworld, new ItemStack(ITEM)));
    }

    // The open screen: the text it draws, its widgets by column and row on a panel, its slots' items, the tooltip
    public String show() {
        Screen screen = client.screen;
        if (screen == null) return "(aucun écran)\n";
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, mouseX, mouseY, 0);
        StringBuilder out = new StringBuilder();
        g.lines.stream().filter(l -> !l.startsWith("infobulle")).forEach(l -> out.append("== ").append(l).append('\n'));
        AbstractContainerScreen<?> panel = screen instanceof AbstractContainerScreen<?> s ? s : null;
        for (AbstractWidget w : widgets(screen)) {
            String place = panel == null ? "" : place(w.m_252754_() - panel.f_97735_, w.m_252907_() - panel.f_97736_);
            out.append(place).append('[').append(w.m_6035_().getString()).append("]\n");
        }
        if (panel != null) {
            for (Slot slot : panel.f_97732_.f_38839_) {
                if (!slot.m_7993_().m_41619_()) out.append(place(slot.x, slot.y)).append(slot.m_7993_()).append('\n');
            }
        }
        g.lines.stream().filter(l -> l.startsWith("infobulle")).forEach(l -> out.append(l).append('\n'));
        return out.toString();
    }

    public String status(String name) {
        ServerPlayer p = player(name);
        ServerLevel level = p.m_284548_();
        return String.format("%s : vie %.1f, faim %d, saturation %.1f, %s (%.1f, %.1f, %.1f), mode %s, caméra %s, %s%s%s%n"
                        + "monde : heure %d, pluie %b, orage %b, items au sol %d, whitelist %b, sauvegardes %d, bannis %s%n",
                name, p.health, p.m_36324_().foodLevel, p.m_36324_().saturation, level.m_46472_().m_135782_(),
                p.x, p.y, p.z, p.f_8941_.m_9290_(), ((ServerPlayer) p.camera).m_36316_().getName(),
                p.m_6084_() ? "vivant" : "mort", p.m_9232_() ? ", déconnecté" : "", p.m_20145_() ? ", invisible" : "",
                level.dayTime, level.raining, level.thundering, level.entities.size(), server.m_6846_().whitelist,
                server.saves, server.m_6846_().m_11295_().entries.stream().map(e -> e.profile.getName() + " (" + e.reason + ", par " + e.source + ")").toList());
    }

    // What each player was sent since the last call: chat, packets, disconnects
    public String drain() {
        StringBuilder out = new StringBuilder();
        for (ServerPlayer p : joined) {
            p.f_8906_.sent.forEach(s -> out.append(p.m_36316_().getName()).append(" <- ").append(s).append('\n'));
            p.f_8906_.sent.clear();
        }
        return out.toString();
    }

    private static List<AbstractWidget> widgets(Screen screen) {
        List<AbstractWidget> widgets = new ArrayList<>();
        for (Renderable r : screen == null ? List.<Renderable>of() : screen.f_169369_) {
            if (r instanceof AbstractWidget w && w.f_93624_) widgets.add(w);
        }
        return widgets;
    }

    private static String place(int x, int y) {
        return "[" + (x - 8) / 18 + "," + (y - 18) / 18 + "] ";
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Host host = new Host();
        out.println("AdminX sur l'hôte de remplacement. Commandes : join NOM [op|rank], as NOM, key, click COL LIGNE, "
                + "type TEXTE [| TEXTE2], show, move NOM X Y Z [the_nether], give NOM, drop, tick, status NOM");
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+");
            out.println("> " + line.trim());
            try {
                switch (a[0]) {
                    case "join" -> host.join(a[1], a.length > 2 ? a[2] : null);
                    case "as" -> host.bind(a[1]);
                    case "key" -> host.key();
                    case "click" -> host.click(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
                    case "type" -> {
                        String[] texts = line.trim().substring(4).split("\\|", 2);
                        host.type(texts[0].trim(), texts.length > 1 ? texts[1].trim() : null);
                    }
                    case "show" -> out.print(host.show());
                    case "move" -> host.move(a[1], a.length > 5 ? a[5] : null, Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                    case "give" -> host.give(a[1]);
                    case "drop" -> host.drop();
                    case "tick" -> host.tick();
                    case "status" -> out.print(host.status(a[1]));
                    case "" -> { }
                    default -> out.println("commande inconnue : " + a[0]);
                }
            } catch (RuntimeException e) {
                out.println("erreur : " + e);
            }
            out.print(host.drain());
        }
    }
}
