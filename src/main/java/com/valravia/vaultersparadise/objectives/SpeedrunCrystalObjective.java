/*
 * An empty crystal objective with just a public no-argument constructor; it adds no behaviour of
 * its own to CrystalObjective.
 */
package com.valravia.vaultersparadise.objectives;

import iskallia.vault.item.crystal.objective.CrystalObjective;

/**
 * The crystal objective registered as "brb_speedrun"; crystal data builds it by that id with the
 * no-argument constructor.
 */
public class SpeedrunCrystalObjective extends CrystalObjective {
    public SpeedrunCrystalObjective() {
    }
}
