// Stand-in for Vault Hunters' VaultGearData: a gear stack's level and attributes, kept in its tag.
package iskallia.vault.gear.data;

import iskallia.vault.gear.attribute.VaultGearAttribute;
import java.util.Optional;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class VaultGearData {
    private final CompoundTag data;

    private VaultGearData(CompoundTag data) { this.data = data; }

    public static VaultGearData read(ItemStack stack) {
        CompoundTag tag = stack.m_41782_() ? stack.m_41783_().m_128469_("vaultGearData") : new CompoundTag();
        return new VaultGearData(tag.m_6426_());
    }

    public void write(ItemStack stack) { stack.m_41784_().m_128365_("vaultGearData", data.m_6426_()); }

    public int getItemLevel() { return data.m_128451_("level"); }
    public void setItemLevel(int level) { data.m_128405_("level", level); }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> getFirstValue(VaultGearAttribute<T> attribute) {
        CompoundTag attributes = data.m_128469_("attributes");
        return attributes.m_128441_(attribute.name()) ? Optional.of((T) attributes.m_128461_(attribute.name())) : Optional.empty();
    }

    public <T> void createOrReplaceAttributeValue(VaultGearAttribute<T> attribute, T value) {
        CompoundTag attributes = data.m_128469_("attributes");
        attributes.m_128359_(attribute.name(), String.valueOf(value));
        data.m_128365_("attributes", attributes);
    }
}
