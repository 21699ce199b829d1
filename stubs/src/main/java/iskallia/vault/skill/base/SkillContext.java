// Stand-in for Vault Hunters' SkillContext: who uses a skill.
package iskallia.vault.skill.base;

import java.util.Optional;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

public class SkillContext {
    private final Source source;

    private SkillContext(Entity entity) { this.source = new Source(entity); }

    public static SkillContext of(Entity entity) { return new SkillContext(entity); }
    public static SkillContext ofClient() { return new SkillContext(Minecraft.m_91087_().f_91074_); }

    public Source getSource() { return source; }

    public record Source(Entity entity) {
        public <T> Optional<T> as(Class<T> type) { return type.isInstance(entity) ? Optional.of(type.cast(entity)) : Optional.empty(); }
    }
}
