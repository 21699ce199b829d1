// Stand-in for Vault Hunters' VaultCrystalItem: its tooltip starts with the crystal's objective.
package iskallia.vault.item.crystal;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class VaultCrystalItem extends Item {
    public VaultCrystalItem(Item.Properties properties) { super(properties); }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        String objective = stack.m_41782_() ? stack.m_41783_().m_128461_("objective") : "";
        tooltip.add(new TextComponent("Objective: " + (objective.isEmpty() ? "None" : objective)));
    }
}
