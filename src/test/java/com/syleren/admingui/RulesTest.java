/*
 * Checks the rules under the panel's actions through Host: who counts as admin, what empty texts
 * and blank reasons do, and edge cases of freeze, spectate return and vanish.
 */
package com.syleren.admingui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syleren.admingui.client.AdminScreen;
import com.syleren.admingui.network.ButtonActionPayload;
import com.syleren.admingui.network.NetworkHandler;
import com.syleren.admingui.network.StringActionPayload;
import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;

// The rules the panel's actions rest on: who is admin, empty texts, default reasons, freeze, spectate, vanish later on
class RulesTest {
    final Host host = new Host();

    /**
     * Opens the panel, the player list, then the head at column col of row 1; heads follow join
     * order, so col 1 is the second to join.
     */
    void onPlayerPage(int col) {
        host.key();
        host.click(2, 1);
        host.click(col, 1);
    }

    @Test
    void nonAdminOpensNothingAndHisMessagesDoNothing() {
        ServerPlayer bob = host.join("Bob", null);
        ServerPlayer admin = host.join("Admin", "op");
        // Bob joined first, so the key is pressed on his client and opens nothing; the payloads
        // then go out from his client, and Admin stays alive and connected.
        host.key();
        assertNull(host.client.screen);
        NetworkHandler.CHANNEL.sendToServer(new ButtonActionPayload(ButtonActionPayload.Action.KILL, "Admin"));
        NetworkHandler.CHANNEL.sendToServer(new StringActionPayload(StringActionPayload.Action.KICK_WITH_REASON, "Admin", "x", ""));
        assertTrue(admin.m_6084_() && !admin.m_9232_());
    }

    @Test
    void ftbRanksNodeOrOpLevelTwoMakesAdmin() {
        host.join("Rick", "rank");
        // Rick holds only the FTB Ranks node, Olga only op level 4, Bob neither; bind moves the
        // client to each before the key.
        host.key();
        assertTrue(host.client.screen instanceof AdminScreen);
        host.join("Olga", "op");
        host.bind("Olga");
        host.key();
        assertTrue(host.client.screen instanceof AdminScreen);
        host.join("Bob", null);
        host.bind("Bob");
        host.key();
        assertNull(host.client.screen);
    }

    @Test
    void emptyTextsSendNothingAndBlankReasonsGetDefaults() {
        host.join("Admin", "op");
        ServerPlayer bob = host.join("Bob", null);
        onPlayerPage(1);
        host.drain();
        host.click(1, 3);
        host.type("", null);
        host.click(2, 3);
        // The message is empty and the title only a space, so nothing is sent even with a subtitle
        // filled in.
        host.type(" ", "sous-titre");
        assertEquals("", host.drain());
        host.click(3, 3);
        host.type("", null);
        assertTrue(host.drain().contains("Bob <- déconnecté : Éjecté par un administrateur."));
        bob = host.join("Bob", null);
        onPlayerPage(1);
        host.click(1, 4);
        host.type("", null);
        assertEquals("Banni par un administrateur.", host.server.m_6846_().m_11295_().entries.get(0).reason);
        assertTrue(bob.m_9232_());
    }

    @Test
    void deadFrozenPlayerIsDropped() {
        host.join("Admin", "op");
        host.join("Bob", null);
        onPlayerPage(1);
        host.click(5, 2);
        // Frozen, then killed; the tick drops the dead Bob, so the next freeze click reports him
        // frozen again.
        host.click(2, 4);
        host.tick();
        host.drain();
        host.click(5, 2);
        assertTrue(host.drain().contains("Bob has been frozen."));
    }

    @Test
    void returnFromSpectateWithNothingSavedDoesNothing() {
        ServerPlayer admin = host.join("Admin", "op");
        host.join("Bob", null);
        // Admin never spectated, so return finds nothing saved: creative mode, y 80 in the nether
        // and his own camera stay.
        admin.m_143403_(GameType.CREATIVE);
        host.move("Admin", "the_nether", 3, 80, 3);
        onPlayerPage(1);
        host.click(0, 4);
        assertEquals(GameType.CREATIVE, admin.f_8941_.m_9290_());
        assertEquals(80, admin.y);
        assertSame(admin, admin.camera);
    }

    @Test
    void vanishedAdminStaysHiddenFromNonAdminsWhoComeLater() {
        host.join("Admin", "op");
        host.join("Bob", null);
        onPlayerPage(1);
        host.click(3, 4);
        host.drain();
        host.join("Dan", null);
        host.join("Carl", "op");
        // Splitting on the packet name gives one piece more than there are matches, so 3 pieces
        // mean two packets to Dan.
        String sent = host.drain();
        // once at login, once when Dan starts tracking the admin
        assertEquals(3, sent.split("Dan <- ClientboundRemoveEntitiesPacket").length, sent);
        assertFalse(sent.contains("Carl <- ClientboundRemoveEntitiesPacket"), sent);
        host.move("Bob", "the_nether", 0, 64, 0);
        host.click(2, 2);
        assertTrue(host.drain().contains("Dan <- ClientboundRemoveEntitiesPacket"));
    }
}
