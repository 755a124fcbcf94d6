// Stand-in for Minecraft 1.20.1 (not the game's code): a player: profile, food and inventory.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundAddPlayerPacket;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory(this);

    protected Player(Level level, GameProfile profile) {
        super(level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile m_36316_() { return profile; }
    public FoodData m_36324_() { return foodData; }
    public Inventory m_150109_() { return inventory; }
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }
    /**
     * The game's packet also carries the player's UUID, place and rotation, but this one holds
     * only the id and name.
     */
    public Packet<?> m_5654_() { return new ClientboundAddPlayerPacket(m_19879_(), profile.getName()); }
}
