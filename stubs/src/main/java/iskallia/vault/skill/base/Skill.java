// Stand-in for Vault Hunters' Skill: an id, written as bits, NBT and JSON.
package iskallia.vault.skill.base;

import com.google.gson.JsonObject;
import iskallia.vault.core.data.adapter.Adapters;
import iskallia.vault.core.net.BitBuffer;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;

public abstract class Skill {
    protected String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public boolean isUnlocked() { return false; }

    public void writeBits(BitBuffer buffer) { Adapters.UTF_8.writeBits(id == null ? "" : id, buffer); }
    public void readBits(BitBuffer buffer) { id = Adapters.UTF_8.readBits(buffer).filter(s -> !s.isEmpty()).orElse(null); }

    public Optional<CompoundTag> writeNbt() {
        CompoundTag nbt = new CompoundTag();
        Adapters.UTF_8.writeNbt(id).ifPresent(tag -> nbt.m_128365_("id", tag));
        return Optional.of(nbt);
    }

    public void readNbt(CompoundTag nbt) { id = Adapters.UTF_8.readNbt(nbt.m_128423_("id")).orElse(null); }

    public Optional<JsonObject> writeJson() {
        JsonObject json = new JsonObject();
        Adapters.UTF_8.writeJson(id).ifPresent(e -> json.add("id", e));
        return Optional.of(json);
    }

    public void readJson(JsonObject json) { id = Adapters.UTF_8.readJson(json.get("id")).orElse(null); }
}
