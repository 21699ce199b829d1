// Stand-in for Minecraft's Player: profile, inventory, cooldowns, open menu and the messages it was sent.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public AbstractContainerMenu f_36096_;
    public final List<Component> chat = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();

    protected Player(Level level, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    @Override public Component m_7755_() { return new TextComponent(profile.getName()); }
    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override public void m_6352_(Component message, UUID sender) { chat.add(message); }

    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? this.actionBar : chat).add(message);
    }

    /**
     * Spawns the item at the player's feet with no motion, even for an empty stack; Minecraft's
     * drops it from below eye height with a throw and returns null for an empty stack.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.m_6263_(this, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.PLAYERS, volume, pitch);
    }

    @Override public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
    }

    @Override public Packet<?> m_5654_() { return null; }
    @Override protected void m_7380_(CompoundTag tag) { super.m_7380_(tag); }
    @Override protected void m_7378_(CompoundTag tag) { super.m_7378_(tag); }
}
