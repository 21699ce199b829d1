// Stand-in for Vault Hunters' ForgeParticleMessage.
package iskallia.vault.network.message;

import net.minecraft.core.BlockPos;

public record ForgeParticleMessage(BlockPos pos) { }
