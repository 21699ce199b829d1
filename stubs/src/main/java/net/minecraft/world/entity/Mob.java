// Stand-in for Minecraft's Mob: goal selectors, navigation, look control and handedness.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    /**
     * Always a plain PathNavigation; Minecraft's Mob gets it from an overridable factory method.
     */
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private final Random random = new Random();
    private boolean leftHanded;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (level != null && !level.m_5776_()) this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return AttributeSupplier.m_22244_(); }

    protected void m_8099_() { }

    public PathNavigation m_21573_() { return navigation; }
    public LookControl m_21563_() { return lookControl; }
    public int m_8132_() { return 40; }
    public boolean m_21523_() { return false; }
    public Random m_21187_() { return random; }

    public float m_21439_(BlockPathTypes type) { return pathfindingMalus.getOrDefault(type, type.m_77124_()); }
    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }

    public void m_21559_(boolean leftHanded) { this.leftHanded = leftHanded; }
    @Override public HumanoidArm m_5737_() { return leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT; }
}
