/*
 * Plays each panel action as an admin would, through Host: press the panel key, click grid cells
 * given as column and row, type into text screens, then check the players, levels and server, or
 * what each player was sent. Host aims each click at the centre of an 18-pixel cell, so every test
 * depends on where the panel puts its buttons. JUnit builds a new instance for each test, so each
 * starts from a fresh Host.
 */
package com.syleren.admingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

// One test for each action of the panel, played the way an admin does: key O, clicks, typing
class PanelActionsTest {
    final Host host = new Host();
    /**
     * Admin joins first, so the client is bound to him; the player list then shows Admin at [0,1]
     * and Bob at [1,1], in join order.
     */
    final ServerPlayer admin = host.join("Admin", "op");
    final ServerPlayer bob = host.join("Bob", null);
    /**
     * The second of the server's level keys, which the tests expect to be the level that move
     * calls the_nether.
     */
    final ServerLevel nether = host.server.m_129880_(host.server.m_129784_().stream().toList().get(1));

    // Opens the panel, then Liste des joueurs, then Bob's head
    void onBob() {
        host.key();
        host.click(2, 1);
        host.click(1, 1);
    }

    @Test
    void keyOpensPanelWithOnlinePlayers() {
        host.key();
        assertTrue(host.show().contains("== Administration"));
        host.click(2, 1);
        String shown = host.show();
        assertTrue(shown.contains("== Liste des joueurs") && shown.contains("[0,1] [Admin]") && shown.contains("[1,1] [Bob]"), shown);
    }

    @Test
    void pagesDrawTitleTooltipAndGoBack() {
        host.key();
        host.click(4, 1);
        String shown = host.show();
        // The mouse still sits over cell (4,1) after the click, so the world page draws the
        // tooltip of its own button there, Soir.
        assertTrue(shown.contains("== Gestion du Monde") && shown.contains("infobulle: Soir | Met le soir"), shown);
        // (4,5) goes back to the main page, whose (6,1) opens Maintenance.
        host.click(4, 5);
        host.click(6, 1);
        assertTrue(host.show().contains("== Maintenance"));
    }

    @Test
    void headSelectsPlayer() {
        onBob();
        String shown = host.show();
        assertTrue(shown.contains("== Gestion Joueur") && shown.contains("== Bob"), shown);
    }

    @Test
    void healAndFeed() {
        bob.health = 4;
        bob.m_36324_().m_38705_(3);
        onBob();
        // Feeding sets food and saturation to 20 but leaves health at 4, so the two actions are
        // checked apart.
        host.click(1, 2);
        assertEquals(20, bob.m_36324_().foodLevel);
        assertEquals(20.0F, bob.m_36324_().saturation);
        assertEquals(4.0F, bob.health);
        host.click(0, 2);
        assertEquals(20.0F, bob.health);
    }

    @Test
    void kill() {
        onBob();
        host.click(2, 4);
        assertFalse(bob.m_6084_());
    }

    @Test
    void teleportToAndHere() {
        host.move("Bob", "the_nether", 10, 70, 10);
        onBob();
        // Teleporting to Bob follows him into the nether, to his x of 10; bringing him here later
        // puts him in the admin's level at the admin's y of 60.
        host.click(2, 2);
        assertSame(nether, admin.level);
        assertEquals(10, admin.x);
        host.move("Admin", "overworld", 1, 60, 1);
        host.click(3, 2);
        assertSame(admin.level, bob.level);
        assertEquals(60, bob.y);
    }

    @Test
    void spectateAndReturn() {
        host.move("Bob", "the_nether", 10, 70, 10);
        onBob();
        // Spectating switches the admin to spectator, looking through Bob's camera in Bob's level;
        // (0,4) restores survival, his own camera, the overworld and y 64, where he stood before.
        host.click(4, 2);
        assertEquals(GameType.SPECTATOR, admin.f_8941_.m_9290_());
        assertSame(bob, admin.camera);
        assertSame(nether, admin.level);
        host.click(0, 4);
        assertEquals(GameType.SURVIVAL, admin.f_8941_.m_9290_());
        assertSame(admin, admin.camera);
        assertSame(host.overworld, admin.level);
        assertEquals(64, admin.y);
    }

    @Test
    void freezeHoldsPlayerUntilUnfreeze() {
        onBob();
        // Clears what joining and opening the panel sent, so the next drain holds only the freeze
        // messages.
        host.drain();
        host.click(5, 2);
        String sent = host.drain();
        assertTrue(sent.contains("Admin <- Bob has been frozen.") && sent.contains("Bob <- An admin has frozen you."), sent);
        // Bob moves to x 5, but the tick puts him back at x 0, where he was frozen; after
        // unfreezing the same move holds.
        host.move("Bob", null, 5, 64, 5);
        host.tick();
        assertEquals(0, bob.x);
        host.click(6, 2);
        assertTrue(host.drain().contains("Bob <- You have been unfrozen."));
        host.move("Bob", null, 5, 64, 5);
        host.tick();
        assertEquals(5, bob.x);
    }

