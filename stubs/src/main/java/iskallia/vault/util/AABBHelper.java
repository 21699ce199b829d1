// Stand-in for Vault Hunters' AABBHelper.
package iskallia.vault.util;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AABBHelper {
    public static AABB create(Vec3 center, float radius) {
        return new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius,
                center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
    }
}
