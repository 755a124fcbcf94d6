/*
 * Client screen for an admin menu that lays out clickable item icons on a 9-column grid and swaps
 * its contents between five pages. Every page change goes through setPage or selectPlayer, which
 * store the page (and the target name) and call rebuild, which runs the build method for that
 * page. An icon either switches page, sends a ButtonActionPayload with the selected player through
 * NetworkHandler.CHANNEL, or opens a TextInputScreen whose callback sends a StringActionPayload.
 * Rendering draws the panel and a 9 by 6 slot grid, then the page title, the selected name on the
 * actions page and the hovered icon's tooltip.
 */
package com.syleren.admingui.client;

import com.syleren.admingui.client.widget.ItemIconButton;
import com.syleren.admingui.menu.AdminMenu;
import com.syleren.admingui.network.ButtonActionPayload;
import com.syleren.admingui.network.NetworkHandler;
import com.syleren.admingui.network.StringActionPayload;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class AdminScreen extends AbstractContainerScreen<AdminMenu> {
    /**
     * Each constant needs a case in rebuild and in the title switch of m_88315_. The title switch
     * is an expression, so a missing constant there fails to compile. The rebuild switch is a
     * statement with no default, so a missing constant there builds nothing.
     */
    public enum Page { MAIN, PLAYERS, ACTIONS, WORLD, MAINTENANCE }

    private Page current = Page.MAIN;
    /**
     * The empty string, never null, means no player is chosen; isBlank checks and the payloads
     * rely on that.
     */
    private String selectedPlayer = "";

    public AdminScreen(AdminMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // These two values are later passed to drawPanel as its width and height, giving a 176 by
        // 166 panel.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    /**
     * Cells are 18 pixels, offset 8 across and 18 down from the panel origin. Column 2 lands at
     * f_97735_ + 8 + 36 = f_97735_ + 44, and row 1 at f_97736_ + 36.
     */
    public int slotX(int col) { return this.f_97735_ + 8 + col * 18; }
    public int slotY(int row) { return this.f_97736_ + 18 + row * 18; }

    /**
     * Widgets are rebuilt at once, so the previous page's buttons never stay clickable.
     */
    public void setPage(Page page) {
        this.current = page;
        rebuild();
    }

    public void selectPlayer(String name) {
        // A null name is stored as "" and the screen jumps straight to the actions page for that
        // player.
        this.selectedPlayer = name == null ? "" : name;
        this.current = Page.ACTIONS;
        rebuild();
    }

    /**
     * Click handlers call this at click time, not when the icon was built, so they send whichever
     * name is selected then.
     */
    public String selectedPlayer() { return selectedPlayer; }

    @Override
    protected void m_7856_() {
        // Widgets are recreated on every init, so rebuild must run after the superclass init to
        // repopulate the current page.
        super.m_7856_();
        rebuild();
    }

    private void rebuild() {
        // This call runs before the page's build method, so each page is built only after it.
        this.m_169413_();
        switch (current) {
            case MAIN -> buildMainPage();
            case PLAYERS -> buildPlayersPage();
            case ACTIONS -> buildPlayerActionsPage();
            case WORLD -> buildWorldPage();
            case MAINTENANCE -> buildMaintenancePage();
        }
    }

    /**
     * The three navigation icons sit in row 1 at columns 2, 4 and 6. The actions page is only
     * reached by picking a player.
     */
    private void buildMainPage() {
        addIcon(2, 1, Items.f_42680_, Component.m_237113_("Liste des joueurs"), List.of(
                Component.m_237113_("Liste des joueurs"),
                Component.m_237113_("Voir les joueurs connectés")
        ), b -> setPage(Page.PLAYERS));
        addIcon(4, 1, Items.f_42524_, Component.m_237113_("Gestion du monde"), List.of(
                Component.m_237113_("Gestion du monde"),
                Component.m_237113_("Temps, météo et outils utiles")
        ), b -> setPage(Page.WORLD));
        addIcon(6, 1, Items.f_42116_, Component.m_237113_("Maintenance"), List.of(
                Component.m_237113_("Maintenance"),
                Component.m_237113_("Whitelist, sauvegarde, redémarrage admin")
        ), b -> setPage(Page.MAINTENANCE));
    }

    private void buildPlayersPage() {
        // Names are read once, when the page is built, so a player who joins later gets an icon
        // only after the next rebuild.
        List<String> players = this.f_97732_.getOnlinePlayers();
        int row = 1;
        int col = 0;
        // Icons fill rows 1 to 4 left to right, nine per row, so at most 36 players appear. With
        // 40 names, index 35 ends row 4, row becomes 5 and the loop stops, keeping row 5 free for
        // the back icon.
        for (int i = 0; i < players.size() && row <= 4; i++) {
            String name = players.get(i);
            List<Component> tooltip = List.of(Component.m_237113_(name), Component.m_237113_("Connected player"), Component.m_237113_("Click to manage"));
            // Each lambda captures its own name, so a click selects that player and opens the
            // actions page.
            addIcon(col, row, playerHead(name), Component.m_237113_(name), tooltip, b -> selectPlayer(name));
            col++;
            if (col >= 9) {
                col = 0;
                row++;
            }
        }
        addIcon(4, 5, Items.f_42127_, Component.m_237113_("Retour"), List.of(Component.m_237113_("Retour")), b -> setPage(Page.MAIN));
    }

    private void buildPlayerActionsPage() {
        // Row 0 shows the selected player's head as a label whose click does nothing. A blank
        // selection shows a plain head with placeholder text.
        addIcon(4, 0, playerHead(selectedPlayer), Component.m_237113_(selectedPlayer.isBlank() ? "Joueur" : selectedPlayer), List.of(
                Component.m_237113_(selectedPlayer.isBlank() ? "Aucun joueur sélectionné" : selectedPlayer)
        ), b -> {});

        // Direct actions send the target at once, while text actions on rows 3 and 4 first open a
        // TextInputScreen.
        addActionIcon(0, 2, Items.f_42436_, "Soigner", ButtonActionPayload.Action.HEAL, "Vie + faim + saturation");
        addActionIcon(1, 2, Items.f_42580_, "Nourrir", ButtonActionPayload.Action.FEED, "Remplit la faim au maximum");
        addActionIcon(2, 2, Items.f_42584_, "Se téléporter", ButtonActionPayload.Action.TP_ME_TO_TARGET, "Vous téléporte au joueur");
        addActionIcon(3, 2, Items.f_42655_, "TP ici", ButtonActionPayload.Action.TP_TARGET_TO_ME, "Téléporte le joueur sur vous");
        addActionIcon(4, 2, Items.f_151059_, "Voir caméra", ButtonActionPayload.Action.SPECTATE_TARGET, "Passe en spectateur sur le joueur");
        addActionIcon(5, 2, Items.f_42201_, "Freeze", ButtonActionPayload.Action.FREEZE, "Empêche le joueur de bouger");
        addActionIcon(6, 2, Items.f_42593_, "Unfreeze", ButtonActionPayload.Action.UNFREEZE, "Autorise à nouveau les déplacements");

        addActionIcon(0, 3, Items.f_42009_, "Inventaire", ButtonActionPayload.Action.INVSEE, "Voir l'inventaire");
        // An empty second label hides the second field in TextInputScreen. Message, kick and ban
        // ask for one value, while the screen alert asks for a title and a subtitle.
        addStringActionIcon(1, 3, Items.f_42516_, "Message privé", StringActionPayload.Action.MSG, Component.m_237113_("Message privé"), Component.m_237113_("Message"), Component.m_237119_());
        addStringActionIcon(2, 3, Items.f_42438_, "Alerte écran", StringActionPayload.Action.TITLE, Component.m_237113_("Alerte écran"), Component.m_237113_("Titre"), Component.m_237113_("Sous-titre"));
        addStringActionIcon(3, 3, Items.f_41996_, "Éjecter", StringActionPayload.Action.KICK_WITH_REASON, Component.m_237113_("Éjecter le joueur"), Component.m_237113_("Raison"), Component.m_237119_());
        addActionIcon(0, 4, Items.f_42471_, "Retour spectateur", ButtonActionPayload.Action.RETURN_FROM_SPECTATE, "Revient à votre position précédente");

        addStringActionIcon(1, 4, Items.f_41829_, "Bannir", StringActionPayload.Action.BAN_WITH_REASON, Component.m_237113_("Bannir le joueur"), Component.m_237113_("Raison"), Component.m_237119_());
        addActionIcon(2, 4, Items.f_42412_, "Tuer", ButtonActionPayload.Action.KILL, "Tue immédiatement le joueur");
        // Vanish sends an empty target name rather than selectedPlayer, so the toggle is not tied
        // to the chosen player.
        addIcon(3, 4, Items.f_42545_, Component.m_237113_("Vanish"), List.of(
                Component.m_237113_("Vanish"),
                Component.m_237113_("Vous cache des joueurs non-admin"),
                Component.m_237113_("Fonctionne en survie et créatif")
        ), b -> NetworkHandler.CHANNEL.sendToServer(new ButtonActionPayload(ButtonActionPayload.Action.TOGGLE_VANISH, "")));

        // On this page, back returns to the player list rather than the main page.
        addIcon(4, 5, Items.f_42127_, Component.m_237113_("Retour"), List.of(Component.m_237113_("Retour à la liste")), b -> setPage(Page.PLAYERS));
    }

    private void buildWorldPage() {
        // These actions need no player, but addActionIcon still attaches selectedPlayer, which is
        // the last chosen name or "".
        addActionIcon(1, 1, Items.f_42524_, "Aube", ButtonActionPayload.Action.TIME_EARLY_MORNING, "Lève le soleil");
        addActionIcon(2, 1, Items.f_42206_, "Matin", ButtonActionPayload.Action.TIME_MORNING, "Met le matin");
        addActionIcon(3, 1, Items.f_42525_, "Midi", ButtonActionPayload.Action.TIME_NOON, "Met le midi");
        addActionIcon(4, 1, Items.f_42524_, "Soir", ButtonActionPayload.Action.TIME_EVENING, "Met le soir");
        addActionIcon(5, 1, Items.f_42781_, "Nuit", ButtonActionPayload.Action.TIME_NIGHT, "Met la nuit");
        addActionIcon(2, 3, Items.f_42215_, "Beau temps", ButtonActionPayload.Action.WEATHER_CLEAR, "Enlève pluie et orage");
        addActionIcon(4, 3, Items.f_42447_, "Pluie", ButtonActionPayload.Action.WEATHER_RAIN, "Déclenche la pluie");
        addActionIcon(6, 3, Items.f_151041_, "Orage", ButtonActionPayload.Action.WEATHER_THUNDER, "Déclenche l'orage");
        addActionIcon(4, 4, Items.f_42593_, "Clear lag", ButtonActionPayload.Action.CLEAR_DROPPED_ITEMS, "Supprime les items au sol");
        addIcon(4, 5, Items.f_42127_, Component.m_237113_("Retour"), List.of(Component.m_237113_("Retour")), b -> setPage(Page.MAIN));
    }

    private void buildMaintenancePage() {
        // On and off are separate actions here rather than a single toggle icon.
        addActionIcon(1, 1, Items.f_41978_, "Maintenance ON", ButtonActionPayload.Action.MAINTENANCE_ON, "Bloque les joueurs non-admin à la connexion");
        addActionIcon(3, 1, Items.f_41966_, "Maintenance OFF", ButtonActionPayload.Action.MAINTENANCE_OFF, "Autorise à nouveau les joueurs à rejoindre");
        addActionIcon(5, 1, Items.f_42341_, "Whitelist ON", ButtonActionPayload.Action.WHITELIST_ON, "Active la whitelist");
        addActionIcon(7, 1, Items.f_42342_, "Whitelist OFF", ButtonActionPayload.Action.WHITELIST_OFF, "Désactive la whitelist");
        addActionIcon(4, 3, Items.f_42614_, "Sauvegarder", ButtonActionPayload.Action.SAVE_ALL, "Force une sauvegarde du monde");
        addIcon(4, 5, Items.f_42127_, Component.m_237113_("Retour"), List.of(Component.m_237113_("Retour")), b -> setPage(Page.MAIN));
    }

    private void addActionIcon(int col, int row, Item item, String title, ButtonActionPayload.Action action, String desc) {
        // The tooltip is the title plus the description line. The payload is built at click time
        // with the name selected then.
        addIcon(col, row, item, Component.m_237113_(title), List.of(Component.m_237113_(title), Component.m_237113_(desc)),
                b -> NetworkHandler.CHANNEL.sendToServer(new ButtonActionPayload(action, selectedPlayer())));
    }

    private void addStringActionIcon(int col, int row, Item item, String title, StringActionPayload.Action action,
                                     Component screenTitle, Component label1, Component label2) {
        // A click replaces this screen with a TextInputScreen, passing this screen as its parent
        // so the form returns here. The callback reads selectedPlayer when the form is confirmed.
        addIcon(col, row, item, Component.m_237113_(title), List.of(Component.m_237113_(title)),
                b -> Minecraft.m_91087_().m_91152_(new TextInputScreen(screenTitle, label1, label2,
                        (text1, text2) -> NetworkHandler.CHANNEL.sendToServer(new StringActionPayload(action, selectedPlayer(), text1, text2)), this)));
    }

    private void addIcon(int col, int row, Item item, Component label, List<Component> tooltip, Consumer<ItemIconButton> onClick) {
        // Wraps the item in a new stack. The ItemStack overload lets player heads keep their tag.
        addIcon(col, row, new ItemStack(item), label, tooltip, onClick);
    }

    private void addIcon(int col, int row, ItemStack stack, Component label, List<Component> tooltip, Consumer<ItemIconButton> onClick) {
        // slotX and slotY are the same mapping m_7286_ uses for drawSlot, so each icon sits on a
        // drawn cell.
        this.m_142416_(new ItemIconButton(slotX(col), slotY(row), stack, label, onClick, tooltip));
    }

    // The SkullOwner tag makes the head render with the player's skin
    private ItemStack playerHead(String name) {
        // A null or blank name returns an untagged head, as on the actions page with nobody
        // selected.
        ItemStack stack = new ItemStack(Items.f_42680_);
        if (name != null && !name.isBlank()) {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("SkullOwner", name);
            stack.m_41751_(tag);
        }
        return stack;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        drawPanel(g, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_);

        // All 54 cells (rows 0 to 5, columns 0 to 8) are drawn whatever the page holds, covering
        // 162 by 108 pixels from offset (8, 18).
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlot(g, slotX(col), slotY(row));
            }
        }
    }

    // Also draws InvSeeScreen's panel
    static void drawPanel(GuiGraphics g, int l, int t, int w, int h) {
        // The three fills are inset by 0, 1 and 3 pixels, leaving a 1-pixel light edge, a 2-pixel
        // dark ring and a light interior.
        g.m_280509_(l, t, l + w, t + h, 0xFFC6C6C6);
        g.m_280509_(l + 1, t + 1, l + w - 1, t + h - 1, 0xFF8B8B8B);
        g.m_280509_(l + 3, t + 3, l + w - 3, t + h - 3, 0xFFC6C6C6);
    }

    static void drawSlot(GuiGraphics g, int x, int y) {
        // Each 18-pixel cell becomes a dark 1-pixel edge, a lighter 1-pixel ring and a 14 by 14
        // inner square.
        g.m_280509_(x, y, x + 18, y + 18, 0xFF8B8B8B);
        g.m_280509_(x + 1, y + 1, x + 17, y + 17, 0xFFBFBFBF);
        g.m_280509_(x + 2, y + 2, x + 16, y + 16, 0xFF9A9A9A);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The background and the superclass render come first, so the title, the name and the
        // tooltip drawn after them land on top of the icons.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);

        String titleText = switch (current) {
            case MAIN -> "Administration";
            case PLAYERS -> "Liste des joueurs";
            case ACTIONS -> "Gestion Joueur";
            case WORLD -> "Gestion du Monde";
            case MAINTENANCE -> "Maintenance";
        };
        g.m_280056_(this.f_96547_, titleText, this.f_97735_ + 6, this.f_97736_ + 6, 0x404040, false);

        // The name is drawn only on the actions page and only when a player is actually selected.
        if (current == Page.ACTIONS && !selectedPlayer.isBlank()) {
            g.m_280056_(this.f_96547_, selectedPlayer, this.f_97735_ + 8, this.f_97736_ + 112, 0x404040, false);
        }

        // Show the tooltip of the first hovered icon that has one
        for (Renderable w : this.f_169369_) {
            // Icons whose tooltip lines are null or empty are passed over, so a later hovered icon
            // can still show its own.
            if (w instanceof ItemIconButton icon && icon.m_5953_(mouseX, mouseY)) {
                List<Component> lines = icon.getTooltipLines();
                if (lines != null && !lines.isEmpty()) {
                    g.m_280666_(this.f_96547_, lines, mouseX, mouseY);
                    break;
                }
            }
        }
    }

    /**
     * The body is empty, so nothing is drawn here; all title text is drawn in m_88315_ instead.
     */
    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
    }
}