    @Test
    void inventoryShowsTargetItems() {
        // One item goes into Bob's first empty slot, which the inventory page shows in cell [0,0].
        host.give("Bob");
        onBob();
        host.click(0, 3);
        String shown = host.show();
        assertTrue(shown.contains("== Inventaire de Bob") && shown.contains("[0,0] 1 objet"), shown);
    }

    @Test
    void privateMessage() {
        onBob();
        host.click(1, 3);
        host.type("salut", null);
        assertTrue(host.drain().contains("Bob <- [Admin] salut"));
    }

    @Test
    void screenAlert() {
        onBob();
        // The alert screen has two fields: the first becomes the title packet, the second the
        // subtitle.
        host.click(2, 3);
        host.type("Alerte", "Attention");
        String sent = host.drain();
        assertTrue(sent.contains("Bob <- ClientboundSetTitleTextPacket[text=Alerte]")
                && sent.contains("Bob <- ClientboundSetSubtitleTextPacket[text=Attention]"), sent);
    }

    @Test
    void kickWithReason() {
        onBob();
        host.click(3, 3);
        host.type("Dehors", null);
        assertTrue(host.drain().contains("Bob <- déconnecté : Dehors"));
        assertNull(host.server.m_6846_().m_11255_("Bob"));
    }

    @Test
    void banWithReason() {
        onBob();
        host.click(1, 4);
        host.type("Triche", null);
        UserBanListEntry ban = host.server.m_6846_().m_11295_().entries.get(0);
        assertEquals("Bob", ban.profile.getName());
        assertEquals("Admin", ban.source);
        assertEquals("Triche", ban.reason);
        assertTrue(bob.m_9232_());
    }

    @Test
    void vanishHidesFromNonAdminsAndShowsAgain() {
        host.join("Carl", "op");
        // in another dimension: the game does not track the admin for Carl, so no copy of him is sent there
        host.move("Carl", "the_nether", 0, 64, 0);
        onBob();
        host.drain();
        // The first click sends Bob a removal packet and the second an add-player packet; Carl,
        // the other admin, gets neither.
        host.click(3, 4);
        String sent = host.drain();
        assertTrue(sent.contains("Bob <- ClientboundRemoveEntitiesPacket") && !sent.contains("Carl <- ClientboundRemoveEntitiesPacket"), sent);
        assertFalse(sent.contains("Carl <- ClientboundAddPlayerPacket"), sent);
        assertTrue(admin.m_20145_());
        host.click(3, 4);
        sent = host.drain();
        assertTrue(sent.contains("Bob <- ClientboundAddPlayerPacket") && !sent.contains("Carl <- ClientboundAddPlayerPacket"), sent);
        assertFalse(admin.m_20145_());
    }

    @Test
    void time() {
        host.key();
        host.click(4, 1);
        host.click(3, 1);
        assertEquals(6000, host.overworld.dayTime);
    }

    @Test
    void weather() {
        host.key();
        host.click(4, 1);
        host.click(6, 3);
        assertTrue(host.overworld.raining && host.overworld.thundering);
        host.click(2, 3);
        assertFalse(host.overworld.raining || host.overworld.thundering);
    }

    @Test
    void clearLagRemovesDroppedItems() {
        host.drop();
        host.drop();
        host.key();
        host.click(4, 1);
        // (4,4) on the world page removes both dropped items and tells the admin the count, 2.
        host.click(4, 4);
        assertTrue(host.overworld.entities.isEmpty());
        assertTrue(host.drain().contains("Admin <- Items au sol supprimés: 2"));
    }

    @Test
    void maintenanceKicksAndRefusesNonAdmins() {
        host.key();
        host.click(6, 1);
        // (1,1) on the maintenance page turns it on: Bob is disconnected, Dan is refused as he
        // joins, op Olga gets in; (3,1) turns it off, so Eve gets in.
        host.click(1, 1);
        assertTrue(bob.m_9232_());
        assertTrue(host.join("Dan", null).m_9232_());
        assertFalse(host.join("Olga", "op").m_9232_());
        host.click(3, 1);
        assertFalse(host.join("Eve", null).m_9232_());
    }

    @Test
    void whitelist() {
        host.key();
        host.click(6, 1);
        host.click(5, 1);
        assertTrue(host.server.m_6846_().whitelist);
        host.click(7, 1);
        assertFalse(host.server.m_6846_().whitelist);
    }

    @Test
    void saveEverything() {
        host.key();
        host.click(6, 1);
        host.click(4, 3);
        assertEquals(1, host.server.saves);
        assertTrue(host.drain().contains("Admin <- Sauvegarde forcée effectuée."));
    }
}
